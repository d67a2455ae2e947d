/*
 * Runs once with the security service reporting active and once with it inactive, and checks that
 * My security shows or hides the protection block and picks its text to match. Setup switches the
 * app to the ARGENTINA flavor and points the security URL at a local SecurityService. Teardown
 * closes the service, clears the flavor and restores the URL. The status is checked before the
 * screen is built, so the screen opens after the status is known.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import routerstub.DeviceState;
import routerstub.SecurityService;

/** My security (Argentina): the status the LAN security service gives shows as protected or as coming soon. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MySecurityTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "active={0}")
    public static List<Object[]> states() {
        // One row per run, holding the service's active flag.
        return Arrays.asList(new Object[]{true}, new Object[]{false});
    }

    private final boolean active;
    private SecurityService service;
    private String securityUrl;

    public MySecurityTest(boolean active) {
        this.active = active;
    }

    @Before
    public void startService() throws Exception {
        System.setProperty("miwifi.flavor", "ARGENTINA");
        service = new SecurityService(DeviceState.router("127.0.24.", "Clave1234"), "127.0.24.1", 8080);
        service.active = active;
        // The previous value is kept so teardown can put it back.
        securityUrl = System.setProperty("miwifi.security.url", "http://127.0.24.1:8080/ids.js");
    }

    @After
    public void stopService() {
        service.close();
        System.clearProperty("miwifi.flavor");
        System.setProperty("miwifi.security.url", securityUrl);
    }

    @Test
    public void statusShowsWhatTheServiceSays() {
        TestPhone.onWifi("Casa", "aa:bb:cc:dd:ee:ff", "127.0.24.1");
        MyWifiApplication.changeCurrentProfile(new Profile("aa:bb:cc:dd:ee:ff", "Casa", "127.0.24.1", "clave1234",
                RouterManufacturer.HGU_MITRASTAR, "admin", 1L));
        // What the hub does on each refresh.
        NetworkServicesAccess.checkSecurityStatus();

        Activity security = Robolectric.buildActivity(MySecurity.class).setup().get();
        // Active: the block is visible and the text differs from the coming-soon string. Inactive:
        // the block is gone and the text equals it.
        assertEquals(active ? View.VISIBLE : View.GONE, security.findViewById(R.id.protectionBlock).getVisibility());
        String content = ((TextView) security.findViewById(R.id.tvSecurityContent)).getText().toString();
        assertEquals(!active, security.getString(R.string.security_soon).equals(content));
    }
}
