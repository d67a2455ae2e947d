/*
 * An error screen built on PinkSplashScreen that explains a denied permission. The PERMISSION and
 * PEXPLAIN extras supply the permission's name and an optional reason, and the header and
 * description are built from them, with a fixed title on the Chile flavor. A location name sends
 * an extra error event, and OK sends a click event and closes the screen.
 */
package com.lordalin.es.miwifi.activities;

import android.os.Bundle;
import android.view.View;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;

/**
 * The type Pink permission splash screen.
 */
public class PinkPermissionSplashScreen extends PinkSplashScreen {

    /**
     * The constant PERMISSION.
     */
    public static String PERMISSION = "PERMISSION";

    /**
     * The constant PERMISSION_EXPLAIN.
     */
    public static String PERMISSION_EXPLAIN = "PEXPLAIN";

    /**
     * The Permission name.
     */
    private String permissionName;

    /**
     * The Permission description.
     */
    private String permissionWhy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so they are already set if the superclass asks
        // for the texts during its own onCreate.
        permissionName = getIntent().getStringExtra(PinkPermissionSplashScreen.PERMISSION);
        permissionWhy = getIntent().getStringExtra(PERMISSION_EXPLAIN);
        super.onCreate(savedInstanceState);


        // Only names containing "localización" send the location error event.
        if (permissionName.toLowerCase().contains("localización")) {
            AnalyticsManager.sendErrorEvent("ErrorNoLocationPermission", this.getClass().getSimpleName());
        }
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendSimpleClickEvent("ErrorNoLocationPermission", "OkErrorNoLocationPermission");
                finish();
            }
        });

    }

    @Override
    String getHeaderText() {
        // The Chile flavor shows a fixed title instead of the permission name.
        if (Flavor.isChile()) {
            return getResources().getString(R.string.ooops_title);
        }
        return String.format(getResources().getString(R.string.app_permission), this.permissionName);
    }

    @Override
    String getDescritptionText() {
        // A reason from the caller takes priority. A camera denial passes
        // permission_camera_qr_not_granted, while a location denial passes none and gets the
        // generic text with the name filled in.
        return permissionWhy == null ? String.format(getResources().getString(R.string.app_permission_description), this.permissionName) : permissionWhy;
    }

}
