package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.view.View;

import com.lordalin.es.miwifi.R;

/**
 * Error screen shown when the router rejected or failed an operation (a RouterException). The
 * callers send their own error event before opening it; OK only closes it and returns to the
 * screen that started it.
 */
public class PinkGenericErrorScreen extends PinkSplashScreen {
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
        return getResources().getString(R.string.generic_error);
    }

    @Override
    String getDescritptionText() {
        return getResources().getString(R.string.generic_error_description);
    }
}
