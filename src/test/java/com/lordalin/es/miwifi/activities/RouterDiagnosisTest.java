/*
 * Drives the router screen, its restart, the six-check diagnosis, the Askey HFC telephone parser
 * and the WiFi channel optimisation through Robolectric, against a RouterStub pair started before
 * each test. Setup starts the pair and points the app at it through the miwifi.router.ip property.
 * It then puts the phone on the home WiFi with one scan result per band, reads both WiFi
 * configurations through RouterAccess to build the current profile, and refreshes Devices.
 * Teardown resets the properties and closes both stubs. Tests that wait on background work poll
 * with await, which idles the main looper until a condition holds, and accept presses a button in
 * the latest dialog.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.implementation.routers.askey.hfc.AskeyHfcNewWebParser;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.task.TheSixChecksTask.StatusResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import routerstub.DeviceState;
import routerstub.RouterStub;

import static com.lordalin.es.miwifi.router.models.types.RouterManufacturer.HGU_MITRASTAR;

/** The router screen's data and restart, the complete diagnosis and the WiFi channel optimisation, against the router stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RouterDiagnosisTest {

    /**
     * Loopback address the first stub serves on, the value the app reads from miwifi.router.ip,
     * and the address the profile and RouterAccess use.
     */
    private static final String IP = "127.0.23.1";
    private static final String PASSWORD = "Clave1234";
    private RouterStub[] stubs;
    /**
     * State of the first stub, which the tests read (reboots, the wifi channel) or change
     * (password) to observe or steer what the app meets.
     */
    private DeviceState router;
    /**
     * The WifiManager whose shadow receives the phone's address and scan results;
     * optimisationSetsTheQuietestChannel replaces the scan results set here.
     */
    private WifiManager wifi;

    /** Paired with the stand-in, the phone on its 2.4 GHz WiFi, devices read as the hub does. */
    @Before
    public void pairedOnTheHomeWifi() throws Exception {
        stubs = RouterStub.startPair(IP, PASSWORD, false, "127.0.23.90", "Clave5678", false);
        router = stubs[0].state;
        // Must be set before the app's first router request; teardown sets it back to 127.0.0.1.
        System.setProperty("miwifi.router.ip", IP);
        TestPhone.onWifi("MOVISTAR_1A2B", "F8:8E:85:1A:2B:3C", IP);
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The phone's own address, in the same 127.0.23 block as the router.
        shadowOf(wifi.getConnectionInfo()).setInetAddress(InetAddress.getByName("127.0.23.50"));
        // 2437 MHz is 2.4 GHz channel 6 and 5180 MHz is in the 5 GHz band; the phone is connected
        // to the 2.4 GHz SSID.
        shadowOf(wifi).setScanResults(Arrays.asList(network("MOVISTAR_1A2B", 2437, -50), network("MOVISTAR_PLUS_1A2B", 5180, -55)));
        RouterAccess access = new RouterAccess(HGU_MITRASTAR, IP, PASSWORD, MyWifiApplication.routerIntegration);
        // The profile is built from what the stub reports, so the screens later compare against
        // the same WiFi settings.
        BothBaseWifi both = access.getBothBaseWifiConfiguration();
        // The profile's BSSID is the one TestPhone.onWifi put the phone on.
        MyWifiApplication.changeCurrentProfile(new Profile("F8:8E:85:1A:2B:3C", both.getBaseWifi(), both.getBaseWifi5G(),
                IP, HGU_MITRASTAR, PASSWORD, 1L));
        TestPhone.bindsScanEngine();
        Devices.getInstance().refresh();
    }

    @After
    public void stopStandIn() throws Exception {
        System.setProperty("miwifi.router.ip", "127.0.0.1");
        System.setProperty("miwifi.internet.host", "127.0.0.1");
        stubs[0].close();
        stubs[1].close();
    }

    /**
     * Checks the condition before each round, so an already true condition returns at once;
     * otherwise idles the main looper and sleeps 50 ms per round, failing with "timed out" once 40
     * s of wall time have passed.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 40000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Takes the next started activity off the shadow's queue, so a second call sees the one after;
     * with none started, getComponent on null throws NullPointerException.
     */
    private static String next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Idling after the click runs whatever the click posted, such as the next dialog or an
     * AsyncTask's start.
     */
    private static void accept(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void routerDataAndRestartReachTheRouter() throws Exception {
        // setup runs create, start and resume, so the fields below are filled from the router
        // before the checks.
        MyNewRouter screen = Robolectric.buildActivity(MyNewRouter.class).setup().get();
        assertEquals(IP, text(screen, R.id.myRouterIpContent));
        assertEquals("ES_g1.0_STUB0b1", text(screen, R.id.myRouterFwContent));
        assertEquals("HGU Mitrastar GPT-2541GNAC", text(screen, R.id.myRouterModelContent));

        // A one-slot array lets the executor lambda hand the thread it created back to the test.
        Thread[] restart = new Thread[1];
        // Robolectric's paused AsyncTasks now each run on a new real thread, which the test can
        // see sleeping and interrupt.
        ShadowPausedAsyncTask.overrideExecutor(task -> (restart[0] = new Thread(task)).start());
        screen.findViewById(R.id.btnRestartRouter).performClick();
        accept(R.id.btnAccept);
        // Waits until the stub has counted exactly one reboot and the restart thread sits in a
        // timed wait.
        await(() -> router.reboots == 1 && restart[0].getState() == Thread.State.TIMED_WAITING);
        // The app gives the router 20 s to go down; an interrupt ends that wait, and the app looks for its WiFi.
        restart[0].interrupt();
        restart[0].join(10000);
        shadowOf(Looper.getMainLooper()).idle();
        // Every dialog shown during the restart, including the waiting one, has been closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // A restart that ends this way opens no further screen, error screen included.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The router refuses the restart (its password was changed meanwhile): the error screen opens over no waiting dialog. */
    @Test
    public void refusedRestartLeavesNoWaitingDialog() throws Exception {
        MyNewRouter screen = Robolectric.buildActivity(MyNewRouter.class).setup().get();
        // The app still holds the old password in its profile, so its restart request no longer
        // authenticates.
        router.password = "OtraClave99";
        router.reboot();
        screen.findViewById(R.id.btnRestartRouter).performClick();
        accept(R.id.btnAccept);
        // Right after accepting, the latest dialog is the waiting one; kept to check that the
        // error screen closes it.
        Dialog waiting = ShadowDialog.getLatestDialog();
        // peek leaves the intent queued so next can still read it below.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PinkGenericErrorScreen.class.getName(), next(screen));
        assertFalse(waiting.isShowing());
    }

    /** Opened while no router is paired (the profile lost): the app goes back to its splash. */
    @Test
    public void routerScreenWithoutProfileGoesToTheSplash() {
        // With a null current profile the screen has nothing to show.
        MyWifiApplication.changeCurrentProfile(null);
        // Only create is run: the redirect and finish already happen there.
        MyNewRouter screen = Robolectric.buildActivity(MyNewRouter.class).create().get();
        assertEquals(SplashActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    /** From the router screen's diagnosis button, through its warning, until the six checks are done. */
    private FailureDiagnosis diagnose() throws Exception {
        MyNewRouter screen = Robolectric.buildActivity(MyNewRouter.class).setup().get();
        // The fab opens a warning dialog; accepting it starts FailureDiagnosis.
        screen.findViewById(R.id.fab).performClick();
        accept(R.id.btnAccept);
        // FailureDiagnosis is built from the very intent the router screen started.
        FailureDiagnosis diagnosis = Robolectric.buildActivity(FailureDiagnosis.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // hidingOnDiagnosisExecution turning visible marks the end of the checks.
        await(() -> diagnosis.findViewById(R.id.hidingOnDiagnosisExecution).getVisibility() == View.VISIBLE);
        return diagnosis;
    }

    @Test
    public void everyServiceUpGivesSixChecksOk() throws Exception {
        FailureDiagnosis diagnosis = diagnose();
        // Each check's icon carries its StatusResult as the view tag.
        for (int check : new int[]{R.id.imgFiberChk, R.id.imgInternetChk, R.id.imgTelevisionChk,
                R.id.imgTelephoneChk, R.id.imgWifiChk, R.id.imgCableChk}) {
            assertEquals(StatusResult.OK, diagnosis.findViewById(check).getTag());
        }
        assertEquals(diagnosis.getString(R.string.failure_diagnosis_header_ok), text(diagnosis, R.id.tvHeaderBaseStatus));
    }

    /** The Askey HFC status page: the telephone is up unless its icon is the "phoneOff" one. */
    @Test
    public void askeyHfcTelephoneUpIsReadAsUp() {
        // Only the phoneOff class reads as down; the same markup with phoneOn reads as up.
        assertTrue(AskeyHfcNewWebParser.mapTelephoneStatus("<div class=\"overviewLink phoneOn row fontArial\">Tel\u00e9fono</div>"));
        assertFalse(AskeyHfcNewWebParser.mapTelephoneStatus("<div class=\"overviewLink phoneOff row fontArial\">Tel\u00e9fono</div>"));
    }

    @Test
    public void internetDownLeadsToTheInternetKoScreen() throws Exception {
        // The line is down: from the phone the internet host does not answer. (On loopback every address answers,
        // so the host is one that resolves nowhere without asking a name server; the download address
        // surefire sets is a closed loopback port.)
        System.setProperty("miwifi.internet.host", "[sin-internet]");
        FailureDiagnosis diagnosis = diagnose();
        // One failed check is enough to turn the header from the ok text to the warning one.
        assertEquals(StatusResult.FAIL, diagnosis.findViewById(R.id.imgInternetChk).getTag());
        assertEquals(diagnosis.getString(R.string.failure_diagnosis_header_warning), text(diagnosis, R.id.tvHeaderBaseStatus));

        diagnosis.findViewById(R.id.internetClickableBlock).performClick();
        Intent ko = shadowOf(diagnosis).getNextStartedActivity();
        assertEquals(InternetDiagnosisKOScreen.class.getName(), ko.getComponent().getClassName());
        // Reporting the fault: only from a Movistar line, which calls the support number.
        InternetDiagnosisKOScreen koScreen = Robolectric.buildActivity(InternetDiagnosisKOScreen.class, ko).setup().get();
        // With no ready SIM the first press opens PinkNotMovistarPhone instead of calling.
        koScreen.findViewById(R.id.btnContact1002).performClick();
        assertEquals(PinkNotMovistarPhone.class.getName(), next(koScreen));

        // A ready SIM, this operator code and the CALL_PHONE permission turn the same press into a
        // call.
        TelephonyManager line = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(line).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(line).setNetworkOperator("21407");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        koScreen.findViewById(R.id.btnContact1002).performClick();
        // The call is started for a result, whose answer decides the next screen.
        Intent call = shadowOf(koScreen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CALL + " tel:1002", call.getAction() + " " + call.getDataString());
        // Feeding RESULT_OK back for the call opens the report-sent screen.
        shadowOf(koScreen).receiveResult(call, Activity.RESULT_OK, null);
        assertEquals(ReportSentGreenSplashScreen.class.getName(), next(koScreen));
    }

    /**
     * Only SSID, frequency in MHz and level in dBm are set; other fields keep ScanResult's
     * defaults.
     */
    private static ScanResult network(String ssid, int frequency, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.frequency = frequency;
        result.level = level;
        return result;
    }

    @Test
    public void optimisationSetsTheQuietestChannel() throws Exception {
        // Neighbours on channels 1 and 6 (the home WiFi itself does not count), and a weak signal (Robolectric
        // gives every reading this share of the top level), so the measure offers the optimisation.
        shadowOf(wifi).setScanResults(Arrays.asList(network("MOVISTAR_1A2B", 2437, -40), network("Vecino1", 2412, -55),
                network("Vecino6", 2437, -60)));
        ShadowWifiManager.setSignalLevelInPercent(0.3f);
        FailureDiagnosisWifiOnly wifiDiagnosis = Robolectric.buildActivity(FailureDiagnosisWifiOnly.class).setup().get();
        await(() -> wifiDiagnosis.findViewById(R.id.hidingOnDiagnosisExecution).getVisibility() == View.VISIBLE);
        // A visible btnOptimize means the measure offered the optimisation.
        assertEquals(View.VISIBLE, wifiDiagnosis.findViewById(R.id.btnOptimize).getVisibility());

        wifiDiagnosis.findViewById(R.id.btnOptimize).performClick();
        // The confirming button in the dialog uses the same id, btnOptimize.
        accept(R.id.btnOptimize);
        OptimizationSplashScreen optimization = Robolectric.buildActivity(OptimizationSplashScreen.class, shadowOf(wifiDiagnosis).getNextStartedActivity()).setup().get();
        // Channel 11 is a 2.4 GHz channel where the scan shows no neighbour, while channels 1 and
        // 6 are taken.
        await(() -> router.wifi.get("wifi").channel == 11);
        // The signal stays weak: the apology, whose button runs the complete diagnosis again.
        await(() -> optimization.isFinishing());
        // The signal level stays at 0.3, so the optimisation ends on the apology screen.
        Intent apology = shadowOf(optimization).getNextStartedActivity();
        assertEquals(PinkDiagnosticSplashScreen.class.getName(), apology.getComponent().getClassName());
        PinkDiagnosticSplashScreen pink = Robolectric.buildActivity(PinkDiagnosticSplashScreen.class, apology).setup().get();
        pink.findViewById(R.id.btnOK).performClick();
        assertEquals(FailureDiagnosis.class.getName(), next(pink));
    }
}
