package com.lordalin.snlibcommons.log2;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;

/**
 * The alarm to spawn log message elements upload to the server
 */
public class LogUploadAlarm extends BroadcastReceiver {
    private AlarmManager alarmManager;
    private PendingIntent pendingAlarmIntent;
    public long alarmPeriodMs = 0;

    /**
     * Together with the intent this identifies the PendingIntent, so cancel matches the alarm
     * scheduled earlier.
     */
    public static final int REQUEST_CODE = 66166;

    /**
     * Setup and start the alarm that will upload the logs
     *
     * @param context
     * @param alarmPeriodMs
     */
    public void start(Context context, long alarmPeriodMs) {
        SNLog.i("LogUploadAlarm", "start()");
        this.alarmPeriodMs = alarmPeriodMs;

        // Without WAKE_LOCK no alarm is set and the fields stay null, so stop() has nothing to
        // cancel.
        if (context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
            this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(context, LogUploadAlarm.class);
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code before
            // creating the new one.
            this.pendingAlarmIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
            // Logs the period in minutes, so 900000 ms prints "15.0".
            SNLog.i("LogUploadAlarm", "alarm  period: " + Util.format(alarmPeriodMs / (60 * 1000.0)) + " min");
            this.alarmManager.cancel(pendingAlarmIntent);
            // The first upload fires 3 seconds from now, then every alarmPeriodMs. RTC_WAKEUP
            // wakes the device.
            this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3000, alarmPeriodMs, this.pendingAlarmIntent);
        } else {
            SNLog.e("LogUploadAlarm", "onCreate() - NO WAKE_LOCK PERMISSION to active alarm manager!");
        }
    }

    /**
     * Stop the upload alarm
     */
    public void stop() {
        SNLog.i("LogUploadAlarm", "stop()");
        if (this.alarmManager != null) {
            this.alarmManager.cancel(this.pendingAlarmIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Exceptions are caught so that a failed upload spawn ends here instead of escaping
        // onReceive.
        try {
            SNLog.i("LogUploadAlarm", "onReceive()");
            Logger.getLogger(context).spawnUploadThread(context, false); // shutdown = false
        } catch (Exception e) {
            SNLog.e("LogUploadAlarm","Exception in onReceive(..)", e);
        }
    }
}
