/*
 * Handles Firebase token refreshes by reading and saving the advertising id, logging it, and
 * asking SmartNotifLib to update the Firebase token. Only IllegalArgumentException is caught; it
 * is logged as an error and the refresh is dropped.
 */
package com.lordalin.snlibnotifications;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.lordalin.snlib.SmartNotifLib;
import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;

public class SNlibFirebaseInstanceIdService extends FirebaseInstanceIdService {
    private static final String TAG = "SNlibFirebaseInstanceIdService";

    /**
     * Called if InstanceID token is updated; hands the refresh on to SmartNotifLib.
     */
    @Override
    public void onTokenRefresh() {
        try {
            Context context = getApplicationContext();
            // The device id is used here only for the debug log; updateFirebaseToken() gets just
            // the context.
            String deviceId = Util.getAndSaveAdvertisingId(context);
            SNLog.d(TAG, "onTokenRefresh() - Device ID: " + deviceId);

            SmartNotifLib.updateFirebaseToken(context);
        } catch (IllegalArgumentException iae) {
            SNLog.e(TAG, "Error sending firebase token to server", iae);
        }
    }
}
