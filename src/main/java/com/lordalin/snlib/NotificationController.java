/*
 * Decides when an app's notifications are shown: each queued request is posted immediately, or
 * held until a model's opportune-moment probability beats a threshold read from a file or its due
 * time passes, depending on its A/B condition. Posting gets a Notification from
 * NotificationsBuilder or from an ordered broadcast the app answers, then routes its tap and
 * dismiss intents to the library's receivers under a persistent internal ID. A tap or dismissal
 * moves the record from the posted map to the actioned map before firing its content or delete
 * intent. The queue and both maps persist in AtomicFile files the constructor reloads.
 */
package com.lordalin.snlib;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.AtomicFile;

import com.lordalin.snlibcommons.ABTesting;
import com.lordalin.snlibcommons.NotificationsBuilder;
import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;
import com.lordalin.snlibcommons.UuidGen;
import com.lordalin.snlibcommons.log2.Logger;
import com.lordalin.snlibsensors.features.FeatureExtractionManager;
import com.lordalin.snlibsensors.util.WifiSSID;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Most reads and writes of postedNotifs hold the NotificationController class monitor, the queue
 * is accessed under the queuedNotifs monitor, and actionedNotifs and pendingIntents are locked on
 * themselves. handleNotificationAction takes the class monitor first and the others inside it.
 * Each serialize method takes the same monitor as the code that changes its collection.
 * Ordered-broadcast results arrive on the handler thread and notify() runs on the main thread, so
 * work started here often finishes later on those threads.
 */
class NotificationController {

    private static final String TAG = "NotificationController";

    private final Context context;
    /**
     * Host preferences: quiet-hour bounds, client_user_id, ad_tracking_enabled,
     * work_wifi_only_ssids, disable_probability and the STATS_* counters are read from here, while
     * the threshold period and the internal ID counter come from Util.getLibSharedPreferences.
     */
    private SharedPreferences prefs;
    /**
     * Receives the ENQUEUE, PROBABILITY, TIMEOUT_DISCARD, POSTED and CLICKED records as JSON
     * strings, plus exception reports.
     */
    private Logger logger;

    // The library's shared format, whose format and parse are synchronized for use from several
    // threads.
    private static SimpleDateFormat timestampFormat = DateFormats.dateFormat;

    // From Android 12 a PendingIntent must say whether it is mutable, or creating it throws.
    private static final int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT
            | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

    /**
     * Set once when the controller is built and reported as service_start_date in every statistics
     * object.
     */
    private final Date startDate;
    /**
     * Backed by the NotificationControllerThread looper; the ordered-broadcast result receivers
     * run on it, so the app's answer is processed off the caller's thread.
     */
    private final Handler handler;

    /**
     * Notifications waiting to be posted, in insertion order, guarded by this list's own monitor
     * and saved to the queuedNotifs file. Entries leave by timing out, by beating a threshold, or
     * by being replaced by a new request with the same campaign and content IDs.
     */
    private final LinkedList<QueuedNotif> queuedNotifs = new LinkedList<>();
    // Posted and actioned notifications, keyed by internalId
    private final HashMap<Long, PostedNotif> postedNotifs = new HashMap<>();
    private final HashMap<Long, PostedNotif> actionedNotifs = new HashMap<>();

    // Original content and delete intents of the posted notifications, keyed by internalId.
    // Kept only in memory, they are not serialized together with the postedNotifs
    private final HashMap<Long, PendingIntentPair> pendingIntents = new HashMap<>();

    /**
     * Loads the queue, posted and actioned state saved by an earlier instance before anything else
     * can touch them, then starts the handler thread. A missing file leaves the matching
     * collection empty; pendingIntents always starts empty, since no code here writes it to disk.
     */
    NotificationController(Context context, SharedPreferences prefs, Logger logger) {
        this.context = context;
        this.prefs = prefs;
        this.logger = logger;
        this.startDate = new Date();
        // logger is assigned above before these calls because the posted and actioned
        // deserializers report failures through it.
        deserializeQueuedNotifs(context, queuedNotifs, "queuedNotifs");
        deserializePostedNotifs(context, "postedNotifs");
        deserializeActionedNotifs(context, "actionedNotifs");

        // Separate thread on which the results of the ordered broadcasts are received
        HandlerThread ht = new HandlerThread("NotificationControllerThread", 1);
        // The thread must be running before getLooper(), which waits until the thread's looper has
        // been prepared.
        ht.start();
        this.handler = new Handler(ht.getLooper());
    }

    /**
     * Reads the saved queue file into a fresh list without needing a controller, so it reflects
     * the last serialized state, not unsaved changes in a live instance. Campaign IDs come back in
     * queue order and may repeat when several contents share a campaign; a missing or unreadable
     * file gives an empty list.
     */
    static ArrayList<String> getQueuedCampaignIds(Context context) {
        LinkedList<QueuedNotif> queuedNotifs = new LinkedList<>();
        deserializeQueuedNotifs(context, queuedNotifs, "queuedNotifs");
        ArrayList<String> campaignIds = new ArrayList<>(queuedNotifs.size());
        for (QueuedNotif notif : queuedNotifs) {
            campaignIds.add(notif.campaignID);
        }
        return campaignIds;
    }

    /**
     * Builds the set while holding the queue monitor so a concurrent queueNotification cannot
     * change the list mid-iteration. Repeated models collapse into one entry, and entries created
     * by queueNotification never hold a null or empty model because it substitutes defaultModel.
     */
    HashSet<String> getQueuedModels() {
        HashSet<String> models;
        synchronized (queuedNotifs) {
            models = new HashSet<>(queuedNotifs.size());
            for (QueuedNotif queuedNotif : queuedNotifs) {
                models.add(queuedNotif.model);
            }
        }
        return models;
    }

    /**
     * Picks the threshold for the time band the due time falls in: minutes left divided by
     * threshold_period_minutes (default 30) indexes the thresholds file, one value per line. For
     * example, 95 minutes left with a 30-minute period gives index 3, so four values are requested
     * and the fourth is used. When the file gives fewer values the last one read is used; when it
     * gives none, or anything throws, including for a null file, the result is 0.5.
     */
    private double getThreshold(QueuedNotif qn, File thresholdsFile, Context context) {
        int period = Util.getLibSharedPreferences(context).getInt(
                "threshold_period_minutes", 30);
        // Both divisions truncate toward zero: 59 999 ms left is 0 minutes, and with a 30-minute
        // period a due time up to 29 minutes past still maps to index 0, while 30 or more minutes
        // past gives a negative index that makes thresholds.get throw and so returns 0.5 from the
        // catch.
        long minutesUntilDueTime = ((qn.dueTimeMs - System.currentTimeMillis()) / 1000 / 60);
        int index = (int) (minutesUntilDueTime / period);
        ArrayList<Float> thresholds;
        float threshold = 0.5f;
        try {
            thresholds = readThresholds(thresholdsFile, index + 1);
            // With a non-negative index, an empty list matches neither branch and keeps the 0.5
            // default.
            if (thresholds.size() > index) {
                //Get the thresholds_period_width under which the notification would fall
                threshold = thresholds.get(index);
            } else if (thresholds.size() <= index && thresholds.size() != 0) {
                //If the thresholds_period_width under which the notification would fall doesn't
                // exist, we take the last one in the list
                SNLog.w(TAG, "Dynamic thresholds list not big enough. Size: " + thresholds.size());
                threshold = thresholds.get(thresholds.size() - 1);
            }
            SNLog.d(TAG, "Threshold for notification with campaign ID " + qn.campaignID + ": " + threshold);
        } catch (Exception e) {
            SNLog.e(TAG, "Error getting a threshold from " + thresholdsFile, e);
            return 0.5;
        }
        return threshold;
    }

