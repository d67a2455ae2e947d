/*
 * Collects the string identifiers that the rest of the program passes around for analytics: screen
 * names, event names, parameter and property keys, click labels, popup and error identifiers and
 * conversion names, plus one small enum. No code here runs logic. Every field is a public static
 * final String set from a literal, so each is a compile-time constant. Many constants in different
 * groups hold the same text, so code that compares or switches on the string alone cannot tell
 * which constant a caller used.
 */
package com.lordalin.es.miwifi.util;

/**
 * Serves only as a namespace. No member reads or changes state, and no constructor is declared, so
 * Java supplies a public no-argument one. Because the fields are compile-time constants, Java
 * copies their values into callers' class files, so an edited value reaches other classes only
 * after they are recompiled. The fields can also be case labels in a switch on String, but two
 * constants with equal text in one switch fail to compile.
 */
public class AnalyticsConstants {

	// Screens
	// Main sections
	public static final String SCREEN_SPLASH = "Splash";
	public static final String SCREEN_BEGIN = "Start";
	public static final String SCREEN_CAROUSEL = "Onboarding";
	/**
	 * The value is SCREEN_CAROUSEL's value with "Finished" appended ("Onboarding" + "Finished").
	 * The values are compared case-sensitively, so the exact casing matters.
	 */
	public static final String SCREEN_CAROUSEL_FINISHED = "OnboardingFinished";
	public static final String NO_LOGIN = "NoLogin";
	public static final String SCREEN_LOGIN = "Login";
	public static final String SCREEN_LOGIN_ROUTER = "LoginRouter";
	/**
	 * In this class, constant names that say REPEATER or PORT usually carry "Ampli" or
	 * "Amplificador" in their values, as here and in SCREEN_REPEATER. Searching values for the
	 * name's word will not find them.
	 */
	public static final String SCREEN_LOGIN_REPEATER = "LoginAmpli";
	public static final String SCREEN_OPTIMIZE = "Optimizar";
	public static final String SCREEN_MENU = "Menu";
	public static final String SCREEN_MENU_2 = "Menu2";
	public static final String SCREEN_DIAGNOSTIC_WIFI = "Diagnostico";
	public static final String SCREEN_OK_UNLOCK_DEVICE = "OkUnlockDevice";
	/**
	 * Holds the same text as CLICK_LABEL_DIAGNOSTIC_ROUTER, "DiagnosticoRouter", so a screen name
	 * and a click label can arrive as equal strings.
	 */
	public static final String SCREEN_COMPLETE_DIAGNOSTIC = "DiagnosticoRouter";

	// Performance tests
	public static final String SCREEN_PERFORMANCE_TEST = "StartPerformanceTest";
	/**
	 * The results screen ends in "Results", while CLICK_LABEL_PERFORMANCE_TEST_RESULT has no final
	 * "s". By contrast, SCREEN_PERFORMANCE_TEST equals CLICK_LABEL_START_PERFORMANCE_TEST,
	 * SCREEN_PERFORMANCE_TIPS equals CLICK_LABEL_PERFORMANCE_TEST, and
	 * SCREEN_PERFORMANCE_TEST_DETAILS equals CLICK_LABEL_PERFORMANCE_TEST_DETAILS.
	 */
	public static final String SCREEN_PERFORMANCE_TEST_RESULTS = "PerformanceTestResults";
	public static final String SCREEN_PERFORMANCE_TIPS = "PerformanceTest";
	public static final String SCREEN_PERFORMANCE_TEST_DETAILS = "PerformanceTestDetails";

	// Zero screens
	public static final String SCREEN_NETWORK = "MyNetwork";
	/**
	 * Equals CLICK_LABEL_OFFLINE_PREFIX + SCREEN_NETWORK, that is "Offline" + "MyNetwork".
	 * CLICK_LABEL_MY_NETWORK_OFFLINE puts the word at the end instead ("MyNetworkOffline"), so the
	 * two strings differ.
	 */
	public static final String SCREEN_OFFLINE_MY_NETWORK = "OfflineMyNetwork";

	// Devices
	public static final String SCREEN_DEVICE_LIST = "ListaDispositivos";
	public static final String SCREEN_DEVICE_LIST_BOTTOM_SHEET = "ListaDispositivosDeslizada";
	public static final String SCREEN_DEVICE_DETAILS = "DetalleDispositivo";
	public static final String SCREEN_DEVICE_MAIN_MAP_HGU = "DeviceMap";
	/**
	 * The two map screens differ only by the leading "SW4U" ("DeviceMap" against "SW4UDeviceMap").
	 * A check with endsWith("DeviceMap") matches both.
	 */
	public static final String SCREEN_DEVIDE_MAIN_MAP_NO_HGU = "SW4UDeviceMap";
	public static final String SCREEN_MY_DEVICES = "ConnectedDevicesList";

	// Blocked devices
	public static final String SCREEN_DEVICE_LOCKED = "OkDeviceLocked";

	// Wifi
	public static final String SCREEN_WIFI = "Wifi";
	/**
	 * Shares its text "WifiPlus" with CLICK_LABEL_GO_WIFI_PLUS. It differs from the enum constant
	 * WiFiPlus only in the case of one letter, so equals returns false and equalsIgnoreCase
	 * returns true.
	 */
	public static final String SCREEN_WIFI_PLUS = "WifiPlus";
	public static final String SCREEN_WIFI_GUESS = "WifiInvitados";
	public static final String SCREEN_WIFI_SELECTION = "SeleccionWifi";

	// Wifi RSSI
	public static final String SCREEN_WIFI_POWER = "WiFiRSSIAnalyzer";

	// Repeater
	public static final String SCREEN_REPEATER = "MiAmplificador";
	public static final String SCREEN_REPEATER_TUTORIAL = "TutorialInstallAmplifier";

	// My new router
	public static final String SCREEN_MY_NEW_ROUTER = "MiSmartWiFiRouter";
	public static final String SCREEN_MY_NEW_ROUTER_SW4U = "SW4URouterInfo";

	// My account, Security and Tools
	public static final String SCREEN_MY_ACCOUNT = "MiCuenta";
	public static final String SCREEN_MY_SECURITY = "MiSeguridad";
	/**
	 * SCREEN_MY_SECURITY, SCREEN_MY_TOOLS and SCREEN_ACERCA_DE hold the same text as
	 * CLICK_LABEL_MY_SECURITY, CLICK_LABEL_MY_TOOLS and CLICK_LABEL_ABOUT_APP.
	 * SCREEN_SW4U_ACERCA_DE is "SW4U" + "AcercaDe".
	 */
	public static final String SCREEN_MY_TOOLS = "MisHerramientas";
	public static final String SCREEN_ACERCA_DE = "AcercaDe";

	// Offline
	public static final String SCREEN_OFFLINE_WIFI_OFF = "OfflineWiFiNotActive";
	public static final String SCREEN_OFFLINE_NO_WIFI = "OfflineNoWiFi";
	public static final String SCREEN_OFFLINE_NEW_ROUTER = "OfflineNewRouter";
	public static final String SCREEN_OFFLINE_NOT_COMPATIBLE = "OfflineNotCompatible";

