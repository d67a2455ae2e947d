/*
 * Drives the router's web interface over HTTP: it logs in, lists devices, reads Wi-Fi, line and
 * phone state, and changes Wi-Fi, parental-control and reboot settings by replaying the router's
 * own HTML forms. Reads are GETs of .htm pages whose bodies go to the parser class. Writes first
 * GET the page that owns a form, take a form key from it, then POST to a .cgi endpoint with that
 * key in a submit.htm%3F<page> field. Login switches the interface to Spanish, because several
 * results are judged by searching responses for Spanish text. Flavor picks the login user, the
 * DHCP column layout, some form values and the shape of the key field.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.vdsl;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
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
import java.util.Set;

import javax.net.ssl.SSLException;

/**
 * Class in charge of doing the requests to the Askey VDSL router web
 * 
 */
public class AskeyVdslWebAccess extends AbstractRouterWebAccess {

    /**
     * Chile uses "user" and every other flavor uses "admin". This is a static final, so it is
     * evaluated once when the class loads, and Flavor must already give its final answer at that
     * point.
     */
    private static final String LOGIN_USER = Flavor.isChile() ? "user" : "admin";

    /**
     * Page names are appended to routerUrl. Every .htm name here is fetched with GET, and several
     * of those pages also supply a form key. Every .cgi name only receives a POST.
     */
    private static final String 
        LOGIN_URL = "login.cgi",
        INDEX_URL = "index.htm",
        WLAN_STATION_INFO = "wlstatbl.htm",
        DHCP_INFO_URL = "dhcptbl.htm",
        WLAN_SECURITY = "wlwpa.htm",
        WLAN_BASIC = "wlbasic.htm",
        GUEST_CONFIGURATION = "form2WlanMBSSID.cgi",
        BSSID_MULTIPLE = "wlmbssid.htm",
        WIFI_SSID = "form2WlanSetup.cgi",
        WIFI_PASSWORD = "form2WlEncrypt.cgi",
        CHANGE_LANGUAGE = "form2languageSelect.cgi",
        STATUS = "status.htm",
        EXECUTE_DIAG = "formDiagTest.cgi",
        DIAG_RESULT = "diag-test.htm",
        PARENTAL_CONTROL = "family.htm",
        PARENTAL_CONTROL_ADD = "form2timelimit.cgi",
        //DELETE
        PARENTAL_CONTROL_DELETE = "form2timelimitdel.cgi",
        PARENTAL_CONTROL_ENABLE = "form2timelimitenable.cgi",
        REBOOT_ACTION = "form2Reboot.cgi",
        REBOOT_HTM = "reboot.htm",
        VOIP_STATUS = "voip_status.htm";


    /**
     * The connection details go to the superclass. The only router-specific setup is a fixed
     * Cookie entry added to the shared requestHeader map.
     */
    public AskeyVdslWebAccess(String ipMaybePort, String pass, RouterIntegration uxIntegration) {
        super(ipMaybePort, pass, uxIntegration);
        requestHeader.put("Cookie", "SessionID="); //Constant

    }

    /**
     * Posts the user name and password as Cipher.md5Hash values, then reads the response body. A
     * redirect script back to login.htm means the password was wrong. A mention of index.htm means
     * login succeeded. Any other body, and any exception, ends in LoginFailedException.
     */
    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {

        String content = "usernameEncrypt=" + Cipher.md5Hash(LOGIN_USER) + "&passwordEncrypt="+ Cipher.md5Hash(loginPassword)+ "&loginW=0&submit.htm%3Fidx_select.htm=Send";

        try {

            String responseBody = sendPost(routerUrl + LOGIN_URL, content).body();

            //A wrong password sends the browser back to the login page
            final String thatIsWrong = "body onload=\"window.location.href='login.htm';\"";

            // The redirect is checked before the index.htm test, so a wrong-password page always
            // produces LoginFailedPasswordErrorException.
            if (responseBody.contains(thatIsWrong)) {
                throw new LoginFailedPasswordErrorException();
            }

            // Success still requires a Spanish interface. Later checks look for strings such as
            // "Reiniciando WLA" and "Reinicio", so the language is switched now if the status page
            // lacks "DSL Router Estado".
            if (responseBody.contains(INDEX_URL)) {

                if (!sendGet(routerUrl + STATUS).body().contains("DSL Router Estado")) {

                    Log.d("VDSL", "Change language to ES");
                    final String index = routerUrl + INDEX_URL;
                    // The language form needs a key taken from index.htm. The key is posted as
                    // key_index.htm, for example "abc_index.htm" when the key is "abc".
                    String code = AskeyVdslWebParser.mapKeyForChangeLanguage(sendGet(index).body());
                    sendPost(routerUrl +CHANGE_LANGUAGE, "selectLanguage=1&submit.htm%3Findex.htm=" + code + "_"+INDEX_URL).body();

                } else {
                    Log.d("VDSL", "Language already ES");
                }

                // Returning here is the only way out of login without an exception. An exception
                // thrown during the language switch reaches the generic catch and ends as
                // LoginFailedException, even though the credentials were accepted.
                return;
            }

        }catch (LoginFailedPasswordErrorException e){
            // This exception extends Exception, so it is rethrown before the generic catch.
            // Otherwise it would be logged and replaced by a plain LoginFailedException.
            throw e;
        } catch (Exception e) {
            Log.e("VDSLAskeyLogin", "ERROR", e);
        }

        // Reached when the body has neither the wrong-password redirect nor index.htm, or after
        // any logged exception.
        throw new LoginFailedException("Login failed");


    }

