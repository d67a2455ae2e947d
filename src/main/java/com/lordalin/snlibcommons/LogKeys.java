/*
 * Declares the string keys and tag values that log records use, grouped by the sensor or event
 * they describe. Every field of an interface is implicitly public, static and final, and a String
 * field set from a literal is a compile-time constant, so compiled callers embed the value itself,
 * and a changed value reaches only code recompiled against it. Values are short and not unique:
 * several constants in different groups hold the same string, so a key identifies its constant
 * only together with the record it appears in.
 */
package com.lordalin.snlibcommons;

/**
 * Available Log message keys and tags. Do not use ONLY Strings without constants here.
 */
public interface LogKeys {

    //Key Tags: _*
    String _PID = "PID";
    /**
     * Holds "SensId" and, with _SENSOR_VALUE, one of the three underscore-prefixed tags, the only
     * names in this interface that break the group-prefix naming.
     */
    String _SENSOR_ID = "SensId";
    String _SENSOR_VALUE = "SensVal";

    //Log
    String WARNING = "Warn";
    String EXCEPTION = "Ex";
    /**
     * These exception sub-keys are plain words such as "Tag" and "String" with no "Ex" prefix, so
     * only the EXCEPTION record around them marks them as exception fields.
     */
    String EXCEPTION_TAG = "Tag";
    String EXCEPTION_NAME = "Exception";
    String EXCEPTION_STACKTRACE = "StackTrace";
    String EXCEPTION_METHOD = "Method";
    String EXCEPTION_TOSTRING = "String";

    //AUDIO Sensors
    String AUDIOJACK = "Audio";
    String AUDIOJACK_HEADPHONES = "Headphones";
    String AUDIOJACK_SPEAKERPHONE = "Speakers";
    String AUDIOJACK_MICRO_MUTE = "MicroMute";
    String AUDIOJACK_BLUETOOTH = "Bluetooth";
    String AUDIOJACK_MUSIC = "Music";


    //Battery Sensors
    String BATTERY_ALARM = "Batt";
    String BATTERY_BROADCAST = "BattB";
    String BATTERY_DRAIN_ALARM = "BattDrain";
    String BATTERY_DRAIN_BROADCAST = "BattDrainB";

    //SMS
    String SMS = "Sms";
    String SMS_PERSON = "ContactId";
    String SMS_ADDR = "Addr";
    String SMS_BODY = "Body";
    /**
     * Same value "Num" as PHONE_NUMBER_CLEAR, while the phone group also has PHONE_NUMBER_HASH
     * ("NumHash") as a separate key.
     */
    String SMS_PHONE_NUMBER = "Num";
    String SMS_LENGTH = "Length";
    String SMS_EVENT = "Event";
    /**
     * "Id" is also the value of CELL_ID and BROWSING_HISTORY_ENTRY_ID.
     */
    String SMS_ID = "Id";
    String SMS_PROTOCOL = "Protocol";


    //Phone Sensors
    String PHONE_STARTED_AT = "StartAt";
    String PHONE_CALL_STATUS = "Phone";
    String PHONE_PICKED_AT = "PickedAt";
    String PHONE_ENDED_AT = "EndedAt";
    String PHONE_CALLING = "Incoming";
    String PHONE_SUCCESS = "PickedUp";
    String PHONE_NUMBER_HASH = "NumHash";
    String PHONE_NUMBER_CLEAR = "Num";


    //Calendar
    String CALENDAR = "Cal";
    String CAL_HAS_ATTENDEES = "HasAttendees";
    String CAL_HAS_ALARM = "HasAlarm";
    String CAL_IS_ORGANIZER = "IsOrganizer";
    String CAL_DURATION_MIN = "DurationMin";
    String CAL_MIN_UNTIL_END = "MinUntilEnd";
    String CAL_MIN_SINCE_START = "MinSinceStart";
    String CAL_HAS_MEETING = "HasMeeting";

    //Photo
    String PHOTO_TAKEN_AT = "TakenAt";
    String PHOTO_FILENAME = "FileName";
    String PHOTO = "Photo";

