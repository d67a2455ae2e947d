/*
 * Gives the library a random per-install UUID, read from or written to shared preferences once and
 * then kept in static caches for the life of the process.
 */
package com.lordalin.snlibcommons;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UuidGen {

    private static String cachedUniqueId = null;
    private static String cachedUuid8 = null;

    /**
     * For a generated UUID the first 8 characters are the hex digits before the first dash. Once a
     * value is cached, later arguments are ignored.
     */
    public static String getUuid8(Context ctxt, SharedPreferences prefs) {
        if (cachedUuid8 == null) {
            String uuid = getUniqueId(ctxt, prefs);
            cachedUuid8 = uuid.substring(0, 8);
        }

        return cachedUuid8;
    }

    public static String getUniqueId(Context ctxt, SharedPreferences prefs) {
        // With a null context and nothing cached, null is returned and prefs is not read.
        if ((cachedUniqueId == null) && (ctxt != null)) {
            cachedUniqueId = loadOrCreateUniqueId(ctxt, prefs);
        }
        return cachedUniqueId;
    }

    private static String loadOrCreateUniqueId(Context ctxt, SharedPreferences prefs) {
        // Use the stored id, or create and store a new one
        String currUid = prefs.getString(SmartNotifPrefs.PREF_UID, "");
        String result;

        // An empty stored string counts as missing. apply saves the new id asynchronously, but the
        // returned value is usable at once.
        if (currUid.length() > 0) {
            result = currUid;
        } else {
            result = generateUuid();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(SmartNotifPrefs.PREF_UID, result);
            editor.apply();
        }

        return result;
    }

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
