package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.service.FingService;
import com.lordalin.es.miwifi.task.FingScanTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import cloudstub.CloudStub;

/** No-router mode: the LAN scan the hub starts, its refused licence, the ping sweep, and a scanned device's details. */
@RunWith(RobolectricTestRunner.class)
public class FingModeTest {

    private static final String GATEWAY = "127.0.28.1", PHONE = "127.0.28.50";
    private CloudStub cloud;

    /**
     * The phone on a WiFi whose router the app does not manage (nothing answers on its gateway): the start
     * makes the no-router profile and shows the unsupported-router screen.
     */
    @Before
    public void noRouterProfile() throws Exception {
        cloud = new CloudStub(CloudStub.DEFAULT_PORT);
        TestPhone.onWifi("CASA_28", "a4:2b:b0:28:00:01", GATEWAY);
        TestPhone.bindsScanEngine();
        Devices.getInstance().setAllDevices(new ArrayList<>());
        long start = System.currentTimeMillis();
        Intent pairing = PairingAndHubTest.following(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(PinkRouterUnsupportedSplashScreen.class.getName(),
                PairingAndHubTest.name(PairingAndHubTest.following(Robolectric.buildActivity(PairingRouter.class, pairing).setup().get())));
        assertTrue(MyWifiApplication.getCurrentProfile().isModeWithoutHgu());
        assertEquals(GATEWAY, MyWifiApplication.getCurrentProfile().getIp());
        assertTrue(MyWifiApplication.getCurrentProfile().getLastUpdateEpochTime() >= start);
    }

    /** The scan service outlives the test: its listener (a finished screen's, the hub task's) goes with it. */
    @After
    public void stopCloud() {
        FingService.getInstance().setListener(null);
        cloud.close();
    }

    /** Waits (at most 30 s) for the next screen the program starts (the scan's callbacks start theirs from the application). */
    private static Intent next() throws InterruptedException {
        for (int i = 0; i < 600 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The scan screen as the hub's devices button opens it. */
    private static FingModeActivity scanFromHub() throws InterruptedException {
        ConnectedMapMainLanding hub = Robolectric.buildActivity(ConnectedMapMainLanding.class).setup().get();
        hub.findViewById(R.id.fing_devices_button).performClick();
        Intent fing = next();
        assertEquals(FingModeActivity.class.getName(), fing.getComponent().getClassName());
        return Robolectric.buildActivity(FingModeActivity.class, fing).setup().get();
    }

    /** Both scans the hub starts (its devices button, its refresh) end in the app's screen for a refused licence. */
    @Test
    public void scanFromTheHubEndsInTheRefusedLicenceScreen() throws Exception {
        FingModeActivity scan = scanFromHub();
        Intent refused = next();
        assertEquals(PinkRouterUnsupportedSplashScreen.class.getName(), refused.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("FingModeActivity").stream()
                .anyMatch(log -> log.msg.endsWith("License could not be verified")));
        Robolectric.buildActivity(PinkRouterUnsupportedSplashScreen.class, refused).setup();

        ConnectedMapMainLanding hub = Robolectric.buildActivity(ConnectedMapMainLanding.class).setup().get();
        hub.refreshAllDataButton(null);
        assertEquals(PinkRouterUnsupportedSplashScreen.class.getName(), next().getComponent().getClassName());
        assertTrue(FingScanTask.getInstance().isLoadingComplete());
    }

    /**
     * The scan screen's ping sweep (its PING_MODE, which the code leaves unselected) over the WiFi's range: every
     * loopback address answers, but the JDK's concurrent ICMP probes drop a few replies, which the app logs as not
     * alive. It lists each host that answered, once, and this phone as itself.
     */
    @Test
    public void pingSweepListsEveryHostThatAnswers() throws Exception {
        Field scanType = FingModeActivity.class.getDeclaredField("scanType");
        scanType.setAccessible(true);
        scanType.set(null, FingModeActivity.ScanType.PING_MODE);
        try {
            FingModeActivity scan = scanFromHub();
            TextView progress = scan.findViewById(R.id.activity_fing_mode_progress_text_view);
            for (int i = 0; i < 300 && !progress.getText().toString().endsWith("conectados"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Set<String> listed = new TreeSet<>(), expected = new TreeSet<>();
            for (MapDevice device : Devices.getInstance().getAllDevices()) {
                listed.add(device.getIp());
            }
            for (int host = 1; host <= 254; host++) {
                expected.add("127.0.28." + host);
            }
            ShadowLog.getLogsForTag("Alive").stream().filter(log -> log.msg.endsWith(" httpClient -> Machine Not Alive"))
                    .forEach(log -> expected.remove(log.msg.split(" ")[0]));
            expected.add(PHONE);
            assertTrue(expected.size() > 240);
            assertEquals(expected, listed);
            assertEquals(expected.size(), Devices.getInstance().getAllDevices().size());
            assertEquals(DeviceType.SMARTPHONE, Devices.getInstance().getDeviceByMac("02:00:00:00:00:00").getDeviceType());
        } finally {
            scanType.set(null, FingModeActivity.ScanType.FING_MODE);
        }
    }

    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tvDeviceName)).getText())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** While the licence is verified the list shows the router (MAC unknown) and this phone; the phone's new name and type are stored. */
    @Test
    public void deviceDetailsEditAndStoreTheDevice() throws Exception {
        FingModeActivity scan = scanFromHub();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView rows = scan.findViewById(R.id.activity_fing_mode_recycler_view);
        assertEquals("No disponible", ((TextView) row(rows, GATEWAY).findViewById(R.id.tvDeviceConnection)).getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the refusal may have come meanwhile
        }
        row(rows, PHONE).findViewById(R.id.swipeLayout).performClick();
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(FingDeviceDetails.class.getName(), opened.getComponent().getClassName());
        FingDeviceDetails details = Robolectric.buildActivity(FingDeviceDetails.class, opened).setup().get();

        details.findViewById(R.id.deviceNameBlock).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextDeviceName)).setText("Móvil de Ana");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        details.findViewById(R.id.deviceTypeBlock).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup)).check(DeviceType.TABLET.ordinal());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();

        MapDevice stored = null;
        for (MapDevice device : PreferencesStorage.getStoredDevicesForCurrentProfile()) {
            if (PHONE.equals(device.getIp())) {
                stored = device;
            }
        }
        assertEquals("Móvil de Ana", stored.getHostname());
        assertEquals(DeviceType.TABLET, stored.getDeviceType());
    }
}
