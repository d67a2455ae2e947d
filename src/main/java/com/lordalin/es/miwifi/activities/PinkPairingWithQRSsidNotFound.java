/*
 * An error screen built on PinkSplashScreen for a QR-scanned network that is not visible. It takes
 * the network name from the SSID_EXTRA extra sent by PairingRouterWifi and puts it into the
 * description. OK finishes it.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.view.View;

import com.lordalin.es.miwifi.R;

/**
 * The type Pink pairing with qr ssid not found.
 */
public class PinkPairingWithQRSsidNotFound extends PinkSplashScreen {

    /**
     * The constant SSID_EXTRA.
     */
    public static final String SSID_EXTRA="SSID";

    /**
     * The Ssid not found.
     */
    private String ssidNotFound = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the empty default with the extra, which is null if the caller did not send one.
        ssidNotFound = getIntent().getStringExtra(SSID_EXTRA);
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    String getHeaderText() {
        return getResources().getString(R.string.wifi_not_found);
    }

    @Override
    String getDescritptionText() {
        // Fills the SSID into the pink_qr_not_found_tip format string.
        return getResources().getString(R.string.pink_qr_not_found_tip, ssidNotFound);
    }
}