	// Errors
	public static final String SCREEN_ROUTER_NOT_COMPATIBLE = "ErrorRouterNotCompatible";
	public static final String SCREEN_TOO_MANY_PWD_FAILS = "ErrorRouterManyPwd";
	/**
	 * The value "ErrorRouterNotAvailable" is the same text as ERROR_ROUTER_NOT_AVAILABLE.
	 * Likewise, SCREEN_ROUTER_NOT_COMPATIBLE equals ROUTER_UNSUPPORTED_ERROR, so screen views and
	 * error ids can share a string.
	 */
	public static final String SCREEN_ERROR_LOGIN_PWD = "ErrorRouterNotAvailable";
	public static final String SCREEN_KO_DIAGNOSTIC = "ErrorDiagnosticoKO";
	public static final String SCREEN_COPY_AMPLI_CONFIG = "CopyRouterConfigAmpli";

	// Offline maps
	public static final String SCREEN_NO_INTERNET_MAIN_LANDING = "MapaNoInternet";

	// Router
	public static final String SCREEN_ROUTER = "Router";

	// Q&As & T&C
	public static final String SCREEN_RSSI_FAQ = "RSSIFaq";
	/**
	 * Seven of these FAQ screen names equal a click label below. For example, SCREEN_RSSI_FAQ and
	 * CLICK_LABEL_RSSI_FAQ are both "RSSIFaq", and SCREEN_WIFI_FAQ equals
	 * CLICK_LABEL_WIFI_HELP_TIP_FAQ. No click label in this class holds "GuestWiFiFaq" or
	 * "WiFiPlusFaq".
	 */
	public static final String SCREEN_WIFI_GUEST_FAQ = "GuestWiFiFaq";
	public static final String SCREEN_WIFI_TYPE_FAQ = "WiFiTypeFaq";
	public static final String SCREEN_WIFI_PLUS_FAQ = "WiFiPlusFaq";
	public static final String SCREEN_WIFI_FAQ = "WiFiFaq";
	public static final String SCREEN_COVERAGE_FAQ = "CoverageFaq";
	public static final String SCREEN_CHANNEL_FAQ = "ChannelFaq";
	public static final String SCREEN_JITTER_FAQ = "JitterFaq";
	public static final String SCREEN_PING_FAQ = "PingFaq";
	public static final String SCREEN_SPEED_TEST_FAQ = "SpeedTestFaq";


	// Speedtest
	public static final String SCREEN_SPEEDTEST_WARNING = "SpeedtestWarning";

	// SW4U
	public static final String SCREEN_SW4U = "SW4UConnectedDeviceList";
	public static final String SCREEN_SW4U_SPEEDTEST_WARNING = "SW4USpeedtestWarning";
	/**
	 * Each list screen is "SW4U" plus the matching click label. For example, "SW4U" +
	 * CLICK_LABEL_PHONE_LIST ("SmartphoneList") gives "SW4USmartphoneList". SCREEN_SW4U is "SW4U"
	 * + CLICK_LABEL_CONNECTED_DEVICES_LIST, and SCREEN_SW4U_SPEEDTEST_WARNING is "SW4U" +
	 * SCREEN_SPEEDTEST_WARNING.
	 */
	public static final String SCREEN_SW4U_SMARTPHONE = "SW4USmartphoneList";
	public static final String SCREEN_SW4U_TV = "SW4UTVList";
	public static final String SCREEN_SW4U_COMPUTER = "SW4UComputerList";
	public static final String SCREEN_SW4U_CONSOLE = "SW4UConsoleList";
	public static final String SCREEN_SW4U_OTHER = "SW4UOthersList";
	public static final String SCREEN_SW4U_ACERCA_DE = "SW4UAcercaDe";

	// Diagnostic
	public static final String CLICK_LABEL_DIAGNOSTIC_ROUTER = "DiagnosticoRouter";
	/**
	 * Every diagnostic click label in this group starts with "Diagnostico", so
	 * startsWith("Diagnostico") selects all seven, the router label included.
	 */
	public static final String CLICK_LABEL_WIFI_DIAGNOSTIC = "DiagnosticoWifiRouter";
	public static final String CLICK_LABEL_INTERNET_DIAGNOSTIC = "DiagnosticoInternet";
	public static final String CLICK_LABEL_CABLE_DIAGNOSTIC = "DiagnosticoCable";
	public static final String CLICK_LABEL_TELEPHONE_DIAGNOSTIC = "DiagnosticoTelefono";
	public static final String CLICK_LABEL_TV_DIAGNOSTIC = "DiagnosticoTV";
	public static final String CLICK_LABEL_FIBER_DIAGNOSTIC = "DiagnosticoFibra";

	// OTHERS
	public static final String SCREEN_VIEW_COMPLETE_HOUR = "completeHour";
	/**
	 * This group holds lowerCamelCase keys rather than PascalCase screen names. "SW", "ProductId"
	 * and "SW4UDeviceDetails" break that casing, so a key built by changing the case of another
	 * will not match them.
	 */
	public static final String SCREEN_VIEW_HOUR = "hour";
	public static final String SCREEN_VIEW_HOUR_AND_MINUTE = "hourAndMinutes";
	public static final String SCREEN_VIEW_COMPLETE_DATE = "completeDate";
	public static final String SCREEN_VIEW_NUM_DAY_NAME = "numDayName";
	public static final String SCREEN_VIEW_WEEK_DAY_NAME = "weekDayName";
	public static final String SCREEN_VIEW_YEAR = "year";
	public static final String SCREEN_VIEW_MONTH_NUM = "monthNum";
	public static final String SCREEN_VIEW_MONTH_NAME = "monthName";
	public static final String SCREEN_VIEW_MONTH_DAY = "monthDay";
	public static final String SCREEN_VIEW_DAY_TYPE = "dayType";
	/**
	 * The key "pageName" is also held by CLICK_PAGE_NAME, POPUP_PAGE_NAME and ERROR_PAGE_NAME, so
	 * screen, click, popup and error payloads use one identical key.
	 */
	public static final String SCREEN_VIEW_PAGE_NAME = "pageName";
	public static final String SCREEN_VIEW_PAGE_TYPE = "pageType";
	public static final String SCREEN_VIEW_SW = "SW";
	public static final String SCREEN_VIEW_NETWORK_TYPE = "networkType";
	public static final String SCREEN_VIEW_PRODUCT_ID = "ProductId";
	/**
	 * Holds the same text as CLICK_LABEL_SW4U_DEVICE_DETAILS, even though it sits among the
	 * parameter keys.
	 */
	public static final String SCREEN_VIEW_SW4U_DEVICE = "SW4UDeviceDetails";

	public static final String CLICK_CLICK_LABEL = "clickLabel";
	public static final String CLICK_PAGE_NAME = "pageName";
	public static final String CLICK_DEVICE_TYPE = "deviceType";
	public static final String CLICK_PORTS = "puertos";
	/**
	 * The key "estadoWifi" is the same text as PROPERTY_WIFI_STATUS. A click parameter and a user
	 * property therefore cannot be told apart by name.
	 */
	public static final String CLICK_WIFI_STATUS = "estadoWifi";
	/**
	 * The event names differ in casing: "screenview", "click" and "popup" are lowercase, while
	 * EVENT_ERROR is "Error". A case-sensitive lookup must use these exact spellings.
	 */
	public static final String EVENT_SCREEN_VIEW = "screenview";
	public static final String EVENT_CLICK = "click";
	public static final String EVENT_ERROR = "Error";
	public static final String EVENT_POPUP = "popup";
	/**
	 * Equal to POPUP_ID ("popupId"), so either constant yields the same key.
	 */
	public static final String EVENT_POPUPID = "popupId";
	public static final String EVENT_WEBVIEW_OPENED = "AperturaContenedor";
	public static final String EVENT_WEBVIEW_CLOSED = "CierreContenedor";
	/**
	 * The container id key ends in uppercase "ID", unlike the "Id" in "popupId" and "errorId"
	 * elsewhere in this class.
	 */
	public static final String EVENT_WEBVIEW_CONTAINER_ID = "contentID";

