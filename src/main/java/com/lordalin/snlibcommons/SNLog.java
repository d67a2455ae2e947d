/*
 * Wraps android.util.Log behind one process-wide switch. Each method passes its tag, message and
 * throwable to the Log method of the same name only while the mode is LOG. The mode starts as LOG
 * and changes only through setMode.
 */
package com.lordalin.snlibcommons;

import android.util.Log;

/**
 * The library's log: android.util.Log while the mode is LOG, nothing while it is DISABLED.
 */
public class SNLog {

    public enum Mode {
        LOG, DISABLED
    }

    /**
     * The field is volatile, so a mode set on one thread is seen by later log calls on other
     * threads.
     */
    private static volatile Mode mode = Mode.LOG;

    public static void setMode(Mode newMode) {
        mode = newMode;
    }

    public static void v(String tag, String msg) {
        if (mode == Mode.LOG) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (mode == Mode.LOG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mode == Mode.LOG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (mode == Mode.LOG) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (mode == Mode.LOG) {
            Log.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (mode == Mode.LOG) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (mode == Mode.LOG) {
            Log.e(tag, msg, tr);
        }
    }
}
