/*
 * Drives the WiFi performance test under Robolectric, where the WebView runs no script. Each test
 * acts as the page: it fires onPageFinished and feeds the last evaluateJavascript callback the
 * JSON strings the page would return. The main test goes from WiFiPerformanceTips through a full
 * run to PerformanceResults, checking the five stored values and both result pages. The other two
 * cover the one-minute timeout and its retry. Setup starts a RouterStub pair, puts the phone on
 * the 5 GHz WiFi with a fixed address, frequency and RSSI, sets a profile and loads the router's
 * devices.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.time.Duration;

import routerstub.RouterStub;

/**
 * Performance test: the values the speed-test page's script hands back are stored and the results screen shows
 * them with their tips. (Under Robolectric the WebView runs no script: the test answers for the page.)
 */
@RunWith(RobolectricTestRunner.class)
public class WiFiPerformanceTestTest {

    /**
     * Address prefix: the router is .1, the second stub .90 and the phone .34.
     */
    private static final String NET = "127.0.24.";
    private RouterStub[] stubs;
    /**
     * Previous value of miwifi.router.ip, restored in teardown.
     */
    private String routerIp;

    /** The phone (.34, on the 5 GHz WiFi) is in the home and the hub has read the router's devices. */
    @Before
    public void atHome() throws Exception {
        stubs = RouterStub.startPair(NET + "1", "Clave1234", false, NET + "90", "Clave5678", false);
        routerIp = System.setProperty("miwifi.router.ip", NET + "1");
        TestPhone.onWifi("MOVISTAR_PLUS_1A2B", "F8:8E:85:1A:2B:3E", NET + "1");
        WifiInfo info = ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        shadowOf(info).setInetAddress(InetAddress.getByName(NET + "34"));
        // 5180 MHz lies in the 5 GHz band; the -68 RSSI set next is the value later stored as
        // RSSI.
        shadowOf(info).setFrequency(5180);
        shadowOf(info).setRssi(-68);
        BaseWifi wifi = new BaseWifi();
        wifi.setWifiSsid("MOVISTAR_1A2B");
        BaseWifi wifi5 = new BaseWifi();
        wifi5.setWifiSsid("MOVISTAR_PLUS_1A2B");
        MyWifiApplication.changeCurrentProfile(new Profile("F8:8E:85:1A:2B:3C", wifi, wifi5, NET + "1",
                RouterManufacturer.HGU_MITRASTAR, "Clave1234", 1L));
        // The new object is not kept; the next line reaches the router through
        // RouterAccess.getInstance().
        new RouterAccess(RouterManufacturer.HGU_MITRASTAR, NET + "1", "Clave1234", MyWifiApplication.routerIntegration);
        Devices.getInstance().setAllDevices(RouterAccess.getInstance().refreshMapDevices());
    }

    @After
    public void leave() throws Exception {
        stubs[0].close();
        stubs[1].close();
        System.setProperty("miwifi.router.ip", routerIp);
    }

    /** A string as WebView.evaluateJavascript hands it back: JSON, with '<' escaped. */
    private static String json(String s) {
        return "\"" + s.replace("\"", "\\\"").replace("<", "\\u003C") + "\"";
    }

    /** The inner HTML of the page's four result values; null: not measured yet (only the unit shows). */
    private static String results(String... values) {
        // Values come in the order jitter, ping, download, upload, each paired with this unit.
        String[] units = {"ms", "ms", "Mbps", "Mbps"};
        StringBuilder html = new StringBuilder();
        // Exactly four values are read; fewer throw ArrayIndexOutOfBoundsException. For "3" the
        // first pair is a result-data-large span holding 3, then a unit span holding ms.
        for (int i = 0; i < 4; i++) {
            html.append(values[i] == null ? "" : "<span class=\"result-data-large number\">" + values[i] + "</span>")
                    .append("<span class=\"unit monochrome-secondary\">").append(units[i]).append("</span>");
        }
        return json(html.toString());
    }

    /**
     * Only the most recent evaluateJavascript call is answered; earlier callbacks stay unanswered.
     */
    private static void answer(WebView page, String value) {
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(value);
    }

