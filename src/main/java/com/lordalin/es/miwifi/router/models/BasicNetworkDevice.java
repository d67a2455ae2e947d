package com.lordalin.es.miwifi.router.models;

import com.lordalin.es.miwifi.router.models.types.ConnectionType;

/**
 * A device as listed by a router's network map page: the type the page gives it, its MAC, IP and
 * host name, and whether it is online.
 */
public class BasicNetworkDevice {

    private final String type;
    private final String mac;
    private final String ip;
    private final String hostname;
    private boolean online;
    private ConnectionType connectionType;

    public BasicNetworkDevice(String type, String mac, String ip, String hostname) {
        this.type = type;
        this.mac = mac;
        this.ip = ip;
        this.hostname = hostname;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    @Override
    public String toString() {
        return "BasicNetworkDevice{" +
                "type='" + type + '\'' +
                ", mac='" + mac + '\'' +
                ", ip='" + ip + '\'' +
                ", hostname='" + hostname + '\'' +
                ", online=" + online +
                ", connectionType=" + connectionType +
                '}';
    }
}
