package com.lordalin.snlibsensors.sensor;

import android.content.Context;

import com.lordalin.snlibcommons.SNLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Abstract class for any sensor.
 */
public abstract class AbstractSensor {

    /**
     * Static, so every sensor of every kind reports to the same listeners.
     */
    private static final List<SensorListener> listeners = new ArrayList<SensorListener>();
    protected boolean running = false;
    protected boolean resumed = false;
    protected Context context;

    public static void register(SensorListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public static void unregister(SensorListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Starts a sensor.
     */
    protected abstract void start() throws Exception;

    /**
     * Stop sensing.
     */
    protected abstract void stop() throws Exception;

    /**
     * Every sensor should provide its values in a {@link org.json.JSONObject}.
     */
    public abstract JSONObject jsonify() throws Exception;

    /**
     * Override to pause a sensor
     */
    protected void pause() throws Exception {
    }

    /**
     * Override to RESUME a sensor
     */
    protected void resume() throws Exception {
    }

    /**
     * Override to do a fast sensor log (don't wait for sensor reading)
     */
    protected void onLogPulse() throws Exception {
    }

    /**
     * @return true as default, override to return if sensor is available or not in the device.
     */
    public boolean isAvailable(Context context) {
        return true;
    }

    public abstract String getSensorName();

    public final void startSensor(Context context) {
        try {
            // Keeps the application context rather than the caller's context.
            this.context = context.getApplicationContext();
            if (!isAvailable(context)) {
                SNLog.d("AbstractSensor", "* " + getSensorName() + " not available");
            } else if (!isRunning()) {
                start();
                // Set only after start() returns normally, so a start that throws leaves the
                // sensor stopped and a later call tries again.
                this.running = true;
            }
        } catch (Throwable e) {
            SNLog.e("AbstractSensor", "AbstractSensor - startSensor() - " + getSensorName(), e);
        }
    }

    public final void logPulse(Context context) {
        try {
            this.context = context;
            if (!isAvailable(context)) {
                SNLog.d("AbstractSensor", "* " + getSensorName() + " not available");
            } else {
                onLogPulse();
            }
        } catch (Throwable e) {
            SNLog.w("AbstractSensor", "AbstractSensor - logPulse() - " + getSensorName(), e);
        }
    }


    public final void stopSensor(Context context) {
        try {
            if (this.running) {
                // Cleared before stop(), so a stop() that throws still leaves the sensor marked
                // stopped and it is not stopped again.
                this.running = false;
                stop();
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from stop() is only a warning; anything else is logged
            // as an error. Neither is rethrown.
            SNLog.w("AbstractSensor", e + " in stopSensor()- " + getSensorName());
        } catch (Throwable e) {
            SNLog.e("AbstractSensor", "AbstractSensor - stopSensor() - " + getSensorName(), e);
        }
    }

    public final void resumeSensor() {
        try {
            resume();
            // Set only if resume() did not throw; pauseSensor clears it the same way.
            this.resumed = true;
        } catch (Throwable e) {
            SNLog.w("AbstractSensor", "AbstractSensor - resumeSensor() - " + getSensorName(), e);
        }
    }

    public final void pauseSensor() {
        try {
            pause();
            this.resumed = false;
        } catch (Throwable e) {
            SNLog.w("AbstractSensor", "AbstractSensor - pauseSensor() - " + getSensorName(), e);
        }
    }

    public final boolean isRunning() {
        return this.running;
    }

    /**
     * Reports the sensor values, as given by {@link #jsonify()}, to the registered listeners.
     */
    public final void log() {
        try {
            notifyListeners(jsonify());
        } catch (Throwable e) {
            SNLog.w("AbstractSensor", "AbstractSensor - log() - " + getSensorName(), e);
        }
    }

    /**
     * Passes a sensor row to every registered listener.
     *  @param row a sensor row.
     */
    static void notifyListeners(JSONObject row) {
        // Listeners are called while the lock is held. A listener must not register or unregister
        // from onSensorUpdated, as that changes the list under this iterator.
        synchronized (listeners) {
            Iterator<SensorListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onSensorUpdated(row);
            }
        }
    }

    /**
     * Util method to tell apart two values based on a sensitivity.
     * @param value1     first value.
     * @param value2     second value.
     * @param sensitivity sensitivity range.
     */
    protected static boolean hasChangedEnough(double value1, double value2, double sensitivity) {
        // Strictly greater, e.g. 1.0 vs 1.5 with sensitivity 0.5 is false. Any NaN input also
        // gives false.
        return (Math.abs(value1 - value2) > sensitivity);
    }
}
