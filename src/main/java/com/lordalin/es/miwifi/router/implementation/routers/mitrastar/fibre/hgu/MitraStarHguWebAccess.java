/*
 * Drives a fibre home gateway through its web pages, plus SSH for two checks, to log in, list
 * devices, read Wi-Fi and line status, and change SSIDs, passwords, channels and device blocks.
 * login posts a flavor-specific sessionKey and stores the returned Set-Cookie in requestHeader for
 * later requests. The Wi-Fi setters GET a configuration page, pull a one-time sessionKey from its
 * HTML, send the change with that key, and reject any reply other than 200. Branches follow the
 * country Flavor and, in Chile, chileModelB19, which refetches the root page on each call.
 * checkIsCliFw must run before getBothBaseWifiConfiguration for the band-steering BSSID to be set.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.JSCHClientImpl;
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
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * The fields and calls used here but not declared here, such as routerUrl, loginPassword,
 * requestHeader, uxIntegration, ipMaybePort, LOG_TAG, sendGet and sendPost, come from
 * AbstractRouterWebAccess and its supertypes.
 */
public class MitraStarHguWebAccess extends AbstractRouterWebAccess {

    /**
     * The constructor puts these into requestHeader. The Argentina and Peru login branch clears
     * that map, so both headers are dropped there.
     */
    private static final String HEADER_USER_AGENT = "Mozilla/5.0";
    private static final String HEADER_ACCEPT_LANGUAGE = "en-US,en;q=0.5";
    /**
     * This field is static, so the constructor's switch to "user" for Chile, Peru, Colombia and
     * Argentina stays in effect for every later instance in the process. It is the user part of
     * the plain sessionKey in login and the SSH user in runSshCommand.
     */
    private static String loginUser="1234";

    /**
     * Each page path is appended straight to routerUrl, so routerUrl needs its trailing slash.
     * Some paths carry their own query string: the main-network writes use wlSsidIdx=0 and the 2.4
     * GHz guest writes use wlSsidIdx=1.
     */
    private static String LOGIN_URL="login-login.cgi";
    private static String FIREWALL_MAC_FILTER="scmacaddflt.cmd";
    private static String WIFI_TEF_CHANGE_SSID_PASSWORD="mhs_loging.cmd";
    private static String WIFI_5G_TEF_CHANGE_SSID_PASSWORD="mhs_wifi5g.cmd";
    private static String ARP_DEVICES_URL="arpview.cmd";
    private static String DHCP_INFO_URL="dhcpinfo.html";
    private static String WIRELESS_STATIONS_URL="wlstationlist.cmd";
    private static String WIRELESS_STATIONS_WIFIPLUS="wlextstationlist.cmd?action=view&wlSsidIdx=1";
    /**
     * This is the same station page as WIRELESS_STATIONS_WIFIPLUS but with wlSsidIdx=2.
     * getAuthenticatedWirelessStations5G reads it only in its Brazilian firmware branch.
     */
    private static String WIRELESS_STATIONS_WIFIPLUS_BAND_STEERING = "wlextstationlist.cmd?action=view&wlSsidIdx=2";
    private static String WIFI_GUEST_SECURITY_CONFIGURATION = "wlsecrefresh.wl?wlSsidIdx=1";
    private static String WIFI_BASIC_CONFIGURATION="wlswitchinterface0.wl";
    private static String WIFI_SECURITY_CONFIGURATION="wlsecrefresh.wl?wlSsidIdx=0";
    private static String WIFI_5G_BASIC_CONFIGURATION="wlextsecrefresh.wl?wlSsidIdx=1";
    private static String WIFI_5G_GUEST_BASIC_CONFIGURATION="wlextsecrefresh.wl?wlSsidIdx=2";
    private static String WIFI_5G_CONFIGURE="wlextcfg.wl";
    private static String WIFI_5G_TEF_CONFIGURATION="wifi5g.html";
    private static String WIFI_TEF_CONFIGURATION="mhs.html";
    private static String WIFI_PLUS_MAC_FILTER="wlextmacflt.cmd";
    private static String NORMAL_WIFI_CONFIGURE="wlcfg.wl";
    private static String NORMAL_WIFI_MAC_FILTER="wlmacflt.cmd";
    private static String NORMAL_WIFI_ADVANCED="wlcfgadv.html";
    private static String NORMAL_WIFI_ADVANCED_CHANGE="wlcfgadv.wl";
    private static String NETWORK_MAP="networkmapdev.cmd";
    private static String REBOOT_ROUTER="rebootinfo.cgi";
    private static String RESET_ROUTER = "resetrouter.html";
    private static String DEVICE_INFO_SUMMARY="info.html";
    private static String BLOCK_DEVICES="todmngr.tod";
    private static String BLOCK_DEVICE_SESSION_KEY="todadd.html";
    private static String VOIP_CONFIGURATION="voip/voip_sip_account.html";
    private static String WAN_CONFIGURATION="wancfg.cmd?action=view";
    private static String DIAGNOSTIC_CABLE_URL = "diaglan.html";
    private static String DIAGNOSTIC_FIBER_URL="installation_ontpw.html";
    private static String DEVICE_INFO_ARGENTINA="deviceinfo.html";
    /**
     * Only checkIsCliFw sets this field, and it stores the value upper-cased. It stays null until
     * that method finds the checked wlEnbl_wifi1 box; getBothBaseWifiConfiguration copies whatever
     * it holds.
     */
    public String second5gBssid;