    //Airplane Mode
    String AIRPLANE_MODE = "Airpln";

    //Cellular Info
    String CELLINFO = "CellTower";
    /**
     * "Type" is also the value of USER_ACTIVITY_NAME, even though that constant's name says name
     * rather than type.
     */
    String CELL_TYPE = "Type";
    String CELL_TYPE_CDMA = "CDMA";
    String CELL_TYPE_GSM = "GSM";
    String CELL_NETWORK_OPERATOR = "NetOp";
    String CELL_SIM_OPERATOR = "Op";
    String CELL_SIM_COUNTRY_ISO = "ISO";
    String CELL_ID = "Id";
    String CELL_MCC = "MCC";
    String CELL_MNC = "MNC";
    String CELL_NETWORK_ROAMING = "Roaming";
    String CELL_GSM_LAC = "LAC";
    String CELL_GSM_PSC = "PSC";
    String CELL_LTE_TAC = "TAC";
    String CELL_LTE_CI = "CI";
    String CELL_LTE_PCI = "PCI";
    String CELL_GSM_SIGNAL_STRENGTH = "GSMSigStr";
    String CELL_GSM_BIT_ERROR_RATE = "GSMErr";
    String CELL_CDMA_DBM = "CDMA_DBM";
    String CELL_EVDO_DBM = "EVDO_DBM";
    /**
     * "Data" equals DATA, so a "Data" key needs the record around it to tell cellular data state
     * apart from the data group.
     */
    String CELL_DATA_STATE = "Data";
    String CELL_TOWER_INFOS = "Infos";
    String CELL_TOWER_NETWORK_TYPE = "NetType";
    /**
     * "Loc" is shared with LOCATION_PERIODIC and SEMANTIC_LOCATION_LOC.
     */
    String CELL_TOWER_LOCATION = "Loc";
    String CELL_TOWER_NEIGHBORS = "Neighbors";
    /**
     * Same "RSSI" value as WIFI_RSSI.
     */
    String CELL_TOWER_RSSI = "RSSI";
    String CELL_TOWER_SIGNAL_STRENGTH = "SigStrength";
    String CELL_TOWER_MSC = "MSC";
    String CELL_TOWER_REGISTERED = "Registered";
    String CELL_TOWER_EVDO_SNR = "EVDO_SNR";
    String CELL_TOWER_CDMA_ECIO = "CDMA_ECIO";
    String CELL_TOWER_EVDO_ECIO = "EVDO_ECIO";

    //Proximity Sensor
    String PROXIMITY = "Prox";
    String PROXIMITY_ALARMABLE = "ProxAlarm";

    //Network
    String NETWORK_MOBILE = "Mobile";
    /**
     * "Wifi" differs from WIFI ("WiFi") only in letter case; String.equals and hash-based maps
     * treat them as two keys, but a case-insensitive comparison would merge them.
     */
    String NETWORK_WIFI = "Wifi";
    String NETWORK_OTHER = "Other";
    String NETWORK_NONE = "NotConnected";
    String NETWORK_CONNECTIVITY = "NetworkConnectivity";

    String PHQ8_SCORE = "PHQ8";

    //User Activity
    String USER_ACTIVITY = "UserAct";
    /**
     * "ID" in upper case equals SEMANTIC_LOCATION_ID and differs only by case from the "Id"
     * constants.
     */
    String USER_ACTIVITY_ID = "ID";
    String USER_ACTIVITY_NAME = "Type";
    String USER_ACTIVITY_PROB = "p";

    // Interaction
    String INTERACTION = "Inter";

    // Noise
    String NOISE_LEVEL = "Noise";
    String NOISE_AMBIENT = "AmbNoise";

    // Internet connection through Wi-Fi AP
    String WIFI = "WiFi";
    String WIFI_RSSI = "RSSI";
    String WIFI_BSSID = "BSSID";
    String WIFI_SSID = "SSID";
    String WIFI_NET_ID = "NetID";
    String WIFI_IP = "IP";
    String WIFI_LINK_SPEED = "Speed";
    String WIFI_CONNECTED = "Conn";

