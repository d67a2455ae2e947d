/*
 * Base for the error splash screens. onCreate inflates the shared layout and colours the status
 * bar per flavor. onPostCreate then fills the header and description from the two abstract getters
 * each subclass supplies. Because onPostCreate runs after the whole onCreate chain, subclasses can
 * wire their buttons in onCreate right after calling super. A shared handler opens failure
 * diagnosis and finishes the screen.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;

public abstract class PinkSplashScreen extends BaseActivity {

    static final int OPTIMIZATION_STATUS_FAILED = 1;
    private TextView tvErrorDesc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_splash_screen);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Brasil uses pink, and the other flavors use friendly red.
        if (Flavor.isBrasil()) {
            window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.pink));
        } else {
            window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.friendly_red));
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvErrorHeader)).setText(getHeaderText());

        // Only the Chile flavor parses the description as HTML; the other flavors set the string
        // as plain text.
        if (Flavor.isChile()) {
            // The fromHtml overload that takes a mode flag needs API 24, so older devices fall
            // back to the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((TextView) findViewById(R.id.tvErrorDesc)).setText(Html.fromHtml(getDescritptionText(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                ((TextView) findViewById(R.id.tvErrorDesc)).setText(Html.fromHtml(getDescritptionText()));
            }
        } else {
            ((TextView) findViewById(R.id.tvErrorDesc)).setText(getDescritptionText());
        }
}

    /**
     * Subclasses return resource strings, and each result is passed straight to setText in
     * onPostCreate.
     */
    abstract String getHeaderText();

    abstract String getDescritptionText();

    /**
     * Set the OnClick event of the button. This button takes you to the failureDiaginos screen.
     * @param v
     */
    public void finishAndStartFailureDiagnosis(View v){
        Intent failureDiagnosisIntent = new Intent(this, FailureDiagnosis.class);
        AnalyticsManager.sendSimpleClickEvent("ErrorOptimizeRouter", "OkErrorOptimizeRouter");
        startActivity(failureDiagnosisIntent);
        // The diagnosis screen replaces this one, so back from it does not return to the error.
        finish();
    }
}
