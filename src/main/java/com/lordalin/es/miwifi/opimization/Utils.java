package com.lordalin.es.miwifi.opimization;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.lordalin.es.miwifi.MyWifiApplication;

/**
 * What the optimisation and the WiFi diagnosis read about the WiFi the phone is on, and the
 * channel of a scanned frequency.
 */
public class Utils {

    private static WifiManager wifiManager() {
        return (WifiManager) MyWifiApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Signal of the current connection in dBm. */
    public static int getCurrentRssi() {
        return wifiManager().getConnectionInfo().getRssi();
    }

    /** SSID of the current connection as the system reports it, wrapped in double quotes. */
    public static String getCurrentSsid() {
        return wifiManager().getConnectionInfo().getSSID();
    }

    /**
     * 2.4 GHz: 2412 MHz is channel 1, every 5 MHz up to 2472 (13), and 2484 is 14.
     * 5 GHz: channel = (frequency - 5000) / 5, e.g. 5180 is 36. Anything else gives -1.
     */
    public static int getChannelFromFrequency(int frequency) {
        if (frequency == 2484) {
            return 14;
        } else if (frequency >= 2412 && frequency <= 2472) {
            return (frequency - 2407) / 5;
        } else if (frequency >= 5000 && frequency <= 5900) {
            return (frequency - 5000) / 5;
        }
        return -1;
    }
}
