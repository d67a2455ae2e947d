/*
 * Runs onTimerTaskFired on a java.util.Timer thread every 5 s after a 100 ms delay, between start
 * and stop. start calls startPeriodic before scheduling, and stop calls stopPeriodic before
 * cancelling.
 */
package com.lordalin.snlibsensors.sensor;

import com.lordalin.snlibcommons.SNLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * An abstract timed sensor.
 */
public abstract class AbstractTimedSensor extends AbstractSensor {

    private Timer timer;

    protected abstract void onTimerTaskFired();

    protected abstract void startPeriodic();

    protected abstract void stopPeriodic();

    @Override
    public final void start() {
        startPeriodic();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                onTimerTaskFired();
            }
        }, getStartDelay(), getSensingPeriod());
    }

    protected long getSensingPeriod() {
        return 5000;
    }

    private long getStartDelay() {
        return 100;
    }

    @Override
    protected void onLogPulse() {
        SNLog.i("AbstractTimedSensor", "onLogPulse()");
        // A pulse reports the current values at once through log instead of waiting for a timer.
        log();
    }

    @Override
    public final void stop() {
        stopPeriodic();
        if (timer != null) {
            timer.cancel();
        }
    }

}
