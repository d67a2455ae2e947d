/*
 * An error screen built on PinkSplashScreen that shows the block_own_device header and description
 * strings. Its OK button only finishes the activity, returning to the screen below.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.view.View;

import com.lordalin.es.miwifi.R;

/**
 * The type Pink cant block this device.
 */
public class PinkCantBlockThisDevice extends PinkSplashScreen {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button is looked up after super.onCreate has run.
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    String getHeaderText() {
        // Read from resources, so the text follows the device language.
        return getResources().getString(R.string.block_own_device);
    }

    @Override
    String getDescritptionText() {
        return getResources().getString(R.string.block_own_device_description);
    }
}
