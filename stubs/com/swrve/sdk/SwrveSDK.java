// Stand-in for the Swrve marketing SDK (analytics and campaign service, not rebuilt): writes events
// and user updates to the Android log.
package com.swrve.sdk;

import android.util.Log;

import java.util.Date;
import java.util.Map;

public class SwrveSDK {

    public static void event(String name, Map<String, String> payload) {
        Log.d("Swrve", name + " " + payload);
    }

    public static void userUpdate(Map<String, String> attributes) {
        Log.d("Swrve", "userUpdate " + attributes);
    }

    public static void userUpdate(String name, Date date) {
        Log.d("Swrve", "userUpdate " + name + "=" + date);
    }
}
