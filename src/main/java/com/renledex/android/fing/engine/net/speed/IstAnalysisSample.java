/*
 * Holds one speed test sample: valid and failed flags, nullable download, upload, rtd, peak and
 * ping figures, the two servers and a timestamp. Its only behaviour is the Parcel round trip, with
 * the write order and read order matching.
 */
package com.renledex.android.fing.engine.net.speed;

import android.os.Parcel;
import android.os.Parcelable;

public class IstAnalysisSample implements Parcelable {

    private boolean valid = false;
    private Double downloadSpeed = null;
    private Double uploadSpeed = null;
    private Double rtd = null;
    private Double downloadPeak = null;
    private Double uploadPeak = null;
    private Double ping = null;
    private InternetSpeedInfo.InternetSpeedInfoServer downServer = null;
    private InternetSpeedInfo.InternetSpeedInfoServer upServer = null;
    private long timestamp;
    private boolean failed = false;

    protected IstAnalysisSample(Parcel in) {
        // Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
        valid = in.readByte() != 0;
        // readValue returns the boxed Double or null exactly as writeValue recorded it, so a
        // missing figure stays null instead of becoming 0.
        downloadSpeed = (Double) in.readValue(Double.class.getClassLoader());
        uploadSpeed = (Double) in.readValue(Double.class.getClassLoader());
        rtd = (Double) in.readValue(Double.class.getClassLoader());
        downloadPeak = (Double) in.readValue(Double.class.getClassLoader());
        uploadPeak = (Double) in.readValue(Double.class.getClassLoader());
        ping = (Double) in.readValue(Double.class.getClassLoader());
        // Servers go through InternetSpeedInfoServer's own Parcelable code, including its flag for
        // the optional address.
        downServer = in.readParcelable(InternetSpeedInfo.InternetSpeedInfoServer.class.getClassLoader());
        upServer = in.readParcelable(InternetSpeedInfo.InternetSpeedInfoServer.class.getClassLoader());
        timestamp = in.readLong();
        failed = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the constructor's reads exactly.
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeValue(downloadSpeed);
        dest.writeValue(uploadSpeed);
        dest.writeValue(rtd);
        dest.writeValue(downloadPeak);
        dest.writeValue(uploadPeak);
        dest.writeValue(ping);
        dest.writeParcelable(downServer, flags);
        dest.writeParcelable(upServer, flags);
        dest.writeLong(timestamp);
        dest.writeByte((byte) (failed ? 1 : 0));
    }

    public static final Parcelable.Creator<IstAnalysisSample> CREATOR
            = new Parcelable.Creator<IstAnalysisSample>() {
        @Override
        public IstAnalysisSample createFromParcel(Parcel in) {
            return new IstAnalysisSample(in);
        }

        @Override
        public IstAnalysisSample[] newArray(int size) {
            return new IstAnalysisSample[size];
        }
    };
}