    //Wi-Fi Visible APs
    String WIFI_PERIODIC = "WiFiP";

    //High frequent Wi-Fi APs
    String FREQUENT_WIFI = "FreqWifi";

    //Accelerometer Up
    String ACCELERATION = "Acc";
    /**
     * "Acc" is also the value of LOCATION_ACC and ORIENTATION_ACCURACY, three meanings for one
     * string.
     */
    String ACCELERATION2 = "Acc2";
    String ACCELERATION_AVERAGE = "Avg";
    String ACCELERATION_MAXIMUM = "Max";
    String ACCELEROMETER = "AccMeter";
    String ACCELEROMETER_FOREGROUND = "AccMeterF";
    String ACCELERATION_FOREGROUND = "AccF";
    String ACCELERATION2_FOREGROUND = "Acc2F";

    //Temperature (Phones)
    String TEMPERATURE_ENVIRONMENT = "Temp";

    //Humidity (PHones)
    String HUMIDITY = "Hum";

    //Air pressure (Phones)
    String AIR_PRESSURE = "APress";

    //Battery charging (including alarmable)
    String CHARGING = "Charging";
    String CHARGING_ALARMABLE = "ChargingP";

    //Following Screen On/Off and/or Down
    String SCREEN = "Screen";
    String SCREEN_OFF = "Off";
    String SCREEN_ON = "On";

    //Location Providers
    String LOCATION_PROVIDER = "Prov";
    /**
     * The value "None" differs from NETWORK_NONE, which is "NotConnected".
     */
    String LOCATION_PROVIDER_NONE = "None";

    //Other Location Keys
    String LOCATION_LAT = "Lat";
    String LOCATION_LON = "Lon";
    String LOCATION_ACC = "Acc";

    String LOCATION_PERIODIC = "Loc";
    String LOCATION_FOREGROUND = "LocF";
    /**
     * "App" equals NOTIF_PACKAGE.
     */
    String APP_IN_FOREGROUND = "App";
    String APP2_IN_FOREGROUND = "App2";
    String DATA = "Data";
    String DATA_FOREGROUND = "DataF";


    //Light
    String LIGHT_AVG = "LightBack";
    String LIGHT_FOREGROUND = "LightFore";
    String LIGHT_ALARM = "LightAlarm";

    //Orientation
    String ORIENTATION = "Orient";
    String ORIENTATION_AZIMUTH = "Azimuth";
    String ORIENTATION_PITCH = "Pitch";
    String ORIENTATION_ROLL = "Roll";
    String ORIENTATION_MEAN_AZIMUTH = "MeanAzimuth";
    String ORIENTATION_MEAN_PITCH = "MeanPitch";
    String ORIENTATION_MEAN_ROLL = "MeanRoll";
    String ORIENTATION_ACCURACY = "Acc";
    String ORIENTATION_SCREEN = "ScrOrient";

    //Semantic Locations
    String SEMANTIC_LOCATION = "SemLoc";

    //Location Semantics
    String LOCATION_SEMANTIC_ORDENAL = "Ord";
    /**
     * Same "SemId" value as SEMANTIC_LOCATION_SEM_ID.
     */
    String LOCATION_SEMANTIC_ID = "SemId";
    String LOCATION_SEMANTIC_STR = "Sem";

    //Semantic "ID"-less locations
    String SEMANTIC_LOCATION_LOC = "Loc";
    /**
     * Same values as LOCATION_LAT and LOCATION_LON.
     */
    String SEMANTIC_LOCATION_LAT = "Lat";
    String SEMANTIC_LOCATION_LON = "Lon";
    String SEMANTIC_LOCATION_SEM_ID = "SemId";
    /**
     * "SemLoc" equals SEMANTIC_LOCATION, so this field key and that record tag are the same
     * string.
     */
    String SEMANTIC_LOCATION_SEM_LOC = "SemLoc";
    /**
     * "Other" equals NETWORK_OTHER.
     */
    String SEMANTIC_LOCATION_OTHER = "Other";