    /**
     * No request is sent, so the router-side session is left as it is.
     */
    @Override
    public void logout() {

        Log.d("Logout", "Does nothing");
        //I do not see logout anywhere

    }

    /**
     * Builds the device list from the DHCP table and marks devices online only when their MAC
     * appears in the wireless station table. A wired device is reported offline even if it is
     * connected.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // The map is keyed by MAC, so a MAC listed twice in the DHCP table keeps only its last
        // entry.
        Map<String, MapDevice> devices = new HashMap<>();

        try {

            String networkPrefix = uxIntegration.getNetworkStringPrefix();

            //We create all the devices with the DHCP info
            List<DHCPEntry> dhcpDevices = getDhcpLeases();

            //Get all the devices connected to the wifi
            List<WirelessStation> wifiClients = getAuthenticatedWirelessStations();

            MapDevice aMapDevice;

            for (DHCPEntry dhcpEntry : dhcpDevices) {

                Log.d("DHCP", dhcpEntry.toString());

                // A device is built for every DHCP row, including rows that the filter below then
                // discards.
                aMapDevice = MapDeviceBuilder.newBuilder().createMapDevice();

                //Only devices inside the local network
                if (dhcpEntry.getIp() != null && dhcpEntry.getIp().startsWith(networkPrefix)) {

                    aMapDevice.setIp(dhcpEntry.getIp());
                    aMapDevice.setMac(dhcpEntry.getMac());
                    aMapDevice.setHostname(dhcpEntry.getHostname());
                    aMapDevice.setOnline(false);
                    // The DHCP page's guess is used as the starting type. Only the Chile layout
                    // can report WIFI here, and a match in the station list overrides it.
                    aMapDevice.setConnectionType(dhcpEntry.getPossibleConnectionType());


                    //Mark as online if it is connected to the WIFI
                    if (isWirelessConnected(wifiClients, dhcpEntry.getMac())) {
                        aMapDevice.setConnectionType(ConnectionType.WIFI);
                        aMapDevice.setOnline(true);
                    }

                    // A device whose MAC is already present replaces the earlier entry.
                    devices.put(aMapDevice.getMac(), aMapDevice);

                }
            }


        } catch (LoginExpiredException e) {
            // Rethrown as is, so only session expiry stays checked.
            // getAuthenticatedWirelessStations swallows its own errors, so a failed station read
            // shows every device as offline instead of failing.
            throw e;
        } catch (Exception e) {
            Log.e("Error", "Refreshing devices", e);
            // Any other failure, including the LoginFailedException from getDhcpLeases, comes out
            // unchecked.
            throw new RuntimeException(e);
        }

        return new ArrayList<>(devices.values());
    }

    /**
     * Linear scan using case-sensitive String.equals. The DHCP side uppercases one column, while
     * station MACs are used exactly as the station page gives them.
     */
    private boolean isWirelessConnected(List<WirelessStation> stations, String mac){

        for (WirelessStation s : stations){
            if (s.getMac().equals(mac)) return true;
        }

        return false;
    }

