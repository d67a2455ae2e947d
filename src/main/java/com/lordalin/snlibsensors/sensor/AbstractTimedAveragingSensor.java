/*
 * Adds averaging on top of the timed sampling loop: each sample from obtainSensorValue goes into
 * an exponential moving average. A second timer rounds that average into lastAverage every 30 s,
 * resets it and logs it. Both timer threads lock this, so a flush never interleaves with an
 * update.
 */
package com.lordalin.snlibsensors.sensor;

import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibsensors.util.ExponentialMovingAverage;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An abstract timed sensor that after started, computes the average of the sensed values and
 * periodically logs the average value.
 */
public abstract class AbstractTimedAveragingSensor extends AbstractTimedSensor {
    private Timer timer;
    private double lastAverage;
    private ExponentialMovingAverage average;

    {
        // Built through newAverage with parameter 0.25 before any constructor body runs.
        average = newAverage();
    }

    private static ExponentialMovingAverage newAverage() {
        return new ExponentialMovingAverage(0.25);
    }

    private void flushAverage() {

        synchronized (this) {
            // With no sample since the last flush nothing is logged and lastAverage keeps its old
            // value, which is 0.0 before the first flush; log runs while the lock is held.
            if (average.n > 0) {
                lastAverage = SensorUtil.round(average.getAverage());
                average.reset();
                log();
            }
        }
        // No events. Last reported value remains the same.
    }

    protected abstract double obtainSensorValue();


    @Override
    protected final void startPeriodic() {
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                flushAverage();
            }
        }, getLoggingDelay(), getAveragePeriod());
        startPeriodicAveraging();
    }

    protected abstract void startPeriodicAveraging();

    @Override
    protected final void stopPeriodic() {
        // Pending samples are flushed once more before stopPeriodicAveraging runs and the timer is
        // cancelled.
        flushAverage();
        stopPeriodicAveraging();
        if (timer != null) {
            timer.cancel();
        }
    }

    protected abstract void stopPeriodicAveraging();

    @Override
    protected void onLogPulse() {
        SNLog.i("AbstractTimedAveragingSensor", "onLogPulse()");
        flushAverage();
    }

    @Override
    public JSONObject jsonify() {
        JSONObject json = new JSONObject();
        try {
            json.put("SensId", getSensorName());
            json.put("SensVal", Double.toString(lastAverage));
        } catch (JSONException e) {
            SNLog.e("AbstractTimedAveragingSensor", "AbstractTimedAveragingSensor -> jsonify()", e);
        }
        return json;
    }

    @Override
    protected void onTimerTaskFired() {
        double value = obtainSensorValue();
        // NaN readings are dropped, so they neither change the average nor count toward n.
        if (!Double.isNaN(value)) {
            synchronized (this) {
                average.update(value);
            }
        }
    }

    private long getAveragePeriod() {
        return 30000;
    }

    protected long getLoggingDelay() {
        return 2000;
    }
}