    /**
     * Adds the two fixed headers to the inherited requestHeader map. It then switches the shared
     * static loginUser to "user" for four flavors; the other flavors keep the default.
     */
    public MitraStarHguWebAccess(String routerUrl, String loginPassword, RouterIntegration integration) {
        super(routerUrl, loginPassword, integration);
        requestHeader.put( "User-Agent", HEADER_USER_AGENT);
        requestHeader.put( "Accept-Language", HEADER_ACCEPT_LANGUAGE);
        if (Flavor.isChile() || Flavor.isPeru() || Flavor.isColombia() || Flavor.isArgentina()) {
            loginUser = "user";
        }
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        // A 404 reply or the password-error page in the body raise
        // LoginFailedPasswordErrorException, and the timer page raises TooManyFailsException. Any
        // other failure, such as a null body or a parser error, is wrapped in LoginFailedException
        // by the last catch.
        try {
            String loginUrl = routerUrl + LOGIN_URL;
            String loginParams;

            // Argentina and Peru hash the password together with a sid parsed from the root page.
            // The header map is emptied first, which also drops any earlier Cookie and the
            // constructor's headers. The key is Base64 of "admin:" plus the MD5 of sid + ":" +
            // password.
            if (Flavor.isArgentina() || Flavor.isPeru()) {
                requestHeader.clear();
                String sesionKey = MitraStarHguWebParser.mapSid(sendGet(routerUrl).body()) + ":" + loginPassword;
                sesionKey = Cipher.md5Hash(sesionKey);
                sesionKey = "admin:" + sesionKey;
                sesionKey = Base64Util.encode(sesionKey);
                loginParams = "sessionKey=" + sesionKey + "&pass=";

            } else if (Flavor.isChile()) {
                // Chile B19 builds the same hashed key but with the "user:" prefix and without
                // clearing headers. chileModelB19 already fetches the root page once, so this
                // branch fetches it twice.
                if (chileModelB19()) {
                    String gatewayHtml = sendGet(routerUrl).body();
                    String sid = MitraStarHguWebParser.mapSid(gatewayHtml);
                    String session = "user:" + Cipher.md5Hash(sid + ":" + loginPassword);
                    loginParams = "sessionKey=" + Base64Util.encode(session) + "&pass=";
                } else {
                    // The plain variant Base64-encodes user and password joined by a colon. For
                    // example, user "user" and password "pw" encode the string "user:pw".
                    String userAndPassword = loginUser + ":" + loginPassword;

                    loginParams = "sessionKey=" + Base64Util.encode(userAndPassword) + "&pass=";
                }

            } else {
                String userAndPassword = loginUser + ":" + loginPassword;

                loginParams = "sessionKey=" + Base64Util.encode(userAndPassword) + "&pass=";
            }

            Response loginResponse = sendPost(loginUrl, loginParams);
            // A 404 on the login POST is taken as a wrong password before the body is examined.
            if (loginResponse.code() == 404) {
                throw new LoginFailedPasswordErrorException();
            } else {
                Log.d("loginResponse",loginResponse.toString());
            }

            String loginHtml = loginResponse.body();
            // The body is searched for page names. timerlock.html is checked first, so a body
            // naming both pages yields TooManyFailsException.
            if(loginHtml.contains("timerlock.html")){
                Log.e("Login", "Timer. Try again later");
                throw new TooManyFailsException();
            }
            if(loginHtml.contains("logIn_mhs_pw_error.html")){
                Log.e("Login", "PasswordError");
                throw new LoginFailedPasswordErrorException();
            } else {
                Log.d("loginHtml",loginHtml);
            }

            // The cookie is stored in requestHeader under Cookie. logout in Argentina clears it
            // again.
            String loginCookie = loginResponse.header("Set-Cookie");
            requestHeader.put("Cookie", loginCookie);
        }catch(LoginFailedPasswordErrorException e){
            Log.e("Mitrastar","Password Error");
            throw e;
        }catch(TooManyFailsException e){
            Log.e("Mitrastar","Too many fails");
            throw e;
        }catch(Exception e){
            Log.e("Mitrastar", "Login",e);
            throw new LoginFailedException(e);
        }
    }

    @Override
    public void logout() {
        // Only Argentina sends logout.cmd; the other flavors keep their cookie. Clearing
        // requestHeader also removes the constructor's headers. Any failure is logged and
        // swallowed.
        if (Flavor.isArgentina()) {
            try {
                sendGet(this.routerUrl + "logout.cmd");
                requestHeader.clear();
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error during logout", e);
            }
        }
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // Devices are keyed by MAC, so when two DHCP rows share a MAC the later row replaces the
        // earlier one.
        Map<String, MapDevice> devices = new HashMap<>();
        try {

            String prefix = this.uxIntegration.getNetworkStringPrefix();
            // getDhcpLeases is the only fetch here that throws LoginExpiredException, which it
            // does on socket errors. The station and ARP fetches return empty lists on failure, so
            // devices are then classed using only the lists that did load.
            List<DHCPEntry> dhcpEntrys = getDhcpLeases();

            List<WirelessStation> wifi24Stations = getAuthenticatedWirelessStations();
            List<WirelessStation> wifi5Stations = getAuthenticatedWirelessStations5G();

            List<ArpEntry> arpDevices = getArpDevices();

            for (DHCPEntry dhcpEntry : dhcpEntrys) {
                Log.d("DHCP", dhcpEntry.toString());
                MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
                if (dhcpEntry.getIp() != null && dhcpEntry.getIp().startsWith(prefix)) {
                    device.setIp(dhcpEntry.getIp() == null ? "" : dhcpEntry.getIp());
                    device.setMac(dhcpEntry.getMac());
                    device.setHostname(dhcpEntry.getHostname());
                    device.setOnline(false);
                    setConnectionType(device, wifi24Stations, wifi5Stations, arpDevices);
                    devices.put(device.getMac(), device);
                }
            }

        } catch (LoginExpiredException e) {
            throw e;
        } catch (Exception e) {
            Log.e("Error", "Refreshing devices", e);
            throw new RuntimeException(e);
        }
        return new ArrayList<>(devices.values());
    }

