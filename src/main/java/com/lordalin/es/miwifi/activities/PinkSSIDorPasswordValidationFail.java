/*
 * Shows the shared error splash with the validation-error header and description, and makes the OK
 * button simply finish this screen to return to its caller.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.view.View;

import com.lordalin.es.miwifi.R;

public class PinkSSIDorPasswordValidationFail extends PinkSplashScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    String getHeaderText() {
        return getResources().getString(R.string.validation_error);
    }

    @Override
    String getDescritptionText() {
        return getResources().getString(R.string.validation_error_description);
    }
}
