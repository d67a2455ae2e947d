/*
 * Immutable holder of a Wi-Fi network's SSID, its BSSID and whether it is secured. All three
 * values are set once in the constructor.
 */
package com.lordalin.es.miwifi.service;

/**
 * Respresents the WiFi data
 */

public class WifiData {

    private final String ssid;
    private final String bssid;
    private final boolean secured;

    public String getSsid() {
        return ssid;
    }

    public boolean isSecured() {
        return secured;
    }

    public String getBssid() {
        return bssid;
    }

    public WifiData(String SSID, String BSSID, boolean secured) {
        this.ssid = SSID;
        this.bssid = BSSID;
        this.secured = secured;
    }

}
