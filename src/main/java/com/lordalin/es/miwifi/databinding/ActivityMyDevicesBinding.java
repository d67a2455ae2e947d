/*
 * Holds typed references to the views of the my-devices layout, with no variables or rebinding.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only if every one is found; otherwise it
 * throws a NullPointerException naming the first id it could not find. The fields are final and
 * set once in the private constructor.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

/**
 * Every reference is non-null once construction succeeds, so callers can use the fields directly
 * without null checks.
 */
public final class ActivityMyDevicesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout devicesListBlocked;

    @NonNull
    public final LinearLayout devicesListConnected;

    @NonNull
    public final TextViewMovistarRegular myDevicesHeader;

    @NonNull
    public final TabLayout myDevicesTabs;

    @NonNull
    public final Button sortingButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextViewMovistarRegular toolbarTitle;

    /**
     * The constructor is private, so the only way to get an instance is through bind or inflate.
     */
    private ActivityMyDevicesBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
                                     @NonNull ImageView backButton, @NonNull LinearLayout devicesListBlocked,
                                     @NonNull LinearLayout devicesListConnected,
                                     @NonNull TextViewMovistarRegular myDevicesHeader, @NonNull TabLayout myDevicesTabs,
                                     @NonNull Button sortingButton, @NonNull Toolbar toolbar,
                                     @NonNull TextViewMovistarRegular toolbarTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.backButton = backButton;
        this.devicesListBlocked = devicesListBlocked;
        this.devicesListConnected = devicesListConnected;
        this.myDevicesHeader = myDevicesHeader;
        this.myDevicesTabs = myDevicesTabs;
        this.sortingButton = sortingButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The root is the inflated layout itself, which bind casts to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand, so the result of
        // inflate is the layout root and not the parent. Passing attachToParent as true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_my_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyDevicesBinding bind(@NonNull View rootView) {
        // Remembers which view was not found, for the error message
        int id;
        // The lookups run in declaration order and stop at the first view that is missing, so only
        // one missing id is ever reported.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.devices_list_blocked;
            LinearLayout devicesListBlocked = ViewBindings.findChildViewById(rootView, R.id.devices_list_blocked);
            if (devicesListBlocked == null) {
                break missingId;
            }

            id = R.id.devices_list_connected;
            LinearLayout devicesListConnected = ViewBindings.findChildViewById(rootView, R.id.devices_list_connected);
            if (devicesListConnected == null) {
                break missingId;
            }

            id = R.id.myDevicesHeader;
            TextViewMovistarRegular myDevicesHeader = ViewBindings.findChildViewById(rootView, R.id.myDevicesHeader);
            if (myDevicesHeader == null) {
                break missingId;
            }

            id = R.id.my_devices_tabs;
            TabLayout myDevicesTabs = ViewBindings.findChildViewById(rootView, R.id.my_devices_tabs);
            if (myDevicesTabs == null) {
                break missingId;
            }

            id = R.id.sortingButton;
            Button sortingButton = ViewBindings.findChildViewById(rootView, R.id.sortingButton);
            if (sortingButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityMyDevicesBinding((RelativeLayout) rootView, appbar, backButton,
                    devicesListBlocked, devicesListConnected, myDevicesHeader, myDevicesTabs,
                    sortingButton, toolbar, toolbarTitle);
        }
        // Turns the numeric id into its "package:type/entry" resource name so the error message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