    /**
     * Parses every row of the DHCP table into a DHCPEntry. Any failure, including a row with too
     * few cells (IndexOutOfBoundsException), is wrapped in LoginFailedException.
     */
    public List<DHCPEntry> getDhcpLeases() throws LoginFailedException {

        List<DHCPEntry> devices = new ArrayList<>();
        DHCPEntry entry;


        try {

            final String responseInfoDhcp = sendGet(routerUrl + DHCP_INFO_URL).body();

            for (List<String> devInfo : AskeyVdslWebParser.mapTableRows(responseInfoDhcp)) {

                if (Flavor.isChile()) {

                    // The Chile table has an extra column 1 describing the client. Constructor
                    // arguments come from columns 0, 3, 2 and 4, the second one uppercased.
                    entry = new DHCPEntry(devInfo.get(0), devInfo.get(3).toUpperCase(), devInfo.get(2), devInfo.get(4));
                    // Column 1 containing "Wlan Client" marks the entry WIFI, and any other text
                    // marks it ETHERNET.
                    entry.setPossibleConnectionType(devInfo.get(1).contains("Wlan Client") ? ConnectionType.WIFI : ConnectionType.ETHERNET);

                } else {

                    // Other flavors have no client-type column, so the arguments come from columns
                    // 0, 2, 1 and 3 and the type is always ETHERNET.
                    entry = new DHCPEntry(devInfo.get(0), devInfo.get(2).toUpperCase(), devInfo.get(1), devInfo.get(3));
                    entry.setPossibleConnectionType(ConnectionType.ETHERNET);
                }

                devices.add(entry);
            }

            return devices;

        } catch (Exception e) {
            Log.e("VDSLaSKEY", "DhcpError", e);
            throw new LoginFailedException(e);
        }


    }

