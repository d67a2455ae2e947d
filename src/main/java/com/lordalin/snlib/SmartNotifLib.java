package com.lordalin.snlib;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Debug;

import androidx.core.app.ActivityCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.lordalin.snlibcommons.SNLog;
import com.lordalin.snlibcommons.Util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface to the library. It is the entry point to start the Smart Notification Service.
 */
public class SmartNotifLib {

    /**
     * Read once at class load. When a debugger is attached, bad arguments throw
     * UnsupportedOperationException. Otherwise they are only logged and the call returns a
     * default.
     */
    private static boolean debugMode = Debug.isDebuggerConnected();

    private SmartNotifLib() {

    }

    /**
     * Starts the Smart Notification service in background and registers the license token for
     * the current app.
     *
     * @param app          The Application instance of the app
     * @param licenseToken The license token to use
     */
    public static void initialize(Application app, String licenseToken) throws IllegalStateException {
        // A null app or empty token never reaches storage. Outside debug mode the call silently
        // does nothing.
        if (app == null) {
            SNLog.e("SmartNotifLib", "Can not start the service without an Application instance");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not start the service without an Application instance");
            }

            return;
        }

        if (licenseToken == null || licenseToken.equals("")) {
            SNLog.e("SmartNotifLib", "Can not save an empty license token");
            if (debugMode) {
                throw new UnsupportedOperationException("Can not save an empty license token");
            }

            return;
        }

        if (debugMode) {
            SNLog.v("SmartNotifLib", "DEBUG");
        } else {
            SNLog.v("SmartNotifLib", "NO DEBUG");
        }

        final Context context = app.getApplicationContext();


        // Save the license
        try {
            // The token is committed synchronously before initialization runs. A storage failure
            // is the one error here that throws regardless of debugMode.
            saveLicenseToken(context, licenseToken);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException("Unable to store the license key", e);
        }

