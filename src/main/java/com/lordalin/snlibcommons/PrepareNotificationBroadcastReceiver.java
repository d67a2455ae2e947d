package com.lordalin.snlibcommons;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lordalin.snlibcommons.log2.Logger;

/**
 *
 * This BroadcastReceiver handles the Notifications prepare requests and returns the results
 * in the broadcast result extras.
 */
public abstract class PrepareNotificationBroadcastReceiver extends BroadcastReceiver {

  public static final String PREPARE_NOTIFICATION_BROADCAST_NOTIFICATION_INFORMATION = "com.lordalin.snlib.notificationInfo";
  public static final String PREPARE_NOTIFICATION_BROADCAST_PROBABILITY = "com.lordalin.snlib.probability";

  public static final String PREPARE_NOTIFICATION_BROADCAST_RESULT_TAG_STRING = "com.lordalin.snlib.tag";
  public static final String PREPARE_NOTIFICATION_BROADCAST_RESULT_ID_INT = "com.lordalin.snlib.notfId";
  public static final String PREPARE_NOTIFICATION_BROADCAST_RESULT_NOTIFICATION = "com.lordalin.snlib.notification";

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      String notificationInfo = intent.getStringExtra(PREPARE_NOTIFICATION_BROADCAST_NOTIFICATION_INFORMATION);
      double probability = intent.getDoubleExtra(PREPARE_NOTIFICATION_BROADCAST_PROBABILITY,-1);

      Bundle result = PrepareNotificationBroadcastReceiver.this.getResultExtras(true);

      Notification notification = prepareNotification(context, notificationInfo, probability);
      int id = prepareId(context, notificationInfo);
      String tag = prepareTag(context, notificationInfo);

      result.putString(PrepareNotificationBroadcastReceiver.PREPARE_NOTIFICATION_BROADCAST_RESULT_TAG_STRING, tag);
      SNLog.d("PrepareNotificationBroadcastReceiver", "PrepareNotificationBroadcastReceiver onReceive Tag: " + tag);
      result.putInt(PrepareNotificationBroadcastReceiver.PREPARE_NOTIFICATION_BROADCAST_RESULT_ID_INT, id);
      SNLog.d("PrepareNotificationBroadcastReceiver", "PrepareNotificationBroadcastReceiver onReceive Id: "+id);
      result.putParcelable(PrepareNotificationBroadcastReceiver.PREPARE_NOTIFICATION_BROADCAST_RESULT_NOTIFICATION,notification);
      SNLog.d("PrepareNotificationBroadcastReceiver", "PrepareNotificationBroadcastReceiver onReceive Notification: "+notification);
    } catch (Exception e) {
      SNLog.e("PrepareNotificationBroadcastReceiver", "Error when preparing the Notification", e);
      Logger.getLogger(context).logException("ERROR", e);

    }
  }



  /**
   * Returns the notification tag
   *
   * @param context Context used to access resources, ...
   * @param notificationInfo JSON with the information required to generate the notification in a string format
   * @return unique tag for the notification
   */
  public abstract String prepareTag(Context context, String notificationInfo) throws Exception;

  /**
   * Returns the notification id
   *
   * @param context Context used to access resources, ...
   * @param notificationInfo JSON with the information required to generate the notification in a string format
   * @return unique id for the notification
   */
  public abstract int prepareId(Context context, String notificationInfo) throws Exception;

  /**
   * Returns notification to be showed to the user
   *
   * @param context Context used to access resources, ...
   * @param notificationInfo JSON with the information required to generate the notification in a string format
   * @param probability Probability of the prediction
   * @return the notification to be showed to the user
   */
  public abstract Notification prepareNotification(Context context, String notificationInfo, double probability) throws Exception;
}
