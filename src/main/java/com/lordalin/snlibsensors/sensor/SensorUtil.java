package com.lordalin.snlibsensors.sensor;

import java.util.Locale;

/**
 * Rounding and printing of sensed values.
 */
public class SensorUtil {

    /**
     * Rounds to three decimals, e.g. 1.23456 gives 1.235. NaN stays NaN.
     */
    public static double round(double value) {
        return Math.round(value * 1000.0) / 1000.0;
    }

    public static String format(double value) {
        return String.format(Locale.US, "%.3f", value);
    }
}
