/*
 * Describes a router access point by number, SSID, password, model, firmware, a class name, a
 * Flavor and an encryption type, and carries it between Android components as a Parcelable. The
 * shorter constructors chain into the full one, filling model, firmware and class name with empty
 * strings and encryption with WPA when they are not given. Equality and hashing rest on the SSID
 * alone, so two points with the same SSID but different passwords or numbers count as equal.
 */
package com.lordalin.es.miwifi.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordalin.es.miwifi.Flavor;

import java.util.Objects;

public class RouterAccesPoint implements Parcelable{
    private final int number;
    private final String ssid;
    private final String password;
    private final String model;
    private final String firmware;
    private final String javaClass;

    private final Flavor country;
    private final Encryption encryption;

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads fields back in the
     * order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<RouterAccesPoint> CREATOR = new Parcelable.Creator<RouterAccesPoint>() {
        @Override
        public RouterAccesPoint createFromParcel(Parcel source) {
            return new RouterAccesPoint(source);
        }

        @Override
        public RouterAccesPoint[] newArray(int size) {
            return new RouterAccesPoint[size];
        }
    };

    /**
     * Chains through the five-argument constructor, so encryption becomes WPA and model, firmware
     * and class name become empty strings.
     */
    public RouterAccesPoint(int number, String ssid, String password, Flavor country) {
        this(number, ssid, password, country, Encryption.WPA);
    }

    /**
     * Keeps model, firmware and class name but defaults encryption to WPA.
     */
    public RouterAccesPoint(int number, String ssid, String password, String model, String firmware, String javaClass, Flavor country) {
        this(number, ssid, password, model, firmware, javaClass, country, Encryption.WPA);
    }

    public RouterAccesPoint(int number, String ssid, String password, Flavor country, Encryption encryption) {
        this(number, ssid, password, "", "", "", country, encryption);
    }

    public RouterAccesPoint(int number, String ssid, String password, String model, String firmware, String javaClass, Flavor country, Encryption encryption) {
        this.number = number;
        this.ssid = ssid;
        this.password = password;
        this.model = model;
        this.firmware = firmware;
        this.javaClass = javaClass;
        this.country = country;
        this.encryption = encryption;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public Flavor getCountry() {
        return country;
    }

    public int getNumber() {
        return number;
    }

    public Encryption getEncryption() {
        return encryption;
    }

    /**
     * Constants travel through the parcel as ordinals, so their order must match on the writing
     * and reading sides.
     */
    public enum Encryption {
        NONE,
        WEP,
        WPA,
        EAP
    }

    /**
     * Compares only the SSID, matching hashCode, so the two stay consistent when used as map keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RouterAccesPoint that = (RouterAccesPoint) o;
        return Objects.equals(ssid, that.ssid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ssid);
    }

    @Override
    public String toString() {
        return "RouterAccesPoint{" +
                "number=" + number +
                ", ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", model='" + model + '\'' +
                ", firmware='" + firmware + '\'' +
                ", javaClass='" + javaClass + '\'' +
                ", country=" + country +
                ", encryption=" + encryption +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.number);
        dest.writeString(this.ssid);
        dest.writeString(this.password);
        dest.writeString(this.model);
        dest.writeString(this.firmware);
        dest.writeString(this.javaClass);
        // A null enum is written as -1, which no ordinal can be; for example WPA goes out as 2 and
        // null as -1, and the Parcel constructor maps -1 back to null.
        dest.writeInt(this.country == null ? -1 : this.country.ordinal());
        dest.writeInt(this.encryption != null ? this.encryption.ordinal() : -1);
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one order without the other shifts
     * every later field.
     */
    protected RouterAccesPoint(Parcel in) {
        this.number = in.readInt();
        this.ssid = in.readString();
        this.password = in.readString();
        this.model = in.readString();
        this.firmware = in.readString();
        this.javaClass = in.readString();
        int tmpCountry = in.readInt();
        // Indexes Flavor.values() directly, so an ordinal outside that array throws
        // ArrayIndexOutOfBoundsException.
        this.country = tmpCountry == -1 ? null : Flavor.values()[tmpCountry];
        int tmpEncryption = in.readInt();
        this.encryption = tmpEncryption == -1 ? null : Encryption.values()[tmpEncryption];
    }
}
