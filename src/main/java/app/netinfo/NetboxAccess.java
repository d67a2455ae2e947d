/*
 * Gives callers a yes-or-no check, through checkSelfPermission, of whether the given context
 * currently holds the INTERNET permission.
 */
package app.netinfo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Account sync needs the internet permission. */
public class NetboxAccess {

    public static boolean isAllowed(Context context) {
        return context.checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }
}
