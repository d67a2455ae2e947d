/*
 * Forwards every broadcast it receives to SmartNotifLibActions.onSensorsUpdated, ignoring the
 * intent's contents.
 */
package com.lordalin.snlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmartNotifLibSensorsUpdatedListener extends BroadcastReceiver {
    public SmartNotifLibSensorsUpdatedListener(){
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmartNotifLibActions.onSensorsUpdated(context);
    }
}
