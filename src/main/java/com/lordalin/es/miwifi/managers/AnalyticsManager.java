/*
 * Fans each app analytics call out to Firebase Analytics and, for most methods, also to Swrve and
 * AppsFlyer, building a Bundle for Firebase and separate maps for the other two from the same
 * keys. All methods are static and keep no state. The only shared input is the offline-mode flag
 * read from PreferencesStorage, which makes several methods prefix the page or event name with
 * OFFLINE_PREFIX before sending. Simple clicks also chain into a private helper that logs a second
 * Firebase event named after the button. The last method reports free storage in kilobytes as a
 * string and sends nothing.
 */
package com.lordalin.es.miwifi.managers;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.swrve.sdk.SwrveSDK;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.util.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Analytics manager is the common interface between the analytic services and the app.
 */

public class AnalyticsManager {

    /**
     * Prepended to page or event names while offline mode is on; every caller checks startsWith
     * first so a name is never prefixed twice, e.g. "Home" becomes "OfflineHome" and "OfflineHome"
     * stays as is.
     */
    private static final String OFFLINE_PREFIX = "Offline";
    /**
     * Indexes into each {key, value} pair array taken by the multi-click methods, so every inner
     * array needs at least two elements.
     */
    private static final int KEY = 0;
    private static final int VALUE = 1;

