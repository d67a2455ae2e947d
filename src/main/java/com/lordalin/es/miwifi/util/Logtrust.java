/*
 * Sends usage and diagnostic events as fire-and-forget HTTP GET requests. Each query string
 * carries the caller's tags plus default device, network and router tags. initialize creates the
 * Volley queue and caches the device id, model, OS level and Wi-Fi capability, and
 * reloadRouterInformation refreshes the cached router model, firmware and network id. Each log
 * call fills the tags, URL-encodes them, appends them to the endpoint and enqueues a request whose
 * response is discarded. Action supplies the named event numbers sent as TAG.
 */
package com.lordalin.es.miwifi.util;

import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Logtrust {

    private static final String APP_VERSION = "1.9.80";
    /**
     * The miwifi.logtrust.url system property overrides the endpoint; log appends the query string
     * after "?".
     */
    private static final String URL = System.getProperty("miwifi.logtrust.url", "https://http-eu.logtrust.io/event/tef_edc/token!YOUR_LOGTRUST_TOKEN/-/my.app.myhomev19.dev");
    private static final String PARAMETER_SEPARATOR = "&";
    private static final String NAME_VALUE_SEPARATOR = "=";
    private static final DateTimeFormatter yearMonthDayFormatter = DateTimeFormat.forPattern("yyyyMMdd");
    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm:ss");
    private static final String COUNTRY = Flavor.currentFlavorCountryCode();
    /**
     * These cached values go into every event. They start as "" or "UNDEFINED" and keep those
     * values until initialize or reloadRouterInformation replaces them.
     */
    private static String imei = "";
    private static String model = "";
    private static String os_version = "";
    private static String wifi_tech = "UNDEFINED";
    private static String net_id = "UNDEFINED";
    private static String router_model = "";
    private static String router_fw = "";
    private static RequestQueue requestQueue;

    /**
     * Must run before any log call: log adds to requestQueue without a null check and does not
     * catch the resulting NullPointerException.
     */
    public static void initialize() {
        requestQueue = Volley.newRequestQueue(MyWifiApplication.getAppContext());

        try {
            // imei receives the Settings.Secure ANDROID_ID; if the lookup throws, it keeps its
            // current value.
            imei = Settings.Secure.getString(MyWifiApplication.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.e("ANDROID_ID", "ERROR", e);
        }
        model = LastDiagnosisResultHolder.getDeviceName();
        os_version = String.valueOf(Build.VERSION.SDK_INT);
        WifiManager wifiManager = NetworkServicesAccess.getCurrentWifiInformation();
        if (wifiManager != null)
            wifi_tech = wifiManager.is5GHzBandSupported() ? "DUAL" : "SIMPLE";
    }

    public static void reloadRouterInformation(String model, String firmware, String phoneNumber) {
        router_model = model;
        router_fw = firmware;
        net_id = phoneNumber;
    }

    /**
     * Reads the tags from the current profile, using "" when there is none. Any exception is
     * swallowed, so fields assigned before the failing step keep their new values and the rest
     * keep their old ones.
     */
    public static void reloadRouterInformation() {
        try {
            Profile profile = MyWifiApplication.getCurrentProfile();
            if (profile != null)
                router_model = profile.getRouterModel();
            else
                router_model = "";
            router_fw = RouterAccess.getInstance().getFirmwareVersion();
            AnalyticsManager.setProperty("routerModel", router_model);
            if (profile != null)
                net_id = profile.getPhoneNumber();
            else
                net_id = "";
        } catch (Exception e) {
        }
    }

    public static void log(Action action, Map<String, String> tags) {
        log(action.getNumber(), tags);
    }


    /**
     * Only UnsupportedEncodingException from format is caught here; request failures arrive later
     * through VoidRequest's error listener.
     */
    public static void log(int action, Map<String, String> tags) {
        try {
            String parameters = Logtrust.format(fillWithDefaultTags(action, tags));

            String url = URL + "?" + parameters;
            // Only the parameters are logged so the ingestion token stays out of the log
            Log.d("LOGTRUST-" + action, parameters);

            VoidRequest voidRequest = new VoidRequest(url);
            requestQueue.add(voidRequest);

        } catch (UnsupportedEncodingException e) {
            Log.e("Error logging", e.getMessage(), e);
        }
    }

    /**
     * Adds the defaults into the caller's own map, or into a new HashMap when it is null, so the
     * caller's map is changed and any key matching a default tag is overwritten. Any exception
     * stops the filling silently. A failure in the profile or prefix lookup, which both run before
     * the first put, sends only the caller's tags.
     */
    private static Map<String, String> fillWithDefaultTags(int action, Map<String, String> parameters) {
        parameters = parameters != null ? parameters : new HashMap<String, String>();
        try {
            boolean isNoRouter = MyWifiApplication.getCurrentProfile() != null ?
                    MyWifiApplication.getCurrentProfile().getRouterManufacturer().equals(RouterManufacturer.NO_ROUTER) : false;

            String ipAddressPrefix = NetworkServicesAccess.getNetworkStringPrefix();

            DateTime now = DateTime.now();
            parameters.put("PAIS", COUNTRY);
            parameters.put("VAPP_VERSION", APP_VERSION);
            parameters.put("TAG", String.valueOf(action));
            parameters.put("FECHA", yearMonthDayFormatter.print(now));
            parameters.put("HORA", timeFormatter.print(now));
            parameters.put("IMEI", imei);
            parameters.put("MODEL", model);
            parameters.put("OS_VERSION", os_version);
            parameters.put("WIFI_TECH", wifi_tech);

            // For any action other than APP_START, a missing profile or a NO_ROUTER profile
            // replaces the router tags with "SW4U". APP_START always sends the cached router_model
            // and router_fw.
            if (!(action == Action.APP_START.number) && isNoRouter || (!(action == Action.APP_START.number) && MyWifiApplication.getCurrentProfile() == null)) {
                parameters.put("ROUTER_MODEL", "SW4U");
                parameters.put("ROUTER_FW", "SW4U");
            } else {
                parameters.put("ROUTER_MODEL", router_model);
                parameters.put("ROUTER_FW", router_fw);
            }
            if (!ipAddressPrefix.startsWith("0.0.")) {
                parameters.put("NET_ROUTER_IP", ipAddressPrefix + "1");
            }
            // Only actions below 500 carry the two Wi-Fi status tags, so the numbers 501 to 530
            // and 601 omit them.
            if (action < 500) {
                parameters.put("WIFI24_STATUS", "UNDEFINED");
                parameters.put("WIFI5_STATUS", "UNDEFINED");
            }
            parameters.put("NET_ID", net_id);
            WifiManager wifiManager = NetworkServicesAccess.getCurrentWifiInformation();
            if (wifiManager != null) {

                String netSsid;
                // In the Brasil flavor, a stored WAN MAC other than "UNDEFINED" is sent as
                // NET_SSID instead of the network name.
                if (Flavor.isBrasil() && !PreferencesStorage.getBrWanMac().equals("UNDEFINED")) {
                    netSsid = PreferencesStorage.getBrWanMac();
                } else {
                    // The SSID is usually reported between quotes
                    String ssid = wifiManager.getConnectionInfo().getSSID();
                    // Removes one surrounding pair of quotes, so a quoted Home becomes Home. Null,
                    // unquoted or one-character values pass through unchanged.
                    netSsid = ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")
                            ? ssid.substring(1, ssid.length() - 1) : ssid;
                }
                int power = wifiManager.getConnectionInfo().getRssi();
                // Frequencies are in MHz and the 2.4 GHz channels end at 2484, so a link at 5180
                // reads "5ghz" and one at 2437 reads "24ghz".
                boolean is5Wifi = wifiManager.getConnectionInfo().getFrequency() > 2495;
                String gatewayMac = NetworkServicesAccess.getCurrentGatewayMac();
                parameters.put("NET_WIFI", is5Wifi ? "5ghz" : "24ghz");
                parameters.put("NET_SSID", netSsid);
                parameters.put("POTENCIA", String.valueOf(power));
                parameters.put("NET_ROUTER_MAC", gatewayMac);
            } else {
                // Without a WifiManager no SSID, RSSI or router MAC tags are added, and NET_WIFI
                // takes getCurrentConnection's value.
                parameters.put("NET_WIFI", NetworkServicesAccess.getCurrentConnection());
            }
        } catch (Exception e) {
        }

        return parameters;
    }


    /**
     * Joins name=value pairs with "&" in the map's iteration order. Names and values are
     * URL-encoded in UTF-8, and a null value is sent as an empty string.
     */
    private static String format(final Map<String, String> parameters) throws UnsupportedEncodingException {

        final StringBuilder result = new StringBuilder();

        for (final Map.Entry<String, String> parameter : parameters.entrySet()) {
            final String encodedName = URLEncoder.encode(parameter.getKey(), "UTF-8");
            final String value = parameter.getValue() != null ? parameter.getValue() : "";
            final String encodedValue = URLEncoder.encode(value, "UTF-8");

            if (result.length() > 0) {
                result.append(PARAMETER_SEPARATOR);
            }
            result.append(encodedName);

            if (encodedValue != null) {
                result.append(NAME_VALUE_SEPARATOR);
                result.append(checkForNotAllowedTags(encodedName, encodedValue));
            }
        }
        return result.toString();
    }


    /**
     * Runs on the already encoded value, where URLEncoder has turned spaces into "+". The last two
     * replacements rewrite "+" as "%20" and "*" as "%2A". For "a b*c", encoding gives "a+b*c" and
     * this returns "a%20b%2Ac", while a literal "+" in the input was already encoded as "%2B" and
     * is left alone. Any change is logged with both values.
     */
    private static String checkForNotAllowedTags(String key, String value) {
        String result = value.replaceAll(";", "_")
                .replaceAll("/", "_")
                .replaceAll("\\?", "_")
                .replaceAll(":", "_")
                .replaceAll("@", "_")
                .replaceAll("=", "_")
                .replaceAll("&", "_")
                .replaceAll("\\+", "%20")
                .replaceAll("\\*", "%2A");
        if (!value.equals(result))
            Log.d("LOGTRUST-" + key, "Value: " + value + "\nTrimmedValue: " + result);
        return result;
    }

    /**
     * The response body is ignored: parseNetworkResponse reports success with a null result and no
     * cache entry, and deliverResponse does nothing.
     */
    private static class VoidRequest extends Request<Void> {

        public VoidRequest(String url) {
            super(Method.GET, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null && error.getMessage() != null) {
                        Log.e("VolleyError", error.getMessage());
                    }
                }
            });
        }

        @Override
        protected Response<Void> parseNetworkResponse(NetworkResponse response) {
            return Response.success(null, null);
        }

        @Override
        protected void deliverResponse(Void response) {
        }
    }

    /**
     * Event numbers sent as TAG. They are not contiguous, and values of 500 and above skip the
     * Wi-Fi status tags in fillWithDefaultTags.
     */
    public enum Action {
        APP_START(1),
        ERROR_PAIRING(2),
        ERROR_INCOMPATIBLE_HGU(3),
        QR_CONNECTION(4),
        ERROR_QR_CONNECTION(5),
        MANUAL_CONNECTION(6),
        ERROR_MANUAL_CONNECTION(7),
        FIRST_TIME_LOGIN(9),
        ERROR_FIRST_TIME_LOGIN(10),
        INVESTIGAR_POR_MI_CUENTA(11),
        TUTORIAL_MODIFY_SSID(12),
        ERROR_TUTORIAL_MODIFY_SSID(13),
        TUTORIAL_MODIFY_PASSWORD(14),
        ERROR_TUTORIAL_MODIFY_PASSWORD(15),
        CLICK_TUTORIAL_SHARE_APP(16),
        CLICK_ONBOARDING_TIP_1(17),
        CLICK_ONBOARDING_TIP_2(18),
        CLICK_ONBOARDING_TIP_3(19),
        MAIN_MENU_ACCESS(20),
        LANDING_HGU_CLICK(21),
        SSID_24_CHANGE(22),
        ERROR_SSID_24_CHANGE(23),
        PASSWORD_24_CHANGE(24),
        ERROR_PASSWORD_24_CHANGE(25),
        SHARE_24_WIFI(26),
        SSID_5_CHANGE(27),
        ERROR_SSID_5_CHANGE(28),
        PASSWORD_5_CHANGE(29),
        ERROR_PASSWORD_5_CHANGE(30),
        SHARE_5_WIFI(31),
        CLICK_MOVISTAR_BASE(32),
        RESTART_ROUTER(33),
        BASE_PORT_BANNER(34),
        CLICK_GREEN_BALL(35),
        CLICK_DEVICE_LIST(36),
        MODIFY_DEVICE_NAME(37),
        MODIFY_DEVICE_IMAGE(38),
        BLOCK_DEVICE(39),
        UNBLOCK_DEVICE(40),
        ENABLE_WIFI_GUEST(41),
        MODIFY_SSID_GUEST(42),
        MODIFY_PASSWORD_GUEST(43),
        SHARE_GUEST(44),
        DISABLE_GUEST(45),
        START_SPEED_TEST(46),
        ERROR_SPEED_TEST(47),
        SLOW_SPEED_TEST(48),
        END_SPEED_TEST(49),
        START_DIAGNOSTIC(50),
        END_DIAGNOSTIC(51),
        OPTIMIZE_WIFI(52),
        OPTIMIZATION_END_WITHOUT_CHANGE(53),
        OPTIMIZATION_END_WITH_CHANGE(54),
        ISSUE_INTERNET(55),
        ISSUE_TV(56),
        ISSUE_VOIP(57),
        ISSUE_WIFI(58),
        ISSUE_FIBER(59),
        ISSUE_CABLE(60),
        PORT_PAIRING(61),
        EXTEND_BASE_CONFIGURATION_TO_PORT(62),
        MODIFY_SSID_PORT(63),
        ERROR_MODIFY_PORT_SSID(64),
        MODIFY_PASSWORD_PORT(65),
        SHARE_PORT(66),
        UPDATE_NETWORK_MAP(67),
        MAIN_MENU_ACCESS_OTT(68),
        ROUTER_UNSUPPORTED(71),
        KEEP_ME_UPDATED(73),
        CONNECTED_MAP_DEVICES(100),
        PERFORMANCE_TEST_RESULTS(330),
        LOGTRUST_DEBUG_ROUTERDETECTION(501),
        LOGTRUST_DEBUG_EMPTY_NULL_SSID(502),
        LOGTRUST_DEBUG_NEW_COMPATIBLE(515),
        LOGTRUST_DEBUG_ROUTER_NORESPONSE(516),
        LOGTRUST_DEBUG_LOADFING(518),
        LOGTRUST_DEBUG_NOT_COMPATIBLE(519),
        LOGTRUST_DEBUG_PASSWORDDELETION(520),
        LOGTRUST_DEBUG_WIFIGUEST_SECURE(521),
        LOGTRUST_DEBUG_EMPTY_RESPONSE(530),
        LOGTRUST_OPTICALPOWER(601);

        private int number;

        Action(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

}
