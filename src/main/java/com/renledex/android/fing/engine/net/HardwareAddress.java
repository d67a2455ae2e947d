/*
 * Holds a MAC address as raw bytes. Text is split into hex bytes, equality and hashing follow the
 * bytes, and the bytes travel through a Parcel as one byte array.
 */
package com.renledex.android.fing.engine.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A hardware (MAC) address. EMPTY stands for a host whose address is not known.
 */
public class HardwareAddress implements Parcelable {

    public static final HardwareAddress EMPTY = new HardwareAddress(new byte[0]);
    public static final Creator<HardwareAddress> CREATOR = new Creator<HardwareAddress>() {
        public HardwareAddress createFromParcel(Parcel in) {
            // Reads back the array that writeToParcel wrote.
            return new HardwareAddress(in.createByteArray());
        }

        public HardwareAddress[] newArray(int size) {
            return new HardwareAddress[size];
        }
    };

    private final byte[] bytes;

    protected HardwareAddress(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Reads "aa:bb:cc:dd:ee:ff" (or with '-'); an empty text gives EMPTY. */
    public static HardwareAddress parse(String text) {
        // Null text is not accepted, and a part that is not hex throws NumberFormatException from
        // parseBytes.
        return text.isEmpty() ? EMPTY : new HardwareAddress(parseBytes(text));
    }

    protected static byte[] parseBytes(String text) {
        String[] parts = text.split("[:-]");
        byte[] b = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // The cast keeps the low eight bits, so "ff" is stored as -1; toString masks it back
            // to FF.
            b[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return b;
    }

    public int length() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object o) {
        // Compares content only, so "aa:bb" and "AA-BB" parse to equal addresses.
        return o instanceof HardwareAddress && Arrays.equals(bytes, ((HardwareAddress) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            if (b.length() > 0) b.append(':');
            // Upper-case hex joined by ':'. For example, bytes 0x0a, 0xff give "0A:FF", and EMPTY
            // gives an empty string.
            b.append(String.format("%02X", x & 0xff));
        }
        return b.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(bytes);
    }
}