    /**
     * Logs a Firebase "click" event, then a Swrve and an AppsFlyer event named buttonId plus
     * ".clicked", and finally a second Firebase event through sendNewEventWithPageName. A null
     * pageName skips the offline prefix and is sent as null.
     */
    public static void sendSimpleClickEvent(final String pageName, final String buttonId) {
        String page_name = pageName;
        if (checkOfflineMode() && page_name != null && !page_name.startsWith(OFFLINE_PREFIX)){
            page_name = OFFLINE_PREFIX + page_name;
        }
        Bundle firebaseEventBundle = new Bundle();
        Map<String, String> data = new HashMap<>();
        Map<String, Object> data_apps = new HashMap<>();

        //firebase
        firebaseEventBundle.putString("pageName", page_name);
        firebaseEventBundle.putString("clickLabel", buttonId);
        MyWifiApplication.getFirebaseAnalytics().logEvent("click", firebaseEventBundle);

        data.put("pageName", page_name);
        data.put("clickLabel", buttonId);

        // For buttonId "login" the Swrve and AppsFlyer event name is "login.clicked".
        SwrveSDK.event(buttonId+".clicked", data);

        data_apps.put("pageName", page_name);
        data_apps.put("clickLabel", buttonId);
        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), buttonId+".clicked", data_apps);

        // The already prefixed name is passed on, and the helper's own startsWith check then
        // leaves it unchanged, so both Firebase events carry the same page name.
        sendNewEventWithPageName(page_name, buttonId, "screenview");
    }

    private static boolean checkOfflineMode(){
        return PreferencesStorage.isOfflineMode();
    }

    /**
     * Logs a Firebase event whose name is the click label itself, carrying page, label and popupID
     * as parameters; only Firebase receives it.
     */
    private static void sendNewEventWithPageName(final String pageName, final String clickValue, final String popupID){

        String page_name = pageName;
        if (checkOfflineMode() && page_name != null && !page_name.startsWith(OFFLINE_PREFIX)){
            page_name = OFFLINE_PREFIX + page_name;
        }
        Bundle firebaseEventBundle = new Bundle();
        Map<String, String> data = new HashMap<>();
        Map<String, Object> data_apps = new HashMap<>();

        //firebase
        firebaseEventBundle.putString("pageName", page_name);
        firebaseEventBundle.putString("clickLabel", clickValue);
        firebaseEventBundle.putString("popupId", popupID);

        MyWifiApplication.getFirebaseAnalytics().logEvent(clickValue, firebaseEventBundle);
    }

    // Each entry is a {key, value} pair; the value of the first entry names the event.
    public static void sendMultiClickEvent(String[][] multiValues){

        Bundle firebaseEventBundle = new Bundle();
        Map<String, String> data = new HashMap<>();
        Map<String, Object> data_apps = new HashMap<>();

        //firebase
        for (String[] multiValue : multiValues) {
            // Duplicate keys keep the last pair's value in all three collections, since both
            // Bundle and HashMap overwrite on put.
            firebaseEventBundle.putString(multiValue[KEY], multiValue[VALUE]);
            data.put(multiValue[KEY], multiValue[VALUE]);
            data_apps.put(multiValue[KEY], multiValue[VALUE]);
        }

        // The Firebase event is always named "click" here, while Swrve and AppsFlyer use the first
        // pair's value; no offline prefix is applied to anything.
        MyWifiApplication.getFirebaseAnalytics().logEvent("click", firebaseEventBundle);

        // An empty outer array makes this index throw ArrayIndexOutOfBoundsException after the
        // Firebase event has already been logged.
        SwrveSDK.event(multiValues[0][VALUE]+".clicked", data);

        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), multiValues[0][VALUE]+".clicked", data_apps);
    }

    /**
     * Writes one user attribute to Firebase, Swrve and Crashlytics; key must be non-null because
     * key.equals is called on it.
     */
    public static void setProperty(String key, String value){

        MyWifiApplication.getFirebaseAnalytics().setUserProperty(key, value);

        Map<String, String> data = new HashMap<>();
        // For "last_last_active" Swrve receives the current Date instead of value, while Firebase
        // and Crashlytics still get the passed string.
        if(key.equals("last_last_active")){
            SwrveSDK.userUpdate(key, new Date());
        } else {
            data.put(key, value);
            SwrveSDK.userUpdate(data);
        }


        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    /**
     * Unlike the page-based methods, no offline prefix is added to pageName here.
     */
    public static void sendErrorEvent(String pageName, String errorId){
        Bundle firebaseEventBundle = new Bundle();
        Map<String, String> data = new HashMap<>();
        Map<String, Object> data_apps = new HashMap<>();

        //firebase
        firebaseEventBundle.putString("pageName", pageName);
        firebaseEventBundle.putString("errorId", errorId);
        MyWifiApplication.getFirebaseAnalytics().logEvent("Error", firebaseEventBundle);

        data.put("pageName", pageName);
        data.put("errorId", errorId);
        SwrveSDK.event("Error", data);

        data_apps.put("pageName", pageName);
        data_apps.put("errorId", errorId);
        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), "Error", data_apps);
    }

    /**
     * pageName must be non-null when offline mode is on, since startsWith is then called on it.
     * The popupId is fixed to "permiso" in all three payloads.
     */
    public static void sendPermissionEvent(String pageName, String permissionType, String permissionResult){

        if (checkOfflineMode() && !pageName.startsWith(OFFLINE_PREFIX)){
            pageName = OFFLINE_PREFIX + pageName;
        }

        Bundle firebaseEventBundle = new Bundle();
        Map<String, String> data = new HashMap<>();
        Map<String, Object> data_apps = new HashMap<>();

        //firebase
        firebaseEventBundle.putString("pageName", pageName);
        firebaseEventBundle.putString("permissionType", permissionType);
        firebaseEventBundle.putString("permissionResult", permissionResult);
        firebaseEventBundle.putString("popupId", "permiso");
        MyWifiApplication.getFirebaseAnalytics().logEvent("popup", firebaseEventBundle);

        data.put("pageName", pageName);
        data.put("permissionType", permissionType);
        data.put("permissionResult", permissionResult);
        data.put("popupId", "permiso");
        SwrveSDK.event("popup", data);

        data_apps.put("pageName", pageName);
        data_apps.put("permissionType", permissionType);
        data_apps.put("permissionResult", permissionResult);
        data_apps.put("popupId", "permiso");
        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), "popup", data_apps);
    }

    /**
     * Sends a bare event with empty payloads to all three services; with offline mode on, "Scan"
     * goes out as "OfflineScan".
     */
    public static void sendEvent(String event){

        String eventname = event;
        if (checkOfflineMode() && !eventname.startsWith(OFFLINE_PREFIX)){
            eventname = OFFLINE_PREFIX + eventname;
        }

        Bundle firebaseEventBundle = new Bundle();
        HashMap<String, String> eventProperties = new HashMap<>();
        HashMap<String, Object> data_apps = new HashMap<>();

        // Firebase.
        MyWifiApplication.getFirebaseAnalytics().logEvent(eventname, firebaseEventBundle);

        // Swrve.
        SwrveSDK.event(eventname, eventProperties);

        // AppsFlyer.
        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), eventname, data_apps);
    }

    /**
     * Firebase-only event always named "DETA"; the possibly prefixed eventName travels as the
     * DETA_Name parameter instead of as the event name.
     */
    public static void sendDetaEvent (String eventName, String routerType, boolean sendTime, String timeOrTries){

        String name = eventName;
        if (checkOfflineMode() && !name.startsWith(OFFLINE_PREFIX)){
            name = OFFLINE_PREFIX + name;
        }

        Bundle firebaseEventBundle = new Bundle();

        //firebase
        firebaseEventBundle.putString("DETA_Name", name);
        firebaseEventBundle.putString("RouterType", routerType);
        // sendTime picks which key labels the shared timeOrTries value, so each event carries
        // either Time or Tries, never both.
        if (sendTime) {
            firebaseEventBundle.putString("Time", timeOrTries);
        } else {
            firebaseEventBundle.putString("Tries", timeOrTries);
        }
        MyWifiApplication.getFirebaseAnalytics().logEvent("DETA", firebaseEventBundle);
    }

    /**
     * Same offline rule and null precondition as sendPermissionEvent; all three services get a
     * "popup" event with pageName and popUpId.
     */
    public static void sendPopUpEvent(String pageName, String popUpId){

        if (checkOfflineMode() && !pageName.startsWith(OFFLINE_PREFIX)){
            pageName = OFFLINE_PREFIX + pageName;
        }

        Bundle firebaseEventBundle = new Bundle();
        Map<String, String> data = new HashMap<>();
        Map<String, Object> data_apps = new HashMap<>();

        //firebase
        firebaseEventBundle.putString("pageName", pageName);
        firebaseEventBundle.putString("popupId", popUpId);
        MyWifiApplication.getFirebaseAnalytics().logEvent("popup", firebaseEventBundle);

        data.put("pageName", pageName);
        data.put("popupId", popUpId);
        SwrveSDK.event("popup", data);

        data_apps.put("pageName", pageName);
        data_apps.put("popupId", popUpId);
        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), "popup", data_apps);
    }

    /**
     * Builds the same set of date fields three times, once per service, calling DateUtils again
     * for each map. activityName is dereferenced unconditionally at the Onboarding4 check, so a
     * null pageName throws even when offline mode is off.
     */
    public static void sendScreenViewEvent(final String pageName, final String pageType){

        String activityName = pageName;
        if (checkOfflineMode() && !activityName.startsWith(OFFLINE_PREFIX)){
            activityName = OFFLINE_PREFIX + activityName;
        }
        Bundle firebaseEventBundle = new Bundle();
        Map<String, String> dataSwrve = new HashMap<>();
        Map<String, Object> data = new HashMap<>();


        //firebase
        firebaseEventBundle.putString("pageName", activityName);
        firebaseEventBundle.putString("pageType", pageType);
        firebaseEventBundle.putString("ProductId", "SW");
        firebaseEventBundle.putString("completeDate", DateUtils.getCompleteDate());
        firebaseEventBundle.putString("completeHour", DateUtils.getCompleteHour());
        firebaseEventBundle.putString("hour", DateUtils.getHour());
        firebaseEventBundle.putString("weekDayName", DateUtils.getWeekDayName());
        firebaseEventBundle.putString("numDayName", DateUtils.getNumDayName());
        firebaseEventBundle.putString("dayType", DateUtils.getDayType());
        firebaseEventBundle.putString("monthDay", DateUtils.getMonthDay());
        firebaseEventBundle.putString("monthNum", DateUtils.getMonthNum());
        firebaseEventBundle.putString("monthName", DateUtils.getMonthName());
        firebaseEventBundle.putString("year", DateUtils.getYear());
        firebaseEventBundle.putString("hourAndMinutes", DateUtils.getHourAndMinute());

        MyWifiApplication.getFirebaseAnalytics().logEvent("screenview", firebaseEventBundle);

        // The Swrve payload maps "Onboarding4" to "OnboardingFinished", while the Firebase bundle
        // and the event names keep "Onboarding4". With offline mode on the name is
        // "OfflineOnboarding4", which does not match here.
        if (activityName.equals("Onboarding4")){
            dataSwrve.put("pageName", "OnboardingFinished");
            data.put("pageName", "OnboardingFinished");
        } else {
            dataSwrve.put("pageName", activityName);
            data.put("pageName", activityName);
        }

        dataSwrve.put("pageType", pageType);
        dataSwrve.put("ProductId", "SW");
        dataSwrve.put("completeDate", DateUtils.getCompleteDate());
        dataSwrve.put("completeHour", DateUtils.getCompleteHour());
        dataSwrve.put("hour", DateUtils.getHour());
        dataSwrve.put("weekDayName", DateUtils.getWeekDayName());
        dataSwrve.put("numDayName", DateUtils.getNumDayName());
        dataSwrve.put("dayType", DateUtils.getDayType());
        dataSwrve.put("monthDay", DateUtils.getMonthDay());
        dataSwrve.put("monthNum", DateUtils.getMonthNum());
        dataSwrve.put("monthName", DateUtils.getMonthName());
        dataSwrve.put("year", DateUtils.getYear());
        dataSwrve.put("hourAndMinutes", DateUtils.getHourAndMinute());


        // Event name is the page name plus ".viewed", e.g. "OfflineHome.viewed" in offline mode.
        SwrveSDK.event(activityName+".viewed", dataSwrve);

        // This put replaces the pageName set by the Onboarding4 branch in the AppsFlyer map, so
        // AppsFlyer receives activityName in every case; only Swrve keeps "OnboardingFinished".
        data.put("pageName", activityName);
        data.put("pageType", pageType);
        data.put("ProductId", "SW");
        data.put("completeDate", DateUtils.getCompleteDate());
        data.put("completeHour", DateUtils.getCompleteHour());
        data.put("hour", DateUtils.getHour());
        data.put("weekDayName", DateUtils.getWeekDayName());
        data.put("numDayName", DateUtils.getNumDayName());
        data.put("dayType", DateUtils.getDayType());
        data.put("monthDay", DateUtils.getMonthDay());
        data.put("monthNum", DateUtils.getMonthNum());
        data.put("monthName", DateUtils.getMonthName());
        data.put("year", DateUtils.getYear());
        data.put("hourAndMinutes", DateUtils.getHourAndMinute());
        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), activityName+".viewed", data);
    }


    /**
     * Sends the webview opened event to all services.
     * @param contentId
     */

    public static void sendWebViewOpenedEvent(String contentId){
        // No offline prefix is applied to the opened event, and the same contentID key is used for
        // all three services.
        Bundle firebaseEventBundle = new Bundle();
        Map<String, String> data = new HashMap<>();
        Map<String, Object> data_apps = new HashMap<>();

        firebaseEventBundle.putString("contentID", contentId);
        MyWifiApplication.getFirebaseAnalytics().logEvent("AperturaContenedor", firebaseEventBundle);

        data.put("contentID", contentId);
        SwrveSDK.event("AperturaContenedor", data);

        data_apps.put("contentID", contentId);
        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), "AperturaContenedor", data_apps);
    }

    /**
     * Sends the webview closed event to all services.
     */

    public static void sendWebViewClosedEvent(){
        // Each service gets its own fresh empty payload, so the closed event carries no
        // parameters.
        MyWifiApplication.getFirebaseAnalytics().logEvent("CierreContenedor", new Bundle());
        SwrveSDK.event("CierreContenedor", new HashMap<>());
        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), "CierreContenedor", new HashMap<>());
    }

    /**
     * Unlike the single-argument overload, Firebase logs under eventname itself while Swrve and
     * AppsFlyer append ".clicked"; an empty array is allowed here and sends empty payloads.
     */
    public static void sendMultiClickEvent(String eventname, String[][] multiValues){

        Bundle firebaseEventBundle = new Bundle();
        Map<String, String> data = new HashMap<>();
        Map<String, Object> data_apps = new HashMap<>();

        //firebase
        for (String[] multiValue : multiValues) {
            firebaseEventBundle.putString(multiValue[KEY], multiValue[VALUE]);
            data.put(multiValue[KEY], multiValue[VALUE]);
            data_apps.put(multiValue[KEY], multiValue[VALUE]);
        }

        MyWifiApplication.getFirebaseAnalytics().logEvent(eventname, firebaseEventBundle);

        SwrveSDK.event(eventname+".clicked", data);

        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), eventname+".clicked", data_apps);
    }

    /**
     * Every key and value must be non-null, since toString is called on both before Firebase sees
     * them. Swrve receives the caller's map object, while AppsFlyer gets a map built in the loop.
     */
    public static void sendPerformanceConversionEvent (String eventname, Map<String, String> data){

        Bundle firebaseEventBundle = new Bundle();
        Map<String, Object> data_apps = new HashMap<>();

        //firebase
        for (Map.Entry<String, String> entry: data.entrySet()) {
            firebaseEventBundle.putString(entry.getKey().toString(), entry.getValue().toString());
            data_apps.put(entry.getKey(), entry.getValue());
        }

        MyWifiApplication.getFirebaseAnalytics().logEvent(eventname, firebaseEventBundle);

        SwrveSDK.event(eventname, data);

        AppsFlyerLib.getInstance().trackEvent(MyWifiApplication.getAppContext(), eventname, data_apps);

    }

    /**
     * Returns free space in kilobytes as a decimal string, adding external storage to internal
     * data storage only when it is both mounted and removable.
     */
    public static String getAvailableMemorySize(){

        StatFs statFsInternal = new StatFs(Environment.getDataDirectory().getPath());
        long blockSizeInternal = statFsInternal.getBlockSizeLong();
        long availBlocksInternal = statFsInternal.getAvailableBlocksLong();
        // Bytes are blocks times block size, divided by 1024 and truncated: 1,000,000 blocks of
        // 4096 bytes give 4,096,000,000 bytes, i.e. 4000000 KB.
        long availableInternalKb = (availBlocksInternal * blockSizeInternal)/1024;

        Boolean storageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        Boolean storageRemovable = Environment.isExternalStorageRemovable();

        // Non-removable external storage is left out of the sum, and unmounted storage is never
        // queried through StatFs.
        if (storageAvailable && storageRemovable){
            StatFs statFsExternal = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSizeExternal = statFsExternal.getBlockSizeLong();
            long availBlocksExternal = statFsExternal.getAvailableBlocksLong();
            long availableExternalKb = (availBlocksExternal * blockSizeExternal)/1024;
            // Both parts are already in KB, so the sum needs no further scaling; 4000000 internal
            // plus 500000 external returns "4500000".
            return String.valueOf(availableInternalKb + availableExternalKb);

        } else {

            return String.valueOf(availableInternalKb);

        }
    }
}
