/*
 * Checks that once the hub is open and both stubs stop, a hub refresh finishes without a crash and
 * opens PinkRouterUnavailableSplashScreen. Setup starts a RouterStub pair, points miwifi.router.ip
 * at it, puts the phone on the first stub's WiFi and empties Devices. It then builds a profile
 * from what the router reports, stores it and makes it current. Teardown closes the stubs and
 * restores the property's previous value.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import routerstub.DeviceState;
import routerstub.RouterStub;

/** A refresh of the hub while the router can't be reached shows the router-unavailable screen. */
@RunWith(RobolectricTestRunner.class)
public class RouterUnavailableTest {

    private static final String IP = "127.0.27.1";
    private RouterStub[] stubs;
    /**
     * The value miwifi.router.ip held before setup, as returned by System.setProperty, restored in
     * teardown.
     */
    private String routerIp;

    @After
    public void stopStandIn() throws Exception {
        stubs[0].close();
        stubs[1].close();
        System.setProperty("miwifi.router.ip", routerIp);
    }

    /** Runs the main looper until done (at most 30 s). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 100 ms, checking the condition before each; on timeout it returns
        // without failing and leaves the caller's assertion to fail.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** On the router stand-in's WiFi, paired as PairingRouter pairs. */
    @Before
    public void pairedProfile() throws Exception {
        stubs = RouterStub.startPair(IP, "Clave1234", false, "127.0.27.90", "Clave5678", false);
        routerIp = System.setProperty("miwifi.router.ip", IP);
        // The stub's "wifi" entry supplies the SSID and BSSID, so the phone is on the network the
        // profile names.
        DeviceState.Wifi wifi = stubs[0].state.wifi.get("wifi");
        TestPhone.onWifi(wifi.ssid, wifi.bssid, IP);
        TestPhone.bindsScanEngine();
        // An empty device list stands in for the hub's devices until the refresh reads them.
        Devices.getInstance().setAllDevices(new ArrayList<>());
        BothBaseWifi both = new RouterAccess(RouterManufacturer.HGU_MITRASTAR, IP, "Clave1234",
                MyWifiApplication.routerIntegration).getBothBaseWifiConfiguration();
        Profile profile = new Profile(wifi.bssid, both.getBaseWifi(), both.getBaseWifi5G(), IP,
                RouterManufacturer.HGU_MITRASTAR, "Clave1234", System.currentTimeMillis());
        // Stored for the splash to find, and also made current.
        PreferencesStorage.storeNewProfile(profile);
        MyWifiApplication.changeCurrentProfile(profile);
    }

    @Test
    public void refreshWithTheRouterStoppedShowsTheUnavailableScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash may reach the hub only after background work, so the looper is run until it
        // starts an activity.
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent hub = shadowOf(splash).getNextStartedActivity();
        assertEquals(ConnectedMapMainLanding.class.getName(), hub.getComponent().getClassName());
        ConnectedMapMainLanding map = Robolectric.buildActivity(ConnectedMapMainLanding.class, hub).setup().get();
        // Both stubs stop only after the hub opened, so only the refresh meets the unreachable
        // router.
        stubs[0].close();
        stubs[1].close();
        // The refresh handler is called directly with a null view.
        map.refreshAllDataButton(null);
        // the refresh ends (its onPostExecute enables the menu again) without a crash
        View menu = map.findViewById(R.id.menuButtonTop);
        // The menu turns enabled again once the refresh has ended.
        until(menu::isEnabled);
        assertTrue(menu.isEnabled());
        assertEquals(PinkRouterUnavailableSplashScreen.class.getName(),
                shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }
}
