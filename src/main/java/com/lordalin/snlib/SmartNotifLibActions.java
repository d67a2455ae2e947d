/*
 * Routes the SDK's public operations to background work. Each gated entry point first checks the
 * consent_given flag in the library preferences. On Android O and later it schedules a
 * SmartNotifLibJobService job whose extras carry a command string and its parameters; on older
 * versions it starts SmartNotifLibService directly, mostly with that command as the intent action.
 * initialize records consent and starts the service path, while stopLibService clears consent,
 * cancels the jobs and deletes the stored notification queues; between these calls a gated method
 * either forwards its request or only logs that the SDK is stopped. Firebase pushes enter through
 * processFirebaseMessage and processPushData, which turn commands into server contacts or sensor
 * passes and campaign data into queued notifications.
 */
package com.lordalin.snlib;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;
import com.lordalin.snlibcommons.UuidGen;
import com.lordalin.snlibcommons.log2.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartNotifLibActions {
    /**
     * Each action and extra name is the simple name of SmartNotifLibService plus a suffix. The
     * action names are used in two ways: as the intent action on pre-O devices and as the value
     * stored under SmartNotifLibJobService.commandExtraKey in job extras. The receiving side
     * therefore sees the same command strings on both paths.
     */
    final static String queueNotificationAction = SmartNotifLibService.class.getSimpleName() + ".QUEUE_NOTIFICATION";
    final static String notificationInfoExtra = SmartNotifLibService.class.getSimpleName() + ".NOTIFICATION_INFO";
    final static String campaignIdExtra = SmartNotifLibService.class.getSimpleName() + ".CAMPAIGN_ID";
    final static String contentIdExtra = SmartNotifLibService.class.getSimpleName() + ".CONTENT_ID";
    final static String notificationIdExtra = SmartNotifLibService.class.getSimpleName() + ".NOTIFICATION_ID";
    final static String deliveryDateExtra = SmartNotifLibService.class.getSimpleName() + ".DELIVERY_DATE";
    final static String maxDelayExtra = SmartNotifLibService.class.getSimpleName() + ".MAX_DELAY";
    final static String randomGroupSizeExtra= SmartNotifLibService.class.getSimpleName() + ".RANDOM_GROUP_SIZE";
    final static String controlGroupSizeExtra = SmartNotifLibService.class.getSimpleName() + ".CONTROL_GROUP_SIZE";
    final static String intentActionExtra = SmartNotifLibService.class.getSimpleName() + ".INTENT_ACTION";

    final static String postAfterTimeoutExtra = SmartNotifLibService.class.getSimpleName() + ".POST_AFTER_TIMEOUT";
    final static String postOnlyOnHomeWifiExtra = SmartNotifLibService.class.getSimpleName() + ".POST_ONLY_ON_HOME_WIFI";
    final static String controlTimeoutExtra = SmartNotifLibService.class.getSimpleName() + ".CONTROL_TIMEOUT";
    final static String modelNameExtra = SmartNotifLibService.class.getSimpleName() + ".MODEL_NAME";
    final static String correlatorExtra = SmartNotifLibService.class.getSimpleName() + ".CORRELATOR";

    final static String learnGroundTruthAction = SmartNotifLibService.class.getSimpleName() + ".LEARN_GROUNDTRUTH";
    final static String groundTruthExtra = SmartNotifLibService.class.getSimpleName() + ".GROUNDTRUTH";
    final static String internalIdExtra = SmartNotifLibService.class.getSimpleName() + ".INTERNAL_ID";

    final static String contactServerAction = SmartNotifLibService.class.getSimpleName() + ".CONTACT_SERVER";
    /**
     * This resolves to the same string as correlatorExtra, so a value put under either name is
     * read back under the other. contactServer uses this name, while queueNotification uses the
     * other.
     */
    final static String correlatorIdExtra = SmartNotifLibService.class.getSimpleName() + ".CORRELATOR";
    /**
     * Sent both by the periodic job scheduled in startLibService and by the one-off jobs of
     * updateSensors. sensorsUpdatedAction below is the follow-up request that onSensorsUpdated
     * schedules.
     */
    final static String updateSensorsAction = SmartNotifLibService.class.getSimpleName() + ".UPDATE_SENSORS";
    final static String sensorsUpdatedAction = SmartNotifLibService.class.getSimpleName() + ".SENSORS_UPDATED";

    final static String uploadEventsAction = SmartNotifLibService.class.getSimpleName() + ".UPLOAD_EVENTS";

    final static String generateClientInfoAction = SmartNotifLibService.class.getSimpleName() + ".GENERATE_CLIENT_INFO";
    final static String resetSegmentationAction = SmartNotifLibService.class.getSimpleName() + ".RESET_SEGMENTATION_INFO";
    final static String postAgainNotifsPendingAction = SmartNotifLibService.class.getSimpleName() + ".POST_AGAIN_NOTIFS_PENDING_ACTION";
    final static String addSegmentationAction = SmartNotifLibService.class.getSimpleName() + ".ADD_SEGMENTATION_INFO";
    final static String segmentationInfoKeyExtra = SmartNotifLibService.class.getSimpleName() + ".SEGMENTATION_INFO_KEY";
    final static String segmentationInfoValueExtra = SmartNotifLibService.class.getSimpleName() + ".SEGMENTATION_INFO_VALUE";

    final static String addEventInfoAction = SmartNotifLibService.class.getSimpleName() + ".ADD_EVENT_INFO";
    final static String eventInfoNameExtra = SmartNotifLibService.class.getSimpleName() + ".EVENT_INFO_NAME";
    final static String eventInfoAdditionalInfoExtra = SmartNotifLibService.class.getSimpleName() + ".EVENT_INFO_ADDITIONAL_INFO";

    /**
     * One shared instance, registered on the Application each time initialize gets past its null
     * check.
     */
    private static SNActivityLifecycleCallbacks lifecycleCallbacks = new SNActivityLifecycleCallbacks();

    /**
     * Turns the SDK on for an Application. It records consent when none is stored, registers the
     * activity callbacks, fetches the advertising id on a separate thread and then starts the
     * service path. Returns false for a null Application, otherwise the result of startLibService.
     */
    static boolean initialize(final Application application) {
        if (application == null) {
            SNLog.e("SmartNotifLibActions", "Can not initialize the SDK without an Application");
            return false;
        }
        SharedPreferences prefs = Util.getLibSharedPreferences(application.getApplicationContext());
        // Save in the prefs that the user has consented and send an event to store it in the server
        if (! prefs.getBoolean("consent_given",false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("consent_given", true);
            // apply() updates the in-memory preferences at once, so the consent checks inside
            // addClientEvent and generateClientSegmentationInfo below already see true. Writing
            // the flag after those calls would make both of them skip with the SDK-stopped log.
            editor.apply();

            // The USER_CONSENT event info is {"enabled": true}, the counterpart of the {"enabled":
            // false} event that stopLibService logs.
            JSONObject consentEventInfo = new JSONObject();
            try {
                consentEventInfo.put("enabled", true);
            }
            catch (JSONException e) {
                SNLog.e("SmartNotifLibActions", "Error creating JSON", e);
            }

            addClientEvent(application.getApplicationContext(), "USER_CONSENT", consentEventInfo);

            // We need to store the segmentation info in the server
            generateClientSegmentationInfo(application.getApplicationContext());
        }

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        final Context appContext = application.getApplicationContext();
        // The advertising id lookup runs on its own thread, so initialize does not wait for it.
        // startLibService proceeds in parallel, and the id may not be saved yet when the first
        // jobs run.
        Thread saveAdvertisingIdThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Util.getAndSaveAdvertisingId(appContext);
            }
        });
        saveAdvertisingIdThread.start();

        return startLibService(appContext);
    }

    /**
     * Starts the background work and refreshes the Firebase token first in both branches. On O and
     * later it schedules the periodic sensors job with the fixed id 1234, then requests an
     * immediate sensors pass and returns that request's result. On older versions it starts
     * SmartNotifLibService and returns whether the service was found.
     */
    static boolean startLibService(Context context) {
        if (context == null) {
            SNLog.e("SmartNotifLibActions", "Can not start service without a context");
            return false;
        }

        saveAndSendFirebaseToken(context);

        SNLog.v("SmartNotifLibActions", "startService");
        // From O on, apps cannot freely start background services, so the work goes through
        // JobScheduler here; older versions start the service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder builder = new JobInfo.Builder(1234, serviceComponent);
            PersistableBundle extras = new PersistableBundle();
            extras.putString(SmartNotifLibJobService.commandExtraKey, SmartNotifLibActions.updateSensorsAction);
            builder.setExtras(extras);

            SharedPreferences sharedPreferences = Util.getLibSharedPreferences(context);
            // The interval comes from minutes_between_sensors_pass, 15 by default. For 15 minutes
            // this gives a 900000 ms period with a 120000 ms flex window, so each run falls in the
            // last 2 minutes of its period. The system raises periods below its 15-minute minimum.
            int sensorsUpdateMinutes = sharedPreferences.getInt("minutes_between_sensors_pass", 15);
            long sensorsUpdateMillis = TimeUnit.MINUTES.toMillis(sensorsUpdateMinutes);
            builder.setPeriodic(sensorsUpdateMillis, TimeUnit.MINUTES.toMillis(2));
            // Persisted jobs survive a reboot. The platform requires the RECEIVE_BOOT_COMPLETED
            // permission for this and rejects the job without it.
            builder.setPersisted(true);
            if (jobScheduler != null) {
                // Scheduling id 1234 again replaces the existing periodic job, so repeated starts
                // keep one periodic job with the latest interval.
                jobScheduler.schedule(builder.build());
            }
            else {
                SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                return false;
            }

            // The periodic job may not run until a full interval has passed, so a one-off pass is
            // requested now. The method's result reflects only this one-off request.
            return updateSensors(context);
        }
        else {
            SNLog.i("SmartNotifLibActions", "starting SmartNotifLibService");
            // startService returns null when no matching service is found, which is reported as
            // false.
            ComponentName componentName = context.startService(new Intent(context, SmartNotifLibService.class));
            return componentName != null;
        }
    }

    /**
     * Turns the SDK off when consent is stored as true or not stored at all. An AsyncTask logs and
     * uploads a USER_CONSENT event with enabled false and clears the flag. Then, on the main
     * thread, it unsubscribes from the push topic, cancels the library's jobs or stops the
     * service, and deletes the two queue files. Returns true once the task is started, before any
     * of this has run, and false when consent is already stored as false.
     */
    static boolean stopLibService(final Context context) {
        if (context == null) {
            SNLog.e("SmartNotifLibActions", "Can not stop job service without a Context");
            return false;
        }

        SNLog.v("SmartNotifLibActions", "stopService");
        final SharedPreferences prefs = Util.getLibSharedPreferences(context);
        // Sending an event to the server to store that the conditions have been revoked and deactivating the service
        if (prefs.getBoolean("consent_given",true)) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        JSONObject consentEventInfo = new JSONObject();
                        consentEventInfo.put("enabled", false);

                        JSONObject eventJson = new JSONObject();
                        eventJson.put("type", "CLIENT_EVENT");
                        eventJson.put("platform", "android");
                        eventJson.put("json_version", 2);
                        // The envelope fields match those of the MODEL_UPDATED event in
                        // updateModel. ad_tracking_enabled is added only when that preference has
                        // been stored, and client_id falls back to an empty string.
                        eventJson.put("date", DateFormats.dateFormat.format(new Date()));
                        eventJson.put("device_id", UuidGen.getUniqueId(context, prefs));

                        if (prefs.contains("ad_tracking_enabled")) {
                            eventJson.put("ad_tracking_enabled", prefs.getBoolean("ad_tracking_enabled", false));
                        }

                        String clientId = prefs.getString("client_user_id","");
                        eventJson.put("client_id", clientId);
                        eventJson.put("app_package", context.getPackageName());
                        eventJson.put("app_version", Util.getApplicationVersion(context));
                        eventJson.put("sdk_build_date", Util.getSdkBuildDate());
                        eventJson.put("event_type", "USER_CONSENT");
                        eventJson.put("event_info", consentEventInfo);

                        Logger.getLogger(context).log("CLIENT_EVENT", eventJson.toString());
                    } catch (JSONException e) {
                        SNLog.e("SmartNotifLibActions", "Error creating JSON", e);
                    }

                    // uploadSync is outside the try, so cached logs are uploaded even when
                    // building the JSON failed and no consent event was logged.
                    Logger.getLogger(context).uploadSync(context, false);

                    // Clearing consent after the upload makes every gated method ignore calls from
                    // here on. Because apply() updates memory at once, this already holds when
                    // onPostExecute runs.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("consent_given", false);
                    editor.apply();

                    return null;
                }

                // Runs on the main thread only after doInBackground has returned, so the cleanup
                // starts after the upload call has finished.
                @Override
                protected void onPostExecute(Void aVoid) {
                    // Unsubscribe from the topic
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("smartNotificationsPush");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                        if (jobScheduler != null) {
                            // Every job that runs SmartNotifLibJobService is cancelled,
                            // including the periodic sensors job and any pending queued
                            // notifications.
                            for (JobInfo pendingJob : jobScheduler.getAllPendingJobs()) {
                                // Jobs are matched by service class name rather than by id. This
                                // covers the fixed ids 1234 and 1236 to 1244 as well as the
                                // time-derived ids of queued notifications and ground-truth jobs.
                                if (SmartNotifLibJobService.class.getName().equals(pendingJob.getService().getClassName())) {
                                    jobScheduler.cancel(pendingJob.getId());
                                }
                            }
                        }
                        else {
                            SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                        }
                    }
                    else {
                        SNLog.i("SmartNotifLibActions", "stopping SmartNotifLibService");
                        Intent stopServiceIntent = new Intent(context, SmartNotifLibService.class);
                        context.stopService(stopServiceIntent);
                    }

                    // Deleting the stored notification queue files
                    File queuedNotifsQueueFile = new File(context.getFilesDir(), "queuedNotifs");
                    // File.delete also returns false when the file does not exist, so this error
                    // is logged whenever no queue file had been written yet.
                    boolean deleted = queuedNotifsQueueFile.delete();

                    if (deleted) {
                        SNLog.i("SmartNotifLibActions", "Deleted the queued notifications queue");
                    }
                    else {
                        SNLog.e("SmartNotifLibActions", "ERROR Deleting the queued notifications queue file");
                    }

                    File postedNotifsQueueFile = new File(context.getFilesDir(), "postedNotifs");
                    deleted = postedNotifsQueueFile.delete();

                    if (deleted) {
                        SNLog.i("SmartNotifLibActions", "Deleted the posted notifications queue");
                    }
                    else {
                        SNLog.e("SmartNotifLibActions", "ERROR Deleting the posted notifications queue file");
                    }
                }
            }.execute();

            return true;
        }
        return false;
    }

    /**
     * Reads the current Firebase token and, when it differs from push_token, stores it, logs it
     * through Logger and requests a server contact with no correlator. With any non-null token it
     * also subscribes to the smartNotificationsPush topic. Does nothing without stored consent,
     * and logs any exception instead of throwing it.
     */
    static void saveAndSendFirebaseToken(Context context) {
        if (context == null) {
            SNLog.e("SmartNotifLibActions", "Can not save and send the Firebase token without a Context");
            return;
        }
        try {
            SharedPreferences sharedPreferences = Util.getLibSharedPreferences(context);
            if (sharedPreferences.getBoolean("consent_given",false)) {
                String token = FirebaseInstanceId.getInstance().getToken();
                SNLog.i("SmartNotifLibActions", "sendAndSaveFirebaseTokenToServer - token: " + token);

                // getToken can return null while the token is still being generated. In that case
                // nothing is stored and no subscription happens until a later call, such as the
                // one onSensorsUpdated makes.
                if (token != null) {
                    String existingToken = sharedPreferences.getString("push_token","");
                    // An empty stored value never equals a real token, so the first non-empty
                    // token is stored and reported. Later calls report the token only when it has
                    // changed.
                    if (!existingToken.equals(token)) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("push_token", token);
                        editor.apply();

                        SNLog.d("SmartNotifLibActions", "Refreshed Firebase token: " + token);

                        // Log token
                        Logger.getLogger(context).logFirebaseToken("FIREBASE_TOKEN", token, context);

                        // contactServer repeats the consent check, which passes here, and sends a
                        // null correlator.
                        SmartNotifLibActions.contactServer(context, null);
                    }

                    // Subscribing happens on every call that has a token, not only when it
                    // changes. An SDK stopped and restarted with the same token is therefore
                    // subscribed again after stopLibService unsubscribed it.
                    FirebaseMessaging.getInstance().subscribeToTopic("smartNotificationsPush");
                }
            }
            else {
                SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
            }
        } catch (Exception e) {
            SNLog.e("SmartNotifLibActions", "Error getting the Firebase token", e);
        }
    }

    /**
     * Decides whether a push belongs to the library. It returns true when isSmartNotifications
     * parses as true, or when snCommand or snCampaignId is present, and a null message also
     * reports true. For any other message it requests a sensors pass as a side effect before
     * returning false.
     */
    static boolean isSmartNotifMessage(Context context, RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            SNLog.e("SmartNotifLibActions", "Can not process null Firebase message");
            return true;
        }

        if (remoteMessage.getData().size() > 0) {
            HashMap<String, String> data = new HashMap<>(remoteMessage.getData());
            // Boolean.parseBoolean accepts only "true" in any letter case and gives false for
            // null, so a missing flag falls through to the two key checks.
            if (Boolean.parseBoolean(data.get("isSmartNotifications"))) {
                return true;
            }
            if (data.get("snCommand") != null) {
                return true;
            }
            if (data.get("snCampaignId") != null) {
                return true;
            }
        }

        // Not a SmartNotifications message: the sensors are still updated
        SmartNotifLibActions.updateSensors(context);

        return false;
    }

    /**
     * Handles a received Firebase message. Null input is ignored, and the work continues with the
     * application context. Library messages go to processPushData as a map; any other message only
     * triggers a sensors pass.
     */
    static void processFirebaseMessage(Context context, RemoteMessage remoteMessage) {
        if (context == null) {
            SNLog.e("SmartNotifLibActions", "Can not process Firebase message without a Context");
            return;
        }
        if (remoteMessage == null) {
            SNLog.e("SmartNotifLibActions", "Can not process null Firebase message");
            return;
        }
        SNLog.d("SmartNotifLibActions", "From: " + remoteMessage.getFrom());

        context = context.getApplicationContext();
        if (isSmartNotifMessage(context, remoteMessage)) {
            SNLog.d("SmartNotifLibActions", "processFirebaseMessage - Message data payload: " + remoteMessage.getData());
            HashMap<String, String> data = new HashMap<>(remoteMessage.getData());
            processPushData(context, data);
        }
        else {
            SmartNotifLibActions.updateSensors(context);
        }
    }

    /**
     * Acts on a push payload map when consent is stored. An snCommand of contactServer clears the
     * notifications call interval and contacts the server with snCorrelatorId. Any other command,
     * or a payload with neither a command nor a campaign, requests a sensors pass. A payload with
     * snCampaignId queues that notification and then each campaign object listed in
     * snAdditionalNotifications. Without consent it only uploads the cached logs.
     */
    static void processPushData(Context context, HashMap<String, String> data) {
        SharedPreferences sharedPreferences = Util.getLibSharedPreferences(context);
        if (sharedPreferences.getBoolean("consent_given",false)) {
            final String command = data.get("snCommand");
            final String correlatorId = data.get("snCorrelatorId");
            if (command != null) {
                // Matched ignoring case, so contactServer, CONTACTSERVER and contactserver all
                // take this branch.
                if ("contactServer".equalsIgnoreCase(command)) {
                    // Remove the stored notifications call interval before contacting the server
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Removing minutes_between_notifications_call drops any stored interval before
                    // the server is contacted. The next reader of that preference gets whatever
                    // default it uses.
                    editor.remove("minutes_between_notifications_call");
                    editor.apply();
                    SmartNotifLibActions.contactServer(context, correlatorId);
                }
                else {
                    SmartNotifLibActions.updateSensors(context);
                }
            }
            else {
                String campaignId = data.get("snCampaignId");
                if(campaignId != null) {
                    // The whole payload becomes the notificationInfo JSON handed to the job,
                    // including the snAdditionalNotifications string when present.
                    JSONObject notificationInfoJson = new JSONObject(data);
                    String notificationInfo = notificationInfoJson.toString();

                    // Notification data
                    String notificationId = data.get("snNotifId");
                    String contentId = data.get("snContentId");

                    // Timing and posting data
                    String postAfterTimeoutStr = data.get("snPostAfterTimeout");
                    // Absent keys get defaults: postAfterTimeout true, both timeouts 0, group
                    // sizes from random_group_size and control_group_size (0.1 when unset), and
                    // home-Wi-Fi-only false. Example: {snCampaignId: c1, snTimeout: 30} on a fresh
                    // install queues c1 with maxDelay 30, controlTimeout 0, postAfterTimeout true
                    // and both group sizes 0.1.
                    boolean postAfterTimeout = postAfterTimeoutStr != null ? Boolean.parseBoolean(postAfterTimeoutStr) : true;
                    String timeoutStr = data.get("snTimeout");
                    // Long.parseLong throws NumberFormatException for a non-numeric value such as
                    // "30m". Nothing here catches it, so it leaves this method before anything is
                    // queued.
                    long maxDelay = timeoutStr != null ? Long.parseLong(timeoutStr) : 0L;
                    String controlTimeoutStr = data.get("snControlTimeout");
                    long controlTimeout = controlTimeoutStr != null ? Long.parseLong(controlTimeoutStr) : 0L;

                    // Size of the groups
                    float defaultGroupSize = sharedPreferences.getFloat("random_group_size", 0.1F);
                    String randomGroupSizeStr = data.get("snRandSize");
                    float randomGroupSize = randomGroupSizeStr != null ? Float.parseFloat(randomGroupSizeStr) : defaultGroupSize;
                    float defaultControlGroupSize = sharedPreferences.getFloat("control_group_size", 0.1F);
                    String controlGroupSizeStr = data.get("snControlSize");
                    float controlGroupSize = controlGroupSizeStr != null ? Float.parseFloat(controlGroupSizeStr) : defaultControlGroupSize;

                    // Other data
                    String model = data.get("snModel");
                    String deliveryDate = data.get("snDeliveryDate");
                    String onlyHomeWifiStr = data.get("snOnlyForHomeWifi");
                    // Any value other than true in any case, for example "yes", counts as false,
                    // as with snPostAfterTimeout above.
                    boolean onlyHomeWifi = (onlyHomeWifiStr != null) ? Boolean.parseBoolean(onlyHomeWifiStr) : false;

                    // Every notification queued from a push uses this fixed broadcast action,
                    // which is also the value queueNotification substitutes for null.
                    String intentAction = "com.lordalin.snlibnotifications.PREPARE_NOTIFICATION";

                    // Queue notification
                    SmartNotifLibActions.queueNotification(context, notificationInfo, campaignId, contentId, notificationId,
                            deliveryDate, maxDelay, controlTimeout, postAfterTimeout, onlyHomeWifi, randomGroupSize,
                            controlGroupSize, intentAction, model, correlatorId);

                    // Checking if there are more notifications to be queued
                    String additionalNotifs = data.get("snAdditionalNotifications");
                    // Each entry must be a JSON object with snCampaignId, and entries without it
                    // are skipped. All other fields except snModel are required here. A missing
                    // field makes getString throw JSONException, which ends the loop, so earlier
                    // entries stay queued and later ones are dropped.
                    if (additionalNotifs != null) {
                        try {
                            JSONArray additionalNotifsArray = new JSONArray(additionalNotifs);
                            for (int i = 0; i < additionalNotifsArray.length(); i++) {
                                JSONObject notifJson = additionalNotifsArray.getJSONObject(i);

                                // Unlike the top-level payload, these fields get no defaults, and
                                // the correlator of the enclosing push is reused for every entry.
                                if (notifJson != null && notifJson.has("snCampaignId")) {
                                    notificationInfo = notifJson.toString();
                                    campaignId = notifJson.getString("snCampaignId");

                                    // Notification data
                                    notificationId = notifJson.getString("snNotifId");
                                    contentId = notifJson.getString("snContentId");

                                    // Timing and posting data
                                    timeoutStr = notifJson.getString("snTimeout");
                                    maxDelay = Long.parseLong(timeoutStr);
                                    controlTimeoutStr = notifJson.getString("snControlTimeout");
                                    controlTimeout = Long.parseLong(controlTimeoutStr);
                                    postAfterTimeout = Boolean.parseBoolean(notifJson.getString("snPostAfterTimeout"));

                                    // Size of the groups
                                    randomGroupSizeStr = notifJson.getString("snRandSize");
                                    randomGroupSize = Float.parseFloat(randomGroupSizeStr);
                                    controlGroupSizeStr = notifJson.getString("snControlSize");
                                    controlGroupSize = Float.parseFloat(controlGroupSizeStr);

                                    // Other data
                                    model = notifJson.optString("snModel");
                                    deliveryDate = notifJson.getString("snDeliveryDate");
                                    onlyHomeWifiStr = notifJson.getString("snOnlyForHomeWifi");
                                    onlyHomeWifi = Boolean.parseBoolean(onlyHomeWifiStr);

                                    intentAction = "com.lordalin.snlibnotifications.PREPARE_NOTIFICATION";

                                    SmartNotifLibActions.queueNotification(context, notificationInfo, campaignId, contentId, notificationId,
                                            deliveryDate, maxDelay, controlTimeout, postAfterTimeout, onlyHomeWifi,
                                            randomGroupSize, controlGroupSize, intentAction, model, correlatorId);
                                }
                            }
                        } catch (JSONException e) {
                            SNLog.e("SmartNotifLibActions", "Error processing snAdditionalNotifications: " + additionalNotifs, e);
                        }
                    }
                }
                else {
                    SmartNotifLibActions.updateSensors(context);
                }
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
            // Upload the cached logs so they are not lost
            Logger.getLogger(context).uploadSync(context, false);
        }
    }

    /**
     * Hands one notification to the library service, which requires stored consent and a non-null
     * notificationInfo. On O and later it schedules a persisted job whose extras carry every
     * parameter and returns whether scheduling succeeded. Otherwise it starts SmartNotifLibService
     * with the same values as intent extras and returns whether the service was found.
     */
    static boolean queueNotification(Context context, String notificationInfo, String campaignId, String contentId, String notificationId,
                                  String deliveryDate, long maxDelayMin, long controlTimeoutMin, boolean postAfterTimeout, boolean postOnlyOnHomeWifi,
                                  double randomGroupSize, double controlGroupSize, String intentAction,
                                  String model, String correlator) {
        if (context == null) {
            SNLog.e("SmartNotifLibActions", "Can not queue a notification without a Context");
            return false;
        }

        SNLog.v("SmartNotifLibActions", "queueNotification - deliveryDate: " + deliveryDate + " - maxDelayMin: " + maxDelayMin);

        SharedPreferences sharedPreferences = Util.getLibSharedPreferences(context);
        if (sharedPreferences.getBoolean("consent_given",false)) {
            if (notificationInfo == null) {
                SNLog.e("SmartNotifLibActions", "Can not queue a notification with null notificationInfo");
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                // The job id is the hash of the current time, so notifications queued at different
                // moments get separate jobs instead of sharing a fixed id. Scheduling an id that
                // is still pending replaces that job.
                JobInfo.Builder builder = new JobInfo.Builder(new Date().hashCode(), serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, queueNotificationAction);
                extras.putString(notificationInfoExtra, notificationInfo);
                extras.putString(campaignIdExtra, campaignId);
                extras.putString(contentIdExtra, contentId);
                extras.putString(notificationIdExtra, notificationId);
                extras.putString(deliveryDateExtra, deliveryDate);
                extras.putLong(maxDelayExtra, maxDelayMin);
                extras.putLong(controlTimeoutExtra, controlTimeoutMin);
                // The job extras carry these flags as the strings "true" and "false", whereas the
                // pre-O intent below carries real booleans, so each service path reads a different
                // type.
                extras.putString(postAfterTimeoutExtra, postAfterTimeout ? "true" : "false");
                extras.putString(postOnlyOnHomeWifiExtra, postOnlyOnHomeWifi ? "true" : "false");
                // The float sizes from processPushData are widened to double here, so 0.1F arrives
                // as about 0.10000000149.
                extras.putDouble(randomGroupSizeExtra, randomGroupSize);
                extras.putDouble(controlGroupSizeExtra, controlGroupSize);
                extras.putString(intentActionExtra, intentAction != null ? intentAction : "com.lordalin.snlibnotifications.PREPARE_NOTIFICATION");
                // A null or empty model name becomes defaultModel, the same as on the intent path.
                extras.putString(modelNameExtra, (model != null && !model.equals("")) ? model : "defaultModel");
                extras.putString(correlatorExtra, correlator);
                builder.setExtras(extras);
                // The override deadline makes the job run within 10 seconds even though no other
                // constraint is set.
                builder.setOverrideDeadline(10000);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                int result = jobScheduler.schedule(builder.build());
                return result == JobScheduler.RESULT_SUCCESS;
            }

            Intent serviceIntent = new Intent(context, SmartNotifLibService.class);
            serviceIntent.setAction(queueNotificationAction);
            serviceIntent.putExtra(notificationInfoExtra, notificationInfo);
            serviceIntent.putExtra(campaignIdExtra, campaignId);
            serviceIntent.putExtra(contentIdExtra, contentId);
            serviceIntent.putExtra(notificationIdExtra, notificationId);
            serviceIntent.putExtra(deliveryDateExtra, deliveryDate);
            serviceIntent.putExtra(maxDelayExtra, maxDelayMin);
            serviceIntent.putExtra(controlTimeoutExtra, controlTimeoutMin);
            serviceIntent.putExtra(postAfterTimeoutExtra, postAfterTimeout);
            serviceIntent.putExtra(postOnlyOnHomeWifiExtra, postOnlyOnHomeWifi);

            serviceIntent.putExtra(randomGroupSizeExtra, randomGroupSize);
            serviceIntent.putExtra(controlGroupSizeExtra, controlGroupSize);
            serviceIntent.putExtra(intentActionExtra, intentAction != null ? intentAction : "com.lordalin.snlibnotifications.PREPARE_NOTIFICATION");
            serviceIntent.putExtra(modelNameExtra, (model != null && !model.equals("")) ? model : "defaultModel");
            serviceIntent.putExtra(correlatorExtra, correlator);
            ComponentName cn = context.startService(serviceIntent);
            // startService returns null when no matching service is found, which becomes false.
            return cn != null;
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
            return false;
        }
    }

    /**
     * Forwards a ground-truth value for a notification's internal id to the service. On O and
     * later this is a persisted job with a time-derived id that becomes eligible after 1 ms and is
     * forced to run by 50 ms; otherwise it is a startService intent.
     */
    static void learnFromGroundTruth(Context context, long internalId, int groundTruth, final BroadcastReceiver.PendingResult pendingResult) {
        if (context == null) {
            SNLog.e("SmartNotifLibActions", "Can not learn from ground truth without a Context");
            return;
        }

        SNLog.v("SmartNotifLibActions", "learnFromGroundTruth");
        if (Util.getLibSharedPreferences(context).getBoolean("consent_given",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(new Date().hashCode(), serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, learnGroundTruthAction);
                extras.putInt(groundTruthExtra, groundTruth);
                extras.putLong(internalIdExtra, internalId);
                builder.setExtras(extras);
                builder.setMinimumLatency(1);
                builder.setOverrideDeadline(50);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(learnGroundTruthAction);
                intent.putExtra(groundTruthExtra, groundTruth);
                intent.putExtra(internalIdExtra, internalId);
                context.startService(intent);
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
        }
        // The PendingResult from goAsync is finished after the request has been made or ignored
        // for lack of consent, which releases the calling broadcast receiver.
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }

    /**
     * Requests an upload of the logged events. On O and later this is a persisted job with id 1236
     * that waits for any network connection; otherwise the service is started. Because the id is
     * fixed, a second request replaces a still-pending one, so a burst of requests collapses into
     * one upload.
     */
    static void uploadEventsToServer(Context context) {
        SNLog.v("SmartNotifLibActions", "uploadEventsToServer");
        if (Util.getLibSharedPreferences(context).getBoolean("consent_given",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(1236, serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, uploadEventsAction);
                builder.setExtras(extras);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(uploadEventsAction);
                context.startService(intent);
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
        }
    }

    /**
     * Requests a server contact carrying the given correlator, which is null when the request
     * comes from a token refresh. On O and later the fixed job id 1237 and the network requirement
     * mean a newer request replaces a pending one, correlator included.
     */
    static void contactServer(Context context, String correlatorId) {
        SNLog.v("SmartNotifLibActions", "contactServer");
        if (Util.getLibSharedPreferences(context).getBoolean("consent_given",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(1237, serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, contactServerAction);
                extras.putString(correlatorIdExtra, correlatorId);
                builder.setExtras(extras);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(contactServerAction);
                intent.putExtra(correlatorIdExtra, correlatorId);
                context.startService(intent);
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
        }
    }

    /**
     * Sends postAgainNotifsPendingAction to the service. On O and later this is a persisted job
     * with id 1244, no network requirement and a 20-second override deadline.
     */
    static void schedulePostAgainNotifs(Context context) {
        SNLog.v("SmartNotifLibActions", "postAgainNotifsPendingAction");
        if (Util.getLibSharedPreferences(context).getBoolean("consent_given",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(1244, serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, postAgainNotifsPendingAction);
                builder.setExtras(extras);
                builder.setOverrideDeadline(20000);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(postAgainNotifsPendingAction);
                context.startService(intent);
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
        }
    }

    /**
     * Requests one sensors pass and reports whether the request was accepted. It returns true when
     * job 1238 was scheduled or the pre-O service was found, and false without consent or without
     * a JobScheduler. Within this class it is called from startLibService, isSmartNotifMessage,
     * processFirebaseMessage and processPushData.
     */
    private static boolean updateSensors(Context context) {
        SNLog.v("SmartNotifLibActions", "updateSensors");
        SharedPreferences sharedPreferences = Util.getLibSharedPreferences(context);
        if (sharedPreferences.getBoolean("consent_given",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(1238, serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, updateSensorsAction);
                builder.setExtras(extras);
                // Forced to run within 10 seconds. The periodic job 1234 has its own id, so this
                // one-off leaves the periodic schedule unchanged.
                builder.setOverrideDeadline(10000);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    int result = jobScheduler.schedule(builder.build());
                    return result == JobScheduler.RESULT_SUCCESS;
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                    return false;
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(updateSensorsAction);
                ComponentName cn = context.startService(intent);
                return cn != null;
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
            return false;
        }
    }

    /**
     * Follows up a sensors pass. It refreshes the Firebase token, then sends sensorsUpdatedAction
     * to the service, as job 1239 with a 10-second deadline on O and later.
     */
    static void onSensorsUpdated(final Context context) {
        SNLog.v("SmartNotifLibActions", "onSensorsUpdated");
        SharedPreferences sharedPreferences = Util.getLibSharedPreferences(context);
        if (sharedPreferences.getBoolean("consent_given",false)) {
            // Each call retries the token, so a token that was null at startup can be stored and
            // reported on a later call.
            SmartNotifLibActions.saveAndSendFirebaseToken(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(1239, serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, sensorsUpdatedAction);
                builder.setExtras(extras);
                builder.setOverrideDeadline(10000);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(sensorsUpdatedAction);
                context.startService(intent);
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
        }
    }

    /**
     * Asks the host app to build a notification and posts whatever it returns. The ordered
     * broadcast goes only to this app's package with the given action, the notification info and a
     * probability of 0.0. After all receivers have run, the result receiver below reads their
     * result extras. Returns true as soon as the broadcast is sent, before any result is known.
     */
    static boolean forcePostNotification(Context context, String notificationInfo, String intentAction) {
        SNLog.v("SmartNotifLibActions", "forcePostNotification");
        // Request pre-post from the client app
        Intent updatedIntent = new Intent(intentAction);
        updatedIntent.putExtra("com.lordalin.snlib.notificationInfo", notificationInfo);
        updatedIntent.putExtra("com.lordalin.snlib.probability", 0.0);
        updatedIntent.setPackage(context.getPackageName());

        // The result receiver posts the notification the client app returned, if any
        context.sendOrderedBroadcast(updatedIntent, null, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Getting the result and acting accordingly
                        Bundle clientResults = getResultExtras(true);
                        String tag = clientResults.getString("com.lordalin.snlib.tag");
                        int id = clientResults.getInt("com.lordalin.snlib.notfId");
                        Notification notif = clientResults.getParcelable("com.lordalin.snlib.notification");

                        // When no receiver supplied a notification, nothing is posted.
                        if (notif != null) {
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // Posting with the same tag and id as an earlier notification replaces
                            // that one.
                            notificationManager.notify(tag, id, notif);
                        }
                    }
                }, null, Activity.RESULT_OK, null, null
        );

        return true;
    }

    /**
     * Unpacks a model archive into the library's models directory and, once every entry has been
     * processed, logs a MODEL_UPDATED event with the model version and device details. Requires
     * stored consent. Any exception during extraction or event building is logged and stops the
     * remaining work, so files already written stay in place and no event is logged.
     */
    static void updateModel(Context context, File zipFile, String modelVersion) {
        SNLog.i("SmartNotifLibActions", "updateModel(zipFile=" + zipFile + ", modelVersion=" + modelVersion + ")");
        if (zipFile == null) {
            SNLog.w("SmartNotifLibActions", "Zip file was null. Impossible to update the model");
            return;
        }

        try {
            SharedPreferences sharedPreferences = Util.getLibSharedPreferences(context);
            if (sharedPreferences.getBoolean("consent_given",false)) {
                File modelsDir = Util.getDirectory(context, "models");

                FileInputStream fis = new FileInputStream(zipFile);
                ZipInputStream zis = new ZipInputStream(fis);
                ZipEntry ze;

                try {
                while((ze = zis.getNextEntry()) != null) {
                    // Directory entries can be skipped because each file's parent directories are
                    // created when that file is written.
                    if (ze.isDirectory()) {
                        SNLog.w("SmartNotifLibActions", "Ignoring directory entry: " + ze.getName());
                        continue;
                    }
                    SNLog.d("SmartNotifLibActions","Unzipping " + ze.getName());
                    // create the file to write the data to
                    File newFile = new File(modelsDir, ze.getName());
                    // Skip entries that would be written outside the models directory
                    if (!newFile.getCanonicalPath().startsWith(modelsDir.getCanonicalPath() + File.separator)) {
                        SNLog.w("SmartNotifLibActions", "Ignoring entry outside the model directory: " + ze.getName());
                        continue;
                    }
                    File dirFile = new File(newFile.getParent());
                    // create the parent directories
                    dirFile.mkdirs();
                    // An existing file with the same name is overwritten, so files that the new
                    // archive also contains are replaced while all others remain.
                    FileOutputStream fout = new FileOutputStream(newFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fout);

                    try {
                    // Copies the entry in 1 KB chunks until read returns -1 at the end of the
                    // current entry, which leaves the archive stream open for the next one.
                    byte[] buffer = new byte[1024];
                    int read = 0;
                    while ((read = zis.read(buffer)) != -1) {
                        bos.write(buffer, 0, read);
                    }
                    zis.closeEntry();
                    bos.close();
                    fout.close();
                    } finally {
                        fout.close();
                    }
                }
                zis.close();
                } finally {
                    zis.close();
                }
                SNLog.d("SmartNotifLibActions", "Model unzipping complete. Path :  " + modelsDir);


                // Sending an event to the server to store the model update
                JSONObject modelUpdatedEventInfo = new JSONObject();
                modelUpdatedEventInfo.put("type", "MODEL_UPDATED");
                modelUpdatedEventInfo.put("platform", "android");
                if (sharedPreferences.contains("ad_tracking_enabled")) {
                    modelUpdatedEventInfo.put("ad_tracking_enabled", sharedPreferences.getBoolean("ad_tracking_enabled", false));
                }
                modelUpdatedEventInfo.put("json_version", 2);
                modelUpdatedEventInfo.put("date", DateFormats.dateFormat.format(new Date()));
                modelUpdatedEventInfo.put("device_id", UuidGen.getUniqueId(context, sharedPreferences));

                // Example: manufacturer Acme with model X1 gives "Acme X1", while a model already
                // named "Acme X1" is left as it is.
                String model = android.os.Build.MODEL;
                if (!model.startsWith(android.os.Build.MANUFACTURER)) {
                    model = android.os.Build.MANUFACTURER + " " + model;
                }
                String clientId = sharedPreferences.getString("client_user_id","");
                modelUpdatedEventInfo.put("client_id", clientId);
                modelUpdatedEventInfo.put("phone_model", model);
                modelUpdatedEventInfo.put("android_sdk_version", android.os.Build.VERSION.SDK_INT);
                modelUpdatedEventInfo.put("app_package", context.getPackageName());
                modelUpdatedEventInfo.put("app_version", Util.getApplicationVersion(context));
                modelUpdatedEventInfo.put("sdk_build_date", Util.getSdkBuildDate());
                // modelVersion is reported as passed in; a null value leaves the key out, since
                // JSONObject.put with null removes the name.
                modelUpdatedEventInfo.put("model_version", modelVersion);

                Logger.getLogger(context).log("MODEL_UPDATED", modelUpdatedEventInfo.toString());
            }
            else {
                SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
            }
        } catch (Exception e) {
            SNLog.e("SmartNotifLibActions", "New model files unzip failed", e);
        }
    }

    /**
     * Asks the service to generate the client segmentation info, as job 1240 with an any-network
     * requirement on O and later. initialize calls it right after recording consent.
     */
    static void generateClientSegmentationInfo(Context context) {
        SNLog.v("SmartNotifLibActions", "generateBasicClientSegmentationInformation");
        if (Util.getLibSharedPreferences(context).getBoolean("consent_given",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(1240, serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, generateClientInfoAction);
                builder.setExtras(extras);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(generateClientInfoAction);
                context.startService(intent);
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
        }
    }

    /**
     * Sends one segmentation key and value to the service, as job 1241 with an any-network
     * requirement on O and later, or as intent extras otherwise.
     */
    static void addClientSegmentation(Context context, String key, String value) {
        SNLog.v("SmartNotifLibActions", "addClientSegmentationInformation. Key: " + key + " - value: " + value);
        if (Util.getLibSharedPreferences(context).getBoolean("consent_given",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(1241, serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, addSegmentationAction);
                extras.putString(segmentationInfoKeyExtra, key);
                extras.putString(segmentationInfoValueExtra, value);
                builder.setExtras(extras);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(addSegmentationAction);
                intent.putExtra(segmentationInfoKeyExtra, key);
                intent.putExtra(segmentationInfoValueExtra, value);
                context.startService(intent);
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
        }
    }

    /**
     * Queues a named client event with extra JSON info. The JSON travels as its string form,
     * because neither PersistableBundle nor intent extras hold a JSONObject. On O and later this
     * is job 1242 with an any-network requirement. A null additionalEventInfo throws
     * NullPointerException on toString.
     */
    static void addClientEvent(Context context, String eventType, JSONObject additionalEventInfo) {
        SNLog.v("SmartNotifLibActions", "addClientEventInformation. event name: " + eventType + " - info: " + additionalEventInfo);
        if (Util.getLibSharedPreferences(context).getBoolean("consent_given",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(1242, serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, addEventInfoAction);
                extras.putString(eventInfoNameExtra, eventType);
                extras.putString(eventInfoAdditionalInfoExtra, additionalEventInfo.toString());
                builder.setExtras(extras);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(addEventInfoAction);
                intent.putExtra(eventInfoNameExtra, eventType);
                intent.putExtra(eventInfoAdditionalInfoExtra, additionalEventInfo.toString());
                context.startService(intent);
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
        }
    }

    /**
     * Sends resetSegmentationAction to the service, as job 1243 with an any-network requirement on
     * O and later.
     */
    static void resetClientSegmentation(Context context) {
        SNLog.v("SmartNotifLibActions", "resetClientSegmentationInformation");
        if (Util.getLibSharedPreferences(context).getBoolean("consent_given",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName serviceComponent = new ComponentName(context, SmartNotifLibJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(1243, serviceComponent);
                PersistableBundle extras = new PersistableBundle();
                extras.putString(SmartNotifLibJobService.commandExtraKey, resetSegmentationAction);
                builder.setExtras(extras);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setPersisted(true);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
                else {
                    SNLog.e("SmartNotifLibActions", "Unable to get JobScheduler system service");
                }
            }
            else {
                Intent intent = new Intent(context, SmartNotifLibService.class);
                intent.setAction(resetSegmentationAction);
                context.startService(intent);
            }
        }
        else {
            SNLog.e("SmartNotifLibActions", "Method call ignored. The SDK is stopped!");
        }
    }
}
