package com.lordalin.snlibsensors.util;

import java.io.Serializable;

/**
 * Exponential moving average: each update moves the average by alpha towards the new value. The
 * first value after a reset becomes the average as it is.
 */
public class ExponentialMovingAverage implements Serializable {
    private final double alpha;
    private double average = Double.NaN;
    /** Number of values since the last reset. */
    public int n = 0;

    public ExponentialMovingAverage(double alpha) {
        this.alpha = alpha;
    }

    public void update(double value) {
        average = (n == 0) ? value : average + alpha * (value - average);
        n++;
    }

    /**
     * NaN until the first value.
     */
    public double getAverage() {
        return average;
    }

    public void reset() {
        average = Double.NaN;
        n = 0;
    }
}
