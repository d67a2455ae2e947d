/*
 * Drives a router's web interface over HTTP. Each request URL is routerUrl plus a relative CGI
 * path. login() inspects the login page to pick one of two password encodings, posts the form, and
 * stores the returned session cookie in the inherited requestHeader map. It must run before the
 * other calls. Readers GET router pages and hand the HTML to MitraStarVdslHguColombiaWebParser,
 * while setters POST whole form bodies. The static b10firmware flag written by login() picks the
 * parental control endpoint used by blocking and unblocking, and checkIsCliFw() fills the static
 * second5gBssid that getSecond5gBssid() returns.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia;

import android.util.Log;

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
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import javax.net.ssl.SSLException;

/**
 * Router adapter built on MitraStarVdslWebAccess. It mostly wraps request and parsing failures as
 * LoginExpiredException, and in the setters it turns socket, timeout and SSL errors into
 * ConnectionAbortException so callers can tell a dropped link from a lost session.
 */
public class MitraStarVdslHguColombiaWebAccess extends MitraStarVdslWebAccess {


    /**
     * Written before '@' in the password string of the non-B10 login scheme, and also part of the
     * script text that getRandomNumber() searches for.
     */
    private final static String USER = "1234";
    private final static String LOGIN_URL = "cgi-bin/logIn_mhs.cgi";
    /**
     * Relative CGI paths that are appended to routerUrl, so each request is routerUrl + path.
     */
    private static String WIFI_STUFF_URL = "cgi-bin/wlan_general.cgi";
    private static String WIFI_5G_STUFF_URL = "cgi-bin/wlan5_general.cgi";
    private static String WIFI_CHANNEL_URL = "cgi-bin/mhs.cgi";
    private static String WIFI_GUEST_CHANGE_URL = "cgi-bin/wlan_moreAP.cgi";
    /**
     * EditSSIDIdx=1 selects the same guest entry that the guest setters address with CurSSIDIdx=1.
     */
    private static String WIFI_GUEST_URL = "cgi-bin/wlan_moreap_edit.cgi?EditSSIDIdx=1";
    private static String DEVICE_INFO_SUMMARY = "cgi-bin/statusview.cgi";

    private static String NETWORK_MAP = "cgi-bin/connection_icon_list.cgi";
    private static String NETWORK_MAP_5G_DEVICES = "cgi-bin/wlan5_staionInfo_list.cgi";
    /**
     * Posted before the 5G station list is read, with ConfigState=UpdateStationInfo.
     */
    private static String REFRESH_5G_DEVICES = "cgi-bin/pages/network/wireless5G/StaionInfo.html?ConfigState=UpdateStationInfo";
    private static String BLOCKED_DEVICES = "cgi-bin/PCP_list.cgi";
    private static String PARENTAL_CONTROL = "cgi-bin/pages/security/parentalcontrol/ParentalControl.html";
    /**
     * Parental control endpoint used instead of PARENTAL_CONTROL when the last login detected the
     * B10 login page.
     */
    private static String PARENTAL_CONTROL_B10 = "cgi-bin/ParentalControl.cgi";
    private static String REBOOT_ROUTER = "cgi-bin/reboot.cgi";
    private static final String LOGOUT_URL = "cgi-bin/passLogout.cgi";

    private static boolean b10firmware = false;
    /**
     * Static, so it is shared by all instances. Only checkIsCliFw() sets it, and it stays null
     * until that method finds the second 5G SSID enabled.
     */
    public static String second5gBssid;

