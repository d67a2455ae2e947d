/*
 * Senses the device's position for the sensor listeners. If the coarse location permission is
 * granted at construction, it subscribes to network-provider updates delivered on the given
 * looper. Each fix is wrapped as a JSON row and passed to AbstractSensor.notifyListeners, and stop
 * removes the subscription.
 */
package com.lordalin.snlibsensors.sensor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.lordalin.snlibcommons.SNLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Location through the plain Android LocationManager (network provider, coarse permission),
 * reported to the sensor listeners as "Loc" rows with Lat, Lon and Acc.
 */
public class SNLocationListener implements LocationListener {
    /** At most one update every 15 minutes, and only after moving 100 m. */
    private static final long MIN_TIME_MS = 15 * 60 * 1000;
    private static final float MIN_DISTANCE_M = 100;

    public SNLocationListener(Context context, Looper looper) {
        // The permission is checked only here. Without it, no updates are ever requested, and a
        // permission granted later has no effect until a new listener is built.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Updates are delivered on looper, so onLocationChanged runs on that looper's thread
            // rather than the caller's.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_MS,
                    MIN_DISTANCE_M, this, looper);
        } else {
            SNLog.w("SNLocationListener", "No location permission: location not sensed");
        }
    }

    public void stop(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // removeUpdates runs whether or not the constructor subscribed; with no permission there
        // is nothing to remove.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            JSONObject value = new JSONObject();
            value.put("Lat", location.getLatitude());
            value.put("Lon", location.getLongitude());
            value.put("Acc", location.getAccuracy());
            // Example row: {"SensId":"Loc","SensVal":{"Lat":10.0,"Lon":20.0,"Acc":25.0}}, where
            // Acc is the accuracy radius in metres.
            JSONObject row = new JSONObject();
            row.put("SensId", "Loc");
            row.put("SensVal", value);
            AbstractSensor.notifyListeners(row);
        } catch (JSONException e) {
            SNLog.e("SNLocationListener", "Error reporting the location", e);
        }
    }

    // Abstract in LocationListener before API 30
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
