/*
 * Logs each activity lifecycle callback by the activity's simple class name. On every activity
 * start it records an APP_OPEN user event, throttled so that starts within a configured number of
 * minutes of the last recorded one are skipped. The time of the last recorded event is kept in the
 * library's shared preferences under "last_app_open".
 */
package com.lordalin.snlib;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Once registered with the Application, it receives callbacks from every activity of the app.
 * Switching between activities therefore also reaches onActivityStarted and can count as an app
 * open.
 */
public class SNActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SNLog.i("SNActivityLifecycleCallbacks",
                activity.getClass().getSimpleName() + " onCreate(Bundle)");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SNLog.i("SNActivityLifecycleCallbacks", activity.getClass().getSimpleName() + " onStart()");


        // Detect app open events
        final SharedPreferences prefs = Util.getLibSharedPreferences(activity);

        // The default of 0 makes the very first start always record an event, because the elapsed
        // time then equals the whole current epoch time.
        long lastAppOpenTime = prefs.getLong("last_app_open", 0);
        long currentTime = System.currentTimeMillis();
        // When no interval is configured, the default is 1 minute.
        int minutesBetweenEvents = prefs.getInt("minutes_between_app_open_event", 1);

        SNLog.v("SNActivityLifecycleCallbacks",
                "Minutes between app open events: " + minutesBetweenEvents);
        SNLog.d("SNActivityLifecycleCallbacks", "Last app open event: " + new Date(lastAppOpenTime));

        // Configured minimum of minutes (default 1) between consecutive app open events
        if ((currentTime - lastAppOpenTime) > TimeUnit.MINUTES.toMillis(
                minutesBetweenEvents)) {
            // Save the event
            SmartNotifLib.addUserEvent(activity, "APP_OPEN",
                    DateFormats.dateFormat.format(new Date()));

            // Save the last app open event
            SharedPreferences.Editor editor = prefs.edit();
            // This reads the clock again, so the stored time can be slightly later than
            // currentTime, and the next window is measured from it.
            editor.putLong("last_app_open", System.currentTimeMillis());
            // apply writes to disk in the background, but it updates the in-memory value at once,
            // so a quick following start already sees the new time.
            editor.apply();
        } else {
            SNLog.d("SNActivityLifecycleCallbacks", "Less than " + minutesBetweenEvents + " minutes since last event");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SNLog.i("SNActivityLifecycleCallbacks", activity.getClass().getSimpleName() + " onResume()");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SNLog.i("SNActivityLifecycleCallbacks", activity.getClass().getSimpleName() + " onPause()");

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        SNLog.i("SNActivityLifecycleCallbacks", activity.getClass().getSimpleName() +
                " onSaveInstanceState(Bundle)");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        SNLog.i("SNActivityLifecycleCallbacks", activity.getClass().getSimpleName() + " onStop()");

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SNLog.i("SNActivityLifecycleCallbacks", activity.getClass().getSimpleName() + " onDestroy()");

    }
}
