package com.renledex.android.fing.engine.net;

import java.util.Arrays;

/**
 * A network-layer address. Addresses sort by their bytes, so a node's address set keeps the
 * lowest address first.
 */
public abstract class NetAddress implements Comparable<NetAddress> {

    protected abstract byte[] toBytes();

    @Override
    public int compareTo(NetAddress other) {
        byte[] a = toBytes(), b = other.toBytes();
        if (a.length != b.length) return Integer.compare(a.length, b.length);
        for (int i = 0; i < a.length; i++) {
            int c = Integer.compare(a[i] & 0xff, b[i] & 0xff);
            if (c != 0) return c;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetAddress && Arrays.equals(toBytes(), ((NetAddress) o).toBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toBytes());
    }
}