	// CLICK LABELS FOR EVENTS
	public static final String CLICK_LABEL_DEVICE_SWIPE = "DeviceSwipe";
	public static final String CLICK_LABEL_DEVICE_SWIPE_NOT_AVAILABLE = "DeviceSwipeNotAvailable";
	/**
	 * Each sort label is POPUP_DEVICE_SORT_BY plus a suffix. For example, "DeviceSortBy" + "IP"
	 * gives "DeviceSortByIP", and the others add "MAC", "Name", "Net" and "Type".
	 * CLICK_LABEL_DEVICE_SWIPE_NOT_AVAILABLE is CLICK_LABEL_DEVICE_SWIPE + "NotAvailable".
	 */
	public static final String CLICK_LABEL_DEVICE_SORT_BY_IP = "DeviceSortByIP";
	public static final String CLICK_LABEL_DEVICE_SORT_BY_MAC = "DeviceSortByMAC";
	public static final String CLICK_LABEL_DEVICE_SORT_BY_NAME = "DeviceSortByName";
	public static final String CLICK_LABEL_DEVICE_SORT_BY_NET = "DeviceSortByNet";
	public static final String CLICK_LABEL_DEVICE_SORT_BY_TYPE = "DeviceSortByType";
	public static final String CLICK_LABEL_DEVICE_DETAILS = "DeviceDetails";

	/*
	 * Properties
	 */
	public static final String PROPERTY_BRAND = "band";
	/**
	 * The property keys mix casing styles: UPPER_SNAKE ("BLOCKED_DEVICE", "SW_MODE"), PascalCase
	 * ("EpochTime", "UserType"), lowerCamelCase ("loginError", "routerModel") and lower snake
	 * ("sign_up_method"). Each key must be used exactly as written.
	 */
	public static final String PROPERTY_BLOCKED_DEVICES = "BLOCKED_DEVICE";
	public static final String PROPERTY_LAST_ACTIVE = "last_last_active";
	public static final String PROPERTY_ONLINE = "ONLINE";
	public static final String PROPERTY_OFFLINE = "OFFLINE";
	public static final String PROPERTY_UUID = "UUID";
	public static final String PROPERTY_SW_MODE = "SW_MODE";
	/**
	 * "RouterType" differs from PROPERTY_ROUTER_TYPE ("routerType") only in its first letter. The
	 * two are distinct under equals and equal under equalsIgnoreCase.
	 */
	public static final String ROUTER_TYPE = "RouterType";
	public static final String PROPERTY_SW4U_MODE = "SW4U_MODE";
	public static final String PROPERTY_EPOCH_TIME = "EpochTime";
	public static final String PROPERTY_USER_TYPE = "UserType";
	public static final String PROPERTY_LOGIN_ERROR = "loginError";
	/**
	 * "loginOk" differs from LOGIN_CORRECT ("LoginOk") only in its first letter's case.
	 */
	public static final String PROPERTY_LOGIN_OK = "loginOk";
	public static final String PROPERTY_SING_UP_METHOD = "sign_up_method";
	public static final String PROPERTY_SWRVE_ID = "notificationID";
	public static final String PROPERTY_WIFI_STATUS = "estadoWifi";
	public static final String PROPERTY_AUTO_LOGIN = "autoLogin";
	public static final String PROPERTY_INSTALLED_APPS = "INSTALLED_APP";
	public static final String PROPERTY_ROUTER_MODEL = "routerModel";
	public static final String PROPERTY_ROUTER_TYPE = "routerType";
	public static final String PROPERTY_ROUTER_COUNT = "routerCount";
	public static final String PROPERTY_ROUTER_LOGIN = "routerLogin";
	public static final String PROPERTY_ISP_NAME = "ISP_NAME";
	public static final String PROPERTY_GUEST_WIFI = "GUEST_WIFI";

	// User status
	public static final String SW4U_FIRST_OPEN = "SW4UOk";

	// Permission type
	public static final String CAMERA_PERMISSION = "Camara";
	public static final String SMS_PERMISSION = "Sms";
	public static final String MEMORY_PERMISSION = "Memoria";
	public static final String LOCATION_PERMISSION = "Localizacion";

	// Pairing type
	public static final String PROPERTY_PAIRING = "pairing";
	public static final String PROPERTY_PAIRING_HGU = "ROUTER";
	public static final String PROPERTY_PAIRING_REPEATER = "AMPLI";
	public static final String PROPERTY_PAIRING_MAC = "ROUTER_MAC";
	/**
	 * Built from the two pairing values around it: PROPERTY_PAIRING_HGU + "_" +
	 * PROPERTY_PAIRING_REPEATER gives "ROUTER" + "_" + "AMPLI" = "ROUTER_AMPLI".
	 * PROPERTY_PAIRING_MAC is "ROUTER" + "_MAC".
	 */
	public static final String PROPERTY_ROUTER_AMPLI = "ROUTER_AMPLI";

	// Security
	public static final String PROPERTY_SECURITY_STATUS = "SECURITY";

	// Security status
	public static final String SECURITY_ON = "ON";
	public static final String SECURITY_OFF = "OFF";

	/**
	 * Holds the same text "ON" as SECURITY_ON, so a comparison against either gives the same
	 * result.
	 */
	public static final String _ON = "ON";
	public static final String _UNDEFINED = "UNDEFINED";

	public static final String CLICK_LABEL_AMPLI = "Amplifier";
	/**
	 * CLICK_LABEL_GO_WIFI and CLICK_LABEL_GO_WIFI_PLUS equal SCREEN_WIFI and SCREEN_WIFI_PLUS.
	 * CLICK_LABEL_ROUTER equals SCREEN_ROUTER, and CLICK_LABEL_OPTIMIZE equals SCREEN_OPTIMIZE.
	 */
	public static final String CLICK_LABEL_GO_WIFI = "Wifi";
	public static final String CLICK_LABEL_GO_WIFI_PLUS = "WifiPlus";
	public static final String CLICK_LABEL_GO_REPEATER = "GoMiAmpli";
	public static final String CLICK_LABEL_GO_REPEATER_PLUS = "GoMiAmpliPlus";
	public static final String CLICK_LABEL_GO_ROUTER = "MiSmartWifiRouter";
	public static final String CLICK_LABEL_GO_MOVISTAR_WEB = "DownloadMyMovistar";
	public static final String CLICK_LABEL_MY_DEVICES = "MisDispositivos";
	public static final String CLICK_LABEL_MY_NETWORK_OFFLINE = "MyNetworkOffline";
	public static final String CLICK_LABEL_MY_NETWORK = "MiRed";
	public static final String CLICK_LABEL_MY_SECURITY = "MiSeguridad";
	public static final String CLICK_LABEL_MY_TOOLS = "MisHerramientas";
	public static final String CLICK_LABEL_PERFORMANCE_TEST_DETAILS = "PerformanceTestDetails";
	public static final String CLICK_LABEL_PERFORMANCE_TEST_RESULT = "PerformanceTestResult";
	public static final String CLICK_LABEL_PERFORMANCE_TEST = "PerformanceTest";
	public static final String CLICK_LABEL_QR = "QR";
	public static final String CLICK_LABEL_FAQS = "Q&A";
	public static final String CLICK_LABEL_T_C = "T&C";
	public static final String CLICK_LABEL_ROUTER = "Router";
	public static final String CLICK_LABEL_TELL_ME_MORE_REPEATER = "TellMeMoreAmpli";
	public static final String CLICK_LABEL_BEGIN = "Comenzar";
	public static final String CLICK_LABEL_EXPLORE = "Investigar";
	public static final String CLICK_LABEL_WIFI_SELECTION = "EleccionWifi";
	public static final String CLICK_LABEL_CONFIG_DEVICE = "ConfigDevice";
	public static final String CLICK_LABEL_ABOUT_APP = "AcercaDe";

