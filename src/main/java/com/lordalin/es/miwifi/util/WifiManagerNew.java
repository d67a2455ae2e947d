/*
 * Limits Wi-Fi scan requests to one per 30 seconds on API levels above 27, with the last-scan time
 * shared by all instances.
 */
package com.lordalin.es.miwifi.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

public class WifiManagerNew {

    private static long last_scan;
    private Context context;
    public WifiManagerNew(Context context) {
        this.context = context;
    }

    public boolean startScan() {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // last_scan starts at 0, so the first call passes; the time is recorded even when no
        // WifiManager is available.
        if (lastScanSeconds() >= 30 || Build.VERSION.SDK_INT <= 27) {
            Log.i("WifiManagerNew", "startScan()");
            last_scan = System.currentTimeMillis();
            if (wifi != null) {
                return wifi.startScan();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private int lastScanSeconds() {
        return (int) Math.abs((System.currentTimeMillis() - last_scan) / 1000);
    }

}
