/*
 * Fills GreenSplashScreen's header, description and OK button with lock-confirmation texts, hides
 * the decline button and logs a screen view. Pressing OK logs a click and closes the screen, first
 * reopening MyDevices on its blocked tab when the launching intent asked for that.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.view.View;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;

public class DeviceLockedGreenSplashScreen extends GreenSplashScreen {

    @Override
    public void drawLayout() {
        AnalyticsManager.sendScreenViewEvent("OkDeviceLocked", getClass().getSimpleName());

        btnShareOK.setText(R.string.btn_ok);
        tvHeader.setText(R.string.confirmed_lock);
        tvDesc.setText(R.string.confirmed_lock_tip);
        tvDesc.setVisibility(View.VISIBLE);
        btnNoThanks.setVisibility(View.GONE);

        // The launching intent is captured when the layout is drawn, and the click handler reads
        // its extras later.
        final Intent callingActivity = getIntent();
        btnShareOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendSimpleClickEvent("OkDeviceLocked", "OkDeviceLocked");
                //RETURN TO MYDEVICES ACTIVITY WITH BLOCKED DEVICE TAB

                if (callingActivity.hasExtra("MYDEVICES_EXTRA") && "OPEN_BLOCKED".equals(callingActivity.getExtras().getString("MYDEVICES_EXTRA", "OPEN_CONNECTED"))) {
                    // Reached only when MYDEVICES_EXTRA is exactly "OPEN_BLOCKED". An absent
                    // extra, or any other value such as "OPEN_CONNECTED", skips straight to
                    // finish.
                    Intent intent = new Intent(DeviceLockedGreenSplashScreen.this, MyDevices.class);
                    intent.putExtra("MYDEVICES_EXTRA", "OPEN_BLOCKED");
                    startActivity(intent);
                }
                // Runs in both cases, so this screen closes even after MyDevices has been started.
                finish();
            }
        });
    }
}
