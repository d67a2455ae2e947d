package com.lordalin.snlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordalin.snlibclassifier.XGBoostClassifier;
import com.lordalin.snlibcommons.Util;
import com.lordalin.snlibcommons.log2.Logger;
import com.lordalin.snlibserver.SNLibServer;

import java.io.File;
import java.lang.reflect.Constructor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

// A plain Application: the library alone, without what the app starts
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartNotifLibTest {
    private Application context;
    private SNLibServer server;
    private SmartNotifLibJobService service;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The library's log is one per process and keeps the licence and files of the app that made it
        ReflectionHelpers.setStaticField(Logger.class, "instance", null);
        // So is the local broadcast manager: one left by an earlier test class in this sandbox hands
        // the model-update broadcast that application's context, without this one's licence
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        server = new SNLibServer("licencia-de-prueba", new File("stubs/snlibserver/model/defaultModel"), "1");
        Util.getLibSharedPreferences(context).edit()
                .putString("license_token", "licencia-de-prueba")
                .putString("client_user_id", "cliente-1")
                .putBoolean("consent_given", true)
                .putString("url_pending_notifications", server.url("/notifications"))
                .putString("url_model_download", server.url("/model"))
                .putString("url_store", server.url("/store"))
                .commit();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.onDestroy();
        }
        server.stop();
    }

    @Test
    public void queuedNotificationIsPostedAndItsClickAndDismissalRecorded() throws Exception {
        // A control group of 100%: posted as soon as the queueing job runs
        assertTrue(SmartNotifLib.queueNotification(context, notificationInfo("1"), "7", "1", 0, 0, false, 0, 1, null));
        runJob(SmartNotifLibActions.queueNotificationAction);
        assertTrue(SmartNotifLib.queueNotification(context, notificationInfo("2"), "7", "2", 0, 0, false, 0, 1, null));
        runJob(SmartNotifLibActions.queueNotificationAction);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && shadowOf(manager).size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, shadowOf(manager).size());
        Notification first = null, second = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (n.extras.getCharSequence(Notification.EXTRA_TITLE).toString().equals("Tu WiFi 1")) {
                first = n;
            } else {
                second = n;
            }
        }
        assertNotNull(first);

        // Click the first, dismiss the second: the library's receivers get them first
        Intent click = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(NotificationClickedReceiver.class.getName(), click.getComponent().getClassName());
        new NotificationClickedReceiver().onReceive(context, click);
        runJob(SmartNotifLibActions.learnGroundTruthAction);
        new NotificationDismissedReceiver().onReceive(context, shadowOf(second.deleteIntent).getSavedIntent());
        runJob(SmartNotifLibActions.learnGroundTruthAction);

        JSONObject clicked = null, dismissed = null;
        for (int i = 0; i < 100 && (clicked == null || dismissed == null); i++) {
            Thread.sleep(50);
            Logger.getLogger(context).uploadSync(context, true);
            for (JSONObject event : server.getEvents()) {
                JSONObject data = event.getJSONObject("data");
                if (data.getString("type").equals("ACTION")) {
                    if (data.getString("content_id").equals("1")) {
                        clicked = data;
                    } else {
                        dismissed = data;
                    }
                }
            }
        }
        assertNotNull(clicked);
        assertEquals(1, clicked.getJSONObject("action").getInt("ground_truth"));
        assertNotNull(dismissed);
        assertEquals(0, dismissed.getJSONObject("action").getInt("ground_truth"));
        // the dismissal is counted as one, not as a second click
        assertEquals(1, dismissed.getJSONObject("statistics").getInt("total_dismissed"));
        assertEquals(1, dismissed.getJSONObject("statistics").getInt("total_clicked"));
    }

    @Test
    public void modelFromServerClassifiesFeatureVector() throws Exception {
        DateFormats helper = new DateFormats(context);
        helper.start();
        // The server's answer announces model "1"; the library downloads and unpacks it
        DateFormats.contactServer(context, Util.getLibSharedPreferences(context), null, null, null);
        File model = new File(Util.getDirectory(context, "models"), "defaultModel/" + DateFormats.MODEL_FILE);
        for (int i = 0; i < 100 && !model.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        helper.stop();
        assertTrue(model.exists());

        // Probabilities XGBoost 1.7.4 gives for these vectors (stubs/snlibserver/model/make_model.py)
        XGBoostClassifier.resetPredictor();
        XGBoostClassifier classifier = new XGBoostClassifier();
        assertEquals(0.66629, classifier.classify(new float[]{20, 0.1f, 60}, model), 1e-4);
        assertEquals(0.05114, classifier.classify(new float[]{3, 0.01f, 100}, model), 1e-4);
        assertEquals(0.85172, classifier.classify(new float[]{20, Float.NaN, 5}, model), 1e-4);
    }

    private static String notificationInfo(String contentId) {
        return "{\"snCampaignId\": \"7\", \"snContentId\": \"" + contentId + "\", \"snTitle\": \"Tu WiFi "
                + contentId + "\", \"snBody\": \"Revisa tu red\", \"snUrl\": \"https://example.com/wifi\"}";
    }

    /**
     * Runs, in the library's job service (one instance, as on a device), the pending job of the
     * given command.
     */
    private void runJob(String command) throws Exception {
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (command.equals(job.getExtras().getString(SmartNotifLibJobService.commandExtraKey))) {
                scheduler.cancel(job.getId());
                // The platform's (hidden) constructor of API 35
                Constructor<?> constructor = JobParameters.class.getConstructor(IBinder.class, String.class,
                        int.class, PersistableBundle.class, Bundle.class, ClipData.class, int.class, boolean.class,
                        boolean.class, boolean.class, Uri[].class, String[].class, Network.class);
                JobParameters params = (JobParameters) constructor.newInstance(
                        null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null);
                if (service == null) {
                    service = Robolectric.setupService(SmartNotifLibJobService.class);
                }
                service.onStartJob(params);
                return;
            }
        }
        throw new AssertionError("No pending job " + command);
    }
}
