package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;


import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1/J3 start: the launcher sends a new user into pairing and a paired one to the hub. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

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

    @Test
    public void storedProfileGoesToTheHub() {
        PreferencesStorage.storeNewProfile(new Profile("aa:bb:cc:dd:ee:ff", "Casa", "127.0.0.1", "clave1234",
                RouterManufacturer.HGU_MITRASTAR, "admin", 1L));
        assertEquals(ConnectedMapMainLanding.class.getName(), nextActivity());
    }
}
