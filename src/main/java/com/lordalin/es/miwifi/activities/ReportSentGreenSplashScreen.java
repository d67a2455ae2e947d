/*
 * Fills the shared green splash to confirm that an issue report was sent. It sets the header and
 * description from resources, hides the second button, and makes OK finish the screen.
 */
package com.lordalin.es.miwifi.activities;

import android.view.View;

import com.lordalin.es.miwifi.R;

public class ReportSentGreenSplashScreen extends GreenSplashScreen {

    @Override
    public void drawLayout() {
        btnShareOK.setText(R.string.btn_ok);
        tvHeader.setText(R.string.splash_issue_report_sent);
        tvDesc.setText(R.string.splash_issue_report_sent_desc);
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
