/*
 * Drives a VDSL router's CGI pages to log in, list devices, read and change main and guest Wi-Fi,
 * block devices through parental-control rules, read line status and reboot. login() must run
 * first: it clears requestHeader, reads a sid from the login page, posts a hash of password and
 * sid, and keeps the returned session cookie in requestHeader for the requests that follow. The
 * model field, filled lazily by hasWifiPlus or getFirmwareVersion, decides whether the 5G requests
 * are made, and Flavor picks the form body each country's firmware expects. Most failures surface
 * as LoginExpiredException, and the setters map socket, timeout and TLS errors to
 * ConnectionAbortException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.text.TextUtils;
import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.jsoup.Jsoup;

/**
 * Subclass of AbstractRouterWebAccess that supplies the page paths and form bodies for this
 * router, using the inherited routerUrl, requestHeader, loginPassword, uxIntegration, LOG_TAG,
 * sendGet and sendPost. Every request is built by appending a path to routerUrl.
 */
public class MitraStarVdslNewWebAccess extends AbstractRouterWebAccess {

    /**
     * Model strings searched for in page HTML. hasWifiPlus reports true only for
     * MODEL_NAME_WITH_WIFI_PLUS, while the login-page scan in getSidForChileFwIfExists also sets
     * isWifiPlusModel for MODEL_NAME_E1C, so the two checks can give different answers for that
     * model.
     */
    private static final String MODEL_NAME_WITH_WIFI_PLUS = "DSL-2401HNA-T1CC";
    private static final String MODEL_NAME_E1C = "DSL-2401HN2-E1C";
    /**
     * Stored in model by hasWifiPlus when the status page contains neither of the other two
     * strings, which keeps that method from fetching the page again.
     */
    private static final String MODEL_NAME_WITHOUT_WIFI_PLUS = "DSL-2401HN-T1C";
    protected static final String DIAGNOSIS_URL = "cgi-bin/sophia_info.cgi";
    private static final String LOGOUT_URL = "cgi-bin/logout_advance.cgi";

    /**
     * Login page for every flavor except Colombia: fetched by GET to read the sid and the lockout
     * marker, then posted to with the credentials.
     */
    private static String LOGIN_URL = "cgi-bin/login_advance.cgi";
    /**
     * Colombia's login page, used for the sid fetch, the login post and, in logout, to obtain a
     * fresh cookie before LOGOUT_URL is requested.
     */
    private static String LOGIN_URL_CO = "cgi-bin/logIn_soporte.cgi";
    /**
     * Posted with an English language choice right after a successful login.
     */
    private static String CHANGE_LANGUAGE_URL = "cgi-bin/indexmain.cgi";
    /**
     * Device map page whose body getNetworkDevicesFromMap turns into MapDevice entries.
     */
    private static String NETWORK_MAP = "cgi-bin/connection_icon_list.cgi";
    /**
     * Station list of the 5G radio; getNetworkDevicesFromMap reads it only after requesting
     * REFRESH_5G_DEVICES.
     */
    private static String NETWORK_MAP_5G_DEVICES = "cgi-bin/wlan5_staionInfo_list.cgi";
    /**
     * Reboot endpoint; restartRouter posts to it and then sleeps.
     */
    private static String REBOOT_ROUTER = "cgi-bin/reboot.cgi";
    /**
     * Parental-control form endpoint: block and unblock each post a rule change here followed by a
     * second save request.
     */
    private static String PARENTAL_CONTROL = "cgi-bin/ParentalControl.cgi";
    /**
     * Page listing the existing parental-control rules; blockDeviceByMac counts them,
     * unblockDeviceByMac looks up a MAC's index in it, and getBlockedMacs maps it to MACs.
     */
    private static String BLOCKED_DEVICES_LIST = "cgi-bin/PCP_list.cgi";
    /**
     * Main Wi-Fi settings page: read with "?SSID_INDEX=0" for configuration and channel, and
     * posted to by setNormalWifiPassword, setNormalWifiSsid and changeWifiChannel.
     */
    private static String WIFI_STUFF_URL = "cgi-bin/wlan_general.cgi";
    /**
     * 5G settings page, read by getBothBaseWifiConfiguration when hasWifiPlus is true and posted
     * to by the 5G password and SSID setters.
     */
    private static String WIFI_5G_STUFF_URL = "cgi-bin/wlan5_general.cgi";
    /**
     * Status page shared by isTelephoneOn, isFiberOn, isCableOn, isVoiceProvisioned,
     * getFirmwareVersion, hasWifiPlus and, for Peru and Brasil, getWifiPlusChannel; each of those
     * calls issues its own GET, nothing is cached between them.
     */
    protected static String DEVICE_INFO_SUMMARY = "cgi-bin/statusview.cgi";
    /**
     * Guest network edit page; EditSSIDIdx=1 is the same slot that the guest setters address with
     * CurSSIDIdx=1 when posting to WIFI_GUEST_CHANGE_URL.
     */
    private static String WIFI_GUEST_URL = "cgi-bin/wlan_moreap_edit.cgi?EditSSIDIdx=1";
    private static String WIFI_GUEST_CHANGE_URL = "cgi-bin/wlan_moreAP.cgi";
    /**
     * Chile-only source of the 5G channel in getWifiPlusChannel.
     */
    private static String WIFI_PLUS_CHANNEL_CHILE = "cgi-bin/wlan5_general.cgi?SSID_INDEX=0";

    /**
     * Only the side effect of this GET matters; its response is discarded before the station list
     * is read.
     */
    private static String REFRESH_5G_DEVICES = "cgi-bin/wlan5_staionInfo.cgi?ConfigState=UpdateStationInfo";

    /**
     * Username for the non-Colombia login form. It is static, so the value set by the most
     * recently constructed instance, or the "User" override applied in login for Chile, is seen by
     * every instance.
     */
    private static String loginUser;
    /**
     * Cached model string; empty until hasWifiPlus or getFirmwareVersion finds a model in the
     * status page, and appended to the text returned by getModel.
     */
    private String model = "";
    /**
     * Only ever set to true, by the login-page scan, and read only in login to pick the Chile
     * username.
     */
    private boolean isWifiPlusModel = false;

    /**
     * Passes the connection settings to the superclass and then chooses the login username from
     * the current flavor.
     */
    public MitraStarVdslNewWebAccess(String routerIp, String loginPassword, final RouterIntegration uxIntegration) {
        // Colombia builds use port 8000 and the other flavors port 80; the Colombia flag is also
        // passed as the superclass's fifth argument.
        super(routerIp, loginPassword, Flavor.isColombia() ? 8000 : 80, Flavor.isColombia(), uxIntegration);
        // Chile uses "user", Brasil "support" and every other flavor "admin"; Colombia's login
        // post does not read this field and sends "admin" itself.
        switch (Flavor.currentFlavor()) {
            case CHILE:
                loginUser = "user";
                break;
            case BRASIL:
                loginUser = "support";
                break;
            default:
                loginUser = "admin";
        }
    }

