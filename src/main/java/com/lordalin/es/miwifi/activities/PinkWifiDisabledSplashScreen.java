/*
 * Screen shown when Wi-Fi is off or not connected. It logs an error event and recolours the status
 * bar in Brasil only. Outside Brasil, a true HAS_SAVED_PROFILE extra offers offline access to a
 * saved profile. Its click handlers either enter that offline mode or send the user to turn Wi-Fi
 * on. onResume closes the screen by itself once Wi-Fi is back, using different checks before
 * Android 10 and from Android 10 on.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.util.Constants;

import java.util.ArrayList;

public class PinkWifiDisabledSplashScreen extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_wifi_disabled_screen);

        AnalyticsManager.sendErrorEvent("ErrorNotConnectedToWiFi", this.getClass().getSimpleName());

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Other flavors set the drawing flags but leave the status bar colour unchanged.
        if (Flavor.isBrasil()) {
            window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimaryDark));
        }
        if (!Flavor.isBrasil() && getIntent().getBooleanExtra("HAS_SAVED_PROFILE", false)) {
            AnalyticsManager.setProperty("SW_MODE", "OFFLINE");
            AnalyticsManager.sendScreenViewEvent("OfflineWiFiNotActive", this.getClass().getSimpleName());
            findViewById(R.id.tvShareDesc).setVisibility(View.VISIBLE);
            findViewById(R.id.btnShareData).setVisibility(View.VISIBLE);

            // In Chile, showing the offline offer also hides the generic error description.
            if (Flavor.isChile()) {
                findViewById(R.id.tvErrorDesc).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Start the offline mode for the current selected profile
     * @param view
     */
    public void openShareRouterData(View view) {
        // With the offline constant off, this only opens the share-data screen. With it on, the
        // last updated profile becomes current, the device singleton goes offline holding a copy
        // of that profile's stored devices, and the device map opens in offline mode.
        if (!Constants.OFFLINE_MODE_ACTIVATE) {
            AnalyticsManager.sendSimpleClickEvent("OfflineWiFiNotActive", "MyNetworkOffline");
            startActivity(new Intent(this, ShareRouterDataScreen.class));
        } else {
            MyWifiApplication.changeCurrentProfile(PreferencesStorage.getLastUpdatedProfile());
            Devices.getInstance().setOfflineMode(true);
            Devices.getInstance().setAllDevices(new ArrayList<>(PreferencesStorage.getStoredDevicesForCurrentProfile()));
            Intent connectedMapActivity = new Intent(this, ConnectedMapMainLanding.class);
            connectedMapActivity.putExtra("arg_offline_mode", true);
            startActivity(connectedMapActivity);
        }

    }

    public void openSplash(View view) {
        AnalyticsManager.sendSimpleClickEvent("OfflineWiFiNotActive", "ActiveWiFiOffline");
        // Before Android 10 the splash is started directly; from Android 10 the system Wi-Fi
        // settings open, and onResume handles the user's return.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        super.onResume();
        // Below Android 10, Wi-Fi only has to be enabled and the screen just finishes. From
        // Android 10 it has to be connected, and the splash is restarted before finishing.
        // Otherwise the screen stays open.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && NetworkServicesAccess.isWifiEnabled()) {
            finish();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NetworkServicesAccess.isWifiConnected(this)) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
