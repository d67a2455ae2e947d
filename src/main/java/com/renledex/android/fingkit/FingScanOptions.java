package com.renledex.android.fingkit;

/** Options of a network scan: how many addresses at most, and how much each report holds. */
public class FingScanOptions {

    private int maxNetworkSize = 1024;
    private FingScanResultLevel resultLevelScanInProgress = FingScanResultLevel.SUMMARY;
    private FingScanResultLevel resultLevelScanCompleted = FingScanResultLevel.FULL;

    private FingScanOptions() {
    }

    public FingScanOptions(FingScanOptions other) {
        this.maxNetworkSize = other.maxNetworkSize;
        this.resultLevelScanInProgress = other.resultLevelScanInProgress;
        this.resultLevelScanCompleted = other.resultLevelScanCompleted;
    }

    /** Up to 1024 addresses; summaries while scanning, every device at the end. */
    public static FingScanOptions systemDefault() {
        return new FingScanOptions();
    }

    public int getMaxNetworkSize() {
        return maxNetworkSize;
    }

    public FingScanResultLevel getResultLevelScanInProgress() {
        return resultLevelScanInProgress;
    }

    public FingScanResultLevel getResultLevelScanCompleted() {
        return resultLevelScanCompleted;
    }
}
