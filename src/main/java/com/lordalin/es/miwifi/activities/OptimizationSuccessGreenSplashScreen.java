package com.lordalin.es.miwifi.activities;

import android.view.View;

import com.lordalin.es.miwifi.R;

/**
 * Confirmation after the WiFi channel optimisation ended with a good signal (ProgressDiagnosisTask).
 * Only the OK button remains, and it closes the screen.
 */
public class OptimizationSuccessGreenSplashScreen extends GreenSplashScreen {

    @Override
    public void drawLayout() {
        btnShareOK.setText(R.string.btn_ok);
        tvHeader.setText(R.string.optimization_success);
        tvDesc.setText(R.string.optimization_success_description);
        tvDesc.setVisibility(View.VISIBLE);
        btnNoThanks.setVisibility(View.GONE);
        btnShareOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
