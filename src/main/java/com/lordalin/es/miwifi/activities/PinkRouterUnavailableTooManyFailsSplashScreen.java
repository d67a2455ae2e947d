/*
 * Error screen shown after router login has failed too many times. It inflates its own layout,
 * sends screen-view and pop-up analytics events, and tints the status bar red. Its retry click
 * handler runs the pairing-mode guess off the main thread. Once that returns, it opens the router
 * pairing screen with a CALLER_ACTIVITY extra set to SPLASH.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;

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
        // Translucent status has to be cleared and system-bar background drawing enabled,
        // otherwise setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.friendly_red));

    }

    /**
     * Click event of the retry button
     * @param view
     */
    public void retryLogin(View view) {
        AnalyticsManager.sendSimpleClickEvent("ErrorRouterManyPwd", "OkTryLoginAgain");
        // doInBackground runs on a worker thread and onPostExecute runs on the main thread, so the
        // pairing screen starts only after guessPairingMode has returned.
        new AsyncTask<Void, Void, PairingRouter.PairingMode>() {

            @Override
            protected PairingRouter.PairingMode doInBackground(Void... params) {
                return PairingRouter.guessPairingMode();
            }

            @Override
            protected void onPostExecute(PairingRouter.PairingMode result) {
                startActivity(new Intent(PinkRouterUnavailableTooManyFailsSplashScreen.this, PairingRouter.class)
                        .putExtra("CALLER_ACTIVITY", "SPLASH"));
            }
        }.execute();
    }
}