	/**
	 * "Routers" is plural, unlike CLICK_LABEL_ROUTER ("Router"), so the two labels do not collide.
	 */
	public static final String CLICK_LABEL_CONFIG_ROUTER = "Routers";
	public static final String CLICK_LABEL_COMPUTER_LIST = "ComputerList";
	public static final String CLICK_LABEL_CONNECTED_DEVICES_LIST = "ConnectedDeviceList";
	public static final String CLICK_LABEL_CONSOLE_LIST = "ConsoleList";
	public static final String CLICK_LABEL_OFFLINE_MAP_WARNING = "OptimizeWiFiError";
	public static final String CLICK_LABEL_OTHERS_LIST = "OthersList";
	public static final String CLICK_LABEL_PHONE_LIST = "SmartphoneList";
	public static final String CLICK_LABEL_REFRESH_DEVICES = "RefreshPull";
	public static final String CLICK_LABEL_BLOCKED_DEVICE_LIST = "BloquedDeviceList";
	public static final String CLICK_LABEL_RESULT_WIFI_DIAGNOSTIC = "ResultadoWifi";
	public static final String CLICK_LABEL_SW4U_DEVICE_DETAILS = "SW4UDeviceDetails";
	public static final String CLICK_LABEL_TV_LIST = "TVList";
	public static final String CLICK_LABEL_WIFI_GUESS_DISABLED= "DesactivaWifiInvitados";
	public static final String CLICK_LABEL_WIFI_GUESS_ENABLED= "ActivaWifiInvitados";
	public static final String CLICK_LABEL_CREATE_GUEST = "CreateGuestWiFi";
	public static final String CLICK_LABEL_DEACTIVATE_GUEST = "DesactivateGuestWiFi";
	/**
	 * Prepended to other labels to form their offline forms. For example, "Offline" +
	 * POPUP_OFFLINE_BLOCK_DEVICE ("BloqueoDetalleDispositivo") equals
	 * CLICK_LABEL_OFFLINE_BLOCK_DEVICE, and "Offline" + "BloqueoDevice" equals
	 * CLICK_LABEL_OFFLINE_LOCKING_DEVICE.
	 */
	public static final String CLICK_LABEL_OFFLINE_PREFIX = "Offline";

	// CLICK LABELS FOR POPUPS
	public static final String CLICK_LABEL_OK_ERROR_NO_LOCATION_PERMISSION = "OkErrorNoLocationPermission";
	/**
	 * These four labels are "Ok" plus an error id defined below. For example, "Ok" +
	 * ERROR_ROUTER_TOO_FAR gives "OkErrorRouterTooFar". CLICK_LABEL_OK_ERROR_LOGIN_PWD has no
	 * matching error constant in this class.
	 */
	public static final String CLICK_LABEL_OK_ERROR_OPTIMIZE_ROUTER = "OkErrorOptimizeRouter";
	public static final String CLICK_LABEL_OK_ERROR_ROUTER_NOT_AVAILABLE = "OkErrorRouterNotAvailable";
	public static final String CLICK_LABEL_OK_ERROR_ROUTER_TOO_FAR = "OkErrorRouterTooFar";
	public static final String CLICK_LABEL_OK_ERROR_LOGIN_PWD = "OkErrorLoginPwd";
	public static final String CLICK_LABEL_CANCEL_DIAGNOSTIC_ROUTER = "CancelDiagnostic";
	public static final String CLICK_LABEL_CONFIRM_DIAGNOSTIC_ROUTER = "ConfirmDiagnostic";
	public static final String CLICK_LABEL_CONFIRMATION_DIAGNOSTIC_ROUTER = "OkDiagnostico";
	public static final String CLICK_LABEL_CONFIRMATION_BIND_REPEATER = "ConfirmacionAmplificador";
	public static final String CLICK_LABEL_REPEAT_DIAGNOSTIC = "RepetirDiagnostico";

	/**
	 * The edit labels here and at EditGuestWiFi* hold the same text as the POPUP_EDIT_* names. For
	 * example, CLICK_LABEL_EDIT_WIFI_PORT_NAME and POPUP_EDIT_WIFI_PORT_NAME are both
	 * "EditAmpliWiFiName".
	 */
	public static final String CLICK_LABEL_EDIT_WIFI_NAME = "EditWiFiName";
	public static final String CLICK_LABEL_EDIT_WIFI_PWD = "EditWiFiPwd";
	public static final String CLICK_LABEL_EDIT_WIFI_PLUS_NAME = "EditWiFiPlusName";
	public static final String CLICK_LABEL_EDIT_WIFI_PLUS_PWD = "EditWiFiPlusPwd";
	public static final String CLICK_LABEL_EDIT_WIFI_PORT_NAME = "EditAmpliWiFiName";
	public static final String CLICK_LABEL_EDIT_WIFI_PORT_PWD = "EditAmpliWiFiPwd";
	public static final String CLICK_LABEL_OK_ERROR_AMPLIFIER_PASSWORD = "OkErrorAmplifierPassword";

	/**
	 * Several values here and below contain "ñ". The compiled string depends on javac decoding the
	 * source with the charset it was saved in, and a different decoding changes the text that
	 * callers send and compare.
	 */
	public static final String CLICK_LABEL_FINISH_MODIFYING_PASSWORD_WIFI = "FinModificarContraseñaWifi";
	public static final String CLICK_LABEL_FINISH_MODIFYING_NAME_WIFI_GUESS = "FinModificarNombreWifiInvitados";
	public static final String CLICK_LABEL_FAV_REPEATER_TUTORIAL = "MenuAmplificador";
	public static final String CLICK_LABEL_FAV_WIFI_GUESS = "MenuWifiInvitados";
	public static final String CLICK_LABEL_FAV_WIFI_POWER = "WiFiRSSIAnalyzer";
	/**
	 * Same text, "AperturaMenu", as CLICK_LABEL_MENU_OPEN, so the two constants are
	 * interchangeable in any string comparison.
	 */
	public static final String CLICK_LABEL_FAV_MENU_OPENED = "AperturaMenu";
	public static final String CLICK_LABEL_FAV_SPEED_TEST = "TestVelocidad";
	public static final String CLICK_LABEL_MENU_CLOSE = "CierreMenu";
	public static final String CLICK_LABEL_MENU_OPEN = "AperturaMenu";
	public static final String CLICK_LABEL_START_MODIFYING_PASSWORD_WIFI = "ModificarContraseñaWifi";


	public static final String CLICK_LABEL_ENTER_ROUTER_PASSWORD = "EnterRouterPassword";
	public static final String CLICK_LABEL_ENTER_AMPLI_PASSWORD = "EnterAmpliPassword";
	public static final String CLICK_LABEL_ENTER_WIFI_PASSWORD = "EnterWifiPassword";
	/**
	 * The value is CLICK_LABEL_ENTER_AMPLI_PASSWORD + "Ok".
	 */
	public static final String CLICK_LABEL_ENTER_AMPLI_PASSWORD_OK = "EnterAmpliPasswordOk";

