package com.lordalin.snlibsensors.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Name of the WiFi network the device is connected to.
 */
public class WifiSSID {

    /**
     * @return the SSID as the system gives it (often in double quotes), or null when not connected
     * to a WiFi network or when the system hides it ("&lt;unknown ssid&gt;")
     */
    public static String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1 || "<unknown ssid>".equals(info.getSSID())) {
            return null;
        }
        return info.getSSID();
    }
}
