/*
 * getWifiConfigurationSecurity checks key management in a fixed order, PSK before EAP, then falls
 * back on whether WEP key 0 is set. getScanResultSecurity searches the capabilities text for the
 * same words. setupSecurity clears every key-management bit and sets the one for the given word,
 * quoting the password for WEP and PSK.
 */
package com.lordalin.es.miwifi.util;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

/**
 * The security of a WiFi network, as one word ("OPEN", "WEP", "PSK" or "EAP"), read from a stored
 * configuration or from a scan result, and set up on a configuration with its password.
 */
public class ConfigurationSecurities {
    static final String OPEN = "OPEN";
    static final String WEP = "WEP";
    static final String PSK = "PSK";
    static final String EAP = "EAP";

    public String getWifiConfigurationSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return PSK;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return EAP;
        }
        // WEP is reported only when key slot 0 holds a value; otherwise the network counts as
        // OPEN.
        return config.wepKeys[0] != null ? WEP : OPEN;
    }

    public String getScanResultSecurity(ScanResult scanResult) {
        // Null capabilities are treated as empty text, which gives OPEN.
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        // The first match wins, in the order WEP, PSK, EAP. For example, "[WPA2-PSK-CCMP][ESS]"
        // contains "PSK" and gives PSK.
        for (String security : new String[]{WEP, PSK, EAP}) {
            if (capabilities.contains(security)) {
                return security;
            }
        }
        return OPEN;
    }

    public void setupSecurity(WifiConfiguration config, String security, String password) {
        config.allowedKeyManagement.clear();
        if (WEP.equals(security)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            // The quotes mark the key as ASCII text rather than hex digits, the usual
            // WifiConfiguration convention.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
        } else if (PSK.equals(security)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = "\"" + password + "\"";
        } else if (EAP.equals(security)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.enterpriseConfig.setPassword(password);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
    }
}