    /**
     * Moves the main looper's clock one second ahead, running the app's timed polls that fall due.
     */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pageResultsAreStoredAndShownWithTheirTips() throws Exception {
        Activity tips = Robolectric.buildActivity(WiFiPerformanceTips.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tips.findViewById(R.id.startPerformanceTest).performClick();
        // The test screen is built from the intent the tips screen started.
        WiFiPerformanceTest test = Robolectric.buildActivity(WiFiPerformanceTest.class, shadowOf(tips).getNextStartedActivity()).setup().get();
        WebView page = test.findViewById(R.id.uiWebView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.startsWith("https://"));

        // Stands in for the page finishing its load, which starts the app's polling of the page.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the start button is found, the app presses it by loading a javascript: URL.
        answer(page, json("<div class=\"start-button\"><a class=\"button\">Iniciar</a></div>"));
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));

        tick();
        // Once the result container appears, partial results arrive: download already shows 94.23
        // while upload is not measured yet.
        answer(page, json("<div class=\"result-container-speed\">...</div>"));
        answer(page, results("3", "12", "94.23", null));
        assertEquals("94.23", ((TextView) test.findViewById(R.id.speed_number)).getText().toString());

        tick();
        // A result link marks the run as finished; full results follow.
        answer(page, json("<a href=\"//speedtest-main.example/result/1234\">Resultado</a>"));
        answer(page, results("3", "12", "94.23", "10.5"));
        // The phone's signal is sampled for five seconds before the results open.
        Intent next = null;
        // Up to 100 rounds of 100 ms real time, 10 s in all, enough for the five-second signal
        // sampling.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(test).getNextStartedActivity();
        }
        assertEquals(PerformanceResults.class.getName(), next.getComponent().getClassName());
        // Each pair is a stored key and its expected value; RSSI matches the -68 set in setup.
        String[][] stored = {{"Jitter", "3"}, {"Ping", "12"}, {"SpeedDown", "94.23"}, {"SpeedUp", "10.5"}, {"RSSI", "-68"}};
        for (String[] value : stored) {
            assertEquals(value[0], value[1], PreferencesStorage.getPerformanceTestResult(value[0]));
        }

        Activity results = Robolectric.buildActivity(PerformanceResults.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("94.23", ((TextView) results.findViewById(R.id.downloadSpeedNumber)).getText().toString());
        assertEquals("10.5", ((TextView) results.findViewById(R.id.uploadSpeedNumber)).getText().toString());
        assertEquals(results.getString(R.string.medium_quality), ((TextView) results.findViewById(R.id.tv_quality_title)).getText().toString());
        RecyclerView tipList = results.findViewById(R.id.results_recycler_view);
        // Five tips are listed; the first is ultra_hd_video_streaming.
        assertEquals(5, tipList.getAdapter().getItemCount());
        assertEquals(results.getString(R.string.ultra_hd_video_streaming),
                ((TextView) tipList.getChildAt(0).findViewById(R.id.resultsText)).getText().toString());

        ((ViewPager2) results.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) results.findViewById(R.id.tvRssiValue)).getText().toString().contains("-68"));
        assertTrue(((TextView) results.findViewById(R.id.tvPingValue)).getText().toString().contains("12"));
    }

    /** A page that never shows a result: after a minute the test offers to retry. */
    @Test
    public void silentPageOffersRetry() {
        // Built without an intent, straight on the test screen.
        WiFiPerformanceTest test = Robolectric.buildActivity(WiFiPerformanceTest.class).setup().get();
        WebView page = test.findViewById(R.id.uiWebView);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // 61 s is past the one-minute limit with no page answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry_performance_test));
    }

    /** After a run that found its server and then failed, Retry presses the reloaded page's start button again. */
    @Test
    public void retryStartsTheTestOnTheReloadedPage() {
        WiFiPerformanceTest test = Robolectric.buildActivity(WiFiPerformanceTest.class).setup().get();
        WebView page = test.findViewById(R.id.uiWebView);
        String url = shadowOf(page).getLastLoadedUrl();
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        shadowOf(Looper.getMainLooper()).idle();
        answer(page, json("<div class=\"start-button\"><a class=\"button\">Iniciar</a></div>"));
        // The start button was found, then no results came for 61 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry_performance_test).performClick();
        // Retry reloads the same URL the test first loaded.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        shadowOf(Looper.getMainLooper()).idle();
        answer(page, json("<div class=\"start-button\"><a class=\"button\">Iniciar</a></div>"));
        // On the reloaded page the start button is pressed again through a javascript: URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
    }
}
