/*
 * Reports a swipe-away of a library notification as ground-truth label 0 for that notification's
 * internal ID, finished asynchronously.
 */
package com.lordalin.snlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordalin.snlibcommons.SNLog;

public class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1, which is forwarded as is.
        long internalId = intent.getLongExtra("notif_internal_id",
                -1L);
        SNLog.d("NotificationDismissedReceiver", "onReceive - internal ID: " + internalId);

        // goAsync lets learnFromGroundTruth complete after onReceive returns, and it owns
        // finishing this result.
        final PendingResult finish = goAsync();

        try {
            SmartNotifLibActions.learnFromGroundTruth(context, internalId, 0, finish);
        } catch (Exception e) {
            SNLog.e("NotificationDismissedReceiver",
                    "Exception calling learnFromGroundTruth", e);

            // If the call throws, the result is finished here instead.
            finish.finish();
        }
    }
}
