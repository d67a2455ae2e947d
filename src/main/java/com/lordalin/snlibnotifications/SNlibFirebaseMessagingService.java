/*
 * Routes each incoming Firebase message. Messages that SmartNotifLib does not claim go to the
 * app's NotificationsService, and the rest are processed by SmartNotifLib. Any exception during
 * processing is queued through Logger, with the message data included in the log type.
 */
package com.lordalin.snlibnotifications;

import com.google.firebase.messaging.RemoteMessage;
import com.lordalin.es.miwifi.services.NotificationsService;
import com.lordalin.snlib.SmartNotifLib;
import com.lordalin.snlibcommons.log2.Logger;

public class SNlibFirebaseMessagingService extends NotificationsService {
    private static final String TAG = "SNlibFirebaseMessagingService";

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
        // The app's own pushes go on to NotificationsService
        if (!SmartNotifLib.isFirebaseMessageForSNlib(this, remoteMessage)) {
            super.onMessageReceived(remoteMessage);
            return;
        }
        try {
            SmartNotifLib.processFirebaseMessage(this, remoteMessage);
        } catch (Exception e) {
            // Uses the log type field to carry the message data, so the failed message can be
            // identified in the uploaded record.
            Logger.getLogger(this).logException("Exception in processFirebaseMessage for data: " + remoteMessage.getData().toString(), e);
        }
	}
}
