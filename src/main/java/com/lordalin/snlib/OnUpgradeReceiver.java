/*
 * After an app upgrade, restarts the service and reschedules post-again notifications. It uses the
 * same consent and license gate as the boot receiver, but records no event and does not log.
 */
package com.lordalin.snlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lordalin.snlibcommons.Util;

public class OnUpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        // When either key is absent, the receiver does nothing at all.
        if (prefs.getBoolean("consent_given", false) &&
                prefs.contains("license_token")) {
            // Restart the service
            SmartNotifLibActions.startLibService(context);
            // Reschedule posting again notifications
            SmartNotifLibActions.schedulePostAgainNotifs(context);
        }
    }
}
