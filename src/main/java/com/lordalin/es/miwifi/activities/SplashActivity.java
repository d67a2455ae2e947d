package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.databinding.ActivitySplashActivityBinding;
import com.lordalin.es.miwifi.logic.DeepLinkEngine;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

import java.util.ArrayList;

/**
 * The launcher. A user with a stored profile goes to the hub, with a deep link's action and data
 * passed on: on the router's WiFi once the router's devices are read, without WiFi in offline mode.
 * A new user goes into pairing: with no WiFi first to join the home WiFi, else to the router's
 * login once its manufacturer has been guessed; a router the app can't manage gives the profile
 * of the mode without a router.
 */
public class SplashActivity extends BasicActivity {
    private static final String LOG_TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashActivityBinding.inflate(getLayoutInflater()).getRoot());

        // On a WiFi, the profile of that WiFi's router; with no WiFi, the last one used (offline mode)
        boolean onWifi = NetworkServicesAccess.isWifiConnected(this);
        final Profile profile = onWifi ? PreferencesStorage.getProfileForBssid(
                ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getBSSID())
                : PreferencesStorage.getLastUpdatedProfile();
        if (profile != null) {
            MyWifiApplication.changeCurrentProfile(profile);
            Intent intent = new Intent(this, ConnectedMapMainLanding.class);
            if (DeepLinkEngine.isDeepLink(getIntent())) {
                intent.setAction(getIntent().getAction());
                intent.setData(getIntent().getData());
            }
            if (!onWifi) {
                // Offline mode, as the other offline routes load it: the devices stored at the last refresh
                Devices.getInstance().setOfflineMode(true);
                Devices.getInstance().setAllDevices(new ArrayList<>(PreferencesStorage.getStoredDevicesForCurrentProfile()));
                startActivity(intent.putExtra("arg_offline_mode", true));
                finish();
                return;
            }
            // On the router's WiFi its devices are read before the hub opens, as after pairing
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        new RouterAccess(profile.getRouterManufacturer(), profile.getIp(), profile.getRouterPassword(), MyWifiApplication.routerIntegration);
                        Devices.getInstance().refresh();
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Could not read the router's devices", e);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    startActivity(intent);
                    finish();
                }
            }.execute();
        } else if (!onWifi) {
            startActivity(new Intent(this, PairingRouterWifi.class));
            finish();
        } else {
            new AsyncTask<Void, Void, PairingRouter.PairingMode>() {
                @Override
                protected PairingRouter.PairingMode doInBackground(Void... voids) {
                    PairingRouter.PairingMode mode = PairingRouter.guessPairingMode();
                    if (mode == PairingRouter.PairingMode.NONE) {
                        // No manageable router: the hub's mode without a router, on a profile that is never stored
                        try {
                            MyWifiApplication.changeCurrentProfile(PairingRouter.noRouterProfile());
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "Could not make the no-router profile", e);
                        }
                    }
                    return mode;
                }

                @Override
                protected void onPostExecute(PairingRouter.PairingMode pairingMode) {
                    startActivity(new Intent(SplashActivity.this, PairingRouter.class)
                            .putExtra("CALLER_ACTIVITY", "SPLASH"));
                    finish();
                }
            }.execute();
        }
    }
}