	/**
	 * Most finish labels are "Fin" plus the matching start label. For example, "Fin" +
	 * CLICK_LABEL_START_MODIFYING_NAME_WIFI_GUESS gives "FinModificarNombreWifiInvitados". The
	 * device-name pair does not follow this: its start label is "InicioModificarNombre" and its
	 * finish label is "FinModificarNombre".
	 */
	public static final String CLICK_LABEL_FINISH_MODIFYING_NAME_WIFI = "FinModificarNombreWifi";
	public static final String CLICK_LABEL_FINISH_MODIFYING_NAME_WIFI_PLUS = "FinModificarNombreWifiPlus";
	public static final String CLICK_LABEL_FINISH_MODIFYING_PASSWORD_WIFI_GUESS = "FinModificarContraseñaWifiInvitados";
	public static final String CLICK_LABEL_FINISH_MODIFYING_PASSWORD_WIFI_PLUS = "FinModificarContraseñaWifiPlus";
	public static final String CLICK_LABEL_FINISH_CHANGING_DEVICE_NAME = "FinModificarNombre";
	/**
	 * CLICK_LABEL_FINISH_LOCKING_DEVICE and CLICK_LABEL_FINISH_UNLOCKING_DEVICE are "Ok" plus
	 * "BloqueoDevice" and "DesbloqueoDevice", the same texts held by POPUP_BLOCK_DEVICE and
	 * POPUP_UNBLOCK_DEVICE.
	 */
	public static final String CLICK_LABEL_FINISH_LOCKING_DEVICE = "OkBloqueoDevice";
	public static final String CLICK_LABEL_FINISH_UNLOCKING_DEVICE = "OkDesbloqueoDevice";
	public static final String CLICK_LABEL_START_MODIFYING_NAME_WIFI = "ModificarNombreWifi";
	public static final String CLICK_LABEL_START_MODIFYING_NAME_WIFI_GUESS = "ModificarNombreWifiInvitados";
	public static final String CLICK_LABEL_START_MODIFYING_NAME_WIFI_PLUS = "ModificarNombreWifiPlus";
	public static final String CLICK_LABEL_START_MODIFYING_PASSWORD_WIFI_GUESS = "ModificarContraseñaWifiInvitados";
	public static final String CLICK_LABEL_START_MODIFYING_PASSWORD_WIFI_PLUS = "ModificarContraseñaWifiPlus";
	public static final String CLICK_LABEL_START_CHANGING_DEVICE_NAME = "InicioModificarNombre";
	public static final String CLICK_LABEL_START_CHANGING_DEVICE_TYPE = "InicioCambiarTipo";
	public static final String CLICK_LABEL_START_CHANGING_DEVICE_PICTURE = "InicioCambiarFoto";

