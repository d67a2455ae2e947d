/*
 * Parameterized over two repeater kinds. The String parameter only sets cli, which picks the CLI
 * or the web repeater stub and whether the repeater has an ethernet backhaul. Setup pairs with the
 * router without the pairing screen: it reads both WiFi configurations from the router stub
 * through RouterAccess, then stores a profile built from them and makes it current. The main test
 * walks the hub's offer, the repeater pairing screen, the success splash that passes on the home
 * password, and My network's repeater lists. Each step waits with idleUntil, because the app's
 * router calls run in the background and post back to the main looper.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import routerstub.DeviceState;
import routerstub.RouterStub;

/**
 * A repeater joins the home network: the hub's refresh finds it and offers pairing, the user pairs it, the home
 * WiFi's password is given to it, and My network shows it. Once with the web repeater cabled to the router, once
 * with the CLI repeater on WiFi.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RepeaterPairingTest {

    /**
     * The router listens at .1 and the repeater at .90.
     */
    private static final String PREFIX = "127.0.25.";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> repeaters() {
        // The text is only the run's name; the constructor looks at its first word.
        return Arrays.asList(new Object[]{"web, cabled"}, new Object[]{"cli, on wifi"});
    }

    private final boolean cli;
    private RouterStub[] stubs;
    private DeviceState router, repeater;
    private Profile profile;
    /**
     * Read at construction, before setup overwrites the property; JUnit builds a new instance for
     * each test, so each test restores the value it found.
     */
    private final String routerIpSetting = System.getProperty("miwifi.router.ip");

    public RepeaterPairingTest(String kind) {
        cli = kind.startsWith("cli");
    }

    /** The phone is on the stand-in router's WiFi and paired with it as PairingRouter pairs. */
    @Before
    public void pairedWithTheRouter() throws Exception {
        // The last argument picks the CLI repeater stub.
        stubs = RouterStub.startPair(PREFIX + "1", "Clave1234", false, PREFIX + "90", "Clave5678", cli);
        router = stubs[0].state;
        repeater = stubs[1].state;
        // The web repeater is cabled to the router, while the CLI one reaches it over WiFi.
        repeater.ethernetBackhaul = !cli;
        System.setProperty("miwifi.router.ip", PREFIX + "1");
        TestPhone.onWifi("MOVISTAR_1A2B", "F8:8E:85:1A:2B:3C", PREFIX + "1");
        TestPhone.bindsScanEngine();
        // Reads the main and 5 GHz WiFi settings directly from the router stub with its admin
        // password, the same data the profile below is built from.
        BothBaseWifi both = new RouterAccess(RouterManufacturer.HGU_MITRASTAR, PREFIX + "1", "Clave1234",
                MyWifiApplication.routerIntegration).getBothBaseWifiConfiguration();
        profile = new Profile("F8:8E:85:1A:2B:3C", both.getBaseWifi(), both.getBaseWifi5G(),
                PREFIX + "1", RouterManufacturer.HGU_MITRASTAR, "Clave1234", 1L);
        // Stored as well as made current, so a lookup in storage also finds it.
        PreferencesStorage.storeNewProfile(profile);
        MyWifiApplication.changeCurrentProfile(profile);
        MyWifiApplication.newAmpliFound = null;
        Devices.getInstance().setAllDevices(new ArrayList<>()); // as on a fresh start: no devices known yet
    }

    @After
    public void stopStandIn() throws Exception {
        stubs[0].close();
        stubs[1].close();
        System.setProperty("miwifi.router.ip", routerIpSetting);
        MyWifiApplication.newAmpliFound = null;
    }

    /** Runs the main looper, where background tasks post their results, until done (at most a minute). */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Idles before sleeping, so a condition met after the first pass costs no wait. After 600
        // passes, about a minute, it returns without failing and leaves the caller's assertion to
        // report the problem.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent the loop above only peeked at.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void hubFindsRepeaterAndUserPairsIt() throws Exception {
        // Changed after the profile was read from the router, so the password that later reaches
        // the repeater must be the router's current one rather than the profile's copy.
        router.wifi.get("wifi").password = "OtraClave99";
        ConnectedMapMainLanding hub = open(ConnectedMapMainLanding.class, new Intent());
        hub.refreshAllDataButton(null);
        // The refresh finishes in the background, and the pairing offer appears as a dialog once
        // it has found the unpaired repeater.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull("the hub offers to pair the repeater", offer.findViewById(R.id.tvHardwareDialogHardwareName));
        // Accepting starts the repeater pairing screen at once, so no wait is needed before
        // reading the intent.
        offer.findViewById(R.id.btnAccept).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(PairingRepeater.class.getName(), next.getComponent().getClassName());

        PairingRepeater pairing = open(PairingRepeater.class, next);
        ((EditText) pairing.findViewById(R.id.editTextPairingRepeater)).setText("Clave5678");
        assertTrue(pairing.findViewById(R.id.btnPairingDone).performClick());
        next = waitForNext(pairing);
        assertEquals(SuccessfulRepeaterPairingGreenSplashScreen.class.getName(), next.getComponent().getClassName());
        // The paired repeater becomes the profile's only base port, with the repeater's IP, a
        // manufacturer that matches its kind and the router's main SSID.
        assertEquals(1, profile.getBasePortList().size());
        BasePort port = profile.getBasePortList().get(0);
        assertEquals(PREFIX + "90", port.getIp());
        assertEquals(cli ? RouterManufacturer.AMPLI_MITRASTAR_CLI : RouterManufacturer.AMPLI_MITRASTAR, port.getRouterManufacturer());
        assertEquals("MOVISTAR_1A2B", port.getNormalWifi().getWifiSsid());

        // The home WiFi's (changed) password goes to the repeater: a cabled one gets it on its 5 GHz WiFi
        SuccessfulRepeaterPairingGreenSplashScreen splash = open(SuccessfulRepeaterPairingGreenSplashScreen.class, next);
        splash.findViewById(R.id.btnCambioDispCompartirOK).performClick();
        // Waits until the latest dialog is the one that shows the new password.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvNewPassContainer) != null);
        // The cabled web repeater gets it on "wifi_plus" and the CLI one on "wifi"; the port's
        // matching network stores the same value.
        assertEquals("OtraClave99", repeater.wifi.get(cli ? "wifi" : "wifi_plus").password);
        // the phone can't rewrite its saved network itself: the new password is shown for reconnecting, and the
        // screen stays open under it
        assertFalse(splash.isFinishing());
        assertEquals("OtraClave99", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNewPassContainer)).getText().toString());
        assertEquals("OtraClave99", (cli ? port.getNormalWifi() : port.getWifiPlus()).getWifiPassword());

        // My network lists it: a new password for the repeater's WiFi the phone isn't on reaches it, and its row
        // opens the repeater's screen
        MyNewNetwork network = open(MyNewNetwork.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView wifis = network.findViewById(R.id.rvNewBasePortView);
        // Robolectric doesn't lay views out by itself; measuring and laying out at 1080x1920
        // creates the row views, so getChildAt(0) isn't null.
        wifis.measure(0, 0);
        wifis.layout(0, 0, 1080, 1920);
        assertTrue(wifis.getChildAt(0).findViewById(cli ? R.id.rlWiFiPortPwd : R.id.rlWiFiPlusPortPwd).performClick());
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.editTextPassword)).setText("Repetidor77");
        change.findViewById(R.id.btnAccept).performClick();
        // The change reaches the repeater in the background, and the dialog closes once it is
        // done.
        idleUntil(() -> !change.isShowing());
        assertEquals("Repetidor77", repeater.wifi.get(cli ? "wifi" : "wifi_plus").password);
        assertEquals("Repetidor77", (cli ? port.getNormalWifi() : port.getWifiPlus()).getWifiPassword());
        RecyclerView rows = network.findViewById(R.id.rvNewBasePortFeatureView);
        // Exactly one row, for the one paired repeater.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        MyRepeater screen = open(MyRepeater.class, waitForNext(network));
        assertEquals("MOVISTAR_1A2B", ((TextView) screen.findViewById(R.id.tvRepeaterWifiName)).getText().toString());
    }

    @Test
    public void wrongRepeaterPasswordAddsNothing() throws Exception {
        // Runs the device refresh on the test thread; it must find the unpaired repeater and
        // record its address.
        assertTrue(Devices.getInstance().refresh());
        assertEquals(PREFIX + "90", MyWifiApplication.newAmpliFound);
        PairingRepeater pairing = open(PairingRepeater.class, new Intent());
        ((EditText) pairing.findViewById(R.id.editTextPairingRepeater)).setText("Clave0000");
        assertTrue(pairing.findViewById(R.id.btnPairingDone).performClick());
        Intent next = waitForNext(pairing);
        assertEquals(PairingRepeaterPinkSplashScreen.class.getName(), next.getComponent().getClassName());
        // A refused password adds no port to the profile.
        assertTrue(profile.getBasePortList().isEmpty());
        // Building the error screen from the started intent checks that it opens without throwing.
        open(PairingRepeaterPinkSplashScreen.class, next);
    }
}
