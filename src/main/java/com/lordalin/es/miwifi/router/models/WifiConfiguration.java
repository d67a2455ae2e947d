package com.lordalin.es.miwifi.router.models;

/**
 * SSID and key of one Wi-Fi network as read from a router page.
 */
public class WifiConfiguration {

    private final String ssid;
    private final String password;

    public WifiConfiguration(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }
}
