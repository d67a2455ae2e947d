/*
 * Abstract base for a full-screen confirmation screen that subclasses fill in. onCreate sets the
 * shared layout and colours the status bar by flavour. It then reads the "RequestCode" extra (0
 * when absent) and binds the header, the description and the two buttons. Only then does it call
 * drawLayout, so a subclass can rely on those fields being set when it fills in texts and click
 * listeners. Pressing back just finishes the screen.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;

public abstract class GreenSplashScreen extends BaseActivity{

    /**
     * Bound in onCreate before drawLayout runs; a subclass must not touch these before that point.
     */
    TextView tvHeader, tvDesc;
    Button btnShareOK, btnNoThanks;
    int requestCode;

    @Override
    public void onBackPressed() {
        finish();
    }

    public abstract void drawLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_splash_screen);
        Window window = getWindow();
        // The translucent-status flag is cleared and system bar backgrounds are enabled so that
        // the setStatusBarColor call below actually paints the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Flavor.isBrasil()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimaryDark));
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.shinyGreen));
        }

        // Kept for subclasses; an intent without the extra leaves it at 0.
        requestCode = getIntent().getIntExtra("RequestCode", 0);
        tvHeader = findViewById(R.id.tvConfirmHeader);
        tvDesc = findViewById(R.id.tvConfirmDesc);
        btnShareOK = findViewById(R.id.btnCambioDispCompartirOK);
        btnNoThanks = findViewById(R.id.btnNoThanks);
        // This must stay the last step, because every subclass writes into the views bound just
        // above.
        drawLayout();
    }

}
