/*
 * Base activity that logs each lifecycle step, keeps the screen on, and turns notification data
 * into dialogs or screens. Input arrives two ways. The launching intent's "arg_url" extra is
 * checked once in onCreate and opens an in-app notification dialog. Local broadcasts on
 * "firebase-foreground-event" are received only between onResume and onPause, and their "action"
 * extra routes them to the rating dialog, a navigation interceptor dialog or a web view.
 * Registration in onResume and unregistration in onPause have to stay paired so that only the
 * resumed screen handles these broadcasts.
 */
package com.lordalin.es.miwifi.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordalin.es.miwifi.activities.webview.WebViewActivity;
import com.lordalin.es.miwifi.logic.DeepLinkEngine;
import com.lordalin.es.miwifi.managers.RatingManager;
import com.lordalin.es.miwifi.util.DialogUtils;

public class BaseActivity extends AppCompatActivity {
    private static final String LOG_LIFECYCLE_TAG = "LIFECYCLE";
    /**
     * getClass() resolves at runtime, so each subclass logs under its own simple name.
     */
    private final String LOG_TAG = getClass().getSimpleName();

    /**
     * Held in a field so the same instance is both registered and unregistered.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleForegroundNotification(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logs a failing super.onCreate together with the screen's name, then rethrows so the
        // failure still surfaces.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e(LOG_TAG, "onCreate failed", e);
            throw e;
        }

        Log.v(LOG_LIFECYCLE_TAG, "onCreate " + LOG_TAG);

        //Notification Landing
        handleLanding(getIntent());
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(LOG_LIFECYCLE_TAG, "onPause " + LOG_TAG);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(LOG_LIFECYCLE_TAG, "onResume " + LOG_TAG);

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("firebase-foreground-event"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v(LOG_LIFECYCLE_TAG, "onStop " + LOG_TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v(LOG_LIFECYCLE_TAG, "onDestroy " + LOG_TAG);
    }

    public void showInAppNotification(String url) {
        // url must be non-null. An empty string, which handleLanding passes when "arg_url" is
        // absent, shows nothing.
        if (!url.equals("")) DialogUtils.showInAppNotificationDialog(BaseActivity.this, url);
    }

    public void startRating() {
        showRatingDialog();
    }

    private void handleLanding(Intent intent) {
        //Check from landing notification
        if (intent.getExtras() != null) {
            // Only intents that carry extras reach this check.
            showInAppNotification(intent.getExtras().getString("arg_url", ""));
        }
    }

    private void handleForegroundNotification(Intent intent) {
        // A missing "action" defaults to "" and falls into the no-op case. The extras themselves
        // are read without a null check, so broadcasts must carry them.
        String action = intent.getExtras().getString("action", "");

        switch(action) {
            case "rating": showRatingDialog(); break;
            // "url" shows the interceptor dialog without the deep-link validation applied below.
            case "url":     showNavigationInterceptorDialog(BaseActivity.this, intent); break;
            case "html":    WebViewActivity.openWebViewActivity(
                    this,
                    intent.getExtras().getString("contentUrl"),
                    intent.getExtras().getString("contentID"));
                            break;
            case "landing":
            case "route":
                // "landing" and "route" share this path and show the dialog only when
                // DeepLinkEngine accepts the "deeplink" extra; otherwise the broadcast is dropped.
                if(DeepLinkEngine.getInstance()
                        .isValidSection(intent.getExtras().getString("deeplink")))
                {
                    showNavigationInterceptorDialog(BaseActivity.this, intent);
                }
                break;
            case "":
            default:        break;
        }
    }

    private void showNavigationInterceptorDialog(FragmentActivity activity, Intent intent) {
        // Title, action and deeplink are passed as read, so they are null when absent, while
        // contentUrl defaults to "".
        DialogUtils.showNavigationInterceptorDialog(activity,
                intent.getExtras().getString("title"),
                intent.getExtras().getString("action"),
                intent.getExtras().getString("deeplink"),
                intent.getExtras().getString("contentUrl", ""));
    }

    private void showRatingDialog() {
        RatingManager.showRateAppDialog(BaseActivity.this);
    }
}
