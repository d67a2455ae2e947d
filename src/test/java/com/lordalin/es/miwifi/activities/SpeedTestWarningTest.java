/*
 * Runs once per SSID, checking that the speed test warning shows its first tip on the profile's
 * 2.4 GHz WiFi and hides it on the 5 GHz one. Its start button then opens SpeedTestWebView, which
 * loads the speed-test URL. No router is started; the profile and its two BaseWifi objects are
 * built directly.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** Speed test: the warning (its first tip only off the 5 GHz WiFi) starts the speed-test page. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SpeedTestWarningTest {

    /**
     * Each row is the phone's SSID and the visibility tipBlock01 must have; "{0}" names each run
     * after its SSID.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> networks() {
        return Arrays.asList(new Object[]{"Casa", View.VISIBLE}, new Object[]{"Casa_Plus", View.GONE});
    }

    private final String ssid;
    private final int firstTip;

    /**
     * The runner passes each row's two values in this order.
     */
    public SpeedTestWarningTest(String ssid, int firstTip) {
        this.ssid = ssid;
        this.firstTip = firstTip;
    }

    /**
     * A BaseWifi with only its SSID set, enough for the profile's SSID comparison.
     */
    private static BaseWifi wifi(String ssid) {
        BaseWifi wifi = new BaseWifi();
        wifi.setWifiSsid(ssid);
        return wifi;
    }

    @Test
    public void warningStartsTheSpeedTestPage() {
        TestPhone.onWifi(ssid, "aa:bb:cc:dd:ee:ff", "127.0.24.1");
        // Casa is the 2.4 GHz WiFi and Casa_Plus the 5 GHz one, so the Casa_Plus run is the one on
        // 5 GHz.
        MyWifiApplication.changeCurrentProfile(new Profile("aa:bb:cc:dd:ee:ff", wifi("Casa"), wifi("Casa_Plus"), "127.0.24.1",
                RouterManufacturer.HGU_MITRASTAR, "admin", 1L));
        Activity warning = Robolectric.buildActivity(SpeedTestWarning.class).setup().get();
        assertEquals(firstTip, warning.findViewById(R.id.tipBlock01).getVisibility());

        warning.findViewById(R.id.btnStartSpeedTest).performClick();
        Intent next = shadowOf(warning).getNextStartedActivity();
        assertEquals(SpeedTestWebView.class.getName(), next.getComponent().getClassName());
        Activity speedTest = Robolectric.buildActivity(SpeedTestWebView.class, next).setup().get();
        // The exact URL, including its query, is compared.
        assertEquals("http://speed-es.example/medidor/speed.htm?origen=base&utm_source=AppSW",
                shadowOf((WebView) speedTest.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
