package com.lordalin.snlibsensors.sensor;

import org.json.JSONObject;

/**
 * Receives every sensor row ({"SensId": .., "SensVal": ..}) that a sensor reports.
 */
public interface SensorListener {

    /**
     * @return the time at which the row was taken in
     */
    long onSensorUpdated(JSONObject sensorEvent);
}