    /**
     * Returns up to nValues numbers parsed from the file's lines, trimming whitespace and skipping
     * lines that do not parse as floats, such as blank ones; skipped lines do not count toward
     * nValues. Reading stops at nValues or when ready() reports no more input. If too few were
     * found, the file is read again from the start and each value is added twice, so the padded
     * list reaches nValues sooner.
     */
    private ArrayList<Float> readThresholds(File thresholdsFile, int nValues) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(thresholdsFile));
        ArrayList<Float> thresholds = new ArrayList<>();
        int remainingValues = nValues;
        while (reader.ready() && remainingValues > 0) {
            String line = reader.readLine();
            line = line.trim();
            try {
                float threshold = Float.parseFloat(line.trim());
                thresholds.add(threshold);
                remainingValues--;
            } catch (NumberFormatException e) {
                SNLog.e(TAG, "Error parsing threshold from " + thresholdsFile.getPath(), e);
            }
        }
        reader.close();
        //If the file doesn't hold enough values, read it again adding each threshold twice
        if (remainingValues > 0) {
            // Worked example: a file of 0.4 and 0.6 with nValues 5 yields [0.4, 0.6] and 3 missing
            // on the first pass; this pass yields [0.4, 0.4, 0.6, 0.6] with 1 still missing, which
            // getThreshold answers with the last entry, 0.6, for index 4. With nValues 3 the same
            // file returns four values, one more than asked.
            reader = new BufferedReader(new FileReader(thresholdsFile));
            thresholds = new ArrayList<>();
            remainingValues = nValues;
            while (reader.ready() && remainingValues > 0) {
                String line = reader.readLine();
                line = line.trim();
                try {
                    float threshold = Float.parseFloat(line.trim());
                    thresholds.add(threshold);
                    remainingValues--;
                    thresholds.add(threshold);
                    remainingValues--;
                } catch (NumberFormatException e) {
                    SNLog.e(TAG, "Error parsing threshold from " + thresholdsFile.getPath(), e);
                }
            }
            reader.close();
        }
        return thresholds;
    }

    /**
     * Falls back to defaultModel, the same name queueNotification uses in place of an empty
     * model.
     */
    String getModelForInternalId(long internalId) {
        String model;
        // Read under the class monitor because the handler-thread receiver in
        // handleNotificationAction also changes postedNotifs. An ID already moved to
        // actionedNotifs, or one never posted, yields defaultModel.
        synchronized (NotificationController.class) {
            PostedNotif n = postedNotifs.get(internalId);
            if (n != null && n.originatingQueuedNotif != null) {
                model = n.originatingQueuedNotif.model;
            } else {
                model = "defaultModel";
            }
        }
        return model;
    }

    int getQueueSize() {
        synchronized (queuedNotifs) {
            return queuedNotifs.size();
        }
    }

    /**
     * Registers one notification request and routes it by A/B condition: a matching posted one
     * still awaiting action is replaced and the new one posted at once, the smart condition with a
     * positive timeout and the random condition go to the queue, and anything else is posted
     * immediately. Afterwards it logs an ENQUEUE event and asks SmartNotifLibActions to upload
     * events. A null campaignId makes the QueuedNotif constructor throw out of this method after
     * the queued counter has already been incremented.
     */
    void queueNotification(Serializable notificationInfo, String campaignId, String contentId, String notificationId,
                           double timeoutMinutes, boolean postAfterTimeout, boolean postNotifOnlyOnHomeWifi,
                           String intentAction, double probability, float[] features, HashMap<String, String>
                           featuresNonNumeric, int condition, String model, String correlator) throws Exception {
        SNLog.i(TAG, "queueNotification(" + notificationInfo + ", " + campaignId + ", " + timeoutMinutes +
                ", " + intentAction + ", " + probability + ", " + features + ", " + featuresNonNumeric +
                ", " + condition + ", " + model + " ) - correlator: " + correlator);
        incrementQueuedStat();
        if (model == null || model.equals("")) {
            model = "defaultModel";
        }
        // Converts the relative timeout to absolute epoch time: 1.5 minutes adds 90 000 ms, and
        // the cast drops fractions of a millisecond. A timeout of 0 or less gives a due time
        // already reached, so a random-condition request queued that way is treated as timed out
        // by the next check.
        long dueTimeMs = (long) (System.currentTimeMillis() + (timeoutMinutes * 60 * 1000));
        QueuedNotif qn = new QueuedNotif(notificationInfo, campaignId, contentId, notificationId, dueTimeMs, postAfterTimeout, postNotifOnlyOnHomeWifi, intentAction,
                condition, model);
        SNLog.i(TAG, "Notification queued due time: " + new Date(qn.dueTimeMs));

        // The ENQUEUE date is taken here, before any posting or queue work.
        String dateString = timestampFormat.format(new Date());
        //We check if there is already an existing posted notification that hasn't been actioned still.
        // In case we find one, we will post it again, whatever its condition
        PostedNotif pendingPostedNotif = null;
        try {
            // indexOf calls qn.equals on each element, matching campaign and content IDs without
            // regard to case; when the new request's contentID is null nothing matches, so no
            // older copy is found.
            synchronized (queuedNotifs) {
            int index = queuedNotifs.indexOf(qn);
            if (index == -1) {
                // Only when the queue has no copy are posted notifications still awaiting a tap or
                // dismissal searched for the same IDs; the first match in the HashMap's iteration
                // order is taken.
                synchronized (NotificationController.class) {
                Iterator<PostedNotif> it = postedNotifs.values().iterator();
                while (it.hasNext()) {
                    PostedNotif n = it.next();
                    if (n.originatingQueuedNotif != null && n.originatingQueuedNotif.campaignID != null &&
                            n.originatingQueuedNotif.campaignID.equalsIgnoreCase(qn.campaignID) &&
                            n.originatingQueuedNotif.contentID != null &&
                            n.originatingQueuedNotif.contentID.equalsIgnoreCase(qn.contentID)) {
                        //We are checking if there is any other posted notification with the same campaign and content IDs
                        pendingPostedNotif = n;
                        break;
                    }
                }
                }
            } else {
                // The older queued copy is dropped; the new request, with its own due time, model
                // and condition, then goes through the branches below, so a re-queued campaign
                // gets a fresh timeout.
                Object removedQN = queuedNotifs.remove(index);
                SNLog.i(TAG, "Notification with the same campaign and content IDs found and removed before queueing: " + removedQN);
            }
            }
        } catch (Exception e) {
            // A failure during the duplicate search is only logged; routing below still runs with
            // whatever pendingPostedNotif holds.
            SNLog.e(TAG, "ERROR checking if the same campaign Id is still in the queue", e);
            logger.logException("ERROR", e);
        }
        // The stale posted record is dropped and the new request is posted right away with the
        // caller's probability, whatever its condition; the removal reaches disk only when
        // postNotificationWithData next writes postedNotifs.
        if (pendingPostedNotif != null) {
            synchronized (NotificationController.class) {
                postedNotifs.remove(pendingPostedNotif.internalId);
            }
            SNLog.i(TAG, "Notification with the same ID found still pending action. Removed before posting again: " +
                    pendingPostedNotif.internalId);
            postNotification(qn, probability, false, features, featuresNonNumeric, correlator);
        } else if (condition == ABTesting.CONDITION_SMART_NOTIF && timeoutMinutes > 0) {
            // Smart condition
            incrementSmartQueuedStat();
            // Smart requests with a positive timeout wait for checkPostingNotificationAt; a smart
            // request with a zero or negative timeout falls through to the final branch and is
            // posted directly.
            SNLog.i(TAG, "smart notif condition: queueing " + qn);
            synchronized (queuedNotifs) {
                queuedNotifs.add(qn);
                SNLog.i(TAG, queuedNotifs.size() + " notifications queued");
            }
            // Written after the monitor is released; serializeQueuedNotifs takes the same monitor
            // itself.
            serializeQueuedNotifs(context, "queuedNotifs");
        } else if (condition == ABTesting.CONDITION_RANDOM) {
            // Random condition
            incrementRandomQueuedStat();
            // Random requests are queued too, but checkPostingNotificationAt tests only smart
            // entries against thresholds, so these are posted once their due time passes, whatever
            // postAfterTimeout says.
            SNLog.i(TAG, "random condition: queueing " + qn);
            synchronized (queuedNotifs) {
                queuedNotifs.add(qn);
                SNLog.i(TAG, queuedNotifs.size() + " notifications queued");
            }
            serializeQueuedNotifs(context, "queuedNotifs");
        } else {
            // Control condition
            if (qn.condition == ABTesting.CONDITION_CONTROL) {
                // Only the control condition bumps a per-condition counter here; a smart request
                // with no positive timeout, or any other condition value, is posted without one.
                incrementControlQueuedStat();
            }
            SNLog.i(TAG, "control condition: directly posting " + qn);
            postNotification(qn, probability, false, features, featuresNonNumeric, correlator);
        }

        // Logged whichever branch ran above; if any put throws, the partially filled object is
        // still logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "ENQUEUE");
            jsonObject.put("platform", "android");
            jsonObject.put("json_version", 9);
            try {
                Util.includeHashedFieldInJsonObject(jsonObject, "notification_hash", notificationInfo);
            } catch (Exception e) {
                SNLog.e(TAG, "Error including notificationInfo in JSON ENQUEUE event", e);
            }
            jsonObject.put("campaign_id", campaignId);
            jsonObject.put("content_id", contentId);
            jsonObject.put("notification_id", notificationId);
            jsonObject.put("notification_timeout", timeoutMinutes);
            jsonObject.put("post_after_timeout", postAfterTimeout);
            jsonObject.put("post_only_on_home_wifi", postNotifOnlyOnHomeWifi);
            jsonObject.put("client_id", prefs.getString("client_user_id", ""));
            jsonObject.put("device_id", UuidGen.getUniqueId(context, prefs));
            // Included only when the key exists, so a setting that was never stored is not
            // reported as false.
            if (prefs.contains("ad_tracking_enabled")) {
                jsonObject.put("ad_tracking_enabled", prefs.getBoolean("ad_tracking_enabled", false));
            }
            jsonObject.put("app_package", context.getPackageName());
            jsonObject.put("app_version", Util.getApplicationVersion(context));
            jsonObject.put("sdk_build_date", Util.getSdkBuildDate());
            jsonObject.put("model_version", qn.model);
            jsonObject.put("date", dateString);
            jsonObject.put("condition", condition);
            jsonObject.put("statistics", getStatisticsJSON());
            jsonObject.put("correlator", correlator != null ? correlator : "");
        } catch (Exception e) {
            SNLog.e(TAG, "Error building JSON ENQUEUE event", e);
        }
        logger.log("ENQUEUE", jsonObject.toString());

        // Runs after every enqueue, including when nothing was posted.
        SmartNotifLibActions.uploadEventsToServer(context);
    }

    /**
     * It does 2 things:
     * 1st) Check if any of the queued notifications has expired and post it/discard it if legible/not legible respectively
     * 2nd) Check if the probability of opportune moment was higher than the threshold of
     * some queued notification and post it if so
     */
    void checkPostingNotification(HashMap<String, Double> probabilitiesOpportuneMoment,
                                  HashMap<String, File> thresholdsFiles, float[] features,
                                  HashMap<String, String> featuresNonNumeric, String correlator) {
        long currentTimeMillis = System.currentTimeMillis();
        // Bounds come from the host preferences on each call, defaulting to hour 0 for both, and
        // the wall-clock time is fixed here for the whole check.
        int quiethourStartHour = prefs.getInt("quiet_hours_start", 0);
        int quiethourEndHour = prefs.getInt("quiet_hours_end", 0);
        checkPostingNotificationAt(probabilitiesOpportuneMoment, thresholdsFiles, features,
                featuresNonNumeric, currentTimeMillis, quiethourStartHour, quiethourEndHour, correlator);
    }

    /**
     * It does 2 things:
     * 1st) Check if any of the queued notifications has expired and post it/discard it if legible/not legible respectively
     * 2nd) Check if the probability of opportune moment was higher than the threshold of
     *      some queued notification and post it if so
     */
    void checkPostingNotificationAt(HashMap<String, Double> probabilitiesOpportuneMoment,
                                    HashMap<String, File> thresholdsFiles, float[] features,
                                    HashMap<String, String> featuresNonNumeric,
                                    long timestamp, int quietHourStartHour, int quietHourEndHour,
                                    String correlator) {
        // Apart from logging a PROBABILITY event per model, the work happens under the queue
        // monitor: an empty queue or quiet hours end the call early; otherwise timed-out entries
        // are posted or discarded, and only if none timed out may a single smart entry be posted
        // because its model's probability beat its threshold. Timed-out entries are all handled in
        // one call, while the threshold step posts at most one.
        SNLog.d(TAG, "checkPostingNotification( probabilitiesOpportuneMoment=" + probabilitiesOpportuneMoment + " )");
        //Quiet hours
        boolean inQuietHours;
        boolean atHomeWifi = false;
        // The null default means no SSID list is configured; atHomeWifi then stays false, so every
        // postOnlyOnHomeWifi entry is skipped in both passes below.
        Set<String> workWifiOnlyNetworks = prefs.getStringSet("work_wifi_only_ssids", null);
        if (workWifiOnlyNetworks != null) {
            String wifiSSID = WifiSSID.getWifiName(context);
            if (wifiSSID != null) {
                // Testing the raw name and the name with double quotes removed lets a stored MyNet
                // match a reported value of MyNet wrapped in quotes. A null SSID leaves atHomeWifi
                // false.
                atHomeWifi = workWifiOnlyNetworks.contains(wifiSSID) ||
                        workWifiOnlyNetworks.contains(wifiSSID.replaceAll("\"", ""));
            }
        }

        // Models are visited in HashMap iteration order here and in the threshold pass, so when
        // several models could post, that order decides which one does.
        Set<String> models = probabilitiesOpportuneMoment.keySet();
        for (String model : models) {
            double probabilityOpportuneMoment = probabilitiesOpportuneMoment.get(model);

            // disable_probability defaults to true, so PROBABILITY events are logged only when the
            // host stores false; they are logged even when the queue turns out to be empty.
            if (!prefs.getBoolean("disable_probability", true)) {
                JSONObject jsonObjectProbability = new JSONObject();
                try {
                    jsonObjectProbability.put("type", "PROBABILITY");
                    jsonObjectProbability.put("platform", "android");
                    jsonObjectProbability.put("json_version", 1);
                    jsonObjectProbability.put("prob_opportune_moment", probabilityOpportuneMoment);
                    jsonObjectProbability.put("client_id", prefs.getString("client_user_id", ""));
                    jsonObjectProbability.put("device_id", UuidGen.getUniqueId(context, prefs));
                    if (prefs.contains("ad_tracking_enabled")) {
                        jsonObjectProbability.put("ad_tracking_enabled",
                                prefs.getBoolean("ad_tracking_enabled", false));
                    }
                    jsonObjectProbability.put("app_package", context.getPackageName());
                    jsonObjectProbability.put("app_version", Util.getApplicationVersion(context));
                    jsonObjectProbability.put("model_version", model);
                    jsonObjectProbability.put("date", timestampFormat.format(new Date()));
                    jsonObjectProbability.put("statistics", getStatisticsJSON());
                    jsonObjectProbability.put("correlator", correlator != null ? correlator : "");
                } catch (Exception e) {
                    SNLog.e(TAG, "Error building JSON PROBABILITY event", e);
                    logger.logException("ERROR",
                            new Exception("checkPostingNotification: Error building JSON PROBABILITY event", e));
                }
                logger.log("PROBABILITY", jsonObjectProbability.toString());
            }
        }

        synchronized (queuedNotifs) {
            // Returns before the save at the end of the method; nothing in the queue has changed
            // yet.
            if (queuedNotifs.size() == 0) {
                SNLog.d(TAG, "no notification queued --> return");
                return;
            }
            SNLog.d(TAG, queuedNotifs.size() + " notifications queued");
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(timestamp);
            // Checked against the supplied timestamp and bounds, not the clock; in quiet hours
            // every entry, overdue or not, stays queued for a later call.
            inQuietHours = Util.inQuietHours(current, quietHourStartHour, quietHourEndHour);
            if (inQuietHours) {
                SNLog.i(TAG, "Quiet hours so we don't post notifications");
                return;
            }
            //Remove the notifications that have timeout out
            ArrayList<QueuedNotif> queuedNotifsToRemove = new ArrayList<>();
            // First pass: collect entries whose due time is at or before timestamp. They are
            // gathered into a separate list and removed after the loop, because removing from the
            // LinkedList during this for-each would throw ConcurrentModificationException.
            for (QueuedNotif qn : queuedNotifs) {
                //Skip notifications campaigns that are set to be posted only at home Wifi
                if (!atHomeWifi && qn.postOnlyOnHomeWifi) {
                    continue;
                }
                if (qn.dueTimeMs <= timestamp) {
                    queuedNotifsToRemove.add(qn);
                    SNLog.d(TAG, "Notification timed out. Due time: " + new Date(qn.dueTimeMs));
                    // Only a smart entry with postAfterTimeout false is discarded with a
                    // TIMEOUT_DISCARD event; any other timed-out entry is posted with probability
                    // -1 and opportune false.
                    if (!qn.postAfterTimeout && qn.condition == ABTesting.CONDITION_SMART_NOTIF) {
                        SNLog.i(TAG, "Notification set to not be posted after timing out. DISCARDING notification");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", "TIMEOUT_DISCARD");
                            jsonObject.put("platform", "android");
                            jsonObject.put("json_version", 4);
                            try {
                                Util.includeHashedFieldInJsonObject(jsonObject, "notification_hash", qn.notificationInfo);
                            } catch (Exception e) {
                                SNLog.e(TAG, "Error including notificationInfo in JSON TIMEOUT_DISCARD event", e);
                            }
                            jsonObject.put("campaign_id", qn.campaignID);
                            jsonObject.put("content_id", qn.contentID);
                            jsonObject.put("notification_id", qn.notificationID);
                            jsonObject.put("client_id", prefs.getString("client_user_id", ""));
                            jsonObject.put("app_package", context.getPackageName());
                            jsonObject.put("app_version", Util.getApplicationVersion(context));
                            jsonObject.put("sdk_build_date", Util.getSdkBuildDate());
                            jsonObject.put("model_version", qn.model);
                            jsonObject.put("date", timestampFormat.format(new Date()));
                            jsonObject.put("condition", qn.condition);
                            jsonObject.put("statistics", getStatisticsJSON());
                            jsonObject.put("device_id", UuidGen.getUniqueId(context, prefs));
                            if (prefs.contains("ad_tracking_enabled")) {
                                jsonObject.put("ad_tracking_enabled", prefs.getBoolean("ad_tracking_enabled", false));
                            }
                            // -1 marks that no opportune-moment probability drove this outcome,
                            // the same value timed-out posts pass to postNotification.
                            jsonObject.put("prob_opportune_moment", -1);
                            jsonObject.put("correlator", correlator != null ? correlator : "");
                        } catch (Exception e) {
                            SNLog.e(TAG, "Error building JSON TIMEOUT_DISCARD event", e);
                            logger.logException("ERROR",
                                    new Exception("checkPostingNotification: Error building JSON TIMEOUT_DISCARD event", e));
                        }
                        logger.log("TIMEOUT_DISCARD", jsonObject.toString());
                    } else {
                        postNotification(qn, -1, false, features, featuresNonNumeric, correlator);
                    }
                } else {
                    SNLog.d(TAG, "Notification NOT timed out. Due time: " + new Date(qn.dueTimeMs));
                }
            }
            SNLog.d(TAG, "Timed out notifications to remove from the queue: " + queuedNotifsToRemove);
            if (queuedNotifsToRemove.size() > 0) {
                // removeAll matches through QueuedNotif.equals, by campaign and content IDs
                // ignoring case.
                boolean removed = queuedNotifs.removeAll(queuedNotifsToRemove);
                if (!removed) {
                    SNLog.e(TAG, "Error removing timedout notifications from the queue");
                }
            }
            SNLog.d(TAG, queuedNotifs.size() + " notifications in the queue after removing them");

            //Check the probabilities against the thresholds
            if (queuedNotifsToRemove.size() == 0 && queuedNotifs.size() > 0) {
                // The threshold pass runs only when nothing timed out in this call, so a threshold
                // post never shares a call with timeout posts.
                QueuedNotif notifToPost = null;
                for (String model : models) {
                    double probabilityOpportuneMoment = probabilitiesOpportuneMoment.get(model);
                    // A model with no thresholds file maps to null, which getThreshold turns into
                    // 0.5.
                    File thresholdsFile = thresholdsFiles.get(model);
                    for (QueuedNotif qn : queuedNotifs) {
                        //Skip notifications campaigns that are set to be posted only at home Wifi
                        if (!atHomeWifi && qn.postOnlyOnHomeWifi) {
                            continue;
                        }
                        double threshold;
                        // Only smart entries whose model name equals this model, ignoring case,
                        // are tested; the first in queue order whose threshold is strictly
                        // exceeded is chosen, so a probability of 0.5 against a threshold of 0.5
                        // does not post.
                        if (qn.condition == ABTesting.CONDITION_SMART_NOTIF &&
                                model.equalsIgnoreCase(qn.model)) {
                            threshold = getThreshold(qn, thresholdsFile, context);
                            if (probabilityOpportuneMoment > threshold) {
                                notifToPost = qn;
                            }
                        }
                        if (notifToPost != null) {
                            break;
                        }
                    }
                    if (notifToPost != null) {
                        // remove also goes through QueuedNotif.equals; when it succeeds the entry
                        // is posted with opportune true and the model loop ends.
                        boolean removed = queuedNotifs.remove(notifToPost);
                        if (removed) {
                            postNotification(notifToPost, probabilityOpportuneMoment, true,
                                    features, featuresNonNumeric, correlator);
                            break;
                        }
                    }
                }
            }
        }
        // Saves the queue after both passes, including when neither changed it.
        serializeQueuedNotifs(context, "queuedNotifs");
    }

    /**
     * Turns a queued entry into a shown notification. With no custom intentAction the default
     * PREPARE_NOTIFICATION action applies and the library builds the notification in-process; with
     * a custom action the app is asked through an ordered broadcast limited to its own package,
     * and its answer is handled on the handler thread. Either way the posting and bookkeeping
     * happen in postNotificationWithData.
     */
    private void postNotification(final QueuedNotif notif, final double probability,
               final boolean opportune, final float[] features, final HashMap<String, String>
               featuresNonNumeric, final String correlator){
        SNLog.i(TAG, "posting " + notif);
        // Counted as posted before any building is tried, so a builder or broadcast failure still
        // raises total_posted.
        incrementPostedStat();
        try{
            SNLog.d(TAG, "posting using intent " + (notif.intentAction != null ?
                    notif.intentAction :
                    "com.lordalin.snlibnotifications.PREPARE_NOTIFICATION"));
            // In case the app handles the broadcast, use the intent defined there, in other case send the default prepare notification
            final Intent intent = new Intent(notif.intentAction != null ?
                    notif.intentAction :
                    "com.lordalin.snlibnotifications.PREPARE_NOTIFICATION");
            // The comparison ignores case, so a custom action differing from the default only in
            // case also takes the local-builder path.
            if( intent.getAction().equalsIgnoreCase("com.lordalin.snlibnotifications.PREPARE_NOTIFICATION") ){
                try{
                    SNLog.i(TAG, "Using local builder directly");
                    NotificationsBuilder nb = new NotificationsBuilder();
                    // The tag and ID come from notificationInfo's string form, while
                    // prepareNotification gets it cast to String, so a non-String notificationInfo
                    // throws ClassCastException into the catch below and nothing is posted.
                    postNotificationWithData(notif, probability, opportune, features,
                            featuresNonNumeric,
                            nb.prepareTag(context, notif.notificationInfo.toString()),
                            nb.prepareId(context, notif.notificationInfo.toString()),
                            nb.prepareNotification(context, (String) notif.notificationInfo, probability),
                            correlator);
                }catch(Exception e){
                    SNLog.e(TAG, "NotificationsBuilder not found. NOT posting the notification", e);
                    logger.logException("ERROR",
                            new Exception("postNotification: ERROR using the NotificationsBuilder directly", e));
                }
            }else{
                // The app receives notificationInfo and the probability as extras and must put the
                // tag, the ID and the Notification into the result extras under the
                // com.lordalin.snlib keys read below. The result receiver runs last, on the
                // handler thread, starting from RESULT_OK and no extras.
                SNLog.i(TAG, "Sending broadcast to build notification");
                // Put the notificationInfo and probability as extras for the app.
                intent.putExtra("com.lordalin.snlib.notificationInfo", notif.notificationInfo);
                intent.putExtra("com.lordalin.snlib.probability", probability);
                // Explicitly set the package into the intent
                intent.setPackage(context.getPackageName());
                //Ordered broadcast so that the Notification built by the app can be read from the result
                // and modified (to add our intents to it)
                context.sendOrderedBroadcast(intent, null,
                        new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                try{
                                    SNLog.d(TAG, "sendOrderedBroadcast onReceive starts");
                                    // getResultExtras(true) yields an empty Bundle when no
                                    // receiver set extras, so a missing answer reaches
                                    // postNotificationWithData as a null Notification and is
                                    // reported there; a missing ID reads as 0.
                                    Bundle bundle = getResultExtras(true);
                                    String tag = bundle.getString("com.lordalin.snlib.tag");
                                    int id = bundle.getInt("com.lordalin.snlib.notfId");
                                    Notification n = bundle.getParcelable("com.lordalin.snlib.notification");
                                    postNotificationWithData(notif, probability, opportune,
                                            features, featuresNonNumeric, tag, id, n, correlator);
                                }catch(Exception e){
                                    SNLog.e(TAG, "ERROR getting Notification from the client app", e);
                                    logger.logException("ERROR", e);
                                }
                            }
                        }, handler, Activity.RESULT_OK, null, null);
            }
        }catch(Exception e){
            SNLog.e(TAG, "ERROR sending broadcast to post the notification", e);
            logger.logException("ERROR",
                    new Exception("postNotification: ERROR sending the ordered broadcast"));
        }
    }

    /**
     * Records and shows a built notification: it encodes the title and text for logging, creates a
     * PostedNotif with a fresh internal ID, stores it in postedNotifs and on disk, keeps the
     * original content and delete intents in memory, then has the main thread swap in the
     * library's click and dismiss receivers and call notify(), and finally logs a POSTED event. A
     * null Notification is only reported and nothing is recorded.
     */
    private void postNotificationWithData(final QueuedNotif notif, final double probability, final
                boolean opportune, final float[] features, final HashMap<String, String>
                featuresNonNumeric, final String tag, final int id, final Notification notification,
                                          String correlator) throws UnsupportedEncodingException {
        if(notification != null){
            final String deviceId = UuidGen.getUniqueId(context, prefs);
            final String clientAppDeviceId = prefs.getString("client_user_id", "");
            String notificationText = null;
            // From API 19 the text is title|text from the extras, a missing half becoming empty,
            // so title Sale with no text gives Sale|. When both are absent, or on older versions,
            // tickerText is used, and the result may stay null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
                CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
                if (title != null || text != null) {
                    if (title == null) {
                        title = "";
                    }
                    if (text == null) {
                        text = "";
                    }
                    notificationText = title + "|" + text;
                }
            }
            if (notificationText == null) {
                notificationText = (notification.tickerText == null) ? null : notification.tickerText.toString();
            }
            if (notificationText != null) {
                // getBytes with a charset name is what can throw the declared
                // UnsupportedEncodingException. Base64.DEFAULT wraps long output with line breaks;
                // trim removes only the trailing one.
                notificationText = Base64.encodeToString(notificationText.getBytes("UTF-8"), Base64.DEFAULT).trim();
            }
            // The PostedNotif constructor draws the next internal ID, which becomes the key in
            // postedNotifs, pendingIntents and actionedNotifs and the extra the receivers send
            // back.
            final PostedNotif postedNotif = new PostedNotif(context, notif, features,
                    featuresNonNumeric, probability, notif.condition, deviceId, clientAppDeviceId, tag, Integer.toString(id), notificationText);
            synchronized (NotificationController.class) {
                postedNotifs.put(postedNotif.internalId, postedNotif);
            }
            // Saved before notify() is scheduled, so the record is on disk before the notification
            // is shown.
            serializePostedNotifs(context, "postedNotifs");

            // Either intent may be null, which handleNotificationAction tolerates.
            final PendingIntentPair pendingIntentPair = new PendingIntentPair(notification.contentIntent,
                    notification.deleteIntent);
            synchronized (pendingIntents) {
                pendingIntents.put(postedNotif.internalId, pendingIntentPair);
            }

            // Runs later on the main thread, after this method returns, so the POSTED event below
            // can be logged before the notification appears.
            Handler handlerApp = new Handler(Looper.getMainLooper());
            handlerApp.post(new Runnable() {
                @Override
                public void run() {
                    Intent broadcastIntentClick = new Intent(context, NotificationClickedReceiver.class);
                    broadcastIntentClick.putExtra("notif_internal_id", postedNotif.internalId);
                    // The request code is the internal ID truncated to int. Extras do not make
                    // PendingIntents distinct, so this per-notification code keeps each
                    // notification's broadcast separate; with FLAG_UPDATE_CURRENT a shared code
                    // would overwrite the extra of an earlier notification.
                    notification.contentIntent = PendingIntent.getBroadcast(context,
                            (int) postedNotif.internalId,
                            broadcastIntentClick, pendingIntentFlags);
                    Intent broadcastIntentDismiss = new Intent(context, NotificationDismissedReceiver.class);
                    broadcastIntentDismiss.putExtra("notif_internal_id", postedNotif.internalId);
                    notification.deleteIntent = PendingIntent.getBroadcast(context,
                            (int) postedNotif.internalId,
                            broadcastIntentDismiss, pendingIntentFlags);
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Posting with a tag and ID already in use replaces that notification.
                    notificationManager.notify(tag, id, notification);
                    SNLog.i(TAG, "posted notif with internal ID: " + postedNotif.internalId);
                }
            });

            // sdk_notif_id is the same internal ID that the later ACTION event reports.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "POSTED");
                jsonObject.put("platform", "android");
                jsonObject.put("json_version", 9);
                jsonObject.put("sdk_notif_id", postedNotif.internalId);
                try {
                    Util.includeHashedFieldInJsonObject(jsonObject, "notification_hash", notif.notificationInfo);
                } catch (Exception e) {
                    SNLog.e(TAG, "Error including notificationInfo in JSON POSTED event", e);
                }
                jsonObject.put("notification_tag", tag);
                jsonObject.put("campaign_id", notif.campaignID);
                jsonObject.put("content_id", notif.contentID);
                jsonObject.put("notification_id", notif.notificationID);
                jsonObject.put("notification_text", notificationText);
                jsonObject.put("client_id", prefs.getString("client_user_id", ""));
                jsonObject.put("app_package", context.getPackageName());
                jsonObject.put("app_version", Util.getApplicationVersion(context));
                jsonObject.put("sdk_build_date", Util.getSdkBuildDate());
                jsonObject.put("model_version", notif.model);
                jsonObject.put("date", timestampFormat.format(new Date()));
                jsonObject.put("condition", notif.condition);
                jsonObject.put("statistics", getStatisticsJSON());
                jsonObject.put("device_id", UuidGen.getUniqueId(context, prefs));
                if (prefs.contains("ad_tracking_enabled")) {
                    jsonObject.put("ad_tracking_enabled", prefs.getBoolean("ad_tracking_enabled", false));
                }
                jsonObject.put("prob_opportune_moment", probability);
                jsonObject.put("is_opportune_moment", opportune);
                jsonObject.put("correlator", correlator != null ? correlator : "");
            } catch (Exception e) {
                SNLog.e(TAG, "Error building JSON POSTED event", e);
                logger.logException("ERROR",
                        new Exception("postNotificationWithData: Error building JSON POSTED event"));
            }
            logger.log("POSTED", jsonObject.toString());
        }else{
            // A null Notification, from a builder or an app that returned none, is only reported;
            // postNotification has already counted it as posted.
            logger.logException("ERROR",
                    new Exception("postNotificationWithData: NULL Notification object"));
        }
    }

    /**
     * Shows every record in postedNotifs again under its stored tag and ID, so an existing
     * notification is replaced rather than duplicated. The Notification is rebuilt through the
     * same two paths as postNotification and its click and dismiss intents point at the library's
     * receivers again; the rebuilt notification's own intents are not stored in pendingIntents, so
     * a later action takes the rebuild branch of handleNotificationAction.
     */
    void postAgainPendingNotifs() {
        //Post again pending action notifications
        if (!postedNotifs.isEmpty()) {
            SNLog.i(TAG, "postAgainNotifsPendingAction after phone boot. There are " +
                    postedNotifs.size() + " notifications to be posted");
            // The lock covers only iteration and the scheduling of work; building and notify()
            // finish later on the handler and main threads.
            synchronized (NotificationController.class) {
                Iterator<PostedNotif> itPostedNotif = postedNotifs.values().iterator();
                while (itPostedNotif.hasNext()) {
                    final PostedNotif postedNotif = itPostedNotif.next();
                    try {
                        SNLog.d(TAG, "posting using intent " + (postedNotif.originatingQueuedNotif.intentAction != null ?
                                postedNotif.originatingQueuedNotif.intentAction :
                                "com.lordalin.snlibnotifications.PREPARE_NOTIFICATION"));
                        // In case the app handles the broadcast, use the intent defined there, in other case send the default prepare notification
                        final Intent intent = new Intent(postedNotif.originatingQueuedNotif.intentAction != null ?
                                postedNotif.originatingQueuedNotif.intentAction :
                                "com.lordalin.snlibnotifications.PREPARE_NOTIFICATION");
                        if (intent.getAction().equalsIgnoreCase("com.lordalin.snlibnotifications.PREPARE_NOTIFICATION")) {
                            try {
                                SNLog.i(TAG, "Using local builder directly");
                                NotificationsBuilder nb = new NotificationsBuilder();
                                // Rebuilt with the probability stored at posting time; the same
                                // String cast as in postNotification applies.
                                final Notification notification = nb.prepareNotification(context, (String)
                                        postedNotif.originatingQueuedNotif.notificationInfo,
                                        postedNotif.probOpportuneMoment_posted);
                                Handler handlerApp = new Handler(Looper.getMainLooper());
                                handlerApp.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Intent broadcastIntentClick = new Intent(context,
                                                    NotificationClickedReceiver.class);
                                            broadcastIntentClick.putExtra("notif_internal_id", postedNotif.internalId);
                                            notification.contentIntent = PendingIntent.getBroadcast(context,
                                                    (int) postedNotif.internalId, broadcastIntentClick, pendingIntentFlags);
                                            Intent broadcastIntentDismiss = new Intent(context,
                                                    NotificationDismissedReceiver.class);
                                            broadcastIntentDismiss.putExtra("notif_internal_id", postedNotif.internalId);
                                            notification.deleteIntent = PendingIntent.getBroadcast(context,
                                                    (int) postedNotif.internalId, broadcastIntentDismiss, pendingIntentFlags);
                                            NotificationManager notificationManager = (NotificationManager)
                                                    context.getSystemService(Context.NOTIFICATION_SERVICE);
                                            int notifId;
                                            try {
                                                // androidNotifId holds the ID as text; if it does
                                                // not parse, the current Date's hash is used, which
                                                // posts a separate notification instead of replacing
                                                // the old one.
                                                notifId = Integer.parseInt(postedNotif.androidNotifId);
                                            } catch (NumberFormatException e) {
                                                notifId = new Date().hashCode();
                                                SNLog.e(TAG, "ERROR parsing postedNotif.androidNotifId", e);
                                            }
                                            notificationManager.notify(postedNotif.androidNotifTag, notifId, notification);
                                            SNLog.i(TAG, "posted AGAIN notif with internal ID: " + postedNotif.internalId);
                                        } catch (Exception e) {
                                            SNLog.e(TAG, "ERROR posting Notification", e);
                                            logger.logException("ERROR", e);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                SNLog.e(TAG, "NotificationsBuilder not found. NOT posting the notification", e);
                                logger.logException("ERROR",
                                        new Exception("postNotification: ERROR using the NotificationsBuilder directly", e));
                            }
                        } else {
                            // Same ordered-broadcast handshake as postNotification, but only the
                            // Notification is read back; the tag and ID come from the stored
                            // record.
                            SNLog.i(TAG, "Sending broadcast to build notification");
                            // Put the notificationInfo and probability as extras for the app.
                            intent.putExtra("com.lordalin.snlib.notificationInfo", postedNotif.originatingQueuedNotif.notificationInfo);
                            //We don't have this probability since the notification was posted in a previous Service instance
                            intent.putExtra("com.lordalin.snlib.probability", -1);
                            // Explicitly set the package into the intent
                            intent.setPackage(context.getPackageName());
                            //Ordered broadcast so that the Notification built by the app can be read from the result
                            // and modified (to add our intents to it)
                            context.sendOrderedBroadcast(intent, null,
                                    new BroadcastReceiver() {
                                        @Override
                                        public void onReceive(Context context, Intent intent) {
                                            try {
                                                SNLog.d(TAG, "sendOrderedBroadcast onReceive starts");
                                                Bundle bundle = getResultExtras(true);
                                                final Notification notification = bundle.getParcelable("com.lordalin.snlib.notification");
                                                Handler handlerApp = new Handler(Looper.getMainLooper());
                                                handlerApp.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Intent broadcastIntentClick = new Intent(context,
                                                                    NotificationClickedReceiver.class);
                                                            broadcastIntentClick.putExtra("notif_internal_id",
                                                                    postedNotif.internalId);
                                                            notification.contentIntent = PendingIntent.getBroadcast(context,
                                                                    (int) postedNotif.internalId, broadcastIntentClick,
                                                                    pendingIntentFlags);
                                                            Intent broadcastIntentDismiss = new Intent(context,
                                                                    NotificationDismissedReceiver.class);
                                                            broadcastIntentDismiss.putExtra("notif_internal_id",
                                                                    postedNotif.internalId);
                                                            notification.deleteIntent = PendingIntent.getBroadcast(context,
                                                                    (int) postedNotif.internalId, broadcastIntentDismiss,
                                                                    pendingIntentFlags);
                                                            NotificationManager notificationManager = (NotificationManager)
                                                                    context.getSystemService(Context.NOTIFICATION_SERVICE);
                                                            // Here a non-numeric stored ID, or a null
                                                            // Notification from the app, throws into the catch
                                                            // below and is logged, and that record is not shown
                                                            // again.
                                                            notificationManager.notify(postedNotif.androidNotifTag,
                                                                    Integer.parseInt(postedNotif.androidNotifId), notification);
                                                            SNLog.i(TAG, "posted AGAIN notif with internal ID: " + postedNotif.internalId);
                                                        } catch (Exception e) {
                                                            SNLog.e(TAG, "ERROR posting again Notification", e);
                                                            logger.logException("ERROR", e);
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                SNLog.e(TAG, "ERROR getting Notification from the client app", e);
                                                logger.logException("ERROR", e);
                                            }
                                        }
                                    }, handler, Activity.RESULT_OK, null, null);
                        }
                    } catch (Exception e) {
                        SNLog.e(TAG, "ERROR sending broadcast to post the notification", e);
                        logger.logException("ERROR",
                                new Exception("postNotification: ERROR sending the ordered broadcast"));
                    }
                }
            }
        }
    }

    /**
     * Tap callback: forwards with action 1, the click ground-truth value; the features and
     * probability are stored as the action-time values.
     */
    void onNotificationClicked(long notifId, float[] features, HashMap<String, String>
                               featuresNonNumeric, double probability) {
        SNLog.i(TAG, "onNotificationClicked( "+notifId+" )");
        handleNotificationAction(1, notifId, features,
                featuresNonNumeric, probability);
    }

    /**
     * Dismiss callback: the same path with action 0.
     */
    void onNotificationDismissed(long notifId, float[] features, HashMap<String, String>
                                 featuresNonNumeric, double probability) {
        SNLog.i(TAG, "onNotificationDismissed( "+notifId+" )");
        handleNotificationAction(0, notifId, features,
                featuresNonNumeric, probability);
    }

    /**
     * @param action 1 for clicked, 0 for dismissed
     */
    private void handleNotificationAction(final int action, final long notifId, final float[]
                               features, final HashMap<String, String> featuresNonNumeric,
                               final double probability){
        // Handles a tap or dismiss for one internal ID under the class monitor. A record still in
        // postedNotifs gets its action data, moves to actionedNotifs, both files are saved, and
        // then the content intent for a tap or delete intent for a dismiss is sent: the original
        // one if still in memory, otherwise one from a freshly built notification. A record
        // already actioned only gets its ground truth overwritten and another ACTION event with
        // handled_before true.
        synchronized (NotificationController.class){
            // Counted before the lookup, so actions on unknown IDs still raise total_clicked or
            // total_dismissed.
            if (action == 1) incrementClickedStat(); else incrementDismissedStat();
            final PostedNotif postedNotif = postedNotifs.get(notifId);
            if(postedNotif != null){
                SNLog.d(TAG, "Posted notif found with id " + notifId);
                // Action-time data is written into the record before it moves, so the copy in
                // actionedNotifs and the ACTION event carry it.
                postedNotif.saveActionData(action, features, featuresNonNumeric, probability);
                PendingIntentPair pendingIntentPair;
                synchronized(pendingIntents){
                    pendingIntentPair = pendingIntents.get(notifId);
                }
                // Original intents exist only for notifications posted by this controller
                // instance; after a restart or postAgainPendingNotifs this lookup gives null.
                if(pendingIntentPair != null){
                    SNLog.d(TAG, "Pending intent found for id " + notifId);
                    synchronized (postedNotifs){
                        PostedNotif removed = postedNotifs.remove(notifId);
                        if( removed == null ){
                            logger.logException("ERROR",
                                    new Exception("Unable to remove from postedNotifs notification with internalId " + notifId));
                        }
                        serializePostedNotifs(context, "postedNotifs");
                    }
                    synchronized(actionedNotifs){
                        // put returns the entry it replaced; a previous record under the same ID
                        // is reported but still overwritten.
                        PostedNotif existingActionedNotif = actionedNotifs.put(notifId, postedNotif);
                        if( existingActionedNotif != null ){
                            logger.logException("ERROR", new Exception("There was already a notification in actionedNotifs with internalId " +
                                    notifId + " posted on " + timestampFormat.format(existingActionedNotif.postedDate)));
                        }
                        serializeActionedNotifs(context, "actionedNotifs");
                    }
                    synchronized (pendingIntents){
                        pendingIntents.remove(notifId);
                    }
                    // Send the pending intent now that the state is saved
                    if(action == 1){
                        //We execute the original Pending Intent
                        if(pendingIntentPair.contentIntent != null ){
                            try {
                                pendingIntentPair.contentIntent.send();
                            } catch (PendingIntent.CanceledException e) {
                                e.printStackTrace();
                            }
                        } else {
                            logger.logException("ERROR", new Exception("The notification with internalId " +
                                    notifId + " doesn't have a originalContentIntent"));
                        }
                    }else{
                        // Action Dismissed
                        if(pendingIntentPair.deleteIntent != null ){
                            try {
                                pendingIntentPair.deleteIntent.send();
                            } catch (PendingIntent.CanceledException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Logged under the CLICKED tag for both actions; the event type is ACTION and
                    // ground_truth tells a tap from a dismissal.
                    logger.log("CLICKED", postedNotif.toJSONObject(getStatisticsJSON(),
                            false).toString());
                }else{
                    // Rebuild branch: the notification is built again only to obtain its content
                    // and delete intents. The record is moved and saved only once a non-null
                    // Notification arrives; otherwise it stays in postedNotifs with its action
                    // data already set.
                    SNLog.d(TAG, "Pending intent not found for id " + notifId);
                    //The original intents are not available, so the notification is prepared again
                    // to get its content and delete intents
                    Intent intent = new Intent(postedNotif.originatingQueuedNotif.intentAction != null ?
                            postedNotif.originatingQueuedNotif.intentAction :
                            "com.lordalin.snlibnotifications.PREPARE_NOTIFICATION");
                    if( intent.getAction().equalsIgnoreCase("com.lordalin.snlibnotifications.PREPARE_NOTIFICATION") ){
                        try{
                            // A non-String notificationInfo throws here as well, and any exception
                            // in this branch only produces a local warning, with no logger report.
                            NotificationsBuilder nb = new NotificationsBuilder();
                            //WARNING: the probability passed is not the one when the notification was posted
                            Notification notification = nb.prepareNotification(context, (String) postedNotif.originatingQueuedNotif.notificationInfo, probability);
                            if(notification != null){
                                SNLog.d(TAG, "New notification obtained from the builder for "+notifId);
                                synchronized(postedNotifs){
                                    PostedNotif removed = postedNotifs.remove(notifId);
                                    if( removed == null ){
                                        logger.logException("ERROR", new Exception("Unable to remove from postedNotifs notification with internalId " + notifId));
                                    }
                                    serializePostedNotifs(context, "postedNotifs");
                                }
                                synchronized(actionedNotifs){
                                    PostedNotif existingActionedNotif = actionedNotifs.put(notifId, postedNotif);
                                    if( existingActionedNotif != null ){
                                        logger.logException("ERROR", new Exception("There was already a notification in actionedNotifs with internalId " +
                                                notifId + " posted on " + timestampFormat.format(existingActionedNotif.postedDate)));
                                    }
                                    serializeActionedNotifs(context, "actionedNotifs");
                                }
                                synchronized (pendingIntents){
                                    pendingIntents.remove(notifId);
                                }
                                // Send the pending intent now that the state is saved
                                if(action == 1){
                                    //We execute the original Pending Intent
                                    if(notification.contentIntent != null ){
                                        try {
                                            notification.contentIntent.send();
                                        } catch (PendingIntent.CanceledException e) {
                                            e.printStackTrace();
                                            logger.logException("ERROR", e);
                                        }
                                    } else {
                                        logger.logException("ERROR", new Exception("The notification with internalId " +
                                                notifId + " doesn't have a contentIntent"));
                                    }
                                }else{
                                    // Action Dismissed
                                    if(notification.deleteIntent != null ){
                                        try {
                                            notification.deleteIntent.send();
                                        } catch (PendingIntent.CanceledException e) {
                                            e.printStackTrace();
                                            logger.logException("ERROR", e);
                                        }
                                    }
                                }
                                logger.log("CLICKED", postedNotif.toJSONObject(getStatisticsJSON(),
                                        false).toString());
                            }else{
                                SNLog.e(TAG, "Unable to get a new Notification from the NotificationsBuilder for postedNotif with internalId " + notifId);
                                logger.logException("ERROR",
                                        new Exception("Unable to get a new Notification from the NotificationsBuilder for postedNotif with internalId " + notifId));
                            }
                        } catch(Exception e) {
                            SNLog.w(TAG, "NotificationsBuilder not found. Unable to get a new Notification from the NotificationsBuilder for postedNotif with internalId " + notifId);
                        }
                    } else {
                        // The app's answer arrives on the handler thread after this method has
                        // released the class monitor, so the receiver takes that monitor again
                        // before touching postedNotifs.
                        intent.putExtra("com.lordalin.snlib.notificationInfo", postedNotif.originatingQueuedNotif.notificationInfo);
                        //WARNING: we will pass the probability of opportune moment when the notification was posted instead of at the moment of click
                        intent.putExtra("com.lordalin.snlib.probability", postedNotif.probOpportuneMoment_posted);
                        // Explicitly set the package into the intent
                        intent.setPackage(context.getPackageName());
                        //Ordered broadcast so that the Notification built by the app can be read from the result
                        context.sendOrderedBroadcast(intent, null,
                                new BroadcastReceiver(){
                                    @Override
                                    public void onReceive(Context context, Intent intent) {
                                        try{
                                            Bundle bundle = getResultExtras(true);
                                            Notification notification = bundle.getParcelable("com.lordalin.snlib.notification");
                                            if(notification != null){
                                                SNLog.d(TAG, "New notification obtained from the app for "+notifId);
                                                synchronized(NotificationController.class){
                                                    PostedNotif removed = postedNotifs.remove(notifId);
                                                    if( removed == null ){
                                                        logger.logException("ERROR", new Exception("Unable to remove from postedNotifs notification with internalId " + notifId));
                                                    }
                                                    serializePostedNotifs(context, "postedNotifs");
                                                }
                                                synchronized(actionedNotifs){
                                                    PostedNotif existingActionedNotif = actionedNotifs.put(notifId, postedNotif);
                                                    if( existingActionedNotif != null ){
                                                        logger.logException("ERROR", new Exception("There was already a notification in actionedNotifs with internalId " +
                                                                notifId + " posted on " + timestampFormat.format(existingActionedNotif.postedDate)));
                                                    }
                                                    serializeActionedNotifs(context, "actionedNotifs");
                                                }
                                                synchronized (pendingIntents){
                                                    pendingIntents.remove(notifId);
                                                }
                                                // Send the pending intent now that the state is saved
                                                if(action == 1){
                                                    //We execute the original Pending Intent
                                                    if(notification.contentIntent != null ){
                                                        try {
                                                            notification.contentIntent.send();
                                                        } catch (PendingIntent.CanceledException e) {
                                                            e.printStackTrace();
                                                            logger.logException("ERROR", e);
                                                        }
                                                    } else {
                                                        logger.logException("ERROR", new Exception("The notification with internalId " +
                                                                notifId + " doesn't have a contentIntent"));
                                                    }
                                                }else{
                                                    // Action Dismissed
                                                    if(notification.deleteIntent != null ){
                                                        try {
                                                            notification.deleteIntent.send();
                                                        } catch (PendingIntent.CanceledException e) {
                                                            e.printStackTrace();
                                                            logger.logException("ERROR", e);
                                                        }
                                                    }
                                                }
                                                logger.log("CLICKED", postedNotif.toJSONObject(getStatisticsJSON(),
                                                        false).toString());
                                            }else{
                                                SNLog.e(TAG, "Unable to get a new Notification from the app for postedNotif with internalId " + notifId);
                                                logger.logException("ERROR",
                                                        new Exception("Unable to get a new Notification from the app for postedNotif with internalId " + notifId));
                                            }
                                        }catch(Exception e){
                                            SNLog.e(TAG, "ERROR getting Notification from the client app", e);
                                            logger.logException("ERROR", e);
                                        }
                                    }
                                }, handler, Activity.RESULT_OK, null, null);
                    }
                }
            }else{
                // Reached for an ID already moved to actionedNotifs, such as a dismissal after a
                // tap: groundTruth is overwritten with the newer action, the actioned file is not
                // rewritten, and actionDate and the action features keep their first values.
                PostedNotif actionedNotif = actionedNotifs.get(notifId);
                if(actionedNotif != null){
                    actionedNotif.groundTruth = action;
                    logger.log("CLICKED", actionedNotif.toJSONObject(getStatisticsJSON(), true).toString());
                }else{
                    // Builds a comma-separated list of posted IDs for the report; IDs 3 and 7 give
                    // 3,7 once the trailing comma is cut.
                    String internalIds = "";
                    for(PostedNotif pn : postedNotifs.values()){
                        internalIds += pn.internalId + ",";
                    }
                    if(internalIds.length() > 0){
                        internalIds = internalIds.substring(0, internalIds.length()-1);
                    }
                    SNLog.e(TAG, "NotificationClicked: Unable to find a postedNotif or actionedNotif with internalId " +
                            notifId +
                            ". IDs inside postedNotifs: " + internalIds);
                    logger.logException("ERROR", new Exception("NotificationClicked: Unable to find a postedNotif " +
                            "or actionedNotif with internalId " + notifId + ". IDs inside postedNotifs: " + internalIds));
                }
            }
        }
    }

    /**
     * Writes the whole queue as one serialized LinkedList through AtomicFile: finishWrite commits
     * the new content and failWrite restores the previous file, so an IOException keeps the last
     * good queue. Other exceptions are logged and reported.
     */
    private void serializeQueuedNotifs(Context context, String filename) {
        try {
            AtomicFile atomicFile = new AtomicFile(new File(context.getFilesDir(), filename));
            FileOutputStream stream = atomicFile.startWrite();
            synchronized (queuedNotifs) {
                try {
                    ObjectOutputStream os = new ObjectOutputStream(stream);
                    // Every QueuedNotif and its notificationInfo must serialize all the way down,
                    // or writeObject throws NotSerializableException, an IOException, and the old
                    // file is kept.
                    os.writeObject(queuedNotifs);
                    os.close();
                    atomicFile.finishWrite(stream);
                    SNLog.d(TAG, "Serialized " + queuedNotifs.size() + " queued notifs to " + filename);
                } catch (IOException e) {
                    atomicFile.failWrite(stream);
                    SNLog.e(TAG, "Error serializing " + queuedNotifs.size() + " queued notifs to " + filename, e);
                }
            }
        } catch (Exception e) {
            SNLog.e(TAG, "Exception in serializeQueuedNotifs()", e);
            logger.logException("ERROR", e);
        }
    }

    /**
     * Static so getQueuedCampaignIds can load the file into its own list. A missing file leaves
     * the list untouched; an IOException is logged and the file kept; any other exception, such as
     * ClassNotFoundException or ClassCastException, deletes the file so later runs start from an
     * empty queue. Having no logger, it reports only to the local log.
     */
    private static void deserializeQueuedNotifs(Context context, LinkedList<QueuedNotif> queuedNotifs,
                                                String filename) {
        try {
            try {
                File file = new File(context.getFilesDir(), filename);
                if (file.exists()) {
                    ObjectInputStream is = new ObjectInputStream(new FileInputStream(file));
                    try {
                        synchronized (queuedNotifs) {
                            // Fills the given list in place, which lets the constructor load its
                            // final field; the cast checks only that a LinkedList was stored, not
                            // its element types.
                            LinkedList<QueuedNotif> l = (LinkedList<QueuedNotif>) is.readObject();
                            queuedNotifs.clear();
                            queuedNotifs.addAll(l);
                        }
                    } finally {
                        is.close();
                    }
                    SNLog.d(TAG, "Deserialized " + queuedNotifs.size() + " queued notifs from: " + filename);
                } else {
                    SNLog.w(TAG, "Unable to deserialize queued notifs from " + filename + " - File not found");
                }
            } catch (IOException e) {
                //java.io.InvalidClassException will be caught here when we change the class
                SNLog.e(TAG, "Error deserializing queued notifs from " + filename, e);
            }
        } catch (Exception e) {
            SNLog.e(TAG, "Exception in deserializeQueuedNotifs(). Deleting file to start from scratch", e);
            //If we get an unexpected exception, we try to delete the file to be able to run from
            // scratch in the following cases
            File file = new File(context.getFilesDir(), filename);
            if (file.exists()) {
                boolean deleted = file.delete();
                if (!deleted) {
                    SNLog.e(TAG, "Unable to delete the queued notifs file: " + file.getPath());
                }
            }
        }
    }

    /**
     * Same AtomicFile scheme as serializeQueuedNotifs, for the whole postedNotifs map under the
     * class monitor. pendingIntents is never part of it, so original intents do not survive a
     * restart.
     */
    private void serializePostedNotifs(Context context, String filename){
        try {
            AtomicFile atomicFile = new AtomicFile(new File(context.getFilesDir(), filename));
            FileOutputStream stream = atomicFile.startWrite();
            synchronized (NotificationController.class) {
                try {
                    ObjectOutputStream os = new ObjectOutputStream(stream);
                    os.writeObject(postedNotifs);
                    os.close();
                    atomicFile.finishWrite(stream);
                    SNLog.d(TAG, "Serialized " + postedNotifs.size() + " posted notifs to " + filename);
                } catch (IOException e) {
                    atomicFile.failWrite(stream);
                    SNLog.e(TAG, "Error serializing " + postedNotifs.size() + " posted notifs to " + filename, e);
                }
            }
        } catch (Exception e) {
            SNLog.e(TAG, "Exception in serializePostedNotifs()", e);
            logger.logException("ERROR", e);
        }
    }

    /**
     * Same AtomicFile scheme for actionedNotifs, pruning first so the saved and in-memory maps
     * both lose old entries.
     */
    private void serializeActionedNotifs(Context context, String filename){
        try {
            AtomicFile atomicFile = new AtomicFile(new File(context.getFilesDir(), filename));
            FileOutputStream stream = atomicFile.startWrite();
            synchronized (actionedNotifs) {
                // With more than 20 actioned notifs, drop those actioned more than one week ago
                if(actionedNotifs.size() > 20){
                    // 604 800 000 ms is 7 days. Pruning starts only above 20 entries and removes
                    // every entry actioned before the cutoff, so 25 entries with 8 older than a
                    // week leave 17; entries with no actionDate are kept.
                    Date oneWeekPreviously = new Date(System.currentTimeMillis() - 604800000L);
                    Iterator<Map.Entry<Long,PostedNotif>> actionedNotifsIt = actionedNotifs.entrySet().iterator();
                    while(actionedNotifsIt.hasNext()) {
                        PostedNotif checkActionedNotif = actionedNotifsIt.next().getValue();
                        if( checkActionedNotif.actionDate != null && checkActionedNotif.actionDate.before(oneWeekPreviously) ){
                            actionedNotifsIt.remove();
                        }
                    }
                }
                try {
                    ObjectOutputStream os = new ObjectOutputStream(stream);
                    os.writeObject(actionedNotifs);
                    os.close();
                    atomicFile.finishWrite(stream);
                    SNLog.d(TAG, "Serialized " + actionedNotifs.size() + " actioned notifs to " + filename);
                } catch (IOException e) {
                    atomicFile.failWrite(stream);
                    SNLog.e(TAG, "Error serializing " + actionedNotifs.size() + " actioned notifs to " + filename, e);
                }
            }
        } catch (Exception e) {
            SNLog.e(TAG, "Exception in serializeActionedNotifs()", e);
            logger.logException("ERROR", e);
        }
    }

    /**
     * Loads postedNotifs under the class monitor. Error handling matches deserializeQueuedNotifs,
     * except that unexpected exceptions also go to the logger.
     */
    private void deserializePostedNotifs(Context context, String filename) {
        try {
            try {
                File file = new File(context.getFilesDir(), filename);
                if (file.exists()) {
                    ObjectInputStream is = new ObjectInputStream(new FileInputStream(file));
                    try {
                        synchronized (NotificationController.class) {
                            HashMap<Long, PostedNotif> mapDeserialized = (HashMap<Long, PostedNotif>) is.readObject();
                            postedNotifs.clear();
                            postedNotifs.putAll(mapDeserialized);
                        }
                    } finally {
                        is.close();
                    }
                    SNLog.d(TAG, "Deserialized " + postedNotifs.size() + " posted notifs from: " + filename);
                } else {
                    SNLog.w(TAG, "Unable to deserialize posted notifs from " + filename + " - File not found");
                }
            } catch (IOException e) {
                //java.io.InvalidClassException will be caught here when we change the class
                SNLog.e(TAG, "Error deserializing posted notifs from " + filename, e);
            }
        } catch (Exception e) {
            SNLog.e(TAG, "Exception in deserializePostedNotifs()", e);
            logger.logException("ERROR", e);
            //If we get an unexpected exception, we try to delete the file to be able to run from
            // scratch in the following cases
            File file = new File(context.getFilesDir(), filename);
            if (file.exists()) {
                boolean deleted = file.delete();
                if (!deleted) {
                    SNLog.e(TAG, "Unable to delete the posted notifs file: " + file.getPath());
                }
            }
        }
    }

    /**
     * Same as deserializePostedNotifs, for actionedNotifs under that map's own monitor.
     */
    private void deserializeActionedNotifs(Context context, String filename) {
        try {
            try {
                File file = new File(context.getFilesDir(), filename);
                if (file.exists()) {
                    ObjectInputStream is = new ObjectInputStream(new FileInputStream(file));
                    try {
                        synchronized (actionedNotifs) {
                            HashMap<Long, PostedNotif> mapDeserialized = (HashMap<Long, PostedNotif>) is.readObject();
                            actionedNotifs.clear();
                            actionedNotifs.putAll(mapDeserialized);
                        }
                    } finally {
                        is.close();
                    }
                    SNLog.d(TAG, "Deserialized " + actionedNotifs.size() + " actioned notifs from: " + filename);
                } else {
                    SNLog.w(TAG, "Unable to deserialize actioned notifs from " + filename + " - File not found");
                }
            } catch (IOException e) {
                //java.io.InvalidClassException will be caught here when we change the class
                SNLog.e(TAG, "Error deserializing actioned notifs from " + filename, e);
            }
        } catch (Exception e) {
            SNLog.e(TAG, "Exception in deserializeActionedNotifs()", e);
            logger.logException("ERROR", e);
            //If we get an unexpected exception, we try to delete the file to be able to run from
            // scratch in the following cases
            File file = new File(context.getFilesDir(), filename);
            if (file.exists()) {
                boolean deleted = file.delete();
                if (!deleted) {
                    SNLog.e(TAG, "Unable to delete the actioned notifs file: " + file.getPath());
                }
            }
        }
    }

    /**
     * Each helper bumps one counter key that getStatisticsJSON reads back.
     */
    private void incrementQueuedStat() {
        incrementStat("STATS_NOTIFS_QUEUED");
    }

    private void incrementControlQueuedStat() {
        incrementStat("STATS_NOTIFS_QUEUED_CONTROL");
    }

    private void incrementSmartQueuedStat() {
        incrementStat("STATS_NOTIFS_QUEUED_SMART");
    }

    private void incrementRandomQueuedStat() {
        incrementStat("STATS_NOTIFS_QUEUED_RANDOM");
    }

    private void incrementPostedStat() {
        incrementStat("STATS_NOTIFS_POSTED");
    }

    private void incrementClickedStat() {
        incrementStat("STATS_NOTIFS_CLICKED");
    }

    private void incrementDismissedStat() {
        incrementStat("STATS_NOTIFS_DISMISSED");
    }


    /**
     * Read, add one, write back. apply() updates the in-memory preferences at once and writes to
     * disk later, so a following getInt sees the new count; synchronized stops two threads on this
     * controller from both reading the same old value.
     */
    private synchronized void incrementStat(String preference) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        int count = prefs.getInt(preference, 0);
        count++;
        prefsEditor.putInt(preference, count);
        prefsEditor.apply();
    }

    /**
     * Snapshot of lifetime counters, current collection sizes, device model, API level, start date
     * and notification permission, placed under statistics in every event. If any step throws, the
     * fields added so far are still returned.
     */
    JSONObject getStatisticsJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("total_enqueued", prefs.getInt("STATS_NOTIFS_QUEUED", 0));
            jsonObject.put("total_enqueued_ab_control", prefs.getInt("STATS_NOTIFS_QUEUED_CONTROL", 0));
            jsonObject.put("total_enqueued_ab_smart", prefs.getInt("STATS_NOTIFS_QUEUED_SMART", 0));
            jsonObject.put("total_enqueued_ab_random", prefs.getInt("STATS_NOTIFS_QUEUED_RANDOM", 0));
            jsonObject.put("total_posted", prefs.getInt("STATS_NOTIFS_POSTED", 0));
            jsonObject.put("total_clicked", prefs.getInt("STATS_NOTIFS_CLICKED", 0));
            jsonObject.put("total_dismissed", prefs.getInt("STATS_NOTIFS_DISMISSED", 0));
            jsonObject.put("queued_notifs_queue_size", queuedNotifs.size());
            jsonObject.put("posted_notifs_queue_size", postedNotifs.size());
            jsonObject.put("posted_notifs_intents_queue_size", pendingIntents.size());
            String phoneModel = android.os.Build.MODEL;
            // Prefixes the manufacturer unless the model already starts with it: manufacturer Foo
            // with model Bar 2 gives Foo Bar 2, while model Foo Bar 2 stays as is; a null model
            // passed to put leaves phone_model out.
            if (phoneModel == null || phoneModel.startsWith(android.os.Build.MANUFACTURER)) {
                jsonObject.put("phone_model", phoneModel);
            } else {
                jsonObject.put("phone_model", android.os.Build.MANUFACTURER + ' ' + phoneModel);
            }
            jsonObject.put("android_sdk_version", android.os.Build.VERSION.SDK_INT);
            jsonObject.put("service_start_date", timestampFormat.format(startDate));

            // authorized when the user allows this app's notifications at all, as
            // NotificationManagerCompat reports it.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            String userNotifState = notificationManager.areNotificationsEnabled() ? "authorized" : "unauthorized";
            jsonObject.put("user_notifs_settings", userNotifState);

            // Notification channels exist from API 26; importance is added only once the
            // smart_notifications_channel channel has been created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager sysNotifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (sysNotifManager != null) {
                    NotificationChannel notificationChannel = sysNotifManager.getNotificationChannel("smart_notifications_channel");
                    if (notificationChannel != null) {
                        jsonObject.put("notifs_channel_importance", notificationChannel.getImportance());
                    }
                }
            }

        } catch (Exception e) {
            SNLog.e(TAG, "Error in getStatisticsJSON", e);
        }
        SNLog.d(TAG, "STATS: " + jsonObject);
        return jsonObject;
    }

    /**
     * A request waiting in the queue, saved with Java serialization; identity for deduplication
     * and removal is the pair of campaign and content IDs, compared by equals.
     */
    private static class QueuedNotif implements Serializable {
        /**
         * A fixed UID keeps saved queue files readable after compatible edits to the class;
         * incompatible edits raise InvalidClassException on load.
         */
        static final long serialVersionUID = -514860588195709325L;
        Serializable notificationInfo;
        /**
         * Absolute due time in epoch milliseconds, compared with the timestamp passed to
         * checkPostingNotificationAt.
         */
        long dueTimeMs;
        boolean postAfterTimeout;
        boolean postOnlyOnHomeWifi;
        String intentAction;
        String model;
        String campaignID;
        String contentID;
        String notificationID;
        /**
         * One of the ABTesting conditions: smart entries can post on a threshold, random ones wait
         * for the due time, and control ones never enter the queue through queueNotification.
         */
        int condition;

        QueuedNotif(Serializable notifInfo, String campaignID, String contentID, String notificationID,
                    long dueTimeMs, boolean postAfterTimeout, boolean postOnlyOnHomeWifi, String
                            intentAction, int condition, String model) throws Exception {
            this.notificationInfo = notifInfo;
            this.campaignID = campaignID;
            // campaignID is required. A null one throws, and queueNotification passes that on to
            // its caller.
            if(campaignID == null) {
                SNLog.e(TAG, "QueuedNotif without campaign ID: " + notifInfo);
                throw new Exception("QueuedNotif without campaign ID: " + notifInfo);
            }
            this.contentID = contentID;
            this.notificationID = notificationID;
            this.dueTimeMs = dueTimeMs;
            this.postAfterTimeout = postAfterTimeout;
            this.postOnlyOnHomeWifi = postOnlyOnHomeWifi;
            this.intentAction = intentAction;
            this.condition = condition;
            this.model = model;
        }

        @Override
        public String toString() {
            return "CampaignID " + campaignID + " ContentID " + contentID + ": " + notificationInfo + " - " + intentAction;
        }

        @Override
        public boolean equals(Object other) {
            // Case-insensitive match on both IDs; a null campaign or content ID on this entry
            // makes it equal nothing, and a null ID on the other side also fails the match.
            if (campaignID == null || contentID == null) {
                return false;
            } else if (other instanceof QueuedNotif) {
                QueuedNotif otherQn = (QueuedNotif) other;
                return this.campaignID.equalsIgnoreCase(otherQn.campaignID) &&
                        this.contentID.equalsIgnoreCase(otherQn.contentID);
            } else {
                return false;
            }
        }
    }

    /**
     * A notification that was shown, holding what the ACTION event needs: its source request,
     * features and probability at posting, the Android tag and ID, and, once acted on, the
     * action-time data. Lives in postedNotifs and later actionedNotifs and is serialized with
     * them.
     */
    private static class PostedNotif implements Serializable {
        static final long serialVersionUID = -3412707450714448402L;

        /**
         * Assigned by getNextInternalId and used as map key, broadcast extra and PendingIntent
         * request code.
         */
        private long internalId;
        private final Date postedDate;
        private Date actionDate;
        private QueuedNotif originatingQueuedNotif;
        //Posted date values
        private float[] featuresWhenPosted;
        private HashMap<String, String> nonNumericFeaturesWhenPosted;
        /**
         * -1 when the post came from a timeout rather than a threshold.
         */
        private double probOpportuneMoment_posted;
        private int condition;
        // Fields describing the notification posted in the Android OS
        private String androidNotifTag;
        /**
         * The Android notification ID as text; postAgainPendingNotifs parses it back to int.
         */
        private String androidNotifId;
        /**
         * Receives the Base64 text built in postNotificationWithData and is reported as
         * notification_text.
         */
        private String androidNotifTickerText;
        // Action date values
        private float[] featuresWhenAction;
        private HashMap<String, String> nonNumericFeaturesWhenAction;
        private double probOpportuneMoment_action;
        private int groundTruth; //1 for clicked, 0 for dismissed
        //Common values for both posted and action
        private String packageName;
        private int appVersion;
        private String deviceId;
        private String clientAppDeviceId;


        PostedNotif(Context context, QueuedNotif originatingQueuedNotif, float[] features,
                    HashMap<String, String> featuresNonNumeric, double probability, int condition,
                    String deviceId, String clientAppDeviceId, String androidNotifTag, String
                            androidNotifId, String androidNotifTickerText) {
            this.postedDate = new Date();
            this.deviceId = deviceId;
            this.clientAppDeviceId = clientAppDeviceId;
            this.packageName = context.getPackageName();
            this.appVersion = Util.getApplicationVersion(context);
            this.internalId = getNextInternalId(context);
            this.featuresWhenPosted = features;
            this.nonNumericFeaturesWhenPosted = featuresNonNumeric;
            this.probOpportuneMoment_posted = probability;
            this.condition = condition;
            this.originatingQueuedNotif = originatingQueuedNotif;
            this.androidNotifTag = androidNotifTag;
            this.androidNotifId = androidNotifId;
            this.androidNotifTickerText = androidNotifTickerText;
        }

        /**
         * Static and synchronized on PostedNotif.class, so two posts in this process never get the
         * same ID. commit() writes synchronously, so the counter is on disk before the ID is used;
         * the first ID is 1.
         */
        static synchronized long getNextInternalId(Context context) {
            SharedPreferences prefs = Util.getLibSharedPreferences(context);
            long lastInternalId = prefs.getLong("lastInternalId", 0);
            lastInternalId++;
            prefs.edit().putLong("lastInternalId", lastInternalId).commit();
            return lastInternalId;
        }

        /**
         * Overwrites any earlier action data; handleNotificationAction calls it before the record
         * moves to actionedNotifs.
         */
        void saveActionData(int groundTruth, float[] features, HashMap<String, String> featuresNonNumeric, double probability) {
            this.actionDate = new Date();
            this.groundTruth = groundTruth;
            this.featuresWhenAction = features;
            this.nonNumericFeaturesWhenAction = featuresNonNumeric;
            this.probOpportuneMoment_action = probability;
        }

        /**
         * Builds the ACTION event: identifying fields, a posted object with posting time,
         * probability and features, an action object with the same for the action, and the
         * statistics passed in; actionedBefore becomes handled_before. Callers in this class run
         * it only after saveActionData, since a null actionDate would stop the build at the action
         * object and leave a partial event.
         */
        JSONObject toJSONObject(JSONObject statistics, boolean actionedBefore){
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ACTION");
                json.put("platform", "android");
                json.put("handled_before", actionedBefore);
                json.put("sdk_notif_id", this.internalId);
                try {
                    Util.includeHashedFieldInJsonObject(json, "notification_hash", originatingQueuedNotif.notificationInfo);
                } catch (Exception e) {
                    SNLog.e(TAG, "Error including notificationInfo in JSON ACTION event", e);
                }
                json.put("client_id", this.clientAppDeviceId);
                json.put("device_id", this.deviceId);
                json.put("json_version", 7);
                json.put("app_package", this.packageName);
                json.put("app_version", this.appVersion);
                json.put("sdk_build_date", Util.getSdkBuildDate());
                json.put("model_version", this.originatingQueuedNotif.model);
                json.put("date", timestampFormat.format(new Date()));
                json.put("condition", this.condition);
                json.put("campaign_id", this.originatingQueuedNotif.campaignID);
                json.put("content_id", this.originatingQueuedNotif.contentID);
                json.put("notification_id", this.originatingQueuedNotif.notificationID);
                json.put("notification_tag", this.androidNotifTag);
                json.put("notification_text", this.androidNotifTickerText);
                //Posted data
                JSONObject jsonObjectPosted = new JSONObject();
                jsonObjectPosted.put("date", timestampFormat.format(this.postedDate));
                jsonObjectPosted.put("prob_opportune_moment", probOpportuneMoment_posted);
                if (featuresWhenPosted != null) {
                    JSONObject jsonObjectFeatures = new JSONObject();
                    try {
                        // Values are read by enum ordinal, so the array must follow Feature's
                        // order and be at least as long; a shorter array throws and leaves this
                        // features object partly filled.
                        for (FeatureExtractionManager.Feature f : FeatureExtractionManager.Feature.values()) {
                            JSONObject jsonObjectFeature = new JSONObject();
                            float value = featuresWhenPosted[f.ordinal()];
                            if (Float.isNaN(value)) {
                                //JSONException: Forbidden numeric value: NaN
                                jsonObjectFeature.put("value", "NaN");
                            } else {
                                jsonObjectFeature.put("value", value);
                            }
                            jsonObjectFeatures.put(f.toString(), jsonObjectFeature);
                        }
                    } catch (Exception e) {
                        SNLog.e(TAG, "Exception putting featuresWhenPosted in the Action JSON", e);
                    }
                    jsonObjectPosted.put("features", jsonObjectFeatures);
                }
                if (nonNumericFeaturesWhenPosted != null) {
                    JSONObject jsonObjectFeaturesNonNumeric = new JSONObject();
                    try {
                        Iterator<String> it = nonNumericFeaturesWhenPosted.keySet().iterator();
                        while (it.hasNext()) {
                            String key = it.next();
                            String value = nonNumericFeaturesWhenPosted.get(key);
                            jsonObjectFeaturesNonNumeric.put(key, value);
                        }
                    } catch (Exception e) {
                        SNLog.e(TAG, "Exception putting featuresNonNumeric in the features JSON", e);
                    }
                    jsonObjectPosted.put("non_numeric_features", jsonObjectFeaturesNonNumeric);
                }
                json.put("posted", jsonObjectPosted);
                //Action data
                JSONObject jsonObjectAction = new JSONObject();
                jsonObjectAction.put("date", timestampFormat.format(this.actionDate));
                jsonObjectAction.put("ground_truth", this.groundTruth);
                jsonObjectAction.put("prob_opportune_moment", this.probOpportuneMoment_action);
                if (this.featuresWhenAction != null) {
                    JSONObject jsonObjectFeatures = new JSONObject();
                    try {
                        for (FeatureExtractionManager.Feature f : FeatureExtractionManager.Feature.values()) {
                            JSONObject jsonObjectFeature = new JSONObject();
                            float value = featuresWhenAction[f.ordinal()];
                            if (Float.isNaN(value)) {
                                //JSONException: Forbidden numeric value: NaN
                                jsonObjectFeature.put("value", "NaN");
                            } else {
                                jsonObjectFeature.put("value", value);
                            }
                            jsonObjectFeatures.put(f.toString(), jsonObjectFeature);
                        }
                    } catch (Exception e) {
                        SNLog.e(TAG, "Exception putting featuresWhenAction in the Action JSON", e);
                    }
                    jsonObjectAction.put("features", jsonObjectFeatures);
                }
                if (this.nonNumericFeaturesWhenAction != null) {
                    JSONObject jsonObjectFeaturesNonNumeric = new JSONObject();
                    try {
                        Iterator<String> it = nonNumericFeaturesWhenAction.keySet().iterator();
                        while (it.hasNext()) {
                            String key = it.next();
                            String value = nonNumericFeaturesWhenAction.get(key);
                            jsonObjectFeaturesNonNumeric.put(key, value);
                        }
                    } catch (Exception e) {
                        SNLog.e(TAG, "Exception putting featuresNonNumeric in the features JSON", e);
                    }
                    jsonObjectAction.put("non_numeric_features", jsonObjectFeaturesNonNumeric);
                }
                json.put("action", jsonObjectAction);
                json.put("statistics", statistics);
            } catch (Exception e) {
                SNLog.e(TAG, "Error converting to JSON", e);
            }
            return json;
        }
    }

    /**
     * In-memory pair of the app's original intents for one internal ID; either may be null.
     */
    private static class PendingIntentPair {
        PendingIntent contentIntent;
        PendingIntent deleteIntent;

        PendingIntentPair(PendingIntent contentIntent, PendingIntent deleteIntent) {
            this.contentIntent = contentIntent;
            this.deleteIntent = deleteIntent;
        }
    }
}
