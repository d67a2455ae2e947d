/*
 * Signs in to the router's web interface and reads its connected devices, wifi settings, wifi
 * channel and firmware version, handing each fetched page body to
 * MitraStarVdslLightPlusSophiaBrasilWebParser for extraction. login must run first: it replaces
 * the session cookie held in the shared requestHeader and then posts a hashed credential, and
 * every later sendGet carries that cookie. Readers check for HTTP 200 through exceptionIfNotLogged
 * and turn failures into LoginExpiredException so callers can log in again.
 * getNetworkDevicesFromMap merges the DHCP lease list with the 2G and 5G station lists, while most
 * write and status operations throw UnsupportedOperationException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.brasil;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MitraStarVdslLightPlusSophiaBrasilWebAccess extends AbstractRouterWebAccess {

    /**
     * User name placed before the colon in the encoded credential; the form body in login repeats
     * the same name as literal text.
     */
    private static final String loginUser = "support";

    /**
     * Every path is appended directly to routerUrl, so routerUrl must already end with a slash.
     */
    private static final String LOGIN_URL = "cgi-bin/html_sophia/sophia_index.asp";
    private static final String LOGIN_SID_URL = "cgi-bin/html_sophia/login.html";
    private static final String RESET_COOKIE_URL = "cgi-bin/html_sophia/sophia_header_new.html";
    private static final String WIFI_CONNECTED_DEVICES = "cgi-bin/html_sophia/gvt_info_wifi.cgi";
    private static final String WIFI_PLUS_CONNECTED_DEVICES = "cgi-bin/html_sophia/sophia_info_wifi5g.cgi";
    private static final String STATUS_URL = "cgi-bin/html_sophia/gvt_info.html";
    private static final String WIFI_NORMAL_CONFIGURATION = "cgi-bin/html_sophia/settings-wireless-network.html";
    private static final String WIFI_PLUS_CONFIGURATION = "cgi-bin/html_sophia/settings-wireless-network-5g.html";
    private static final String DHCP_LEASES = "cgi-bin/dhcp_client_list.cgi";
    private static final String FIRMWARE_URL = "cgi-bin/html_sophia/about-power-box.html";


    public MitraStarVdslLightPlusSophiaBrasilWebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration) {
        super(routerUrl, loginPassword, uxIntegration);
    }

    @Override
    public void login() throws LoginFailedException {
        // Order matters: the fresh cookie is stored before the SID page is requested, so the SID
        // and the later post go out under one cookie; any failure, including a page with no SID
        // line, becomes LoginFailedException.
        try {
            //first time
            resetCookie();
            //Get the SID nonce
            String sid = MitraStarVdslLightPlusSophiaBrasilWebParser.mapSidFromLogin(sendGet(routerUrl + LOGIN_SID_URL).body());
            Log.d(LOG_TAG, "Using sid: " + sid);
            //Encode the hashing with md5 and base64
            String encryptPassword = Base64Util.encode(loginUser + ":" + Cipher.md5Hash(sid + ":" + loginPassword)).trim();
            //Do a normal post with the same post parameters as original router and the encrypt password as url param
            sendPost(routerUrl + LOGIN_URL + "?" + encryptPassword, "Loginuser=support&LoginPassword=&last_username0=support&last_username1=admin&status0=1&status1=1");
        } catch (Exception e) {
            throw new LoginFailedException(e);
        }
    }

    /**
     * Starts a new session: clears every stored header so the old cookie is not sent, then keeps
     * only the name=value part of Set-Cookie, e.g. "SID=x1; path=/" becomes "SID=x1", which every
     * later request carries.
     */
    private void resetCookie() throws Exception {
        requestHeader.clear();
        Response response = sendGet(routerUrl + RESET_COOKIE_URL);
        String cookie = response.header("Set-Cookie").split(";")[0];
        requestHeader.put("Cookie", cookie);
        Log.d(LOG_TAG, "New cookie: " + cookie);
    }

    //The user is logged if the http code is 200
    private void exceptionIfNotLogged(Response response) throws LoginExpiredException {
        // A null response also counts as expired; any code other than 200, redirects included,
        // raises LoginExpiredException with the response text.
        if (response == null || response.code() != 200) {
            throw new LoginExpiredException(response == null ? null : response.toString());
        }
    }

    @Override
    public void logout() {
        // Logging out only swaps in a fresh cookie; errors are logged and not propagated.
        try {
            resetCookie();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error logout", e);
        }
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // Keyed by MAC, so when several leases share a MAC only the last one processed is kept,
        // and the returned order follows the HashMap, not the lease list.
        Map<String, MapDevice> listReturn = new HashMap<>();
        try {
            //We check that the prefix of the network (the first 3 bytes of the ip)
            final String networkStringPrefix = uxIntegration.getNetworkStringPrefix();
            //The DHCP leases are the main list of devices; the 2G and 5G station lists tell
            //which of them are connected to each wifi
            List<DHCPEntry> deviceForConnectedBoth = getDhcpLeases();
            List<WirelessStation> connected2G = getAuthenticatedWirelessStations();
            List<WirelessStation> connected5G = getAuthenticatedWirelessStations5G();
            for (DHCPEntry dhcpEntry : deviceForConnectedBoth) {
                Log.d("DHCP", dhcpEntry.toString());
                MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
                //Apply a filter for devices beloging to the network
                if (dhcpEntry.getIp() != null && dhcpEntry.getIp().startsWith(networkStringPrefix)) {
                    mapDevice.setIp(dhcpEntry.getIp() == null ? "" : dhcpEntry.getIp());
                    mapDevice.setMac(dhcpEntry.getMac());
                    mapDevice.setHostname(dhcpEntry.getHostname());
                    // Starts offline; setConnectionType sets it online only when the MAC appears
                    // in a station list, so a lease found in neither list stays offline with
                    // UNKNOWN type.
                    mapDevice.setOnline(false);
                    setConnectionType(mapDevice, connected2G, connected5G);
                    listReturn.put(mapDevice.getMac(), mapDevice);
                }
            }
        } catch (Exception e) {
            // Transport errors from the station readers arrive as RuntimeException and are caught
            // here too, so every failure reaches the caller as LoginExpiredException.
            Log.e("Error", "Refreshing devices", e);
            throw new LoginExpiredException(e);
        }
        return new ArrayList<>(listReturn.values());
    }

    private List<DHCPEntry> getDhcpLeases() throws Exception {
        Response dhcpListResponse = sendGet(routerUrl + DHCP_LEASES);
        exceptionIfNotLogged(dhcpListResponse);
        return MitraStarVdslLightPlusSophiaBrasilWebParser.mapDhcpList(dhcpListResponse.body());
    }


    /**
     * The 5G list is searched first, so a MAC listed on both bands is reported as WIFI_PLUS;
     * matching uses equals, so the DHCP and station pages must write MACs in the same case and
     * format.
     */
    private void setConnectionType(MapDevice mapDevice, List<WirelessStation> connected2G, List<WirelessStation> connected5G) {
        String mac = mapDevice.getMac();
        for (WirelessStation wirelessStation : connected5G) {
            if (mac.equals(wirelessStation.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI_PLUS);
                return;
            }
        }
        for (WirelessStation wirelessStation : connected2G) {
            if (mac.equals(wirelessStation.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI);
                return;
            }
        }
        mapDevice.setConnectionType(ConnectionType.UNKNOWN);
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        Response wifiStatusResponse;
        String wifiResponseBody;
        // Transport errors escape as unchecked RuntimeException; the body is read before the
        // status check, which then raises LoginExpiredException for a non-200 reply.
        try {
            wifiStatusResponse = sendGet(routerUrl + WIFI_CONNECTED_DEVICES);
            wifiResponseBody = wifiStatusResponse.body();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        exceptionIfNotLogged(wifiStatusResponse);
        return MitraStarVdslLightPlusSophiaBrasilWebParser.mapWirelessStations(wifiResponseBody);
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        Response wifiPlusStatusResponse;
        String wifiStatusResponseBody;
        try {
            wifiPlusStatusResponse = sendGet(routerUrl + WIFI_PLUS_CONNECTED_DEVICES);
            wifiStatusResponseBody = wifiPlusStatusResponse.body();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        exceptionIfNotLogged(wifiPlusStatusResponse);
        return MitraStarVdslLightPlusSophiaBrasilWebParser.mapWirelessStations(wifiStatusResponseBody);
    }

    @Override
    public boolean canManageWifiGuest() {
        return false;
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        // Both pages must load and parse before either half is set, so no partly filled result is
        // returned; parse errors are reported as LoginExpiredException too.
        try {
            Response wifiNormalConfigurationResponse = sendGet(routerUrl + WIFI_NORMAL_CONFIGURATION);
            exceptionIfNotLogged(wifiNormalConfigurationResponse);
            BaseWifi wifiNormalConfiguration = MitraStarVdslLightPlusSophiaBrasilWebParser.mapWifiConfiguration(wifiNormalConfigurationResponse.body(), this.uxIntegration);
            Response wifiPlusConfigurationResponse = sendGet(routerUrl + WIFI_PLUS_CONFIGURATION);
            exceptionIfNotLogged(wifiPlusConfigurationResponse);
            BaseWifi wifiPlusConfiguration = MitraStarVdslLightPlusSophiaBrasilWebParser.mapWifiPlusConfiguration(wifiPlusConfigurationResponse.body(), this.uxIntegration);
            bothBaseWifi.setBaseWifi(wifiNormalConfiguration);
            bothBaseWifi.setBaseWifi5G(wifiPlusConfiguration);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error getting wifi configuration", e);
            throw new LoginExpiredException(e);
        }
        return bothBaseWifi;
    }

    @Override
    public boolean hasWifiPlus() {
        return false;
    }

    /**
     * This and the other wifi setters below throw UnsupportedOperationException; wifi settings are
     * read but never written by this class.
     */
    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String newPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestSsid(String newSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestPassword(String newPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiPassword(String newPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiSsid(String newSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String newPassword) throws LoginExpiredException {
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

    @Override
    public void set5GWifiPasword(String newPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiSsid(String newSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Internet, TV, telephone, fiber and cable status are not read from this router; these queries
     * throw UnsupportedOperationException.
     */
    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getModel() {
        // A fixed model string, not read from the router.
        return "DSL-2401HNA-T1CC";
    }

    @Override
    public String getBrasilWanMac() {
        // Callers get null here and from publicIpAddress, as neither value is read.
        return null;
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            // A missing channel label or a non-numeric value fails in the parser and, like a
            // non-200 reply, surfaces as LoginExpiredException.
            Response response = sendGet(routerUrl + STATUS_URL);
            exceptionIfNotLogged(response);
            return MitraStarVdslLightPlusSophiaBrasilWebParser.mapWifiChannel(response.body());
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Blocking throws, in line with getBlockedMacs, which always returns a new empty set.
     */
    @Override
    public boolean blockDeviceByMac(String macToBlock) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean unblockDeviceByMac(String macToBlock) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            // A missing version span makes the parser throw RuntimeException, rewrapped here as
            // LoginExpiredException.
            Response response = sendGet(routerUrl + FIRMWARE_URL);
            exceptionIfNotLogged(response);
            return MitraStarVdslLightPlusSophiaBrasilWebParser.mapFirmware(response.body());
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void restartRouter() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        return new HashSet<>();
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void changeWifiChannel(int channel) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }
}
