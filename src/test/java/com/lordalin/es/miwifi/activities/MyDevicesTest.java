/*
 * Tests the device screens against a RouterStub pair. Before each test the phone is paired by
 * building and storing a profile from the stub's WiFi settings, then the Devices singleton is
 * refreshed. Screens are built with Robolectric, rows and dialog buttons are clicked, and the main
 * looper is idled after each step. next polls for the started activity because router calls finish
 * in the background. Results are checked in the stub's blocked set and in Devices, which carries
 * state between the screens within one test.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import routerstub.DeviceState;
import routerstub.RouterStub;

/** The devices of the router stand-in listed, opened, renamed, blocked and unblocked. */
@RunWith(RobolectricTestRunner.class)
public class MyDevicesTest {

    /**
     * PORTATIL and IMPRESORA are the MACs of the rows shown as "portatil" and "impresora"; the
     * tests look those devices up by MAC.
     */
    private static final String IP = "127.0.22.1", PORTATIL = "3C:22:FB:10:20:30", IMPRESORA = "00:1B:A9:01:02:03";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test starts its own pair with startPair, and stopStandIn closes both after the test.
     */
    private RouterStub[] stubs;
    /**
     * State of stubs[0], the router at IP. Its blocked set is read directly to see what blocking
     * and unblocking did.
     */
    private DeviceState router;

    /** The phone is the stand-in's "movil"; the printer is blocked; paired as PairingRouter pairs, refreshed as the hub refreshes. */
    @Before
    public void pairAndRefresh() throws Exception {
        stubs = RouterStub.startPair(IP, "Clave1234", false, "127.0.22.90", "Clave5678", false);
        router = stubs[0].state;
        // Added before the refresh so the printer is already blocked when the lists first load.
        router.blocked.add(IMPRESORA);
        System.setProperty("miwifi.router.ip", IP);
        TestPhone.onWifi("MOVISTAR_1A2B", "F8:8E:85:1A:2B:3C", IP);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setInetAddress(InetAddress.getByName("127.0.22.34"));
        TestPhone.bindsScanEngine();
        // Reads both WiFi configurations from the stub with the router password, because the
        // Profile needs the base and 5G settings.
        BothBaseWifi both = new RouterAccess(RouterManufacturer.HGU_MITRASTAR, IP, "Clave1234", MyWifiApplication.routerIntegration)
                .getBothBaseWifiConfiguration();
        // The first argument is the same BSSID that onWifi gave the phone.
        Profile profile = new Profile("F8:8E:85:1A:2B:3C", both.getBaseWifi(), both.getBaseWifi5G(), IP,
                RouterManufacturer.HGU_MITRASTAR, "Clave1234", System.currentTimeMillis());
        PreferencesStorage.storeNewProfile(profile);
        // Stored first, then made current. Stored devices and persistence both go through the
        // current profile.
        MyWifiApplication.changeCurrentProfile(profile);
        // Asserted so that a failed router call stops the test here and not later on an empty
        // list.
        assertTrue(Devices.getInstance().refresh());
    }

    @After
    public void stopStandIn() throws Exception {
        stubs[0].close();
        stubs[1].close();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points any intent, empty or taken from getNextStartedActivity, at the screen
        // being built. The idle then runs work that setup posted.
        T activity = Robolectric.buildActivity(screen, intent.setClass(context, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the screen the program starts next (router calls run in the background). */
    private Intent next(Activity screen) throws InterruptedException {
        // Polls up to 100 times at 50 ms (5 s). It returns null if nothing started, and callers
        // then fail on getComponent.
        for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Reads only rows that exist as RecyclerView children, that is, rows that have been laid out.
     */
    private static Set<String> names(Activity screen, int list) {
        Set<String> names = new HashSet<>();
        RecyclerView rows = screen.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvDeviceName)).getText().toString());
        }
        return names;
    }

