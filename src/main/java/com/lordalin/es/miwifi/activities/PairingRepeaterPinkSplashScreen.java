/*
 * Error screen shown after a failed repeater login. It logs an error event, turns the status bar
 * red and, in the Argentina flavor, replaces the header text. Outside the Brasil flavor it
 * switches the router image to baseport2small when the MANUFACTURER_V2 extra is true. Its button
 * handler reopens PairingRepeater and closes this screen.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;

import customViews.TextViewTelefonicaLight;

public class PairingRepeaterPinkSplashScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_repeater_pink_splash_screen);

        ImageView fadingDottedLine = findViewById(R.id.fadingDottedLine);
        TextViewTelefonicaLight mainErrorTextView = findViewById(R.id.tvErrorHeader);
        // Forces software rendering for the dotted line image only.
        fadingDottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        ImageView router = findViewById(R.id.imageViewErrorRouter);
        AnalyticsManager.sendErrorEvent("LoginAmpliError", PairingRepeaterPinkSplashScreen.this.getClass().getSimpleName());
        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.friendly_red));


        if(Flavor.isArgentina()){
                mainErrorTextView.setText(R.string.ooops_title);
        }

        if(!Flavor.isBrasil()){
            // A missing extra and a false extra both keep the image set in the layout.
            if (this.getIntent().hasExtra(PairingRepeater.MANUFACTURER_V2)){
                if(this.getIntent().getBooleanExtra(PairingRepeater.MANUFACTURER_V2,false)) {
                    router.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.baseport2small));
                }
            }
        }

    }

    /**
     * Starts a new password screen before finishing this one, so the user returns to the password
     * entry.
     */
    public void finishAndRestartRepeaterPairingProcess(View v) {
        Intent i = new Intent(this, PairingRepeater.class);
        AnalyticsManager.sendSimpleClickEvent("LoginAmpliError", "OK");
        startActivity(i);
        finish();
    }
}
