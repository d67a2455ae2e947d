/*
 * Holds the outcome of one internet speed test: a timestamp, download and upload speeds, rtd, the
 * server used for each direction, any error codes and the NicInfo of the interface. The nested
 * InternetSpeedInfoServer describes one server and has its own Parcelable code, which the outer
 * class reuses through writeParcelable and readParcelable. Both classes keep their Parcel write
 * order and read order identical, field by field.
 */
package com.renledex.android.fing.engine.net.speed;

import android.os.Parcel;
import android.os.Parcelable;

import com.renledex.android.fing.engine.net.Ip4Address;
import com.renledex.android.fing.engine.net.NetAddress;
import com.renledex.android.fing.engine.net.NicInfo;

import java.util.List;

public class InternetSpeedInfo implements Parcelable {

    private long timestamp;
    private double downloadSpeed;
    private double uploadSpeed;
    private double rtd;
    private InternetSpeedInfoServer downServer;
    private InternetSpeedInfoServer upServer;
    private List<String> errorCodes;
    private NicInfo nicInfo;

    /**
     * Stores every argument as given; the error code list is kept by reference, so later changes
     * to the caller's list show through getErrorCodes.
     */
    public InternetSpeedInfo(long timestamp, double downloadSpeed, double uploadSpeed, double rtd,
            InternetSpeedInfoServer downServer, InternetSpeedInfoServer upServer,
            List<String> errorCodes, NicInfo nicInfo) {
        this.timestamp = timestamp;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
        this.rtd = rtd;
        this.downServer = downServer;
        this.upServer = upServer;
        this.errorCodes = errorCodes;
        this.nicInfo = nicInfo;
    }

    public double getDownloadSpeed() {
        return this.downloadSpeed;
    }

    public InternetSpeedInfoServer getDownServer() {
        return this.downServer;
    }

    public List<String> getErrorCodes() {
        return this.errorCodes;
    }

    public NicInfo getNicInfo() {
        return this.nicInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getRtd() {
        return this.rtd;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public double getUploadSpeed() {
        return this.uploadSpeed;
    }

    public InternetSpeedInfoServer getUpServer() {
        return this.upServer;
    }

    /**
     * Returns false both for a null list and for an empty one, so callers need not null-check
     * getErrorCodes before asking whether the test reported errors.
     */
    public boolean hasErrorCodes() {
        return (this.errorCodes != null) && (this.errorCodes.size() > 0);
    }

    @Override
    public String toString() {
        return "{ts=" + timestamp + ", down=" + downloadSpeed + ", up=" + uploadSpeed + ", rtd="
                + rtd + ", downSrv=" + downServer + ", upSrv=" + upServer + ", errorCodes="
                + errorCodes + ", nicInfo=" + nicInfo + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeDouble(this.downloadSpeed);
        dest.writeDouble(this.uploadSpeed);
        dest.writeDouble(this.rtd);
        dest.writeParcelable(this.downServer, flags);
        dest.writeParcelable(this.upServer, flags);
        // writeStringList and createStringArrayList keep a null list null, while a non-null list
        // comes back as a new ArrayList holding the same strings.
        dest.writeStringList(this.errorCodes);
        dest.writeParcelable(this.nicInfo, flags);
    }

    protected InternetSpeedInfo(Parcel in) {
        this.timestamp = in.readLong();
        this.downloadSpeed = in.readDouble();
        this.uploadSpeed = in.readDouble();
        this.rtd = in.readDouble();
        this.downServer = in.readParcelable(InternetSpeedInfoServer.class.getClassLoader());
        this.upServer = in.readParcelable(InternetSpeedInfoServer.class.getClassLoader());
        this.errorCodes = in.createStringArrayList();
        this.nicInfo = in.readParcelable(NicInfo.class.getClassLoader());
    }

    public static final Creator<InternetSpeedInfo> CREATOR = new Creator<InternetSpeedInfo>() {
        @Override
        public InternetSpeedInfo createFromParcel(Parcel source) {
            return new InternetSpeedInfo(source);
        }

        @Override
        public InternetSpeedInfo[] newArray(int size) {
            return new InternetSpeedInfo[size];
        }
    };

    /**
     * Describes one test server by city, country, host name and bytes transferred, plus an
     * optional server address.
     */
    public static class InternetSpeedInfoServer implements Parcelable {

        private String city;
        private String country;
        private String host;
        private NetAddress serverIp;
        /**
         * Held as a double rather than a long, and written with writeDouble to match.
         */
        private double transferredBytes;

        /**
         * The public constructor leaves serverIp null; it gets a value only when the object is
         * rebuilt from a Parcel that carried an address.
         */
        public InternetSpeedInfoServer(String city, String country, String host,
                double transferredBytes) {
            this.city = city;
            this.country = country;
            this.host = host;
            this.transferredBytes = transferredBytes;
            serverIp = null;
        }

        public String getCity() {
            return this.city;
        }

        public String getCountry() {
            return this.country;
        }

        public String getHost() {
            return this.host;
        }

        public NetAddress getServerIp() {
            return serverIp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public double getTransferredBytes() {
            return this.transferredBytes;
        }

        @Override
        public String toString() {
            return "InternetSpeedInfoServer{" +
                    "serverCity='" + city + '\'' +
                    ", serverCountry='" + country + '\'' +
                    ", serverHost='" + host + '\'' +
                    ", transferredBytes=" + transferredBytes +
                    ", serverIp=" + serverIp +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.city);
            dest.writeString(this.country);
            dest.writeString(this.host);
            dest.writeDouble(this.transferredBytes);
            // Because serverIp may be null, a flag int comes first: 1 followed by the address
            // text, or 0 alone. The reader checks the same flag before it reads a string, so the
            // two branches must stay in step.
            if (serverIp != null) {
                dest.writeInt(1);
                dest.writeString(serverIp.toString());
            } else {
                dest.writeInt(0);
            }
        }

        protected InternetSpeedInfoServer(Parcel in) {
            this.city = in.readString();
            this.country = in.readString();
            this.host = in.readString();
            this.transferredBytes = in.readDouble();
            // The address is rebuilt through Ip4Address.parse from the text that
            // serverIp.toString() wrote, so the round trip depends on that parser accepting the
            // text.
            this.serverIp = in.readInt() == 1 ? Ip4Address.parse(in.readString()) : null;
        }

        public static final Creator<InternetSpeedInfoServer> CREATOR = new Creator<InternetSpeedInfoServer>() {
            @Override
            public InternetSpeedInfoServer createFromParcel(Parcel source) {
                return new InternetSpeedInfoServer(source);
            }

            @Override
            public InternetSpeedInfoServer[] newArray(int size) {
                return new InternetSpeedInfoServer[size];
            }
        };
    }
}
