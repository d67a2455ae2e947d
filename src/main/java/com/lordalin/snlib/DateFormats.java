package com.lordalin.snlib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordalin.snlibclassifier.XGBoostClassifier;
import com.lordalin.snlibcommons.ABTesting;
import com.lordalin.snlibcommons.HTTPComms;
import com.lordalin.snlibcommons.IJobFinished;
import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.SmartNotifPrefs;
import com.lordalin.snlibcommons.Util;
import com.lordalin.snlibcommons.UuidGen;
import com.lordalin.snlibcommons.log2.Logger;
import com.lordalin.snlibsensors.SNlibFeatures;
import com.lordalin.snlibsensors.sensor.SensorAlarm;

import java.io.File;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The worker behind SmartNotifLibService and SmartNotifLibJobService. SmartNotifLibActions only
 * hands requests over to those services (as jobs or service intents); the services pass them to
 * one instance of this class, which queues and posts the notifications, runs the sensors and the
 * model, and talks to the server. The work runs on its own thread ({@link #handler}) between
 * start() and stop(); a job given with an IJobFinished is finished when its work is done. It also
 * holds the format of the library's dates.
 */
class DateFormats {
    private static final String TAG = "DateFormats";

    /** Format of the dates the library passes as text, such as a notification's delivery date. */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US) {
        // Used from several threads; SimpleDateFormat is not thread-safe.
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }

        @Override
        public synchronized Date parse(String text, ParsePosition pos) {
            return super.parse(text, pos);
        }
    };

    /** Each model is a directory of the models directory, named as the model, with these files
     * besides features.txt. */
    static final String MODEL_FILE = "model.bin";
    static final String THRESHOLDS_FILE = "thresholds.txt";

    final Handler handler;
    final Logger logger;

    private final Context context;
    private final SharedPreferences prefs;
    private final HandlerThread thread;
    private final XGBoostClassifier classifier = new XGBoostClassifier();
    private final SmartNotifLibModelUpdateListener modelUpdateListener = new SmartNotifLibModelUpdateListener();
    private final SmartNotifLibSensorsUpdatedListener sensorsUpdatedListener = new SmartNotifLibSensorsUpdatedListener();
    private NotificationController controller;
    private SNlibFeatures features;

    DateFormats(Context context) {
        this.context = context.getApplicationContext();
        prefs = Util.getLibSharedPreferences(this.context);
        logger = Logger.getLogger(this.context);
        thread = new HandlerThread("SmartNotifLibHelper");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    void start() {
        controller = new NotificationController(context, prefs, logger);
        features = new SNlibFeatures(context, thread.getLooper());
        features.onCreate();

        // A new model announced by the server, and the end of each sensors pass
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.registerReceiver(modelUpdateListener, new IntentFilter(SmartNotifPrefs.INTENT_MODEL_UPDATE));
        broadcastManager.registerReceiver(sensorsUpdatedListener, new IntentFilter(SmartNotifPrefs.INTENT_SENSORS_UPDATED));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel the library's notifications are posted on
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(
                    SmartNotifPrefs.NOTIF_CHANNEL_ID, "Avisos", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    void stop() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.unregisterReceiver(modelUpdateListener);
        broadcastManager.unregisterReceiver(sensorsUpdatedListener);
        features.stop(context);
        thread.quitSafely();
    }

    /**
     * Queues one notification. maxDelay (minutes) counts from the delivery date. The device's group
     * decides how it is handled: control posts it at once, random at a random moment within the
     * delay, smart when the model finds an opportune moment or at the end of the delay. Quiet
     * hours inside the delay lengthen it.
     */
    void queueNotification(final String notificationInfo, final String campaignId, final String contentId,
                           final String notificationId, final Date deliveryDate, final long maxDelay,
                           final long controlTimeout, final boolean postAfterTimeout,
                           final boolean postOnlyOnHomeWifi, final double randomGroupSize,
                           final double controlGroupSize, final String intentAction,
                           final String modelName, final String correlator,
                           final IJobFinished jobFinished, final JobParameters params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int condition = getCondition(randomGroupSize, controlGroupSize);
                    double timeout = maxDelay - (System.currentTimeMillis() - deliveryDate.getTime()) / 60000.0;
                    if (condition == ABTesting.CONDITION_RANDOM) {
                        timeout = new Random().nextDouble() * timeout;
                    } else if (condition == ABTesting.CONDITION_CONTROL) {
                        timeout = controlTimeout;
                    }
                    timeout = Util.timeoutConsideringQuietHours((long) timeout,
                            Util.getQuietHoursStart(prefs), Util.getQuietHoursEnd(prefs));

                    controller.queueNotification(notificationInfo, campaignId, contentId, notificationId,
                            timeout, postAfterTimeout, postOnlyOnHomeWifi, intentAction,
                            getProbability(modelName), features.getFeatures().clone(),
                            features.getNonNumericFeatures(), condition, modelName, correlator);
                } catch (Exception e) {
                    SNLog.e(TAG, "Error queueing the notification of campaign " + campaignId, e);
                    logger.logException("ERROR", e);
                }
                finish(jobFinished, params);
            }
        });
    }

    /**
     * Records a click (groundTruth 1) or a dismissal (0) of a posted notification, and learns
     * from it.
     */
    void learnFromGroundTruth(final long internalId, final int groundTruth,
                              final BroadcastReceiver.PendingResult pendingResult) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    double probability = getProbability(controller.getModelForInternalId(internalId));
                    float[] current = features.getFeatures().clone();
                    if (groundTruth == 1) {
                        controller.onNotificationClicked(internalId, current, features.getNonNumericFeatures(), probability);
                    } else {
                        controller.onNotificationDismissed(internalId, current, features.getNonNumericFeatures(), probability);
                    }
                    features.onGroundTruthObserved(groundTruth);
                    SmartNotifLibActions.uploadEventsToServer(context);
                } catch (Exception e) {
                    SNLog.e(TAG, "Error learning from notification " + internalId, e);
                    logger.logException("ERROR", e);
                }
                if (pendingResult != null) {
                    pendingResult.finish();
                }
            }
        });
    }

    /**
     * Runs a sensors pass. The pass announces its end before it returns, and that schedules the
     * sensors-updated work, so this job can end as soon as the events are uploaded.
     */
    void updateSensors(final IJobFinished jobFinished, final JobParameters params) {
        new SensorAlarm().onReceive(context, new Intent(context, SensorAlarm.class));
        handler.post(new Runnable() {
            @Override
            public void run() {
                logger.uploadSync(context, false);
                finish(jobFinished, params);
            }
        });
    }

    /**
     * After a sensors pass: asks each model of the queued notifications how opportune this moment
     * is, and posts what is due or opportune. A model not installed gives no probability, so its
     * notifications are posted at the end of their delay.
     */
    void onSensorsUpdated(final IJobFinished jobFinished, final JobParameters params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Double> probabilities = new HashMap<>();
                    HashMap<String, File> thresholdsFiles = new HashMap<>();
                    File modelsDir = Util.getDirectory(context, SmartNotifPrefs.modelDirName);
                    for (String model : controller.getQueuedModels()) {
                        double probability = getProbability(model);
                        if (probability >= 0) {
                            probabilities.put(model, probability);
                            thresholdsFiles.put(model, new File(new File(modelsDir, model), THRESHOLDS_FILE));
                        }
                    }
                    features.logAllFeatures();
                    controller.checkPostingNotification(probabilities, thresholdsFiles,
                            features.getFeatures().clone(), features.getNonNumericFeatures(), null);
                } catch (Exception e) {
                    SNLog.e(TAG, "Error checking the queued notifications", e);
                    logger.logException("ERROR", e);
                }
                finish(jobFinished, params);
            }
        });
    }

    /**
     * Calls the server (the url_pending_notifications setting), at most once every
     * minutes_between_notifications_call. Its answer sets options, may announce a new model and
     * may carry pending notifications, which are handled as pushes.
     */
    static void contactServer(Context context, SharedPreferences prefs, String correlatorId,
                              IJobFinished jobFinished, JobParameters params) {
        try {
            long now = System.currentTimeMillis();
            int minutesBetweenCalls = prefs.getInt(SmartNotifPrefs.PREF_MINUTES_BETWEEN_NOTIFICATIONS_CALL, 0);
            if (now - prefs.getLong("last_notifications_call", 0) >= TimeUnit.MINUTES.toMillis(minutesBetweenCalls)) {
                JSONObject request = new JSONObject();
                request.put("device_id", UuidGen.getUniqueId(context, prefs));
                request.put("client_id", prefs.getString(SmartNotifPrefs.PREF_CLIENT_UID, ""));
                request.put("app_package", context.getPackageName());
                request.put("app_version", Util.getApplicationVersion(context));
                request.put("correlator", correlatorId != null ? correlatorId : "");

                String url = prefs.getString(SmartNotifPrefs.PREF_PENDING_NOTIFS_URL,
                        "https://models.example/notifications");
                JSONObject response = HTTPComms.callServerAndProcessOptions(context, url, request.toString(),
                        prefs.getString(SmartNotifPrefs.PREF_LICENSE, null), context.getPackageName(), null);
                if (response != null) {
                    prefs.edit().putLong("last_notifications_call", now).apply();
                    JSONArray notifications = response.optJSONArray("notifications");
                    for (int i = 0; notifications != null && i < notifications.length(); i++) {
                        SmartNotifLib.processNotificationPayload(context, notifications.getJSONObject(i));
                    }
                }
                // Set by the options when the event store moved
                if (prefs.getBoolean(SmartNotifPrefs.PREF_RESEND_CLIENT_SEGMENTATION_INFO, false)) {
                    SmartNotifLibActions.generateClientSegmentationInfo(context);
                }
            }
        } catch (Exception e) {
            SNLog.e(TAG, "Error contacting the server", e);
        }
        finish(jobFinished, params);
    }

    /**
     * Sends the client information: device, app, notification settings and the segmentation
     * values of the current user. The notification settings sent are stored, so that the services
     * send it again when they change.
     */
    void generateClientInfo(final Context context, final IJobFinished jobFinished, final JobParameters params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean notificationsAllowed = NotificationManagerCompat.from(context).areNotificationsEnabled();
                    JSONObject info = newEvent(context, prefs, "CLIENT_INFO", 1);
                    info.put("phone_model", Build.MODEL.startsWith(Build.MANUFACTURER) ?
                            Build.MODEL : Build.MANUFACTURER + " " + Build.MODEL);
                    info.put("android_sdk_version", Build.VERSION.SDK_INT);
                    info.put("notifications_allowed", notificationsAllowed);
                    JSONObject segmentation = new JSONObject();
                    for (Map.Entry<String, ?> entry : segmentationPrefs(context).getAll().entrySet()) {
                        segmentation.put(entry.getKey(), entry.getValue());
                    }
                    info.put("segmentation", segmentation);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(SmartNotifPrefs.PREF_NOTIFS_ALLOWED, notificationsAllowed);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = context.getSystemService(NotificationManager.class)
                                .getNotificationChannel(SmartNotifPrefs.NOTIF_CHANNEL_ID);
                        if (channel != null) {
                            info.put("notifs_channel_importance", channel.getImportance());
                            editor.putInt(SmartNotifPrefs.PREF_NOTIFS_IMPORTANCE, channel.getImportance());
                        }
                    }
                    editor.remove(SmartNotifPrefs.PREF_RESEND_CLIENT_SEGMENTATION_INFO);
                    editor.apply();

                    logger.log("CLIENT_INFO", info.toString());
                    logger.uploadSync(context, false);
                } catch (Exception e) {
                    SNLog.e(TAG, "Error sending the client info", e);
                    logger.logException("ERROR", e);
                }
                finish(jobFinished, params);
            }
        });
    }

    void resetClientSegmentation(Context context, IJobFinished jobFinished, JobParameters params) {
        segmentationPrefs(context).edit().clear().apply();
        generateClientInfo(context, jobFinished, params);
    }

    void addClientSegmentation(Context context, String key, String value, IJobFinished jobFinished,
                               JobParameters params) {
        segmentationPrefs(context).edit().putString(key, value).apply();
        generateClientInfo(context, jobFinished, params);
    }

    void addClientEvent(final Context context, final String eventName, final JSONObject eventInfo,
                        final IJobFinished jobFinished, final JobParameters params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject event = newEvent(context, prefs, "CLIENT_EVENT", 2);
                    event.put("event_type", eventName);
                    event.put("event_info", eventInfo);
                    logger.log("CLIENT_EVENT", event.toString());
                    logger.uploadSync(context, false);
                } catch (Exception e) {
                    SNLog.e(TAG, "Error sending the event " + eventName, e);
                    logger.logException("ERROR", e);
                }
                finish(jobFinished, params);
            }
        });
    }

    /**
     * Shows again the posted notifications not yet clicked or dismissed (after a reboot or an
     * upgrade).
     */
    void postAgainNotifsPending() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                controller.postAgainPendingNotifs();
            }
        });
    }

    /**
     * Probability that now is an opportune moment by the given model, or -1 when the model is not
     * installed or can't be used.
     */
    private double getProbability(String model) {
        File modelDir = new File(Util.getDirectory(context, SmartNotifPrefs.modelDirName), model);
        File modelFile = new File(modelDir, MODEL_FILE);
        if (!modelFile.exists()) {
            return -1;
        }
        try {
            float[] modelFeatures = features.getPredictionFeatures(context, model);
            // The classifier keeps the first model it loads: load the one asked for, as last updated
            XGBoostClassifier.resetPredictor();
            return classifier.classify(modelFeatures, modelFile);
        } catch (Exception e) {
            SNLog.e(TAG, "Model " + model + " can't be used", e);
            return -1;
        }
    }

    /**
     * The device draws a number in [0, 1) once and keeps it. Below controlGroupSize it is in the
     * control group, in the next randomGroupSize in the random group, above them in the smart one.
     */
    private int getCondition(double randomGroupSize, double controlGroupSize) {
        float draw = prefs.getFloat(SmartNotifPrefs.PREF_CONTROL_GROUP_RANDOM_NUMBER, -1f);
        if (draw < 0) {
            draw = new Random().nextFloat();
            prefs.edit().putFloat(SmartNotifPrefs.PREF_CONTROL_GROUP_RANDOM_NUMBER, draw).apply();
        }
        if (draw < controlGroupSize) {
            return ABTesting.CONDITION_CONTROL;
        } else if (draw < controlGroupSize + randomGroupSize) {
            return ABTesting.CONDITION_RANDOM;
        }
        return ABTesting.CONDITION_SMART_NOTIF;
    }

    /**
     * The segmentation values set for the current user ID.
     */
    private static SharedPreferences segmentationPrefs(Context context) {
        String userId = Util.getLibSharedPreferences(context).getString(SmartNotifPrefs.PREF_CLIENT_UID, "");
        return context.getSharedPreferences(SmartNotifPrefs.CLIENT_SEGMENTATION_SHARED_PREFERENCES_NAME + userId,
                Context.MODE_PRIVATE);
    }

    /**
     * The fields every client event starts with.
     */
    private static JSONObject newEvent(Context context, SharedPreferences prefs, String type, int jsonVersion)
            throws JSONException {
        JSONObject event = new JSONObject();
        event.put("type", type);
        event.put("platform", "android");
        event.put("json_version", jsonVersion);
        event.put("date", dateFormat.format(new Date()));
        event.put("device_id", UuidGen.getUniqueId(context, prefs));
        if (prefs.contains(SmartNotifPrefs.PREF_AD_TRACKING_ENABLED)) {
            event.put("ad_tracking_enabled", prefs.getBoolean(SmartNotifPrefs.PREF_AD_TRACKING_ENABLED, false));
        }
        event.put("client_id", prefs.getString(SmartNotifPrefs.PREF_CLIENT_UID, ""));
        event.put("app_package", context.getPackageName());
        event.put("app_version", Util.getApplicationVersion(context));
        event.put("sdk_build_date", Util.getSdkBuildDate());
        return event;
    }

    private static void finish(IJobFinished jobFinished, JobParameters params) {
        if (jobFinished != null) {
            jobFinished.jobHasFinished(params);
        }
    }
}
