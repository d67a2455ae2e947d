package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.view.View;

import com.lordalin.es.miwifi.R;

/**
 * Asks whether to share the new WiFi (or WiFi Plus) password. The caller receives RESULT_OK for
 * share and RESULT_CANCELED for no thanks, both with an empty Intent.
 */
public class WifiPasswordChangedGreenSplashScreen extends GreenSplashScreen {
    @Override
    public void drawLayout() {
        btnShareOK.setText(R.string.btn_ok_share);
        tvHeader.setText(R.string.wifi_pass_changed);
        tvDesc.setText(R.string.splash_desc);
        btnNoThanks.setVisibility(View.VISIBLE);

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                setResult(RESULT_CANCELED, i);
                finish();
            }
        });

        btnShareOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }
}