	/**
	 * Each value is "SW4U" plus the matching start label. For example, "SW4U" +
	 * CLICK_LABEL_START_CHANGING_DEVICE_PICTURE gives "SW4UInicioCambiarFoto".
	 */
	public static final String CLICK_LABEL_SW4U_CHANGE_DEVICE_NAME = "SW4UInicioModificarNombre";
	public static final String CLICK_LABEL_SW4U_CHANGE_DEVICE_PICTURE = "SW4UInicioCambiarFoto";
	public static final String CLICK_LABEL_SW4U_CHANGE_DEVICE_TYPE = "SW4UInicioCambiarTipo";
	public static final String CLICK_LABEL_START_REPEATER_TUTORIAL = "InicioAmplificador";
	public static final String CLICK_LABEL_ROUTER_LIST= "CompatibleRouterList";
	public static final String CLICK_LABEL_ROUTER_NOT_COMPATIBLE= "TellMeMoreRouter";
	public static final String CLICK_LABEL_SHARE_GUEST_WIFI = "ShareGuestWiFiPwdNative";
	public static final String CLICK_LABEL_SHARE_GUEST_WIFI_QR = "ShareGuestWiFiPwdQr";
	public static final String CLICK_LABEL_SHARE_PASSWORD_WIFI_PLUS = "ShareContraseñaWifiPlus";
	public static final String CLICK_LABEL_SHARE_PASSWORD_WIFI = "ShareContraseñaWifi";
	public static final String CLICK_LABEL_SHARE_PORT_WIFI = "ShareAmpliWiFiPwdNative";
	public static final String CLICK_LABEL_SHARE_PORT_WIFI_PLUS_QR = "ShareAmpliWiFiPlusPwdQr";
	public static final String CLICK_LABEL_SHARE_PORT_WIFI_PLUS = "ShareAmpliWiFiPlusPwdNative";
	public static final String CLICK_LABEL_SHARE_PORT_WIFI_QR = "ShareAmpliWiFiPwdQr";
	public static final String CLICK_LABEL_SHARE_WIFI_GUESS = "ShareWifiInvitados";
	/**
	 * Share labels are a POPUP_SHARE_* name plus "Native" or "Qr". For example, POPUP_SHARE_WIFI
	 * ("ShareWiFiPwd") + "Native" gives CLICK_LABEL_SHARE_WIFI, and + "Qr" gives
	 * CLICK_LABEL_SHARE_WIFI_QR. The "ShareContraseña" and "ShareWifiInvitados" labels stand
	 * outside this pattern.
	 */
	public static final String CLICK_LABEL_SHARE_WIFI = "ShareWiFiPwdNative";
	public static final String CLICK_LABEL_SHARE_WIFI_PLUS = "ShareWiFiPlusPwdNative";
	public static final String CLICK_LABEL_SHARE_WIFI_QR = "ShareWiFiPwdQr";
	public static final String CLICK_LABEL_SHARE_WIFI_PLUS_QR = "ShareWiFiPlusPwdQr";
	/**
	 * "DesbloquearDevice" is a different string from "DesbloqueoDevice", which
	 * CLICK_LABEL_SWYPE_UNBLOCK and POPUP_UNBLOCK_DEVICE hold.
	 */
	public static final String CLICK_LABEL_START_UNLOCKING_DEVICE = "DesbloquearDevice";
	public static final String CLICK_LABEL_SPEEDTEST_WARNING = "SpeedtestWarning";
	public static final String CLICK_LABEL_FING_START_SPEEDTEST = "SW4UStartSpeedtest";
	public static final String CLICK_LABEL_FING_SPEED_TEST_WARNING = "SW4USpeedtestWarning";
	public static final String CLICK_LABEL_TELL_ME_MORE_AMPLIFY = "TellMeMoreAmplify";
	public static final String CLICK_LABEL_RESTART = "Reiniciar";
	public static final String CLICK_LABEL_START_SPEEDTEST = "StartSpeedtest";
	public static final String CLICK_LABEL_START_PERFORMANCE_TEST = "StartPerformanceTest";
	public static final String CLICK_LABEL_TRY_START_PERFORMANCE_TEST_AGAIN = "TryStartPerformanceTestAgain";
	public static final String CLICK_LABEL_RETRY_LOGIN = "OkTryLoginAgain";
	public static final String CLICK_LABEL_NEW_ROUTER_PAIRING = "NewRouterPairing";
	public static final String CLICK_LABEL_PASSWORD_WARNING = "RouterPasswordWarningOK";
	public static final String CLICK_LABEL_REFRESH_FING_MAP = "SW4URefreshDeviceMap";
	public static final String CLICK_LABEL_FING_REFRESH = "SW4URefresh";
	public static final String CLICK_LABEL_OK_UNLOCK_DEVICE = "OkUnlockDevice";
	public static final String CLICK_LABEL_OFFLINE_BLOCK_DEVICE = "OfflineBloqueoDetalleDispositivo";
	public static final String CLICK_LABEL_OFFLINE_UNBLOCK_DEVICE = "OfflineDesbloqueoDetalleDispositivo";
	public static final String CLICK_LABEL_SWYPE_BLOCK = "BloqueoDevice";
	public static final String CLICK_LABEL_SWYPE_UNBLOCK = "DesbloqueoDevice";
	public static final String CLICK_LABEL_OFFLINE_LOCKING_DEVICE = "OfflineBloqueoDevice";
	/**
	 * Three constants hold "BloqueoDevice": this one, CLICK_LABEL_SWYPE_BLOCK and
	 * POPUP_BLOCK_DEVICE. A handler that receives the string cannot tell swipe, start and popup
	 * apart.
	 */
	public static final String CLICK_LABEL_START_LOCKING_DEVICE = "BloqueoDevice";
	public static final String CLICK_LABEL_CANCEL = "Cancel";
	/**
	 * Uppercase "OK" differs from CLICK_LABEL_SECURITY_OK ("Ok") under equals.
	 */
	public static final String CLICK_LABEL_OK = "OK";
	public static final String CLICK_LABEL_WIFI_HELP_TIP_FAQ = "WiFiFaq";
	public static final String CLICK_LABEL_WIFI_HELP_WIFI_OPTIMIZATION = "WiFiOptimization";
	public static final String CLICK_LABEL_WIFI_HELP_POSITIVE_FEEDBACK = "WiFiFaqRatingOk";
	public static final String CLICK_LABEL_WIFI_HELP_NEGATIVE_FEEDBACK = "WiFiFaqRatingKo";
	public static final String CLICK_LABEL_WIFI_HELP_TIP_CLOSE = "Close";
	public static final String CLICK_LABEL_EDIT_GUEST_WIFI_NAME = "EditGuestWiFiName";
	public static final String CLICK_LABEL_EDIT_GUEST_WIFI_PWD = "EditGuestWiFiPwd";
	public static final String CLICK_LABEL_EDIT_PORT_WIFI_PLUS_NAME = "EditAmpliWiFiPlusName";
	public static final String CLICK_LABEL_EDIT_PORT_WIFI_PLUS_PWD= "EditAmpliWiFiPlusPwd";
	public static final String CLICK_LABEL_ACTIVE_WIFI_OFFLINE = "ActiveWiFiOffline";
	public static final String CLICK_LABEL_CHANNEL_FAQ = "ChannelFaq";
	public static final String CLICK_LABEL_COVERAGE_FAQ = "CoverageFaq";
	public static final String CLICK_LABEL_JITTER_FAQ = "JitterFaq";
	public static final String CLICK_LABEL_PING_FAQ = "PingFaq";
	public static final String CLICK_LABEL_RSSI_FAQ = "RSSIFaq";
	public static final String CLICK_LABEL_SPEED_TEST_FAQ = "SpeedTestFaq";
	public static final String CLICK_LABEL_WIFI_TYPE_FAQ = "WiFiTypeFaq";
	public static final String CLICK_LABEL_OPTIMIZE = "Optimizar";
	public static final String CLICK_LABEL_CALL_TO_SUPPORT = "LLamadaSoporte";
	public static final String CLICK_LABEL_GO_BACK_ARROW = "Back";
	/**
	 * Tutorial step labels are a base plus a step digit. The AP steps run 1 to 9 on
	 * "TutorialInstallAmplifierAP", and the Rep steps run 1 to 8 on "TutorialInstallAmplifierRep".
	 * For example, "TutorialInstallAmplifierAP" + 3 gives CLICK_LABEL_ROUTER_STEP_3.
	 */
	public static final String CLICK_LABEL_ROUTER_STEP_1= "TutorialInstallAmplifierAP1";
	public static final String CLICK_LABEL_ROUTER_STEP_2= "TutorialInstallAmplifierAP2";
	public static final String CLICK_LABEL_ROUTER_STEP_3= "TutorialInstallAmplifierAP3";
	public static final String CLICK_LABEL_ROUTER_STEP_4= "TutorialInstallAmplifierAP4";
	public static final String CLICK_LABEL_ROUTER_STEP_5= "TutorialInstallAmplifierAP5";
	public static final String CLICK_LABEL_REPEATER_STEP_1= "TutorialInstallAmplifierRep1";
	public static final String CLICK_LABEL_REPEATER_STEP_2= "TutorialInstallAmplifierRep2";
	public static final String CLICK_LABEL_REPEATER_STEP_3= "TutorialInstallAmplifierRep3";
	public static final String CLICK_LABEL_REPEATER_STEP_4= "TutorialInstallAmplifierRep4";
	public static final String CLICK_LABEL_REPEATER_STEP_5= "TutorialInstallAmplifierRep5";
	public static final String CLICK_LABEL_REPEATER_STEP_6= "TutorialInstallAmplifierRep6";
	/**
	 * CONV_REPEATER_AP_MODE_CHOSEN is "Conv" + this base, and CONV_REPEATER_REP_MODE_CHOSEN is
	 * "Conv" + CLICK_LABEL_REPEATER_TUTORIAL_WIFI.
	 */
	public static final String CLICK_LABEL_REPEATER_TUTORIAL_ROUTER= "TutorialInstallAmplifierAP";
	public static final String CLICK_LABEL_REPEATER_TUTORIAL_WIFI= "TutorialInstallAmplifierRep";
	public static final String CLICK_LABEL_ROUTER_STEP_6= "TutorialInstallAmplifierAP6";
	public static final String CLICK_LABEL_ROUTER_STEP_7= "TutorialInstallAmplifierAP7";
	public static final String CLICK_LABEL_ROUTER_STEP_8= "TutorialInstallAmplifierAP8";
	public static final String CLICK_LABEL_ROUTER_STEP_9= "TutorialInstallAmplifierAP9";
	public static final String CLICK_LABEL_REPEATER_STEP_7= "TutorialInstallAmplifierRep7";
	public static final String CLICK_LABEL_REPEATER_STEP_8= "TutorialInstallAmplifierRep8";
	public static final String CLICK_LABEL_CAROUSEL_NEXT= "Next";
	public static final String CLICK_LABEL_CAROUSEL_SKIP= "Skip";
	public static final String CLICK_LABEL_CAROUSEL_SWIPE_BACK= "SwipeBack";
	public static final String CLICK_LABEL_CAROUSEL_SWIPE_FWD= "SwipeForward";
	public static final String CLICK_LABEL_HIDE_WIFI_PWD = "HideWiFiPwd";
	public static final String CLICK_LABEL_SHOW_WIFI_PWD = "ShowWiFiPwd";
	public static final String CLICK_LABEL_HIDE_WIFI_PLUS_PWD = "HideWiFiPlusPwd";
	public static final String CLICK_LABEL_SHOW_WIFI_PLUS_PWD = "ShowWiFiPlusPwd";
	public static final String CLICK_LABEL_HIDE_AMPLI_WIFI_PLUS_PWD = "HideAmpliWiFiPlusPwd";
	public static final String CLICK_LABEL_SHOW_AMPLI_WIFI_PLUS_PWD  = "ShowAmpliWiFiPlusPwd";
	public static final String CLICK_LABEL_HIDE_AMPLI_WIFI_PWD = "HideAmpliWiFiPwd";
	public static final String CLICK_LABEL_SHOW_AMPLI_WIFI_PWD  = "ShowAmpliWiFiPwd";
	public static final String CLICK_LABEL_HIDE_WIFI_GUEST_PWD = "HideGuestWiFiPwd";
	public static final String CLICK_LABEL_SHOW_WIFI_GUEST_PWD  = "ShowGuestWiFiPwd";
	/**
	 * These labels start with "Change", not "Conv", and mix "Wifi" and "WiFi" ("ChangeWifiName"
	 * against "ChangeAmpliWiFiName"), so the exact casing must be kept.
	 */
	public static final String CLICK_LABEL_CONV_WIFI_NAME = "ChangeWifiName";
	public static final String CLICK_LABEL_CONV_WIFI_PWD = "ChangeWifiPwd";
	public static final String CLICK_LABEL_CONV_WIFI_PLUS_NAME = "ChangeWifiPlusName";
	public static final String CLICK_LABEL_CONV_WIFI_PLUS_PWD = "ChangeWifiPlusPwd";
	public static final String CLICK_LABEL_CONV_WIFI_PORT_NAME = "ChangeAmpliWiFiName";
	public static final String CLICK_LABEL_CONV_WIFI_PORT_PWD = "ChangeAmpliWiFiPwd";
	public static final String CLICK_LABEL_CONV_WIFI_GUEST_NAME = "ChangeGuestWifiName";
	public static final String CLICK_LABEL_CONV_WIFI_GUEST_PWD = "ChangeGuestWifiPwd";
	public static final String CLICK_LABEL_CONV_WIFI_PLUS_PORT_NAME = "ChangeAmpliWiFiPlusName";
	public static final String CLICK_LABEL_CONV_WIFI_PLUS_PORT_PWD = "ChangeAmpliWiFiPlusPwd";