    public MitraStarVdslHguColombiaWebAccess(String ipRouter, String loginPassword, RouterIntegration uxIntegration) {
        // The port is 8000 when Flavor.isColombia() is true and 80 otherwise. The same flag is
        // also passed on to the superclass.
        super(ipRouter, loginPassword, (Flavor.isColombia()) ? 8000 : 80, Flavor.isColombia(), uxIntegration);
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        // Drops any Cookie left from an earlier session before the login page is fetched, so the
        // new session's cookie is the only one stored.
        requestHeader.clear();
        try {
            // The body of this first GET decides which of the two password schemes is used.
            Response response = sendGet(routerUrl + LOGIN_URL);
            String body;

            // colombiaFwB10() returns false when the parser throws, so an unparsable page falls
            // through to the random-number scheme.
            if (colombiaFwB10(response.body())) {
                // The sid comes from a second GET of the login page, not from the first response.
                // For example, password "abc" with sid "x1" hashes the string "abc:x1".
                String b10sid = MitraStarVdslHguColombiaWebParser.mapSidCo(sendGet(routerUrl + LOGIN_URL).body());
                String encriptedMd5B10 = Cipher.md5Hash(loginPassword + ":" + b10sid);
                // Static, so the firmware type found by one login applies to every instance
                // afterwards. The parental control calls below pick their endpoint from it. Each
                // login sets it again.
                b10firmware = true;
                body = "sessionKey=&submitValue=1&fake_syspasswd=&syspasswd_1=&syspasswd=" + encriptedMd5B10 + "&leaveBlur=0&Submit=Entrar";
            } else {
                b10firmware = false;
                // Returns null when no script line matches, and in that case the literal "null"
                // ends up concatenated into the password string.
                String randomNumber = getRandomNumber(response.body());
                Log.d(LOG_TAG, "RandomNumber -> " + randomNumber);
                // For example, password "secret" with number "5521" gives "1234@secret5521", which
                // is then Base64-encoded.
                String b11bPasswor = USER + "@" + loginPassword + randomNumber;
                String encripted64 = Base64Util.encode(b11bPasswor);
                // the router expects the encoded value without its last character
                body = "sessionKey=&submitValue=1&fake_syspasswd=e5Jb24e9&" +
                        "syspasswd_1=&" +
                        "syspasswd=" + encripted64.substring(0, encripted64.length() - 1) + "&Submit=Entrar";
            }
            // The same URL takes the POST for both schemes; only the body differs.
            response = sendPost(routerUrl + LOGIN_URL, body);
            String cookie = response.header("Set-Cookie");
            if (cookie != null) {
                // Keeps only the name=value part before the first ';'. A Set-Cookie without ';'
                // makes substring throw, which lands in the generic catch below, so login then
                // fails with LoginFailedException.
                requestHeader.put("Cookie", cookie.substring(0, cookie.indexOf(";")));
            }
            // The cookie is stored before this check, so it remains even when the password is
            // rejected. Either a 302 or a body pointing at the error page means a wrong password.
            // Any other code besides 200 is a generic failure, and a 200 without the marker counts
            // as success.
            if (response.code() == 302 || response.body().contains("URL=logIn_mhs_pw_error.cgi"))
                throw new LoginFailedPasswordErrorException();
            else if (response.code() != 200) {
                throw new LoginFailedException("Login conditions didn't match");
            }

        } catch (LoginFailedPasswordErrorException e) {
            throw e;
        } catch (LoginFailedException e) {
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Scans the page line by line for the script call that encodes the password and returns the
     * text left after removing the fixed prefix and the trailing quote and parenthesis. For
     * example, `document.getElementById("syspasswd").value = encode("1234", passwd+"5521");` gives
     * "5521", and trim() removes the indentation the prefix removal leaves. Returns null when no
     * line contains the check text.
     */
    private String getRandomNumber(String body) {
        String line;
        String check = "encode(\"1234\", passwd";
        Scanner scanner = new Scanner(body);
        while (scanner.hasNextLine()) {
            line = scanner.nextLine();
            if (line.contains(check)) {
                String randomNumber = line.replace("document.getElementById(\"syspasswd\").value = encode(\"1234\", passwd+\"", "");
                randomNumber = randomNumber.replace("\");", "");
                return randomNumber.trim();
            }
        }
        return null;
    }

    @Override
    public void logout() {
        try {
            sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception logout", e);
        }
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        List<MapDevice> mapDevices = new ArrayList<>();
        try {
            mapDevices.addAll(MitraStarVdslHguColombiaWebParser.mapNetworkMap(sendGet(routerUrl + NETWORK_MAP).body()));
            // The response of this refresh POST is ignored; only its side effect on the station
            // list read next matters.
            sendPost(routerUrl + REFRESH_5G_DEVICES,"saveflag=1&ConfigState=UpdateStationInfo&wlSsidIdx=0");
            Set<String> wifiPlus = MitraStarVdslHguColombiaWebParser.map5gDevices(sendGet(routerUrl + NETWORK_MAP_5G_DEVICES).body());
            for (MapDevice device : mapDevices) {
                if (wifiPlus.contains(device.getMac())) {
                    device.setConnectionType(ConnectionType.WIFI_PLUS);
                }
            }
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception getting Devices", e);
            throw new LoginExpiredException(e);
        }
        return mapDevices;
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        try {
            BaseWifi baseWifi = MitraStarVdslHguColombiaWebParser.mapWifiInfoNewFirmware(sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0").body());
            // A null SSID means the parser found no Wi-Fi data in the page, and it is treated as
            // an expired session.
            if (baseWifi.getWifiSsid() == null)
                throw new LoginExpiredException("baseWifi.getWifiSsid() == null");
            String body = sendGet(routerUrl + WIFI_GUEST_URL).body();
            MitraStarVdslHguColombiaWebParser.fillGuestInfo(baseWifi, body);
            bothBaseWifi.setBaseWifi(baseWifi);
            body = sendGet(routerUrl + WIFI_5G_STUFF_URL + "?SSID_INDEX=0").body();
            BaseWifi baseWifi5G = MitraStarVdslHguColombiaWebParser.mapWifiPlusInfo(body);
            // The 5G guest fields are not read from the router; they are set to fixed literal
            // strings.
            baseWifi5G.setWifiGuestPassword("PASSWORD-GUEST5G");
            baseWifi5G.setWifiGuestSsid("SSID-GUEST5G");
            bothBaseWifi.setBaseWifi5G(baseWifi5G);
            return bothBaseWifi;
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            // URL-encodes the value for the form body. For example, "My Net&1" becomes
            // "My+Net%261", so a '&' in an SSID cannot split the body.
            String encoded_ssid = URLEncoder.encode(ssid, "UTF-8");
            String guestPassword = uxIntegration.getNormalWifiGuestPassword();
            String encoded_password = URLEncoder.encode(guestPassword, "UTF-8");
            // Only APOn, SSID and PreSharedKey vary between calls. The security settings (WPA2PSK,
            // AES) and the other fields are always sent with the same fixed values.
            String body = "IsDelSSID=0&" +
                    "saveflag=1&" +
                    "APOn=" + ((enabled)?1:0) + "&" +
                    "SSID=" + encoded_ssid + "&" +
                    "HideSSID=0&" +
                    "WEP_Key1=&" +
                    "AuthMode=WPA2PSK&" +
                    "PreSharedKey=" + encoded_password + "&" +
                    "DefWEPKey=1&" +
                    "EncrypTypeMode=AES&" +
                    "CurSecurityMode=3&" +
                    "AutoWepKey=0&" +
                    "CurSSIDIdx=1&" +
                    "BssidNum=4&" +
                    "WPA2_Pre_Authentication=0&" +
                    "WLANCfgRadiusServerAddr=0.0.0.0&" +
                    "WLANCfgRadiusServerPort=1812&" +
                    "WLANCfgRadiusServerKey=&" +
                    "WLANCfgAuthenTimeout=1800&" +
                    "IsolateTrafficInSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDAndLanFlag=0&" +
                    "Group_Key_Update_Timer=1800";
            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, body);
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String encoded_ssid = URLEncoder.encode(ssid, "UTF-8");
            String guestPassword = uxIntegration.getNormalWifiGuestPassword();
            String encoded_password = URLEncoder.encode(guestPassword, "UTF-8");
            String body = "IsDelSSID=0&" +
                    "saveflag=1&" +
                    "APOn=1&" +
                    "SSID=" + encoded_ssid + "&" +
                    "HideSSID=0&" +
                    "WEP_Key1=&" +
                    "AuthMode=WPA2PSK&" +
                    "PreSharedKey=" + encoded_password + "&" +
                    "DefWEPKey=1&" +
                    "EncrypTypeMode=AES&" +
                    "CurSecurityMode=3&" +
                    "AutoWepKey=0&" +
                    "CurSSIDIdx=1&" +
                    "BssidNum=4&" +
                    "WPA2_Pre_Authentication=0&" +
                    "WLANCfgRadiusServerAddr=0.0.0.0&" +
                    "WLANCfgRadiusServerPort=1812&" +
                    "WLANCfgRadiusServerKey=&" +
                    "WLANCfgAuthenTimeout=1800&" +
                    "IsolateTrafficInSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDAndLanFlag=0&" +
                    "Group_Key_Update_Timer=1800";
            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, body);
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e(LOG_TAG, "setNormalWifiGuestSSID", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestPassword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            String guestSsid = uxIntegration.getNormalWifiGuestSsid();
            // When the stored guest SSID is "N/A", a name is built from the main SSID. For
            // example, "Casa" becomes "Casa_INV".
            if ("N/A".equals(guestSsid)) {
                guestSsid = uxIntegration.getNormalWifiSsid() + "_INV";
            }
            String encoded_ssid = URLEncoder.encode(guestSsid, "UTF-8");
            String encoded_password = URLEncoder.encode(password, "UTF-8");
            String body = "IsDelSSID=0&" +
                    "saveflag=1&" +
                    "APOn=1&" +
                    "SSID=" + encoded_ssid + "&" +
                    "HideSSID=0&" +
                    "WEP_Key1=&" +
                    "AuthMode=WPA2PSK&" +
                    "PreSharedKey=" + encoded_password + "&" +
                    "DefWEPKey=1&" +
                    "EncrypTypeMode=AES&" +
                    "CurSecurityMode=3&" +
                    "AutoWepKey=0&" +
                    "CurSSIDIdx=1&" +
                    "BssidNum=4&" +
                    "WPA2_Pre_Authentication=0&" +
                    "WLANCfgRadiusServerAddr=0.0.0.0&" +
                    "WLANCfgRadiusServerPort=1812&" +
                    "WLANCfgRadiusServerKey=&" +
                    "WLANCfgAuthenTimeout=1800&" +
                    "IsolateTrafficInSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDAndLanFlag=0&" +
                    "Group_Key_Update_Timer=1800";
            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, body);
            if (response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
            // Waits two seconds after a 200 before returning. An InterruptedException here lands
            // in the generic catch and becomes LoginExpiredException.
            Thread.sleep(2000);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiPassword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            String encoded_ssid = URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8");
            String encoded_password = URLEncoder.encode(password, "UTF-8");
            String body = "saveflag=1&" +
                    "APOn=1&" +
                    "SSID=" + encoded_ssid + "&" +
                    "SSID_INDEX=0&" +
                    "HideSSID=0&" +
                    "WEP_Key1=&" +
                    "AuthMode=WPA2PSK&" +
                    "PreSharedKey=" + encoded_password + "&" +
                    "DefWEPKey=1&" +
                    "EncrypTypeMode=AES&" +
                    "CurSecurityMode=3&" +
                    "AutoWepKey=0&" +
                    "HtExtcha=1&" +
                    "WPSIsConfigured=1&" +
                    "WPSConfStatus=2&" +
                    "WLANCfgRadiusServerAddr=0.0.0.0&" +
                    "WLANCfgRadiusServerPort=1812&" +
                    "WLANCfgRadiusServerKey=&" +
                    "WLANCfgAuthenTimeout=1800&" +
                    "IsolateTrafficInSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDAndLanFlag=0&" +
                    "Group_Key_Update_Timer=1800";
            sendPost(routerUrl + WIFI_STUFF_URL, body);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e(LOG_TAG, "setNormalWifiPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String encoded_ssid = URLEncoder.encode(ssid, "UTF-8");
            String encoded_password = URLEncoder.encode(uxIntegration.getNormalWifiPassword(), "UTF-8");
            String body = "saveflag=1&" +
                    "APOn=1&" +
                    "SSID=" + encoded_ssid + "&" +
                    "SSID_INDEX=0&" +
                    "HideSSID=0&" +
                    "WEP_Key1=&" +
                    "AuthMode=WPA2PSK&" +
                    "PreSharedKey=" + encoded_password + "&" +
                    "DefWEPKey=1&" +
                    "EncrypTypeMode=AES&" +
                    "CurSecurityMode=3&" +
                    "AutoWepKey=0&" +
                    "HtExtcha=1&" +
                    "WPSIsConfigured=1&" +
                    "WPSConfStatus=2&" +
                    "WLANCfgRadiusServerAddr=0.0.0.0&" +
                    "WLANCfgRadiusServerPort=1812&" +
                    "WLANCfgRadiusServerKey=&" +
                    "WLANCfgAuthenTimeout=1800&" +
                    "IsolateTrafficInSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDFlag=0&" +
                    "IsolateTrafficBetweenSSIDAndLanFlag=0&" +
                    "Group_Key_Update_Timer=1800";
            sendPost(routerUrl + WIFI_STUFF_URL, body);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e(LOG_TAG, "setNormalWifiSSID", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }


    @Override
    public void set5GWifiPasword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            String encoded_ssid = URLEncoder.encode(uxIntegration.getWifiPlusSsid(), "UTF-8");
            String encoded_password = URLEncoder.encode(password, "UTF-8");
            String body = "sysSubmit=Apply&" +
                    "WlEnbl=1&" +
                    "SSID=" + encoded_ssid + "&" +
                    "SSID_INDEX=0&" +
                    "EnableHideSsid=0&" +
                    "Channel=0&" +
                    "WpaAuthMode=psk2&" +
                    "BeaconType=11i&" +
                    "EnblAutoGenerateKeyPassphrase=0&" +
                    "PreSharedKey=" + encoded_password + "&" +
                    "WPSActiveFlag&" +
                    "EnableSDfs=0&" +
                    "EnableScs=true&" +
                    "WpaEncryMode=AESEncryption";
            sendPost(routerUrl + WIFI_5G_STUFF_URL, body);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e(LOG_TAG, "set5GWifiPasword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String encoded_ssid = URLEncoder.encode(ssid, "UTF-8");
            String encoded_password = URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8");
            String body = "sysSubmit=Apply&" +
                    "WlEnbl=1&" +
                    "SSID=" + encoded_ssid + "&" +
                    "SSID_INDEX=0&" +
                    "EnableHideSsid=0&" +
                    "Channel=0&" +
                    "WpaAuthMode=psk2&" +
                    "BeaconType=11i&" +
                    "EnblAutoGenerateKeyPassphrase=0&" +
                    "PreSharedKey=" + encoded_password + "&" +
                    "WPSActiveFlag&" +
                    "EnableSDfs=0&" +
                    "EnableScs=true&" +
                    "WpaEncryMode=AESEncryption";
            sendPost(routerUrl + WIFI_5G_STUFF_URL, body);
        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e(LOG_TAG, "set5GWifiSsid", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isTvOn() {
        Log.d("CheckTvStatus", "Checking TV status");
        return uxIntegration.checkTvStatus();
    }

    @Override
    public boolean blockDeviceByMac(String macToBlock) throws LoginExpiredException {
        try {
            // ':' is encoded as %3A, so "aa:bb" becomes "aa%3Abb" in both userselect and pcpname.
            String encoded_mac = URLEncoder.encode(macToBlock, "UTF-8");
            String body;

            // CAEntry is filled by a GET of the blocked list made while this string is built, so
            // that request runs before the POST. If it fails, nothing is posted. For example, if
            // getNumberOfBlocked returns 2, the body carries CAEntry=2.
            body = "secondKey=&applyflag=1&userselect=" + encoded_mac + "&PCPenableck=Enable" + "&" +
                    "FWRCfg_Everyday_H=Yes&" +
                    "FWRCfg_Mon_H=No&" +
                    "FWRCfg_Tue_H=No&" +
                    "FWRCfg_Wed_H=No&" +
                    "FWRCfg_Thu_H=No&" +
                    "FWRCfg_Fri_H=No&" +
                    "FWRCfg_Sat_H=No&" +
                    "FWRCfg_Sun_H=No&" +
                    "PtCtrl_URL_1=&PtCtrl_URL_2=&PtCtrl_URL_3=&PtCtrl_URL_4=&PtCtrl_URL_5=&serviceAction=Block&CAEntry=" +
                    MitraStarVdslHguColombiaWebParser.getNumberOfBlocked(sendGet(routerUrl + BLOCKED_DEVICES).body()) + "&" +
                    "pcpname=MIWIFI_" + encoded_mac + "&" +
                    "UserCustom=&" +
                    "FWRCfg_Start_hour=00&" +
                    "FWRCfg_Start_minute=00&" +
                    "FWRCfg_End_hour=23&" +
                    "FWRCfg_End_minute=59&" +
                    "check_service_H_1=Yes&" +
                    "NetService_SEL_1=UserDefined&" +
                    "ProtocolSEL_1=TCP%2FUDP&" +
                    "port_set_1=1%3A65535&" +
                    "check_service_H_2=No&" +
                    "NetService_SEL_2=UserDefined&" +
                    "ProtocolSEL_2=TCP&" +
                    "port_set_2=&" +
                    "check_service_H_3=No&" +
                    "NetService_SEL_3=UserDefined&" +
                    "ProtocolSEL_3=TCP&" +
                    "port_set_3=&" +
                    "check_service_H_4=No&" +
                    "NetService_SEL_4=UserDefined&" +
                    "ProtocolSEL_4=TCP&" +
                    "port_set_4=&" +
                    "check_service_H_5=No&" +
                    "NetService_SEL_5=UserDefined&" +
                    "ProtocolSEL_5=TCP&port_set_5=&" +
                    "check_service_H_6=No&" +
                    "NetService_SEL_6=UserDefined&" +
                    "ProtocolSEL_6=TCP&" +
                    "port_set_6=&" +
                    "check_service_H_7=No&" +
                    "NetService_SEL_7=UserDefined&" +
                    "ProtocolSEL_7=TCP&" +
                    "port_set_7=&" +
                    "check_service_H_8=No&" +
                    "NetService_SEL_8=UserDefined&" +
                    "ProtocolSEL_8=TCP&" +
                    "port_set_8=&" +
                    "check_service_H_9=No&" +
                    "NetService_SEL_9=UserDefined&" +
                    "ProtocolSEL_9=TCP&" +
                    "port_set_9=&" +
                    "check_service_H_10=No&" +
                    "NetService_SEL_10=UserDefined&" +
                    "ProtocolSEL_10=TCP&" +
                    "port_set_10=&" +
                    "check_service_H_11=No&" +
                    "NetService_SEL_11=UserDefined&" +
                    "ProtocolSEL_11=TCP&" +
                    "port_set_11=&" +
                    "check_service_H_12=No&" +
                    "NetService_SEL_12=UserDefined&" +
                    "ProtocolSEL_12=TCP&" +
                    "port_set_12=&" +
                    "SerRule1=show&" +
                    "SerRule2=hide&" +
                    "SerRule3=hide&" +
                    "SerRule4=hide&" +
                    "SerRule5=hide&" +
                    "SerRule6=hide&" +
                    "SerRule7=hide&" +
                    "SerRule8=hide&" +
                    "SerRule9=hide&" +
                    "SerRule10=hide&" +
                    "SerRule11=hide&" +
                    "SerRule12=hide";
            if (b10firmware)
                sendPost(routerUrl + PARENTAL_CONTROL_B10, body);
            else
                sendPost(routerUrl + PARENTAL_CONTROL, body);
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
        // Any exception above is rethrown as LoginExpiredException; the response code itself is
        // not checked.
        return true;
    }


    @Override
    public boolean unblockDeviceByMac(String macToUnblock) throws LoginExpiredException {
        try {
            int delnum = MitraStarVdslHguColombiaWebParser.getParentalControlIndexForMac(macToUnblock, sendGet(routerUrl + BLOCKED_DEVICES).body());
            String body = "sessionKey=&delFlag=1&delnum="+delnum;
            if (b10firmware)
                sendPost(routerUrl + PARENTAL_CONTROL_B10, body);
            else
                sendPost(routerUrl + PARENTAL_CONTROL, body);
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
        // Returns true once the lookup and the POST completed without an exception.
        return true;
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        try {
            // Parses the same PCP list page that blocking and unblocking read.
            return MitraStarVdslHguColombiaWebParser.mapBlockedDevices(sendGet(routerUrl + BLOCKED_DEVICES).body());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            // The 2.4 GHz channel comes from mhs.cgi, while getWifiPlusChannel() reads the 5G
            // channel from the status summary page.
            String body = sendGet(routerUrl + WIFI_CHANNEL_URL).body();
            return MitraStarVdslHguColombiaWebParser.mapChannelFromWifiHguCo(body);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        try {
            String body = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            return MitraStarVdslHguColombiaWebParser.mapChannelFromWifi5GnewFw(body);
        } catch (Exception e) {
            Log.e("VDLMitra", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void restartRouter() throws LoginExpiredException {
        try {
            // Waits 15 seconds after posting the reboot. Errors, including an interrupted wait,
            // are only logged, so the method returns normally either way.
            sendPost(routerUrl + REBOOT_ROUTER, "restoreFlag=1&RestartBtn=RESTART");
            Thread.sleep(15000);
        } catch (Exception e) {
            Log.e("VDSMitra", "Error", e);
        }
    }

    @NoLoginRequired
    private boolean colombiaFwB10(String body) {
        try {
            return MitraStarVdslHguColombiaWebParser.isMD5Colombia(body);
        } catch (Exception e) {
            Log.d("MitraStarRouter", "Error retrieving MD5");
        }
        return false;
    }

    /**
     * Logs in first; a failed login throws LoginFailedException. Returns true only when the
     * second 5G SSID's enable checkbox is
     * checked.
     */
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        login();
        try {
            // EditSSIDIdx=1 opens the edit page of the second 5G SSID.
            String url = routerUrl + "cgi-bin/wlan5_moreap_edit.cgi?EditSSIDIdx=1";
            String body = sendGet(url).body();
            // This is an exact substring test, so the checkbox must appear with exactly this
            // attribute order and spacing.
            if (body.contains("<input type=\"checkbox\" name=\"WlEnable\" checked")) {
                Log.d("IsItCLI", "YES!!");
                // The BSSID is parsed, upper-cased and stored in the static field for every
                // instance. If the parser returns null, toUpperCase throws and the generic catch
                // turns that into LoginFailedException.
                second5gBssid = HguWebParser.mapHpnaBrasilSecond5gBssid(body);
                second5gBssid = second5gBssid.toUpperCase();
                Log.d("MitrastarSecond5GBSSID", second5gBssid);
                return true;
            }
        } catch (SocketException e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        } catch (SocketTimeoutException e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
        return false;
    }

    public String getSecond5gBssid() {
        // Returns the static value, which stays null until a checkIsCliFw() call finds the second
        // 5G SSID enabled.
        return second5gBssid;
    }

    @Override
    public String getModel() {
        return "HGU Mitrastar GPT-2741GNAC";
    }

    @Override
    public boolean hasWifiPlus() {
        return true;
    }

    /**
     * Checks the lists in priority order (5G stations, then 2.4 GHz stations, then ARP entries)
     * and stops at the first exact MAC match. A MAC present in both station lists therefore
     * becomes WIFI_PLUS. Ethernet matches set no RSSI. With no match, the type becomes UNKNOWN and
     * the online flag is left untouched.
     */
    public void setConnectionType(MapDevice mapDevice, List<WirelessStation> wifiDevices, List<WirelessStation> wifiPlusDevices, List<ArpEntry> ethernetDevices) {
        final String mac = mapDevice.getMac();
        for (WirelessStation wifiPlusStation : wifiPlusDevices) {
            if (mac.equals(wifiPlusStation.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI_PLUS);
                mapDevice.setRssi(wifiPlusStation.getRssi());
                return;
            }
        }
        for (WirelessStation wifiStation : wifiDevices) {
            if (mac.equals(wifiStation.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI);
                mapDevice.setRssi(wifiStation.getRssi());
                return;
            }
        }
        for (ArpEntry ethernetDevice : ethernetDevices) {
            if (mac.equals(ethernetDevice.getHwAddress())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }
        mapDevice.setConnectionType(ConnectionType.UNKNOWN);
    }
}