    /**
     * Runs the full login handshake and leaves the session cookie in requestHeader for the calls
     * that follow. Lockout and wrong-password cases escape with their own exception types; every
     * other failure is wrapped in LoginFailedException.
     */
    @Override
    public void login() throws LoginFailedException, TooManyFailsException, LoginFailedPasswordErrorException {
        // Clearing the headers drops any cookie from an earlier session before the sid is fetched,
        // so a repeated login does not send stale session state.
        try {
            requestHeader.clear();
            // Must run before the username choice below: it sets isWifiPlusModel from the login
            // page and throws TooManyFailsException when the page carries the lockout marker,
            // which the first catch rethrows unchanged.
            String sid = getSidForChileFwIfExists();

            // A login page without a sid leaves nothing to hash, so the attempt stops here; the
            // generic catch wraps this LoginFailedException in another one.
            if (sid == null) {
                throw new LoginFailedException("SID is null");
            }

            // Chile routers detected by the login-page scan expect a capitalised username; because
            // loginUser is static, this override stays in place after the call returns.
            if (Flavor.isChile() && isWifiPlusModel) {
                loginUser = "User";
            }

            // Peru passwords of exactly 12 characters are reordered before hashing: "abcdefghijkl"
            // becomes "#cdabgh@efklij*". The result replaces the loginPassword field and starts
            // with "#", so later logins skip the rewrite instead of reordering the value a second
            // time.
            if (Flavor.isPeru() && !loginPassword.startsWith("#") && loginPassword.length() == 12) {
                loginPassword = "#" + loginPassword.substring(2, 4) + loginPassword.substring(0, 2) + loginPassword.substring(6, 8) + "@" + loginPassword.substring(4, 6) +
                        loginPassword.substring(10, 12) + loginPassword.substring(8, 10) + "*";
            }

            // The router checks a digest of "password:sid"; with password "pw" and sid "123",
            // Cipher.md5Hash receives "pw:123".
            String cipheredPass = Cipher.md5Hash(loginPassword + ":" + sid);

            Response loginResponse;
            // Colombia sends a fixed admin username together with both the URL-encoded plain
            // password and the digest; other flavors send loginUser and the digest only, plus a
            // set of empty form fields.
            if (Flavor.isColombia()) {
                //The Colombian firmware is similar to this one, but different enough to need specific treatment
                loginResponse = sendPost(routerUrl + LOGIN_URL_CO, "username=admin&submitValue=1&fake_username=admin&fake_pass=" + URLEncoder.encode(loginPassword, "UTF-8") + "&pass=" + cipheredPass + "&button=Entrar");
            } else {
                loginResponse = sendPost(routerUrl + LOGIN_URL, "Loginuser=" + loginUser + "&fake_username=&fake_pass=&LoginPasswordValue=" + cipheredPass + "&submitValue=1&Prestige_Login=Login&last_username0=&last_username1=&status0=&status1=");
            }

            String cookie = loginResponse.header("Set-Cookie");

            // A missing or empty Set-Cookie header is reported as a wrong password, which the
            // second catch rethrows unchanged.
            if (TextUtils.isEmpty(cookie)) {
                throw new LoginFailedPasswordErrorException();
            } else {
                // Keeps only the name=value part before the first ';', so "SID=abc; path=/" is
                // stored as "SID=abc". A header without ';' makes substring throw, and the generic
                // catch turns that into LoginFailedException.
                requestHeader.put("Cookie", cookie.substring(0, cookie.indexOf(";")));
            }

            // A cookie alone is not enough: the response must also be 200 and must not reference
            // the password error page, otherwise the attempt counts as a wrong password even
            // though the cookie is already in requestHeader.
            if (loginResponse.code() == 200 && !loginResponse.body().contains("mhs_pw_error.cgi")) {
                // Last step of a successful login: selects English for the web interface; the
                // response is not checked.
                sendPost(routerUrl + CHANGE_LANGUAGE_URL, "languageChange=1&FirstPage_Language=English");
            } else {
                Log.w("Login", "login failed with " + loginResponse.code());
                throw new LoginFailedPasswordErrorException();
            }
        } catch (TooManyFailsException e) {
            // These two catches sit above the generic one so lockout and wrong-password errors
            // reach the caller with their own types rather than wrapped in LoginFailedException.
            Log.e(getLogTag(), "Router locked", e);
            throw e;
        } catch (LoginFailedPasswordErrorException e) {
            Log.e(getLogTag(), "Wrong password", e);
            throw e;
        } catch (Exception e) {
            // Any other failure, including I/O errors, a null sid and a cookie without ';',
            // becomes LoginFailedException.
            Log.e(getLogTag(), "Exception login", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Package-private and not final, so a subclass in this package can replace the tag that login
     * and logout log under.
     */
    String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public void logout() {
        // Any failure below is logged and swallowed, so no Exception from logout reaches the
        // caller.
        try {
            if (Flavor.isColombia()) {
                //This firmware wants that the sessionid is sent each time
                String cookie = sendGet(routerUrl + LOGIN_URL_CO).header("Set-Cookie");
                // Same name=value trimming as in login; a response without Set-Cookie makes this
                // line throw, and the logout request is then skipped.
                requestHeader.put("Cookie", cookie.substring(0, cookie.indexOf(";")));
            }
            sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception logout", e);
        }
    }


    /**
     * Fetches the flavor's login page and returns the sid from its script, or null when the page
     * has none; it runs for every flavor. As a side effect it marks isWifiPlusModel when the page
     * contains either of the two model strings checked below.
     */
    private String getSidForChileFwIfExists() throws Exception {
        String loginResponse;
        if (Flavor.isColombia()) {
            //The Colombian firmware is similar to this one, but different enough to need specific treatment
            loginResponse = sendGet(routerUrl + LOGIN_URL_CO).body();
        } else {
            loginResponse = sendGet(routerUrl + LOGIN_URL).body();
        }
        // This script marker is treated as the router's lockout after failed logins; checking it
        // first means a locked router raises TooManyFailsException even when a sid is present.
        if (loginResponse.contains("Timer = setInterval")) {
            throw new TooManyFailsException();
        }
        // Without the sid marker there is nothing to hash; login turns this null into
        // LoginFailedException.
        if (!loginResponse.contains("var sid = '")) {
            return null;
        }

        // The flag is raised here and never reset, so one detection lasts for the object's
        // lifetime.
        if (loginResponse.contains(MODEL_NAME_WITH_WIFI_PLUS) || loginResponse.contains(MODEL_NAME_E1C)) {
            isWifiPlusModel = true;
        }

        // The parser receives the whole page, which at this point is known to contain the sid
        // marker.
        return MitraStarVdslNewWebParser.mapSidFromLoginNewFw(loginResponse);
    }

    /**
     * Reads the session key page and returns the value attribute of its input element; any
     * failure, including a parse error, is reported as LoginExpiredException.
     */
    private String getGlobalKey() throws LoginExpiredException {
        try {
            Response sessionKeyResponse = sendGet(routerUrl + "/cgi-bin/sessionkey.cgi");
            // Jsoup's attr on an element list returns the value from the first input that has the
            // attribute, or an empty string when none does, so an empty result comes back without
            // an exception.
            return Jsoup.parse(sessionKeyResponse.body()).body().getElementsByTag("input").attr("value");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Builds the device list from the map page and, on models where hasWifiPlus is true, relabels
     * devices that appear in the 5G station list as WIFI_PLUS; all other devices keep the
     * connection type the parser gave them.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        List<MapDevice> connectedDevices = new ArrayList<>();
        Set<String> wifiPlusDevices;
        try {
            String response = sendGet(routerUrl + NETWORK_MAP).body();
            connectedDevices.addAll(MitraStarVdslNewWebParser.mapNetworkMap(response));
            // hasWifiPlus may issue its own GET to the status page the first time it runs, adding
            // one request to this call.
            if (hasWifiPlus()) {
                //Before reading the devices from 5G we need to send a request to refresh them
                sendGet(routerUrl + REFRESH_5G_DEVICES);
                response = sendGet(routerUrl + NETWORK_MAP_5G_DEVICES).body();
                // The station list becomes a set of MACs, so each device below costs one contains
                // lookup.
                wifiPlusDevices = MitraStarVdslNewWebParser.map5gDevices(response);

                for (MapDevice device : connectedDevices) {
                    // Matching is exact string equality, so both parsers must produce MACs in the
                    // same format and letter case.
                    if (wifiPlusDevices.contains(device.getMac())) {
                        device.setConnectionType(ConnectionType.WIFI_PLUS);
                    }
                }
            }
            // A failure anywhere, including in the 5G step, discards the devices already parsed
            // and surfaces as LoginExpiredException.
            return connectedDevices;
        } catch (Exception e) {
            Log.e("VDSLMitra", "Devices", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Not supported by this router; the unchecked UnsupportedOperationException is not converted
     * to LoginExpiredException, and the same holds for the 5G variant below.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the main Wi-Fi settings with guest details, plus a 5G entry that is either parsed
     * from the router or filled with placeholder strings when hasWifiPlus is false.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi both = new BothBaseWifi();
        try {
            Response response = sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0");
            // Uses MitraStarVdslWebParser rather than the parser used elsewhere in this class; a
            // null SSID is treated as a lost session and thrown as LoginExpiredException.
            BaseWifi baseWifi = MitraStarVdslWebParser.mapWifiInfoNewFirmware(response.body());
            if (baseWifi.getWifiSsid() == null) {
                throw new LoginExpiredException("baseWifi.getWifiSsid() == null");
            }

            // The guest page is read with the fixed EditSSIDIdx=1, and its details go into the
            // same BaseWifi, so the main entry carries both networks.
            response = sendGet(routerUrl + WIFI_GUEST_URL);
            MitraStarVdslWebParser.fillGuestInfo(baseWifi, response.body());

            both.setBaseWifi(baseWifi);

            // The 5G slot starts as a fresh object preloaded with placeholder guest strings; the
            // 5G guest setters in this class are unsupported.
            baseWifi = new BaseWifi();
            baseWifi.setWifiGuestPassword("PASSWORD-GUEST5G");
            baseWifi.setWifiGuestSsid("SSID-GUEST5G");

            if (hasWifiPlus()) {
                response = sendGet(routerUrl + WIFI_5G_STUFF_URL);
                // On models with wifi plus, the parsed object replaces the placeholder one
                // entirely, so its guest fields come from the parser and not from the placeholders
                // above.
                baseWifi = MitraStarVdslNewWebParser.mapWifiPlusInfo(response.body());

            } else {
                // Without wifi plus, the 5G entry keeps the guest placeholders and also receives
                // placeholder BSSID, SSID and password strings rather than nulls.
                baseWifi.setBssid("FF:FF:FF:FF:FF:FF");
                baseWifi.setWifiSsid("**SSID**");
                baseWifi.setWifiPassword("PASSWORD");
            }
            both.setBaseWifi5G(baseWifi);

            return both;
        } catch (Exception e) {
            // Any failure, including an unreachable 5G page, is reported as LoginExpiredException.
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Toggles the guest network by posting the whole guest form with APOn set to 1 or 0; the SSID
     * comes from the caller and the password from uxIntegration, so both are sent with the new
     * state.
     */
    @Override
    public void setNormalWifiGuestEnabled(boolean enable, final String routerSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String requestBody;
            Response response;

            // Colombia's body is identical to the default one below; Peru sends the same fields
            // sorted by name, without WLANCfgRadiusServerPort.
            if (Flavor.isColombia()) {
                requestBody =
                        "IsDelSSID=0" +
                                "&saveflag=1" +
                                "&APOn=" + (enable ? 1 : 0) +
                                "&SSID=" + URLEncoder.encode(routerSsid, "UTF-8") +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&CurSSIDIdx=1" +
                                "&BssidNum=4" +
                                "&WPA2_Pre_Authentication=0" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";
            } else if (Flavor.isPeru()) {
                requestBody = "APOn=" + (enable ? 1 : 0) +
                        "&AuthMode=WPA2PSK" +
                        "&AutoWepKey=0" +
                        "&BssidNum=4" +
                        "&CurSecurityMode=3" +
                        "&CurSSIDIdx=1" +
                        "&DefWEPKey=1" +
                        "&EncrypTypeMode=AES" +
                        "&Group_Key_Update_Timer=1800" +
                        "&HideSSID=0" +
                        "&IsDelSSID=0" +
                        "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                        "&IsolateTrafficBetweenSSIDFlag=0" +
                        "&IsolateTrafficInSSIDFlag=0" +
                        "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                        "&saveflag=1" +
                        "&SSID=" + URLEncoder.encode(routerSsid, "UTF-8") +
                        "&WEP_Key1=" +
                        "&WLANCfgAuthenTimeout=1800" +
                        "&WLANCfgRadiusServerAddr=0.0.0.0" +
                        "&WLANCfgRadiusServerKey=";

                // WPA2_Pre_Authentication is added only when the router lacks wifi plus, and the
                // check may cost a status-page GET through hasWifiPlus.
                if (!hasWifiPlus()) {
                    requestBody += "&WPA2_Pre_Authentication=0";

                }
            } else {
                requestBody =
                        "IsDelSSID=0" +
                                "&saveflag=1" +
                                "&APOn=" + (enable ? 1 : 0) +
                                "&SSID=" + URLEncoder.encode(routerSsid, "UTF-8") +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&CurSSIDIdx=1" +
                                "&BssidNum=4" +
                                "&WPA2_Pre_Authentication=0" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";
            }

            // A non-200 status is treated as a lost session; the response body is not inspected.
            response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, requestBody);
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            // Connection-level errors become ConnectionAbortException; this multi-catch must
            // precede the generic catch, which maps everything else, including the
            // LoginExpiredException thrown for a non-200 status, to a new LoginExpiredException.
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Renames the guest network using the same form as setNormalWifiGuestEnabled, but APOn is
     * fixed at 1, so every rename posts the guest network as enabled; the password from
     * uxIntegration is resent.
     */
    @Override
    public void setNormalWifiGuestSsid(String newSsid) throws LoginExpiredException, ConnectionAbortException {
        try {

            String requestBody;
            Response response;

            if (Flavor.isColombia()) {
                requestBody =
                        "IsDelSSID=0" +
                                "&saveflag=1" +
                                "&APOn=1" +
                                "&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&CurSSIDIdx=1" +
                                "&BssidNum=4" +
                                "&WPA2_Pre_Authentication=0" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";
            } else if (Flavor.isPeru()) {
                // Peru uses the sorted layout from setNormalWifiGuestEnabled but never includes
                // WPA2_Pre_Authentication, whatever the model.
                requestBody = "APOn=1" +
                        "&AuthMode=WPA2PSK" +
                        "&AutoWepKey=0" +
                        "&BssidNum=4" +
                        "&CurSecurityMode=3" +
                        "&CurSSIDIdx=1" +
                        "&DefWEPKey=1" +
                        "&EncrypTypeMode=AES" +
                        "&Group_Key_Update_Timer=1800" +
                        "&HideSSID=0" +
                        "&IsDelSSID=0" +
                        "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                        "&IsolateTrafficBetweenSSIDFlag=0" +
                        "&IsolateTrafficInSSIDFlag=0" +
                        "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                        "&saveflag=1" +
                        "&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                        "&WEP_Key1=" +
                        "&WLANCfgAuthenTimeout=1800" +
                        "&WLANCfgRadiusServerAddr=0.0.0.0" +
                        "&WLANCfgRadiusServerKey=";
            } else {
                requestBody =
                        "IsDelSSID=0" +
                                "&saveflag=1" +
                                "&APOn=1" +
                                "&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&CurSSIDIdx=1" +
                                "&BssidNum=4" +
                                "&WPA2_Pre_Authentication=0" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";
            }


            // Same 200 check and exception mapping as in setNormalWifiGuestEnabled.
            response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, requestBody);
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "setNormalWifiGuestSSID", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Changes the guest password, resending the guest SSID from uxIntegration with APOn=1, and
     * waits two seconds after a 200 response before returning.
     */
    @Override
    public void setNormalWifiGuestPassword(String newPass) throws LoginExpiredException, ConnectionAbortException {
        try {
            String requestBody;
            Response response;

            String guestSsid = uxIntegration.getNormalWifiGuestSsid();

            // When no guest SSID is known ("N/A"), one is derived from the main SSID: "Home"
            // becomes "Home_INV".
            if ("N/A".equals(guestSsid)) {
                guestSsid = uxIntegration.getNormalWifiSsid() + "_INV";
            }

            if (Flavor.isColombia()) {
                requestBody =
                        "IsDelSSID=0" +
                                "&saveflag=1" +
                                "&APOn=1" +
                                "&SSID=" + URLEncoder.encode(guestSsid, "UTF-8") +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&CurSSIDIdx=1" +
                                "&BssidNum=4" +
                                "&WPA2_Pre_Authentication=0" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";
            } else if (Flavor.isPeru()) {
                requestBody = "APOn=1" +
                        "&AuthMode=WPA2PSK" +
                        "&AutoWepKey=0" +
                        "&BssidNum=4" +
                        "&CurSecurityMode=3" +
                        "&CurSSIDIdx=1" +
                        "&DefWEPKey=1" +
                        "&EncrypTypeMode=AES" +
                        "&Group_Key_Update_Timer=1800" +
                        "&HideSSID=0" +
                        "&IsDelSSID=0" +
                        "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                        "&IsolateTrafficBetweenSSIDFlag=0" +
                        "&IsolateTrafficInSSIDFlag=0" +
                        "&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") +
                        "&saveflag=1" +
                        "&SSID=" + URLEncoder.encode(guestSsid, "UTF-8") +
                        "&WEP_Key1=" +
                        "&WLANCfgAuthenTimeout=1800" +
                        "&WLANCfgRadiusServerAddr=0.0.0.0" +
                        "&WLANCfgRadiusServerKey=";
            } else {
                requestBody =
                        "IsDelSSID=0" +
                                "&saveflag=1" +
                                "&APOn=1" +
                                "&SSID=" + URLEncoder.encode(guestSsid, "UTF-8") +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&CurSSIDIdx=1" +
                                "&BssidNum=4" +
                                "&WPA2_Pre_Authentication=0" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";
            }
            response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, requestBody);
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            } else {
                // Blocks the calling thread for two seconds after success; an interrupt during the
                // sleep lands in the generic catch and is reported as LoginExpiredException.
                Thread.sleep(2000);
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Sets the main network password by posting the full main form with SSID_INDEX=0 and the
     * current SSID from uxIntegration.
     */
    @Override
    public void setNormalWifiPassword(String newPass) throws LoginExpiredException, ConnectionAbortException {
        try {
            String requestBody;

            // Colombia sends WPA2PSK with TKIPAES and its fields sorted by name; Brasil and the
            // default both send WPAPSKWPA2PSK with AES and differ only in that Brasil includes
            // Channel=0.
            if (Flavor.isColombia()) {
                requestBody =
                        "APOn=1" +
                                "&AuthMode=WPA2PSK" +
                                "&AutoWepKey=0" +
                                "&Channel=0" +
                                "&CurSecurityMode=3" +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=TKIPAES" +
                                "&Group_Key_Update_Timer=1800" +
                                "&HideSSID=0" +
                                "&HtExtcha=1" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") +
                                "&saveflag=1" +
                                "&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&WEP_Key1=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WPSConfStatus=2" +
                                "&WPSIsConfigured=1";
            } else if (Flavor.isBrasil()) {
                requestBody = "saveflag=1" +
                        "&APOn=1" +
                        "&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                        "&SSID_INDEX=0" +
                        "&HideSSID=0" +
                        "&WEP_Key1=" +
                        "&AuthMode=WPAPSKWPA2PSK" +
                        "&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") +
                        "&DefWEPKey=1" +
                        "&EncrypTypeMode=AES" +
                        "&Channel=0" +
                        "&CurSecurityMode=3" +
                        "&AutoWepKey=0" +
                        "&HtExtcha=1" +
                        "&WPSIsConfigured=1" +
                        "&WPSConfStatus=2" +
                        "&WLANCfgRadiusServerAddr=0.0.0.0" +
                        "&WLANCfgRadiusServerPort=1812" +
                        "&WLANCfgRadiusServerKey=" +
                        "&WLANCfgAuthenTimeout=1800" +
                        "&IsolateTrafficInSSIDFlag=0" +
                        "&IsolateTrafficBetweenSSIDFlag=0" +
                        "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                        "&Group_Key_Update_Timer=1800";
            } else {
                requestBody =
                        "saveflag=1" +
                                "&APOn=1" +
                                "&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPAPSKWPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&HtExtcha=1" +
                                "&WPSIsConfigured=1" +
                                "&WPSConfStatus=2" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";
            }
            // The response is not read, so only an exception reports failure; a non-200 reply
            // passes silently, unlike in the guest setters.
            sendPost(routerUrl + WIFI_STUFF_URL, requestBody);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "setNormalWifiPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Renames the main network, resending the password from uxIntegration. Colombia gets its own
     * sorted body and every other flavor, Brasil included, the default one, which has no Channel
     * field; the response is not read.
     */
    @Override
    public void setNormalWifiSsid(String newSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String requestBody;

            if (Flavor.isColombia()) {
                requestBody =
                        "APOn=1" +
                                "&AuthMode=WPA2PSK" +
                                "&AutoWepKey=0" +
                                "&Channel=0" +
                                "&CurSecurityMode=3" +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=TKIPAES" +
                                "&Group_Key_Update_Timer=1800" +
                                "&HideSSID=0" +
                                "&HtExtcha=1" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") +
                                "&saveflag=1" +
                                "&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&WEP_Key1=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WPSConfStatus=2" +
                                "&WPSIsConfigured=1";
            } else {
                requestBody =
                        "saveflag=1" +
                                "&APOn=1" +
                                "&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPAPSKWPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&HtExtcha=1" +
                                "&WPSIsConfigured=1" +
                                "&WPSConfStatus=2" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";
            }
            sendPost(routerUrl + WIFI_STUFF_URL, requestBody);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "setNormalWifiSSID", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * The three 5G guest setters throw an unchecked UnsupportedOperationException directly,
     * without a request.
     */
    @Override
    public void set5GWifiGuestEnabled(boolean enable, final String routerSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String newSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String newPass) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Sets the 5G password by posting the 5G form with SSID_INDEX=0 and the SSID from
     * uxIntegration.getWifiPlusSsid(); there is no hasWifiPlus check and the response is not read.
     */
    @Override
    public void set5GWifiPasword(String newPass) throws LoginExpiredException, ConnectionAbortException {
        try {
            String requestBody;

            // Colombia and Peru share a name-sorted body; the default body holds the same values
            // in another order, except that WPSActiveFlag is sent without "=".
            if (Flavor.isColombia() || Flavor.isPeru()) {
                requestBody =
                        "BeaconType=11i" +
                                "&Channel=0" +
                                "&EnableHideSsid=0" +
                                "&EnableScs=true" +
                                "&EnableSDfs=0" +
                                "&EnblAutoGenerateKeyPassphrase=0" +
                                "&PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") +
                                "&SSID=" + URLEncoder.encode(uxIntegration.getWifiPlusSsid(), "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&sysSubmit=Apply" +
                                "&WlEnbl=1" +
                                "&WpaAuthMode=psk2" +
                                "&WpaEncryMode=AESEncryption" +
                                "&WPSActiveFlag=";
            } else {
                requestBody =
                        "sysSubmit=Apply&" +
                                "WlEnbl=1&" +
                                "SSID=" + URLEncoder.encode(uxIntegration.getWifiPlusSsid(), "UTF-8") + "&" +
                                "SSID_INDEX=0&" +
                                "EnableHideSsid=0&" +
                                "Channel=0&" +
                                "WpaAuthMode=psk2&" +
                                "BeaconType=11i&" +
                                "EnblAutoGenerateKeyPassphrase=0&" +
                                "PreSharedKey=" + URLEncoder.encode(newPass, "UTF-8") + "&" +
                                "WPSActiveFlag&" +
                                "EnableSDfs=0&" +
                                "EnableScs=true&" +
                                "WpaEncryMode=AESEncryption";

            }
            sendPost(routerUrl + WIFI_5G_STUFF_URL, requestBody);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "set5GWifiPasword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Renames the 5G network, resending the password from uxIntegration.getWifiPlusPassword(); the
     * response is not read.
     */
    @Override
    public void set5GWifiSsid(String newSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String requestBody;

            // Colombia and the default send the same values apart from WPSActiveFlag's "=", while
            // Peru sends EnableSDfs=1 instead of 0.
            if (Flavor.isColombia()) {
                requestBody =
                        "sysSubmit=Apply" +
                                "&WlEnbl=1" +
                                "&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&EnableHideSsid=0" +
                                "&Channel=0" +
                                "&WpaAuthMode=psk2" +
                                "&BeaconType=11i" +
                                "&EnblAutoGenerateKeyPassphrase=0" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8") +
                                "&WPSActiveFlag=" +
                                "&EnableSDfs=0" +
                                "&EnableScs=true" +
                                "&WpaEncryMode=AESEncryption";
            } else if (Flavor.isPeru()) {
                requestBody =
                        "BeaconType=11i" +
                                "&Channel=0" +
                                "&EnableHideSsid=0" +
                                "&EnableScs=true" +
                                "&EnableSDfs=1" +
                                "&EnblAutoGenerateKeyPassphrase=0" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8") +
                                "&SSID=" + URLEncoder.encode(newSsid, "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&sysSubmit=Apply" +
                                "&WlEnbl=1" +
                                "&WpaAuthMode=psk2" +
                                "&WpaEncryMode=AESEncryption" +
                                "&WPSActiveFlag=";
            } else {
                requestBody =
                        "sysSubmit=Apply&" +
                                "WlEnbl=1&" +
                                "SSID=" + URLEncoder.encode(newSsid, "UTF-8") + "&" +
                                "SSID_INDEX=0&" +
                                "EnableHideSsid=0&" +
                                "Channel=0&" +
                                "WpaAuthMode=psk2&" +
                                "BeaconType=11i&" +
                                "EnblAutoGenerateKeyPassphrase=0&" +
                                "PreSharedKey=" + URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8") + "&" +
                                "WPSActiveFlag&" +
                                "EnableSDfs=0&" +
                                "EnableScs=true&" +
                                "WpaEncryMode=AESEncryption";

            }
            sendPost(routerUrl + WIFI_5G_STUFF_URL, requestBody);

        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "set5GWifiSsid", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        // Answered by uxIntegration without contacting the router.
        return uxIntegration.checkInternetStatus();
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        try {
            // Each call fetches the status page anew; any failure, including a parse error,
            // becomes LoginExpiredException.
            Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
            return MitraStarVdslNewWebParser.mapTelephoneOnFromStatus(response.body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        // Reports false without a request; isTvOn below does the same.
        return false;
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return false;
    }

    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            // Same page and query as getBothBaseWifiConfiguration, but only the channel is parsed.
            Response response = sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0");
            return MitraStarVdslNewWebParser.mapChannelFromWifi(response.body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {

        try {
            Response response;

            // Peru and Brasil read the 5G channel from the status page and Chile from the 5G
            // settings page, each with its own parser.
            if (Flavor.isPeru() || Flavor.isBrasil()) {
                response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
                return MitraStarVdslNewWebParser.mapChannelFromWifi5GnewFw(response.body());
            } else if (Flavor.isChile()) {
                response = sendGet(routerUrl + WIFI_PLUS_CHANNEL_CHILE);
                return MitraStarVdslNewWebParser.mapChannelFromWifi5GChile(response.body());
            }
            // For other flavors this is thrown inside the try, so the generic catch wraps it and
            // callers receive LoginExpiredException rather than UnsupportedOperationException.
            throw new UnsupportedOperationException();
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        try {
            // Fiber status comes from the status page, fetched anew on each call.
            Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
            return MitraStarVdslNewWebParser.mapFiberStatusFromDiagnostic(response.body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        try {
            Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
            // Peru uses a separate parser for the cable results; every other flavor uses the
            // common one on the same page.
            if (Flavor.isPeru()) {
                return MitraStarVdslNewWebParser.mapCableResultFromDiagnosticNewFw(response.body());
            } else {
                return MitraStarVdslNewWebParser.mapCableResultFromDiagnostic(response.body());
            }
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Adds a parental-control rule named after the MAC and then posts a save request. The number
     * of existing rules, read first, is sent as CAEntry: with two rules listed, the new one is
     * posted with CAEntry=2.
     */
    @Override
    public boolean blockDeviceByMac(String macAddress) throws LoginExpiredException {

        try {
            // URLEncoder turns each ':' into "%3A", so "AA:BB:CC:DD:EE:FF" is sent as
            // "AA%3ABB%3ACC%3ADD%3AEE%3AFF" in both userselect and the rule name.
            String encodedMac = URLEncoder.encode(macAddress, "UTF-8");
            Response blockedMacs = sendGet(routerUrl + BLOCKED_DEVICES_LIST);
            // Read before posting because this count becomes the new rule's CAEntry.
            int currentControls = MitraStarVdslNewWebParser.getNumberOfBlocked(blockedMacs.body());

            String requestBody;
            // Colombia leaves service rule 1 empty and hidden, while the other flavors fill it
            // with protocol TCP/UDP over ports 1 to 65535 and mark it shown.
            if (Flavor.isColombia()) {
                requestBody = "secondKey=&applyflag=1&userselect=" + encodedMac +
                        "&PCPenableck=Enable&FWRCfg_Everyday_H=Yes&FWRCfg_Mon_H=No&FWRCfg_Tue_H=No&FWRCfg_Wed_H=No&FWRCfg_Thu_H=No&FWRCfg_Fri_H=No&FWRCfg_Sat_H=No&FWRCfg_Sun_H=No&PtCtrl_URL_1=&PtCtrl_URL_2=&PtCtrl_URL_3=&PtCtrl_URL_4=&PtCtrl_URL_5=&serviceAction=Block" +
                        "&CAEntry=" + currentControls + "&pcpname=MIWIFI_" + encodedMac +
                        "&UserCustom=&FWRCfg_Start_hour=00&FWRCfg_Start_minute=00&FWRCfg_End_hour=23&FWRCfg_End_minute=59&check_service_H_1=&NetService_SEL_1=UserDefined&ProtocolSEL_1=TCP&port_set_1=&check_service_H_2=&NetService_SEL_2=UserDefined&ProtocolSEL_2=TCP&port_set_2=&check_service_H_3=No&NetService_SEL_3=UserDefined&ProtocolSEL_3=TCP&port_set_3=&check_service_H_4=No&NetService_SEL_4=UserDefined&ProtocolSEL_4=TCP&port_set_4=&check_service_H_5=No&NetService_SEL_5=UserDefined&ProtocolSEL_5=TCP&port_set_5=&check_service_H_6=No&NetService_SEL_6=UserDefined&ProtocolSEL_6=TCP&port_set_6=&check_service_H_7=No&NetService_SEL_7=UserDefined&ProtocolSEL_7=TCP&port_set_7=&check_service_H_8=No&NetService_SEL_8=UserDefined&ProtocolSEL_8=TCP&port_set_8=&check_service_H_9=No&NetService_SEL_9=UserDefined&ProtocolSEL_9=TCP&port_set_9=&check_service_H_10=No&NetService_SEL_10=UserDefined&ProtocolSEL_10=TCP&port_set_10=&check_service_H_11=No&NetService_SEL_11=UserDefined&ProtocolSEL_11=TCP&port_set_11=&check_service_H_12=No&NetService_SEL_12=UserDefined&ProtocolSEL_12=TCP&port_set_12=&SerRule1=hide&SerRule2=hide&SerRule3=hide&SerRule4=hide&SerRule5=hide&SerRule6=hide&SerRule7=hide&SerRule8=hide&SerRule9=hide&SerRule10=hide&SerRule11=hide&SerRule12=hide";
            } else {
                //All other firmwares have this field different to empty
                requestBody = "secondKey=&applyflag=1&userselect=" + encodedMac +
                        "&PCPenableck=Enable&FWRCfg_Everyday_H=Yes&FWRCfg_Mon_H=No&FWRCfg_Tue_H=No&FWRCfg_Wed_H=No&FWRCfg_Thu_H=No&FWRCfg_Fri_H=No&FWRCfg_Sat_H=No&FWRCfg_Sun_H=No&PtCtrl_URL_1=&PtCtrl_URL_2=&PtCtrl_URL_3=&PtCtrl_URL_4=&PtCtrl_URL_5=&serviceAction=Block" +
                        "&CAEntry=" + currentControls + "&pcpname=MIWIFI_" + encodedMac +
                        "&UserCustom=&FWRCfg_Start_hour=00&FWRCfg_Start_minute=00&FWRCfg_End_hour=23&FWRCfg_End_minute=59&check_service_H_1=Yes&NetService_SEL_1=UserDefined&ProtocolSEL_1=TCP%2FUDP&port_set_1=1%3A65535&check_service_H_2=No&NetService_SEL_2=UserDefined&ProtocolSEL_2=TCP&port_set_2=&check_service_H_3=No&NetService_SEL_3=UserDefined&ProtocolSEL_3=TCP&port_set_3=&check_service_H_4=No&NetService_SEL_4=UserDefined&ProtocolSEL_4=TCP&port_set_4=&check_service_H_5=No&NetService_SEL_5=UserDefined&ProtocolSEL_5=TCP&port_set_5=&check_service_H_6=No&NetService_SEL_6=UserDefined&ProtocolSEL_6=TCP&port_set_6=&check_service_H_7=No&NetService_SEL_7=UserDefined&ProtocolSEL_7=TCP&port_set_7=&check_service_H_8=No&NetService_SEL_8=UserDefined&ProtocolSEL_8=TCP&port_set_8=&check_service_H_9=No&NetService_SEL_9=UserDefined&ProtocolSEL_9=TCP&port_set_9=&check_service_H_10=No&NetService_SEL_10=UserDefined&ProtocolSEL_10=TCP&port_set_10=&check_service_H_11=No&NetService_SEL_11=UserDefined&ProtocolSEL_11=TCP&port_set_11=&check_service_H_12=No&NetService_SEL_12=UserDefined&ProtocolSEL_12=TCP&port_set_12=&SerRule1=show&SerRule2=hide&SerRule3=hide&SerRule4=hide&SerRule5=hide&SerRule6=hide&SerRule7=hide&SerRule8=hide&SerRule9=hide&SerRule10=hide&SerRule11=hide&SerRule12=hide";
            }
            sendPost(routerUrl + PARENTAL_CONTROL, requestBody);

            // The save request follows the rule post; neither response is checked.
            sendPost(routerUrl + PARENTAL_CONTROL, "sessionKey=&RuleIndex_active=Yes&PtCtrl_Save=1");
        } catch (Exception e) {
            //We consider that the block was okay
        }
        //We consider that the block was okay
        return true;

    }

    /**
     * Finds the rule index for the MAC in the rule list, deletes that rule and posts the same save
     * request as blockDeviceByMac. The MAC is handed to the parser as given, not URL-encoded.
     */
    @Override
    public boolean unblockDeviceByMac(String macAddress) throws LoginExpiredException {

        try {
            Response blockedMacs = sendGet(routerUrl + BLOCKED_DEVICES_LIST);
            int index = MitraStarVdslNewWebParser.getParentalControlIndexForMac(macAddress, blockedMacs.body());
            // Depends on the list read above for its index; if the lookup throws, no delete
            // request is sent.
            sendPost(routerUrl + PARENTAL_CONTROL, "sessionKey=&delFlag=1&delnum=" + index);
            sendPost(routerUrl + PARENTAL_CONTROL, "sessionKey=&RuleIndex_active=Yes&PtCtrl_Save=1");
        } catch (Exception e) {
            //We consider that the unblock was okay
        }
        //We consider that the unblock was okay
        return true;
    }

    /**
     * Fetches the status page, records the model when one of the two wifi-plus strings appears,
     * and returns the parsed version. Unlike hasWifiPlus it leaves model unchanged when neither
     * string is found.
     */
    @Override
    public String getFirmwareVersion() throws LoginExpiredException {

        String version = null;

        try {
            Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
            String html = response.body();

            if (html.contains(MODEL_NAME_WITH_WIFI_PLUS)) {
                model = MODEL_NAME_WITH_WIFI_PLUS;
            } else if (html.contains(MODEL_NAME_E1C)) {
                model = MODEL_NAME_E1C;
            }

            // Peru routers with MODEL_NAME_WITH_WIFI_PLUS try the older version format first and
            // fall back to the newer parser when it returns null; every other case uses the newer
            // parser directly.
            if (Flavor.isPeru() && model.equals(MODEL_NAME_WITH_WIFI_PLUS)) {
                version = MitraStarVdslNewWebParser.mapFirmwareVersion(html);

                if (null == version) {
                    version = MitraStarVdslNewWebParser.mapFirmwareVersionNewFirmware(html);
                }
            } else {
                version = MitraStarVdslNewWebParser.mapFirmwareVersionNewFirmware(html);
            }

        } catch (Exception e) {
            // Errors are printed rather than thrown, so callers receive null instead of
            // LoginExpiredException.
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Posts the reboot form and blocks for 15 seconds; failures, including an interrupt during the
     * wait, are logged and not thrown.
     */
    @Override
    @LoginRequired
    public void restartRouter() throws LoginExpiredException {
        try {
            sendPost(routerUrl + REBOOT_ROUTER, "restoreFlag=1&RestartBtn=RESTART");

            // Wait at least 15 secs
            Thread.sleep(15000);
        } catch (Exception e) {
            Log.e("VDSMitra", "Error", e);
        }
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        try {
            Response blockedMacs = sendGet(routerUrl + BLOCKED_DEVICES_LIST);
            // Each call reads the rule list anew and returns the MACs the parser finds in it.
            return MitraStarVdslNewWebParser.mapBlockedDevices(blockedMacs.body());
        } catch (Exception e) {
            Log.e("VDSLMItra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        try {
            Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
            // Voice provisioning is parsed from the same status page as the telephone state, with
            // a separate parser method.
            return MitraStarVdslNewWebParser.mapVoiceProvisionedFromStatus(response.body());
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Posts the full main form with the new channel and the SSID and password from uxIntegration;
     * the channel value is inserted as given, with no range check, and the response is not read.
     */
    @Override
    public void changeWifiChannel(int channel) throws LoginExpiredException, ConnectionAbortException {
        try {
            String requestBody;

            // Peru sends a name-sorted body with WPSIsConfigured=0; Chile matches the default
            // layout but with WPSIsConfigured=0; Colombia matches the default layout but with
            // AuthMode=WPA2PSK.
            if (Flavor.isPeru()) {
                requestBody =
                        "APOn=1" +
                                "&AuthMode=WPAPSKWPA2PSK" +
                                "&AutoWepKey=0" +
                                "&Channel=" + channel +
                                "&CurSecurityMode=3" +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&Group_Key_Update_Timer=1800" +
                                "&HideSSID=0" +
                                "&HtExtcha=1" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") +
                                "&saveflag=1" +
                                "&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&WEP_Key1=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WPSConfStatus=2" +
                                "&WPSIsConfigured=0";

                sendPost(routerUrl + WIFI_STUFF_URL, requestBody);
            } else if (Flavor.isChile()) {
                requestBody =
                        "saveflag=1" +
                                "&APOn=1" +
                                "&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPAPSKWPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&Channel=" + channel +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&HtExtcha=1" +
                                "&WPSIsConfigured=0" +
                                "&WPSConfStatus=2" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";

                sendPost(routerUrl + WIFI_STUFF_URL, requestBody);
            } else if (Flavor.isColombia()) {
                requestBody =
                        "saveflag=1" +
                                "&APOn=1" +
                                "&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&Channel=" + channel +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&HtExtcha=1" +
                                "&WPSIsConfigured=1" +
                                "&WPSConfStatus=2" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";

                sendPost(routerUrl + WIFI_STUFF_URL, requestBody);
            } else {

                requestBody =
                        "saveflag=1" +
                                "&APOn=1" +
                                "&SSID=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") +
                                "&SSID_INDEX=0" +
                                "&HideSSID=0" +
                                "&WEP_Key1=" +
                                "&AuthMode=WPAPSKWPA2PSK" +
                                "&PreSharedKey=" + URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8") +
                                "&DefWEPKey=1" +
                                "&EncrypTypeMode=AES" +
                                "&Channel=" + channel +
                                "&CurSecurityMode=3" +
                                "&AutoWepKey=0" +
                                "&HtExtcha=1" +
                                "&WPSIsConfigured=1" +
                                "&WPSConfStatus=2" +
                                "&WLANCfgRadiusServerAddr=0.0.0.0" +
                                "&WLANCfgRadiusServerPort=1812" +
                                "&WLANCfgRadiusServerKey=" +
                                "&WLANCfgAuthenTimeout=1800" +
                                "&IsolateTrafficInSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDFlag=0" +
                                "&IsolateTrafficBetweenSSIDAndLanFlag=0" +
                                "&Group_Key_Update_Timer=1800";

                sendPost(routerUrl + WIFI_STUFF_URL, requestBody);
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.d(LOG_TAG, "changeWifiChannel", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            // Unlike the other methods in this class, this one logs under LOG_TAG; the mapping to
            // LoginExpiredException is the same.
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public String getModel() {
        // Before any detection model is empty, so only the prefix followed by a space is returned.
        return "VDSL Mitrastar " + model;
    }

    /**
     * Detects the model once from the status page and caches it in model; only
     * MODEL_NAME_WITH_WIFI_PLUS yields true, so MODEL_NAME_E1C routers report false here.
     */
    @Override
    @NoLoginRequired
    public boolean hasWifiPlus() {

        // A model already set by getFirmwareVersion also skips the fetch; if the GET fails, model
        // stays empty and the next call tries again.
        if (TextUtils.isEmpty(model)) {
            try {
                Response response = sendGet(routerUrl + DEVICE_INFO_SUMMARY);
                String html = response.body();

                if (html.contains(MODEL_NAME_WITH_WIFI_PLUS)) {
                    model = MODEL_NAME_WITH_WIFI_PLUS;
                } else if (html.contains(MODEL_NAME_E1C)) {
                    model = MODEL_NAME_E1C;
                } else {
                    // Caching this fallback stops repeated fetches for routers that show neither
                    // string.
                    model = MODEL_NAME_WITHOUT_WIFI_PLUS;
                }
            } catch (Exception e) {
                Log.e("MODELCHECK", "Error checking model", e);
            }
        }
        return MODEL_NAME_WITH_WIFI_PLUS.equals(model);
    }

    //HPNA
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        // Logs in first; login's exceptions sit outside the try and reach the caller unchanged.
        // The 5G edit page for EditSSIDIdx=1 is then read, and a checked WlEnable box makes the
        // method return true after storing that network's BSSID.
        login();
        try {
            Response response = sendGet(routerUrl + "cgi-bin/wlan5_moreap_edit.cgi?EditSSIDIdx=1");
            String html = response.body();
            if (html.contains("<input type=\"checkbox\" name=\"WlEnable\" checked")) {
                //IS HPNA!!
                Log.d("IsItCLI", "YES!!");
                // Upper-cased and kept in a static field shared by every instance; if the parser
                // returns null, toUpperCase throws and the method fails with LoginFailedException.
                second5gBssid = HguWebParser.mapHpnaBrasilSecond5gBssid(html).toUpperCase();
                Log.d("MitrastarSecond5GBSSID", second5gBssid);
                return true;
            }
            // An unchecked box leaves second5gBssid holding any value stored earlier.
            return false;
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Null until checkIsCliFw finds the checked box; no other method in this class writes it.
     */
    public static String second5gBssid;
    public String getSecond5gBssid() {
        return second5gBssid;
    }

    @Override
    public String getBrasilWanMac() {
        // Returns null without a request.
        return null;
    }

    /**
     * Marks a device online and sets its connection type from the first list that contains its
     * MAC, checked in the order wifi-plus stations, Wi-Fi stations, ARP entries, so a MAC in both
     * wireless lists is classed as WIFI_PLUS. RSSI is copied only on the two wireless matches.
     */
    public void setConnectionType(MapDevice device, List<WirelessStation> wifiStations, List<WirelessStation> wifiPlusStations, List<ArpEntry> arpEntries) {
        // Compared with equals, so MAC case and format must match the list entries exactly; a null
        // device MAC makes the comparison throw as soon as a list has an entry.
        String mac = device.getMac();
        for (WirelessStation wPlusStation : wifiPlusStations) {
            if (mac.equals(wPlusStation.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI_PLUS);
                device.setRssi(wPlusStation.getRssi());
                return;
            }
        }

        for (WirelessStation wStation : wifiStations) {
            if (mac.equals(wStation.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI);
                device.setRssi(wStation.getRssi());
                return;
            }
        }

        for (ArpEntry arpEntry : arpEntries) {
            if (mac.equals(arpEntry.getHwAddress())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }

        // With no match the type becomes UNKNOWN, but the online flag keeps whatever value it had,
        // unlike in the three match branches.
        device.setConnectionType(ConnectionType.UNKNOWN);
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        // Returns null without contacting the router.
        return null;
    }
}