 	//Popup names
	public static final String POPUP_SHARE_WIFI = "ShareWiFiPwd";
	public static final String POPUP_SHARE_WIFI_PORT = "ShareAmpliWiFiPwd";
	public static final String POPUP_SHARE_WIFI_PORT_PLUS = "ShareAmpliWiFiPlusPwd";
	public static final String POPUP_SHARE_WIFI_PLUS = "ShareWiFiPlusPwd";
	public static final String POPUP_SHARE_GUEST_WIFI = "ShareGuestWiFiPwd";
	public static final String POPUP_EDIT_WIFI_PWD = "EditWiFiPwd";
	public static final String POPUP_EDIT_WIFI_NAME = "EditWiFiName";
	public static final String POPUP_EDIT_WIFI_PLUS_PWD = "EditWiFiPlusPwd";
	public static final String POPUP_EDIT_WIFI_PLUS_NAME = "EditWiFiPlusName";
	public static final String POPUP_EDIT_WIFI_PORT_PWD = "EditAmpliWiFiPwd";
	public static final String POPUP_EDIT_WIFI_PORT_PLUS_PWD = "EditAmpliWiFiPlusPwd";
	public static final String POPUP_EDIT_WIFI_PORT_NAME = "EditAmpliWiFiName";
	public static final String POPUP_EDIT_WIFI_PORT_PLUS_NAME = "EditAmpliWiFiPlusName";
	public static final String POPUP_EDIT_WIFI_GUEST_PWD = "EditGuestWiFiPwd";
	public static final String POPUP_EDIT_WIFI_GUEST_NAME = "EditGuestWiFiName";
	public static final String POPUP_DEVICE_SORT_BY = "DeviceSortBy";
	public static final String POPUP_BLOCK_DEVICE = "BloqueoDevice";
	public static final String POPUP_UNBLOCK_DEVICE = "DesbloqueoDevice";
	public static final String POPUP_NOT_BLOCKABLE= "BlockedNotAvailable";
	public static final String POPUP_WIFI_NOT_ACTIVE= "WiFiNotActive";
	public static final String POPUP_PASSWORD_WARNING= "RouterPasswordWarning";
	/**
	 * Same text as CONV_ADD_REPEATER ("AddAmpli"). CONV_ADD_REPEATER_OK appends "Ok".
	 */
	public static final String POPUP_BIND_REPEATER= "AddAmpli";
	public static final String POPUP_OFFLINE_BLOCK_DEVICE = "BloqueoDetalleDispositivo";
	public static final String POPUP_OFFLINE_UNBLOCK_DEVICE = "DesbloqueoDetalleDispositivo";

	// Popup info
	public static final String POPUP_ID = "popupId";
	public static final String POPUP_PAGE_NAME = "pageName";
	/**
	 * POPUP_PERMISSION_TYPE and POPUP_PERMISSION_RESULT are keys. The Permission type constants
	 * above ("Camara", "Sms", "Memoria", "Localizacion") are values, not keys.
	 */
	public static final String POPUP_PERMISSION = "permiso";
	public static final String POPUP_PERMISSION_TYPE = "permissionType";
	public static final String POPUP_PERMISSION_RESULT = "permissionResult";

	// Error info
	public static final String ERROR_ERROR_ID = "errorId";
	public static final String ERROR_PAGE_NAME = "pageName";
	public static final String ERROR_ROUTER_NOT_AVAILABLE = "ErrorRouterNotAvailable";
	public static final String ERROR_ROUTER_TOO_FAR = "ErrorRouterTooFar";
	public static final String ERROR_OPTIMIZE_ROUTER = "ErrorOptimizeRouter";
	public static final String ERROR_NO_LOCATION_PERMISSION = "ErrorNoLocationPermission";
	public static final String ERROR_SHORT_SSID = "ErrorShortSsid";
	public static final String ERROR_NULL_BASE_SSID= "ErrorNullBaseSsid";
	public static final String ERROR_NOT_CONNECTED_TO_WIFI= "ErrorNotConnectedToWiFi";
	public static final String CONNECT_ERROR= "WifiConnectError";
	/**
	 * "LoginAmpliError" does not follow the "Error..." prefix of the ids around it. The click
	 * label "OkErrorAmplifierPassword" is not "Ok" plus this value.
	 */
	public static final String ERROR_AMPLIFIER_PASSWORD = "LoginAmpliError";
	public static final String LOGIN_CORRECT = "LoginOk";
	public static final String LOGIN_ERROR = "LoginError";
	public static final String ROUTER_UNSUPPORTED_ERROR= "ErrorRouterNotCompatible";

	// Wifi type
	public static final String GUEST_WIFI_ENABLED  = "ACTIVE";
	/**
	 * The guest Wi-Fi states are "ACTIVE" and "DESACTIVATED", in uppercase, unlike the
	 * lowerCamelCase property keys.
	 */
	public static final String GUEST_WIFI_DISABLED  = "DESACTIVATED";
	public static final String NETWORK_5_GHZ = "5Ghz";
	public static final String NETWORK_24_GHZ = "24Ghz";

	// Routers Type
	public static final String PROPERTY_ROUTER_TYPE_HFC_ASKEY_NOT_PAIRED = "HFC-Askey-NotPaired";
	public static final String PROPERTY_ROUTER_TYPE_HFC_ASKEY_PLUS_NOT_PAIRED = "HFC-AskeyPlus-NotPaired";
	public static final String PROPERTY_ROUTER_TYPE_HFC_HITRON_NOT_PAIRED = "HFC-Hitron-NotPaired";
	public static final String PROPERTY_ROUTER_TYPE_HFC_ASKEY_PAIRED = "HFC-Askey";
	public static final String PROPERTY_ROUTER_TYPE_HFC_ASKEY_PLUS_PAIRED = "HFC-AskeyPlus";
	public static final String PROPERTY_ROUTER_TYPE_HFC_HITRON_PAIRED = "HFC-Hitron";
	public static final String PROPERTY_ROUTER_TYPE_HGU_PAIRED = "HGU";
	/**
	 * "Not-Compatible" and PROPERTY_ROUTER_TYPE_NO_HGU ("NO-HGU") use different casing, so they
	 * must be matched exactly.
	 */
	public static final String PROPERTY_ROUTER_TYPE_NOT_COMPATIBLE = "Not-Compatible";