    private List<ArpEntry> getArpDevices() {
        // Reads the ARP table page and skips rows outside the network prefix. A failure in the
        // fetch or table parse returns the entries collected so far.
        List<ArpEntry> arpDevices = new ArrayList<>();
        try {
            String prefix = this.uxIntegration.getNetworkStringPrefix();
            List<List<String>> arpList = HguWebParser.mapTableRows(sendGet(routerUrl + ARP_DEVICES_URL).body());
            for(List<String> arpLine : arpList){
                if (arpLine.get(0).startsWith(prefix)) {
                    // Operator precedence makes this (!Argentina && !Peru) || !Incomplete. Other
                    // flavors keep every in-prefix row, while Argentina and Peru drop rows whose
                    // second cell contains Incomplete.
                    if (!Flavor.isArgentina() && !Flavor.isPeru() || !arpLine.get(1).contains("Incomplete")) {
                        try{
                            ArpEntry entry = new ArpEntry();
                            entry.setIpAddress(arpLine.get(0));
                            // The MAC comes from the third cell and goes through
                            // MapDevice.trimMac. A bad row is logged and skipped without stopping
                            // the loop.
                            entry.setHwAddress(MapDevice.trimMac(arpLine.get(2)));
                            arpDevices.add(entry);
                            Log.d("ARP", entry.toString());
                        }catch(Exception e){
                            Log.e("MitraStarRouter", "Error", e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Mitrastar", "ARP", e);
        }
        return arpDevices;
    }

    /**
     * Classifies a device by its first match in a fixed order: the 5 GHz list, then 2.4 GHz, then
     * ARP. Matching is exact string equality on the MAC, so case and separators must agree between
     * the DHCP MAC and each list. A device on both bands is reported as WIFI_PLUS. With no match
     * the type is UNKNOWN and the online flag stays as the caller set it.
     */
    public void setConnectionType(MapDevice device, List<WirelessStation> wifi24Stations,
                                  List<WirelessStation> wifi5StationsPlus,
                                  List<ArpEntry> arpDevices){

        String mac = device.getMac();
        for (WirelessStation wifi: wifi5StationsPlus) {
            if (mac.equals(wifi.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI_PLUS);
                // A missing RSSI is stored as 0.
                if (wifi.getRssi() == null) {
                    device.setRssi(0);
                } else {
                    device.setRssi(wifi.getRssi());
                }
                return;
            }
        }
        for (WirelessStation wifiStation : wifi24Stations) {
            if (mac.equals(wifiStation.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI);
                if (wifiStation.getRssi() == null) {
                    device.setRssi(0);
                } else {
                    device.setRssi(wifiStation.getRssi());
                }
                return;
            }
        }
        // ARP entries carry no signal strength, so ethernet devices get no RSSI here.
        for (ArpEntry arpEntry : arpDevices) {
            if (mac.equals(arpEntry.getHwAddress())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }
        device.setConnectionType(ConnectionType.UNKNOWN);
    }

    /**
     * Each table row gives four cells, passed to DHCPEntry in order with the second upper-cased. A
     * socket error is treated as an expired session. Any other error, such as a row with fewer
     * than four cells, stops parsing and returns the rows read before it.
     */
    private List<DHCPEntry> getDhcpLeases() throws LoginExpiredException {
        List<DHCPEntry> dhcpLeases = new ArrayList<>();
        try {
            List<List<String>> dhcpList= HguWebParser.mapTableRows(sendGet(routerUrl + DHCP_INFO_URL).body());
            for(List<String> dhcpLine : dhcpList){
                dhcpLeases.add(new DHCPEntry(dhcpLine.get(0), dhcpLine.get(1).toUpperCase(),dhcpLine.get(2), dhcpLine.get(3)));
            }
        } catch (SocketException | SocketTimeoutException e) {
            throw new LoginExpiredException(e);
        } catch (Exception e){
            Log.e("MitraStarRouter", "Error", e);
        }
        return dhcpLeases;
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        // The first cell of each row is upper-cased. Cells two and three become booleans through
        // Boolean.valueOf, which is true only for "true" in any case. Cells four and five pass
        // through as strings. Any error returns the stations read so far.
        List<WirelessStation> stations = new ArrayList<>();
        try {
            List<List<String>> wirelessList= HguWebParser.mapTableRows(sendGet(routerUrl + WIRELESS_STATIONS_URL).body());
            for(List<String> wifiLine : wirelessList){
                WirelessStation station = new WirelessStation(wifiLine.get(0).toUpperCase(),Boolean.valueOf(wifiLine.get(1)),Boolean.valueOf(wifiLine.get(2)),wifiLine.get(3),wifiLine.get(4));
                stations.add(station);
            }
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }

        return stations;
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        // The 5 GHz page yields only MAC strings, so each station is built with both flags false
        // and empty strings for the last two fields.
        List<WirelessStation> stations = new ArrayList<>();
        try {
            String body = sendGet(routerUrl + WIRELESS_STATIONS_WIFIPLUS).body();

            List<String> wireless5GList;
            // For Brazil, when the firmware string contains one of these values, the band-steering
            // list is also fetched. Its HTML is appended to the first body so one parse covers
            // both pages. getFirmwareVersion fetches info.html on each call, and a null version
            // makes contains throw, which ends in an empty list.
            if (Flavor.isBrasil() && (getFirmwareVersion().contains("BR_g003_100VNZ0b28_2") || getFirmwareVersion().contains("BR_g003_100VNZ0b28"))) {
                String body2 = sendGet(routerUrl + WIRELESS_STATIONS_WIFIPLUS_BAND_STEERING).body();
                wireless5GList = MitraStarHguWebParser.mapTableRows5G(body + body2);
            } else {
                wireless5GList = MitraStarHguWebParser.mapTableRows5G(body);
            }

            for(String mac : wireless5GList){
                WirelessStation station = new WirelessStation(mac, false, false, "", "");
                stations.add(station);
            }
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return stations;
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        // Reads 2.4 GHz and then 5 GHz; each read returns null when it fails before its object
        // exists. The band-steering BSSID is attached only to a non-null 2.4 GHz result, and it is
        // null unless checkIsCliFw has already run.
        BothBaseWifi baseWifis = new BothBaseWifi();
        baseWifis.setBaseWifi(getBaseWifiConfiguration());
        baseWifis.setBaseWifi5G(getBaseWifiConfiguration5G());
        if(baseWifis.getBaseWifi() != null)baseWifis.getBaseWifi().setBandSteeringBssid(second5gBssid);
        return baseWifis;
    }

    public BaseWifi getBaseWifiConfiguration() throws LoginExpiredException {
        BaseWifi baseWifi = null;
        try {
            // The first two GETs discard their bodies. The basic and security pages are requested
            // again below, and only those later replies are parsed.
            sendGet(routerUrl + WIFI_BASIC_CONFIGURATION);
            sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION);
            String wifiConfHtml = sendGet(routerUrl + WIFI_BASIC_CONFIGURATION).body();
            // baseWifi is assigned before the passwords are read. A failure in a later fetch
            // therefore returns the object without passwords rather than null.
            baseWifi =  MitraStarHguWebParser.mapMitrastarWifiBasicConfiguration(wifiConfHtml);
            baseWifi.setWifiPassword(MitraStarHguWebParser.mapMitrastarWifiSecurityPassword(sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION).body()));
            // The guest password comes from the wlSsidIdx=1 security page, read with the same
            // password parser.
            baseWifi.setWifiGuestPassword(MitraStarHguWebParser.mapMitrastarWifiSecurityPassword(sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body()));

        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return baseWifi;
    }

    public BaseWifi getBaseWifiConfiguration5G() throws LoginExpiredException {
        BaseWifi wifi5GConf = null;
        try {
            // Uses the same discarded pre-fetch pattern as the 2.4 GHz read, here with the 5 GHz
            // page and the wlSsidIdx=0 security page.
            sendGet(routerUrl + WIFI_5G_BASIC_CONFIGURATION);
            sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION);
            String wifi5gConfHtml = sendGet(routerUrl + WIFI_5G_BASIC_CONFIGURATION).body();
            // A single parse of the 5 GHz page yields both the basic and the security settings.
            // Only the guest password needs the second page, at wlSsidIdx=2.
            wifi5GConf = MitraStarHguWebParser.mapMitrastarWifi5GBasicSecurityConfiguration(wifi5gConfHtml);
            wifi5GConf.setWifiGuestPassword(
                    MitraStarHguWebParser.mapMitrastarWifiSecurityPassword(sendGet(routerUrl + WIFI_5G_GUEST_BASIC_CONFIGURATION).body()));

        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }

        return wifi5GConf;
    }

    @Override
    @LoginRequired
    public void setNormalWifiGuestEnabled(boolean enabled, String value) throws ConnectionAbortException, LoginExpiredException {
        try{
            // Peru posts the full field set of the 2.4 GHz page: guest slot v1 is set from the
            // arguments, and slots v2 and v3 are sent disabled. Other flavors post only the v1
            // enable flag and SSID. The SSID is form-encoded, so "Casa Invitados" becomes
            // Casa+Invitados.
            if(Flavor.isPeru()){
                changeParameterNormalWIfi("&wlEnableHspot=0&wlEnbl=1&wlHide=0&wlAPIsolation=0&wlCountry=PE&wlRegRev=20&wlMaxAssoc=64&wlDisableWme=0&wlEnableWmf=1&wlEnbl_wl0v1=" + (enabled ? 1 : 0) +
                        "&wlSsid_wl0v1=" + URLEncoder.encode(value, "UTF-8") +
                        "&wlHide_wl0v1=0&wlAPIsolation_wl0v1=1&wlDisableWme_wl0v1=0&wlEnableWmf_wl0v1=1&wlMaxAssoc_wl0v1=16&wlEnbl_wl0v2=0&wlSsid_wl0v2=wl0_Guest2&wlHide_wl0v2=0&wlAPIsolation_wl0v2=1&wlDisableWme_wl0v2=0&wlEnableWmf_wl0v2=0" +
                        "&wlMaxAssoc_wl0v2=16&wlEnbl_wl0v3=0&wlSsid_wl0v3=wl0_Guest3&wlHide_wl0v3=0&wlAPIsolation_wl0v3=1&wlDisableWme_wl0v3=0&wlEnableWmf_wl0v3=0&wlMaxAssoc_wl0v3=16");
            } else {
                changeParameterNormalWIfi("&wlEnbl_wl0v1=" + (enabled?1:0) +
                        "&wlSsid_wl0v1=" + URLEncoder.encode(value, "UTF-8"));
            }
            Log.d(LOG_TAG, "Sleep 5s");
            // Waits five seconds after an accepted change before returning to the caller.
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            throw new LoginExpiredException(e);
        }

    }

    /**
     * Shared 2.4 GHz write that sends one POST to wlcfg.wl with the first session key on the basic
     * page. params must begin with "&": for example, "&wlSsid=Home" with key abc gives
     * wlSsidIdx=0&sessionKey=abc&wlSyncNvram=1&wlSsid=Home. A non-200 reply throws
     * RuntimeException.
     */
    private void changeParameterNormalWIfi(String params) throws Exception {
        String wifiBasicHtml = sendGet(routerUrl + WIFI_BASIC_CONFIGURATION).body();
        String[] sessionKeys = HguWebParser.mapSessionKeyFromAdvancedWeb(wifiBasicHtml);
        String post = "wlSsidIdx=0&sessionKey=" + sessionKeys[0] + "&wlSyncNvram=1" + params;
        Response response = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, post);
        if (response.code() != 200){
            throw new RuntimeException();
        }
    }

    @Override
    @LoginRequired
    public void setNormalWifiGuestSsid(String ssid) throws ConnectionAbortException, LoginExpiredException {
        try {
            // Sends only the slot-v1 SSID field, so the guest network's enable state is left
            // untouched.
            changeParameterNormalWIfi("&wlSsid_wl0v1=" + URLEncoder.encode(ssid, "UTF-8"));
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "setNormalWifiGuestSsid", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestSsid", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void setNormalWifiGuestPassword(String password) throws ConnectionAbortException, LoginExpiredException {
        try {
            // The key comes from the guest security page through the security-page parser, not
            // from the basic page's key list.
            String wifiSecurityConfHtml = sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body();
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(wifiSecurityConfHtml);
            // Along with the key, the post sets the guest security mode to psk2 with AES and WEP
            // disabled, whatever the mode was before.
            String post = "wlSsidIdx=1&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk=" +
                    URLEncoder.encode(password, "UTF-8") + "&wlAuthMode=psk2&wlAuth=0" +
                    "&wlWpaGtkRekey=0&wlWep=disabled&wlWpa=aes&wlKeyBit=0&wlPreauth=0";

            Response response = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, post);
            if (response.code() != 200) {
                throw new RuntimeException();
            }
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void setNormalWifiPassword(String password) throws ConnectionAbortException, LoginExpiredException {
        try {
            String wifiSecurityConfHtml = sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION).body();
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(wifiSecurityConfHtml);
            // Sends only the PSK for wlSsidIdx=0; the other security fields are left out.
            String post = "wlSsidIdx=0&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk=" + URLEncoder.encode(password, "UTF-8");

            Response response = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, post);
            if (response.code() != 200) {
                throw new RuntimeException();
            }

            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "setNormalWifiPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiPassword", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void setNormalWifiSsid(String ssid) throws ConnectionAbortException, LoginExpiredException {
        try {
            // Plain wlSsid targets the main 2.4 GHz network, unlike the _wl0v1 fields that the
            // guest setters use.
            changeParameterNormalWIfi("&wlSsid=" + URLEncoder.encode(ssid, "UTF-8"));
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "setNormalWifiSsid", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiSsid", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestEnabled(boolean enabled, String value) {
        try {
            String params = "&wlEnbl_wifi1=" + (enabled ? 1 : 0) +
                    "&wlSsid_wifi1=" + URLEncoder.encode(value, "UTF-8");

            String wifiBasicHtml = sendGet(routerUrl + WIFI_5G_BASIC_CONFIGURATION).body();
            String[] sessionKeys = HguWebParser.mapSessionKeyFromAdvancedWeb(wifiBasicHtml);
            // Uses the first key on the 5 GHz basic page. The post carries no wlSsidIdx; the
            // target is named only by the _wifi1 fields.
            String post = "sessionKey=" + sessionKeys[0] + params;

            Response response = sendPost(routerUrl + WIFI_5G_CONFIGURE, post);
            if (response.code() != 200){
                throw new RuntimeException();
            }

            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestSsid(String ssid) {
        try {
            String params = "&wlSsid_wifi1=" + URLEncoder.encode(ssid, "UTF-8");
            // Reads the key from the wlSsidIdx=2 guest page rather than from the basic page that
            // set5GWifiGuestEnabled uses.
            String wifi5gGuestConfHtml = sendGet(routerUrl + WIFI_5G_GUEST_BASIC_CONFIGURATION).body();
            String[] sessionKeys = HguWebParser.mapSessionKeyFromAdvancedWeb(wifi5gGuestConfHtml);
            String post = "sessionKey=" + sessionKeys[0] + params;

            Response response = sendPost(routerUrl + WIFI_5G_CONFIGURE, post);
            if (response.code() != 200) {
                throw new RuntimeException();
            }
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestPassword(String password) {
        try {
            String params = "&wlWpaPsk=" + URLEncoder.encode(password, "UTF-8");
            String wifiGuestBasicHtml = sendGet(routerUrl + WIFI_5G_GUEST_BASIC_CONFIGURATION).body();
            String[] sessionKeys = HguWebParser.mapSessionKeyFromAdvancedWeb(wifiGuestBasicHtml);
            // Takes the second key from the guest page, while set5GWifiGuestSsid takes the first
            // key from the same page.
            String post = "sessionKey=" + sessionKeys[1] + params;

            Response response = sendPost(routerUrl + WIFI_5G_CONFIGURE, post);
            if (response.code() != 200) {
                throw new RuntimeException();
            }

        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiPasword(String password) throws ConnectionAbortException, LoginExpiredException {
        try {
            String params = "&wlWpaPsk=" + URLEncoder.encode(password, "UTF-8");
            String wifiBasicHtml = sendGet(routerUrl + WIFI_5G_BASIC_CONFIGURATION).body();
            String sessionKey;
            // Argentina and Peru read a single key with their own parser. Other flavors take the
            // second entry of the generic key list from the same page.
            if (Flavor.isArgentina() || Flavor.isPeru()) {
                sessionKey = MitraStarHguWebParser.mapSessionKeyArgentina(wifiBasicHtml);
            } else {
                sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(wifiBasicHtml)[1];
            }

            String post = "sessionKey=" + sessionKey + params;

            Response response = sendPost(routerUrl + WIFI_5G_CONFIGURE, post);
            if (response.code() != 200) {
                throw new RuntimeException();
            }
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "set5GWifiPasword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "set5GWifiPasword", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiSsid(String ssid) throws ConnectionAbortException, LoginExpiredException {
        try {
            // Chooses the key the same way as set5GWifiPasword. Plain wlSsid here names the main 5
            // GHz network.
            String params = "&wlSsid=" + URLEncoder.encode(ssid, "UTF-8");
            String wifiBasicHtml = sendGet(routerUrl + WIFI_5G_BASIC_CONFIGURATION).body();
            String sessionKey;
            if (Flavor.isArgentina()|| Flavor.isPeru()) {
                sessionKey = MitraStarHguWebParser.mapSessionKeyArgentina(wifiBasicHtml);
            } else {
                sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(wifiBasicHtml)[1];
            }

            String post = "sessionKey=" + sessionKey + params;

            Response response = sendPost(routerUrl + WIFI_5G_CONFIGURE, post);
            if (response.code() != 200) {
                throw new RuntimeException();
            }
            Log.d(LOG_TAG, "Sleep 5s");
            Thread.sleep(5000);
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "set5GWifiSsid", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "set5GWifiSsid", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public String getBrasilWanMac(){
        // Always null; this gateway reports no Brazilian WAN MAC.
        return null;
    }

    @Override
    public String getModel() {
        return "HGU Mitrastar GPT-2541GNAC";
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        // Always null, so callers must handle a missing public address.
        return null;
    }

    @Override
    public boolean isInternetOn() {
        // Delegates to the integration instead of querying the router; isTvOn does the same.
        return uxIntegration.checkInternetStatus();
    }

    @Override
    public boolean isTvOn() {
        return uxIntegration.checkTvStatus();
    }

    @Ssh
    @Override
    public boolean isTelephoneOn() {
        // Chile always reports the telephone as on without contacting the router. Elsewhere the
        // SSH output of "voice show" is scanned line by line, and a line holding both
        // VoipServiceStatus and Disabled means off. If no such line exists, or the SSH call or the
        // parse fails, the result is on.
        if(Flavor.isChile()){
            return true;
        } else {
            try {
                String sshRes = runSshCommand("voice show");
                System.out.println(sshRes);
                Scanner sc = new Scanner(sshRes);
                while (sc.hasNextLine()) {
                    String nextLine = sc.nextLine();
                    if (nextLine.contains("VoipServiceStatus") && nextLine.contains("Disabled")) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                Log.e("MitraStarRouter", "Error", e);
                return true;
            }
        }
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        FiberStatus fiberStatus = FiberStatus.PROBLEM;
        try {
            // Argentina reads deviceinfo.html and reports DISCONNECTED when the page contains var
            // internet = '1', and GREAT otherwise. The other flavors measure optical power.
            if (Flavor.isArgentina()) {
                String deviceInfoHtml = sendGet(routerUrl + DEVICE_INFO_ARGENTINA).body();
                if (deviceInfoHtml.contains("var internet = '1'")) {
                    fiberStatus = FiberStatus.DISCONNECTED;
                } else {
                    fiberStatus = FiberStatus.GREAT;
                }

            } else {
                String diagFiberHtml = sendGet(routerUrl + DIAGNOSTIC_FIBER_URL).body();
                String ontPower = MitraStarHguWebParser.mapMitrastarOntDBM(diagFiberHtml);
                Log.d("FIBER",ontPower);
                // The power is whatever follows the first colon, trimmed; for example, "RX: -21.5"
                // gives -21.5. Text with no colon makes substring(-1) throw, and the catch returns
                // PROBLEM. The value is stored on the integration before it is classified.
                Double dBm = Double.valueOf(ontPower.substring(ontPower.indexOf(":")).replace(":","").trim());
                this.uxIntegration.setLastReadedFiberPow(dBm);
                Log.d("Double dBm", dBm + "");
                // Exactly 0, anything above -1 or anything below -39 is DISCONNECTED. From -39 up
                // to but not including -30 is PROBLEM, and -30 through -1 is GREAT. For example,
                // -25 gives GREAT, -32 gives PROBLEM, and both -40 and -0.5 give DISCONNECTED.
                if (dBm == 0) {
                    fiberStatus = FiberStatus.DISCONNECTED;
                } else {
                    if (dBm > -1 || dBm < -39) {
                        fiberStatus = FiberStatus.DISCONNECTED;
                    } else {
                        if (dBm < -30) {
                            fiberStatus = FiberStatus.PROBLEM;
                        } else {
                            fiberStatus = FiberStatus.GREAT;
                        }
                    }
                }
            }
        } catch (Exception e) {
            fiberStatus = FiberStatus.PROBLEM;
            Log.e("MitraStarRouter", "Error", e);
        }
        return fiberStatus;
    }

    @Override
    public boolean[] isCableOn() {
        // Starts as four false flags, which are returned unchanged if the fetch or parse fails.
        // The parser, taken from another router package, is called with false. The Crashlytics
        // call is wrapped so that a failure to report cannot escape the method.
        boolean[] cableOn = new boolean[4];
        try {
            String diagHtml = sendGet(routerUrl + DIAGNOSTIC_CABLE_URL).body();
            cableOn = AskeyHguWebParser.mapConnectedEthernet(diagHtml, false);
        } catch (Exception e) {
            Log.e(LOG_TAG, "isCableOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception fe) {
            }
        }
        return cableOn;
    }

    @Override
    public int getNormalWifiChannel() {
        // Returns 0 when the advanced page cannot be read or parsed, so callers get 0 rather than
        // an exception.
        int channel = 0;
        try {
            String wlcfgadvHtml = sendGet(routerUrl + NORMAL_WIFI_ADVANCED).body();
            channel = HguWebParser.mapChannelNumber(wlcfgadvHtml);
        } catch (Exception e) {
            Log.e(LOG_TAG, "GetNormalWifiChannel", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception fe) {
            }

        }
        return channel;
    }

    @Override
    public int getWifiPlusChannel() {
        int channel = 0;
        try {
            // Parses the 5 GHz channel from the 5 GHz basic page, using the same channel parser as
            // the 2.4 GHz advanced page.
            String wlcfgadvHtml = sendGet(routerUrl + WIFI_5G_BASIC_CONFIGURATION).body();
            channel = HguWebParser.mapChannelNumber(wlcfgadvHtml);
        } catch(Exception e){
            Log.e(LOG_TAG, "getWifiPlusChannel", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception fe) {
            }
        }
        return channel;
    }

    @Override
    @LoginRequired
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            // Chile B19 takes the key from todadd.html with a dedicated parser and sends the MAC
            // without colons as username, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF. Other flavors
            // take the first key from the rule list and send the full MAC as username.
            // unblockDeviceByMac removes entries by these same names.
            if (Flavor.isChile() && chileModelB19()) {
                String todaddHtml = sendGet(routerUrl + BLOCK_DEVICE_SESSION_KEY).body();
                String sesKey = MitraStarHguWebParser.mapMitrastarSessionKeyForDeviceBlock(todaddHtml);
                String userName = mac.replaceAll(":", "");
                // The GET reply is not examined, so a true result means only that no exception
                // occurred.
                sendGet(routerUrl + BLOCK_DEVICES + "?action=add&username=" + userName + "&mac=" + mac + "&days=127&start_time=0&end_time=1439&sessionKey=" + sesKey);

            } else {
                String todaddHtml = sendGet(routerUrl + BLOCK_DEVICES + "?action=view").body();
                String[] sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(todaddHtml);
                Log.d("BlockDeviceSessionKey", sessionKey[0]);
                sendGet(routerUrl + BLOCK_DEVICES + "?action=add&username=" + mac + "&mac=" + mac + "&days=127&start_time=0&end_time=1439&sessionKey=" + sessionKey[0]);

            }
            return true;
        } catch(Exception e){
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Blocks through the firewall MAC filter in two steps. It first sets the filter mode to block
     * with the key from the view page. It then fetches macaddflt.html for a new key and adds the
     * MAC with it. Failures return false.
     */
    public boolean oldblockDeviceByMac(String mac){
        try {
            String macfilterAddHtml = sendGet(routerUrl + FIREWALL_MAC_FILTER + "?action=view").body();
            String[] sessionKeys = HguWebParser.mapSessionKeyFromAdvancedWeb(macfilterAddHtml);
            sendGet(routerUrl + FIREWALL_MAC_FILTER + "?action=save&FltMacAddMode=block&sessionKey=" + sessionKeys[0]);

            macfilterAddHtml = sendGet(routerUrl + "macaddflt.html").body();
            String[] matchKeyArray = HguWebParser.mapSessionKeyFromAdvancedWeb(macfilterAddHtml);

            sendGet(routerUrl + FIREWALL_MAC_FILTER + "?action=add&wlFltMacAddr=" + mac
                    + "&wlSyncNvram=1&sessionKey=" + matchKeyArray[0]);

            return true;
        } catch(Exception e){
            Log.e("MitraStarRouter","Error", e);
            return false;
        }
    }

    public boolean blockDeviceByMacInWifi(String mac){
        try {
            // Requests the 5 GHz configuration page first and discards the reply. The filter
            // change then runs on the Wi-Fi Plus MAC filter page with SSID index 1.
            sendGet(routerUrl + WIFI_5G_CONFIGURE);
            blockDevice(mac, "1", routerUrl + WIFI_PLUS_MAC_FILTER);
            return true;
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return false;
    }

    /**
     * Runs a chain in which each action carries a key read from the page fetched just before it.
     * The chain is: view with the index, refresh with that key, save the deny mode, then a fresh
     * view without the index supplies the key for adding the MAC. Replies to the save and add
     * steps are not examined; errors surface only as exceptions.
     */
    private void blockDevice(String mac, String index, String macFilterConfiguration) throws Exception {
        String wlMacFilterHtml = sendGet(macFilterConfiguration + "?action=view&wlSsidIdx="+ index).body();
        String[] sessionKeys = HguWebParser.mapSessionKeyFromAdvancedWeb(wlMacFilterHtml);
        String wlMacFilterHtml2 = sendGet(macFilterConfiguration + "?action=refresh&wlSsidIdx=" + index
                        + "&sessionKey=" + sessionKeys[0]).body();
        String[] sessionKeys2 = HguWebParser.mapSessionKeyFromAdvancedWeb(wlMacFilterHtml2);
        sendGet(macFilterConfiguration + "?action=save&wlFltMacMode=deny&sessionKey=" + sessionKeys2[0]);

        String wlMacFilterHtml3 = sendGet(macFilterConfiguration + "?action=view").body();
        String[] sessionKeys3 = HguWebParser.mapSessionKeyFromAdvancedWeb(wlMacFilterHtml3);
        sendGet(macFilterConfiguration + "?action=add&wlFltMacAddr=" + mac + "&wlSyncNvram=1&sessionKey=" + sessionKeys3[0]);
    }

    /**
     * Uses the same view and refresh key chain as blockDevice, then removes the MAC from the list.
     * The filter mode is left as it is.
     */
    private void unBlockDevice(String mac, String index, String macFilterConfiguration) throws Exception {
        String wlMacFilterHtml = sendGet(macFilterConfiguration + "?action=view&wlSsidIdx="+ index).body();
        String[] sessionKeys = HguWebParser.mapSessionKeyFromAdvancedWeb(wlMacFilterHtml);

        String wlMacFilterHtml2 = sendGet(macFilterConfiguration + "?action=refresh&wlSsidIdx=" + index
                + "&sessionKey=" + sessionKeys[0]).body();
        String[] sessionKeys2 = HguWebParser.mapSessionKeyFromAdvancedWeb(wlMacFilterHtml2);
        sendGet(macFilterConfiguration + "?action=remove&rmLst=" + mac + "&sessionKey=" + sessionKeys2[0]);
    }

    @Override
    @LoginRequired
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            // Chile B19 reads the key from the plain rule page with the unblock parser and removes
            // the colon-free name that blockDeviceByMac stored. Other flavors remove by the full
            // MAC.
            if (Flavor.isChile() && chileModelB19()) {
                String todaddHtml = sendGet(routerUrl + BLOCK_DEVICES).body();
                String sesKey = MitraStarHguWebParser.mapMitrastarSessionKeyForDeviceUnblock(todaddHtml);
                String userName = mac.replaceAll(":", "");
                sendGet(routerUrl + BLOCK_DEVICES + "?action=remove&rmLst=" + userName + "&sessionKey=" + sesKey);

            } else {
                String macfilterAddHtml = sendGet(routerUrl + BLOCK_DEVICES + "?action=view").body();
                String[] sessionKeys = HguWebParser.mapSessionKeyFromAdvancedWeb(macfilterAddHtml);
                String sesKey = sessionKeys[0];
                sendGet(routerUrl + BLOCK_DEVICES + "?action=remove&rmLst=" + mac + "&sessionKey=" + sesKey);
            }
            return true;
        } catch(Exception e) {
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Removes the MAC from the firewall filter and then from the Wi-Fi Plus filter at index 1. A
     * failure in either step returns false, and the first removal is not undone.
     */
    public boolean oldunblockDeviceByMac(String mac){
        try {
            String macfilterAddHtml = sendGet(routerUrl + FIREWALL_MAC_FILTER + "?action=view").body();
            String[] matchKeyArray = HguWebParser.mapSessionKeyFromAdvancedWeb(macfilterAddHtml);
            sendGet(routerUrl + FIREWALL_MAC_FILTER + "?action=remove&rmLst=" + mac
                    + "&sessionKey=" + matchKeyArray[0]);

            sendGet(routerUrl + WIFI_5G_CONFIGURE);
            unBlockDevice(mac, "1", routerUrl + WIFI_PLUS_MAC_FILTER);
            return true;
        } catch(Exception e){
            Log.e("MitraStarRouter", "Error", e);
            return false;
        }
    }

    /**
     * Unblock counterpart of blockDeviceByMacInWifi, with the same discarded pre-fetch of the 5
     * GHz page.
     */
    public boolean unblockDeviceByMacInWifi(String mac){
        try {
            sendGet(routerUrl + WIFI_5G_CONFIGURE);
            unBlockDevice(mac, "1", routerUrl + WIFI_PLUS_MAC_FILTER);
            return true;
        } catch(Exception e){
            Log.e("MitraStarRouter", "Error", e);
            return false;
        }
    }

    @Ssh
    public List<ArpEntry> getRealConnectedDevicesSsh() {
        List<ArpEntry> entries = new ArrayList<>();
        try {
            String sshRes = runSshCommand("arp show");

            Scanner sc = new Scanner(sshRes);
            boolean isArp = false;
            while (sc.hasNextLine()) {
                String nextLine = sc.nextLine();
                if (nextLine.startsWith("IP address")) {
                    isArp = true;
                    continue;
                } else if (nextLine.startsWith("IPv6 Neighbor")) {
                    break;
                }
                if (nextLine.startsWith("1.1.1.2") || isArp) {
                    if (!nextLine.contains("LAN") && !nextLine.contains("unknown")) {
                        continue;
                    }
                    // A kept row with fewer than eight columns throws, and the outer catch ends
                    // parsing with the entries read so far.
                    String[] columns = nextLine.split("\\s+");
                    ArpEntry arpEntry = new ArpEntry();
                    arpEntry.setIpAddress(columns[0]);
                    arpEntry.setHwType(columns[1]);
                    arpEntry.setFlags(columns[2]);
                    arpEntry.setHwAddress(columns[3]);
                    arpEntry.setMask(columns[4]);
                    arpEntry.setDevice(columns[5]);
                    arpEntry.setEthernetInterface(columns[6]);
                    arpEntry.setVlanId(columns[7]);
                    Log.d("ARP Entry", arpEntry.toString());
                    entries.add(arpEntry);
                }
            }
            System.out.println(sshRes);
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return entries;
    }

    private String runSshCommand(String command) throws Exception {
        JSCHClientImpl sshClient = new JSCHClientImpl();
        String sshRes;
        try {
            String parsedHost = this.ipMaybePort.contains(":") ? this.ipMaybePort.substring(0, this.ipMaybePort.indexOf(":")) : this.ipMaybePort;
            sshClient.connect(loginUser, loginPassword, parsedHost, 22, 1);
            sshRes = sshClient.sendCommand(command);
        } finally {
            sshClient.disconnect();
        }
        return sshRes;
    }

    /**
     * Counts non-overlapping occurrences by resuming the search just past each match, so "aaaa"
     * with "aa" gives 2, not 3. sub must be non-empty, because the index advances by its length.
     */
    public static int countMatches(String str, String sub) {
        int count = 0;
        int index = 0;

        while ((index = str.indexOf(sub, index)) != -1) {
            count++;
            index += sub.length();
        }

        return count;
    }

    @Override
    public String getFirmwareVersion() {
        // Returns null when info.html cannot be read or parsed. checkIsCliFw tests for null, while
        // the Brazilian branch of getAuthenticatedWirelessStations5G relies on its own catch.
        String firmwareVersion = null;
        try {
            String deviceSummaryHtml = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            firmwareVersion = HguWebParser.mapFirmwareVersion(deviceSummaryHtml);
        } catch (Exception e){
            Log.e("MitraStarRouter", "Error", e);
        }
        return firmwareVersion;
    }

    @Override
    @LoginRequired
    public void restartRouter() {
        try {
            // The reboot GET carries the key from resetrouter.html. Every failure is logged and
            // swallowed, so the caller cannot tell whether the reboot was requested.
            String resetRouterHtml = sendGet(routerUrl + RESET_ROUTER).body();
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(resetRouterHtml);
            sendGet(routerUrl + REBOOT_ROUTER+"?sessionKey="+sessionKey);

        } catch(Exception e){
            Log.e("MitraStarRouter", "Error", e);
        }
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        // Results go into a set, so repeated entries collapse. Chile B19 adds whatever
        // mapBlockedDevicesMD5 extracts from the rule page, and other flavors add the generic
        // list. Failures become LoginExpiredException.
        Set<String> blockedMacs = new HashSet<String>();
        try{
            if (Flavor.isChile() && chileModelB19()){
                String wlMacFilterHtml = sendGet(routerUrl + BLOCK_DEVICES + "?action=view").body();
                Set<String> macsMD5 = MitraStarHguWebParser.mapBlockedDevicesMD5(wlMacFilterHtml);
                blockedMacs.addAll(macsMD5);

            } else {
                String wlMacFilterHtml = sendGet(routerUrl + BLOCK_DEVICES + "?action=view").body();
                List<String> devices = HguWebParser.mapBlockedDevices(wlMacFilterHtml);
                blockedMacs.addAll(devices);
            }

        } catch(Exception e){
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }
        return blockedMacs;
    }


    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        try{
            // Peru always reports no voice line. Elsewhere the first line mentioning tmpphonenum
            // decides: it counts as provisioned unless that line contains changeme. A page without
            // such a line means not provisioned.
            if(Flavor.isPeru()){
                return false;
            } else {
                String html = sendGet(routerUrl+VOIP_CONFIGURATION).body();
                Scanner sc = new Scanner(html);
                while (sc.hasNextLine()) {
                    String line = sc.nextLine();
                    if (line.contains("tmpphonenum")) {
                        return !line.contains("changeme");
                    }
                }
            }
            return false;
        } catch(Exception e){
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        // Argentina and Peru report no TV without making any request.
        if (Flavor.isArgentina() || Flavor.isPeru()) {
            return false;
        } else {
            try {
                String html = sendGet(routerUrl + WAN_CONFIGURATION).body();
                if (Flavor.isChile() || Flavor.isColombia() || Flavor.isPeru()) {
                    // Chile B19 checks only the first line of the WAN page for IPVideo and returns
                    // false if it is absent. A page with fewer lines than the skip needs throws
                    // NoSuchElementException, which is reported as LoginExpiredException.
                    if (Flavor.isChile() && chileModelB19()) {
                        Scanner sc = new Scanner(html);
                        if (sc.hasNextLine()) {
                            String line = sc.nextLine();
                            if (line.contains("IPVideo")) {
                                // the status is on the ninth line after the IPVideo header
                                sc.nextLine(); sc.nextLine(); sc.nextLine(); sc.nextLine(); sc.nextLine(); sc.nextLine(); sc.nextLine(); sc.nextLine();
                                String next = sc.nextLine();
                                return !next.contains("Unconfigured");
                            }
                        }
                        return false;
                    } else {
                        return !html.contains("7.7.7.7");
                    }
                } else {
                    return !html.contains("2.2.2.2");
                }
            } catch (Exception e) {
                Log.e("MitraStarRouter", "Error", e);
                throw new LoginExpiredException(e);
            }
        }
    }

    @Override
    @LoginRequired
    public void changeWifiChannel(int channel) throws LoginExpiredException {
        try {
            // Fetches and discards the basic page before the advanced page that supplies the key.
            sendGet(routerUrl + WIFI_BASIC_CONFIGURATION);

            String wifiAdv = sendGet(routerUrl + NORMAL_WIFI_ADVANCED).body();
            String sesion;

            if (Flavor.isChile() && chileModelB19()){
                sesion = MitraStarHguWebParser.mapMitrastarSessionKeyFromAdvancedWebB19(wifiAdv);
            } else {
                sesion = HguWebParser.mapSessionKeyFromAdvancedWeb(wifiAdv)[0];
            }
            // The change is sent as a GET query: channel 6 with key abc gives
            // wlcfgadv.wl?wlChannel=6&wlSyncNvram=1&sessionKey=abc. The reply is not checked.
            String post = "?wlChannel="+channel+"&wlSyncNvram=1&sessionKey="+ sesion;


            sendGet(routerUrl + NORMAL_WIFI_ADVANCED_CHANGE + post);
        } catch (Exception e){
            Log.e("MitraStarRouter", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    @NoLoginRequired
    public boolean chileModelB19(){
        // Detection needs no login: it fetches the root page and passes it to isMD5Chile. Every
        // caller triggers a fresh GET, and any fetch error counts as not B19, which sends login
        // and the block calls down their plain paths.
        try {
            String gatewayHtml = sendGet(routerUrl).body();
            if (MitraStarHguWebParser.isMD5Chile(gatewayHtml)) {
                return true;
            }
        } catch (Exception e) {
            Log.d("MitraStarRouter", "Error retrieving MD5");
        }
        return false;
    }

    @Ssh
    @Override
    public boolean canBlockMac() {
        return false;
    }

    /**
     * Colombia returns false without logging in. Otherwise it logs in first, so login exceptions
     * propagate, and Argentina with the listed firmware returns false. The 5 GHz config page must
     * contain this exact checkbox markup, quotes and attribute order included. Only then is the
     * second 5 GHz BSSID parsed, upper-cased and kept in second5gBssid. Any fetch or parse error
     * becomes LoginFailedException.
     */
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        if (Flavor.isColombia()){
            return false;
        }
        login();

        if (Flavor.isArgentina()) {
            String version = getFirmwareVersion();
            if (version != null && version.contains("AR_g003_101WVL0b11")) {
                return false;
            }
        }
        try {
            String wifi5gHtml = sendGet(routerUrl + "wlextcfg.html").body();

            boolean newCliFw = wifi5gHtml.contains("<input type='checkbox' name='wlEnbl_wifi1' value='ON' CHECKED>");
            if(newCliFw) {
                Log.d("IsItCLI", "YES!!");
                second5gBssid = HguWebParser.mapSecond5gBssid(wifi5gHtml).toUpperCase();
                Log.d("MitrastarSecond5GBSSID", second5gBssid);
                return true;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
        return false;
    }


    /**
     * Returns the value set by checkIsCliFw, which is null until that method succeeds.
     */
    public String getSecond5gBssid() {
        return second5gBssid;
    }
}
