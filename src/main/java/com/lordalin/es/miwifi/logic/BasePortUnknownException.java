package com.lordalin.es.miwifi.logic;

/**
 * A base port (repeater) that the router lists but the profile does not hold yet, with the MAC
 * and IP the router gives for it.
 */
public class BasePortUnknownException extends Exception {
    private final String mac;
    private final String ip;

    public BasePortUnknownException(String mac, String ip) {
        super("Unknown base port " + mac + " at " + ip);
        this.mac = mac;
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }
}
