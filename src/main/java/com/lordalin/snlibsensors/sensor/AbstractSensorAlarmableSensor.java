/*
 * Averages the first value of each Android sensor event received between an alarm start and end,
 * and reports the rounded mean as one JSON row. start resets the sum and count and registers this
 * listener on the alarm thread's looper. onSensorChanged feeds update while the running flag set
 * by alarmStart is true. After alarmEnd clears that flag, stop rounds the mean and unregisters,
 * and log then reads jsonify.
 */
package com.lordalin.snlibsensors.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.lordalin.snlibcommons.SNLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractSensorAlarmableSensor extends AbstractAlarmableSensor implements SensorEventListener {
    protected boolean debug = false;

    protected Sensor sensor;
    private SensorManager sensorManager;

    // Averaging mechanism:
    private double sum, average;
    private int sampleCount;

    private double reportedValue;

    protected abstract int getSensorType();

    @Override
    protected void start(Context context, Looper alarmThread) throws Exception {
        if (debug) {
            SNLog.i("AbstractSensorAlarmableSensor", getSensorName() + ": start()");
        }
        // Initialise averaging mechanism:
        sum = 0.0;
        sampleCount = 0;
        // NaN is what gets reported if no sample arrives; average itself is not reset here, so the
        // sampleCount check in stop keeps an earlier window's mean from being reused.
        reportedValue = Double.NaN;

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(getSensorType());

        // Establish handler
        Handler handler = new Handler(alarmThread);

        // The Handler built on the alarm looper makes onSensorChanged run on the alarm thread.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME, handler);
    }

    @Override
    protected void stop(Context context) throws Exception {
        //Get result
        if (sampleCount > 0) {
            reportedValue = SensorUtil.round(average);
        }
        if (debug) {
            SNLog.i("AbstractSensorAlarmableSensor", getSensorName() + ": " + reportedValue);
        }
        sensorManager.unregisterListener(this);
    }

    @Override
    public boolean isAvailable(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Looks for the type among every sensor the device lists rather than asking for a default
        // sensor; this call also sets sensorManager.
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        for (int s = 0; s < sensors.size(); s++) {
            if (sensors.get(s).getType() == getSensorType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public JSONObject jsonify() {
        JSONObject json = new JSONObject();
        try {
            json.put("SensId", getSensorName());
            // A NaN value is written as the string "NaN".
            json.put("SensVal", Double.toString(reportedValue));
        } catch (JSONException e) {
            SNLog.e("AbstractSensorAlarmableSensor", "AbstractSensorAlarmableSensor -> jsonify() - " + getSensorName(), e);
        }
        return json;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Ignored.
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (running) {
            // Only values[0] is used; events arriving after alarmEnd clears running are logged as
            // errors and not counted.
            update(event.values[0]);
            if (debug) {
                SNLog.v("AbstractSensorAlarmableSensor", "onSensorChanged( " + getSensorName() + ": " + SensorUtil.format(average) + " )");
            }
        } else {
            SNLog.e("AbstractSensorAlarmableSensor", "onSensorChanged() called while not running!!");
        }
    }

    protected void update(double sensorValue) {
        // Add this:
        sum += sensorValue;
        sampleCount++;

        // Readings 2 and 4 give sum 6, count 2, average 3.0.
        average = sum / (double) sampleCount;
    }
}
