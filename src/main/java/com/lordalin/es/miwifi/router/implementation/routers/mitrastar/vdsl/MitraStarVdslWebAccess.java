/*
 * Drives the web pages of a MitraStar VDSL router over HTTP. It logs in with a per-country user
 * and a hashed credential, then reads status, Wi-Fi and device pages and posts form bodies to
 * change them. login() must run first, because it sets the Cookie request header and the router
 * session that later GETs and POSTs use. Pages are parsed by MitraStarVdslWebParser and
 * HguWebParser, and each write carries a key from getGlobalKey() or getSecondKey() that is fetched
 * again for every request. The model string is cached per instance, while the login user and the
 * stored Brasil info page are static and shared by all instances.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.jsoup.Jsoup;

public class MitraStarVdslWebAccess extends AbstractRouterWebAccess {
    /**
     * Used three ways: as the cookie source for Brasil and Argentina, as the page holding the sid
     * and lock markers, and as the page re-read after a failed login to tell a lockout from a
     * wrong password.
     */
    private static String LOGIN_SID_URL = "cgi-bin/login.html";
    private static String LOGIN_URL = "cgi-bin/index.asp";
    private static String NETWORK_MAP = "cgi-bin/connection_icon_list.cgi";
    private static String NETWORK_MAP_5G_DEVICES = "cgi-bin/pages/network/wireless5G/StaionInfo_list.cgi";
    private static String DHCP_INFO_URL;
    private static String PARENTAL_CONTROL = "cgi-bin/pages/security/parentalcontrol/ParentalControl.html";
    private static String BLOCKED_DEVICES = "cgi-bin/pages/security/parentalcontrol/pcplist.cgi";

    private static String WIFI_STUFF_URL = "cgi-bin/pages/network/wireless/general.html";
    private static String WIFI_5G_STUFF_URL = "cgi-bin/pages/network/wireless5G/general.html";
    private static String WIFI_GUEST_URL = "cgi-bin/pages/network/wireless/wlan_moreap_edit.html?EditSSIDIdx=1";
    private static String CHANGE_LANGUAGE_URL = "cgi-bin/main.html?FirstPage_Language=English&Languagechange=1&connectionstatus_flag=0&viewmodechange=0";
    private static String REBOOT_ROUTER = "cgi-bin/pages/maintenance/reboot/reboot.html";
    private static String REFRESH_5G_DEVICES = "cgi-bin/pages/network/wireless5G/StaionInfo.html?ConfigState=UpdateStationInfo";
    private static String WIFI_GUEST_CHANGE_URL = "cgi-bin/pages/network/wireless/moreAP.html";
    private static String DEVICE_INFO_SUMMARY = "cgi-bin/statusview.cgi";
    private static final String LOGOUT_URL = "cgi-bin/Logout.asp?access=0&LoginPassword=&sid=null";
    /**
     * Only a status page containing this model name makes hasWifiPlus() true and allows the 5 GHz
     * settings page to be read.
     */
    private static final String MODEL_NAME_WITH_WIFI_PLUS = "DSL-2401HNA-T1CC";
    private static final String MODEL_NAME_WITHOUT_WIFI_PLUS = "DSL-2401HN-T1C";
    private static final String SOPHIA_DIAGNOSTIC_URL = "cgi-bin/html_sophia/gvt_info.html";


    /**
     * Static, so every instance shares it. login() stores the Brasil info page here, and
     * getHguBrasilInfo reads it both after a good login and after a wrong password. For other
     * flavors it keeps whatever an earlier Brasil login stored, or null.
     */
    private static String sResponse;
    /**
     * Static and set only by the url/password constructor. An instance built with the address/port
     * constructor uses whatever an earlier instance stored, or null if none ran.
     */
    protected static String loginUser;
    /**
     * Empty until hasWifiPlus() or getFirmwareVersion() sets it to "MitraStar " plus a model name.
     * Empty means not yet known, so hasWifiPlus() fetches the status page again.
     */
    private String model = "";


    /**
     * The login user comes from the build flavor: support for BRASIL, user for CHILE, and admin
     * for PERU, ARGENTINA and any other flavor.
     */
    public MitraStarVdslWebAccess(String url, String password, RouterIntegration uxIntegration) {
        super(url, password, uxIntegration);
        switch (Flavor.currentFlavor()){
            case BRASIL:
                loginUser = "support";
                break;
            case CHILE:
                loginUser = "user";
                break;
            case PERU:
            case ARGENTINA:
            default:
                loginUser = "admin";
                break;
        }
    }

    public MitraStarVdslWebAccess(String ipAddress, String loginPassword, int port, boolean https, RouterIntegration uxIntegration) {
        super(ipAddress, loginPassword, port, https, uxIntegration);
    }

    protected String getLogTag() {
        return LOG_TAG;
    }

    /**
     * The steps run in a fixed order: take the cookie, rewrite the Peru password, hash, post to
     * the flavor's form, check the reply code, then refresh Brasil info and request the language
     * page. TooManyFailsException and LoginFailedPasswordErrorException reach the caller
     * unchanged. Any other error is wrapped in LoginFailedException.
     */
    @Override
    public void login() throws LoginFailedException, TooManyFailsException, LoginFailedPasswordErrorException {
        try {
            Response loginResponse;
            if (Flavor.isBrasil()){
                // Brasil reads this page before posting credentials and keeps its body in the
                // static sResponse, so it can be mapped whether the login then succeeds or fails.
                sResponse  = sendGet(routerUrl + "cgi-bin/html_sophia/about-power-box2.html").body();
            }
            // Clearing first drops any Cookie header from an earlier session, so the cookie
            // request below is sent without it.
            requestHeader.clear();
            String sidString;
            // Brasil and Argentina take the cookie from the login page; the other flavors take it
            // from the router root.
            if (Flavor.isBrasil() || Flavor.isArgentina()){
                // get cookie
                sidString = sendGet(routerUrl + LOGIN_SID_URL).header("Set-Cookie");
            }else{
                sidString = sendGet(routerUrl).header("Set-Cookie");
            }

            if (sidString != null) {
                // Keeps only the text before the first ";" of Set-Cookie, which is the name=value
                // pair without attributes such as Path. A header with no ";" makes substring
                // throw; the generic catch in login() then throws LoginFailedException.
                requestHeader.put("Cookie", sidString.substring(0, sidString.indexOf(";")));
            }

            if (Flavor.isPeru()){
                // Only a 12-character password without a leading '#' is rewritten. The result
                // starts with '#', so a second login() on the same instance leaves it alone.
                // Example: ABCDEFGHIJKL becomes #CDABGH@EFKLIJ*, built from the pairs 2-3, 0-1 and
                // 6-7, then '@', the pairs 4-5, 10-11 and 8-9, then '*'.
                if (!loginPassword.startsWith("#") && loginPassword.length() == 12){
                    loginPassword = "#"+
                            loginPassword.substring(2, 4) +
                            loginPassword.substring(0, 2) +
                            loginPassword.substring(6, 8) + "@"+
                            loginPassword.substring(4, 6) +
                            loginPassword.substring(10, 12) +
                            loginPassword.substring(8, 10) + "*";
                }
            }

            // The hash is taken over the possibly rewritten password. For CHILE and BRASIL the
            // value built from it may be replaced below by the sid-based form.
            String md5HashedPassword = Cipher.md5Hash(loginPassword);

            // The credential is Base64 of user, a colon and the MD5 hex. For user admin and hash
            // h, that is Base64 of "admin:h".
            String encodedPassword = Base64Util.encode(loginUser + ":" + md5HashedPassword);
            // Drops the final character of the encoded text. The sid-based value below is trimmed
            // the same way, so either form reaches the router in the same shape.
            encodedPassword = encodedPassword.substring(0, encodedPassword.length() - 1);

            switch (Flavor.currentFlavor()){
                case CHILE:
                case BRASIL:
                    // CHILE LOGIN
                    // CHILE and BRASIL: when the login page carries a sid, the hash is taken over
                    // "sid:password" rather than the bare password, and it replaces
                    // encodedPassword computed above. When there is no sid, the plain hash stays.
                    // This call also throws TooManyFailsException on a lockout page, before any
                    // credentials are posted.
                    String sid = getSidForChileFwIfExistsAndCheckRouterLockStatus();
                    if (sid != null) {
                        String md5SidAndPassword = Cipher.md5Hash(sid + ":" + loginPassword);
                        String encodedMd5SidAndPassword = Base64Util.encode(loginUser + ":" + md5SidAndPassword);
                        encodedPassword = encodedMd5SidAndPassword
                                .substring(0, encodedMd5SidAndPassword.length() - 1);
                    }

                    // The credential travels in the query string after '?'. The form body holds
                    // only fixed field values, which in this branch include the Spanish login
                    // button label.
                    loginResponse = sendPost(routerUrl + LOGIN_URL + "?" + encodedPassword,
                            "Loginuser=user&LoginPassword=&Prestige_Login=inicio+de+sesi%C3%B3n+%28entrar%29&" +
                                    "last_username0=Support&last_username1=user&status0=1&status1=1");
                    break;
                case PERU:
                case ARGENTINA:
                    // Peru and Argentina post the same trimmed credential, with the admin form
                    // fields as the body.
                    loginResponse = sendPost(routerUrl + LOGIN_URL + "?" + encodedPassword,
                            "Loginuser=admin&LoginPassword=&Prestige_Login=Login&last_username0=admin&last_username1=N%2FA&status0=1&status1=N%2FA");
                    break;
                default:
                    // Only CHILE, BRASIL, PERU and ARGENTINA have a login form. Any other flavor
                    // throws here, and the catch-all below turns it into LoginFailedException.
                    throw new RuntimeException("Flavour not defined");
            }


            // A 200 reply counts as success without reading its body. Any other code leads to the
            // lockout-or-wrong-password check below.
            if (loginResponse.code() == 200) {

            } else {
                // A fresh read of the login page decides the cause. A page containing the marker
                // var Time2 = 300 is reported as a lockout; any other page is reported as a wrong
                // password.
                String responseFromLoginSid = sendGet(routerUrl + LOGIN_SID_URL).body();
                if (responseFromLoginSid.contains("var Time2 = 300")) {
                    Log.w("Login", "Router is blocked");
                    throw new TooManyFailsException();
                }

                Log.w("Login", "login failed with " + loginResponse.code());
                throw new LoginFailedPasswordErrorException();
            }

            // Only a successful Brasil login maps the stored page with updateStatus true.
            if (Flavor.isBrasil()){
                getHguBrasilInfo(sResponse, true);
            }
            // Requests the main page with English language parameters after login, before the
            // caller reads any other page. Its reply is not checked.
            sendGet(routerUrl + CHANGE_LANGUAGE_URL);
        } catch (TooManyFailsException e) {
            Log.e(getLogTag(), "Router locked", e);
            throw e;
        } catch (LoginFailedPasswordErrorException e) {
            // After a wrong password the stored page is still mapped, with updateStatus false. Any
            // error from that is printed and dropped, so the caller still receives
            // LoginFailedPasswordErrorException.
            try {
                getHguBrasilInfo(sResponse, false);
            } catch (Exception hguException){
                hguException.printStackTrace();
            }
            Log.e(getLogTag(), "Wrong password", e);
            throw e;
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception login", e);
            throw new LoginFailedException(e);
        }

    }

    /**
     * Errors are only logged, so logout() does not throw even when the session is already gone.
     */
    @Override
    public void logout() {
        try {
            sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception logout", e);
        }
    }

    /**
     * Reads the login page once. A page containing LockTimerProcess throws TooManyFailsException
     * at once. A page containing var sid = " returns the sid parsed by MitraStarVdslWebParser. Any
     * other page is passed to HguWebParser with flags false and true, and null is returned, so
     * login() keeps the plain password hash.
     */
    public String getSidForChileFwIfExistsAndCheckRouterLockStatus() throws Exception {
        String responseFromLoginSid = sendGet(routerUrl + LOGIN_SID_URL).body();
        String sid = null;
        if (responseFromLoginSid.contains("LockTimerProcess")) {
            throw new TooManyFailsException();
        }

        if (responseFromLoginSid.contains("var sid = \"")) {
            sid = MitraStarVdslWebParser.mapSidFromLogin(responseFromLoginSid);
        } else {
            HguWebParser.mapHguInfoForFabric(responseFromLoginSid, false, true, uxIntegration);
        }
        return sid;
    }


    /**
     * Reads the session key page and returns the value attribute of its input elements. With
     * jsoup, that is the value of the first input that has one, or an empty string when none does.
     * Any failure surfaces as LoginExpiredException, and callers that fetch the key before their
     * own try block pass it up unwrapped.
     */
    public String getGlobalKey() throws LoginExpiredException {
        try {
            String keyPageHtml = sendGet(routerUrl + "/cgi-bin/sessionkey.cgi").body();
            return Jsoup.parse(keyPageHtml).body().getElementsByTag("input").attr("value");
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception getting global key", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Called only by the guest Wi-Fi posts and blockDeviceByMac(), which send the result as
     * secondKey. MitraStarVdslWebParser extracts it from the page, and the key and its length are
     * logged at debug level.
     */
    private String getSecondKey() throws LoginExpiredException{
        try {
            String secondKeyHtml = sendGet(routerUrl + "cgi-bin/secondkey.cgi").body();
            String secondKey = MitraStarVdslWebParser.mapSecondKey(secondKeyHtml);
            Log.d("VdslMitra", "SecondKey: " + secondKey + ", Length: " + secondKey.length());
            return secondKey;
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception getting second key", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Builds the device list from the network map, then marks 5 GHz clients. The refresh GET must
     * come before the 5G station list is read; its reply is ignored. A device becomes WIFI_PLUS
     * only when its MAC string exactly equals an entry in the 5G set, so "AA:BB:CC:DD:EE:FF"
     * matches only that identical text. Any failure discards the partial list and throws
     * LoginExpiredException.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        List<MapDevice> networkDevices = new ArrayList<>();
        try {
            String networkMapResponse = sendGet(routerUrl + NETWORK_MAP).body();
            List<MapDevice> devices = MitraStarVdslWebParser.mapNetworkMap(networkMapResponse);

            networkDevices.addAll(devices);

            sendGet(routerUrl + REFRESH_5G_DEVICES);
            String network5gResponse = sendGet(routerUrl + NETWORK_MAP_5G_DEVICES).body();
            Set<String> devices5g = MitraStarVdslWebParser.map5gDevices(network5gResponse);


            for (MapDevice mapDevice : networkDevices) {
                if (devices5g.contains(mapDevice.getMac())) {
                    mapDevice.setConnectionType(ConnectionType.WIFI_PLUS);
                }
            }

        } catch (Exception e) {
            Log.e(getLogTag(), "Exception getting Devices", e);
            throw new LoginExpiredException(e);
        }

        return networkDevices;
    }


    /**
     * Throws UnsupportedOperationException on every call, as does the 5G variant below.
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
     * Builds both bands from the 2.4 GHz settings page, the guest page, and, when hasWifiPlus() is
     * true, the 5 GHz page. A null SSID is treated as an expired session. The guest request leaves
     * out SSID_INDEX only for Brasil with firmware b18 or b21; every other case appends
     * &SSID_INDEX=0. Each getFirmwareVersion() call here fetches the status page again and may set
     * model.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi wifiSettings = new BothBaseWifi();


        try {
            String wifiResponse = sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0").body();

            BaseWifi baseWifi = MitraStarVdslWebParser.mapWifiInfo(wifiResponse);

            if (baseWifi.getWifiSsid() == null) {
                throw new LoginExpiredException(("baseWifi.getWifiSsid() == null"));
            }

            if ((Flavor.isColombia() || Flavor.isPeru() && (getFirmwareVersion().equals("PE_114WQF0b9")))) {
                stringResponse = sendGet(routerUrl + WIFI_GUEST_URL + "&SSID_INDEX=0").body();
            } else if (Flavor.isBrasil() && ("BR_SV_1.11(WVK.0)b18".equals(getFirmwareVersion())
                                        || "BR_SV_1.11(WVK.0)b21".equals(getFirmwareVersion()))){
                stringResponse = sendGet(routerUrl + WIFI_GUEST_URL).body();
            } else {
                stringResponse = sendGet(routerUrl + WIFI_GUEST_URL + "&SSID_INDEX=0").body();
            }
            // Guest fields are written into the same baseWifi object, taken from the body stored
            // in stringResponse.
            MitraStarVdslWebParser.fillGuestInfo(baseWifi, stringResponse);

            wifiSettings.setBaseWifi(baseWifi);

            BaseWifi baseWifi5g = new BaseWifi();
            // hasWifiPlus() may fetch the status page first if model is still empty.
            if (hasWifiPlus()) {
                String wifi5gResponse = sendGet(routerUrl + WIFI_5G_STUFF_URL + "?SSID_INDEX=0").body();
                baseWifi5g = MitraStarVdslWebParser.mapWifiPlusInfo(wifi5gResponse);

            } else {
                // must generate fake wifi
                baseWifi5g.setBssid("FF:FF:FF:FF:FF:FF");
                baseWifi5g.setWifiSsid("**SSID**");
                baseWifi5g.setWifiPassword("PASSWORD");
            }

            // These fixed guest 5G strings are set in both branches, replacing whatever
            // mapWifiPlusInfo returned for those fields.
            baseWifi5g.setWifiGuestPassword("PASSWORD-GUEST5G");
            baseWifi5g.setWifiGuestSsid("SSID-GUEST5G");
            wifiSettings.setBaseWifi5G(baseWifi5g);


        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }

        return wifiSettings;
    }

    /**
     * Posts the full guest network form with a fresh secondKey and CurSSIDIdx=1. APOn carries the
     * flag as 1 or 0, and the password comes from uxIntegration. The body is a hand-built form
     * string, so user values go through URLEncoder and fixed fields are sent as literals. A
     * non-200 reply throws LoginExpiredException inside the try, and the generic catch then wraps
     * it in a second LoginExpiredException.
     */
    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String guestNetwork) throws LoginExpiredException, ConnectionAbortException {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("secondKey=").append(getSecondKey()).append("&");
            sb.append("IsDelSSID=0").append("&");
            sb.append("saveflag=1").append("&");
            sb.append("APOn=").append(enabled ? 1 : 0).append("&");
            // URLEncoder turns spaces into '+' and symbols into %XX, so "Casa Invitados" is sent
            // as Casa+Invitados.
            sb.append("SSID=").append(URLEncoder.encode(guestNetwork, "UTF-8")).append("&");
            sb.append("HideSSID=0").append("&");
            sb.append("WEP_Key1=").append("&");
            sb.append("AuthMode=WPA2PSK").append("&");
            sb.append("PreSharedKey=").append(URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8")).append("&");
            sb.append("DefWEPKey=1").append("&");
            sb.append("EncrypTypeMode=TKIP").append("&");
            sb.append("CurSecurityMode=3").append("&");
            sb.append("AutoWepKey=0").append("&");
            sb.append("CurSSIDIdx=1").append("&");
            sb.append("BssidNum=4").append("&");
            sb.append("WPA2_Pre_Authentication=0").append("&");
            sb.append("WLANCfgRadiusServerAddr=0.0.0.0").append("&");
            sb.append("WLANCfgRadiusServerPort=1812").append("&");
            sb.append("WLANCfgRadiusServerKey=").append("&");
            sb.append("WLANCfgAuthenTimeout=1800").append("&");
            sb.append("IsolateTrafficInSSIDFlag=0").append("&");
            sb.append("IsolateTrafficBetweenSSIDFlag=0").append("&");
            sb.append("IsolateTrafficBetweenSSIDAndLanFlag=0").append("&");
            sb.append("Group_Key_Update_Timer=1800");

            Response guestWifiPostResponse = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, sb.toString());
            if (guestWifiPostResponse.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + guestWifiPostResponse.code());
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w(getLogTag(), "setNormalWifiGuestEnabled fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Posts the same form as setNormalWifiGuestEnabled() with APOn fixed at 1, so renaming also
     * switches the guest network on. The password sent is the one uxIntegration currently reports.
     */
    @Override
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("secondKey=").append(getSecondKey()).append("&");
            sb.append("IsDelSSID=0").append("&");
            sb.append("saveflag=1").append("&");
            sb.append("APOn=1").append("&");
            sb.append("SSID=").append(URLEncoder.encode(ssid, "UTF-8")).append("&");
            sb.append("HideSSID=0").append("&");
            sb.append("WEP_Key1=").append("&");
            sb.append("AuthMode=WPA2PSK").append("&");
            sb.append("PreSharedKey=").append(URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8")).append("&");
            sb.append("DefWEPKey=1").append("&");
            sb.append("EncrypTypeMode=TKIP").append("&");
            sb.append("CurSecurityMode=3").append("&");
            sb.append("AutoWepKey=0").append("&");
            sb.append("CurSSIDIdx=1").append("&");
            sb.append("BssidNum=4").append("&");
            sb.append("WPA2_Pre_Authentication=0").append("&");
            sb.append("WLANCfgRadiusServerAddr=0.0.0.0").append("&");
            sb.append("WLANCfgRadiusServerPort=1812").append("&");
            sb.append("WLANCfgRadiusServerKey=").append("&");
            sb.append("WLANCfgAuthenTimeout=1800").append("&");
            sb.append("IsolateTrafficInSSIDFlag=0").append("&");
            sb.append("IsolateTrafficBetweenSSIDFlag=0").append("&");
            sb.append("IsolateTrafficBetweenSSIDAndLanFlag=0").append("&");
            sb.append("Group_Key_Update_Timer=1800");

            Response guestWifiPostResponse = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, sb.toString());
            if (guestWifiPostResponse.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + guestWifiPostResponse.code());
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w(getLogTag(), "setNormalWifiGuestSsid fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Posts the same form with the new password, which also requires an SSID taken from
     * uxIntegration. When the stored guest SSID is the text N/A, the name is the normal SSID plus
     * the guest acronym, so "Home" with acronym "X" gives "HomeX". After a 200 reply the call
     * waits two seconds before returning.
     */
    @Override
    public void setNormalWifiGuestPassword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            String ssid = uxIntegration.getNormalWifiGuestSsid();
            if ("N/A".equals(ssid)) {
                ssid = uxIntegration.getNormalWifiSsid() + uxIntegration.getGuestAcronym();
            }

            StringBuilder sb = new StringBuilder();
            sb.append("secondKey=").append(getSecondKey()).append("&");
            sb.append("IsDelSSID=0").append("&");
            sb.append("saveflag=1").append("&");
            sb.append("APOn=1").append("&");
            sb.append("SSID=").append(URLEncoder.encode(ssid, "UTF-8")).append("&");
            sb.append("HideSSID=0").append("&");
            sb.append("WEP_Key1=").append("&");
            sb.append("AuthMode=WPA2PSK").append("&");
            sb.append("PreSharedKey=").append(URLEncoder.encode(password, "UTF-8")).append("&");
            sb.append("DefWEPKey=1").append("&");
            sb.append("EncrypTypeMode=TKIP").append("&");
            sb.append("CurSecurityMode=3").append("&");
            sb.append("AutoWepKey=0").append("&");
            sb.append("CurSSIDIdx=1").append("&");
            sb.append("BssidNum=4").append("&");
            sb.append("WPA2_Pre_Authentication=0").append("&");
            sb.append("WLANCfgRadiusServerAddr=0.0.0.0").append("&");
            sb.append("WLANCfgRadiusServerPort=1812").append("&");
            sb.append("WLANCfgRadiusServerKey=").append("&");
            sb.append("WLANCfgAuthenTimeout=1800").append("&");
            sb.append("IsolateTrafficInSSIDFlag=0").append("&");
            sb.append("IsolateTrafficBetweenSSIDFlag=0").append("&");
            sb.append("IsolateTrafficBetweenSSIDAndLanFlag=0").append("&");
            sb.append("Group_Key_Update_Timer=1800");

            Response guestWifiPostResponse = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, sb.toString());
            if (guestWifiPostResponse.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + guestWifiPostResponse.code());
            }

            Thread.sleep(2000);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w(getLogTag(), "setNormalWifiGuestPassword fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * getGlobalKey() runs before the try, so its LoginExpiredException reaches the caller
     * directly. A GET of the settings page precedes the POST to that page. The POST carries only
     * the changed field plus flags, not a full form.
     */
    @Override
    public void setNormalWifiPassword(String password) throws LoginExpiredException, ConnectionAbortException {
        Map<String, String> requestPayload = new HashMap<>();
        requestPayload.put("sessionKey", getGlobalKey());
        requestPayload.put("saveflag", "1");
        requestPayload.put("APOn", "1");
        requestPayload.put("PreSharedKey", password);
        requestPayload.put("EncryptTypeMode", "AES");
        requestPayload.put("CurSecurityMode", "3");

        try {
            sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0");

            sendPost(routerUrl + WIFI_STUFF_URL, requestPayload);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w(getLogTag(), "setNormalWifiPassword fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Follows the same steps as setNormalWifiPassword(), with SSID sent instead of PreSharedKey.
     */
    @Override
    public void setNormalWifiSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        Map<String, String> requestPayload = new HashMap<>();
        requestPayload.put("sessionKey", getGlobalKey());
        requestPayload.put("saveflag", "1");
        requestPayload.put("APOn", "1");
        requestPayload.put("SSID", ssid);
        requestPayload.put("EncryptTypeMode", "AES");
        requestPayload.put("CurSecurityMode", "3");
        try {

            sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0");
            sendPost(routerUrl + WIFI_STUFF_URL, requestPayload);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w(getLogTag(), "setNormalWifiSsid fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * All three 5G guest setters throw UnsupportedOperationException.
     * getBothBaseWifiConfiguration() fills the 5G guest fields with fixed strings.
     */
    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String guestNetwork) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String newSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String newPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * The key is fetched inside the try, so a failure there is wrapped again as
     * LoginExpiredException. No GET precedes the POST. The password is URL-encoded before it is
     * put into the map.
     */
    @Override
    public void set5GWifiPasword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            Map<String, String> requestPayload = new HashMap<>();
            requestPayload.put("sessionKey", getGlobalKey());
            requestPayload.put("saveflag", "1");
            requestPayload.put("WlEnbl", "1");
            requestPayload.put("WpaAuthMode", "psk2");
            requestPayload.put("BeaconType", "11i");
            requestPayload.put("EnblAutoGenerateKeyPassphrase", "0");
            requestPayload.put("PreSharedKey", URLEncoder.encode(password, "UTF-8"));
            requestPayload.put("WPSActiveFlag", "");
            requestPayload.put("WpaEncryMode", "AESEncryption");

            sendPost(routerUrl + WIFI_5G_STUFF_URL, requestPayload);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w(getLogTag(), "set5GWifiPasword fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Posts only the SSID with the enable and save flags, then waits two seconds before returning.
     */
    @Override
    public void set5GWifiSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            Map<String, String> requestPayload = new HashMap<>();
            requestPayload.put("sessionKey", getGlobalKey());
            requestPayload.put("saveflag", "1");
            requestPayload.put("WlEnbl", "1");
            requestPayload.put("SSID", URLEncoder.encode(ssid, "UTF-8"));

             sendPost(routerUrl + WIFI_5G_STUFF_URL, requestPayload);

            Thread.sleep(2000);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w(getLogTag(), "set5GWifiSsid fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Reads no router page; the answer comes from uxIntegration.
     */
    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        return uxIntegration.checkInternetStatus();
    }

    /**
     * Brasil always gets true from isTelephoneOnBrasil(). Other flavors parse the status summary,
     * and a failed read throws instead of returning false.
     */
    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        if (Flavor.isBrasil()){
            return isTelephoneOnBrasil();
        }
        boolean telephoneOn = false;
        try {
            String statusPageHtml = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();

            telephoneOn = MitraStarVdslWebParser.mapTelephoneOnFromStatus(statusPageHtml);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }

        return telephoneOn;
    }

    /**
     * The initial 0 is returned only if the parser itself gives 0, because any failure throws.
     */
    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        int channel = 0;

        try {
            String wifiResponse = sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0").body();
            channel = MitraStarVdslWebParser.mapChannelFromWifi(wifiResponse);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }

        return channel;
    }

    /**
     * Works like getNormalWifiChannel() but reads the 5 GHz page, and does not check hasWifiPlus()
     * first.
     */
    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        int channel = 0;

        try {
            String wifiResponse = sendGet(routerUrl + WIFI_5G_STUFF_URL + "?SSID_INDEX=0").body();
            channel = MitraStarVdslWebParser.mapChannelFromWifi5G(wifiResponse);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }

        return channel;
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        // BRASIL reads the diagnostic page instead of the status summary. Only the NOTCONNECTED
        // marker gives DISCONNECTED, a failed request throws, and anything else gives GREAT.
        if (Flavor.isBrasil()){
            return isFiberOnBrasil();
        }

        // Remains null only if the parser returns null; a failed read throws
        // LoginExpiredException.
        FiberStatus fiberStatus = null;
        try {
            String diagnosticPageHtml = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();

            fiberStatus = MitraStarVdslWebParser.mapFiberStatusFromDiagnostic(diagnosticPageHtml);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
        return fiberStatus;
    }

    private FiberStatus isFiberOnBrasil() throws LoginExpiredException {
        try {
            String diagnosticPageHtml = sendGet(routerUrl + SOPHIA_DIAGNOSTIC_URL).body();
            // Logs the whole diagnostic page at debug level before the check.
            Log.d(LOG_TAG, diagnosticPageHtml);
            // The match is on the exact span markup, so any difference in quoting or spacing on
            // the page gives GREAT.
            if (diagnosticPageHtml.contains("<span id='MLG_DSL_NOTCONNECTED'></span>")) {
                return FiberStatus.DISCONNECTED;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Fiber exception", e);
            // Crash reporting is wrapped in its own try so a reporting failure cannot replace the
            // LoginExpiredException below.
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore){}
            throw new LoginExpiredException(e);
        }

        return FiberStatus.GREAT;
    }

    /**
     * The array length comes from the parser; the empty array is only a starting value, because
     * any failure throws. Brasil routers whose getModel() text equals one of the two listed names
     * use the HPNA parser, and all others use the standard one.
     */
    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        boolean[] cableOn = new boolean[0];
        try {
            Response diagnosticPageHtml = sendGet(routerUrl + DEVICE_INFO_SUMMARY);

            if (Flavor.isBrasil() && (getModel().equals("MitraStar GPT-2731GN2A4P") || getModel().equals("MitraStar  GPT-2741GNAC-N2"))) {
                cableOn = MitraStarVdslWebParser.mapCableResultFromDiagnosticBrasilHPNA(diagnosticPageHtml.body());
            } else {
                cableOn = MitraStarVdslWebParser.mapCableResultFromDiagnostic(diagnosticPageHtml.body());
            }

        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }

        return cableOn;
    }

    /**
     * Adds one parental-control rule, then saves all rules, using two POSTs to the same page. The
     * number of existing rules becomes the new rule's CAEntry, so if getNumberOfBlocked returns 3
     * the rule is sent as CAEntry=3. The MAC is URL-encoded once and used both as userselect and
     * in the rule name, so AA:BB:CC:DD:EE:FF appears as MIWIFI_AA%3ABB%3ACC%3ADD%3AEE%3AFF. True
     * is the only value returned; any failure throws.
     */
    @Override
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            final String encodedMac = URLEncoder.encode(mac, "UTF-8");

            // get list of parental controls
            String blockedDeviceListResponse = sendGet(routerUrl + BLOCKED_DEVICES).body();

            int controlIndex = MitraStarVdslWebParser.getNumberOfBlocked(blockedDeviceListResponse);


            // The rule applies every day from 00:00 to 23:59, with one shown user-defined service
            // over TCP/UDP ports 1 to 65535, sent encoded as 1%3A65535. Services 2 to 12 are sent
            // unchecked and hidden.
            StringBuilder sb = new StringBuilder();
            sb.append("secondKey=").append(getSecondKey()).append("&");
            sb.append("applyflag=1").append("&");
            sb.append("userselect=").append(encodedMac).append("&");
            sb.append("PCPenableck=Enable").append("&");
            sb.append("FWRCfg_Everyday_H=Yes").append("&");
            sb.append("FWRCfg_Mon_H=No").append("&");
            sb.append("FWRCfg_Tue_H=No").append("&");
            sb.append("FWRCfg_Wed_H=No").append("&");
            sb.append("FWRCfg_Thu_H=No").append("&");
            sb.append("FWRCfg_Fri_H=No").append("&");
            sb.append("FWRCfg_Sat_H=No").append("&");
            sb.append("FWRCfg_Sun_H=No").append("&");
            sb.append("PtCtrl_URL_1=").append("&");
            sb.append("PtCtrl_URL_2=").append("&");
            sb.append("PtCtrl_URL_3=").append("&");
            sb.append("PtCtrl_URL_4=").append("&");
            sb.append("PtCtrl_URL_5=").append("&");
            sb.append("serviceAction=Block").append("&");
            sb.append("CAEntry=").append(controlIndex).append("&");
            sb.append("pcpname=").append("MIWIFI_").append(encodedMac).append("&");
            sb.append("UserCustom=").append("&");
            sb.append("FWRCfg_Start_hour=00").append("&");
            sb.append("FWRCfg_Start_minute=00").append("&");
            sb.append("FWRCfg_End_hour=23").append("&");
            sb.append("FWRCfg_End_minute=59").append("&");
            sb.append("check_service_H_1=Yes").append("&");
            sb.append("NetService_SEL_1=UserDefined").append("&");
            sb.append("ProtocolSEL_1=TCP%2FUDP").append("&");
            sb.append("port_set_1=1%3A65535").append("&");
            sb.append("check_service_H_2=No").append("&");
            sb.append("NetService_SEL_2=UserDefined").append("&");
            sb.append("ProtocolSEL_2=TCP").append("&");
            sb.append("port_set_2=").append("&");
            sb.append("check_service_H_3=No").append("&");
            sb.append("NetService_SEL_3=UserDefined").append("&");
            sb.append("ProtocolSEL_3=TCP").append("&");
            sb.append("port_set_3=").append("&");
            sb.append("check_service_H_4=No").append("&");
            sb.append("NetService_SEL_4=UserDefined").append("&");
            sb.append("ProtocolSEL_4=TCP").append("&");
            sb.append("port_set_4=").append("&");
            sb.append("check_service_H_5=No").append("&");
            sb.append("NetService_SEL_5=UserDefined").append("&");
            sb.append("ProtocolSEL_5=TCP").append("&");
            sb.append("port_set_5=").append("&");
            sb.append("check_service_H_6=No").append("&");
            sb.append("NetService_SEL_6=UserDefined").append("&");
            sb.append("ProtocolSEL_6=TCP").append("&");
            sb.append("port_set_6=").append("&");
            sb.append("check_service_H_7=No").append("&");
            sb.append("NetService_SEL_7=UserDefined").append("&");
            sb.append("ProtocolSEL_7=TCP").append("&");
            sb.append("port_set_7=").append("&");
            sb.append("check_service_H_8=No").append("&");
            sb.append("NetService_SEL_8=UserDefined").append("&");
            sb.append("ProtocolSEL_8=TCP").append("&");
            sb.append("port_set_8=").append("&");
            sb.append("check_service_H_9=No").append("&");
            sb.append("NetService_SEL_9=UserDefined").append("&");
            sb.append("ProtocolSEL_9=TCP").append("&");
            sb.append("port_set_9=").append("&");
            sb.append("check_service_H_10=No").append("&");
            sb.append("NetService_SEL_10=UserDefined").append("&");
            sb.append("ProtocolSEL_10=TCP").append("&");
            sb.append("port_set_10=").append("&");
            sb.append("check_service_H_11=No").append("&");
            sb.append("NetService_SEL_11=UserDefined").append("&");
            sb.append("ProtocolSEL_11=TCP").append("&");
            sb.append("port_set_11=").append("&");
            sb.append("check_service_H_12=No").append("&");
            sb.append("NetService_SEL_12=UserDefined").append("&");
            sb.append("ProtocolSEL_12=TCP").append("&");
            sb.append("port_set_12=").append("&");
            sb.append("SerRule1=show").append("&");
            sb.append("SerRule2=hide").append("&");
            sb.append("SerRule3=hide").append("&");
            sb.append("SerRule4=hide").append("&");
            sb.append("SerRule5=hide").append("&");
            sb.append("SerRule6=hide").append("&");
            sb.append("SerRule7=hide").append("&");
            sb.append("SerRule8=hide").append("&");
            sb.append("SerRule9=hide").append("&");
            sb.append("SerRule10=hide").append("&");
            sb.append("SerRule11=hide").append("&");
            sb.append("SerRule12=hide");

            sendPost(routerUrl + PARENTAL_CONTROL, sb.toString());

            // save the parental control rules
            StringBuilder sb2 = new StringBuilder();
            // The save post uses the session key from getGlobalKey(), while the rule post above
            // used secondKey.
            sb2.append("sessionKey=").append(getGlobalKey()).append("&");
            sb2.append("RuleIndex_active=Yes").append("&");
            sb2.append("PtCtrl_Save=1");

            sendPost(routerUrl + PARENTAL_CONTROL, sb2.toString());
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
        return true;
    }

    /**
     * Looks up this MAC's rule index in the blocked list, posts a delete with delnum set to that
     * index, then posts the same save as blockDeviceByMac(). Each post fetches its own global key.
     * True is returned whenever no exception is thrown.
     */
    @Override
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            String blockedDeviceListResponse = sendGet(routerUrl + BLOCKED_DEVICES).body();

            int controlIndex = MitraStarVdslWebParser.getParentalControlIndexForMac(mac, blockedDeviceListResponse);

            StringBuilder sb = new StringBuilder();
            sb.append("sessionKey=").append(getGlobalKey()).append("&");
            sb.append("delFlag=1").append("&");
            sb.append("delnum=").append(controlIndex);
            sendPost(routerUrl + PARENTAL_CONTROL, sb.toString());

            // save the parental control rules
            StringBuilder sb2 = new StringBuilder();
            sb2.append("sessionKey=").append(getGlobalKey()).append("&");
            sb2.append("RuleIndex_active=Yes").append("&");
            sb2.append("PtCtrl_Save=1");
            sendPost(routerUrl + PARENTAL_CONTROL, sb2.toString());

        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
        return true;
    }

    /**
     * Reads the status summary and, as a side effect, sets model when the page names the 5 GHz
     * model; other pages leave model unchanged. Errors are logged and not rethrown, so a failed
     * read returns the empty string. For Peru, a null result is retried with the newer-firmware
     * parser.
     */
    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        String firmwareVersion = "";

        try {
            String diagnosticPageHtml = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            if (diagnosticPageHtml.contains(MODEL_NAME_WITH_WIFI_PLUS)) {
                model = "MitraStar " + MODEL_NAME_WITH_WIFI_PLUS;
            }

            firmwareVersion = MitraStarVdslWebParser.mapFirmwareVersion(diagnosticPageHtml);

            if (Flavor.isPeru()) {
                if (firmwareVersion == null) {
                    firmwareVersion = MitraStarVdslWebParser.mapFirmwareVersionNewFirmware(diagnosticPageHtml);
                }
            }
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
        }

        return firmwareVersion;
    }

    /**
     * Any error, including a failed key fetch, is logged and not rethrown. After the POST the
     * thread sleeps 15 seconds before returning.
     */
    @Override
    public void restartRouter() throws LoginExpiredException {
        try {
            String key = getGlobalKey();

            StringBuilder sb = new StringBuilder();
            sb.append("sessionKey=").append(key).append("&");
            sb.append("restoreFlag=1").append("&");
            sb.append("RestartBtn=RESTART");

            sendPost(routerUrl + REBOOT_ROUTER, sb.toString());

            Thread.sleep(15000);
        } catch (Exception e) {
            Log.e("VDSMitra", "Error", e);
        }
    }

    /**
     * Sends SSID and password in one POST, without the GET that the single-field setters make
     * first. Connection errors are not handled separately, so all failures become
     * LoginExpiredException.
     */
    public void changeNormalWifiSsidPasswordAtOnce(String newSsid, String newPassword) throws LoginExpiredException {
        Map<String, String> requestPayload = new HashMap<>();
        requestPayload.put("sessionKey", getGlobalKey());
        requestPayload.put("saveflag", "1");
        requestPayload.put("APOn", "1");
        requestPayload.put("PreSharedKey", newPassword);
        requestPayload.put("SSID", newSsid);
        requestPayload.put("EncryptTypeMode", "AES");
        requestPayload.put("CurSecurityMode", "3");

        try {
            sendPost(routerUrl + WIFI_STUFF_URL, requestPayload);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Reads the same parental-control list that the block and unblock methods use, and returns the
     * MACs parsed from it.
     */
    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        try {
            String blockedDeviceResponse = sendGet(routerUrl + BLOCKED_DEVICES).body();
            return MitraStarVdslWebParser.mapBlockedDevices(blockedDeviceResponse);
        } catch (Exception e) {
            Log.e("VDSLMItra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * For Brasil, a failed read of the diagnostic page is logged, recorded with Crashlytics and
     * treated as not provisioned. If the recording call itself throws, the outer catch turns that
     * into LoginExpiredException. Other flavors parse the status summary and throw on failure.
     */
    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        boolean voiceProvisioned = false;
        try {
            if (Flavor.isBrasil()){
                try {
                    String statusPageHtml = sendGet(routerUrl + SOPHIA_DIAGNOSTIC_URL).body();
                    voiceProvisioned = MitraStarVdslWebParser.mapTelephoneOnFromSophia(statusPageHtml);
                } catch (Exception e){
                    Log.e(LOG_TAG, "Tv exception", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    voiceProvisioned = false;
                }
            } else {
                String statusPageHtml = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();

                voiceProvisioned = MitraStarVdslWebParser.mapVoiceProvisionedFromStatus(statusPageHtml);
            }
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }

        return voiceProvisioned;
    }

    /**
     * Posts only the channel, with the flags used by the other 2.4 GHz setters. The key is fetched
     * before the try, and no GET precedes the POST.
     */
    @Override
    public void changeWifiChannel(int channel) throws LoginExpiredException {
        Map<String, String> requestPayload = new HashMap<>();
        requestPayload.put("sessionKey", getGlobalKey());
        requestPayload.put("saveflag", "1");
        requestPayload.put("APOn", "1");
        requestPayload.put("Channel", String.valueOf(channel));
        requestPayload.put("EncryptTypeMode", "AES");
        requestPayload.put("CurSecurityMode", "3");
        try {
            sendPost(routerUrl + WIFI_STUFF_URL, requestPayload);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Prefixes VDSL to the cached model without fetching anything. Before hasWifiPlus() or
     * getFirmwareVersion() has set it, the result is "VDSL " alone.
     */
    @Override
    public String getModel() {
        return "VDSL " + model;
    }

    /**
     * Fetches the status page only while model is empty, then caches one of the two names, so
     * later calls make no request. A failed fetch leaves model empty and returns false, and the
     * next call tries again. A page containing DSL-2401HNA-T1CC gives true; any other page caches
     * the other name and gives false.
     */
    @Override
    public boolean hasWifiPlus() {
        if (TextUtils.isEmpty(model)) {
            try {
                String statusPageHtml = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
                model = (statusPageHtml.contains("DSL-2401HNA-T1CC")) ? "MitraStar " + MODEL_NAME_WITH_WIFI_PLUS : "MitraStar " + MODEL_NAME_WITHOUT_WIFI_PLUS;

            } catch (Exception e) {
                Log.e("MODELCHECK", "Error checking model", e);
            }
        }

        return ("MitraStar " + MODEL_NAME_WITH_WIFI_PLUS).equals(model);
    }

    /**
     * Passes the page to HguWebParser with the third flag false, whereas the login page check
     * passes true. Errors reach the caller.
     */
    public void getHguBrasilInfo(String sResponse, boolean updateStatus) throws Exception {
        HguWebParser.mapHguInfoForFabric(sResponse, updateStatus, false, uxIntegration);
    }

    /**
     * Always true; isTelephoneOn() returns it for every Brasil router without reading a page.
     */
    private boolean isTelephoneOnBrasil() {
        return true;
    }

    /**
     * Reads nothing from the router and returns null; publicIpAddress() below does the same.
     */
    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    /**
     * Both TV checks return false without reading any page.
     */
    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        return false;
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return false;
    }
}
