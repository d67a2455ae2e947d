/*
 * Opens My network on a hand-built profile and enters a WiFi name or password that the app's
 * validation rejects. It then checks that the pink validation-failure screen opens and that the
 * profile keeps its old value. Setup drains every activity the screen starts while loading, so the
 * next started activity a test sees is the one its own input caused.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My network: a WiFi name or password that the app's own check rejects never reaches the router. */
@RunWith(RobolectricTestRunner.class)
public class MyNewNetworkTest {

    private Profile profile;
    private MyNewNetwork screen;
    private MyNewNetworkViewModel viewModel;

    /**
     * Builds a network whose guest SSID is the main SSID plus "_Invitados" (Casa gives
     * Casa_Invitados), with a fixed guest password.
     */
    private static BaseWifi wifi(String ssid, String password) {
        BaseWifi wifi = new BaseWifi();
        wifi.setWifiSsid(ssid);
        wifi.setWifiPassword(password);
        wifi.setWifiGuestSsid(ssid + "_Invitados");
        wifi.setWifiGuestPassword("invitados1");
        return wifi;
    }

    /** The phone is on the profile's WiFi, so the screen opens in online mode. */
    @Before
    public void openOnTheHomeWifi() {
        TestPhone.onWifi("Casa", "aa:bb:cc:dd:ee:ff", "127.0.0.1");

        // Main network Casa and 5 GHz network Casa_Plus, on the router address the phone was given
        // as gateway above.
        profile = new Profile("aa:bb:cc:dd:ee:ff", wifi("Casa", "clave1234"), wifi("Casa_Plus", "clave5678"),
                "127.0.0.1", RouterManufacturer.HGU_MITRASTAR, "admin", 1L);
        MyWifiApplication.changeCurrentProfile(profile);
        screen = Robolectric.buildActivity(MyNewNetwork.class).setup().get();
        viewModel = new ViewModelProvider(screen).get(MyNewNetworkViewModel.class);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so this empty loop drains every
        // screen started while opening.
        while (shadowOf(screen).getNextStartedActivity() != null) { }
    }

    private void typeInDialog(int field, String value) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(field)).setText(value);
    }

    private String nextScreen() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Null when nothing was started, so a test fails with a plain mismatch rather than a
        // NullPointerException.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void invalidWifiNameIsRefused() {
        viewModel.onShowWifiNameDialogClicked();
        // The name starts with a space and has two spaces in a row.
        typeInDialog(R.id.editTextName, " Casa  nueva");
        viewModel.onChangeWifiNameDialogClicked();
        assertEquals(PinkSSIDorPasswordValidationFail.class.getName(), nextScreen());
        // Checked on the profile object handed to the app in setup.
        assertEquals("Casa", profile.getNormalWifi().getWifiSsid());
    }

    @Test
    public void tooShortPasswordIsRefused() {
        viewModel.onShowWifiPasswordDialogClicked();
        // Five characters long.
        typeInDialog(R.id.editTextPassword, "corta");
        viewModel.onChangeWifiPasswordDialogClicked();
        assertEquals(PinkSSIDorPasswordValidationFail.class.getName(), nextScreen());
        assertEquals("clave1234", profile.getNormalWifi().getWifiPassword());
    }
}
