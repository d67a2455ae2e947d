package com.lordalin.es.miwifi;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.snlib.SmartNotifLib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: holds the profile of the router the app is managing and the objects every
 * screen shares, and starts what must run before any screen (Logtrust, analytics, crash reports).
 */
public class MyWifiApplication extends Application {
    private static Context appContext;
    private static FirebaseAnalytics firebaseAnalytics;

    public static Profile currentProfile;
    public static RouterIntegration routerIntegration;
    // IP of a repeater that a refresh of the hub has just found, until it is paired or dismissed
    public static String newAmpliFound;
    public static ExecutorService pingExecutor = Executors.newCachedThreadPool();
    public static ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        routerIntegration = new RouterLibraryIntegration();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance().log("Application started");
        Logtrust.initialize();
        // The library's licence token is the app's to give: it comes from a setting, and without
        // one the library stays off.
        SmartNotifLib.initialize(this, System.getProperty("miwifi.snlib.token", ""));
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void changeCurrentProfile(Profile profile) {
        currentProfile = profile;
    }
}
