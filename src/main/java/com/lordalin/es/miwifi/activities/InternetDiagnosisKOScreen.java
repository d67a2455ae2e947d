/*
 * Turns the shared diagnosis-failure screen into the internet case. drawLayout sets the title,
 * shows the four internet-specific blocks and records INTERNET in the shared
 * LastDiagnosisResultHolder singleton. whatAction supplies the ISSUE_INTERNET action for Logtrust.
 */
package com.lordalin.es.miwifi.activities;

import android.view.View;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;
import com.lordalin.es.miwifi.util.Logtrust;

public class InternetDiagnosisKOScreen extends DiagnosisKOScreen{
    @Override
    public void drawLayout() {
        toolbarTitle.setText(getString(R.string.internet_diagnosis_title));
        internetKOBlock01.setVisibility(View.VISIBLE);
        internetKOBlock02.setVisibility(View.VISIBLE);
        internetKOBlock03.setVisibility(View.VISIBLE);
        internetKOBlock04.setVisibility(View.VISIBLE);

        // Stockamos el resultado del diagnóstico
        LastDiagnosisResultHolder.getInstance().type = LastDiagnosisResultHolder.Type.INTERNET;
    }

    @Override
    public Logtrust.Action whatAction() {
        return Logtrust.Action.ISSUE_INTERNET;
    }
}
