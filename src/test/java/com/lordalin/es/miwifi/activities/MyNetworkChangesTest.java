/*
 * Drives the full pairing flow against a pair of router stubs to reach My network. It then changes
 * the main, guest and 5 GHz WiFi settings through the screen's view model, and checks each change
 * both on the stub's state and on the profile stored for the router's BSSID. A background thread
 * plays the phone's radio: every 100 ms it republishes the stub's enabled networks as scan results
 * and renames the joined network, so the app sees the SSID change it made. Setup must build the
 * splash, pairing, hub and My network screens in that order, since each is built from the intent
 * the previous one started. Teardown stops that thread before closing the stubs and restores the
 * router IP property.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import routerstub.DeviceState;
import routerstub.RouterStub;

/** My network, opened from the hub's drawer after pairing: changes reach the router stand-in and the stored profile. */
@RunWith(RobolectricTestRunner.class)
public class MyNetworkChangesTest {

    private static final String ROUTER = "127.0.29.1";
    /**
     * Admin password the router stub is started with and the one typed on the pairing screen.
     */
    private static final String PASSWORD = "Clave1234";

    private RouterStub[] stubs;
    private DeviceState router;
    private String routerIp;
    private Thread air;
    private MyNewNetwork screen;
    private MyNewNetworkViewModel viewModel;

    @Before
    public void pairedUserOpensMyNetworkFromTheDrawer() throws Exception {
        stubs = RouterStub.startPair(ROUTER, PASSWORD, false, "127.0.29.90", "Clave5678", false);
        router = stubs[0].state;
        // setProperty returns the previous value, kept so teardown can put it back; until then the
        // property names the stub's address.
        routerIp = System.setProperty("miwifi.router.ip", ROUTER);
        DeviceState.Wifi wifi = router.wifi.get("wifi");
        // The phone joins the router's main network, the "wifi" entry, with the stub's address as
        // gateway.
        TestPhone.onWifi(wifi.ssid, wifi.bssid, ROUTER);
        TestPhone.bindsScanEngine();
        // The app's singletons outlive a test, so the device list, the current profile and the
        // offered repeater are reset before the flow starts.
        Devices.getInstance().setAllDevices(new ArrayList<>());
        MyWifiApplication.changeCurrentProfile(null);
        MyWifiApplication.newAmpliFound = null;
        // Started before any screen is built, so scan results are already set when the flow
        // begins.
        air = new Thread(this::wifiFollowsTheRouter);
        air.start();

        // Each following call waits up to 60 s for a screen to start the next one and passes that
        // intent to the next buildActivity, so the screens run in the app's own order.
        Intent pairing = PairingAndHubTest.following(Robolectric.buildActivity(SplashActivity.class).setup().get());
        PairingRouter pair = Robolectric.buildActivity(PairingRouter.class, pairing).setup().get();
        ((EditText) pair.findViewById(R.id.editTextPairing)).setText(PASSWORD);
        pair.findViewById(R.id.btnPairingDone).performClick();
        ConnectedMapMainLanding hub = Robolectric.buildActivity(ConnectedMapMainLanding.class, PairingAndHubTest.following(pair)).setup().get();
        hub.onOpenMyNetwork();
        screen = Robolectric.buildActivity(MyNewNetwork.class, PairingAndHubTest.following(hub)).setup().get();
        // With the same owner, ViewModelProvider returns the instance kept in the screen's
        // ViewModelStore, so the test drives the view model created for this screen.
        viewModel = new ViewModelProvider(screen).get(MyNewNetworkViewModel.class);
        // Runs posted work so the screen's initial state is applied before a test acts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopStandIn() throws Exception {
        // Interrupting ends the loop either at its check or inside sleep; join then waits until it
        // has returned, so it no longer writes scan results once the stubs are closed.
        air.interrupt();
        air.join();
        stubs[0].close();
        stubs[1].close();
        System.setProperty("miwifi.router.ip", routerIp);
    }

    /**
     * The host's part: the air shows the router's networks that are on, and the phone stays on the
     * network (BSSID) it joined, under whatever name the router now gives it.
     */
    private void wifiFollowsTheRouter() {
        // Robolectric's WifiManager; the scan results and connection info set on its shadow are
        // what the app reads.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        while (!Thread.currentThread().isInterrupted()) {
            // A fresh list on each pass, so a network switched off on the router is gone from the
            // next scan.
            List<ScanResult> air = new ArrayList<>();
            WifiInfo info = wifi.getConnectionInfo();
            for (DeviceState.Wifi network : router.wifi.values()) {
                if (network.on) {
                    ScanResult seen = new ScanResult();
                    seen.SSID = network.ssid;
                    seen.BSSID = network.bssid;
                    air.add(seen);
                }
                // Matching by BSSID, ignoring case, keeps the phone on the network it joined after
                // a rename: renaming "wifi" to Casa_Nueva makes the joined SSID Casa_Nueva on the
                // next pass. The match is checked whether or not the network is on.
                if (network.bssid.equalsIgnoreCase(info.getBSSID())) {
                    shadowOf(info).setSSID(network.ssid);
                }
            }
            shadowOf(wifi).setScanResults(air);
            try {
                // An interrupt during sleep clears the flag and throws, so this return is what
                // stops the thread in that case.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Writes into the most recently shown dialog, which must be the one the preceding show call
     * opened.
     */
    private static void typeInDialog(int field, String value) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(field)).setText(value);
    }

