/*
 * Error splash for a router that cannot be reached. It reuses the parent's layout and text
 * handling, relabels the OK button as retry, and logs an error event when created. On click it
 * logs the tap and starts the splash activity again to retry.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;

public class PinkRouterUnavailableSplashScreen extends PinkSplashScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((Button) findViewById(R.id.btnOK)).setText(getResources().getString(R.string.retry));
        AnalyticsManager.sendErrorEvent("ErrorRouterNotAvailable", this.getClass().getSimpleName());
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendSimpleClickEvent("ErrorRouterNotAvailable", "OkErrorRouterNotAvailable");
                // This screen is not finished here, so it stays in the back stack beneath the new
                // splash.
                startActivity(new Intent(PinkRouterUnavailableSplashScreen.this, SplashActivity.class));
            }
        });
    }

    @Override
    String getHeaderText() {
        return getResources().getString(R.string.router_not_available);
    }

    @Override
    String getDescritptionText() {
        return getResources().getString(R.string.router_not_available_description);
    }
}
