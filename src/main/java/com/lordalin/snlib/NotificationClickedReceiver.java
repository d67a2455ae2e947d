/*
 * Reports a tap on a library notification as ground-truth label 1 for that notification's internal
 * ID, with the work finished asynchronously.
 */
package com.lordalin.snlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordalin.snlibcommons.SNLog;

public class NotificationClickedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1, which is still passed on unchanged.
        long internalId = intent.getLongExtra("notif_internal_id",
                -1L);
        SNLog.d("NotificationClickedReceiver", "onReceive - internal ID: " + internalId);

        // goAsync keeps the broadcast open after onReceive returns, and learnFromGroundTruth
        // receives it to finish later.
        final PendingResult finish = goAsync();

        try {
            SmartNotifLibActions.learnFromGroundTruth(context, internalId, 1, finish);
        } catch (Exception e) {
            SNLog.e("NotificationClickedReceiver", "Exception calling learnFromGroundTruth", e);

            // If the call throws, the result is finished here so the broadcast is not left
            // pending.
            finish.finish();
        }
    }
}
