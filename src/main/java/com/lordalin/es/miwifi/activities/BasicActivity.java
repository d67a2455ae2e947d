/*
 * Minimal base activity that calls each superclass lifecycle method and then logs the step under
 * the "LIFECYCLE" tag with the concrete class name. Unlike BaseActivity, it registers no receiver,
 * handles no notification intents and does not keep the screen on.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class BasicActivity extends AppCompatActivity {

    /**
     * Resolved at runtime, so subclasses log their own simple name.
     */
    private final String LOG_TAG = getClass().getSimpleName();
    private static final String LOG_LIFECYCLE_TAG = "LIFECYCLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(LOG_LIFECYCLE_TAG, "onCreate " + LOG_TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(LOG_LIFECYCLE_TAG, "onPause " + LOG_TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(LOG_LIFECYCLE_TAG, "onResume " + LOG_TAG);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v(LOG_LIFECYCLE_TAG, "onStop " + LOG_TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v(LOG_LIFECYCLE_TAG, "onDestroy " + LOG_TAG);
    }
}
