package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.routers.UnknownRouterWebAccess;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.WifiNotFoundException;

/**
 * Shown after the router refused more login attempts. The retry button probes the router again,
 * stores the result, and then opens PairingRouter from the splash flow.
 */
public class PinkRouterUnavailableTooManyFailsSplashScreen extends BaseActivity {
    private static String LOG_TAG = "PinkSplashTooManyFails";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_unavailable_too_many_fails);
        AnalyticsManager.sendScreenViewEvent("ErrorRouterManyPwd", this.getClass().getSimpleName());
        AnalyticsManager.sendPopUpEvent("ErrorRouterManyPwd",
                "WiFiNotActive");

        //Change the color status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only takes effect once translucency is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so keep those calls before it.
        window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.friendly_red));

    }

    /**
     * Click event of the retry button
     * @param view
     */
    public void retryLogin(View view) {
        AnalyticsManager.sendSimpleClickEvent("ErrorRouterManyPwd", "OkTryLoginAgain");
        // Waiting for a connection and querying the router are network work, so they run off the
        // main thread.
        new AsyncTask<Void, Void, PairingRouter.PairingMode>() {

            @Override
            protected PairingRouter.PairingMode doInBackground(Void... params) {
                try {
                    // A missing Wi-Fi connection is only logged. The probe still continues, and
                    // the router lookup below decides the outcome.
                    NetworkServicesAccess.waitUntilConnectedAnywhere();
                } catch (WifiNotFoundException e) {
                    Log.e(LOG_TAG, "Not connected to wifi");
                    FirebaseCrashlytics.getInstance().log("Not connected to wifi");
                }

                WifiManager network = NetworkServicesAccess.getCurrentWifiInformation();
                String hiddenIp;
                // When there is no current Wi-Fi information, the address comes from the DHCP
                // server address instead of DhcpInfo.
                if (network == null) {
                    hiddenIp = NetworkServicesAccess.getDhcpServerAddress();
                } else {
                    DhcpInfo dhcpInfo = network.getDhcpInfo();
                    // DhcpInfo.gateway is an int, so it is converted to a string address before it
                    // is given to the web access.
                    hiddenIp = NetworkServicesAccess.intToIp(dhcpInfo.gateway);
                }

                try {
                    UnknownRouterWebAccess uwa = new UnknownRouterWebAccess(hiddenIp, "", MyWifiApplication.routerIntegration);
                    RouterManufacturer m = uwa.guessManufacturer();
                    // The manufacturer is stored before the checks, so it is kept even when the
                    // pairing mode ends up NONE.
                    PreferencesStorage.setSplashManufacturer(m);
                    if (RouterManufacturer.NO_ROUTER.equals(m)) {
                        PreferencesStorage.setSplashPairingMode(PairingRouter.PairingMode.NONE);
                        return PairingRouter.PairingMode.NONE;
                    }
                } catch (TooManyFailsException e) {
                    PreferencesStorage.setSplashPairingMode(PairingRouter.PairingMode.TOO_MANY_FAILS);
                    return PairingRouter.PairingMode.TOO_MANY_FAILS;
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Error guess manufacturer", e);
                    PreferencesStorage.setSplashPairingMode(PairingRouter.PairingMode.NONE);
                    return PairingRouter.PairingMode.NONE;
                }

                // Only reached when a manufacturer other than NO_ROUTER was found.
                PreferencesStorage.setSplashPairingMode(PairingRouter.PairingMode.HGU);
                return PairingRouter.PairingMode.HGU;
            }

            @Override
            protected void onPostExecute(PairingRouter.PairingMode result) {
                // The pairing mode reaches PairingRouter only through PreferencesStorage. The
                // intent carries just CALLER_ACTIVITY=SPLASH.
                startActivity(new Intent(PinkRouterUnavailableTooManyFailsSplashScreen.this, PairingRouter.class)
                        .putExtra("CALLER_ACTIVITY", "SPLASH"));
            }
        }.execute();
    }
}
