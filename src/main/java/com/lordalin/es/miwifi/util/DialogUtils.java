/*
 * Shows the app's dialogs: a plain Dialog that explains a permission before requesting it, and
 * three DialogFragments (in-app notification image, navigation interceptor and app rating), each
 * built through its newInstance factory and shown on the caller's support fragment manager.
 */
package com.lordalin.es.miwifi.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.fragments.RatingApp.RatingAppDialogFragment;
import com.lordalin.es.miwifi.fragments.inAppNotification.InAppNotificationDialogFragment;
import com.lordalin.es.miwifi.fragments.navigationInterceptor.NavigationInterceptorDialogFragment;

public class DialogUtils {

    /**
     * Fills the permission_explanation_dialog layout with the permission name, formatted through
     * R.string.permission_name, and with the explanation, then shows the dialog at once and
     * returns it so the caller can dismiss it. Only Accept gets a listener: it passes the callback
     * number and the manifest permissions to PermissionsUtil.requestPermissions and then dismisses
     * the dialog.
     */
    public static Dialog showPermissionDialog(final Activity callerActivity, final int permissionCallbackNumber,
                                              String dialogPermissionName, String dialogPermissionExplain,
                                              final String... permissionsFromManifest) {
        final Dialog requestPermissionDialog = new Dialog(callerActivity, R.style.customDialogStyle);
        requestPermissionDialog.setContentView(R.layout.permission_explanation_dialog);
        ((TextView) requestPermissionDialog.findViewById(R.id.tvPermissionRequirementName))
                .setText(callerActivity.getString(R.string.permission_name, dialogPermissionName));
        ((TextView) requestPermissionDialog.findViewById(R.id.tvPermissionExplanation)).setText(dialogPermissionExplain);
        requestPermissionDialog.findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PermissionsUtil.requestPermissions(callerActivity, permissionCallbackNumber, permissionsFromManifest);
                requestPermissionDialog.dismiss();
            }
        });
        requestPermissionDialog.show();
        return requestPermissionDialog;
    }

    public static void showInAppNotificationDialog(FragmentActivity activity, String imageUrl) {
        DialogFragment newFragment = InAppNotificationDialogFragment.newInstance(imageUrl);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // show(FragmentTransaction, tag) adds the fragment and commits the transaction itself, so
        // no separate commit is needed; because the tag is empty, the fragment cannot later be
        // looked up by a unique tag.
        newFragment.show(fragmentManager.beginTransaction(), Constants.EMPTY_STRING);
    }

    public static void showNavigationInterceptorDialog(FragmentActivity activity, String title, String action, String deeplink, String contentUrl) {
        DialogFragment newFragment = NavigationInterceptorDialogFragment
                .newInstance(title, action, deeplink, contentUrl);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        newFragment.show(fragmentManager.beginTransaction(), Constants.EMPTY_STRING);
    }

    public static void showRateAppDialog(FragmentActivity activity) {
        DialogFragment newFragment = RatingAppDialogFragment.newInstance();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        newFragment.show(fragmentManager.beginTransaction(), Constants.EMPTY_STRING);
    }
}
