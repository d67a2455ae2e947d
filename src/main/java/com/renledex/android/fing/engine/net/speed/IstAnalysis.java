/*
 * Bundles an analysis of speed test results. It holds lists of samples, outages, historical stats
 * and recent stats, a summary stats object, and nullable download, latency and packet loss
 * figures. It is built from a Parcel and written back with writeToParcel, and the two walk the
 * fields in the same order.
 */
package com.renledex.android.fing.engine.net.speed;

import android.os.Parcel;
import android.os.Parcelable;

import com.renledex.android.fing.engine.InternetSpeedTestStats;

import java.util.ArrayList;
import java.util.List;

public class IstAnalysis implements Parcelable {

    private List<IstAnalysisSample> samples = new ArrayList<>();
    private List<IstAnalysisOutage> outages = new ArrayList<>();
    /**
     * The Double fields are boxed so they can be null; writeValue tags each value with its type,
     * so a null figure is read back as null rather than 0.
     */
    private Double averageDownload = null;
    private Double minimumDownload = null;
    private Double maximumDownload = null;
    private Double downloadDeviation = null;
    private InternetSpeedTestStats summaryStats = null;
    private List<InternetSpeedTestStats> historicalStats = new ArrayList<>();
    private List<InternetSpeedTestStats> recentStats = new ArrayList<>();
    private Double averageLatency = null;
    private Double packetLoss = null;

    protected IstAnalysis(Parcel in) {
        // createTypedArrayList replaces the empty lists set by the field initializers; it builds
        // each element through that type's CREATOR, and a list written as null is read back as
        // null.
        samples = in.createTypedArrayList(IstAnalysisSample.CREATOR);
        outages = in.createTypedArrayList(IstAnalysisOutage.CREATOR);
        averageDownload = (Double) in.readValue(Double.class.getClassLoader());
        minimumDownload = (Double) in.readValue(Double.class.getClassLoader());
        maximumDownload = (Double) in.readValue(Double.class.getClassLoader());
        downloadDeviation = (Double) in.readValue(Double.class.getClassLoader());
        summaryStats = in.readParcelable(InternetSpeedTestStats.class.getClassLoader());
        historicalStats = in.createTypedArrayList(InternetSpeedTestStats.CREATOR);
        recentStats = in.createTypedArrayList(InternetSpeedTestStats.CREATOR);
        averageLatency = (Double) in.readValue(Double.class.getClassLoader());
        packetLoss = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList pairs with createTypedArrayList in the constructor; swapping any two
        // lines here or there makes every later read pick up the wrong data.
        dest.writeTypedList(samples);
        dest.writeTypedList(outages);
        dest.writeValue(averageDownload);
        dest.writeValue(minimumDownload);
        dest.writeValue(maximumDownload);
        dest.writeValue(downloadDeviation);
        dest.writeParcelable(summaryStats, flags);
        dest.writeTypedList(historicalStats);
        dest.writeTypedList(recentStats);
        dest.writeValue(averageLatency);
        dest.writeValue(packetLoss);
    }

    public static final Parcelable.Creator<IstAnalysis> CREATOR
            = new Parcelable.Creator<IstAnalysis>() {
        @Override
        public IstAnalysis createFromParcel(Parcel in) {
            return new IstAnalysis(in);
        }

        @Override
        public IstAnalysis[] newArray(int size) {
            return new IstAnalysis[size];
        }
    };
}
