package com.renledex.android.fingkit;

import android.content.Context;

/**
 * The scan kit's entry point, one per process: it connects to the scan engine, verifies the
 * app's licence and scans the local network. Every outcome reaches a FingResultCallback as JSON
 * text or as an error.
 */
public abstract class FingScanner {

    public interface FingResultCallback {
        void handle(String result, Exception error);
    }

    protected FingScanner() {
    }

    public static FingScanner getInstance() {
        return FingServiceScanner.INSTANCE;
    }

    public abstract void connect(Context context, FingResultCallback cb);

    public abstract void disconnect(FingResultCallback cb);

    public abstract boolean isConnected();

    /** The network the device is on; needs a verified licence. */
    public abstract void networkInfo(FingResultCallback cb);

    /** Scans the network; the callback gets each progress report until one says completed. */
    public abstract void networkScan(FingScanOptions options, FingResultCallback callback);

    public abstract void networkScanStop();

    /** Verifies the licence key with the cloud; scans need a verified licence. */
    public abstract void validateLicenseKey(String licenseKey, String signature, FingResultCallback cb);

    public abstract void willResume(FingResultCallback cb);

    public abstract void willSuspend(FingResultCallback cb);
}
