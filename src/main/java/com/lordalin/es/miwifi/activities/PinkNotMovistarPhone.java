/*
 * An error screen built on PinkSplashScreen that shows a fixed Spanish header and description. Its
 * OK button finishes the activity.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.view.View;

import com.lordalin.es.miwifi.R;

/**
 * The type Pink not movistar phone.
 */
public class PinkNotMovistarPhone extends PinkSplashScreen {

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
    String getDescritptionText() {
        // Hard-coded rather than taken from resources, so this text stays the same in every device
        // language.
        return "Para poder comunicar una avería necesitas ejecutar la app desde un teléfono movistar.";
    }

    @Override
    String getHeaderText() {
        return "Necesitas un teléfono Movistar";
    }

}
