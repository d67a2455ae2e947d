package com.lordalin.snlibcommons;

/**
 * The preferences for the SmartNotifications system library
 *
 */
public interface SmartNotifPrefs {
    public static final boolean DEBUG = false;
    /**
     * Equal start and end hours mean no quiet hours, so these defaults turn them off. Interface
     * fields are public, static and final even without those modifiers.
     */
    static final int DEFAULT_QUIET_HOUR_START = 0;
    static final int DEFAULT_QUIET_HOUR_END = 0;

    /**
     * Built from the simple name, giving "SmartNotifPrefs.SHARED_PREFERENCES". Renaming the
     * interface changes the file name, and values stored under the old name are no longer read.
     */
    public static final String SHARED_PREFERENCES_NAME =
            SmartNotifPrefs.class.getSimpleName() + ".SHARED_PREFERENCES";

    /**
     * These key strings are what is stored on disk, so changing one makes values saved under the
     * old key unreachable. An empty uid means UuidGen has not stored one yet.
     */
    public static final String PREF_UID = "uid";
    public static final String PREF_LICENSE = "license_token";
    public static final String PREF_PUSH_TOKEN = "push_token";
    public static final String PREF_TOKEN_SENT = "firebase_token_sent";
    public static final String PREF_APP_VERSION = "app_version";

    public static final String PREF_CONTROL_GROUP_RANDOM_NUMBER = "random_float_for_control_group";
    public static final String PREF_EXPERIMENTAL_CONDITION = "experimental_condition";
    public static final String PREF_CONTROL_GROUP_DEFAULT_SIZE = "control_group_size";
    public static final String PREF_RANDOM_GROUP_DEFAULT_SIZE = "random_group_size";

    public static final String PREF_SERVICE_START_TIME = "service_start";
    public static final String PREF_SERVICE_END_TIME = "service_end";

    /**
     * The URL to call for model sync
     */
    public static final String PREF_MODEL_DOWNLOAD_URL = "url_model_download";

    /**
     * The URL to get pending notifications
     */
    public static final String PREF_PENDING_NOTIFS_URL = "url_pending_notifications";

    public static final String PREF_STORE_URL = "url_store";

    public static final String PREF_SHOW_URL = "url_show";

    public static final String PREF_DISABLE_PROBABILITY_EVENT = "disable_probability";

    public static final String PREF_ALWAYS_SEND_PROBABILITY_EVENT = "always_send_probability";

    public static final String PREF_CONSENT_GIVEN = "consent_given";
    public static final String PREF_AD_TRACKING_ENABLED = "ad_tracking_enabled";
    public static final String PREF_USE_ADVERTISING_ID = "use_advertising_id";

    public static final String PREF_USE_GZIP = "use_gzip";

    /**
     * Period of time in minutes between calls to check for new notifications.
     */
    public static final String PREF_MINUTES_BETWEEN_NOTIFICATIONS_CALL = "minutes_between_notifications_call";

    public static final String PREF_MINUTES_BETWEEN_SENSORS_PASS = "minutes_between_sensors_pass";

    /**
     * Threshold period in minutes
     */
    public static final String PREF_THRESHOLD_PERIOD_MINUTES = "threshold_period_minutes";

    public final static String PREF_LOG_ENABLED = "log_enabled";
    public final static String PREF_LOG_TO_FILE_ENABLED = "log_to_file";
    public final static String PREF_MINUTES_BETWEEN_APP_OPEN_EVENTS =
            "minutes_between_app_open_event";
    public final static String PREF_LAST_LOCATION = "last_location";

    public final static String PREF_DUMMY_MODE = "dummy_mode";

    public final static String PREF_NOTIFS_IMPORTANCE = "notifs_importance";

    public final static String PREF_NOTIFS_ALLOWED = "notifs_allowed";

    /**
     * Hours of the day compared against Calendar.HOUR_OF_DAY, so 0 to 23. They are read with
     * getInt and default to 0.
     */
    public final static String PREF_QUIET_HOUR_START = "quiet_hours_start";
    public final static String PREF_QUIET_HOUR_END = "quiet_hours_end";

    /**
     * One or more network SSIDs (WiFi access point ids) under which the SDK tasks are
     * permitted to execute.
     */
    public final static String PREF_WORK_ONLY_UNDER_WIFI_SSIDS = "work_wifi_only_ssids";
    /**
     * Read by Util.getForceSDKToWorkAlways, defaulting to false.
     */
    public final static String PREF_WORK_DURING_QUIET_HOURS = "work_during_quiet_hours";
    public static final String PREF_UPLOAD_ONLY_ON_WIFI = "upload_on_wifi_only";
    public static final String PREF_RESEND_CLIENT_SEGMENTATION_INFO =
            "resend_segmentation_info";
    
    public static final String NOTIF_INTERNAL_ID = "notif_internal_id";

    /**
     * Id of the {@link android.app.NotificationChannel} used for push notifications.
     */
    static final String NOTIF_CHANNEL_ID= "smart_notifications_channel";
    
    public static final String PREF_CLIENT_UID = "client_user_id";

    /** The local folder name inside context.getDir */
    static final String modelDirName = "models";

    /** The name of the default model asset */
    public static final String defaultModelName = "defaultModel";

    static final String INTENT_SENSORS_UPDATED = "snlib_sensors_updated";

    /**
     * Appended to every input of Util.getHashSum before hashing, so changing it changes every hash
     * produced.
     */
    public static final String HTTPGETSALT = "YOUR_HTTP_GET_SALT";

    /**
     * A prefix ending in a hyphen, "SmartNotifPrefs.CLIENT_SEGMENTATION_SHARED_PREFS-", also tied
     * to the interface name.
     */
    static final String CLIENT_SEGMENTATION_SHARED_PREFERENCES_NAME =
            SmartNotifPrefs.class.getSimpleName() + ".CLIENT_SEGMENTATION_SHARED_PREFS-";
    
    // Intent related fields

    /**
     * Extra with the model version
     */
    public static final String ARG_MODEL_VERSION = "snlib_model_version";

    /**
     * The URL where the new model can be downloaded as an extra to INTENT_MODEL_UPDATE
     */
    public static final String ARG_DOWNLOAD_URL = "snlib_base_url";

    /**
     * Broadcast message used when the model is available
     */
    public static final String INTENT_MODEL_UPDATE = "snlib_model_update";
    
    /**
     * Broadcast message helping to detect if the service is alive
     */
    public static final String INTENT_SERVICE_ALIVE = "snlib_service_alive";

}