    /**
     * Matches the first row whose name equals exactly, and fails with AssertionError when no row
     * matches.
     */
    private static View row(Activity screen, int list, String name) {
        RecyclerView rows = screen.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tvDeviceName)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Idling after the click runs work the handler posted, so assertions see its effects.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the newest dialog is a confirmation dialog that has btnAccept.
     */
    private static void acceptDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept));
    }

    /** The screen the hub (as the launcher opens it for a paired phone) opens from one of its buttons. */
    private <T extends Activity> T fromHub(int button, Class<T> screen) throws InterruptedException {
        ConnectedMapMainLanding hub = open(ConnectedMapMainLanding.class, new Intent());
        click(hub.findViewById(button));
        // The hub starts the screen for the button, and its class is checked before the screen is
        // built from that intent.
        Intent intent = next(hub);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** MyDevices with the intent the hub's menu starts it with (listsShow... goes through the hub itself). */
    private MyDevices myDevices() {
        // OPEN_CONNECTED selects the connected list. The blocking swipe later passes OPEN_BLOCKED
        // to the splash.
        return open(MyDevices.class, new Intent().putExtra("MYDEVICES_EXTRA", "OPEN_CONNECTED"));
    }

    /** Details of a connected device, opened from its row in MyDevices. */
    private DeviceDetails details(String name) throws InterruptedException {
        MyDevices devices = myDevices();
        // The tap target is the row's deviceLayout, not the row root.
        click(row(devices, R.id.deviceListRecyclerView, name).findViewById(R.id.deviceLayout));
        return open(DeviceDetails.class, next(devices));
    }

    private void selectBlockedTab(MyDevices devices) {
        ((TabLayout) devices.findViewById(R.id.my_devices_tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsShowTheRoutersDevicesByStateAndType() throws Exception {
        MyDevices devices = fromHub(R.id.myDevices, MyDevices.class);
        // The connected list shows this phone, the decoder and repeater 1 under their resource
        // strings, plus two router-named devices; the blocked printer is absent.
        assertEquals(new HashSet<>(Arrays.asList(context.getString(R.string.this_device), "portatil", "tablet",
                        context.getString(R.string.device_decoder_hostname), context.getString(R.string.device_repeater_hostname, "1"))),
                names(devices, R.id.deviceListRecyclerView));
        selectBlockedTab(devices);
        assertEquals(Collections.singleton("impresora"), names(devices, R.id.lockedDeviceListRecyclerView));

        DeviceListByType computers = fromHub(R.id.btn_map_computers, DeviceListByType.class);
        // The computers button lists only the two connected computers, and the other button's
        // blocked list holds only the printer.
        assertEquals(new HashSet<>(Arrays.asList("portatil", "tablet")), names(computers, R.id.deviceListRecyclerViewByConnected));
        click(row(computers, R.id.deviceListRecyclerViewByConnected, "portatil").findViewById(R.id.deviceLayout));
        assertTrue(next(computers).getBooleanExtra(DeviceDetails.IS_FROM_LIST, false));  // back from details reopens this list
        assertTrue(computers.isFinishing());
        DeviceListByType others = fromHub(R.id.btn_map_other, DeviceListByType.class);
        assertEquals(Collections.singleton("impresora"), names(others, R.id.deviceListRecyclerViewByBlocked));
    }

    private static void rename(DeviceDetails details, String name) {
        click(details.findViewById(R.id.deviceNameBlock));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextDeviceName)).setText(name);
        acceptDialog();
    }

    @Test
    public void renameAndNewTypeAreStoredAndAShortNameIsRefused() throws Exception {
        DeviceDetails details = details("portatil");
        // A one-character name is refused with the invalid_name dialog text, and the valid rename
        // follows in the same screen.
        rename(details, "x");
        assertEquals(context.getString(R.string.invalid_name),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogText)).getText().toString());
        rename(details, "Portátil de Ana");
        click(details.findViewById(R.id.deviceTypeBlock));
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup)).check(DeviceType.DESKTOP.ordinal());
        acceptDialog();
        assertTrue(Devices.getInstance().refresh());  // the router still says "portatil": the stored name and type win
        assertEquals("Portátil de Ana", Devices.getInstance().getDeviceByMac(PORTATIL).getHostname());
        assertEquals(DeviceType.DESKTOP, Devices.getInstance().getDeviceByMac(PORTATIL).getDeviceType());
    }

    /**
     * Depth-first search over the view tree. It returns the first ListView found, or null.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The phone has a camera app, and the app may use the camera and the storage. */
    private void installCamera() {
        // Granting camera and storage permissions lets the photo flow go ahead without asking for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A fake activity with an ACTION_IMAGE_CAPTURE filter and the default category, so a
        // capture intent resolves to something installed.
        ComponentName camera = new ComponentName("camara", "camara.Captura");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    @Test
    public void photoFromTheCameraOrTheGalleryIsStored() throws Exception {
        installCamera();
        DeviceDetails details = details("portatil");
        Uri picked = Uri.parse("content://fotos/1");
        for (int item = 0; item < 2; item++) {  // the photo menu: camera, gallery
            click(details.findViewById(R.id.rlCircles));
            // The photo menu is the newest window, and its ListView is clicked by position.
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            listIn(windows.get(windows.size() - 1)).performItemClick(null, item, item);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult asked;
            do {  // plain starts are recorded here too
                asked = shadowOf(details).getNextStartedActivityForResult();
            } while (asked.requestCode < 0);
            // For the camera, the expected photo is the EXTRA_OUTPUT Uri the app gave the camera.
            // For the gallery, it is the Uri the result returns.
            Uri photo = item == 0 ? asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : picked;
            // Both results carry the same data Uri, so the camera case proves the app keeps its
            // own output Uri and not the returned one.
            shadowOf(details).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
            // The refresh must not wipe the stored photo.
            assertTrue(Devices.getInstance().refresh());
            assertEquals(photo.toString(), Devices.getInstance().getDeviceByMac(PORTATIL).getPhoto());
        }
    }

    @Test
    public void aCancelledCameraKeepsThePhotoStored() throws Exception {
        installCamera();
        // FileProvider caches the file roots of the first test that used it, another temporary folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Seeded and persisted before the details open, so there is a stored photo for the cancel
        // to keep.
        Devices.getInstance().getDeviceByMac(PORTATIL).setPhoto("content://fotos/1");
        PreferencesStorage.persistStoredDevicesForCurrentProfile();
        DeviceDetails details = details("portatil");
        click(details.findViewById(R.id.rlCircles));
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        listIn(windows.get(windows.size() - 1)).performItemClick(null, 0, 0);  // camera
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(details).getNextStartedActivityForResult();
        } while (asked.requestCode < 0);
        // A cancelled capture with no data must leave the earlier photo stored.
        shadowOf(details).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(Devices.getInstance().refresh());
        assertEquals("content://fotos/1", Devices.getInstance().getDeviceByMac(PORTATIL).getPhoto());
    }

    @Test
    public void blockingPutsTheMacInTheRoutersListAndUnblockingRemovesIt() throws Exception {
        DeviceDetails details = details("portatil");
        click(details.findViewById(R.id.btnChangeDeviceLockState));
        acceptDialog();
        // Blocking from the details asks for confirmation, then shows the locked splash once the
        // router call returns.
        assertEquals(DeviceLockedGreenSplashScreen.class.getName(), next(details).getComponent().getClassName());
        // The router's set now holds the printer and the laptop.
        assertEquals(new HashSet<>(Arrays.asList(IMPRESORA, PORTATIL)), router.blocked);

        MyDevices devices = myDevices();
        selectBlockedTab(devices);
        // Tapping a row in the blocked tab offers to unblock it, and the accepted dialog unblocks
        // it.
        click(row(devices, R.id.lockedDeviceListRecyclerView, "portatil").findViewById(R.id.deviceLayout));
        acceptDialog();
        assertEquals(DeviceUnlockedGreenSplashScreen.class.getName(), next(devices).getComponent().getClassName());
        assertEquals(Collections.singleton(IMPRESORA), router.blocked);

        // Blocked again from its row's swipe panel (no confirmation after the first time): the splash leads back to the blocked tab.
        assertTrue(Devices.getInstance().refresh());
        devices = myDevices();
        // blockLayout is the swipe-panel button. No dialog opens, so the splash is the next
        // started activity.
        click(row(devices, R.id.deviceListRecyclerView, "portatil").findViewById(R.id.blockLayout));
        Intent locked = next(devices);
        assertEquals(DeviceLockedGreenSplashScreen.class.getName(), locked.getComponent().getClassName());
        // The extra tells MyDevices, reopened after the splash, to show the blocked tab.
        assertEquals("OPEN_BLOCKED", locked.getStringExtra("MYDEVICES_EXTRA"));
        assertEquals(new HashSet<>(Arrays.asList(IMPRESORA, PORTATIL)), router.blocked);
    }

    @Test
    public void thisPhoneAndTheRepeaterCannotBeBlocked() throws Exception {
        MyDevices devices = myDevices();
        // For this phone and repeater 1, the block button shows the not_blockable_content dialog
        // and sends nothing to the router.
        for (String name : new String[]{context.getString(R.string.this_device), context.getString(R.string.device_repeater_hostname, "1")}) {
            click(row(devices, R.id.deviceListRecyclerView, name).findViewById(R.id.blockLayout));
            assertEquals(context.getString(R.string.not_blockable_content),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogText)).getText().toString());
        }
        // The phone's row reused for the laptop, as the list does when it scrolls: the laptop can be blocked.
        RecyclerView rows = devices.findViewById(R.id.deviceListRecyclerView);
        View reused = row(devices, R.id.deviceListRecyclerView, context.getString(R.string.this_device));
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(rows.getChildViewHolder(reused),
                rows.getChildAdapterPosition(row(devices, R.id.deviceListRecyclerView, "portatil")));
        assertEquals(View.VISIBLE, reused.findViewById(R.id.blockText).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.notBlockable).getVisibility());
        DeviceDetails phone = details(context.getString(R.string.this_device));
        // The phone's details hide the lock tip. The lock button leads to PinkCantBlockThisDevice,
        // and the router's set keeps only the printer.
        assertEquals(View.GONE, phone.findViewById(R.id.rlLockTipAndButton).getVisibility());
        click(phone.findViewById(R.id.btnChangeDeviceLockState));
        assertEquals(PinkCantBlockThisDevice.class.getName(), next(phone).getComponent().getClassName());
        assertEquals(Collections.singleton(IMPRESORA), router.blocked);
    }
}
