/*
 * Keeps the numeric readings of each sensor name in the order they were added. It answers queries
 * on them: the latest value, minutes since the latest event, and the count, sum, mean, quartile or
 * mad of values inside a trailing window of minutes. addSensorEvent is the only writer; it appends
 * and prunes entries older than a day by wall-clock time. Every method locks sensorEventMap, so a
 * reader never iterates a list while another thread changes it. Window queries measure from
 * System.currentTimeMillis at call time, while timeSinceLastEvent takes its own now.
 */
package com.lordalin.snlibsensors.features;

import com.lordalin.snlibcommons.SNLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A feature extractor for numeric sensor data.  Has methods for <i>incoming data</i>
 * and <i>computed features</i>.
 */
class NumericFeatureExtractor implements Serializable {

    private class NumSensorEvent implements Serializable {
        private long time;
        private double value;

        NumSensorEvent(long timestamp, String id, double val) {
            time = timestamp;
            value = val;
        }

        public double getValue() {
            return value;
        }

        @Override
        public String toString() {
            return time + ": " + value;
        }
    }

    /**
     * Lists are created on the first add for a name and never removed, so a name once seen stays a
     * key even after its list is pruned to empty.
     */
    final Map<String, LinkedList<NumSensorEvent>> sensorEventMap = new HashMap<String, LinkedList<NumSensorEvent>>();

    /**
     * Adds a sensor event. Stored events of that sensor that are more than a day old are
     * removed.
     *
     */
    void addSensorEvent(long timestamp, String name, double value) {
        // Add and prune happen under one lock, so a reader never sees the new entry before the old
        // ones are dropped.
        synchronized (sensorEventMap) {
            SNLog.i("NumericFeatureExtractor", "addSensorEvent( " + timestamp + ", " + name + ", " + value + " )");
            if (!sensorEventMap.containsKey(name)) {
                sensorEventMap.put(name, new LinkedList<NumSensorEvent>());
            }
            NumSensorEvent ev = new NumSensorEvent(timestamp, name, value);
            LinkedList<NumSensorEvent> valList = sensorEventMap.get(name);
            valList.add(ev);

            long now = System.currentTimeMillis();
            // Cutoff is 24 h = 86,400,000 ms before the wall clock, not the event time. An event
            // just added with an old timestamp can itself be removed, leaving an empty list.
            while (!valList.isEmpty() && valList.getFirst().time < (now - (1000 * 60 * 60 * 24))) {
                // Pruning stops at the first entry inside the cutoff, so an old entry that sits
                // behind a newer one stays.
                valList.removeFirst();
            }

        }
    }

    /**
     * Returns the value of the last sensor event with id name. Returns base (default) otherwise.
     *
     */
    float lastValue(String name, float base) {
        synchronized (sensorEventMap) {
            // Scans the whole list instead of taking its last entry and keeps the reading with the
            // greatest time; with >= an equal time later in the list wins. An empty list returns
            // base, and entries with negative times never replace the starting time of 0.
            if (sensorEventMap.containsKey(name)) {
                long latestTime = 0;
                double latestVal = base;
                for (NumSensorEvent ev : sensorEventMap.get(name)) {
                    if (ev.time >= latestTime) {
                        latestTime = ev.time;
                        latestVal = ev.getValue();
                    }
                }
                return (float) latestVal;
            } else {
                return base;
            }
        }
    }

    /**
     * Returns the time elapsed, in minutes, since the last event of the given sensor.
     * If there was no such event NaN is returned.
     *
     */
    float timeSinceLastEvent(long now, String sensorName) {
        synchronized (sensorEventMap) {
            if (sensorEventMap.containsKey(sensorName)) {
                // Find the most recent event:
                long latest = 0;
                // Same scan as lastValue; an empty list leaves latest at 0, so the result is now
                // itself in minutes.
                for (NumSensorEvent ev : sensorEventMap.get(sensorName)) {
                    if (ev.time >= latest) {
                        latest = ev.time;
                    }
                }
                // Converts the gap from ms to minutes, e.g. now - latest = 90,000 gives 1.5.
                return (float) ((double) (now - latest) / MILLIS_TO_MINS);
            } else {
                // Never happened before => NaN
                return Float.NaN;
            }
        }
    }

