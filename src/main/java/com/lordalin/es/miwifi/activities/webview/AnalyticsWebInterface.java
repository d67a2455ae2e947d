package com.lordalin.es.miwifi.activities.webview;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.lordalin.es.miwifi.MyWifiApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Este interfaz permite emplear FirebaseAnalytics desde JavaScript
 */

public class AnalyticsWebInterface {
    /**
     * Name under which page scripts reach this object, e.g.
     * window.AnalyticsWebInterface.logEvent(name, json).
     */
    public static final String NAME = "AnalyticsWebInterface";

    /**
     * Funcion que indica a FirebaseAnalytics un evento
     */

    @JavascriptInterface
    @SuppressWarnings("unused") // called from javascript
    public void logEvent(String event, String properties) {
        // Properties arrive as a JSON string; the event is logged even when that string is empty
        // or malformed, just with no parameters.
        MyWifiApplication.getFirebaseAnalytics().logEvent(event, bundleFromJson(properties));
    }

    /**
     * Funcion que indica a FirebaseAnalytics una propiedad de usuario
     */

    @JavascriptInterface
    @SuppressWarnings("unused") // called from javascript
    public void setUserProperty(String property, String value) {
        MyWifiApplication.getFirebaseAnalytics().setUserProperty(property, value);
    }

    /**
     * Funcion que convierte el JSON recibido en un Bundle para los parametros de FirebaseAnalytics
     */

    private Bundle bundleFromJson(String jsonString) {
        Bundle parsedProps = new Bundle();
        // An empty string yields an empty Bundle without any parsing.
        if (!"".equals(jsonString)) {
            JSONObject jsonObj;
            try {
                // Expected shape is an array of single-key objects, e.g.
                // [{"screen":"home"},{"count":3}] gives screen="home" and count=3.
                JSONArray jsonArray = new JSONArray(jsonString);
                String key;
                Object value;
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObj = jsonArray.getJSONObject(i);
                    // Only the first key of each object is read; any further keys are ignored.
                    key = jsonObj.keys().next();
                    value = jsonObj.get(key);
                    // Values of other types, such as booleans or numbers parsed as Long, are
                    // dropped.
                    if (value instanceof String) {
                        parsedProps.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        parsedProps.putInt(key, (Integer) value);
                    } else if (value instanceof Double) {
                        parsedProps.putDouble(key, (Double) value);
                    }
                }
            } catch (JSONException e) {
                // A parse error discards entries already added, so the event never carries partial
                // parameters.
                parsedProps = new Bundle();
            }
        }
        return parsedProps;
    }
}
