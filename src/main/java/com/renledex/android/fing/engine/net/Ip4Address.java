package com.renledex.android.fing.engine.net;

/**
 * An IPv4 address. NULL_ADDRESS (0.0.0.0) marks a host without a routable address, and
 * SPECIAL_ADDRESS (255.255.255.255) a placeholder that is never shown as a name.
 */
public class Ip4Address extends NetAddress {

    public static final Ip4Address NULL_ADDRESS = new Ip4Address(0);
    public static final Ip4Address SPECIAL_ADDRESS = new Ip4Address(0xffffffff);

    private final int value;

    /** value holds the first byte in its highest bits. */
    public Ip4Address(int value) {
        this.value = value;
    }

    public static Ip4Address parse(String text) {
        String[] parts = text.split("\\.");
        if (parts.length != 4) throw new IllegalArgumentException("Not an IPv4 address: " + text);
        int v = 0;
        for (String part : parts) {
            int b = Integer.parseInt(part);
            if (b < 0 || b > 255) throw new IllegalArgumentException("Not an IPv4 address: " + text);
            v = (v << 8) | b;
        }
        return new Ip4Address(v);
    }

    public int intValue() {
        return value;
    }

    @Override
    protected byte[] toBytes() {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    @Override
    public String toString() {
        return (value >>> 24) + "." + ((value >>> 16) & 0xff) + "." + ((value >>> 8) & 0xff) + "." + (value & 0xff);
    }
}
