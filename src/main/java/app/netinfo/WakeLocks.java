package app.netinfo;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

/** Keeps the CPU and WiFi awake while a sync runs. */
public class WakeLocks {

    private static final String TAG = "netinfo:sync";

    /** levelAndFlags as PowerManager takes them (1 = PARTIAL_WAKE_LOCK); released after timeout ms at the latest. */
    public static PowerManager.WakeLock acquireWakeLock(Context context, int levelAndFlags, long timeout) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock lock = pm.newWakeLock(levelAndFlags, TAG);
        lock.acquire(timeout);
        return lock;
    }

    /** mode as WifiManager takes it (1 = WIFI_MODE_FULL). */
    public static WifiManager.WifiLock acquireWifiLock(Context context, int mode) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiManager.WifiLock lock = wifi.createWifiLock(mode, TAG);
        lock.acquire();
        return lock;
    }

    public static void releaseWakeLock(PowerManager.WakeLock lock) {
        if (lock.isHeld()) lock.release();
    }

    public static void releaseWifiLock(WifiManager.WifiLock lock) {
        if (lock.isHeld()) lock.release();
    }
}
