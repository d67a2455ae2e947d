package app.netinfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** This installation's access id for the cloud: made once, then kept in the preferences. */
public class DeviceTokens {

    public static String load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("netinfo", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("device_token", token).apply();
        }
        return token;
    }
}
