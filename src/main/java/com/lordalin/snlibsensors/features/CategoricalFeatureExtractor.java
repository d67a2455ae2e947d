/*
 * Keeps, per sensor name, a list of timestamped string values and turns them into numeric
 * features: latest value matches, minutes since the latest event, and counts inside a recent time
 * window. Every read and write locks the shared map, so events added on one thread and queries
 * from another do not interleave. Pruning happens only on insert and only for the sensor being
 * written: events older than 24 hours by the system clock are dropped from the head of that
 * sensor's list. Missing sensors yield null, NaN or 0 depending on the query.
 */
package com.lordalin.snlibsensors.features;

import com.lordalin.snlibcommons.SNLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/* package */ class CategoricalFeatureExtractor implements Serializable {
    /* package */ final Map<String, LinkedList<CatSensorEvent>> sensorEventMap;

    private class CatSensorEvent implements Serializable {
        long time;
        String _value;

        /**
         * The sensor argument is not stored, because the map key already identifies the sensor.
         */
        CatSensorEvent(long time, String sensor, String value) {
            this.time = time;
            this._value = value;
        }

        public String getValue() {
            return _value;
        }

        @Override
        public String toString() {
            return time + ": " + _value;
        }
    }

    CategoricalFeatureExtractor() {
        sensorEventMap = new HashMap<>();
    }

    /* package */ void addSensorEvent(long time, String sensor, String value) {
        synchronized (sensorEventMap) {
            SNLog.i("CategoricalFeatureExtractor",
                    "addSensorEvent( " + time + ", " + sensor + ", " + value + " )");
            // add an event list if the sensor is not there
            if (!sensorEventMap.containsKey(sensor)) {
                LinkedList<CatSensorEvent> eventList = new LinkedList<>();
                sensorEventMap.put(sensor, eventList);
            }
            // create and add the sensor event
            CatSensorEvent sensorEvent = new CatSensorEvent(time, sensor, value);
            LinkedList<CatSensorEvent> eventList = sensorEventMap.get(sensor);
            eventList.add(sensorEvent);

            // 24 * 60 * 60 * 1000 = 86,400,000 ms; the cutoff is measured from the current clock,
            // not from the new event's time.
            long twentyFourHoursAgo = System.currentTimeMillis() - 24L * 60L * 60L * 1000L;

            // while the first event in eventList is more than 24 hrs old, remove it
            while (!eventList.isEmpty() && (eventList.getFirst()).time < twentyFourHoursAgo) {
                eventList.removeFirst();
            }
        }
    }

    /* package */ String lastValue(String sensor) {
        synchronized (sensorEventMap) {
            if (!sensorEventMap.containsKey(sensor)) {
                SNLog.w("CategoricalFeatureExtractor", "lastValue - No events of type " + sensor);
                return null;
            }

            // Scans the whole list instead of taking the last element, so the event with the
            // greatest time wins even if events arrived out of order. With >=, ties go to the
            // later-added event. An empty list returns null.
            long latestTimestamp = 0;
            String latestValue = null;
            List<CatSensorEvent> list = sensorEventMap.get(sensor);
            for (CatSensorEvent event : list) {
                if (event.time >= latestTimestamp) {
                    latestTimestamp = event.time;
                    latestValue = event.getValue();
                }
            }

            return latestValue;
        }
    }

    /* package */ int lastValueEquals(String sensor, String equalTo) {
        String lastValue = lastValue(sensor);
        // equalTo must be non-null; when lastValue is null, equals gives false, so an unknown
        // sensor counts as not equal.
        return equalTo.equals(lastValue) ? 1 : 0;
    }

    /* package */ int lastValueStartsWith(String sensor, String startsWith) {
        String lastValue = lastValue(sensor);
        // Null when the sensor is unknown or all its events were pruned.
        if (lastValue == null) {
            return 0;
        }
        return lastValue.startsWith(startsWith) ? 1 : 0;
    }

    // the minutes to the last event of the input sensor type
    float minutesSinceLastEvent(long currentTime, String sensor) {
        // 0 doubles as "nothing found", so an event stamped at time 0 is treated as no event.
        long lastEventTime = 0;
        synchronized (sensorEventMap) {
            if (!sensorEventMap.containsKey(sensor)) {
                SNLog.w("CategoricalFeatureExtractor",
                        "minutesSinceLastEvent - No events of type " + sensor);
                return Float.NaN;
            }

            List<CatSensorEvent> list = sensorEventMap.get(sensor);
            for (CatSensorEvent event : list) {
                if (event.time >= lastEventTime) {
                    lastEventTime = event.time;
                }
            }
        }

        // Example: currentTime 1,000,000 and lastEventTime 880,000 give 120,000 ms / 60000 = 2.0
        // minutes.
        if (lastEventTime == 0) {
            SNLog.w("CategoricalFeatureExtractor", "lastEventTime is 0!");
            return Float.NaN;
        } else if (currentTime < lastEventTime) {
            SNLog.w("CategoricalFeatureExtractor", "now is smaller than the lastEventTime!");
            return Float.NaN;
        }
        return (float) ((double) (currentTime - lastEventTime) / 60000.0);
    }

    float timeSinceLastEventWithValue(long currentTime, String sensor, String value) {
        long lastEventTime = 0;
        synchronized (sensorEventMap) {
            if (!sensorEventMap.containsKey(sensor)) {
                SNLog.w("CategoricalFeatureExtractor",
                        "timeSinceLastEventWithValue - No events of type " + sensor);
                return Float.NaN;
            }

            List<CatSensorEvent> list = sensorEventMap.get(sensor);
            for (CatSensorEvent event : list) {
                // Only events whose stored value equals value are considered; value must be
                // non-null.
                if ((event.time >= lastEventTime) && value.equals(event.getValue())) {
                    lastEventTime = event.time;
                }
            }
        }

        if (lastEventTime == 0) {
            SNLog.w("CategoricalFeatureExtractor", "lastEventTime is 0!");
            return Float.NaN;
        } else if (currentTime < lastEventTime) {
            SNLog.w("CategoricalFeatureExtractor", "now is smaller than the lastEventTime!");
            return Float.NaN;
        }
        return (float) ((double) (currentTime - lastEventTime) / 60000.0);
    }

    /* package */ int numEventsInTimeWindow(String sensor, double windowMinutes) {
        synchronized (sensorEventMap) {
            if (!sensorEventMap.containsKey(sensor)) {
                SNLog.w("CategoricalFeatureExtractor",
                        "numEventsInTimeWindow - No events of type " + sensor);
                return 0;
            }

            List<CatSensorEvent> list = sensorEventMap.get(sensor);
            long currentTime = System.currentTimeMillis();
            // Uses the system clock rather than a caller-supplied time. For example, windowMinutes
            // 30 puts the cutoff 1,800,000 ms before now. Because of the strict >, an event
            // exactly at the cutoff is not counted. Windows over 24 hours cannot count events that
            // were already pruned.
            long firstAcceptedTime = (long) ((double) currentTime -
                    windowMinutes * 60000.0);

            int count = 0;
            for (CatSensorEvent event : list) {
                if (event.time > firstAcceptedTime) {
                    count += 1;
                }
            }
            return count;
        }
    }

    /* package */ int numEventsInTimeWindowWithValue(String sensor, String value,
                                                     double windowMinutes) {
        synchronized (sensorEventMap) {
            if (!sensorEventMap.containsKey(sensor)) {
                SNLog.w("CategoricalFeatureExtractor",
                        "numEventsInTimeWindowWithValue - No events of type " + sensor);
                return 0;
            }

            List<CatSensorEvent> list = sensorEventMap.get(sensor);
            long currentTime = System.currentTimeMillis();
            long firstAcceptedTime = (long) ((double) currentTime -
                    windowMinutes * 60000.0);

            int count = 0;
            for (CatSensorEvent event : list) {
                // Counts only events inside the window whose stored value equals value.
                if ((event.time > firstAcceptedTime) && event.getValue().equals(value)) {
                    count += 1;
                }
            }
            return count;
        }
    }
}
