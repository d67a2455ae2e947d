/*
 * An error screen built on PinkSplashScreen whose header getter also sends an ErrorOptimizeRouter
 * analytics event, tagged with the class's simple name.
 */
package com.lordalin.es.miwifi.activities;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;

public class PinkDiagnosticSplashScreen extends PinkSplashScreen {

    @Override
    String getHeaderText() {
        // The event is sent on every call of this getter, not once per screen.
        AnalyticsManager.sendErrorEvent("ErrorOptimizeRouter", this.getClass().getSimpleName());
        return getResources().getString(R.string.pink_diagnostic_apology);
    }

    @Override
    String getDescritptionText() {
        return getResources().getString(R.string.pink_diagnostic_apology_desc);
    }
}
