/*
 * On device boot, resumes the library only when consent has been recorded and a license token is
 * stored. It then starts the service, records a PHONE_BOOT user event stamped with the current
 * formatted time, and reschedules post-again notifications; otherwise it only logs.
 */
package com.lordalin.snlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;

import java.util.Date;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        // queueNotification sets "consent_given" once the SDK is set up, and initialize stores the
        // SHA-256 hash under "license_token". Both are required, so a setup that never queued a
        // notification stays idle after boot.
        if (prefs.getBoolean("consent_given", false) &&
                prefs.contains("license_token")) {
            // Restart the service
            boolean started = SmartNotifLibActions.startLibService(context);
            SNLog.i("BootCompletedReceiver",
                    "Restarting Smart Notification Service after boot-up. Started == " + started);
            // Save the event
            SmartNotifLib.addUserEvent(context, "PHONE_BOOT",
                    DateFormats.dateFormat.format(new Date()));
            // Reschedule post again notifications
            SmartNotifLibActions.schedulePostAgainNotifs(context);
        } else {
            SNLog.i("BootCompletedReceiver",
                    "Restarting Smart Notification Service after boot-up -- no consent yet");
        }
    }
}
