/*
 * Runs the same library commands as a started service. Each start intent's action selects a branch
 * in onStartCommand, which reads the intent's extras and calls the DateFormats helper created and
 * started in onCreate. No job is involved, so helper calls get null in place of the completion
 * callback and job parameters, and uploads and server contacts are posted to the helper's handler.
 * Creation repeats the app-version and notification-permission checks that regenerate client
 * segmentation, but not the channel importance check. Every start command, including one that
 * throws an Exception, ends by announcing the service locally and asks the system to restart the
 * service if it is killed.
 */
package com.lordalin.snlib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;
import com.lordalin.snlibcommons.log2.Logger;
import com.lordalin.snlibsensors.sensor.SensorAlarm;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SmartNotifLibService extends Service {
    private static final String TAG = "SmartNotifLibService";

    /**
     * Set in onCreate, so, unlike in the job service, it already exists before any command
     * arrives; it is stopped in onDestroy.
     */
    private DateFormats helper = null;

    @Override
    public void onCreate() {
        super.onCreate();
        helper = new DateFormats(this);
        helper.start();

        final Context context = getApplicationContext();
        SharedPreferences prefs = Util.getLibSharedPreferences(context);

        boolean updateSegmentation = false;

        // Check current app version and saved app version (in preferences)
        String savedVersion = prefs.getString("app_version", "");
        String appVersion = String.valueOf(Util.getApplicationVersion(context));
        // A changed version is saved and triggers regeneration once; updateSegmentation then stops
        // the permission check below from repeating it.
        if (!savedVersion.equals(appVersion)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("app_version", appVersion);
            editor.apply();
            updateSegmentation = true;

            SmartNotifLibActions.generateClientSegmentationInfo(context);
        }

        // Check for notifications enabled and compare to previous value
        boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // An absent key reads as true and is then stored with the current state, so disabled
        // notifications on a first run count as a change; this method writes the key only when it
        // is absent.
        boolean notificationsEnabledPrev = prefs.getBoolean("notifs_allowed", true);

        if (!prefs.contains("notifs_allowed")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("notifs_allowed", notificationsEnabled);
            editor.apply();
        }

        if (notificationsEnabled != notificationsEnabledPrev && !updateSegmentation) {
            SmartNotifLibActions.generateClientSegmentationInfo(context);
        }
    }

    @Override
    public void onDestroy() {
        if (helper != null) {
            helper.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        SNLog.i(TAG, "onBind( .. )");
        // Binding is not supported; clients reach this service only through start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent, which is only
        // logged and still leads to the alive broadcast.
        if (intent != null) {
            SNLog.i(TAG, "onStartCommand( " + intent.toString() + " )");

            try {
                final Context context = getApplicationContext();
                final SharedPreferences prefs = Util.getLibSharedPreferences(context);

                if (SmartNotifLibActions.queueNotificationAction.equals(intent.getAction())) {
                    String correlator = intent.getStringExtra(SmartNotifLibActions.correlatorExtra);
                    String notificationInfo = intent.getStringExtra(SmartNotifLibActions.notificationInfoExtra);
                    String campaignId = intent.getStringExtra(SmartNotifLibActions.campaignIdExtra);
                    String contentId = intent.getStringExtra(SmartNotifLibActions.contentIdExtra);
                    String notificationId = intent.getStringExtra(SmartNotifLibActions.notificationIdExtra);

                    String modelName = intent.getStringExtra(SmartNotifLibActions.modelNameExtra);

                    // Recover delivery date
                    String deliveryDateStr = intent.getStringExtra(SmartNotifLibActions.deliveryDateExtra);
                    Date deliveryDate = new Date();
                    if (deliveryDateStr != null) {
                        try {
                            deliveryDate = DateFormats.dateFormat.parse(deliveryDateStr);
                        } catch (ParseException e) {
                            SNLog.e(TAG, "Exception parsing date '" + deliveryDateStr + "'", e);
                        }
                    }

                    long maxDelay = intent.getLongExtra(SmartNotifLibActions.maxDelayExtra, -1);
                    long controlTimeout = intent.getLongExtra(SmartNotifLibActions.controlTimeoutExtra, 0);
                    // Unlike in the job service, these flags arrive as real boolean extras,
                    // defaulting to true and false.
                    boolean postAfterTimeout = intent.getBooleanExtra(SmartNotifLibActions.postAfterTimeoutExtra, true);
                    boolean postOnlyOnHomeWifi = intent.getBooleanExtra(SmartNotifLibActions.postOnlyOnHomeWifiExtra, false);
                    // Group sizes default to the stored preferences, 0.1 when unset, unless the
                    // intent carries its own values.
                    double randomGroupSizeOrig = prefs.getFloat("random_group_size", 0.1f);
                    double randomGroupSize = intent.getDoubleExtra(SmartNotifLibActions.randomGroupSizeExtra, randomGroupSizeOrig);
                    double controlGroupSizeOrig = prefs.getFloat("control_group_size", 0.1f);
                    double controlGroupSize = intent.getDoubleExtra(SmartNotifLibActions.controlGroupSizeExtra, controlGroupSizeOrig);
                    String intentAction = intent.getStringExtra(SmartNotifLibActions.intentActionExtra);
                    // Null callback and job parameters, because nothing here waits for completion.
                    helper.queueNotification(notificationInfo, campaignId, contentId, notificationId, deliveryDate, maxDelay, controlTimeout, postAfterTimeout, postOnlyOnHomeWifi, randomGroupSize, controlGroupSize, intentAction, modelName, correlator, null, null);
                } else if (SmartNotifLibActions.learnGroundTruthAction.equals(intent.getAction())) {
                    long internalId = intent.getLongExtra(SmartNotifLibActions.internalIdExtra, -1L);
                    int groundTruth = intent.getIntExtra(SmartNotifLibActions.groundTruthExtra, -1);
                    helper.learnFromGroundTruth(internalId, groundTruth, null);
                } else if (SmartNotifLibActions.updateSensorsAction.equals(intent.getAction())) {
                    // Update the sensors only if enough minutes have passed since the last update
                    long now = System.currentTimeMillis();
                    long lastSensorsUpdated = prefs.getLong("last_sensors_updated", 0);
                    int minutesBetweenSensorsPass = prefs.getInt("minutes_between_sensors_pass", 15);
                    SNLog.d(TAG, "last_sensors_updated value: " + new Date(lastSensorsUpdated));
                    // One minute of slack here, against two in the job service. With the default
                    // of 15, the sensors are woken once more than 14 minutes (840000 ms) have
                    // passed, and a never-stored timestamp of 0 always passes.
                    if (now - lastSensorsUpdated > TimeUnit.MINUTES.toMillis(minutesBetweenSensorsPass - 1)) {
                        SNLog.i(TAG, "More than " + minutesBetweenSensorsPass + " min since last update. Updating sensors");

                        // Call SensorAlarm
                        Intent wakeUpIntent = new Intent(this, SensorAlarm.class);
                        // Explicit broadcast to SensorAlarm; last_sensors_updated is written only
                        // in the sensors-updated branch, not here.
                        sendBroadcast(wakeUpIntent);
                    } else {
                        SNLog.w(TAG, "Less than " + minutesBetweenSensorsPass + " min since last update. NOT updating sensors");
                    }
                    // Events are uploaded on the helper's handler whether or not the sensors were
                    // woken.
                    helper.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.getLogger(context).uploadSync(context, false);
                        }
                    });
                } else if (SmartNotifLibActions.sensorsUpdatedAction.equals(intent.getAction())) {
                    // The timestamp is saved asynchronously with apply, and the server is then
                    // contacted with no correlator, callback or job.
                    helper.onSensorsUpdated(null,null);

                    // Store in preferences last moment in which sensors were updated
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("last_sensors_updated", System.currentTimeMillis());
                    editor.apply();

                    // Contact the server on the helper's handler
                    helper.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DateFormats.contactServer(context, prefs, null, null,null);
                        }
                    });
                } else if (SmartNotifLibActions.contactServerAction.equals(intent.getAction())) {
                    final String correlatorId = intent.getStringExtra(SmartNotifLibActions.correlatorIdExtra);
                    // Upload the events and contact the server on the helper's handler
                    helper.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.getLogger(context).uploadSync(context, false);
                        }
                    });
                    helper.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DateFormats.contactServer(context, prefs, correlatorId, null, null);
                        }
                    });
                } else if (SmartNotifLibActions.uploadEventsAction.equals(intent.getAction())) {
                    helper.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.getLogger(context).uploadSync(context, false);
                        }
                    });
                } else if (SmartNotifLibActions.generateClientInfoAction.equals(intent.getAction())) {
                    helper.generateClientInfo(context, null, null);
                } else if (SmartNotifLibActions.resetSegmentationAction.equals(intent.getAction())) {
                    helper.resetClientSegmentation(context, null,null);
                } else if (SmartNotifLibActions.addEventInfoAction.equals(intent.getAction())) {
                    String eventName = intent.getStringExtra(SmartNotifLibActions.eventInfoNameExtra);
                    String additionalInfo = intent.getStringExtra(SmartNotifLibActions.eventInfoAdditionalInfoExtra);
                    // Malformed JSON throws JSONException; the catch below logs it, and the method
                    // still returns START_STICKY.
                    JSONObject eventInfo = new JSONObject(additionalInfo);
                    helper.addClientEvent(context, eventName, eventInfo,null,null);
                } else if (SmartNotifLibActions.addSegmentationAction.equals(intent.getAction())) {
                    String key = intent.getStringExtra(SmartNotifLibActions.segmentationInfoKeyExtra);
                    String value = intent.getStringExtra(SmartNotifLibActions.segmentationInfoValueExtra);
                    helper.addClientSegmentation(context, key, value,null,null);
                } else if (SmartNotifLibActions.postAgainNotifsPendingAction.equals(intent.getAction())) {
                    // No delayed finish is needed here because there is no job to end.
                    helper.postAgainNotifsPending();
                }
            } catch (Exception e) {
                SNLog.e(TAG, "ERROR in the Service", e);
                // helper is non-null here because onCreate sets it before any command arrives.
                helper.logger.logException("ERROR", e);
            }
        } else {
            SNLog.i(TAG, "onStartCommand( )");
        }

        // Announce that this service is alive
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("snlib_service_alive"));

        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent unless new start requests are pending.
        return START_STICKY;
    }
}