        // Initialize the library
        SmartNotifLibActions.initialize(app);
    }

    /**
     * Stops the Smart Notification service.
     *
     * @param context Context instance to stop the service
     * @return Whether the service has been stopped
     */
    public static boolean stopService(Context context) {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not stop the service without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not stop the service without a Context");
            }

            return false;
        }

        // The return value comes straight from stopLibService, so false can also mean the service
        // was not running.
        return SmartNotifLibActions.stopLibService(context);
    }

    /**
     * Sets the set of WiFi SSIDs at the workplace. Notifications are only shown when the
     * device connects to one of these WiFis.
     *
     * @param context The Context instance
     * @param ssids   The set of SSIDs of the WiFi networks at the workplace
     */
    public static void setShowNotificationsOnlyOnWifi(Context context, Set<String> ssids) {
        // The set is stored as given. Per SharedPreferences, passing null removes the key rather
        // than storing an empty set.
        SNLog.i("SmartNotifLib", "setShowNotificationsOnlyOnWifi( " + context + ", " + ssids + " )");
        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("work_wifi_only_ssids", ssids);
        editor.apply();
    }

    /**
     * Sets the upload policy. Setting this to {@code true} forces to upload analytics only
     * when the device is on Wi-Fi.
     *
     * @param context        The context
     * @param uploadOnWifi {@code true} if you want analytics to only be sent
     *                       via Wi-Fi.
     */
    public static void setUploadAnalyticsOnlyOnWifi(Context context,
                                                  boolean uploadOnWifi) {
        // Applied asynchronously to disk, but visible to in-process readers as soon as apply
        // returns.
        SNLog.i("SmartNotifLib","setUploadAnalyticsOnlyOnWifi( " + context + ", " + uploadOnWifi + " )");
        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("upload_on_wifi_only", uploadOnWifi);
        editor.apply();
    }

    /**
     * Sets the app into dummy mode. Queued notifications are posted directly instead of being
     * handled by the library.
     *
     * @param context   Context instance
     * @param enabled Whether to activate dummy mode
     */
    public static void setDummyModeEnabled(Context context, boolean enabled) {
        SNLog.i("SmartNotifLib", "setDummyMode( " + context + ", " + enabled + " )");
        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("dummy_mode", enabled);
        editor.apply();
    }

    /**
     * Enabling sets the mode before logging, and disabling logs before switching off, so both
     * messages are emitted. The in-memory mode changes even if commit fails.
     */
    public static void setLogEnabled(Context context, boolean enabled) {
        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("log_enabled", enabled);
        if (enabled) {
            SNLog.setMode(SNLog.Mode.LOG);
            SNLog.i("SmartNotifLib", "Logs enabled");
        } else {
            SNLog.i("SmartNotifLib", "Logs disabled");
            SNLog.setMode(SNLog.Mode.DISABLED);
        }
        editor.commit();
    }

    /**
     * Generates a SHA256 hash of the package name and the token to store it in SharedPreferences.
     *
     * @param context      App's context
     * @param licenseToken License token
     * @throws NoSuchAlgorithmException
     * @throws UnsupportedEncodingException
     */
    private static void saveLicenseToken(Context context, String licenseToken)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // The token is bound to the package name. Example: package "com.example.app" and token
        // "abc" hash the text "com.example.app-abc", so the same token stores a different value in
        // another app.
        String tokenKeyPackage = context.getPackageName() + "-" + licenseToken;
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(tokenKeyPackage.getBytes("UTF-8"));
        byte[] hashToken = md.digest();
        // Signum 1 keeps the digest non-negative, and %064x left-pads to 64 hex digits (256 bits /
        // 4). A digest starting with a zero byte keeps its leading "00".
        String licenseTokenHash = String.format("%064x", new BigInteger(1, hashToken));
        // Only the hash is stored. The raw token can't be read back from preferences.
        editor.putString("license_token", licenseTokenHash);
        // commit, not apply, so the key is on disk before initialization and before the receivers
        // check for it.
        editor.commit();
    }

    /**
     * Sets the user ID from the app. This user ID is used to allow the use of the library in
     * multiple devices with the same user. If there is a new user ID, the client segmentation
     * information is generated again. If the user ID is the same one, nothing else is done.
     *
     * @param context      The context
     * @param clientUserId The value of the user ID
     * @throws IllegalStateException Thrown when an empty user ID is provided
     */
    public static void setUserId(Context context, String clientUserId) throws IllegalStateException {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not save the user ID without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not save the user ID without a Context");
            }

            return;
        }

        // Unlike a null context, an empty ID throws even outside debug mode.
        if (clientUserId == null || clientUserId.equals("")) {
            throw new IllegalStateException("clientUserId is empty");
        }

        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        // null when no ID was stored. equals(null) is false, so the first ID ever set always
        // triggers regeneration.
        String prevUserId = prefs.getString("client_user_id", null);
        SharedPreferences.Editor editor = prefs.edit();
        // apply updates the in-memory preferences immediately, so regeneration below already sees
        // the new ID.
        editor.putString("client_user_id", clientUserId);
        editor.apply();

        if (!clientUserId.equals(prevUserId)) {
            SmartNotifLibActions.generateClientSegmentationInfo(context);
        }
    }

    /**
     * Removes the user ID from the SDK and generates the client segmentation information again.
     *
     * @param context The context
     */
    public static void removeUserId(Context context) throws IllegalStateException {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not remove the user ID without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not remove the user ID without a Context");
            }

            return;
        }

        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // The segmentation info is regenerated even if no ID was stored.
        editor.remove("client_user_id");
        editor.apply();

        SmartNotifLibActions.generateClientSegmentationInfo(context);
    }

    /**
     * Adds some user-specific information into the SDK.
     *
     * @param context The context
     * @param key     The key for the segmentation information
     * @param value   The actual value of the information
     * @throws IllegalStateException Thrown when an empty key is provided
     */
    public static void addUserSegmentationInfo(Context context, String key,
                                             String value) throws IllegalStateException {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not save the user info without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not save the user info without a Context");
            }

            return;
        }

        // An empty key always throws. A null value is passed through unchecked.
        if (key == null || key.equals("")) {
            throw new IllegalStateException("key is empty");
        }

        SmartNotifLibActions.addClientSegmentation(context, key, value);
    }

    /**
     * Registers an event about the device.
     *
     * @param context        The context
     * @param eventName      The event to register
     * @param additionalInfo Additional information for the event
     * @throws IllegalStateException Thrown when an empty event name is provided
     */
    public static void addUserEvent(Context context, String eventName,
                                  String additionalInfo) throws IllegalStateException {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not save the user event without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not save the user event without a Context");
            }

            return;
        }

        if (eventName == null || eventName.equals("")) {
            throw new IllegalStateException("eventName is empty");
        }

        // Per org.json, putting a null additionalInfo removes the key, leaving an empty object. If
        // put fails, the event is still sent with what was added.
        JSONObject eventInfo = new JSONObject();
        try {
            eventInfo.put("additional_info", additionalInfo);
        } catch (JSONException e) {
            SNLog.e("SmartNotifLib", "Error registering user event", e);
        }

        SmartNotifLibActions.addClientEvent(context, eventName, eventInfo);
    }

    /**
     * Registers a conversion in the library as a "CONVERSION" event.
     *
     * @param context        The context
     * @param campaignId     The campaign ID
     * @param additionalInfo Additional info about the conversion
     * @throws IllegalStateException Thrown when an empty campaign ID is provided
     */
    public static void registerConversion(Context context, String campaignId,
                                        String additionalInfo) throws IllegalStateException {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not save the user event without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not save the user event without a Context");
            }

            return;
        }

        if (campaignId == null || campaignId.equals("")) {
            throw new IllegalStateException("campaignId is empty");
        }

        // campaign_id goes in first, so a failure on additional_info still leaves the campaign in
        // the event.
        JSONObject eventInfo = new JSONObject();
        try {
            eventInfo.put("campaign_id", campaignId);
            eventInfo.put("additional_info", additionalInfo);
        } catch (JSONException e) {
            SNLog.e("SmartNotifLib", "Error registering conversion", e);
        }

        // Conversions share the client-event path under the fixed name "CONVERSION".
        SmartNotifLibActions.addClientEvent(context, "CONVERSION",
                eventInfo);
    }

    /**
     * Resets all the user-specific information.
     *
     * @param context The context
     */
    public static void resetUserSegmentationInfo(Context context)
            throws IllegalStateException {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not save the user info without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not save the user info without a Context");
            }

            return;
        }

        SmartNotifLibActions.resetClientSegmentation(context);
    }

    /**
     * Obtains the SmartNotifications user ID from the library.
     *
     * @param context The context
     * @return A String with the library's user ID
     */
    public static String getSDKUserId(Context context) {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not get the user ID without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not get the user ID without a Context");
            }

            return null;
        }

        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        // Returns null if no "uid" is stored yet.
        return prefs.getString("uid", null);
    }

    public static void updateFirebaseToken(Context context) {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not update the Firebase token without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not update the Firebase token without a Context");
            }

            return;
        }

        SmartNotifLibActions.saveAndSendFirebaseToken(context);
    }

    /**
     * Processes a Firebase message and shows a notification if the message contains a recommendation (only if
     * it is time to do it). When using this method, it is not necessary to use the
     * {@code isFirebaseMessageForSNlib} method to determine if a message is for
     * SmartNotifications.
     *
     * @param context The context
     * @param message The Firebase message
     */
    public static void processFirebaseMessage(Context context, RemoteMessage message) {
        if (context == null) {
            SNLog.e("SmartNotifLib",
                    "Can not process the Firebase message without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Can not process the Firebase message without a Context");
            }

            return;
        }

        SmartNotifLibActions.processFirebaseMessage(context, message);
    }

    /**
     * Processes a notification payload and shows a notification if the payload contains a recommendation (only if
     * it is time to do it).
     *
     * @param context       The context
     * @param data     The JSON payload
     */
    public static void processNotificationPayload(Context context, JSONObject data) {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Can not process the data without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException("Can not process the data without a Context");
            }

            return;
        }
        if (data == null) {
            SNLog.e("SmartNotifLib", "Can not process a null json");
            if (debugMode) {
                throw new UnsupportedOperationException("Can not process a null json");
            }

            return;
        }
        // Values go through getString, so numbers and nested objects reach processPushData as
        // text. A key that fails conversion is skipped without aborting the rest.
        HashMap<String, String> dataMap = new HashMap<>();

        Iterator<String> iter = data.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                dataMap.put(key, data.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SmartNotifLibActions.processPushData(context, dataMap);
    }

    /**
     * Returns whether a Firebase message should be processed by this lib. It is only necessary
     * to call this if the developer wants to do something with Firebase messages that are not
     * for this library.
     *
     * @param context The context
     * @param message The Firebase message
     * @return {@code true} if the message contains a Smart Notification from this library
     */
    public static boolean isFirebaseMessageForSNlib(Context context, RemoteMessage message) {
        // This method does no null check on context or message, unlike the other entry points.
        return SmartNotifLibActions.isSmartNotifMessage(context, message);
    }

    /**
     * Queues a notification in the library, which takes care of showing the notification immediately
     * or with a delay. In this method, the campaign and content ID are provided by the library's consumer
     *
     * @param context            The context
     * @param notificationInfo   The JSON representation of the notification (following the
     *                           standardized JSON
     * @param campaignId         The campaign ID that must be included in the notificationInfo (under
     *                           'sdk_options')
     * @param contentId          The content ID that must be included in the notificationInfo
     *                           (under 'sdk_options')
     * @param maxDelay             Max delay to post notification in milliseconds (Recommended 1 hour)
     * @return If the notification was queued successfully
     * @throws IllegalArgumentException Thrown when either {@code context} or {@code notificationInfo}
     *                                  are null
     */
    public static boolean queueNotification(Context context, String notificationInfo,
                                            String campaignId, String contentId, long maxDelay)
            throws IllegalArgumentException {
        // Delegates with Wi-Fi-only posting, 0.1 for both percentages and no extra data.
        return queueNotification(context, notificationInfo, campaignId, contentId,
                maxDelay,  0, true, 0.1, 0.1, null);
    }

    /**
     * Queues a notification in the library, which takes care of showing the notification immediately
     * or with a delay. In this method, the campaign and content ID are provided by the library's consumer
     *
     * @param context            The context
     * @param notificationInfo   The JSON representation of the notification (following the
     *                           standardized JSON
     * @param campaignId         The campaign ID that must be included in the notificationInfo (under
     *                           'sdk_options')
     * @param contentId          The content ID that must be included in the notificationInfo
     *                           (under 'sdk_options')
     * @param maxDelay             Max delay to post notification in milliseconds (Recommended 1 hour)
     * @return If the notification was queued successfully
     * @throws IllegalArgumentException Thrown when either {@code context} or {@code notificationInfo}
     *                                  are null
     */
    public static boolean queueNotification(Context context, String notificationInfo,
                                            String campaignId, String contentId, long maxDelay,
                                            String extraData)
            throws IllegalArgumentException {
        return queueNotification(context, notificationInfo, campaignId, contentId,
                maxDelay, 0, true, 0.1, 0.1, extraData);
    }

    /**
     * Queues a notification in the library, which takes care of showing the notification immediately
     * or with a delay. In this method, the campaign and content ID are provided by the library's consumer
     *
     * @param context            The context
     * @param notificationInfo   The JSON representation of the notification (following the
     *                           standardized JSON
     * @param campaignId         The campaign ID that must be included in the notificationInfo (under
     *                           'sdk_options')
     * @param contentId          The content ID that must be included in the notificationInfo
     *                           (under 'sdk_options')
     * @param maxDelay             Max delay to post notification in milliseconds (Recommended 1 hour)
     * @param randomPc           Percentage of clients that will show the notifications
     * @param controlPc          Percentage of clients that will be part of control group
     * @return If the notification was queued successfully
     * @throws IllegalArgumentException Thrown when either {@code context} or {@code notificationInfo}
     *                                  are null
     */
    public static boolean queueNotification(Context context, String notificationInfo,
                                            String campaignId, String contentId, long maxDelay,
                                            double randomPc, double controlPc)
            throws IllegalArgumentException {
        // Same defaults as above, except the caller picks the percentages.
        return queueNotification(context, notificationInfo, campaignId, contentId,
                maxDelay,  0, true, randomPc, controlPc, null);
    }

    /**
     * Queues a notification in the library, which takes care of showing the notification immediately
     * or with a delay. In this method, the campaign and content ID are provided by the library's consumer
     *
     * @param context            The context
     * @param notificationInfo   The JSON representation of the notification (following the
     *                           standardized JSON
     * @param campaignId         The campaign ID that must be included in the notificationInfo (under
     *                           'sdk_options')
     * @param contentId          The content ID that must be included in the notificationInfo
     *                           (under 'sdk_options')
     * @param maxDelay             Max delay to post notification in milliseconds (Recommended 1 hour)
     * @param minDelay           Min delay to post notification in milliseconds (Recommended 0)
     * @param postOnlyOnWifi     Notification will be posted only when device is connected to a wifi
     * @param randomPc           Percentage of clients that will show the notifications
     * @param controlPc          Percentage of clients that will be part of control group
     * @return If the notification was queued successfully
     * @throws IllegalArgumentException Thrown when either {@code context} or {@code notificationInfo}
     *                                  are null
     */
    public static boolean queueNotification(Context context, String notificationInfo,
                                            String campaignId, String contentId, long minDelay,
                                            long maxDelay, boolean postOnlyOnWifi, double randomPc,
                                            double controlPc, String extraData)
            throws IllegalArgumentException {
        SNLog.i("SmartNotifLib", "queueNotification( " + context + ", " + notificationInfo + ", " + minDelay +
                ", " + randomPc +
                ", " + controlPc + ", " + extraData + " )");

        // A null context or notificationInfo always throws here, even outside debug mode.
        if (context == null) {
            SNLog.e("SmartNotifLib", "Cannot queue a notification without a Context");
            throw new IllegalArgumentException("Cannot queue a notification without a Context");
        }
        if (notificationInfo == null) {
            SNLog.e("SmartNotifLib", "Cannot queue a notification without notificationInfo");
            throw new IllegalArgumentException("Cannot queue a notification without notificationInfo");
        }

        SharedPreferences prefs = Util.getLibSharedPreferences(context);

        // Notifications are queued only outside dummy mode with both a license and a user ID
        // stored. Queuing also records consent, which the boot and upgrade receivers require.
        if (!prefs.getBoolean("dummy_mode", false) &&
                prefs.contains("license_token") && prefs.contains("client_user_id")) {
            // SDK initialized
            SharedPreferences.Editor editor = prefs.edit();
            // Consent is written on every successful-path call, not only the first.
            editor.putBoolean("consent_given", true);
            editor.apply();

            // Queue the notification in the library
            return SmartNotifLibActions.queueNotification(context,
                                                          notificationInfo,
                                                          campaignId,
                                                          contentId,
                                                          null,
                                                          DateFormats.dateFormat.format(new Date()),
                                                          minDelay,
                                                          maxDelay,
                                                          postOnlyOnWifi,
                                                          false,
                                                          randomPc,
                                                          controlPc,
                                                          extraData,
                                                          null,
                                                          "app:" + UUID.randomUUID().toString());
        } else {
            // SDK not initialized or in dummy mode: post the notification directly
            if (!prefs.contains("license_token")) {
                SNLog.e("SmartNotifLib",
                        "Cannot queue a notification without setting the license first. " +
                        "Directly posting the notification");
            }
            if (!prefs.contains("client_user_id")) {
                SNLog.e("SmartNotifLib",
                        "Cannot queue a notification without setting the client ID " +
                        "first. Directly posting the notification");
            }

            // The fallback posts immediately and returns false, so false means "not queued", not
            // "not shown". In dummy mode with both keys present, neither error above is logged.
            SmartNotifLibActions.forcePostNotification(context, notificationInfo, extraData);

            return false;
        }
    }

    /**
     * Obtains a list of the IDs of the campaigns for the queued notifications.
     *
     * @param context The context
     * @return  A list with the campaign IDs
     */
    public static ArrayList<String> getCampaignIdsOfQueuedNotifications(Context context) {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Cannot get the data without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException("Cannot get the data without a Context");
            }

            return null;
        }

        // null is returned only for a null context outside debug mode, so callers must handle it.
        return NotificationController.getQueuedCampaignIds(context);
    }

    /**
     * Enables quiet hours for the app. This avoids showing notifications in the configured
     * interval of hours every day.
     *
     * @param context The context
     * @param startHour A value (0-23) that tells the hour of the day when the daily quiet
     *                     hours start.
     * @param endHour A value (0-23) that tells the hour of the day when the daily quiet
     *                     hours end
     */
    public static void enableQuietHours(Context context, int startHour, int endHour) {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Cannot enable quiet hours without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Cannot enable quiet hours without a Context");
            }

            return;
        }

        SNLog.i("SmartNotifLib", "enableQuietHours( " + context + ", " + startHour + ", " + endHour + " )");

        // Both bounds are inclusive, 0 to 23. Start and end are not compared, so an overnight
        // window such as 22 to 7 is stored as given.
        if (startHour < 0 || startHour > 23 || endHour < 0 || endHour > 23) {
            SNLog.e("SmartNotifLib", "Hour of the day should be between 0 and 23");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Hour of the day should be between 0 and 23");
            }

            return;
        }

        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("quiet_hours_start", startHour);
        editor.putInt("quiet_hours_end", endHour);
        editor.apply();
    }

    /**
     * Disables the quiet hours for the app.
     *
     * @param context The context
     */
    public static void disableQuietHours(Context context) {
        if (context == null) {
            SNLog.e("SmartNotifLib", "Cannot disable quiete hours without a Context");
            if (debugMode) {
                throw new UnsupportedOperationException(
                        "Cannot disable quiet hours without a Context");
            }

            return;
        }

        SNLog.i("SmartNotifLib", "disableQuietHours( " + context + " )");

        SharedPreferences prefs = Util.getLibSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Quiet hours are disabled by removing both keys, not by storing a sentinel value.
        editor.remove("quiet_hours_start");
        editor.remove("quiet_hours_end");
        editor.apply();
    }

    /**
     * Requests runtime permissions on the app's behalf and returns the request code, or -1 for a
     * null activity outside debug mode.
     */
    public static class PermissionsRequesting {
        private static final String logTag = PermissionsRequesting.class.getSimpleName();

        public static int askForAllNeededPermissions(Activity activity) {
            if (activity == null) {
                SNLog.e(logTag, "Can not ask for permissions without an Activity");
                if (debugMode) {
                    throw new UnsupportedOperationException(
                            "Can not ask for permissions without an Activity");
                }

                return -1;
            }

            ArrayList<String> deniedPermissions = new ArrayList<>(2);
            // The code is returned even when nothing was requested, so callers should match it
            // against the request code passed to onRequestPermissionsResult.
            int requestCode = 321;

            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                // The rationale flag is only logged. The request is made whether or not it is
                // true.
                boolean showCoarseRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                SNLog.i(logTag,
                        "shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION): " +
                                showCoarseRationale);

                deniedPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // requestPermissions is skipped when everything is already granted, so no result
            // callback follows in that case.
            if (deniedPermissions.size() > 0) {
                ActivityCompat.requestPermissions(activity,
                        deniedPermissions.toArray(new String[deniedPermissions.size()]),
                        requestCode);
            }
            return requestCode;
        }

        public static int askForLocationPermission(Activity activity) {
            if (activity == null) {
                SNLog.e(logTag, "Can not ask for permissions without an Activity");
                if (debugMode) {
                    throw new UnsupportedOperationException(
                            "Can not ask for permissions without an Activity");
                }

                return -1;
            }

            // This differs from 321, so results of the two request methods can be told apart.
            int requestCode = 123;

            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                boolean showCoarseRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                SNLog.i(logTag,
                        "shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION): " +
                                showCoarseRationale);

                // Called only while the permission is not granted. When already granted, the code
                // is returned with no result callback.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
            }

            return requestCode;
        }
    }
}
