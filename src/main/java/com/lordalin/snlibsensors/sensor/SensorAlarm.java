package com.lordalin.snlibsensors.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibsensors.util.WifiSSID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One sensors pass, started by the library's service or job: reports the network connection
 * ("NetworkConnectivity": Wifi, Mobile, Other, NotConnected) and the WiFi name ("SSID") to the
 * sensor listeners, then announces "snlib_sensors_updated". The announcement is delivered before
 * onReceive returns, so the library's receivers have run by then.
 */
public class SensorAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SNLog.i("SensorAlarm", "sensors pass");
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        String connection;
        if (network == null || !network.isConnected()) {
            connection = "NotConnected";
        } else if (network.getType() == ConnectivityManager.TYPE_WIFI) {
            connection = "Wifi";
        } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
            connection = "Mobile";
        } else {
            connection = "Other";
        }
        report("NetworkConnectivity", connection);

        String ssid = WifiSSID.getWifiName(context);
        if (ssid != null) {
            report("SSID", ssid);
        }

        LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent("snlib_sensors_updated"));
    }

    /**
     * Passes one sensor row with a text value to the sensor listeners.
     */
    static void report(String sensorId, String value) {
        try {
            JSONObject row = new JSONObject();
            row.put("SensId", sensorId);
            row.put("SensVal", value);
            AbstractSensor.notifyListeners(row);
        } catch (JSONException e) {
            SNLog.e("SensorAlarm", "Error reporting " + sensorId, e);
        }
    }
}
