/*
 * Pairs the app with the home router in two phases. During the splash, guessPairingMode finds the
 * gateway and asks an UnknownRouterWebAccess for the manufacturer, storing both it and the
 * resulting mode. For WiFis the app cannot manage, noRouterProfile builds a profile that is never
 * stored. When this screen opens, it sends the stored mode to the matching splash screen or waits
 * for the password. pair then logs in with the stored manufacturer on a background task, stores
 * and activates the profile, refreshes the devices, and picks the next screen by walking the
 * exception's cause chain.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.webview.TermsAndConditionsPairingWebView;
import com.lordalin.es.miwifi.databinding.ActivityPairingRouterBinding;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.router.implementation.routers.UnknownRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

/**
 * Pairs the app with the home router: the admin password typed here logs in to the router whose
 * manufacturer the splash guessed, the router's WiFi data become the stored profile, and its devices
 * are read before the hub opens.
 */
public class PairingRouter extends BasicActivity {
    private static final String LOG_TAG = "PairingRouter";
    /**
     * Passed to the terms web view as its ABOUT_URL extra, with the translated terms title as the
     * header.
     */
    private static final String TERMS_URL = "https://www.carrier-ar.example/smartwifi?utm_source=AppSW";

    /** Stored by ordinal in PreferencesStorage: keep the order. */
    public enum PairingMode {
        NONE,
        HGU,
        TOO_MANY_FAILS
    }

    private ActivityPairingRouterBinding binding;

    /**
     * Guesses the router's manufacturer from its home page and stores it with the pairing mode
     * that follows from it.
     */
    public static PairingMode guessPairingMode() {
        // Blocks until some connection is up; if it throws, the failure is only logged and the
        // manufacturer guess still runs.
        try {
            NetworkServicesAccess.waitUntilConnectedAnywhere();
        } catch (WifiNotFoundException e) {
            Log.e(LOG_TAG, "Not connected to wifi");
            FirebaseCrashlytics.getInstance().log("Not connected to wifi");
        }
        PairingMode mode;
        try {
            // The guess runs against the gateway address with an empty password.
            RouterManufacturer manufacturer = new UnknownRouterWebAccess(routerIp(), "", MyWifiApplication.routerIntegration).guessManufacturer();
            PreferencesStorage.setSplashManufacturer(manufacturer);
            // NO_ROUTER gives NONE and any other manufacturer gives HGU. The manufacturer is
            // stored only on this path, when the guess returns.
            mode = RouterManufacturer.NO_ROUTER.equals(manufacturer) ? PairingMode.NONE : PairingMode.HGU;
        } catch (TooManyFailsException e) {
            mode = PairingMode.TOO_MANY_FAILS;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error guess manufacturer", e);
            mode = PairingMode.NONE;
        }
        // Stored on every path, since onCreate reads the mode back from PreferencesStorage rather
        // than from the caller.
        PreferencesStorage.setSplashPairingMode(mode);
        return mode;
    }

    /** The profile of a WiFi whose router the app doesn't manage: the no-router access's WiFis; it is never stored. */
    static Profile noRouterProfile() throws Exception {
        return readProfile(RouterManufacturer.NO_ROUTER, "");
    }

    /** Logs in to the gateway as the given manufacturer and makes the profile of its WiFis. */
    private static Profile readProfile(RouterManufacturer manufacturer, String password) throws Exception {
        // Computed once so the router access and the stored profile use the same address.
        String ip = routerIp();
        BothBaseWifi wifi = new RouterAccess(manufacturer, ip, password, MyWifiApplication.routerIntegration)
                .getBothBaseWifiConfiguration();
        // The profile records the current BSSID, both WiFis, the address, the manufacturer, the
        // password and the reading time in milliseconds.
        return new Profile(connectedBssid(), wifi.getBaseWifi(), wifi.getBaseWifi5G(), ip,
                manufacturer, password, System.currentTimeMillis());
    }

    private static String routerIp() {
        WifiManager wifiManager = NetworkServicesAccess.getCurrentWifiInformation();
        // With no WiFi information the DHCP server address is used; otherwise the gateway from the
        // DHCP info, held as an int, is turned into an address string by intToIp.
        return wifiManager == null ? NetworkServicesAccess.getDhcpServerAddress()
                : NetworkServicesAccess.intToIp(wifiManager.getDhcpInfo().gateway);
    }

