/*
 * Error screen shown when pairing with the router fails. It shows the currently connected SSID, or
 * hides the "connected to" row when the SSID is empty, and sends an error event, a popup event and
 * a routerLogin property set to LoginError. It turns the status bar red and fills two tip views
 * from HTML string resources. Its retry handler runs PairingRouter.guessPairingMode on a
 * background thread and then opens PairingRouter with CALLER_ACTIVITY set to SPLASH.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;

public class PairingRouterPinkSplashScreen extends BaseActivity {

    private final String LOG_TAG = "PairingPinkSplash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_pink_splash_screen);
        TextViewMovistarRegular tvErrorDescTip1 = findViewById(R.id.tvErrorDescTip1);
        TextViewMovistarRegular tvErrorDescTip2 = findViewById(R.id.tvErrorDescTip2);
        TextViewMovistarBold connectedToSSIDTV = findViewById(R.id.tvErrorConnectedWifi);
        String ssidName = NetworkServicesAccess.getRealConnectedSsid();
        // Only the exact empty string hides the row; any other SSID value is shown as returned.
        if (!(ssidName.equals(""))) {
            connectedToSSIDTV.setText(ssidName);
        } else {
            findViewById(R.id.connectedTo).setVisibility(View.GONE);
        }

        AnalyticsManager.sendErrorEvent("ErrorRouterNotAvailable", PairingRouterPinkSplashScreen.this.getClass().getSimpleName());
        // Router not available -> popup
        AnalyticsManager.sendPopUpEvent("ErrorRouterNotAvailable", "WiFiNotActive");
        // A user property, unlike the events above, stays attached to later analytics events.
        AnalyticsManager.setProperty("routerLogin", "LoginError");
        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.friendly_red));

        // API 24 and above use the overload with FROM_HTML_MODE_COMPACT; older versions only have
        // the single-argument fromHtml.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            tvErrorDescTip1.setText(Html.fromHtml(this.getString(R.string.pairing_failed_desc_tip_1),Html.FROM_HTML_MODE_COMPACT));
            tvErrorDescTip2.setText(Html.fromHtml(this.getString(R.string.pairing_failed_desc_tip_2),Html.FROM_HTML_MODE_COMPACT));
        }else{
            tvErrorDescTip1.setText(Html.fromHtml(this.getString(R.string.pairing_failed_desc_tip_1)));
            tvErrorDescTip2.setText(Html.fromHtml(this.getString(R.string.pairing_failed_desc_tip_2)));
        }
    }

    /**
     * The click is logged at once, but navigation waits until guessPairingMode finishes on the
     * background thread.
     */
    public void finishAndRestartPairingProcess(View v) {
        AnalyticsManager.sendSimpleClickEvent("ErrorRouterNotAvailable", "OkErrorLoginPwd");
        AsyncTask<Void, Void, PairingRouter.PairingMode> guessManufacturerTask = new AsyncTask<Void, Void, PairingRouter.PairingMode>() {
            @Override
            protected PairingRouter.PairingMode doInBackground(Void... voids) {
                return PairingRouter.guessPairingMode();
            }

            @Override
            protected void onPostExecute(PairingRouter.PairingMode pairingMode) {
                // The CALLER_ACTIVITY extra with value SPLASH tells PairingRouter it was reopened
                // from this error screen.
                PairingRouterPinkSplashScreen.this.startActivity(new Intent(PairingRouterPinkSplashScreen.this,
                        PairingRouter.class).putExtra("CALLER_ACTIVITY","SPLASH"));
            }
        };
        guessManufacturerTask.execute();
    }
}
