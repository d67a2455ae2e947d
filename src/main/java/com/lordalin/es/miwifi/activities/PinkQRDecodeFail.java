/*
 * Shows the shared error splash with the QR-reading failure header and description, and makes the
 * OK button simply finish this screen so the user returns to the activity that launched it.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.view.View;

import com.lordalin.es.miwifi.R;

public class PinkQRDecodeFail extends PinkSplashScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This listener is attached after super.onCreate because the parent inflates the layout
        // that contains btnOK.
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    String getHeaderText() {
        return getResources().getString(R.string.qr_reading_fail);
    }

    @Override
    String getDescritptionText() {
        return getResources().getString(R.string.qr_reading_fail_description);
    }
}
