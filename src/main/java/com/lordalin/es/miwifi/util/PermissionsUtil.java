package com.lordalin.es.miwifi.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsUtil {

    /**
     * Requests the permission if it is not already granted.
     *
     * @param callerActivity         the activity that request the permission
     * @param permisson              the permission to be requested
     * @param requestPermissionCode  the request code
     * @return if already granted
     */
    public static boolean requestPermission(Activity callerActivity, String permisson, int requestPermissionCode) {
        // If the permission is missing, this shows the request and returns false; the result
        // arrives later in the activity's onRequestPermissionsResult under the same request code.
        if (ContextCompat.checkSelfPermission(callerActivity,
                permisson)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(callerActivity,
                    new String[]{permisson},
                    requestPermissionCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requests the given permissions.
     *
     * @param callerActivity        the activity that request the permission
     * @param requestPermissionCode the request code
     * @param permissions           permissions to be requested
     */
    public static void requestPermissions(Activity callerActivity, int requestPermissionCode, String... permissions) {
        // Requests every given permission, without first checking which are already granted.
        ActivityCompat.requestPermissions(callerActivity,
                permissions, requestPermissionCode);
    }

    /**
     * Checks if a permission is granted.
     *
     * @param callerActivity the activity that requests the permission
     * @param permisson      the permissions to be checked
     * @return if already granted
     */
    public static boolean isPermissionGranted(Activity callerActivity, String permisson) {

        // Only checks the current state and never prompts the user.
        return ContextCompat.checkSelfPermission(callerActivity,
                permisson)
                == PackageManager.PERMISSION_GRANTED;
    }
}