    private static String connectedBssid() {
        WifiManager wifiManager = NetworkServicesAccess.getCurrentWifiInformation();
        // Empty when no WiFi information is available, so the profile then carries an empty BSSID.
        return wifiManager == null ? "" : wifiManager.getConnectionInfo().getBSSID();
    }

    private static boolean causedBy(Class<? extends Throwable> type, Throwable e) {
        // Walks e and each cause until getCause returns null; a RuntimeException wrapping a
        // LoginFailedPasswordErrorException matches on the second step.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (type.isInstance(t)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPairingRouterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Checks run in order: too many fails, then no manageable router, then an already paired
        // user coming from the splash; the password form stays only when none applies.
        PairingMode mode = PreferencesStorage.getSplashPairingMode();
        if (mode == PairingMode.TOO_MANY_FAILS) {
            startActivity(new Intent(this, PinkRouterUnavailableTooManyFailsSplashScreen.class));
            finish();
            return;
        }
        if (mode == PairingMode.NONE) {
            // Tells the unsupported screen whether any profile is stored: true with two stored
            // profiles, false with zero.
            startActivity(new Intent(this, PinkRouterUnsupportedSplashScreen.class)
                    .putExtra("HAS_SAVED_PROFILE", PreferencesStorage.getNumberOfProfiles() > 0));
            finish();
            return;
        }
        // Reached from the splash flow with a router already stored: pair this one or use the stored data
        if ("SPLASH".equals(getIntent().getStringExtra("CALLER_ACTIVITY")) && PreferencesStorage.getNumberOfProfiles() > 0) {
            startActivity(new Intent(this, MultipleRouterPairingScreen.class));
            finish();
            return;
        }
        binding.terms.setOnClickListener(v -> startActivity(new Intent(this, TermsAndConditionsPairingWebView.class)
                .putExtra("ABOUT_URL", TERMS_URL)
                .putExtra("HEADER_EXTRA", getString(R.string.terms_conditions))));
        binding.btnPairingDone.setOnClickListener(v -> pair(binding.editTextPairing.getText().toString()));
    }

    private void pair(String password) {
        // Disabled so a second tap cannot start another login while one runs; onPostExecute
        // enables it again on every outcome.
        binding.btnPairingDone.setEnabled(false);
        // Read on the main thread before the task starts and captured by it.
        RouterManufacturer manufacturer = PreferencesStorage.getSplashManufacturer();
        new AsyncTask<Void, Void, Class<?>>() {
            @Override
            protected Class<?> doInBackground(Void... voids) {
                try {
                    // The steps run in order and any exception skips the rest, so the hub is
                    // chosen only after the profile is stored, made current and its devices
                    // refreshed.
                    Profile profile = readProfile(manufacturer, password);
                    PreferencesStorage.storeNewProfile(profile);
                    MyWifiApplication.changeCurrentProfile(profile);
                    Devices.getInstance().refresh();
                    return ConnectedMapMainLanding.class;
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Pairing failed", e);
                    FirebaseCrashlytics.getInstance().log("Pairing failed: " + e.getMessage());
                    // Checked first, so a chain holding both a too-many-fails and a password error
                    // leads to the too-many-fails screen.
                    if (causedBy(TooManyFailsException.class, e)) {
                        return PinkRouterUnavailableTooManyFailsSplashScreen.class;
                    }
                    // A wrong password opens the password error splash; every other failure opens
                    // the router unavailable splash.
                    return causedBy(LoginFailedPasswordErrorException.class, e)
                            ? PairingRouterPinkSplashScreen.class : PinkRouterUnavailableSplashScreen.class;
                }
            }

            @Override
            protected void onPostExecute(Class<?> next) {
                binding.btnPairingDone.setEnabled(true);
                startActivity(new Intent(PairingRouter.this, next));
                // Only a successful pairing finishes the activities below the hub; after an error
                // this screen stays under the splash so the user can try again.
                if (next == ConnectedMapMainLanding.class) {
                    finishAffinity();
                }
            }
        }.execute();
    }
}
