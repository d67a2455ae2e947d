/*
 * Checks the two routes SplashActivity takes: with WiFi off and no profile it opens
 * PairingRouterWifi. With a profile stored for the RouterStub the phone is on, it opens
 * ConnectedMapMainLanding, which counts the devices the stub lists. The second test starts and
 * stops its own stub pair. It restores miwifi.router.ip in a finally block, so a failed assertion
 * still releases the stubs.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.TestPhone;

import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import routerstub.DeviceState;
import routerstub.RouterStub;

/** The launcher sends a new user into pairing and a paired one to the hub. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String ROUTER = "127.0.30.1";

    /**
     * Builds the splash through create, start and resume and returns the class name of the first
     * activity it started.
     */
    private String nextActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserWithoutWifiGoesToJoinTheHomeWifi() {
        Context context = RuntimeEnvironment.getApplication();
        ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        assertEquals(PairingRouterWifi.class.getName(), nextActivity());
    }

    /** A returning user on the router's WiFi: the hub opens with the devices the router lists. */
    @Test
    public void storedProfileOnItsRoutersWifiOpensTheHubWithTheRoutersDevices() throws Exception {
        RouterStub[] stubs = RouterStub.startPair(ROUTER, "Clave1234", false, "127.0.30.90", "Clave5678", false);
        // System.setProperty returns the earlier value, which finally puts back.
        String routerIp = System.setProperty("miwifi.router.ip", ROUTER);
        try {
            DeviceState.Wifi wifi = stubs[0].state.wifi.get("wifi");
            TestPhone.onWifi(wifi.ssid, wifi.bssid, ROUTER);
            TestPhone.bindsScanEngine();
            BothBaseWifi both = new RouterAccess(RouterManufacturer.HGU_MITRASTAR, ROUTER, "Clave1234",
                    MyWifiApplication.routerIntegration).getBothBaseWifiConfiguration();
            // The profile is only stored; unlike the other tests, changeCurrentProfile is not
            // called.
            PreferencesStorage.storeNewProfile(new Profile(wifi.bssid, both.getBaseWifi(), both.getBaseWifi5G(), ROUTER,
                    RouterManufacturer.HGU_MITRASTAR, "Clave1234", 1L));
            // The PairingAndHubTest helpers give the intent the splash led to and its class name.
            Intent hub = PairingAndHubTest.following(Robolectric.buildActivity(SplashActivity.class).setup().get());
            assertEquals(ConnectedMapMainLanding.class.getName(), PairingAndHubTest.name(hub));
            ConnectedMapMainLanding map = Robolectric.buildActivity(ConnectedMapMainLanding.class, hub).setup().get();
            // The hub's label shows the number of devices read from the stub.
            assertEquals("6 dispositivos", ((TextView) map.findViewById(R.id.tvMapStateDevices)).getText().toString());
        } finally {
            stubs[0].close();
            stubs[1].close();
            // Runs whether or not the assertions passed, so the next test finds no stubs and the
            // old router address.
            System.setProperty("miwifi.router.ip", routerIp);
        }
    }
}
