/*
 * Drives a fibre home gateway's web interface over HTTP: it logs in, reads connected devices,
 * Wi-Fi settings and service status, and changes Wi-Fi, channel, blocking and reboot settings.
 * Many operations first GET a band-switch page (normal or 5G), so that later requests to pages
 * shared by both bands, such as the security, station-list or advanced pages, apply to that band;
 * these calls must stay in that order. Page bodies are checked for an expected marker by
 * checkResponseThrowsException and then handed to HguWebParser or AskeyHguWebParser. Status
 * readers record their request, response and exception through the inherited stringRequest,
 * stringResponse, exception and saveRequest state, while wifiPlusMac, second5gBssid and newCookie
 * carry values from one call to later ones.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClient;
import com.lordalin.es.miwifi.router.clients.HttpClientImpl;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.Request;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.math.BigInteger;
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
 * Router access for this gateway family. The two-argument-plus-integration constructors pick port
 * and TLS from the build flavor, while the first constructor takes them explicitly.
 */
public class AskeyHguWebAccess extends AbstractRouterWebAccess {

    /**
     * Fetching this page selects the 5G radio as the target of the following shared-page requests,
     * and its body is the 5G Wireless -- Basic page, which also carries the session key used by
     * changeWifiParameter.
     */
    private static final String SWITCH_5G_WIFI = "wlswitchinterface1.wl";
    /**
     * Counterpart of SWITCH_5G_WIFI for the normal radio; its body is likewise checked for the
     * Wireless -- Basic marker.
     */
    private static final String SWITCH_NORMAL_WIFI = "wlswitchinterface0.wl";

    /**
     * BSSID of the 5G radio, overwritten by getBaseWifiConfiguration5G whenever that page yields a
     * non-empty one. getNetworkDevicesFromMap parses it as base-16 after removing colons and cuts
     * it with substring(2), so it must stay a colon-separated hex MAC.
     */
    public String wifiPlusMac = "00:00:00:00:00:00";
    /**
     * Page fetched by getBrasilWanMac; its body is parsed for the WAN MAC.
     */
    protected static final String WAN_MAC_URL = "webClient/about-power-box.html";

    /**
     * Resolved once, when the class loads, from the flavor that is active at that moment.
     */
    private static final String USER = getUser();
    /**
     * Page paths appended to routerUrl. LOGOUT_URL also serves as the marker whose presence in the
     * root page after a login means the password was rejected.
     */
    private static String LOGIN_URL = "te_acceso_router.cgi";
    private static String LOGOUT_URL = "te_acceso_router.html";
    private static String WIRELESS_STATIONS_URL = "wlstationlist.cmd";
    private static String LOCAL_NETWORK_MAP = "te_mapa_red_local.html";
    private static String DHCP_INFO_URL = "dhcpinfo.html";
    private static String ARP_DEVICES_URL = "arpview.cmd";
    /**
     * Alias of the normal-band switch page, used by the readers and setters that select the band
     * before touching shared pages.
     */
    private static String WIFI_SWITCH_NORMAL = SWITCH_NORMAL_WIFI;
    /**
     * Security page for SSID index 0, the main network; which radio it shows depends on the band
     * switch fetched just before it.
     */
    protected static String WIFI_SECURITY_CONFIGURATION = "wlsecrefresh.wl?wlSsidIdx=0";
    /**
     * Security page for SSID index 1, the guest network; its session key and password are read and
     * written separately from index 0.
     */
    private static String WIFI_GUEST_SECURITY_CONFIGURATION = "wlsecrefresh.wl?wlSsidIdx=1";
    private static String WIFI_SWITCH_5G = SWITCH_5G_WIFI;
    private static String NORMAL_WIFI_CONFIGURE = "wlcfg.wl";
    private static String ADVANCED_WIFI = "wlcfgadv.html";
    private static String ADVANCED_WIFI_CHANGE = "wlcfgadv.wl";
    private static String VOICE_STATUS = "voicesip_basic.html";
    private static String FIBER_STATUS = "install.html";
    private static String DIAGNOSTIC_CABLE_URL = "diaglan.html";
    private static String DEVICE_INFO_SUMMARY = "info.html";
    private static String RESET_ROUTER = "resetrouter.html";
    private static String REBOOT_ROUTER = "rebootinfo.cgi";
    private static String BLOCK_DEVICES = "todmngr.tod";
    /**
     * WAN view whose body isTVProvisioned scans for a flavor-specific address string.
     */
    private static String WAN_CONFIGURATION = "wancfg.cmd?action=view";
    /**
     * Same page as VOICE_STATUS; isVoiceProvisioned scans its lines for the provisioning marker.
     */
    private static String VOIP_CONFIGURATION = "voicesip_basic.html";
    /**
     * Status page used instead of the voice pages when the Argentina flavor is active.
     */
    private static String AR_VOICE_STATUS = "te_info.html";

    /**
     * Session cookie obtained on the flavor-specific login path. It is static, so every instance
     * shares it, and getRouterCookie returns it to callers without an instance.
     */
    private static String newCookie;

    /**
     * Uses the given port and TLS flag with HttpClientImpl.
     */
    public AskeyHguWebAccess(String routerIp, String password, int port,
                             boolean isSSL, RouterIntegration uxIntegration) {
        super(routerIp, password, port, isSSL, new HttpClientImpl(), uxIntegration);
    }

    /**
     * The Colombia flavor connects on port 8000 with TLS; every other flavor uses port 80 without
     * it.
     */
    public AskeyHguWebAccess(String routerIp, String password, HttpClient httpClient, RouterIntegration uxIntegration) {
        super(routerIp, password, Flavor.isColombia() ? 8000 : 80, Flavor.isColombia(), httpClient, uxIntegration);
    }

