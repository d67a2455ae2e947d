package com.lordalin.snlibsensors.features;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Statistics and conversions used to compute the features.
 */
public class FeatureUtils {
    private static final double EARTH_RADIUS_M = 6371000.0;

    /**
     * Great-circle distance in metres between two points given in degrees.
     */
    public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }

    /**
     * The q-th percentile (q from 0 to 100) with linear interpolation between the two nearest
     * values: q 50 of {1, 2, 3, 4} gives 2.5. NaN for no values.
     */
    public static double quartile(double[] values, double q) {
        if (values.length == 0) {
            return Double.NaN;
        }
        double[] sorted = values.clone();
        Arrays.sort(sorted);
        double pos = q / 100.0 * (sorted.length - 1);
        int lower = (int) Math.floor(pos);
        int upper = (int) Math.ceil(pos);
        return sorted[lower] + (pos - lower) * (sorted[upper] - sorted[lower]);
    }

    /**
     * Median absolute deviation: the median of the distances to the median. NaN for no values.
     */
    public static double mad(double[] values) {
        double median = quartile(values, 50);
        double[] deviations = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            deviations[i] = Math.abs(values[i] - median);
        }
        return quartile(deviations, 50);
    }

    /**
     * Minutes from the last local midnight to the given time.
     */
    public static double toMinutes(long timeMillis) {
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(timeMillis);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return (timeMillis - midnight.getTimeInMillis()) / 60000.0;
    }

    /**
     * Three decimals, or "NaN" for a value not computed yet.
     */
    public static String toDisplayString(float value) {
        return Float.isNaN(value) ? "NaN" : String.format(Locale.US, "%.3f", value);
    }
}
