/*
 * An error screen built on PinkSplashScreen that shows the error_connecting_wifi header and
 * description strings. PairingRouterWifi opens it when a manual connection fails, and OK just
 * finishes it.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.view.View;

import com.lordalin.es.miwifi.R;

/**
 * The type Pink could not connect to wifi.
 */
public class PinkCouldNotConnectToWifi extends PinkSplashScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OK only closes this screen.
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    String getHeaderText() {
        // Read from resources, so the text follows the device language.
        return getResources().getString(R.string.error_connecting_wifi);
    }

    @Override
    String getDescritptionText() {
        return getResources().getString(R.string.error_connecting_wifi_description);
    }
}
