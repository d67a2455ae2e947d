/*
 * Receives Firebase Cloud Messaging callbacks. New registration tokens are only logged. Incoming
 * data messages that carry an actionable "action" are rebroadcast inside the app under
 * "firebase-foreground-event", with the title, action, deeplink, contentUrl and contentID as
 * extras. Every message, with or without data, is then handed to the Swrve push handler.
 */
package com.lordalin.es.miwifi.services;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.swrve.sdk.SwrvePushServiceDefault;

import java.util.Map;

public class NotificationsService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseToken";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is written only to the debug log under the "FirebaseToken" tag.
        Log.d(TAG,s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only messages with a data payload are considered for the local broadcast.
        if (remoteMessage.getData().size() > 0) {
            remoteMessage.getNotification();
            Map<String, String> data = remoteMessage.getData();
            String action = data.get("action");
            String deeplink = data.get("deeplink");
            String contentUrl = data.get("contentUrl");
            String contentId = data.get("contentID");
            String title = data.get("title");

            // When a notification part exists, its body replaces the "title" taken from the data
            // map.
            if (remoteMessage.getNotification() != null)                        {
                title = remoteMessage.getNotification().getBody();
            }

            // A broadcast goes out for "route" or "landing" with a non-empty deeplink, for
            // "rating" unconditionally, or for "url" or "html" with a non-empty contentUrl. For
            // example, action "url" with contentUrl "" sends nothing, and a null action never
            // broadcasts.
            if (action != null && ((action.equals("route") || action.equals("landing")) && deeplink != null && !deeplink.equals("")
                    || action.equals("rating")
                    || (action.equals("url") || action.equals("html")) && contentUrl != null && !contentUrl.equals(""))) {
                Intent intent = new Intent("firebase-foreground-event");
                intent.putExtra("title",title);
                intent.putExtra("action",action);
                intent.putExtra("deeplink",deeplink);
                intent.putExtra("contentUrl",contentUrl);
                intent.putExtra("contentID",contentId);

                // LocalBroadcastManager delivers only to receivers registered in this process.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
        // This runs for every message, after any local broadcast.
        SwrvePushServiceDefault.handle(this, remoteMessage.getData());
    }

}
