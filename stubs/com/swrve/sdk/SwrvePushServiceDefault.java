// Stand-in for Swrve's push hand-off (marketing service, not rebuilt): a push for Swrve carries its
// "_p" id; others are left alone. Nothing is shown.
package com.swrve.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class SwrvePushServiceDefault {

    public static boolean handle(Context context, Map<String, String> data) {
        boolean forSwrve = data != null && data.containsKey("_p");
        Log.d("Swrve", "push " + (forSwrve ? "handled" : "ignored"));
        return forSwrve;
    }
}
