/*
 * Runs the library's background commands as JobScheduler jobs. Each job carries a command string
 * in its extras under commandExtraKey, and onStartJob reads the remaining extras for that command
 * and dispatches to one shared DateFormats helper, which is created on the first job. Creating the
 * service first checks whether the app version, the notification permission or the smart
 * notifications channel importance has changed, and regenerates client segmentation at most once
 * per check. Helper calls that are handed this service, as the IJobFinished callback, and the
 * job's parameters leave completion to the helper. Other branches finish their job themselves,
 * either at once or after a fixed delay, and onStopJob decides per command whether an interrupted
 * job is retried.
 */
package com.lordalin.snlib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.core.app.NotificationManagerCompat;

import com.lordalin.snlibcommons.IJobFinished;
import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;
import com.lordalin.snlibcommons.log2.Logger;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SmartNotifLibJobService extends JobService implements IJobFinished {
    private static final String TAG = "SmartNotifLibJobService";
    /**
     * Extras key that holds the job's command; it is package-visible so other classes in this
     * package can put the command under the same key that onStartJob and onStopJob read.
     */
    static final String commandExtraKey = TAG + ".COMMAND";

    /**
     * Created and started lazily by the first onStartJob, then shared by every later job this
     * service instance runs; it stays null if no job ever started and is stopped in onDestroy.
     */
    private DateFormats helper = null;

    @Override
    public void onCreate() {
        super.onCreate();

        SNLog.v(TAG, "onCreate");

        final Context context = getApplicationContext();
        SharedPreferences prefs = Util.getLibSharedPreferences(context);

        boolean updateSegmentation = false;

        // Check current app version and saved app version (in preferences)
        String savedVersion = prefs.getString("app_version", "");
        // The version is compared as a string, so any change, upgrade or downgrade, is detected.
        // The new value is saved before segmentation is regenerated, and updateSegmentation stops
        // the checks below from regenerating it a second time in the same pass.
        String appVersion = String.valueOf(Util.getApplicationVersion(context));
        if (!savedVersion.equals(appVersion)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("app_version", appVersion);
            editor.apply();
            updateSegmentation = true;

            SmartNotifLibActions.generateClientSegmentationInfo(context);
        }

        // Check for notifications enabled and compare to previous value
        boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // When the key is absent the previous value defaults to true, so a first run with
        // notifications disabled counts as a change: enabled false against prev true triggers
        // regeneration unless the version check already did it.
        boolean notificationsEnabledPrev = prefs.getBoolean("notifs_allowed", true);

        // The current state is stored only when no value exists yet; this method never overwrites
        // it afterwards.
        if (!prefs.contains("notifs_allowed")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("notifs_allowed", notificationsEnabled);
            editor.apply();
        }

        if (notificationsEnabled != notificationsEnabledPrev && !updateSegmentation) {
            SmartNotifLibActions.generateClientSegmentationInfo(context);
        } else {
            // Reached whenever the permission check did not regenerate, including after a version
            // change, where the importance comparison below can only record the first value.
            // Notification channels exist from API 26, so older devices skip this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // v26+
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // getNotificationChannel returns null for a channel that has not been created,
                    // and then the importance check is skipped entirely.
                    NotificationChannel smartNotificationsChannel = notificationManager.getNotificationChannel("smart_notifications_channel");
                    if (smartNotificationsChannel != null) {
                        int importance = smartNotificationsChannel.getImportance();
                        // Same pattern as notifs_allowed: the stored value defaults to
                        // IMPORTANCE_DEFAULT and is written only once, so a channel later lowered
                        // to IMPORTANCE_LOW differs from it and regenerates segmentation.
                        int importancePrev = prefs.getInt("notifs_importance", NotificationManager.IMPORTANCE_DEFAULT);

                        if (!prefs.contains("notifs_importance")) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("notifs_importance", importance);
                            editor.apply();
                        }

                        if (importance != importancePrev && !updateSegmentation) {
                            SmartNotifLibActions.generateClientSegmentationInfo(context);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        SNLog.v(TAG, "onDestroy");

        // helper is only created by onStartJob, so a service that is destroyed before any job ran
        // has nothing to stop.
        if (helper != null) {
            helper.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        final Context context = getApplicationContext();
        final SharedPreferences prefs = Util.getLibSharedPreferences(context);

        // Created here rather than in onCreate, then reused across jobs for as long as the service
        // instance lives.
        if (helper == null) {
            helper = new DateFormats(this);
            helper.start();
        }

        PersistableBundle extras = params.getExtras();
        String command = extras.getString(commandExtraKey);
        SNLog.i(TAG, "onStartJob called. Job command: " + command + " Job ID: " + params.getJobId());

        try {
            if (SmartNotifLibActions.queueNotificationAction.equals(command)) {
                String correlator = extras.getString(SmartNotifLibActions.correlatorExtra);
                String notificationInfo = extras.getString(SmartNotifLibActions.notificationInfoExtra);
                String campaignId = extras.getString(SmartNotifLibActions.campaignIdExtra);
                String contentId = extras.getString(SmartNotifLibActions.contentIdExtra);
                String notificationId = extras.getString(SmartNotifLibActions.notificationIdExtra);

                String modelName = extras.getString(SmartNotifLibActions.modelNameExtra);

                // Recover delivery date
                String deliveryDateStr = extras.getString(SmartNotifLibActions.deliveryDateExtra);
                // Falls back to the current time when the extra is absent or fails to parse with
                // DateFormats.dateFormat; a parse failure is logged, not rethrown.
                Date deliveryDate = new Date();
                if (deliveryDateStr != null) {
                    try {
                        deliveryDate = DateFormats.dateFormat.parse(deliveryDateStr);
                    } catch (ParseException e) {
                        SNLog.e(TAG, "Exception parsing date '" + deliveryDateStr + "'", e);
                    }
                }

                // A missing max delay reads as -1, and a missing control timeout reads as 0.
                long maxDelay = extras.getLong(SmartNotifLibActions.maxDelayExtra, -1);
                long controlTimeout = extras.getLong(SmartNotifLibActions.controlTimeoutExtra, 0);
                // These flags are stored as strings and parsed with Boolean.parseBoolean, which
                // yields true only for "true" in any letter case. Absent keys keep the defaults
                // true and false, while a present key holding anything else becomes false.
                boolean postAfterTimeout = true;
                if (extras.containsKey(SmartNotifLibActions.postAfterTimeoutExtra)) {
                    postAfterTimeout = Boolean.parseBoolean(extras.getString(SmartNotifLibActions.postAfterTimeoutExtra));
                }
                boolean postOnlyOnHomeWifi = false;
                if (extras.containsKey(SmartNotifLibActions.postOnlyOnHomeWifiExtra)) {
                    postOnlyOnHomeWifi = Boolean.parseBoolean(extras.getString(SmartNotifLibActions.postOnlyOnHomeWifiExtra));
                }
                // Group sizes come from the job extras when present, otherwise from the
                // preferences, which default to 0.1; the stored floats are widened to double.
                double randomGroupSizeOrig = prefs.getFloat("random_group_size", 0.1f);
                double randomGroupSize = extras.getDouble(SmartNotifLibActions.randomGroupSizeExtra, randomGroupSizeOrig);
                double controlGroupSizeOrig = prefs.getFloat("control_group_size", 0.1f);
                double controlGroupSize = extras.getDouble(SmartNotifLibActions.controlGroupSizeExtra, controlGroupSizeOrig);
                String intentAction = extras.getString(SmartNotifLibActions.intentActionExtra);
                // The last two arguments are this service, as the IJobFinished callback, and the
                // running job's parameters.
                helper.queueNotification(notificationInfo, campaignId, contentId, notificationId, deliveryDate, maxDelay, controlTimeout, postAfterTimeout, postOnlyOnHomeWifi, randomGroupSize, controlGroupSize, intentAction, modelName, correlator, this, params);
            } else if (SmartNotifLibActions.learnGroundTruthAction.equals(command)) {
                long internalId = extras.getLong(SmartNotifLibActions.internalIdExtra, -1L);
                int groundTruth = extras.getInt(SmartNotifLibActions.groundTruthExtra, -1);
                // No callback is passed here, so completion comes from the delayed runnable below,
                // whatever learnFromGroundTruth is still doing.
                helper.learnFromGroundTruth(internalId, groundTruth, null);
                // Finish the job 3 seconds later
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jobHasFinished(params);
                    }
                }, 3000);
            } else if (SmartNotifLibActions.updateSensorsAction.equals(command)) {
                // Update the sensors only if enough minutes have passed since the last update
                long now = System.currentTimeMillis();
                long lastSensorsUpdated = prefs.getLong("last_sensors_updated", 0);
                int minutesBetweenSensorsPass = prefs.getInt("minutes_between_sensors_pass", 15);
                SNLog.d(TAG, "last_sensors_updated value: " + new Date(lastSensorsUpdated));
                // The threshold is two minutes shorter than the configured pass, so a job firing
                // up to two minutes early still updates. With the default of 15, an update runs
                // once more than 13 minutes (780000 ms) have passed. A never-stored timestamp
                // reads as 0, so the first job always updates.
                if (now - lastSensorsUpdated > TimeUnit.MINUTES.toMillis(minutesBetweenSensorsPass - 2)) {
                    SNLog.i(TAG, "More than " + minutesBetweenSensorsPass + " min since last update. Updating sensors");
                    // Completion is left to the helper, which receives this service and params.
                    helper.updateSensors(this, params);
                } else {
                    SNLog.w(TAG, "Less than " + minutesBetweenSensorsPass + " min since last update. NOT updating sensors");

                    // Even when the sensors are skipped, pending events are uploaded and the job
                    // finishes at once.
                    SmartNotifLibActions.uploadEventsToServer(context);

                    jobHasFinished(params);
                }
            } else if (SmartNotifLibActions.sensorsUpdatedAction.equals(command)) {
                // The update time is recorded after the helper is called. commit writes
                // synchronously, unlike the apply calls elsewhere, so the timestamp is on disk
                // before onStartJob returns.
                helper.onSensorsUpdated(this, params);

                // Store in preferences last moment in which sensors were updated
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("last_sensors_updated", System.currentTimeMillis());
                editor.commit();
                SNLog.d(TAG, "last_sensors_updated set to: " + new Date());
            } else if (SmartNotifLibActions.contactServerAction.equals(command)) {
                final String correlatorId = extras.getString(SmartNotifLibActions.correlatorIdExtra);

                // Inside the anonymous Runnable, this would refer to the Runnable, so the service
                // is captured here and passed on to contactServer.
                final SmartNotifLibJobService service = this;
                // Posted to the helper's handler instead of running inline. Within the posted
                // runnable the synchronous log upload completes before the server is contacted.
                helper.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.getLogger(context).uploadSync(context, false);

                        DateFormats.contactServer(context, prefs, correlatorId, service, params);
                    }
                });
            } else if (SmartNotifLibActions.uploadEventsAction.equals(command)) {
                helper.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.getLogger(context).uploadSync(context, false);

                        jobHasFinished(params);
                    }
                });
            } else if (SmartNotifLibActions.generateClientInfoAction.equals(command)) {
                // These helper calls also receive this service and params, so finishing the job is
                // up to them.
                helper.generateClientInfo(context, this, params);
            } else if (SmartNotifLibActions.resetSegmentationAction.equals(command)) {
                helper.resetClientSegmentation(context, this, params);
            } else if (SmartNotifLibActions.addEventInfoAction.equals(command)) {
                String eventName = extras.getString(SmartNotifLibActions.eventInfoNameExtra);
                String additionalInfo = extras.getString(SmartNotifLibActions.eventInfoAdditionalInfoExtra);
                // Malformed JSON in the additional info throws JSONException, which the catch
                // below turns into a false return.
                JSONObject eventInfo = new JSONObject(additionalInfo);
                helper.addClientEvent(context, eventName, eventInfo, this, params);
            } else if (SmartNotifLibActions.addSegmentationAction.equals(command)) {
                String key = extras.getString(SmartNotifLibActions.segmentationInfoKeyExtra);
                String value = extras.getString(SmartNotifLibActions.segmentationInfoValueExtra);
                helper.addClientSegmentation(context, key, value, this, params);
            } else if (SmartNotifLibActions.postAgainNotifsPendingAction.equals(command)) {
                // As with the ground-truth command, this job is finished after a fixed 3000 ms
                // delay rather than by the helper.
                helper.postAgainNotifsPending();
                // Finish the job 3 seconds later
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jobHasFinished(params);
                    }
                }, 3000);
            }
        } catch (Exception e) {
            // helper is already set here because it is created before the try. Returning false
            // tells JobScheduler that no work is pending, so the job ends without a jobFinished
            // call.
            SNLog.e(TAG, "ERROR in onStartJob", e);
            helper.logger.logException("ERROR", e);
            return false;
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Called when the system stops a job before jobFinished. Interrupted queue, ground-truth,
        // sensors-updated and contact-server jobs are retried; an interrupted sensor update is
        // dropped, and so is every other command.
        PersistableBundle extras = params.getExtras();
        String command = extras.getString(commandExtraKey);
        SNLog.i(TAG, "onStopJob called. Job command: " + command);

        // true asks the scheduler to reschedule the job, false drops it
        if (SmartNotifLibActions.queueNotificationAction.equals(command)) {
            return true;
        } else if (SmartNotifLibActions.learnGroundTruthAction.equals(command)) {
            return true;
        } else if (SmartNotifLibActions.updateSensorsAction.equals(command)) {
            return false;
        } else if (SmartNotifLibActions.sensorsUpdatedAction.equals(command)) {
            return true;
        } else if (SmartNotifLibActions.contactServerAction.equals(command)) {
            return true;
        }

        return false;
    }

    @Override
    public void jobHasFinished(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        String command = extras.getString(commandExtraKey);
        SNLog.i(TAG, "jobHasFinished(). Job command: " + command);
        // Always reports completion without asking for a reschedule; retrying after an
        // interruption is decided only by onStopJob's return value.
        boolean wantsReschedule = false;
        jobFinished(params, wantsReschedule);
    }
}
