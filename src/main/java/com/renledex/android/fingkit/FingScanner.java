package com.renledex.android.fingkit;
import android.content.Context;
public abstract class FingScanner {
    public interface FingResultCallback { void handle(String s, Exception e); }
    public static FingScanner getInstance() { return null; }
    public abstract void connect(Context c, FingResultCallback cb);
    public abstract void disconnect(FingResultCallback cb);
    public abstract boolean isConnected();
    public abstract void networkScan(Object o, FingResultCallback cb);
    public abstract void validateLicenseKey(String k, String t, FingResultCallback cb);
}
