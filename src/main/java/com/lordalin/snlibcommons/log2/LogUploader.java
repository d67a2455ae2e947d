/*
 * Turns a batch of log messages into one JSON body, {"events": [...]}, where each entry carries
 * the message's loc_id, time, event and data. It posts the body through HTTPComms to the store URL
 * read from the library preferences. post reports only whether a non-null answer came back.
 */
package com.lordalin.snlibcommons.log2;

import android.content.Context;

import com.lordalin.snlibcommons.HTTPComms;
import com.lordalin.snlibcommons.SmartNotifPrefs;
import com.lordalin.snlibcommons.Util;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one batch of queued log messages to the server's event store (the url_store setting).
 */
class LogUploader {
    String licenseToken;
    String packageName;

    /**
     * @return true when the server accepted the batch
     */
    boolean post(Context context, List<LogMessage> messages) throws JSONException {
        JSONArray events = new JSONArray();
        for (LogMessage message : messages) {
            JSONObject event = new JSONObject();
            event.put("loc_id", message.locId);
            event.put("time", message.time);
            event.put("event", message.event);
            // data holds JSON text and is parsed here. A message whose data is not a JSON object
            // makes post throw JSONException, and then nothing in the batch is sent.
            event.put("data", new JSONObject(message.data));
            events.put(event);
        }
        JSONObject body = new JSONObject();
        body.put("events", events);

        String url = Util.getLibSharedPreferences(context).getString(SmartNotifPrefs.PREF_STORE_URL,
                "https://models.example/store");
        return HTTPComms.callServerAndProcessOptions(context, url, body.toString(), licenseToken,
                packageName, null) != null;
    }
}
