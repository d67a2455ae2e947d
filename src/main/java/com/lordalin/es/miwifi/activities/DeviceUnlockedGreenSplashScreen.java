/*
 * Sets the unlock-confirmation header and OK text, hides the description and decline button, and
 * logs a screen view. OK logs a click and closes the screen.
 */
package com.lordalin.es.miwifi.activities;

import android.view.View;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;

public class DeviceUnlockedGreenSplashScreen extends GreenSplashScreen {

    @Override
    public void drawLayout() {
        btnShareOK.setText(R.string.btn_ok);
        tvHeader.setText(R.string.confirmed_unlock);
        // Unlike the lock confirmation, no description text is shown.
        tvDesc.setVisibility(View.GONE);
        btnNoThanks.setVisibility(View.GONE);

        AnalyticsManager.sendScreenViewEvent("OkUnlockDevice", getClass().getSimpleName());
        btnShareOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendSimpleClickEvent("OkUnlockDevice", "OkUnlockDevice");

                finish();
            }
        });
    }
}