    /** Waits (at most 60 s) for the change's result. */
    private MyNewNetwork.ChangeResult result() throws InterruptedException {
        // Idling the main looper on each pass delivers results the background work posted. If none
        // arrives within 600 passes of 100 ms, the null return makes the caller's assertEquals
        // fail.
        for (int i = 0; i < 600 && viewModel.getWifiChangeResult().getValue() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getWifiChangeResult().getValue();
    }

    private Profile stored() {
        // The stored profile is looked up by the main network's BSSID, which doesn't change when
        // its name does, so the lookup still works after a rename.
        return PreferencesStorage.getProfileForBssid(router.wifi.get("wifi").bssid);
    }

    /**
     * The name and the password: about 45 s each, as the app waits 40 s for the connection to drop
     * and a loopback gateway never stops answering.
     */
    @Test
    public void userChangesWifiName() throws Exception {
        viewModel.onShowWifiNameDialogClicked();
        typeInDialog(R.id.editTextName, "Casa_Nueva");
        viewModel.onChangeWifiNameDialogClicked();
        assertEquals(MyNewNetwork.ChangeResult.OK, result());
        assertEquals("Casa_Nueva", router.wifi.get("wifi").ssid);
        assertEquals("Casa_Nueva", stored().getNormalWifi().getWifiSsid());
    }

    @Test
    public void userChangesWifiPassword() throws Exception {
        viewModel.onShowWifiPasswordDialogClicked();
        typeInDialog(R.id.editTextPassword, "OtraClave99");
        viewModel.onChangeWifiPasswordDialogClicked();
        // A password change reports by opening its green splash screen, not through the change
        // result.
        assertEquals(WifiPasswordChangedGreenSplashScreen.class.getName(), PairingAndHubTest.name(PairingAndHubTest.following(screen)));
        assertEquals("OtraClave99", router.wifi.get("wifi").password);
        assertEquals("OtraClave99", stored().getNormalWifi().getWifiPassword());
    }

    @Test
    public void guestWifiSwitchedOnWithANewPassword() throws Exception {
        ((CompoundButton) screen.findViewById(R.id.guestWifiSwitch)).setChecked(true);
        assertEquals(MyNewNetwork.ChangeResult.OK, result());
        // "wifi1" is the router's guest network entry; the profile's guest flag must follow it.
        assertTrue(router.wifi.get("wifi1").on);
        assertTrue(stored().getNormalWifi().isWifiGuestOn());

        viewModel.onShowWifiGuestPasswordDialogClicked();
        typeInDialog(R.id.editText, "Invitados2024");
        viewModel.onChangeWifiGuestPasswordDialogClicked();
        assertEquals(GuestWifiPasswordChangedGreenSplashScreen.class.getName(), PairingAndHubTest.name(PairingAndHubTest.following(screen)));
        assertEquals("Invitados2024", router.wifi.get("wifi1").password);
        assertEquals("Invitados2024", stored().getNormalWifi().getWifiGuestPassword());
    }

    /** The router refuses the guest switch and its retry (its password was changed meanwhile): a router error, and the guest WiFi stays off. */
    @Test
    public void guestWifiSwitchRefusedByTheRouter() throws Exception {
        viewModel.getProfile().getNormalWifi().setWifiGuestPassword("Invitados2024");
        // The router's admin password no longer matches the one typed at pairing ("Clave1234"
        // against "OtraClave99"), so the switch's requests are refused.
        router.password = "OtraClave99";
        router.reboot();
        ((CompoundButton) screen.findViewById(R.id.guestWifiSwitch)).setChecked(true);
        assertEquals(MyNewNetwork.ChangeResult.ROUTER_ERROR, result());
        assertFalse(router.wifi.get("wifi1").on);
        assertFalse(stored().getNormalWifi().isWifiGuestOn());
    }

    /** A guest WiFi that was open when paired (no stored password) gets its password on the router. */
    @Test
    public void passwordGivenToAGuestWifiPairedOpen() throws Exception {
        // An empty stored guest password is the state a profile has when its guest WiFi was open
        // at pairing.
        viewModel.getProfile().getNormalWifi().setWifiGuestPassword("");
        viewModel.onShowWifiGuestPasswordDialogClicked();
        typeInDialog(R.id.editText, "Invitados2024");
        viewModel.onChangeWifiGuestPasswordDialogClicked();
        assertEquals(GuestWifiPasswordChangedGreenSplashScreen.class.getName(), PairingAndHubTest.name(PairingAndHubTest.following(screen)));
        assertEquals("Invitados2024", router.wifi.get("wifi1").password);
    }

    @Test
    public void wifiPlusNameChange() throws Exception {
        viewModel.onShowWifiPlusNameDialogClicked();
        typeInDialog(R.id.editTextName, "Casa_Plus");
        viewModel.onChangeWifiPlusNameDialogClicked();
        assertEquals(MyNewNetwork.ChangeResult.OK, result());
        // The router's "wifi_plus" entry is stored as the profile's 5 GHz WiFi.
        assertEquals("Casa_Plus", router.wifi.get("wifi_plus").ssid);
        assertEquals("Casa_Plus", stored().getWifi5G().getWifiSsid());
    }
}