    /**
     * Same as the flavor-based constructor, but with HttpClientOldImpl as the HTTP client.
     */
    public AskeyHguWebAccess(String routerIp, String password, RouterIntegration uxIntegration) {
        this(routerIp, password, new HttpClientOldImpl(), uxIntegration);
    }

    /**
     * Follows one of two protocols, chosen by flavor. Argentina, Colombia, Peru and Chile log out
     * the previous session, obtain a fresh cookie, post user and password, and then verify by
     * reloading the root page. The other flavors post only the password under a fixed session
     * cookie and read success from the reply body. A rejected password surfaces as
     * LoginFailedPasswordErrorException; any other failure is wrapped in LoginFailedException.
     */
    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        try {
            Log.d(LOG_TAG, "LOGIN!");
            // Get rid of any old session:
            if (Flavor.isArgentina() || Flavor.isColombia() || Flavor.isPeru() || Flavor.isChile()) {
                // Logs out the previous session with the cookie stored by the integration, or with
                // a fixed session id if none is stored. Any failure in this step is swallowed, so
                // a router that is unreachable or already logged out does not stop the new login.
                String cook = null;
                try {
                    cook = uxIntegration.getRouterCookie();
                    Log.d("COOKIE-profileGet", cook == null ? "NULL" : "present");
                    if (!TextUtils.isEmpty(cook)) {
                        requestHeader.put("Cookie", cook);
                    } else {
                        requestHeader.put("Cookie", "sessionID=1");
                    }
                    sendGet(routerUrl + LOGOUT_URL);
                } catch (Exception e) {
                }

                // Cleared so that the root GET goes out without a cookie and the router answers
                // with a fresh Set-Cookie. Only the name=value part before the first ';' is kept.
                requestHeader.clear();
                String response = sendGet(routerUrl).header("Set-Cookie").split(";")[0];
                Log.d(LOG_TAG, "new Cookie received");
                // Kept both statically and in the integration, so getRouterCookie and the next
                // login's logout step can reuse this session.
                newCookie = response;
                requestHeader.put("Cookie", response);
                uxIntegration.storeRouterCookie(response);
                // The user comes from getUser and is sent unencoded, and for Colombia it is the
                // empty string. The password is URL-encoded as UTF-8, so for example "a&b" is sent
                // as "a%26b".
                sendPost(routerUrl + LOGIN_URL, "loginUsername=" + USER + "&loginPassword="
                        + URLEncoder.encode(loginPassword, "UTF-8"));
                // The POST reply is not inspected. Success is judged by the root page instead: if
                // that page still references the login page, the password was rejected.
                response = sendGet(routerUrl).body();
                Log.d(LOG_TAG, "Login Response:\n" + response);
                if (response.contains("te_acceso_router.html"))
                    throw new LoginFailedPasswordErrorException();
            } else {
                // Every other flavor logs in with no username and a fixed session cookie, which
                // replaces any cookie left in the header map.
                requestHeader.clear();
                requestHeader.put("Cookie", "sessionID=1");
                String shit = sendPost(routerUrl + LOGIN_URL, "loginPassword=" + URLEncoder.encode(loginPassword, "UTF-8")).body();
                Log.d("Askey", shit);
                // Accepted replies are a body that trims to exactly "</script>" or a body that
                // contains the redirect to te_wifi.html.
                if (shit.trim().equals("</script>")
                        || shit.contains("var code='location=\"te_wifi.html\"'")) {
                    // Success
                } else if (shit.contains("window.top.location = \"/\";")) {
                    // A reply that redirects the top window to "/" triggers exactly one repeat of
                    // the same POST. After that only the two success forms are accepted, and
                    // anything else counts as a wrong password.
                    requestHeader.put("Cookie", "sessionID=1");
                    shit = sendPost(routerUrl + LOGIN_URL, "loginPassword=" + URLEncoder.encode(loginPassword, "UTF-8")).body();
                    Log.d("Askey", shit);
                    if (shit.trim().equals("</script>")
                            || shit.contains("var code='location=\"te_wifi.html\"'")) {
                        // Success
                    } else {
                        throw new LoginFailedPasswordErrorException();
                    }
                } else {
                    throw new LoginFailedPasswordErrorException();
                }
            }
        } catch (LoginFailedPasswordErrorException e) {
            // Rethrown unchanged so callers can tell a wrong password from other failures, which
            // the next catch wraps in LoginFailedException.
            Log.e(LOG_TAG, "Password Error");
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Login", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Login user per flavor: empty for Colombia, "admin" for Argentina, "user" otherwise. Only the
     * flavor-specific login path sends it.
     */
    public static String getUser() {
        switch (Flavor.currentFlavor()) {
            case COLOMBIA:
                return "";
            case ARGENTINA:
                return "admin";
            default:
                return "user";
        }
    }

    /**
     * Always sends the fixed session id rather than the stored cookie. Errors are only logged, so
     * logout never throws.
     */
    @Override
    public void logout() {
        try {
            requestHeader.put("Cookie", "sessionID=1");
            sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    /**
     * Builds the device map from DHCP leases, enriched with the 2.4 GHz and 5G station lists and
     * the ARP table. The two station readers switch bands, so they must not interleave with other
     * band-dependent calls. Leases that match the 5G radio itself are dropped, as are leases
     * outside the network prefix, and any failure in the gathering calls is rethrown as
     * LoginExpiredException.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        Map<String, MapDevice> devices = new HashMap<>();
        try {
            String networkPrefix = uxIntegration.getNetworkStringPrefix();

            List<DHCPEntry> dhcpEntries = getDhcpLeases();
            List<WirelessStation> wifiStations = getAuthenticatedWirelessStations();
            List<WirelessStation> wifiPlusStations = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpEntries = getArpDevices();

            Log.d("MAUI", "WIFIPLUS MAC: " + wifiPlusMac);
            // Compares MACs from their third character on, that is, without the first octet. A
            // lease such as 02:11:22:33:44:55 is therefore treated as the 5G radio when the BSSID
            // is 06:11:22:33:44:55.
            String wifi5gWithoutPrefix = wifiPlusMac.substring(2);
            for (DHCPEntry entry : dhcpEntries) {
                Log.d("DHCP", entry.toString());
                String mac = entry.getMac();
                String mac5GWithoutPrefix = mac.substring(2);
                // A lease is also treated as the 5G radio when its numeric value is exactly one
                // below the BSSID. For example, BSSID 00:11:22:33:44:56 gives 0x001122334455, so
                // lease 00:11:22:33:44:55 is skipped. A MAC that is not valid hex makes BigInteger
                // throw and fails the whole call.
                BigInteger plus = new BigInteger(wifiPlusMac.replace(":", ""), 16).subtract(BigInteger.ONE);
                BigInteger dhcpMac = new BigInteger(entry.getMac().replace(":", ""), 16);
                if (!(plus.equals(dhcpMac)) && !wifi5gWithoutPrefix.equals(mac5GWithoutPrefix)) {
                    MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
                    // Leases without an IP, or outside the prefix from the integration, are
                    // skipped. The others start offline, and setConnectionType marks them online
                    // when they appear in a station list or in the ARP table.
                    if (entry.getIp() == null || !entry.getIp().startsWith(networkPrefix)) {
                        continue;
                    }
                    mapDevice.setIp(entry.getIp() == null ? "" : entry.getIp().toString());
                    mapDevice.setMac(entry.getMac());
                    mapDevice.setHostname(entry.getHostname());
                    mapDevice.setOnline(false);
                    setConnectionType(mapDevice, wifiStations, wifiPlusStations, arpEntries);
                    // Keyed by MAC, so a later lease with the same MAC would replace an earlier
                    // one; getDhcpLeases has already kept only the first.
                    devices.put(mapDevice.getMac(), mapDevice);
                } else {
                    Log.d("MAUI", "MAUI detected : " + entry.toString());
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Refreshing devices", e);
            throw new LoginExpiredException(e);
        }
        // The returned order follows HashMap iteration, not the order of the router's table.
        return new ArrayList<>(devices.values());
    }

    /**
     * Reads the lease table row by row. Cell 1 is upper-cased and used as the MAC, and when MACs
     * repeat only the first row is kept. A row with fewer than four cells throws, and like every
     * other failure this becomes LoginExpiredException.
     */
    public List<DHCPEntry> getDhcpLeases() throws LoginExpiredException {
        List<DHCPEntry> dhcpEntries = new ArrayList<>();
        Set<String> macs = new HashSet<>();
        try {
            String response = sendGet(routerUrl + DHCP_INFO_URL).body();
            // Returns early with LoginExpiredException when the page lacks the DHCP heading, for
            // example when the router served some other page.
            checkResponseThrowsException(response, "<b>Device Info -- DHCP Leases</b>");
            List<List<String>> dhcpResponse = HguWebParser.mapTableRows(response);
            DHCPEntry entry;
            for (List<String> line : dhcpResponse) {
                entry = new DHCPEntry(line.get(0), line.get(1).toUpperCase(), line.get(2), line.get(3));
                if (!macs.contains(entry.getMac())) {
                    dhcpEntries.add(entry);
                    macs.add(entry.getMac());
                }
            }
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
        return dhcpEntries;
    }

    /**
     * Keeps ARP rows whose first cell (the IP) starts with the network prefix, taking the MAC from
     * cell 2 through MapDevice.trimMac. For Chile and Argentina, rows whose cell 1 contains
     * "Incomplete" are also dropped. A failure on a single row is ignored so the remaining rows
     * are still read.
     */
    public List<ArpEntry> getArpDevices() throws LoginExpiredException {
        List<ArpEntry> arpEntries = new ArrayList<>();
        try {
            String networkPrefix = uxIntegration.getNetworkStringPrefix();
            String response = sendGet(routerUrl + ARP_DEVICES_URL).body();
            checkResponseThrowsException(response, "<b>Device Info -- ARP");
            List<List<String>> arpResponse = HguWebParser.mapTableRows(response);
            for (List<String> line : arpResponse) {
                if (line.get(0).startsWith(networkPrefix)) {
                    if (Flavor.isChile() || Flavor.isArgentina()) {
                        if (!line.get(1).contains("Incomplete")) {
                            try {
                                ArpEntry entry = new ArpEntry();
                                entry.setIpAddress(line.get(0));
                                entry.setHwAddress(MapDevice.trimMac(line.get(2)));
                                arpEntries.add(entry);
                                Log.d("ARP", entry.toString());
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        try {
                            ArpEntry entry = new ArpEntry();
                            entry.setIpAddress(line.get(0));
                            entry.setHwAddress(MapDevice.trimMac(line.get(2)));
                            arpEntries.add(entry);
                            Log.d("ARP", entry.toString());
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Askey", "ARP", e);
            throw new LoginExpiredException(e);
        }
        return arpEntries;
    }

    /**
     * Checks the lists in a fixed order: 5G stations, then normal stations, then ARP entries. The
     * first exact MAC match decides the type and marks the device online. A station with a null
     * RSSI gets 0, and ARP matches get no RSSI. With no match the type becomes UNKNOWN and the
     * online flag keeps its previous value.
     */
    public void setConnectionType(MapDevice mapDevice, List<WirelessStation> wifiStations,
                                  List<WirelessStation> wifiPlusStations, List<ArpEntry> arpEntries) {
        String mac = mapDevice.getMac();
        for (WirelessStation e : wifiPlusStations) {
            if (mac.equals(e.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI_PLUS);
                if (e.getRssi() == null) {
                    mapDevice.setRssi(0);
                } else {
                    mapDevice.setRssi(e.getRssi());
                }
                return;
            }
        }
        for (WirelessStation e : wifiStations) {
            if (mac.equals(e.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI);
                if (e.getRssi() == null) {
                    mapDevice.setRssi(0);
                } else {
                    mapDevice.setRssi(e.getRssi());
                }
                return;
            }
        }
        for (ArpEntry e : arpEntries) {
            if (mac.equals(e.getHwAddress())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }
        mapDevice.setConnectionType(ConnectionType.UNKNOWN);
    }

    /**
     * True when any 5G station carries exactly this MAC; the comparison is case-sensitive.
     */
    private boolean is5GDevice(String mac, List<WirelessStation> wifiPlusWirelessStations) {
        for (WirelessStation station : wifiPlusWirelessStations) {
            if (mac.equals(station.getMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects the normal band first, because the station list page serves whichever band was
     * switched to last. Each row must have five cells. For Chile, rows whose cell 1 lacks "Yes"
     * are skipped. Boolean.valueOf yields true only for the text "true", ignoring case. The MAC is
     * trimmed and upper-cased so it matches the DHCP MACs in setConnectionType.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        List<WirelessStation> stations = new ArrayList<>();
        try {
            sendGet(routerUrl + SWITCH_NORMAL_WIFI);
            String response = sendGet(routerUrl + WIRELESS_STATIONS_URL).body();
            checkResponseThrowsException(response, "Wireless -- Authenticated Stations");
            Log.d("Askey", response);
            List<List<String>> stationsResponse = AskeyHguWebParser.mapTableRows(response);
            for (List<String> line : stationsResponse) {
                if (Flavor.isChile()) {
                    if (!line.get(1).contains("Yes")) {
                        continue;
                    }
                }
                stations.add(new WirelessStation(line.get(0).trim().toUpperCase(),
                        Boolean.valueOf(line.get(1)), Boolean.valueOf(line.get(2)), line.get(3), line.get(4)));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "wirelessStations", e);
            throw new LoginExpiredException(e);
        }
        return stations;
    }

    /**
     * Same as getAuthenticatedWirelessStations, except that it selects the 5G band before reading
     * the shared station list page.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        List<WirelessStation> stations = new ArrayList<>();
        try {
            sendGet(routerUrl + SWITCH_5G_WIFI);
            String response = sendGet(routerUrl + WIRELESS_STATIONS_URL).body();
            checkResponseThrowsException(response, "Wireless -- Authenticated Stations");
            Log.d("Askey", response);
            List<List<String>> stationsResponse = AskeyHguWebParser.mapTableRows(response);
            for (List<String> line : stationsResponse) {
                if (Flavor.isChile()) {
                    if (!line.get(1).contains("Yes")) {
                        continue;
                    }
                }
                stations.add(new WirelessStation(line.get(0).toUpperCase(), Boolean.valueOf(line.get(1)),
                        Boolean.valueOf(line.get(2)), line.get(3), line.get(4)));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "wirelessStations5G", e);
            throw new LoginExpiredException(e);
        }
        return stations;
    }

    /**
     * The order matters. The normal-band reader saves its request record, and the 5G reader starts
     * from that saved response and appends to it, so the record stored last covers both bands. If
     * the 5G read fails, the exception propagates and nothing is returned.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi res = new BothBaseWifi();
        exception = null;
        res.setBaseWifi(getBaseWifiConfiguration());
        res.setBaseWifi5G(getBaseWifiConfiguration5G());
        //copy the BSSID of the second 5G SSID to the first SSID
        if (res.getBaseWifi() != null) {
            // second5gBssid is set only by checkIsCliFw. Until that has run, it is null here.
            res.getBaseWifi().setBandSteeringBssid(second5gBssid);
        }

        return res;
    }

    /**
     * Fetches the switch page, then the security page with its result discarded, then the switch
     * page again; only the second switch body is checked and parsed. Each URL and body pair is
     * appended to a local log that the finally block stores as stringResponse and saves even when
     * a step throws.
     */
    public BaseWifi getBaseWifiConfiguration() throws LoginExpiredException {
        String response = "";
        BaseWifi baseWifi = null;
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION);
            stringResponse = sendGet(routerUrl + WIFI_SWITCH_NORMAL).body();
            checkResponseThrowsException(stringResponse, "Wireless -- Basic");
            AskeyHguWebParser.brasilBaseWifiInfoResponse(stringResponse, true, uxIntegration);
            response = response + concatenateRequest(routerUrl + WIFI_SWITCH_NORMAL, stringResponse);
            baseWifi = AskeyHguWebParser.mapWifiBasicConfiguration(stringResponse);

            stringResponse = sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION).body();
            response = response + concatenateRequest(routerUrl + WIFI_SECURITY_CONFIGURATION, stringResponse);
            // The index-0 security page gives the main password. The index-1 page that follows
            // gives the guest password for the same band.
            baseWifi.setWifiPassword(AskeyHguWebParser.mapWifiSecurityPassword(stringResponse));

            stringResponse = sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body();
            response = response + concatenateRequest(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION, stringResponse);
            baseWifi.setWifiGuestPassword(AskeyHguWebParser.mapWifiSecurityPassword(stringResponse));
        } catch (Exception e) {
            Log.e(LOG_TAG, "baseWifiConfiguration", e);
            exception = e;
            throw new LoginExpiredException(e);
        } finally {
            stringResponse = response;
            saveRequest(Request.RequestType.GET_BOTH_BASE_WIFI_CONFIGURATION);
        }
        return baseWifi;
    }

    /**
     * Static, so it is shared by every instance. checkIsCliFw sets it, upper-cased, from the 5G
     * switch page, and getBothBaseWifiConfiguration copies it into the normal-band result.
     */
    public static String second5gBssid;

    /**
     * Continues the request record saved under GET_BOTH_BASE_WIFI_CONFIGURATION, so the final
     * saved response holds the normal-band pages followed by the 5G ones. A non-empty parsed BSSID
     * replaces wifiPlusMac for later device mapping. No guest password is read for this band.
     */
    public BaseWifi getBaseWifiConfiguration5G() throws LoginExpiredException {
        String response = "";
        BaseWifi baseWifi = null;
        Request request = uxIntegration.getRequests().get(Request.RequestType.GET_BOTH_BASE_WIFI_CONFIGURATION);
        if (request != null)
            response = request.getResponse();
        try {
            sendGet(routerUrl + WIFI_SWITCH_5G);
            sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION);
            stringResponse = sendGet(routerUrl + WIFI_SWITCH_5G).body();
            response = response + concatenateRequest(routerUrl + WIFI_SWITCH_5G, stringResponse);
            checkResponseThrowsException(stringResponse, "Wireless -- Basic");
            baseWifi = AskeyHguWebParser.mapWifiBasicConfiguration(stringResponse);

            if (baseWifi.getBssid() != null && baseWifi.getBssid().length() > 0) {
                wifiPlusMac = baseWifi.getBssid();
            }

            stringResponse = sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION).body();
            response = response + concatenateRequest(routerUrl + WIFI_SECURITY_CONFIGURATION, stringResponse);
            baseWifi.setWifiPassword(AskeyHguWebParser.mapWifiSecurityPassword(stringResponse));
        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "baseWIfiCOnfiguration5g", e);
            throw new LoginExpiredException(e);
        } finally {
            stringResponse = response;
            saveRequest(Request.RequestType.GET_BOTH_BASE_WIFI_CONFIGURATION);
        }
        return baseWifi;
    }

    /**
     * Fetches the switch page of the chosen band, requires the Wireless -- Basic marker, takes the
     * first session key from it, and then GETs wlcfg.wl with the change. param must start with "&"
     * and already be URL-encoded. For example, setNormalWifiSsid("My Net") requests
     * "wlcfg.wl?wlSsidIdx=0&sessionKey=K&wlSyncNvram=1&wlSsid=My+Net". A reply code other than 200
     * raises RuntimeException.
     */
    private void changeWifiParameter(String param, boolean new5GFormat) throws Exception {
        String response = sendGet(routerUrl + (new5GFormat ? WIFI_SWITCH_5G : WIFI_SWITCH_NORMAL)).body();
        checkResponseThrowsException(response, "Wireless -- Basic");
        String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(response)[0];
        String requestData = "?wlSsidIdx=0&sessionKey=" + sessionKey + "&wlSyncNvram=1" + param;
        Response responseChange = sendGet(routerUrl + NORMAL_WIFI_CONFIGURE + requestData);
        if (responseChange.code() != 200) {
            throw new RuntimeException("Response code: " + responseChange.code());
        }
    }

    /**
     * Sets the guest network's enable flag to 1 or 0 and its SSID in one request, then waits 5
     * seconds. Socket errors and timeouts become ConnectionAbortException, and everything else
     * becomes LoginExpiredException.
     */
    @Override
    @LoginRequired
    public void setNormalWifiGuestEnabled(boolean enabled, String ssid)
            throws LoginExpiredException, ConnectionAbortException {
        try {
            changeWifiParameter("&wlEnbl_wl0v1=" + (enabled ? "1" : "0") + "&wlSsid_wl0v1=" + URLEncoder.encode(ssid, "UTF-8"), false);
            Log.d(LOG_TAG, "Sleep 5s");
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
     * Changes only the guest SSID of the normal band, then waits 5 seconds; exceptions are mapped
     * as in setNormalWifiGuestEnabled.
     */
    @Override
    @LoginRequired
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            changeWifiParameter("&wlSsid_wl0v1=" + URLEncoder.encode(ssid, "UTF-8"), false);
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

    /**
     * Selects the normal band, then reads the index-1 security page for its session key. The POST
     * sets the pre-shared key and also the authentication mode and cipher fields, unlike the
     * main-network setter, which sends only the key. A reply code other than 200 becomes
     * LoginExpiredException through the generic catch, and success waits 5 seconds.
     */
    @Override
    @LoginRequired
    public void setNormalWifiGuestPassword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            String response = sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body();
            checkResponseThrowsException(response, "Wireless -- Security");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(response);
            String requestData = "wlSsidIdx=1&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk="
                    + URLEncoder.encode(password, "UTF-8")
                    + "&wlAuthMode=psk2&wlAuth=0&wlWpaGtkRekey=0&wlWep=disabled&wlWpa=aes&wlKeyBit=0&wlPreauth=0";
            Response responseChange = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, requestData);
            if (responseChange.code() != 200) {
                throw new RuntimeException("Response code: " + responseChange.code());
            } else {
                Log.d(LOG_TAG, "Sleep 5s");
                Thread.sleep(5000);
            }
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Posts only the session key, the sync flag and the pre-shared key for index 0 on the normal
     * band; the other security fields are not sent.
     */
    @Override
    @LoginRequired
    public void setNormalWifiPassword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            String response = sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION).body();
            checkResponseThrowsException(response, "Wireless -- Security");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(response);
            String requestData = "wlSsidIdx=0&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk="
                    + URLEncoder.encode(password, "UTF-8");
            Response responseChange = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, requestData);
            if (responseChange.code() != 200) {
                throw new RuntimeException("Response code: " + responseChange.code());
            } else {
                Log.d(LOG_TAG, "Sleep 5s");
                Thread.sleep(5000);
            }
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "setNormalWifiPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiPassword", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Renames the main SSID of the normal band through changeWifiParameter, then waits 5 seconds.
     */
    @Override
    @LoginRequired
    public void setNormalWifiSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            changeWifiParameter("&wlSsid=" + URLEncoder.encode(ssid, "UTF-8"), false);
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

    /**
     * Guest fields for the 5G radio. There is no wait afterwards, and every error, socket failures
     * included, becomes LoginExpiredException.
     */
    @Override
    @LoginRequired
    public void set5GWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException {
        try {
            changeWifiParameter("&wlEnbl_wl1v1=" + (enabled ? "1" : "0") + "&wlSsid_wl1v1=" + URLEncoder.encode(ssid, "UTF-8"), true);
        } catch (Exception e) {
            Log.e(LOG_TAG, "5gGuestEnabled", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Changes only the 5G guest SSID. As with the other 5G guest setters, there is no wait and no
     * ConnectionAbortException.
     */
    @Override
    @LoginRequired
    public void set5GWifiGuestSsid(String ssid) throws LoginExpiredException {
        try {
            changeWifiParameter("&wlSsid_wl1v1=" + URLEncoder.encode(ssid, "UTF-8"), true);
        } catch (Exception e) {
            Log.e(LOG_TAG, "5gGuestSsid", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Selects the 5G band and reads the index-1 security page for its session key. A reply code
     * other than 200 throws LoginExpiredException inside the try, which the catch then wraps in a
     * second one. There is no wait on success.
     */
    @Override
    @LoginRequired
    public void set5GWifiGuestPassword(String password) throws LoginExpiredException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_5G);
            String response = sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body();
            checkResponseThrowsException(response, "Wireless -- Security");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(response);
            String requestData = "wlSsidIdx=1&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk="
                    + URLEncoder.encode(password, "UTF-8");
            Response responseChange = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, requestData);
            if (responseChange.code() != 200) {
                throw new LoginExpiredException("Response code: " + responseChange.code());
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "5gGuestPassword", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Main-network password for the 5G radio. It uses the same form fields as
     * setNormalWifiPassword and differs only in the switch page selected first.
     */
    @Override
    @LoginRequired
    public void set5GWifiPasword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_5G);
            String response = sendGet(routerUrl + WIFI_SECURITY_CONFIGURATION).body();
            checkResponseThrowsException(response, "Wireless -- Security");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(response);
            String requestData = "wlSsidIdx=0&sessionKey=" + sessionKey + "&wlSyncNvram=1&wlWpaPsk="
                    + URLEncoder.encode(password, "UTF-8");
            Response responseChange = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, requestData);
            if (responseChange.code() != 200) {
                throw new RuntimeException("Response code: " + responseChange.code());
            } else {
                Log.d(LOG_TAG, "Sleep 5s");
                Thread.sleep(5000);
            }
        } catch (SocketException | SocketTimeoutException e) {
            Log.e(LOG_TAG, "set5GWifiPasword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "set5GWifiPasword", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Renames the main SSID of the 5G radio through changeWifiParameter, then waits 5 seconds.
     */
    @Override
    @LoginRequired
    public void set5GWifiSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            changeWifiParameter("&wlSsid=" + URLEncoder.encode(ssid, "UTF-8"), true);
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

    /**
     * Saves a ping record with an empty response before delegating the check to the integration,
     * so the request log shows the call even though no router page is read. Never throws.
     */
    @Override
    public boolean isInternetOn() {
        stringRequest = Request.PING_REQUEST;
        stringResponse = "";
        exception = null;
        saveRequest(Request.RequestType.IS_INTERNET_ON);
        return uxIntegration.checkInternetStatus();
    }

    /**
     * Any failure returns FiberStatus.PROBLEM instead of throwing. The finally block saves the
     * record in every case, with either the page body or the caught exception.
     */
    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        exception = null;
        try {
            stringResponse = sendGet(routerUrl + FIBER_STATUS).body();
            return AskeyHguWebParser.mapFiberStatus(stringResponse, uxIntegration);
        } catch (Exception e) {
            Log.e(LOG_TAG, "isFiberOn", e);
            exception = e;
        } finally {
            saveRequest(Request.RequestType.IS_FIBER_ON);
        }
        return FiberStatus.PROBLEM;
    }

    /**
     * The parser depends on flavor and model. Brasil passes the isHpna result to one parser, Chile
     * with isHpna true uses another, and every other case uses a third. isHpna calls getModel,
     * whose RuntimeException is caught here as well. On failure the record is saved, and the
     * stored exception is rethrown wrapped in LoginExpiredException.
     */
    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        exception = null;
        try {
            stringResponse = sendGet(routerUrl + DIAGNOSTIC_CABLE_URL).body();
            boolean[] result;
            if (Flavor.isBrasil()) {
                result = AskeyHguWebParser.mapConnectedEthernet(stringResponse, isHpna());
            } else if (Flavor.isChile() && isHpna()) {
                result = AskeyHguWebParser.mapAskeyHpnaConnectedEthernet(stringResponse);
            } else {
                result = AskeyHguWebParser.mapMitrastarConnectedEthernet(stringResponse);
            }
            stringRequest = routerUrl + DIAGNOSTIC_CABLE_URL;
            return result;
        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "isCableOn", e);
        } finally {
            saveRequest(Request.RequestType.IS_CABLE_ON);
        }
        throw new LoginExpiredException(exception);
    }

    /**
     * Logs in first, and login failures propagate with their own types. Then it reads the 5G
     * switch page: when the second 5G SSID's enable checkbox is rendered checked, it stores that
     * SSID's BSSID in second5gBssid and returns true. Any later error becomes
     * LoginFailedException.
     */
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException {
        login();
        try {
            String response = sendGet(routerUrl + SWITCH_5G_WIFI).body();
            if (response.contains("<input type='checkbox' name='wlEnbl_wl1v1' value='ON' CHECKED>")) {
                Log.d("IsItCLI", "YES!!");
                second5gBssid = HguWebParser.mapSecond5gBssid(response).toUpperCase();
                Log.d("AskeySecond5GBSSID", second5gBssid);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Returns the static value, shared across instances; it is null until checkIsCliFw has found
     * the checkbox checked.
     */
    public String getSecond5gBssid() {
        return second5gBssid;
    }

    /**
     * Null until the flavor-specific login path has stored a cookie.
     */
    public static String getRouterCookie() {
        return newCookie;
    }

    /**
     * Like isInternetOn, this records a ping entry and delegates to the integration without
     * contacting the router.
     */
    @Override
    public boolean isTvOn() {
        stringRequest = Request.PING_REQUEST;
        stringResponse = "";
        exception = null;
        saveRequest(Request.RequestType.IS_TV_ON);
        return uxIntegration.checkTvStatus();
    }

    /**
     * Peru returns false without any request, and the finally block still saves the record. For
     * the other flavors, the WAN page must contain "WAN Info", and the service counts as
     * provisioned when the page lacks a flavor-specific address string: one for Chile and
     * Colombia, another for everyone else.
     */
    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        exception = null;
        try {
            if (Flavor.isPeru()) {
                return false;
            }
            String response = sendGet(routerUrl + WAN_CONFIGURATION).body();
            checkResponseThrowsException(response, "WAN Info");
            return Flavor.isChile() || Flavor.isColombia() ? !response.contains("7.7.7.7") : !response.contains("2.2.2.2");
        } catch (Exception e) {
            Log.e(LOG_TAG, "isTvProvisioned", e);
            exception = e;
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.IS_TV_PROVISIONED);
        }
    }

    /**
     * Argentina reads its own status page, and every other flavor reads the voice page. A parse or
     * request failure saves the record and then throws LoginExpiredException.
     */
    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        exception = null;
        try {
            if (Flavor.isArgentina()) {
                stringResponse = sendGet(routerUrl + AR_VOICE_STATUS).body();
            } else {
                stringResponse = sendGet(routerUrl + VOICE_STATUS).body();
            }
            return AskeyHguWebParser.mapTelephoneStatus(stringResponse);
        } catch (Exception e) {
            Log.e(LOG_TAG, "isPhoneOn", e);
            exception = e;
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_ON);
        }
        throw new LoginExpiredException(exception);
    }

    /**
     * Decides on the first matching line only. For Argentina, the line containing "var telst ="
     * counts as provisioned unless it contains 'Unconfigured'; for example, "var telst =
     * 'Unconfigured';" gives false. Peru always gives false. Other flavors take the first line
     * containing "tmpan" and check it for "an0_0". With no matching line the result is false.
     */
    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        exception = null;
        try {
            if (Flavor.isArgentina()) {
                stringResponse = sendGet(routerUrl + AR_VOICE_STATUS).body();
                Scanner file = new Scanner(stringResponse);
                String tempLine;
                while (file.hasNextLine()) {
                    tempLine = file.nextLine();
                    if (tempLine.contains("var telst =")) {
                        return !tempLine.contains("'Unconfigured'");
                    }
                }
            } else if (Flavor.isPeru()) {
                return false;
            } else {
                stringResponse = sendGet(routerUrl + VOIP_CONFIGURATION).body();
                Scanner file = new Scanner(stringResponse);
                String tempLine;
                while (file.hasNextLine()) {
                    tempLine = file.nextLine();
                    if (tempLine.contains("tmpan")) {
                        return tempLine.contains("an0_0");
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Log.e(LOG_TAG, "isVOiceProvisioned", e);
            exception = e;
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_PROVISIONED);
        }
    }

    /**
     * True when the model string contains a specific hardware identifier. Outside Chile and Brasil
     * the model is a fixed string, while in those two flavors each getModel call costs a request.
     */
    private boolean isHpna() {
        return getModel().contains("RTF3507VW") || getModel().contains("RTF3507VW-N1");
    }

    /**
     * Selects the normal band before reading the advanced page, because that page shows whichever
     * band was switched to last. The marker includes the leading '>'.
     */
    @Override
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            String response = sendGet(routerUrl + ADVANCED_WIFI).body();
            checkResponseThrowsException(response, ">Wireless -- Advanced");
            return HguWebParser.mapChannelNumber(response);
        } catch (Exception e) {
            Log.e(LOG_TAG, "normalWifiCHannel", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Same as getNormalWifiChannel, except that the 5G band is selected first.
     */
    @Override
    public int getWifiPlusChannel() throws LoginExpiredException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_5G);
            String response = sendGet(routerUrl + ADVANCED_WIFI).body();
            checkResponseThrowsException(response, ">Wireless -- Advanced");
            return HguWebParser.mapChannelNumber(response);
        } catch (Exception e) {
            Log.e(LOG_TAG, "wifiPlusCHannel", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Loads the restriction view, then adds a rule that uses the MAC as both name and address,
     * with fixed day and time parameters. The MAC is not URL-encoded. The method returns true
     * whenever both GETs complete, whatever their bodies or status codes.
     */
    @Override
    @LoginRequired
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            sendGet(routerUrl + BLOCK_DEVICES + "?action=view");
            sendGet(routerUrl + BLOCK_DEVICES + "?action=add&username=" + mac + "&mac=" + mac
                    + "&days=127&start_time=0&end_time=1439");
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "blockDevice", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Loads the restriction view, then removes the rule listed under this MAC. As with blocking,
     * it returns true whenever both requests complete, without checking the reply.
     */
    @Override
    @LoginRequired
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            sendGet(routerUrl + BLOCK_DEVICES + "?action=view");
            sendGet(routerUrl + BLOCK_DEVICES + "?action=remove&rmLst=" + mac);
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "unblockDevice", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Peru's info page uses a different heading markup, so the marker is chosen per flavor before
     * the version is parsed.
     */
    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            String response = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            if (Flavor.isPeru()) {
                checkResponseThrowsException(response, "<b>Device Info</b>");
            } else {
                checkResponseThrowsException(response, "<b>Device Info<br>");
            }
            return HguWebParser.mapFirmwareVersion(response);
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    /**
     * The reset page is fetched only for its session key, which the reboot request must carry.
     * Neither page is checked for a marker.
     */
    @Override
    @LoginRequired
    public void restartRouter() throws LoginExpiredException {
        try {
            String response = sendGet(routerUrl + RESET_ROUTER).body();
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(response);
            sendGet(routerUrl + REBOOT_ROUTER + "?sessionKey=" + sessionKey);
        } catch (Exception e) {
            Log.e(LOG_TAG, "restartRouter", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Saves the record in finally whether or not parsing succeeds. A page without the restriction
     * heading throws LoginExpiredException, never an empty set.
     */
    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        exception = null;
        Set<String> res = new HashSet<>();
        try {
            stringResponse = sendGet(routerUrl + BLOCK_DEVICES + "?action=view").body();
            checkResponseThrowsException(stringResponse, "Access Time Restriction --");
            res.addAll(HguWebParser.mapBlockedDevices(stringResponse));
        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "getBlockedMacs", e);
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.GET_BLOCKED_MACS);
        }
        return res;
    }

    /**
     * Outside Chile and Brasil this returns a fixed model string without contacting the router.
     * Otherwise it parses the info page and adds the "HGU Askey " prefix when the parsed model
     * lacks it. Failures become RuntimeException rather than LoginExpiredException.
     */
    @Override
    @Ssh
    public String getModel() {
        if (!Flavor.isChile() && !Flavor.isBrasil()) {
            return "HGU Askey RTF3505VW-D112";
        }
        try {
            String response = sendGet(routerUrl + DEVICE_INFO_SUMMARY).body();
            String model = AskeyHguWebParser.mapModel(response);
            if (model.contains("HGU Askey")) {
                return model;
            } else {
                return "HGU Askey " + model;
            }
        } catch (Exception e) {
            Log.e("Askey", "Error", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Changes the channel on the normal band only, using the first session key from the advanced
     * page. The change is sent as a GET, and its reply is not checked.
     */
    @Override
    @LoginRequired
    public void changeWifiChannel(int channel) throws LoginExpiredException {
        try {
            sendGet(routerUrl + WIFI_SWITCH_NORMAL);
            String response = sendGet(routerUrl + ADVANCED_WIFI).body();
            checkResponseThrowsException(response, ">Wireless -- Advanced");
            String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWeb(response)[0];
            String requestData = "?wlChannel=" + channel + "&wlSyncNvram=1&sessionKey=" + sessionKey;
            sendGet(routerUrl + ADVANCED_WIFI_CHANGE + requestData);
        } catch (Exception e) {
            Log.e(LOG_TAG, "changeWifiChannel", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Plain substring test. On a miss it logs the expected marker and the body, sends the body to
     * the Crashlytics log and feeds it to brasilBaseWifiInfoResponse with false, ignoring any
     * error from those two. It then throws, which callers treat as an expired session. A null body
     * throws NullPointerException, which the callers' catch blocks handle.
     */
    private void checkResponseThrowsException(String res, String key) throws LoginExpiredException {
        if (!res.contains(key)) {
            Log.w("ResponseExpected", key);
            Log.w("ResponseReceived", res);
            try {
                FirebaseCrashlytics.getInstance().log(res);
                AskeyHguWebParser.brasilBaseWifiInfoResponse(res, false, uxIntegration);
            } catch (Exception e) {
            }
            throw new LoginExpiredException("Bad response received");
        }
    }


    /**
     * Returns "UNDEFINED" when the request or the parse fails; it never throws.
     */
    @Override
    public String getBrasilWanMac() {
        try {
            return HguWebParser.mapBrasilWanMac(sendGet(routerUrl + WAN_MAC_URL).body());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "UNDEFINED";
    }

    /**
     * Always returns null; this router's public IP is not read here.
     */
    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    /**
     * Delegates to the inherited implementation, as does getReadableTransmittedFiberPower.
     */
    @Override
    public String getReadableFiberPower() {
        return super.getReadableFiberPower();
    }

    @Override
    public String getReadableTransmittedFiberPower() {
        return super.getReadableTransmittedFiberPower();
    }
}
