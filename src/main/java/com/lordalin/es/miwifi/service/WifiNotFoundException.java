/*
 * Checked exception carrying a NetworkServicesAccess.WifiConnectedTo value, which is set in the
 * constructor and read back through getConnectedTo.
 */
package com.lordalin.es.miwifi.service;

/**
 * Wifi Not found
 */

public class WifiNotFoundException extends Exception {
    private NetworkServicesAccess.WifiConnectedTo connectedTo;
    public WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo connectedTo) {
        this.connectedTo = connectedTo;
    }

    public NetworkServicesAccess.WifiConnectedTo getConnectedTo() {
        return connectedTo;
    }
}
