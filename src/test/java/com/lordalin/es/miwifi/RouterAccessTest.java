/*
 * Runs every test twice, once per firmware parameter, against a pair of RouterStub servers: a
 * router at host 1 and a repeater at host 90 of a loopback prefix chosen by the firmware. Before
 * each test the pair is started, the router IP system property is set, and the repeater is added
 * as a BasePort to the Integration that RouterAccess asks for ports, gateway, cookie and WiFi
 * values; both servers are closed after each test. The tests act through RouterAccess, then check
 * its answers or the router's DeviceState directly.
 */
package com.lordalin.es.miwifi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.routers.UnknownRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.Request;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import routerstub.DeviceState;
import routerstub.RouterStub;

/** RouterAccess against the router and repeater stand-in, once with the web firmware and once with the CLI one. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterAccessTest {

    /**
     * Admin password the router server starts with; any other password counts as a failed login
     * towards its lockout.
     */
    private static final String PASSWORD = "Clave1234";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> firmwares() {
        // With the name pattern {0}, each run is labelled by its firmware.
        return Arrays.asList(new Object[]{"web"}, new Object[]{"cli"});
    }

    private final boolean cli;
    private final String prefix;
    private RouterStub[] stubs;
    private DeviceState router;
    private final Integration integration = new Integration();

    public RouterAccessTest(String firmware) {
        cli = firmware.equals("cli");
        // The two firmware runs use different loopback prefixes, so their servers bind different
        // addresses.
        prefix = cli ? "127.0.12." : "127.0.11.";
    }

    @Before
    public void startStandIn() throws Exception {
        // Router address, password and firmware flag come first, then the repeater's.
        stubs = RouterStub.startPair(prefix + "1", PASSWORD, cli, prefix + "90", "Clave5678", cli);
        // The first server's DeviceState: tests set its fields to create conditions and read them
        // to confirm that writes arrived.
        router = stubs[0].state;
        System.setProperty("miwifi.router.ip", prefix + "1");
        BasePort repeater = new BasePort();
        repeater.setIp(prefix + "90");
        repeater.setPassword("Clave5678");
        // The manufacturer follows the firmware so it can be compared with what guessManufacturer
        // reports for host 90.
        repeater.setRouterManufacturer(cli ? RouterManufacturer.AMPLI_MITRASTAR_CLI : RouterManufacturer.AMPLI_MITRASTAR);
        integration.ports.add(repeater);
    }

    @After
    public void stopStandIn() throws Exception {
        stubs[0].close();
        stubs[1].close();
    }

    private RouterAccess access(String password) throws Exception {
        // Targets the router at host 1; a failed login surfaces here as an exception, which the
        // lockout test relies on.
        return new RouterAccess(RouterManufacturer.HGU_MITRASTAR, prefix + "1", password, integration);
    }

    @Test
    public void loginWrongPasswordAndLockout() throws Exception {
        assertEquals(RouterManufacturer.HGU_MITRASTAR, new UnknownRouterWebAccess(prefix + "1", "", integration).guessManufacturer());
        assertEquals(integration.ports.get(0).getRouterManufacturer(),
                new UnknownRouterWebAccess(prefix + "90", "", integration).guessManufacturer());
        // The inner access must detect the CLI firmware exactly when the parameter asks for it.
        assertEquals(cli, access(PASSWORD).getInnerAccess().isCliRouter());

        // A one-second lockout lets the test wait it out below.
        router.lockSeconds = 1;
        // maxFails wrong logins each throw; after that even the right password, and manufacturer
        // guessing, hit the lockout.
        for (int i = 0; i < router.maxFails; i++) {
            assertThrows(LoginFailedPasswordErrorException.class, () -> access("mala"));
        }
        assertThrows(TooManyFailsException.class, () -> access(PASSWORD));
        assertThrows(TooManyFailsException.class, () -> new UnknownRouterWebAccess(prefix + "1", "", integration).guessManufacturer());
        // 1100 ms is just over the one-second lockout, after which the correct password works
        // again.
        Thread.sleep(1100);
        assertTrue(access(PASSWORD).doLogin());
    }

    @Test
    public void wifiConfigurationChangesAndReadsBack() throws Exception {
        RouterAccess access = access(PASSWORD);
        BothBaseWifi wifi = access.getBothBaseWifiConfiguration();
        assertEquals("MOVISTAR_1A2B", wifi.getBaseWifi().getWifiSsid());
        assertEquals("ClaveWifi24", wifi.getBaseWifi().getWifiPassword());
        assertEquals("F8:8E:85:1A:2B:3C", wifi.getBaseWifi().getBssid());
        assertEquals("MOVISTAR_1A2B_INV", wifi.getBaseWifi().getWifiGuestSsid());
        assertFalse(wifi.getBaseWifi().isWifiGuestOn());
        assertEquals("MOVISTAR_PLUS_1A2B", wifi.getBaseWifi5G().getWifiSsid());
        assertEquals("ClaveWifi5", wifi.getBaseWifi5G().getWifiPassword());
        // Only the CLI firmware reports a band-steering BSSID; the web one gives null.
        assertEquals(cli ? "F8:8E:85:1A:2B:40" : null, wifi.getBaseWifi().getBandSteeringBssid());

        access.setNormalWifiSsid("Casa Nueva");
        access.setNormalWifiPassword("OtraClave99");
        wifi = access.getBothBaseWifiConfiguration();
        assertEquals("Casa Nueva", wifi.getBaseWifi().getWifiSsid());
        assertEquals("OtraClave99", wifi.getBaseWifi().getWifiPassword());
        // Reading the router's own state shows that the write reached the server, not just a
        // cached copy.
        assertEquals("Casa Nueva", router.wifi.get("wifi").ssid);
    }

    /** A router that reports no guest WiFi: reading the WiFi ends within a minute, with or without a result, instead of asking forever. */
    @Test
    public void wifiConfigurationWithoutGuestWifiEnds() throws Exception {
        RouterAccess access = access(PASSWORD);
        // "wifi1" is the guest network, the same key Integration reads the guest SSID from.
        router.wifi.remove("wifi1");
        // The read runs on another thread so that get can bound it; a TimeoutException after 60
        // seconds fails the test.
        Future<?> read = Executors.newSingleThreadExecutor().submit(() -> {
            try {
                return access.getBothBaseWifiConfiguration();
            } catch (RouterException refused) {
                // A refusal counts as ending; the test only requires that the read returns.
                return null;
            }
        });
        read.get(60, TimeUnit.SECONDS);
    }

    /** The repeater goes away before a change: the change fails and the repeater's WiFi keeps its values. */
    @Test
    public void repeaterChangeThatFailsIsReported() throws Exception {
        BasePort port = integration.ports.get(0);
        // The constructor that takes the port connects to the repeater itself at host 90.
        RouterAccess access = new RouterAccess(port.getRouterManufacturer(), port.getIp(), port.getPassword(), port, integration);
        assertTrue(access.doLogin());
        // The same MAC that devicesMapAndBlocking expects to see as the AMPLIFIER_WIFI device.
        port.setMacSeenByRouter("5C:F9:38:AA:BB:CC");
        BothBaseWifi wifi = access.getBothBaseWifiConfiguration();
        // The port is given the values just read, so it can be checked for being unchanged after
        // the failed change.
        port.setNormalWifi(wifi.getBaseWifi());
        port.setWifiPlus(wifi.getBaseWifi5G());
        String password = wifi.getBaseWifi().getWifiPassword();
        // Only the repeater server is closed; the router at host 1 stays up.
        stubs[1].close();
        assertThrows(RouterException.class, () -> access.setNormalWifiPassword("OtraClave99"));
        assertEquals(password, port.getNormalWifi().getWifiPassword());
    }

    @Test
    public void devicesMapAndBlocking() throws Exception {
        RouterAccess access = access(PASSWORD);
        Map<String, MapDevice> devices = new HashMap<>();
        // Keyed by MAC so that each device can be checked regardless of list order.
        for (MapDevice device : access.refreshMapDevices()) {
            devices.put(device.getMac(), device);
        }
        assertEquals(ConnectionType.WIFI, devices.get("3C:22:FB:10:20:30").getConnectionType());
        assertEquals(ConnectionType.WIFI_PLUS, devices.get("A4:50:46:11:22:33").getConnectionType());
        assertEquals(ConnectionType.ETHERNET, devices.get("F8:F5:32:44:55:66").getConnectionType());
        assertEquals(ConnectionType.AMPLIFIER_WIFI, devices.get("5C:F9:38:AA:BB:CC").getConnectionType());
        // An offline device still appears in the map, marked as not online.
        assertFalse(devices.get("00:1B:A9:01:02:03").isOnline());
        assertEquals("portatil", devices.get("3C:22:FB:10:20:30").getHostname());

        // Block and unblock each report success, and the blocked set goes from that one MAC to
        // empty.
        assertTrue(access.blockDeviceByMac("3C:22:FB:10:20:30"));
        assertEquals(Collections.singleton("3C:22:FB:10:20:30"), access.getBlockedDevices());
        assertTrue(access.unblockDeviceByMac("3C:22:FB:10:20:30"));
        assertTrue(access.getBlockedDevices().isEmpty());
    }

    @Test
    public void channelStatusChecksAndReboot() throws Exception {
        RouterAccess access = access(PASSWORD);
        // The expected channels are 6 on the 2.4 GHz band and 36 on 5 GHz; changing the first to
        // 11 must read back as 11.
        assertEquals(6, access.getWifiChannel());
        assertEquals(36, access.getWifiChannel5G());
        access.changeWifiChannel(11);
        assertEquals(11, access.getWifiChannel());

        assertEquals("ES_g1.0_STUB0b1", access.getFirmwareVersion());
        assertEquals(FiberStatus.GREAT, access.isFiberOn());
        // One flag per LAN port: only the first two report a cable.
        assertArrayEquals(new boolean[]{true, true, false, false}, access.isCableOn());
        assertTrue(access.isTelephoneOn());
        assertTrue(access.isVoiceProvisioned());
        assertTrue(access.isTVProvisioned());
        // Changing the router's state while the access is live must show in the next reads: a
        // received power of -35 turns GREAT into PROBLEM.
        router.rxPower = -35;
        router.phone = false;
        router.tvProvisioned = false;
        assertEquals(FiberStatus.PROBLEM, access.isFiberOn());
        assertFalse(access.isTelephoneOn());
        assertFalse(access.isTVProvisioned());

        access.rebootRooter();
        // The server counts reboots, so exactly one request must have reached it.
        assertEquals(1, router.reboots);
    }

    /** The app's side of the router library, answered for the stand-in's LAN. */
    private class Integration implements RouterIntegration {
        final List<BasePort> ports = new java.util.ArrayList<>();
        final HashMap<Request.RequestType, Request> requests = new HashMap<>();
        /**
         * Filled in by the router library through storeRouterCookie and handed back by
         * getRouterCookie.
         */
        String cookie;

        /**
         * Both port lists are the same list, so the repeater always counts as online.
         */
        public List<BasePort> getOnlineBasePortList() { return ports; }
        public List<BasePort> getBasePortList() { return ports; }
        public String getCurrentGatewayIp() { return prefix + "1"; }
        public String getCurrentGatewayMac() { return "F8:8E:85:1A:2B:3C"; }
        public Map<String, String> discoverOnlineDevices() { return new HashMap<>(); }
        /**
         * Every host is reported alive, so liveness never blocks access to the servers.
         */
        public boolean isMachineAlive(String ip) { return true; }
        public void storeRouterCookie(String cookie) { this.cookie = cookie; }
        public String getRouterCookie() { return cookie; }
        public void setLastReadedFiberPow(double fiberPow) { }
        public int getChannelFromAndroidApi() { return 0; }
        public boolean isModeWithoutHgu() { return false; }
        public void persistCurrentProfile() { }
        public String getNormalWifiSsid() { return router.wifi.get("wifi").ssid; }
        public String getNormalWifiPassword() { return router.wifi.get("wifi").password; }
        public String getNormalWifiGuestSsid() { return router.wifi.get("wifi1").ssid; }
        public String getNormalWifiGuestPassword() { return router.wifi.get("wifi1").password; }
        public String getGuestAcronym() { return "INV"; }
        public String getWifiPlusSsid() { return router.wifi.get("wifi_plus").ssid; }
        public String getWifiPlusPassword() { return router.wifi.get("wifi_plus").password; }
        public String getWifiPlusBssid() { return ""; }
        public String getNetworkStringPrefix() { return prefix; }
        public String flavorProvider() { return "country_es"; }
        public void sendAutoLoginEvent(String routerIp) { }
        public boolean checkInternetStatus() { return true; }
        public boolean checkTvStatus() { return true; }
        public HashMap<Request.RequestType, Request> getRequests() { return requests; }
    }
}
