package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import routerstub.DeviceState;
import routerstub.RouterStub;

/**
 * A new user pairs with the router stand-in from the launcher and reaches the hub; the pairing's
 * error screens, the hub's refresh, deep links and offline mode.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingAndHubTest {

    private static final String ROUTER = "127.0.21.1";
    private static final String PASSWORD = "Clave1234";
    /**
     * Order of the counts string: laptop, phone, tv, domotic, videogames, other; "2 0 1 0 0 3"
     * means two laptops, one tv and three other.
     */
    private static final int[] COUNTS = {R.id.laptopCount, R.id.phoneCount, R.id.tvCount, R.id.domoticCount,
            R.id.videogamesCount, R.id.otherCount};

    private RouterStub[] stubs;
    private DeviceState router;
    private String routerIp;

    @Before
    public void newUserOnTheHomeWifi() throws Exception {
        stubs = RouterStub.startPair(ROUTER, PASSWORD, false, "127.0.21.90", "Clave5678", false);
        router = stubs[0].state;
        // setProperty returns the previous value, which teardown puts back.
        routerIp = System.setProperty("miwifi.router.ip", ROUTER);
        DeviceState.Wifi wifi = router.wifi.get("wifi");
        TestPhone.onWifi(wifi.ssid, wifi.bssid, ROUTER);
        TestPhone.bindsScanEngine();
        // the app's singletons outlive one test
        Devices.getInstance().setAllDevices(new ArrayList<>());
        MyWifiApplication.changeCurrentProfile(null);
        MyWifiApplication.newAmpliFound = null;
    }

    @After
    public void stopStandIn() throws Exception {
        stubs[0].close();
        stubs[1].close();
        System.setProperty("miwifi.router.ip", routerIp);
    }

    /** Waits (at most 60 s) until the screen opens the next one, and returns its intent. */
    static Intent following(Activity screen) throws InterruptedException {
        // peek leaves the intent queued, so the loop can wait on it; getNextStartedActivity then
        // removes it, so a second call waits for the screen's next start. After 600 waits of 100
        // ms the result is null.
        for (int i = 0; i < 600 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    static String name(Intent intent) {
        // Null-safe, so a timeout shows up as an assertion mismatch rather than a
        // NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The launcher, then the password typed on the pairing screen: the screen that follows. */
    private Intent pairWith(String password) throws InterruptedException {
        // With no profile set, the splash screen must open pairing.
        Intent pairing = following(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(PairingRouter.class.getName(), name(pairing));
        PairingRouter screen = Robolectric.buildActivity(PairingRouter.class, pairing).setup().get();
        ((EditText) screen.findViewById(R.id.editTextPairing)).setText(password);
        screen.findViewById(R.id.btnPairingDone).performClick();
        return following(screen);
    }

    private static String counts(Activity hub) {
        StringBuilder s = new StringBuilder();
        for (int id : COUNTS) {
            s.append(((TextView) hub.findViewById(id)).getText()).append(' ');
        }
        // trim drops the trailing space, leaving e.g. "2 0 1 0 0 3".
        return s.toString().trim();
    }

    private static String state(Activity hub) {
        return ((TextView) hub.findViewById(R.id.tvMapStateDevices)).getText().toString();
    }

    private static ConnectedMapMainLanding hub(Intent intent) {
        assertEquals(ConnectedMapMainLanding.class.getName(), name(intent));
        return Robolectric.buildActivity(ConnectedMapMainLanding.class, intent).setup().get();
    }

    /**
     * Laptops: portatil and the tablet (cabled, behind the repeater); TV: the decoder; other: movil,
     * the repeater and impresora (a loopback address answers the ping).
     */
    @Test
    public void newUserPairsAndSeesTheDevicesByCategory() throws Exception {
        ConnectedMapMainLanding map = hub(pairWith(PASSWORD));
        assertEquals("2 0 1 0 0 3", counts(map));
        assertEquals("6 dispositivos", state(map));
        assertEquals(router.wifi.get("wifi").ssid, MyWifiApplication.getCurrentProfile().getNormalWifi().getWifiSsid());
        // the unpaired repeater found on the LAN is offered
        assertEquals("127.0.21.90", MyWifiApplication.newAmpliFound);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongPasswordShowsItsErrorScreenUntilTheRouterLocks() throws Exception {
        // Each wrong try, up to the router's maxFails, lands on the pink error screen.
        for (int i = 0; i < router.maxFails; i++) {
            assertEquals(PairingRouterPinkSplashScreen.class.getName(), name(pairWith("mala")));
        }
        PairingRouterPinkSplashScreen error = Robolectric.buildActivity(PairingRouterPinkSplashScreen.class).setup().get();
        // Restarting from the error screen opens pairing again, and with the router now locked,
        // just opening that pairing screen, with no password typed, leads to the too-many-fails
        // screen.
        error.finishAndRestartPairingProcess(null);
        Intent pairing = following(error);
        assertEquals(PinkRouterUnavailableTooManyFailsSplashScreen.class.getName(),
                name(following(Robolectric.buildActivity(PairingRouter.class, pairing).setup().get())));
    }

    @Test
    public void hubRefreshesFromTheRouter() throws Exception {
        ConnectedMapMainLanding map = hub(pairWith(PASSWORD));
        // Removing the device with this MAC takes one laptop away: the counts go from "2 0 1 0 0
        // 3" to "1 0 1 0 0 3" and the total from 6 to 5.
        router.devices.remove(router.byMac("3C:22:FB:10:20:30"));
        map.refreshAllDataButton(null);
        // The refresh finishes in the background; this waits up to 300 passes of 100 ms, 30 s, for
        // the counts to change.
        for (int i = 0; i < 300 && !counts(map).equals("1 0 1 0 0 3"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1 0 1 0 0 3", counts(map));
        assertEquals("5 dispositivos", state(map));
    }

    /** The CLI firmware's map with a blank line in its ARP table: the other entries are still read. */
    @Test
    public void arpTableWithABlankLineKeepsItsEntries() {
        // Three lines follow arp_table, the middle one empty; the MAC comes back upper-cased, so
        // a4:50:46:11:22:33 is read as A4:50:46:11:22:33.
        List<ArpEntry> arp = CliParser.mapConnectedArpDevices("show map_info\narp_table\n"
                + "192.168.1.33\t3c:22:fb:10:20:30\n\n192.168.1.34\ta4:50:46:11:22:33\nwifi station_info\n");
        assertEquals(2, arp.size());
        assertEquals("A4:50:46:11:22:33", arp.get(1).getHwAddress());
    }

    @Test
    public void deepLinkOpensItsSection() throws Exception {
        // Pairing first stores a profile, so the splash screen given the link goes to the hub,
        // which must then open the linked section.
        hub(pairWith(PASSWORD));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("smartwifi://open/mytools"));
        ConnectedMapMainLanding map = hub(following(Robolectric.buildActivity(SplashActivity.class, link).setup().get()));
        assertEquals(MyTools.class.getName(), name(following(map)));
    }

    /** Next start, WiFi off: the hub shows the devices stored at the last refresh; so does the multi-router screen's choice. */
    @Test
    public void offlineModeShowsTheStoredDevices() throws Exception {
        hub(pairWith(PASSWORD));
        // The in-memory devices and the current profile are cleared and WiFi is turned off, so
        // only stored data can fill the hub.
        Devices.getInstance().setAllDevices(new ArrayList<>());
        MyWifiApplication.changeCurrentProfile(null);
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);

        ConnectedMapMainLanding map = hub(following(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertEquals("2 0 1 0 0 3", counts(map));
        assertEquals("Sin conexión con el router", state(map));

        // the pairing screen reopened by the splash flow with a router stored offers its data
        Devices.getInstance().setAllDevices(new ArrayList<>());
        // The CALLER_ACTIVITY extra marks this pairing screen as opened from the splash flow; with
        // a router already stored it must move on to the multi-router screen.
        Intent choice = following(Robolectric.buildActivity(PairingRouter.class,
                new Intent().putExtra("CALLER_ACTIVITY", "SPLASH")).setup().get());
        assertEquals(MultipleRouterPairingScreen.class.getName(), name(choice));
        MultipleRouterPairingScreen multi = Robolectric.buildActivity(MultipleRouterPairingScreen.class, choice).setup().get();
        // Sharing the stored data leads to the hub, which must show the same counts as before.
        multi.findViewById(R.id.btnShareData).performClick();
        assertEquals("2 0 1 0 0 3", counts(hub(following(multi))));
    }
}