	public static final String PROPERTY_ROUTER_TYPE_VDSL_ASKEY_NOT_PAIRED = "VDSL-Askey-NotPaired";
	public static final String PROPERTY_ROUTER_TYPE_VDSL_E1C_NOT_PAIRED = "VDSL-E1C-NotPaired";
	public static final String PROPERTY_ROUTER_TYPE_VDSL_T1CC_NOT_PAIRED = "VDSL-T1CC-NotPaired";
	public static final String PROPERTY_ROUTER_TYPE_VDSL_T1C_NOT_PAIRED = "VDSL-T1C-NotPaired";
	public static final String PROPERTY_ROUTER_TYPE_VDSL_MITRA_NOT_PAIRED = "VDSL-Mitrastar-NotPaired";
	public static final String PROPERTY_ROUTER_TYPE_VDSL_ASKEY_PAIRED = "VDSL-Askey";
	public static final String PROPERTY_ROUTER_TYPE_VDSL_E1C_PAIRED = "VDSL-E1C";
	public static final String PROPERTY_ROUTER_TYPE_VDSL_T1CC_PAIRED = "VDSL-T1CC";
	public static final String PROPERTY_ROUTER_TYPE_VDSL_T1C_PAIRED = "VDSL-T1C";
	public static final String PROPERTY_ROUTER_TYPE_VDSL_MITRA_PAIRED = "VDSL-Mitrastar";

	/**
	 * Each NotPaired router type is its paired value + "-NotPaired". For example,
	 * PROPERTY_ROUTER_TYPE_HGU_PAIRED "HGU" gives "HGU-NotPaired". The same rule links each HFC
	 * and VDSL pair above, so stripping the suffix recovers the paired form.
	 */
	public static final String PROPERTY_ROUTER_TYPE_HGU_NOT_PAIRED = "HGU-NotPaired";
	public static final String PROPERTY_ROUTER_TYPE_NO_HGU = "NO-HGU";

	// Error codes
	public static final String NO_MOVISTAR_ERROR = "noMovistarError";
	/**
	 * Error codes are lowerCamelCase. Most end in "Error", but PAIRING_ROUTER_ERROR and
	 * PAIRING_REPEATER_ERROR do not, so endsWith("Error") misses those two.
	 */
	public static final String PAIRING_ROUTER_ERROR = "pairingRouter";
	public static final String PAIRING_REPEATER_ERROR = "pairingAmpli";
	/**
	 * "routerNoDispoError" is a different string from ERROR_ROUTER_NOT_AVAILABLE. The two live in
	 * separate groups and never compare equal.
	 */
	public static final String ROUTER_UNAVAILABLE_ERROR = "routerNoDispoError";
	public static final String PERMISSION_ERROR = "permisoError";
	public static final String GENERIC_ERROR = "genericError";
	public static final String QR_CAPTURE_ERROR = "capturarQRError";
	public static final String QR_IDENTIFY_ERROR = "identificarQRError";
	public static final String LOCK_DEVICE_ERROR = "blockDeviceError";
	public static final String DIAGNOSTIC_ERROR = "diagnosticoError";
	public static final String INTERNET_ERROR = "internetError";
	public static final String CUSTOMIZE_NETWORK_ERROR = "personalizarError";

	// Security
	public static final String CLICK_LABEL_SECURITY_LEAD = "SecurityLead";
	public static final String CLICK_LABEL_SECURITY_TELL_ME_MORE = "SecurityTellMeMore";
	public static final String CLICK_LABEL_SECURITY_OK = "Ok";

	// Diagnostic
	public static final String DETA_EVENT = "DETA";
	/**
	 * The DETA keys carry a "DETA_" prefix except DETA_TIME ("Time") and DETA_TRIES ("Tries"),
	 * which are plain words.
	 */
	public static final String DETA_EVENT_NAME = "DETA_Name";
	public static final String DETA_TIME = "Time";
	public static final String DETA_TRIES = "Tries";
	public static final String DETA_NUMBER_TRIES = "DETA_NumberTries";
	public static final String DETA_ROUTER_NOT_RESPONDING = "DETA_Gatewaynotresponding";
	public static final String DETA_ROUTER_TYPE = "DETA_Tipoderouter";

	// Performance test
	public static final String CONV_PERFORMANCE_TEST_START = "ConvPerformanceTestStart";
	/**
	 * Each value is "ConvPerformanceTest" plus a suffix. The outcome suffixes "KO" and "OK" are
	 * uppercase.
	 */
	public static final String CONV_PERFORMANCE_TEST_UP = "ConvPerformanceTestUp";
	public static final String CONV_PERFORMANCE_TEST_DOWN = "ConvPerformanceTestDown";
	public static final String CONV_PERFORMANCE_TEST_KO = "ConvPerformanceTestKO";
	public static final String CONV_PERFORMANCE_TEST_OK = "ConvPerformanceTestOK";

	// Repeater
	public static final String CONV_ADD_REPEATER = "AddAmpli";
	public static final String CONV_ADD_REPEATER_OK = "AddAmpliOk";
	public static final String CONV_REPEATER_AP_MODE_CHOSEN = "ConvTutorialInstallAmplifierAP";
	public static final String CONV_REPEATER_REP_MODE_CHOSEN = "ConvTutorialInstallAmplifierRep";
	public static final String CONV_REPEATER_INSTALL_AMPLI = "ConvTutorialInstallAmplifier";
	public static final String CONV_REPEATER_AP_MODE_FINISHED = "ConvConfigAmplifierAPOK";
	public static final String CONV_REPEATER_REP_MODE_FINISHED = "ConvConfigAmplifierRepOK";
	public static final String CONV_TELL_ME_MORE_AMPLIFY = "ConvTellMeMoreAmplify";

	// SW4U
	public static final String CONV_SW4U_CHANGE_NAME = "SW4ModificarNombre";
	/**
	 * These values start with "SW4" followed directly by the verb ("SW4ModificarNombre"). A
	 * startsWith("SW4U") check, which matches the other SW4U values, does not match these three.
	 */
	public static final String CONV_SW4U_CHANGE_TYPE = "SW4CambiarTipo";
	public static final String CONV_SW4U_CHANGE_PICTURE = "SW4CambiarFoto";

	/**
	 * Enum of five network kinds whose name() strings line up with the popup names for four of
	 * them. "Share" + name() + "Pwd" gives POPUP_SHARE_GUEST_WIFI, POPUP_SHARE_WIFI_PORT and the
	 * two Plus popups. For Wifi it gives "ShareWifiPwd", which differs from POPUP_SHARE_WIFI
	 * ("ShareWiFiPwd") in one letter's case. Renaming a constant changes name(), and reordering
	 * the constants changes ordinal().
	 */
	public enum WifiType {
		/**
		 * "Wifi" matches SCREEN_WIFI and CLICK_LABEL_GO_WIFI exactly. The other four constants
		 * spell "WiFi" with an uppercase F.
		 */
		Wifi,
		WiFiPlus,
		GuestWiFi,
		AmpliWiFi,
		AmpliWiFiPlus
	}
}