    int numEventsInTimeWindow(String sensorName, double minutes) {
        synchronized (sensorEventMap) {
            if (sensorEventMap.containsKey(sensorName)) {
                List<NumSensorEvent> evList = sensorEventMap.get(sensorName);
                int counter = 0;
                // Only events strictly after this threshold count; for minutes = 5 it is now -
                // 300,000. Pruning runs only on add, so a window longer than a day can still see
                // entries older than a day if nothing was added for that name since.
                long threshold = (long) ((double) System.currentTimeMillis() - (minutes * MILLIS_TO_MINS));
                for (NumSensorEvent ev : evList) {
                    if (ev.time > threshold) {
                        counter++;
                    }
                }
                return counter;
            } else {
                return 0;
            }
        }
    }

    double sumValuesInTimeWindow(String sensorName, double minutes) {
        synchronized (sensorEventMap) {
            if (sensorEventMap.containsKey(sensorName)) {
                List<NumSensorEvent> evList = sensorEventMap.get(sensorName);
                double accumulator = 0.0;
                long threshold = (long) ((double) System.currentTimeMillis() - (minutes * MILLIS_TO_MINS));
                for (NumSensorEvent sEv : evList) {
                    if (sEv.time > threshold) {
                        accumulator += sEv.getValue();
                    }
                }
                return accumulator;
            } else {
                // A known name with no event in the window gives 0.0, an unknown name NaN.
                return Double.NaN;
            }
        }
    }


    double meanValueInTimeWindow(String sensorName, double minutes) {
        synchronized (sensorEventMap) {
            if (sensorEventMap.containsKey(sensorName)) {
                List<NumSensorEvent> evList = sensorEventMap.get(sensorName);
                int counter = 0;
                double accumulator = 0.0;
                long threshold = (long) ((double) System.currentTimeMillis() - (minutes * MILLIS_TO_MINS));
                for (NumSensorEvent sEv : evList) {
                    if (sEv.time > threshold) {
                        counter++;
                        accumulator += sEv.getValue();
                    }
                }
                // With no event in the window this is 0.0 / 0 = NaN; values 2 and 4 in the window
                // give 6 / 2 = 3.0.
                return accumulator / (double) counter;
            } else {
                return Double.NaN;
            }
        }
    }

    double quartileInTimeWindow(String sensorName, double minutes, double q) {
        synchronized (sensorEventMap) {
            if (sensorEventMap.containsKey(sensorName)) {
                List<NumSensorEvent> evList = sensorEventMap.get(sensorName);
                List<Double> values = new ArrayList<Double>();
                long threshold = (long) ((double) System.currentTimeMillis() - (minutes * MILLIS_TO_MINS));
                for (NumSensorEvent sEv : evList) {
                    if (sEv.time > threshold) {
                        values.add(sEv.getValue());
                    }
                }
                // Copy array:
                double[] valuesArray = new double[values.size()];
                // Unboxes into a primitive array for FeatureUtils; the array is empty when no
                // event falls in the window, and q is passed on unchanged.
                for (int i = 0; i < valuesArray.length; i++) {
                    valuesArray[i] = values.get(i);
                }
                return FeatureUtils.quartile(valuesArray, q);
            } else {
                return Double.NaN;
            }
        }
    }

    double madInTimeWindow(String sensorName, double minutes) {
        synchronized (sensorEventMap) {
            if (sensorEventMap.containsKey(sensorName)) {
                List<NumSensorEvent> evList = sensorEventMap.get(sensorName);
                List<Double> values = new ArrayList<Double>();
                long threshold = (long) ((double) System.currentTimeMillis() - (minutes * MILLIS_TO_MINS));
                for (NumSensorEvent sEv : evList) {
                    double val = sEv.getValue();
                    if (sEv.time > threshold) {
                        values.add(val);
                    }
                }
                // Copy array:
                double[] valuesArray = new double[values.size()];
                for (int i = 0; i < valuesArray.length; i++) {
                    valuesArray[i] = values.get(i);
                }
                // Receives the windowed values, possibly none.
                return FeatureUtils.mad(valuesArray);
            } else {
                return Double.NaN;
            }
        }
    }

    /**
     * Milliseconds per minute: divides millisecond gaps into minutes and multiplies window lengths
     * into milliseconds.
     */
    public static final double MILLIS_TO_MINS = 60000.0;
}