    //Location Semantic Properties
    String SEMANTIC_LOCATION_ID = "ID";
    String SEMANTIC_LOCATION_SMALL = "Small";
    String SEMANTIC_LOCATION_HOME = "Home";
    String SEMANTIC_LOCATION_WORK = "Work";
    String SEMANTIC_LOCATION_SPARSE = "Sparse";
    String SEMANTIC_LOCATION_FRACTION= "Frac";
    String SEMANTIC_LOCATION_COUNT = "n";
    String SEMANTIC_LOCATION_DAYS = "Days";


    // Notifications
    String NOTIFICATION = "Notif";
    String NOTIF_SENDER = "Sender";
    String NOTIF_ID = "NID";
    String NOTIF_PACKAGE = "App";
    String NOTIF_TITLE = "Title";
    /**
     * "Text" equals TEXT_SENSOR.
     */
    String NOTIF_TEXT = "Text";
    String NOTIF_TICKER = "Ticker";
    String NOTIF_PRIORITY = "Priority";
    String NOTIF_ACTION = "Action";
    String NOTIF_TITLE_HASH = "TitHash";
    String NOTIF_TEXT_HASH = "TextHash";
    String NOTIF_TICKER_HASH = "TickHash";
    String NOTIF_TITLE_LENGTH = "TitLen";
    String NOTIF_TEXT_LENGTH = "TextLen";
    String NOTIF_TICKER_LENGTH = "TickLen";
    String NOTIF_PENDING_COUNT = "Pending";
    String NOTIF_NUMBER = "Number";
    String NOTIF_CENTER_OPENED = "NotifCenter";
    String NOTIFS_CLEARED = "NotifsCleared";
    String NOTIF_DISMISSED = "NotifDismissed";

    // Web-browsing History properties
    String BROWSING_HISTORY = "BHist";
    String BROWSING_HISTORY_ENTRY_URL = "URL";
    String BROWSING_HISTORY_ENTRY_HOST = "Host";
    String BROWSING_HISTORY_ENTRY_HOST_HASH = "HostHash";
    String BROWSING_HISTORY_ENTRY_VISITS = "Visits";
    String BROWSING_HISTORY_ENTRY_DATE = "Date";
    String BROWSING_HISTORY_ENTRY_TIME = "Time";
    String BROWSING_HISTORY_ENTRY_ID = "Id";
    /**
     * "Title" equals NOTIF_TITLE.
     */
    String BROWSING_HISTORY_ENTRY_TITLE = "Title";

    //Data
    String DATA_BYTES_RECEIVED_TOTAL = "Rx";
    String DATA_BYTES_TRANSMITTED_TOTAL = "Tx";
    String DATA_BYTES_RECEIVED_MOBILE = "RxMob";
    String DATA_BYTES_TRANSMITTED_MOBILE = "TxMob";
    String DATA_AVERAGING = "DataAvg";

    // Service Alive Time
    String SERVICE_ALIVE_TIME = "AliveTime";
    String SERVICE_ALIVE_TIME_START = "Start";
    String SERVICE_ALIVE_TIME_DURATION_MINUTES = "Duration";

    // Text Entered or Read
    String TEXT_SENSOR = "Text";

    //Dist experiment
    String DIST = "Dist";
    /**
     * "Time" equals BROWSING_HISTORY_ENTRY_TIME.
     */
    String DIST_TIME = "Time";
    String DIST_STIMULUS = "Stimulus";
    String DIST_ESM_POSTED = "Posted";
    String DIST_CLICKS_ON_NEXT = "Next";

    //Ringer Mode
    String RINGER_MODE = "Ringer";
    String RINGER_MODE_SILENT = "Silent";
    String RINGER_MODE_VIBRATE = "Vibrate";
    String RINGER_MODE_NORMAL = "Normal";
    /**
     * The value "Unknown" does not match the constant name's "undefined".
     */
    String RINGER_MODE_UNDEFINED = "Unknown";

    //Screen unlocks
    String SCREEN_UNLOCKED = "Unlocked";

}
