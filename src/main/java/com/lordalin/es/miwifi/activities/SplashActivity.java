package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.databinding.ActivitySplashActivityBinding;
import com.lordalin.es.miwifi.logic.DeepLinkEngine;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

import java.util.ArrayList;

/**
 * The launcher. A user with a stored profile goes to the hub, with a deep link's action and data
 * passed on. A new user goes into pairing: with no WiFi first to join the home WiFi, else to the
 * router's login once its manufacturer has been guessed.
 */
public class SplashActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashActivityBinding.inflate(getLayoutInflater()).getRoot());

        // On a WiFi, the profile of that WiFi's router; with no WiFi, the last one used (offline mode)
        boolean onWifi = NetworkServicesAccess.isWifiConnected(this);
        Profile profile = onWifi ? PreferencesStorage.getProfileForBssid(
                ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getBSSID())
                : PreferencesStorage.getLastUpdatedProfile();
        if (profile != null) {
            MyWifiApplication.changeCurrentProfile(profile);
            Devices.getInstance().setAllDevices(new ArrayList<>(PreferencesStorage.getStoredDevicesForCurrentProfile()));
            Intent intent = new Intent(this, ConnectedMapMainLanding.class);
            if (DeepLinkEngine.isDeepLink(getIntent())) {
                intent.setAction(getIntent().getAction());
                intent.setData(getIntent().getData());
            }
            startActivity(intent);
            finish();
        } else if (!onWifi) {
            startActivity(new Intent(this, PairingRouterWifi.class));
            finish();
        } else {
            new AsyncTask<Void, Void, PairingRouter.PairingMode>() {
                @Override
                protected PairingRouter.PairingMode doInBackground(Void... voids) {
                    return PairingRouter.guessPairingMode();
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
