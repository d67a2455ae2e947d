/*
 * Turns a JSON notification request into an Android Notification, its numeric id and a tag,
 * filling the three hooks that the abstract broadcast receiver calls in its onReceive.
 * prepareNotification reads the snBody, snUrl and snCampaignId fields, appends the campaign id to
 * the URL it opens, and builds the notification with optional manifest icons and an optional
 * downloaded picture. prepareId derives the id from the campaign and content ids, and prepareTag
 * returns one fixed tag. Failures are logged and give null or a fallback value rather than
 * propagating.
 */
package com.lordalin.snlibcommons;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lordalin.snlibcommons.log2.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsBuilder extends PrepareNotificationBroadcastReceiver {
  private static final String TAG = "SNlibNotifications_NotificationsBuilder";
  @SuppressWarnings("deprecation")
  @Override
  public Notification prepareNotification(Context context, String notificationInfo,
    double probability) throws Exception {
    try {
      // getString throws JSONException when snBody, snUrl or snCampaignId is missing, which lands
      // in the catch below and returns null; the optString fields are optional, and a missing
      // snTitle becomes an empty title rather than null.
      JSONObject jsonObject = new JSONObject(notificationInfo);
      SNLog.d(TAG, "prepareNotification: " + notificationInfo);

      String snBody = jsonObject.getString("snBody");
      String snTitle = jsonObject.optString("snTitle");
      String snUrl = jsonObject.getString("snUrl");
      String snAttachmentUrl = jsonObject.optString("snAttachmentUrl");
      String campaignId = jsonObject.getString("snCampaignId");

      NotificationCompat.Builder builder;
      Notification notification;
      Bitmap bitmap = null;

      if (snUrl != null && snTitle != null) {


        // The campaign id is added as a query parameter, so "page" becomes "page?campaignId=42"
        // and "page?a=1" becomes "page?a=1&campaignId=42".
        if (snUrl.contains("?")) {
          snUrl += "&campaignId=" + campaignId;
        } else {
          snUrl += "?campaignId=" + campaignId;
        }


        Intent notificationIntent;

        notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(snUrl));
        notificationIntent.putExtra(context.getPackageName().concat(".campaignId"), campaignId);

        // The request code is the truncated current time, so it varies per call and
        // FLAG_UPDATE_CURRENT does not overwrite an earlier matching PendingIntent; FLAG_IMMUTABLE
        // exists only from API 23, hence the version check.
        PendingIntent contentIntent = PendingIntent.getActivity(
          context,
          (int) System.currentTimeMillis(),
          notificationIntent,
          PendingIntent.FLAG_UPDATE_CURRENT
            | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0)
        );

        // Keeps the bundled icon unless the app's manifest meta-data sets
        // smart_notifications_icon; ApplicationInfo.metaData is null when the app declares none,
        // which the NullPointerException catch absorbs.
        int ic_notifs = R.drawable.ic_notifs;
        try {
          ic_notifs = context.getPackageManager().getApplicationInfo(context.getPackageName(),
            PackageManager.GET_META_DATA).metaData.getInt("smart_notifications_icon", R.drawable.ic_notifs);
        } catch (PackageManager.NameNotFoundException e) {
          SNLog.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
          SNLog.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        // -1 marks no large icon, tested before setLargeIcon below.
        int ic_large = -1;
        try {
          ic_large = context.getPackageManager().getApplicationInfo(context.getPackageName(),
            PackageManager.GET_META_DATA).metaData.getInt("smart_notifications_large_icon", -1);
        } catch (PackageManager.NameNotFoundException e) {
          SNLog.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
          SNLog.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        try {
          // Older support libraries lack the channel-id constructor, so NoSuchMethodError falls
          // back to the single-argument one.
          builder = new NotificationCompat.Builder(context, "smart_notifications_channel");
        } catch (NoSuchMethodError ex) {
          builder = new NotificationCompat.Builder(context);
        }
        Uri notificationSound = RingtoneManager
          .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setSound(notificationSound);
        builder.setContentTitle(snTitle);
        builder.setContentText(snBody);
        builder.setTicker(snTitle);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setSmallIcon(ic_notifs, 0);

        if (ic_large != -1) {
          builder.setLargeIcon(
            BitmapFactory.decodeResource(context.getResources(),
              ic_large
            )
          );
        }

        builder.setOnlyAlertOnce(true);
        builder.setOngoing(false);
        builder.setContentIntent(contentIntent);


        // optString gives an empty string for a missing field and may give "null" for a JSON null,
        // hence both checks; a failed download yields null and falls back to the big-text style.
        if (snAttachmentUrl != null && !snAttachmentUrl.equals("") && !snAttachmentUrl.equals("null")) {
          bitmap = downloadBitmap(snAttachmentUrl);
          if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
          } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(snBody));
          }
        } else {
          builder.setStyle(new NotificationCompat.BigTextStyle().bigText(snBody));
        }

        notification = builder.build();
        // Set after build so tapping the notification dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        SNLog.d(TAG, "prepareNotification result: " + notification);

        return notification;


      }
    } catch (JSONException e) {
      SNLog.e(TAG, "Failed to build the JSONObject: " + e.getMessage());
    } catch (Exception e) {
      SNLog.e(TAG, "Failed to prepareNotification: " + e.getMessage());
      Logger.getLogger(context).logException("ERROR", e);
    }
    return null;
  }

  @Override
  public String prepareTag(Context context, String notificationInfo) throws Exception {
    // Every notification gets the same tag, so only prepareId separates them.
    String tag = TAG;
    SNLog.d(TAG, "prepareTag - Notification TAG: " + tag);

    return tag;
  }

  @Override
  public int prepareId(Context context, String notificationInfo) throws Exception {
    try {
      JSONObject jsonObject = new JSONObject(notificationInfo);
      String campaignId = jsonObject.optString("snCampaignId");
      String contentId = jsonObject.optString("snContentId");
      int id;
      try {
        // "12" and "5" give 17; "10" and "7" also give 17, and a sum past Integer.MAX_VALUE wraps.
        // A non-numeric id falls back to campaignId's hashCode.
        id = Integer.parseInt(campaignId) + Integer.parseInt(contentId);
      } catch (NumberFormatException e) {
        SNLog.e(TAG, "Error in prepareId. ID is not a number", e);
        id = campaignId.hashCode();
      }
      SNLog.d(TAG, "prepareId - Notification ID: " + id);
      return id;
    } catch (Exception e) {
      SNLog.e(TAG, "Error in prepareId", e);
    }

    return 3523;
  }

  /**
   * Returns null when the connection or read throws, or when BitmapFactory cannot decode the
   * stream; the stream is closed and the connection disconnected in either case.
   */
  private Bitmap downloadBitmap(String urlString) {
    Bitmap bitmap = null;
    HttpURLConnection connection = null;
    InputStream input = null;
    try {
      URL url = new URL(urlString);
      connection = (HttpURLConnection) url
        .openConnection();
      connection.setDoInput(true);
      connection.connect();
      input = connection.getInputStream();
      bitmap = BitmapFactory.decodeStream(input);
    } catch (Exception exp) {
      SNLog.e(TAG, "Error in getBitmapfromUrl", exp);
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException ignored) {
        }
      }
      if (connection != null) {
        connection.disconnect();
      }
    }
    return bitmap;
  }
}
