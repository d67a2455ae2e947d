/*
 * Central store of fixed values shared across the app: keys for intent extras, push payload fields
 * and event labels, activity request codes, device sort codes and SimpleDateFormat patterns. Every
 * field is a literal compile-time constant except OFFLINE_MODE_ACTIVATE, which is computed once,
 * when the class is first initialized, from four Flavor checks. Other utilities read these values
 * directly: DateUtils feeds the DATE_FORMAT patterns to SimpleDateFormat, DeviceUtils compares
 * base port ids against INVALID, and DialogUtils passes EMPTY_STRING as the fragment tag.
 */
package com.lordalin.es.miwifi.util;

import com.lordalin.es.miwifi.Flavor;

public class Constants {

    // ROUTER MODELS
    public static final String HOME_WIFI = "HomeWiFiConnection";


    // APP CONSTANTS
    public static final int INVALID = -1;
    public static final int ZERO = 0;
    /**
     * DialogUtils uses this as the tag for every fragment dialog it shows, so those dialogs all
     * share the same tag.
     */
    public static final String EMPTY_STRING = "";
    public static final String SPACE = " ";
    public static final String SLASH = "/";

    // MACS
    public static final String NO_MAC = "NO_MAC";

    // DIALOGS
    public static final String BROADCAST_EVENT = "firebase-foreground-event";

    // EXTRAS
    public static final String PWD_EXTRA = "PASSWORD";
    public static final String ABOUT_EXTRA = "ABOUT_URL";
    public static final String SECURITY_EXTRA = "SECURITY_URL";
    public static final String HEADER_EXTRA = "HEADER_EXTRA";
    public static final String MYDEVICES_EXTRA = "MYDEVICES_EXTRA";
    public static final String SSID_EXTRA = "SSID";
    public static final String ACTIVITY_EXTRA = "CALLER_ACTIVITY";
    public static final String BASE_SSID = "BASE_SSID";
    public static final String PROFILE_BSSID = "PROFILE_BSSID";
    public static final String MAC_ADDRESS = "MAC_ADDRESS";
    public static final String HAS_SAVED_PROFILE = "HAS_SAVED_PROFILE";
    public static final String IP_ADDRESS = "IP_ADDRESS";
    public static final String MULTI_ROUTER_ACTIVITY = "MULTI_ROUTER";
    public static final String SPLASH_ACTIVITY = "SPLASH";
    public static final String OFFLINE_MENU = "OFFLINE_MENU";
    public static final String WELCOME_CAROUSEL = "CAROUSEL";

    // REQUEST CODES
    public static final int BROWSER_REQUEST_CODE = 3;
    public static final int WEBVIEW_REQUEST_CODE = 2;

    // FIREBASE META-INFO
    public static final String TERMS_CONDITIONS_KEY = "terms_and_conditions";

    // FLAVOR CONSTANTS
    public static final boolean OFFLINE_MODE_ACTIVATE = Flavor.isSpain() || Flavor.isColombia() || Flavor.isPeru() || Flavor.isChile();

    // ALGORITHM KEYS
    public static final String RSSI = "RSSI";
    public static final String NETWORK_4G = "4G";
    public static final String NETWORK_3G = "3G";
    public static final String NETWORK_2G = "2G";
    public static final String NETWORK_WIFI = "Wifi";
    public static final String DENIED = "Denegado";
    public static final String GRANTED = "Concedido";
    public static final String NETWORK_WIFI_PLUS = "WifiPlus";

    // FREE PLAN
    public static final String PING = "Ping";
    public static final String JITTER = "Jitter";
    public static final String DOWNLOAD_SPEED = "SpeedDown";
    public static final String UPLOAD_SPEED = "SpeedUp";

    // BUSINESS
    public static final String WIFI_DIAGNOSIS = "WIFI_DIAG:";
    public static final String DIAGNOSIS_OPTIMIZATION = "OPTIMIZATION:";
    public static final String COMPLETE_DIAGNOSIS = "COMP_DIAG:";
    public static final String COMPLETE_PERFORMANCE = "COMP_PERF";
    public static final String SPEED_TEST = "SPEED_TEST:";
    public static final String GUEST_ACTIVATION = "GUEST_ACT:";
    public static final String GUEST_DEACTIVATION = "GUEST_DEAC:";
    public static final String GUEST_SSID_CHANGE = "GUEST_SSID:";
    public static final String GUEST_PWD_CHANGE = "GUEST_PWD:";
    public static final String PLUS_SSID_CHANGE = "PLUS_SSID:";
    public static final String PLUS_PWD_CHANGE = "PLUS_PWD:";
    public static final String ROUTER_RESTART = "RESTART:";

    // CAROUSEL
    public static final String TAB = "PerformaneTab";
    public static final String WIFI_TYPE = "WiFiType";
    public static final String WIFI_CHANNEL = "ChannelFaq";
    public static final String SIGNAL = "Coverage";
    public static final String POWER = "ReceivedPower";
    public static final String POWER_TRANSMITTED = "TransmittedPower";
    public static final String WIFI_SSID_CHANGE = "SSID:";
    public static final String WIFI_PWD_CHANGE = "PWD:";

    // WEEK CONSTANTS
    public static final String WEEK = "week";
    public static final String WEEKEND = "weekend";

    // DATE FORMATS
    public static final String DATE_FORMAT_COMPLETE_DATE = "dd/MM/yyyy";
    public static final String DATE_FORMAT_COMPLETE_HOUR = "HH:mm:ss";
    /**
     * The digits 00 are not pattern letters and are copied literally, so 14:37 formats as 14:00.
     */
    public static final String DATE_FORMAT_HOUR = "HH:00";
    public static final String DATE_FORMAT_DAY_WEEK_NAME = "EEEE";
    public static final String DATE_FORMAT_MONTH_NAME = "MMMM";
    public static final String DATE_FORMAT_MONTH_DAY = "dd";
    public static final String DATE_FORMAT_MONTH_NUM = "MM";
    public static final String DATE_FORMAT_YEAR = "yyyy";
    public static final String DATE_FORMAT_HOUR_AND_MINUTE = "HH:mm";

    public static final String BOTTOM_MENU_PRESSED = "BOTTOM_MENU_PRESSED";

    // DEVICES
    public static final int SORT_BY_DEVICE_TYPE = 0;
    public static final int SORT_BY_DEVICE_NAME = 1;
    public static final int SORT_BY_CONNECTION_TYPE = 2;
    public static final int SORT_BY_IP = 3;
    public static final int SORT_BY_MAC_ADDRESS = 4;
    public static final int PORTS = 4;

    // PUSH CONSTANTS
    public static final String PUSH_TITLE = "title";
    public static final String PUSH_ACTION = "action";
    public static final String PUSH_LINK = "deeplink";
    public static final String PUSH_CONTENT_URL = "contentUrl";
    public static final String PUSH_ACTION_URL = "url";
    public static final String PUSH_ACTION_ROUTE = "route";
    public static final String PUSH_ACTION_LANDING = "landing";
    public static final String PUSH_ACTION_HTML = "html";
    public static final String PUSH_ACTION_REVIEW = "rating";
    public static final String PUSH_CONTENT_ID = "contentID";

    // URI CONTANTS
    public static final String MARKET_URI_BEGIN = "market://details?id=";
    public static final String WEB_URI_BEGIN = "https://play.google.com/store/apps/details?id=";

    // URI EXTRAS
    public static final String ACCEPTED_SCHEME = "smartwifi";
    public static final String EXTRA_URL = "arg_url";
    public static final String EXTRA_CATEGORY = "category";
}
