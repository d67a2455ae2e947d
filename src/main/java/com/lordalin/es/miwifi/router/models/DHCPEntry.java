/*
 * Holds one DHCP lease. Hostname, MAC, IP and expiry are fixed at construction, and only the
 * guessed connection type can change later.
 */
package com.lordalin.es.miwifi.router.models;

import com.lordalin.es.miwifi.router.models.types.ConnectionType;

public class DHCPEntry {
    private final String hostname;
    private final String mac;
    private final String ip;
    private final String expirationTime;
    /**
     * Not set by the constructor. It stays null until setPossibleConnectionType is called.
     */
    private ConnectionType possibleConnectionType;

    public DHCPEntry(String hostname, String mac, String ip, String expirationTime){
        this.hostname=hostname;
        // The MAC is stored in MapDevice.trimMac form, so comparisons against other MACs that went
        // through the same helper line up.
        this.mac= MapDevice.trimMac(mac);
        this.ip = ip;
        this.expirationTime = expirationTime;
    }

    public ConnectionType getPossibleConnectionType() {
        return possibleConnectionType;
    }

    public void setPossibleConnectionType(ConnectionType possibleConnectionType) {
        this.possibleConnectionType = possibleConnectionType;
    }

    public String getHostname() {
        return hostname;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    @Override
    public String toString() {
        return "DHCPEntry{" +
                "hostname='" + hostname + '\'' +
                ", mac='" + mac + '\'' +
                ", ip='" + ip + '\'' +
                ", expirationTime='" + expirationTime + '\'' +
                ", possibleConnectionType=" + possibleConnectionType +
                '}';
    }
}
