package com.lordalin.snlibsensors.sensor;

import android.content.Context;
import android.os.Looper;

import com.lordalin.snlibcommons.SNLog;

import org.json.JSONObject;

/**
 * A sensor that is started and stopped on an alarm thread.
 */
public abstract class AbstractAlarmableSensor extends AbstractSensor {
    /**
     * Declared again here, so this class and its subclasses see a separate flag from the one
     * isRunning() and stopSensor() read.
     */
    protected boolean running = true;

    /**
     * Starts an alarmable sensor.
     * @param context      the Android context.
     * @param alarmThread the looper of the alarm thread
     */
    final void alarmStart(Context context, Looper alarmThread) {
        if (isAvailable(context)) {
            try {
                // Set before start() so sensor callbacks arriving during registration are accepted
                // by onSensorChanged.
                this.running = true;
                super.running = true;
                this.context = context;
                start(context, alarmThread);
            } catch (Exception e) {
                SNLog.e("AbstractAlarmableSensor", "AbstractAlarmableSensor -> onAlarm(..) - " + getSensorName(), e);
                // A failed start leaves the flag false, so later callbacks are rejected.
                running = false;
                super.running = false;
            }
        }
    }

    /**
     * Stop sensing and log the sensed values.
     * @param context      the Android context.
     * @param alarmThread the alarm thread
     */
    void alarmEnd(Context context, Looper alarmThread) {
        if (isAvailable(context)) {
            try {
                // Cleared before stop() so any callback still queued is logged as an error instead
                // of being averaged.
                this.running = false;
                super.running = false;
                this.context = context;
                stop(context);
                // Runs after stop() so jsonify() sees the value computed in stop(). If stop()
                // throws, nothing is logged.
                log();
            } catch (Exception e) {
                SNLog.e("AbstractAlarmableSensor", "AbstractAlarmableSensor -> onAlarmEnded(..) - " + getSensorName(), e);
            }
        }
    }

    /**
     * Stop sensing.
     * @param context the Android context.
     */
    protected abstract void stop(Context context) throws Exception;

    /**
     * Starts an alarmable sensor.
     * @param context      the Android context.
     * @param alarmThread the looper of the alarm thread
     */
    protected abstract void start(Context context, Looper alarmThread) throws Exception;

    /**
     * Every sensor should provide its values in a {@link JSONObject}.
     */
    @Override
    public abstract JSONObject jsonify() throws Exception;

    /**
     * @return true as default, override to return if sensor is available or not in the device.
     */
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public abstract String getSensorName();

    /**
     * Alarmable sensors are driven by alarmStart and alarmEnd, so the no-argument hooks used by
     * startSensor and stopSensor do nothing.
     */
    @Override
    protected void start() throws Exception {
        //no-op
    }

    @Override
    protected void stop() throws Exception {
        //no-op
    }
}