    /**
     * Takes column 0 of each station-table row as the MAC. The other WirelessStation fields are
     * fixed: two true flags and two empty strings.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {

        try {
            List<WirelessStation> wifiDevices = new ArrayList<>();

            final String response = sendGet(routerUrl + WLAN_STATION_INFO).body();

            for (List<String> macInfo : AskeyVdslWebParser.mapTableRows(response)) {
                wifiDevices.add(new WirelessStation(macInfo.get(0), true, true, "", ""));
            }

            return wifiDevices;

        } catch (Exception e) {
            Log.e("VDLSASkey", "WirelessSt", e);
        }

        // Any error is only logged, and the caller gets an empty list instead of an exception.
        return new ArrayList<>();
    }

    /**
     * This router has no 5G station list. UnsupportedOperationException is unchecked, so callers
     * do not see it as LoginExpiredException.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Reads four pages in order: status for the BSSID, basic settings for the SSID, security for
     * both passwords, and the multiple-BSSID page for the guest SSID and state. Any failure
     * becomes LoginExpiredException.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {

        BaseWifi baseWifi = new BaseWifi();


        try {

            // The MAC shown on the status page is passed through MapDevice.trimMac before it is
            // used as the BSSID.
            String bssid = MapDevice.trimMac(AskeyVdslWebParser.mapMacFromStatus(sendGet(routerUrl + STATUS).body()));


            final String responseWifiBasic = sendGet(routerUrl + WLAN_BASIC).body();
            String wifiSsid = AskeyVdslWebParser.mapSsidFromWifiBasic(responseWifiBasic);

            final String responseWifiSecurity = sendGet(routerUrl + WLAN_SECURITY).body();
            // The parser returns an array: index 0 is the main network password and index 1 is the
            // guest password.
            String[] wifiPasswords = AskeyVdslWebParser.mapPasswordsFromWifiSecurity(responseWifiSecurity);

            final String responseGuestWifi = sendGet(routerUrl + BSSID_MULTIPLE).body();

            String guestWifiSsid = AskeyVdslWebParser.mapSsidFromWifiMultipleBssid(responseGuestWifi);
            boolean guestWifiEnabled = AskeyVdslWebParser.mapGuestEnabledFromMultipleBssid(responseGuestWifi);


            baseWifi.setBssid(bssid);
            baseWifi.setWifiSsid(wifiSsid);
            baseWifi.setWifiPassword(wifiPasswords[0]);
            baseWifi.setWifiGuestSsid(guestWifiSsid);
            baseWifi.setWifiGuestPassword(wifiPasswords[1]);
            baseWifi.setWifiGuestOn(guestWifiEnabled);


        } catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

        BothBaseWifi mbaseWifi = new BothBaseWifi();

        // The 5G slot is filled with fixed literal values, not data read from the router. Every 5G
        // setter here throws UnsupportedOperationException.
        BaseWifi fakewifi = new BaseWifi();
        fakewifi.setWifiGuestPassword("*");
        fakewifi.setWifiGuestSsid("**NOGUESTSHEIT**");
        fakewifi.setBssid("FF:FF:FF:FF:FF:FF");
        fakewifi.setWifiSsid("**NOSHEIT**");
        fakewifi.setWifiPassword("CHANGEME");

        mbaseWifi.setBaseWifi5G(fakewifi);
        mbaseWifi.setBaseWifi(baseWifi);

        return mbaseWifi;
    }

    /**
     * Posts the multiple-BSSID form using a key read from that page. Disabling sends only the save
     * button and the key, so the ssid argument is ignored. Enabling sends En_vap0=1 with the
     * URL-encoded SSID.
     */
    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {

            String keyForm = AskeyVdslWebParser.mapKeyForMultipleBssid(sendGet(routerUrl + BSSID_MULTIPLE).body());
            String parameters = "";

            if (!enabled) {


                if (Flavor.isArgentina()) {
                    // Argentina posts the bare key. Other flavors append "_wlmbssid.htm", so a key
                    // "abc" becomes "abc_wlmbssid.htm".
                    parameters = "save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + keyForm;
                }else{
                    parameters = "save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + keyForm + "_" + BSSID_MULTIPLE;
                }


            } else {

                if (Flavor.isArgentina()) {
                    // URLEncoder encodes with UTF-8 and turns spaces into "+", so "Casa Wifi" is
                    // sent as "Casa+Wifi".
                    parameters = "En_vap0=1&ssid_v0=" + URLEncoder.encode(ssid, "UTF-8") + "&brssid_v0=0&vap0_relay_block=0&authType0=2&save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + keyForm;
                }else{
                    parameters = "En_vap0=1&ssid_v0=" + URLEncoder.encode(ssid, "UTF-8") + "&brssid_v0=0&vap0_relay_block=0&authType0=2&save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + keyForm + "_" + BSSID_MULTIPLE;
                }

            }

            final String response = sendPost(routerUrl + GUEST_CONFIGURATION, parameters).body();

            // Success is judged only by the Spanish restart text, which depends on the language
            // switch made in login. Any other body raises a RuntimeException, which the generic
            // catch turns into LoginExpiredException.
            if (!response.contains("Reiniciando WLA")) {
                throw new RuntimeException("Something failed");
            }

            //They reboot the wifi, give time to restart
            Thread.sleep(15000);


        } catch (SocketException | SocketTimeoutException | SSLException e) {
            // Socket, timeout and SSL errors are reported as ConnectionAbortException, kept apart
            // from LoginExpiredException. This covers a connection dropped while the Wi-Fi
            // restarts.
            Log.e("VdslAskey", "setNormalWifiGuestEnabled", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }

    /**
     * Sends the same enabling form as setNormalWifiGuestEnabled(true, ssid), so setting the guest
     * SSID also switches the guest network on.
     */
    @Override
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {

            String keyForm = AskeyVdslWebParser.mapKeyForMultipleBssid(sendGet(routerUrl + BSSID_MULTIPLE).body());
            String parameters = "";
            if (Flavor.isArgentina()) {
                parameters = "En_vap0=1&ssid_v0=" + URLEncoder.encode(ssid, "UTF-8") + "&brssid_v0=0&vap0_relay_block=0&authType0=2&save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + keyForm;
            }else{
                parameters = "En_vap0=1&ssid_v0=" + URLEncoder.encode(ssid, "UTF-8") + "&brssid_v0=0&vap0_relay_block=0&authType0=2&save=Aplicar+cambios&submit.htm%3Fwlmbssid.htm=" + keyForm + "_" + BSSID_MULTIPLE;
            }

            final String response = sendPost(routerUrl + GUEST_CONFIGURATION, parameters).body();

            if (!response.contains("Reiniciando WLA")) {
                throw new RuntimeException("Something failed");
            }

            //They reboot the wifi, give time to restart
            Thread.sleep(15000);

        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e("VdslAskey", "setNormalWifiGuestSsid", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }

    /**
     * Reads a key from the security page and posts the WPA form with wpaSSID=1. The flavors differ
     * in the method value and in whether "_wlwpa.htm" is appended to the key.
     */
    @Override
    public void setNormalWifiGuestPassword(String password) throws LoginExpiredException, ConnectionAbortException {

        try {

            // The key comes from wlwpa.htm, but the form is posted to form2WlEncrypt.cgi.
            String keyForm = AskeyVdslWebParser.mapKeyForWifiSecurityConfiguration(sendGet(routerUrl + WLAN_SECURITY).body());
            String parameters = "";

            if (Flavor.isArgentina()) {
                // The key1 to key4 fields are sent as literal asterisks. Only pskValue carries the
                // new password, URL-encoded as UTF-8.
                parameters = "wlanDisabled=OFF&wpaSSID=1&method=6&length=1&format=1&defaultTxKeyId=1&key1=*****&key2=*****&key3=*****&key4=*****" +
                        "&wpaAuth=2&pskFormat=0&pskValue=" + URLEncoder.encode(password, "UTF-8") +

                        "&checkWPS2=1&save=Aplicar+cambios&submit.htm%3Fwlwpa.htm=" + keyForm;
            } else {
                parameters = "wlanDisabled=OFF&wpaSSID=1&method=4&length=1&format=1&defaultTxKeyId=1&key1=*****&key2=*****&key3=*****&key4=*****" +
                        "&wpaAuth=2&pskFormat=0&pskValue=" + URLEncoder.encode(password, "UTF-8") +

                        "&checkWPS2=1&save=Aplicar+cambios&submit.htm%3Fwlwpa.htm=" + keyForm + "_" + WLAN_SECURITY;
            }

            final String response = sendPost(routerUrl + WIFI_PASSWORD, parameters).body();


            // As in the other setters, a body without the restart text becomes RuntimeException
            // and then LoginExpiredException. This includes a 15-second sleep interrupted by
            // InterruptedException.
            if (!response.contains("Reiniciando WLA")) {
                throw new RuntimeException("Something failed");
            }


            //They reboot the wifi, give time to restart
            Thread.sleep(15000);


        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.e("VdslAskey", "setNormalWifiGuestPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }


    }

    /**
     * Posts the same security form as the guest password setter, with wpaSSID=0 and a different
     * method value for each flavor. The response check here looks for the longer string
     * "Reiniciando WLAN".
     */
    @Override
    public void setNormalWifiPassword(String password) throws LoginExpiredException, ConnectionAbortException {

        try {

            String keyForm = AskeyVdslWebParser.mapKeyForWifiSecurityConfiguration(sendGet(routerUrl + WLAN_SECURITY).body());
            String parameters = "";

            if (Flavor.isArgentina()) {
                parameters = "wlanDisabled=OFF&wpaSSID=0&method=6&length=1&format=1&defaultTxKeyId=1&key1=*****&key2=*****&key3=*****&key4=*****" +
                        "&wpaAuth=2&pskFormat=0&pskValue=" + URLEncoder.encode(password, "UTF-8") +
                        "&checkWPS2=1&save=Aplicar+cambios&submit.htm%3Fwlwpa.htm=" + keyForm;
            } else {
                parameters = "wlanDisabled=OFF&wpaSSID=0&method=10&length=1&format=1&defaultTxKeyId=1&key1=*****&key2=*****&key3=*****&key4=*****" +
                        "&wpaAuth=2&pskFormat=0&pskValue=" + URLEncoder.encode(password, "UTF-8") +
                        "&checkWPS2=1&save=Aplicar+cambios&submit.htm%3Fwlwpa.htm=" + keyForm + "_"+ WLAN_SECURITY;
            }

            final String response = sendPost(routerUrl + WIFI_PASSWORD, parameters).body();


            if (!response.contains("Reiniciando WLAN")) {
                throw new RuntimeException("Something failed");
            }


            //They reboot the wifi, give time to restart
            Thread.sleep(15000);


        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w("VdslAskey", "setNormalWifiPassword fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }


    }

    /**
     * Posts the basic Wi-Fi form to form2WlanSetup.cgi with the new SSID. The form is sent with
     * chan=0 and fixed band, rate and power fields, so those values are submitted together with
     * every SSID change.
     */
    @Override
    public void setNormalWifiSsid(String wifiSsid) throws LoginExpiredException, ConnectionAbortException {

        try {

            // The key comes from wlbasic.htm. changeWifiChannel reads it the same way.
            String keyForm = AskeyVdslWebParser.mapKeyForBasicWifiConfiguration(sendGet(routerUrl + WLAN_BASIC).body());
            String parameters = "";

            if (Flavor.isArgentina()) {
                // Argentina posts the bare key, and other flavors append "_wlbasic.htm".
                parameters = "band=10&mode=0&ssid=" + URLEncoder.encode(wifiSsid, "UTF-8") + "&chanwid=0&chan=0&txpower=0&save=Aplicar+cambios&basicrates=15&operrates=4095&submit.htm%3Fwlbasic.htm="
                        + keyForm;
            }else{
                parameters = "band=10&mode=0&ssid=" + URLEncoder.encode(wifiSsid, "UTF-8") + "&chanwid=0&chan=0&txpower=0&save=Aplicar+cambios&basicrates=15&operrates=4095&submit.htm%3Fwlbasic.htm="
                        + keyForm +"_"+WLAN_BASIC;
            }





            final String response = sendPost(routerUrl + WIFI_SSID, parameters).body();


            if (!response.contains("Reiniciando WLA")) {
                throw new RuntimeException("Something failed");
            }

            //They reboot the wifi, give time to restart
            Thread.sleep(15000);


        } catch (SocketException | SocketTimeoutException | SSLException e) {
            Log.w("VdslAskey", "setNormalWifiSsid fail, but query should be fine", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }

    /**
     * None of the 5G setters send a request. Each one throws the unchecked
     * UnsupportedOperationException.
     */
    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String ssid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }


    @Override
    public void set5GWifiGuestPassword(String password) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String password) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiSsid(String ssid) throws LoginExpiredException {

        throw new UnsupportedOperationException();

    }


    /**
     * Answers without touching the router, which fits the NoLoginRequired annotation.
     */
    @NoLoginRequired
    @Override
    public boolean hasWifiPlus() {
        return false;
    }


    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        return false;
    }

    /**
     * Delegates to the app side through uxIntegration. No router page is read.
     */
    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        return uxIntegration.checkInternetStatus();


    }


    /**
     * Reads the VoIP status page. Peru reports on unless the page contains "Disabled". Other
     * flavors report off when the page shows "Register Fail", "Registering" or "Not Registered",
     * and on otherwise.
     */
    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {

        try {

            String result =sendGet(routerUrl + VOIP_STATUS).body();

            if(Flavor.isPeru()){
                return !result.contains("Disabled");
            }else {

                // A page with "Registering" gives false, so a line that is still registering is
                // reported as off.
                return result.contains("Register Fail") || result.contains("Registering") || result.contains("Not Registered") ? false : true ;
            }

        } catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return false;
    }

    /**
     * Parses the channel from the same basic settings page that supplies the SSID. Any failure is
     * reported as LoginExpiredException.
     */
    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {

           return AskeyVdslWebParser.mapChannelFromWlanBasic(sendGet(routerUrl + WLAN_BASIC).body());

        } catch (Exception e) {
                Log.e("VdslAskey", "Error", e);
                throw new LoginExpiredException(e);
        }

    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }


    /**
     * The status page, not a diagnostic run, is what the parser reads here.
     */
    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {

        try {

           return AskeyVdslWebParser.mapFiberResultFromDiagnostic(sendGet(routerUrl + STATUS).body());

        } catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Runs the line diagnostic in three steps: GET the result page for a key, POST the start form,
     * then GET the result page again and parse it into a boolean array.
     */
    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        try {

            String keyForm = AskeyVdslWebParser.mapKeyForDiagnostic(sendGet(routerUrl + DIAG_RESULT).body());

            int responseCode;
            if (Flavor.isArgentina()) {
                // The start button label is URL-encoded, with ó as %C3%B3. Argentina omits the
                // "_diag-test.htm" suffix on the key.
                responseCode =sendPost(routerUrl + EXECUTE_DIAG, "wan_if=16&start=Realice+la+prueba+de+diagn%C3%B3stico&submit.htm%3Fdiag-test.htm=" + keyForm).code();
            } else {
                responseCode =sendPost(routerUrl + EXECUTE_DIAG, "wan_if=16&start=Realice+la+prueba+de+diagn%C3%B3stico&submit.htm%3Fdiag-test.htm=" + keyForm + "_"+DIAG_RESULT).code();
            }

                // Only a 301 redirect counts as a started test. Any other status becomes
                // LoginExpiredException through the generic catch.
                if (responseCode != 301) {
                    throw new RuntimeException("code must be 301");
                }

                // The second fetch of the result page passes 30 as an extra argument to sendGet.
                return AskeyVdslWebParser.mapCableResultFromDiagnostic(sendGet(routerUrl + DIAG_RESULT, 30).body());

        }catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Adds a time-limit rule for the MAC on all seven days, then makes sure parental control is
     * switched on. Peru blocks 00:00 to 23:59, and other flavors post 00:00 to 00:01. The method
     * returns true whenever no exception occurs, because the add response is not inspected.
     */
    @Override
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
        try {

            String keyForm = AskeyVdslWebParser.mapKeyForParentalControl(sendGet(routerUrl + PARENTAL_CONTROL).body());

            String parameters = "";

            if (Flavor.isPeru()) {

                parameters = "select=1&select=2&select=3&select=4&select=5&select=6&select=0" +
                        "&selectday=1234560" +
                        "&timefrom=00%3A00" +
                        "&timeto=23%3A59" +
                        "&filtertype=on" +
                        "&src=" +
                        "&end=" +
                        "&mac=" + URLEncoder.encode(mac, "UTF-8") +
                        "&addFilterTime=Add" +
                        "&submit.htm%3Ffamily.htm=" + keyForm + "_"+PARENTAL_CONTROL;


            }else{

                parameters = "select=1&select=2&select=3&select=4&select=5&select=6&select=0" +
                        "&selectday=1234560" +
                        "&timefrom=00%3A00" +
                        "&timeto=00%3A01" +
                        "&filtertype=on" +
                        "&src=" +
                        "&end=" +
                        "&mac=" + URLEncoder.encode(mac, "UTF-8") +
                        "&addFilterTime=Add" +
                        "&submit.htm%3Ffamily.htm=" + keyForm + "_"+PARENTAL_CONTROL;
            }

            // The POST result is discarded, so a rejected rule is noticed only if a later request
            // fails.
            sendPost(routerUrl + PARENTAL_CONTROL_ADD, parameters);

            // The page is fetched again after the add so that both the enabled flag and the form
            // key come from its current state.
            String response = sendGet(routerUrl + PARENTAL_CONTROL).body();

            //Switch the parental control on if it is still off
            if (!AskeyVdslWebParser.isEnabledParentalControl(response)) {


                // The key is parsed from the new page rather than reusing keyForm.
                String parametersEnable = "openoroff=1&submit.htm%3Ffamily.htm=" + AskeyVdslWebParser.mapKeyForParentalControl(response) + "_" + PARENTAL_CONTROL;

                sendPost(routerUrl + PARENTAL_CONTROL_ENABLE, parametersEnable);

            }


            return true;

        }catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }

    /**
     * Finds the rule's row index on the parental-control page, then presses the delete button for
     * that index. The delete response is not inspected, so true is returned whenever no exception
     * occurs.
     */
    @Override
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        try {

            //First, check rule number

            String response = sendGet(routerUrl + PARENTAL_CONTROL).body();

            String keyForm = AskeyVdslWebParser.mapKeyForParentalControl(response);

            //'Delete' button press
            String parameters = "delbutton=Borrar" +
                    "&delindex="+ AskeyVdslWebParser.getParentalControlIndexForMac(mac,response) +
                    "&submit.htm%3Ffamily.htm="+keyForm +"_"+ PARENTAL_CONTROL;

            sendPost(routerUrl + PARENTAL_CONTROL_DELETE, parameters);


            return true;

        }catch (Exception e) {

            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }

    /**
     * No request is made, and callers always receive null.
     */
    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    /**
     * Parses the firmware string from the status page. The same page also gives the BSSID and the
     * fiber status.
     */
    @Override
    public String getFirmwareVersion() throws LoginExpiredException {

        try {

            return AskeyVdslWebParser.mapFirmwareFromStatus(sendGet(routerUrl + STATUS).body());

        }catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }


    /**
     * Reads a key from reboot.htm and posts the reboot form, which carries the key field twice.
     * Only a body containing "Reinicio" counts as success, followed by a 15-second wait.
     */
    @Override
    public void restartRouter() throws LoginExpiredException, ConnectionAbortException {

        try {

            String init = sendGet(routerUrl + REBOOT_HTM).body();

            String keyForm = AskeyVdslWebParser.mapKeyForReboot(init);


                String parameters = "";

                if (Flavor.isArgentina()) {
                    // Argentina repeats the bare key. Other flavors repeat key_reboot.htm, for
                    // example "abc_reboot.htm" sent twice.
                    parameters = "save=Reiniciar" +
                            "&submit.htm%3Freboot.htm=" + keyForm +
                            "&submit.htm%3Freboot.htm=" + keyForm ;
                }else{
                    parameters = "save=Reiniciar" +
                            "&submit.htm%3Freboot.htm=" + keyForm + "_"+ REBOOT_HTM +
                            "&submit.htm%3Freboot.htm=" + keyForm + "_"+ REBOOT_HTM;
                }


                String response = sendPost(routerUrl + REBOOT_ACTION, parameters).body();

                if (!response.contains("Reinicio")) {
                    throw new RuntimeException("Something failed");
                }


                //The router reboots, give time to restart
                Thread.sleep(15000);


            } catch (SocketException | SocketTimeoutException | SSLException e) {
            // A connection drop while the router goes down arrives here as
            // ConnectionAbortException, not LoginExpiredException.
            Log.e("VdslAskey", "restartRouter", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }


    /**
     * Always null, with no request made.
     */
    @Override
    public String getBrasilWanMac() {
        return null;
    }

    /**
     * Argentina returns an empty set without reading the router. Other flavors parse the MACs from
     * the parental-control rules that blockDeviceByMac creates.
     */
    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {

        if(Flavor.isArgentina()){

            return new HashSet<>();
        }else {

            try {

                return AskeyVdslWebParser.mapBlockedMacsFromParentalControl(sendGet(routerUrl + PARENTAL_CONTROL).body());

            } catch (Exception e) {
                Log.e("VdslAskey", "Error", e);
                throw new LoginExpiredException(e);
            }
        }

    }

    /**
     * Reads the status page. Peru counts voice as provisioned unless a "<td>Disabled</td>" cell is
     * present. Other flavors answer false when the page contains either of the two literal
     * addresses, and true otherwise.
     */
    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        try {

                String result = sendGet(routerUrl + STATUS).body();

                if (Flavor.isPeru()) {

                    return !result.contains("<td>Disabled</td>");

                }else {

                    return result.contains("4.4.4.4") || result.contains("6.6.6.6") ? false : true ;
                }


        } catch (Exception e) {

            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Reposts the basic Wi-Fi form with the new channel. The form also carries the SSID, so the
     * SSID stored by uxIntegration is sent back. Every failure, including connection errors,
     * becomes LoginExpiredException because there is no separate ConnectionAbortException branch.
     */
    @Override
    public void changeWifiChannel(int wifiChannel) throws LoginExpiredException {

        try {

            String keyForm = AskeyVdslWebParser.mapKeyForBasicWifiConfiguration(sendGet(routerUrl + WLAN_BASIC).body());
            String parameters = "";

            if (Flavor.isArgentina()) {
                // The SSID comes from the app side, not from wlbasic.htm, so the router's SSID is
                // set to whatever uxIntegration holds.
                parameters = "band=10&mode=0&ssid=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") + "&chanwid=0&chan="+wifiChannel+"&txpower=0&save=Aplicar+cambios&basicrates=15&operrates=4095&submit.htm%3Fwlbasic.htm="
                        + keyForm;
            }else{
                parameters = "band=10&mode=0&ssid=" + URLEncoder.encode(uxIntegration.getNormalWifiSsid(), "UTF-8") + "&chanwid=0&chan="+wifiChannel+"&txpower=0&save=Aplicar+cambios&basicrates=15&operrates=4095&submit.htm%3Fwlbasic.htm="
                        + keyForm +"_"+WLAN_BASIC;
            }


            final String response = sendPost(routerUrl + WIFI_SSID, parameters).body();


            // Same restart check and 15-second blocking wait as setNormalWifiSsid, which posts to
            // the same form2WlanSetup.cgi endpoint.
            if (!response.contains("Reiniciando WLA")) {
                throw new RuntimeException("Something failed");
            }

            //They reboot the wifi, give time to restart
            Thread.sleep(15000);


        } catch (Exception e) {

            Log.e("VdslAskey", "Error", e);
            throw new LoginExpiredException(e);
        }

    }

    /**
     * Returns a fixed string without contacting the router.
     */
    @Override
    public String getModel() {
        return "VDSL Askey RTV9015VW";
    }
}
