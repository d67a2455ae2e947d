/*
 * Puts feature extraction, sensor lifecycle handling and a location fallback behind one object
 * that an app holds. The constructor creates or retrieves the shared FeatureExtractionManager and
 * creates the SensorLifecycleManager. It also registers a local broadcast receiver that serializes
 * the manager on every "snlib_sensors_updated" broadcast. Callers are expected to call onCreate to
 * start the lifecycle manager and stop to shut everything down. Every feature query is passed
 * straight to the feature manager.
 */
package com.lordalin.snlibsensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibsensors.features.FeatureExtractionManager;
import com.lordalin.snlibsensors.sensor.SNLocationListener;
import com.lordalin.snlibsensors.sensor.SensorLifecycleManager;

import java.io.IOException;
import java.util.HashMap;

public class SNlibFeatures {

    private FeatureExtractionManager featureManager;
    private SensorLifecycleManager lifecycleManager;
    private SNLocationListener locationListener;

    /**
     * Reads the outer featureManager field when each broadcast arrives, so it always saves the
     * instance this object currently holds, using the given context.
     */
    private class FeatureSaveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            FeatureExtractionManager
                    .serializeFeatureExtractionManager(context, featureManager);
        }
    }

    public SNlibFeatures(Context context, Looper looper) {
        featureManager = FeatureExtractionManager.createOrRetrieveInstance(context);
        lifecycleManager = new SensorLifecycleManager(context);

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int googleApisAvailability = apiAvailability.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS leads to the plain Android listener; when Play services
        // are available, locationListener stays null.
        if (googleApisAvailability != ConnectionResult.SUCCESS) {
            SNLog.w("SNlibFeatures", "Google APIs not available. Falling back to the plain Android location");
            locationListener = new SNLocationListener(context, looper);
        }
        // store the FeatureExtractionManager every time it's updated
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(new FeatureSaveReceiver(), new IntentFilter(
                        "snlib_sensors_updated"));
    }

    public void onCreate() {
        lifecycleManager.onCreate();
    }

    /**
     * Shuts down the lifecycle manager, then the feature manager, then the optional listener; the
     * null check is needed because the listener exists only in the fallback case.
     */
    public void stop(Context context) {
        lifecycleManager.onDestroy();
        featureManager.onDestroy(context);
        if (locationListener != null) {
            locationListener.stop(context);
        }
    }

    public float[] getFeatures() {
        return featureManager.getFeatures();
    }

    public float[] getPredictionFeatures(Context context,
                                         String modelName) throws IOException {
        return featureManager.getPredictionFeatures(context, modelName);
    }

    /**
     * Same result type as the model-name overload, but the caller supplies the feature list
     * directly and no context is needed.
     */
    public float[] getPredictionFeatures(FeatureExtractionManager.Feature[] fList)
            throws IOException {
        return featureManager.getPredictionFeatures(fList);
    }

    public HashMap<String, String> getNonNumericFeatures() {
        return featureManager.getNonNumericFeatures();
    }

    public void logAllFeatures() {
        featureManager.printAllFeatures();
    }

    public void onGroundTruthObserved(int label) {
        featureManager.onGroundTruthObserved(label);
    }
}
