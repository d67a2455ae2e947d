package com.renledex.android.fing.engine.model.net;

/** A hardware address that identifies a network: its access point's (BSSID) or its gateway's. */
public class HardwareAddress extends com.renledex.android.fing.engine.net.HardwareAddress {

    public HardwareAddress(String text) {
        super(parseBytes(text));
    }
}
