package com.lordalin.snlibsensors.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Starts the event sensors when the library is created and stops them when it is destroyed: the
 * screen ("Screen": On, Off, Unlocked) and the ringer mode ("Ringer": Normal, Silent, Vibrate),
 * reported to the sensor listeners as they change. These broadcasts reach only receivers
 * registered at run time.
 */
public class SensorLifecycleManager {
    private final Context context;

    private final BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                SensorAlarm.report("Screen", "On");
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                SensorAlarm.report("Screen", "Off");
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                SensorAlarm.report("Screen", "Unlocked");
            } else if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(action)) {
                int mode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL);
                SensorAlarm.report("Ringer", mode == AudioManager.RINGER_MODE_SILENT ? "Silent"
                        : mode == AudioManager.RINGER_MODE_VIBRATE ? "Vibrate" : "Normal");
            }
        }
    };

    public SensorLifecycleManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void onCreate() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        context.registerReceiver(eventReceiver, filter);
    }

    public void onDestroy() {
        context.unregisterReceiver(eventReceiver);
    }
}
