package com.lordalin.es.miwifi.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Wifi {

    private static final String LOG_TAG = "WifiUtils";

    /**
     * Priority ceiling. When the next priority would go above it, all configured networks are
     * renumbered from 0.
     */
    private static final int MAX_PRIORITY = 99999;

    /**
     * Security for a configuration.
     */
    private static final ConfigurationSecurities ConfigSec = new ConfigurationSecurities();

    /**
     * Change the password of existed configuration and connect to it.
     */
    public static int changePasswordAndConnect(final WifiManager wifiMgr,
                                               final WifiConfiguration config, final String password) {

        // The security type is read from the stored configuration, so only the password changes.
        final String security = ConfigSec.getWifiConfigurationSecurity(config);

        ConfigSec.setupSecurity(config, security, password);

        int newNetworkId = wifiMgr.updateNetwork(config);
        if (newNetworkId == -1) {
            return -1;
        }

        // Drops the current association before connecting with the updated configuration.
        wifiMgr.disconnect();

        return connectToConfiguredNetwork(wifiMgr, config, true);
    }

    /**
     * Add a new configuration to Android with a password and connect to it.
     */
    public static int connectToNewNetwork(final WifiManager wifiMgr,
                                          final ScanResult scanResult, final String password) {

        String security = ConfigSec.getScanResultSecurity(scanResult);

        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID in double quotes.
        config.SSID = convertToQuotedString(scanResult.SSID);
        config.BSSID = scanResult.BSSID;
        ConfigSec.setupSecurity(config, security, password);

        int networkId = -1;
        try {
            networkId = wifiMgr.addNetwork(config);
        } catch (NullPointerException nullPointEx) {
            // networkId stays -1 here, so the method returns -1.
            Log.e(LOG_TAG, "Weird!! Really!! What's wrong??", nullPointEx);
        }

        if (networkId == -1) {
            return -1;
        }

        if (!wifiMgr.saveConfiguration()) {
            return -1;
        }

        // Fetched again after saving because the local object does not carry the network id the
        // system assigned, and connectToConfiguredNetwork reads config.networkId.
        config = getWifiConfiguration(wifiMgr, config, security);
        if (config == null) {
            return -1;
        }

        return connectToConfiguredNetwork(wifiMgr, config, true);
    }

    /**
     * Connect to a configured network. The specified network should be known
     * to Android, i.e. already in the configured networks list.
     *
     * @param reassociate <code>true</code> to reassociate, <code>false</code> to reconnect.
     * @return the network id the configuration had when passed in, or -1 on failure
     */
    private static int connectToConfiguredNetwork(final WifiManager wifiMgr, WifiConfiguration config, boolean reassociate) {

        final String security = ConfigSec.getWifiConfigurationSecurity(config);

        int networkId = config.networkId;
        int oldPriority = config.priority;
        // Make it the highest priority.
        int newPriority = getMaxPriority(wifiMgr) + 1;
        // Example: if the highest stored priority is 99999, the next would be 100000. Renumbering
        // gives 0..n-1, and this network then gets n.
        if (newPriority > MAX_PRIORITY) {
            newPriority = shiftPriorityAndSave(wifiMgr);
            // Fetched again because the renumbering changed the stored priorities.
            config = getWifiConfiguration(wifiMgr, config, security);
            if (config == null) {
                return -1;
            }
        }

        // Set highest priority to this configured network.
        config.priority = newPriority;
        int updatedNetworkId = wifiMgr.updateNetwork(config);
        if (updatedNetworkId == -1) {
            return -1;
        }

        // Do not disable others.
        if (!wifiMgr.enableNetwork(updatedNetworkId, false)) {
            // Only the in-memory priority is restored; updateNetwork has already applied the new
            // one.
            config.priority = oldPriority;
            return -1;
        }

        if (!wifiMgr.saveConfiguration()) {
            config.priority = oldPriority;
            return -1;
        }

        // We have to retrieve the WifiConfiguration after save.
        config = getWifiConfiguration(wifiMgr, config, security);
        if (config == null) {
            return -1;
        }

        // Disable others, but do not save.
        // Just to force the WifiManager to connect to it.
        if (!wifiMgr.enableNetwork(config.networkId, true)) {
            return -1;
        }

        final boolean connect = reassociate ? wifiMgr.reassociate() : wifiMgr.reconnect();
        if (!connect) {
            return -1;
        }

        return networkId;
    }

    private static void sortByPriority(final List<WifiConfiguration> configurations) {
        Collections.sort(configurations, new Comparator<WifiConfiguration>() {

            @Override
            public int compare(WifiConfiguration object1, WifiConfiguration object2) {
                // Sorts in ascending priority, so the renumbering keeps the existing relative
                // order.
                return object1.priority - object2.priority;
            }
        });
    }

    /**
     * This method will reorder the priorities of _configured_ networks.
     */
    private static int shiftPriorityAndSave(final WifiManager wifiMgr) {
        final List<WifiConfiguration> configurations = wifiMgr.getConfiguredNetworks();
        sortByPriority(configurations);
        final int size = configurations.size();
        for (int i = 0; i < size; i++) {
            final WifiConfiguration config = configurations.get(i);
            // Example: three networks with priorities 5, 99999 and 40 become 0, 2 and 1, and 3 is
            // returned.
            config.priority = i;
            wifiMgr.updateNetwork(config);
        }
        wifiMgr.saveConfiguration();
        return size;
    }

    private static int getMaxPriority(final WifiManager wifiManager) {
        final List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        // Starts at 0, so negative priorities are ignored. With no networks the result is 0, and
        // the first priority assigned is 1.
        int pri = 0;
        for (final WifiConfiguration config : configurations) {
            if (config.priority > pri) {
                pri = config.priority;
            }
        }
        return pri;
    }

    /**
     * Get an existed configuration from Android with the same SSID, BSSID and security.
     *
     * @param security the security to match; derived from the scan result when null.
     */
    private static WifiConfiguration getWifiConfiguration(final WifiManager wifiMgr, final ScanResult hotspot,
            String security) {

        final String ssid = convertToQuotedString(hotspot.SSID);
        // convertToQuotedString returns "" for a null or empty SSID.
        if (ssid.length() == 0) {
            // Null SSID!! would it be anonymous AP??
            return null;
        }

        final String bssid = hotspot.BSSID;
        if (bssid == null) {
            // Null BSSID!!would it be anonymous AP??
            return null;
        }

        if (security == null) {
            security = ConfigSec.getScanResultSecurity(hotspot);
        }

        final List<WifiConfiguration> configurations = wifiMgr.getConfiguredNetworks();
        if (configurations == null) {
            return null;
        }

        for (final WifiConfiguration config : configurations) {
            if (config.SSID == null) {
                // AP without SSID??
                continue;
            }
            if (!ssid.equals(config.SSID)) {
                // Different ssid, not for us.
                continue;
            }
            // A stored configuration without a BSSID matches any BSSID. The first match with equal
            // security is returned.
            if (config.BSSID != null && !bssid.equals(config.BSSID)) {
                // Different non-null bssid, not for us.
                continue;
            }
            String configSecurity = ConfigSec.getWifiConfigurationSecurity(config);
            if (security.equals(configSecurity)) {
                return config;
            }
        }

        return null;
    }

    /**
     * Get an existed configuration from Android with the same SSID, BSSID and security
     * as the given configuration.
     */
    private static WifiConfiguration getWifiConfiguration(final WifiManager wifiMgr, final WifiConfiguration config,
            String security) {

        final String ssid = config.SSID;
        if (ssid.length() == 0) {
            // Null SSID!! would it be anonymous AP??
            return null;
        }

        final String bssid = config.BSSID;

        if (security == null) {
            security = ConfigSec.getWifiConfigurationSecurity(config);
        }

        final List<WifiConfiguration> configurations = wifiMgr.getConfiguredNetworks();
        Iterator<WifiConfiguration> iterator = configurations.iterator();
        while (iterator.hasNext()) {
            WifiConfiguration cfg = iterator.next();
            if (cfg.SSID == null) {
                // AP without SSID??
                continue;
            }
            if (!ssid.equals(cfg.SSID)) {
                // Different ssid, not for us.
                continue;
            }
            // Here a null BSSID on either side counts as a match.
            if (cfg.BSSID != null && bssid != null && !bssid.equals(cfg.BSSID)) {
                // Different non-null bssid, not for us.
                continue;
            }
            String configSecurity = ConfigSec.getWifiConfigurationSecurity(cfg);
            if (security.equals(configSecurity)) {
                return cfg;
            }
        }

        return null;
    }

    /**
     * Convert given string to quoted string
     */
    public static String convertToQuotedString(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        final int lastPos = string.length() - 1;
        // Values that are already quoted are returned unchanged. Because lastPos must be above 0,
        // a single quote character is still wrapped. Example: MyNet becomes "MyNet".
        if (lastPos > 0 && (string.charAt(0) == '"' && string.charAt(lastPos) == '"')) {
            return string;
        }

        return "\"" + string + "\"";
    }

    static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    static SecureRandom rnd = new SecureRandom();

    /**
     * Each character is drawn from the 62 letters and digits in AB using SecureRandom. A negative
     * len throws when the StringBuilder is created.
     */
    public static String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    /**
     * Valid SSID: 1 to 32 chars, no leading or trailing space, and no double space. Each code
     * point must be in 32..126 or 214..252. Code points above 252, such as surrogate pairs, are
     * rejected.
     */
    public static boolean isValidSsid(String s) {
        int count = s.length();
        if (s.contains("  ")) return false;
        if (s.startsWith(" ")) return false;
        if (s.endsWith(" ")) return false;
        for (int i = 0; i < count; i++) {
            int c = Character.codePointAt(s, i);
            if (c < 32 || c > 252) {
                return false;
            }
            if (c > 126 && c < 214) {
                return false;
            }
        }
        return count >= 1 && count <= 32;
    }

    /**
     * Valid password: 8 to 64 chars, all in 33..126, since the space is rejected separately.
     */
    public static boolean isValidPassword(String s) {
        int count = s.length();
        if (count < 8 || count > 64) return false;
        if (s.contains(" ")) return false;
        for (int i = 0; i < s.length(); i++) {
            int c = Character.codePointAt(s, i);
            if (c < 32 || c > 126) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the network with the passed id from wifi configurations.
     */
    public static boolean removeNetwork(int networkId, WifiManager wifiManager){
        Log.d("WifiUtils", "Remove network with ID: " + networkId);
        // The configuration is not saved here.
        boolean removed = wifiManager.removeNetwork(networkId);
        Log.d("WifiUtils", "Removed? " + removed);
        return removed;
    }

    /**
     * Returns the current SSID. If an error occurs, returns an empty string.
     * @param context the context in which to retrieve the application context from
     *
     * @return the current SSID of the phone
     */
    public static String getCurrentSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String currentSSID = "";

        if(wifiManager != null) {
            try {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Any exception, including a null connection info, leaves "". Every double quote
                // is stripped, so "Home" becomes Home.
                currentSSID = wifiInfo.getSSID();

                // strip the surrounding quotes
                currentSSID = currentSSID.replace("\"", "");
            } catch (Exception e) {
                currentSSID = "";
            }
        }

        return currentSSID;
    }
}
