package com.renledex.android.fing.engine.model.net;

import app.netinfo.NetworkDescriptor;

import java.util.List;

/** What identifies a stored network: its name, kind and hardware addresses, and its record. */
public class NetworkHeader {

    /** WiFi and wired networks are known by their hardware addresses; others have no identity. */
    public enum Kind {
        WIFI, ETHERNET, UNKNOWN;

        public boolean hasIdentity() {
            return this != UNKNOWN;
        }
    }

    public NetworkDescriptor descriptor;
    public String name;
    public Kind kind = Kind.UNKNOWN;
    public List<HardwareAddress> hardwareAddresses;

    public String getName() {
        return name;
    }

    public Kind getKind() {
        return kind;
    }

    public List<HardwareAddress> getHardwareAddresses() {
        return hardwareAddresses;
    }
}
