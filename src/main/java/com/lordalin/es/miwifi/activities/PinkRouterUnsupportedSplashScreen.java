/*
 * Screen shown when the router is incompatible. It records this in analytics and the Logtrust log,
 * colours the status bar per flavor, and renders the unsupported-router list from an HTML string.
 * Outside the Brasil flavor, a true HAS_SAVED_PROFILE extra reveals a share-data offer, and the
 * Chile and Peru flavors reveal an OK button. The public View-taking handlers open external links,
 * base-port onboarding, or either the share-data screen or an offline device map.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.util.Constants;
import com.lordalin.es.miwifi.util.Logtrust;

import customViews.TextViewTelefonicaLight;

import java.util.ArrayList;

public class PinkRouterUnsupportedSplashScreen extends BaseActivity {

    TextViewTelefonicaLight tvRouterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_unsupported_pink_splash_screen);

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        AnalyticsManager.sendErrorEvent("ErrorRouterNotCompatible", this.getClass().getSimpleName());
        AnalyticsManager.setProperty("routerLogin", "Not-Compatible");
        Logtrust.log(Logtrust.Action.ROUTER_UNSUPPORTED, null);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Brasil uses the dark primary colour, and every other flavor gets a white status bar.
        if (Flavor.isBrasil()){
            window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimaryDark));
        } else {
            window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.white));
        }

        //set the used HTML text to be displayed in the incompatible routers list
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) findViewById(R.id.tvRouterList)).setText(Html.fromHtml(getString(R.string.not_supported_router_list), Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) findViewById(R.id.tvRouterList)).setText(Html.fromHtml(getString(R.string.not_supported_router_list)));
        }
        // A missing HAS_SAVED_PROFILE extra defaults to false, so then the plain incompatible
        // screen view is logged instead of the offline one.
        if (!Flavor.isBrasil() && getIntent().getBooleanExtra("HAS_SAVED_PROFILE", false)) {
            // The offline software mode is recorded as an analytics property before the offline
            // screen view is sent.
            AnalyticsManager.setProperty("SW_MODE", "OFFLINE");
            AnalyticsManager.sendScreenViewEvent("OfflineNotCompatible", this.getClass().getSimpleName());
            findViewById(R.id.tvShareDesc).setVisibility(View.VISIBLE);
            findViewById(R.id.btnShareData).setVisibility(View.VISIBLE);
        } else {
            AnalyticsManager.sendScreenViewEvent("ErrorRouterNotCompatible", this.getClass().getSimpleName());
        }

        // Only the Chile and Peru flavors make the OK button visible here.
        if (Flavor.isChile() || Flavor.isPeru()) {
            findViewById(R.id.btnOK).setVisibility(View.VISIBLE);
        }
    }

    public void getHgu(View v) {
        AnalyticsManager.sendSimpleClickEvent("ErrorRouterNotCompatible", "TellMeMoreRouter");
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, so leaving the browser does not return to these screens.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_hgu_url))));
        finishAffinity();
    }

    public void goToBasePortOnboarding(View v) {
        startActivity(new Intent(this, OnboardingBasePort.class));
        // Finishing removes this screen from the back stack, so back from onboarding does not
        // return here.
        finish();
    }

    public void sendRouterListEvent(View view) {
        AnalyticsManager.sendSimpleClickEvent("ErrorRouterNotCompatible", "CompatibleRouterList");
        // Unlike getHgu, this leaves the app's activities in place, so the user can come back to
        // this screen.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.router_list_url))));
    }

    public void openShareRouterData(View view) {
        // With the offline constant off, this only opens the share-data screen. With it on, the
        // last updated profile becomes current, the device singleton switches to offline mode with
        // a copy of that profile's stored devices, and the device map opens with arg_offline_mode
        // set to true.
        if (!Constants.OFFLINE_MODE_ACTIVATE) {
            AnalyticsManager.sendSimpleClickEvent("OfflineNotCompatible", "MyNetworkOffline");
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

}
