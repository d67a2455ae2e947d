/*
 * Holds the eleven views of a row built from connected_map_device_recycler_last_seen_item, using
 * the same inflate-then-bind flow as ConnectedMapDeviceRecyclerItemBinding. It has no blockText,
 * notBlockable, swipeIndicator or tvDeviceConnection fields, so code written for that other row
 * cannot use them here. bind throws if any of the eleven children is absent, so every field is
 * non-null on a returned binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pkmmte.view.CircularImageView;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ConnectedMapDeviceRecyclerLastSeenItemBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout blockLayout;

    @NonNull
    public final FrameLayout deviceLayout;

    @NonNull
    public final LinearLayout deviceSeparator;

    @NonNull
    public final CircularImageView imgCirclePhoto;

    @NonNull
    public final ImageView imgMockFAB;

    @NonNull
    public final ImageView ivSuspiciousMac;

    @NonNull
    public final RelativeLayout rlCircles;

    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final TextViewMovistarRegular tvDeviceName;

    @NonNull
    public final TextViewTelefonicaLight tvNewDevice;

    @NonNull
    public final TextViewTelefonicaLight tvYourDevice;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ConnectedMapDeviceRecyclerLastSeenItemBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout blockLayout, @NonNull FrameLayout deviceLayout,
        @NonNull LinearLayout deviceSeparator, @NonNull CircularImageView imgCirclePhoto,
        @NonNull ImageView imgMockFAB, @NonNull ImageView ivSuspiciousMac,
        @NonNull RelativeLayout rlCircles, @NonNull SwipeRevealLayout swipeLayout,
        @NonNull TextViewMovistarRegular tvDeviceName, @NonNull TextViewTelefonicaLight tvNewDevice,
        @NonNull TextViewTelefonicaLight tvYourDevice) {
        this.rootView = rootView;
        this.blockLayout = blockLayout;
        this.deviceLayout = deviceLayout;
        this.deviceSeparator = deviceSeparator;
        this.imgCirclePhoto = imgCirclePhoto;
        this.imgMockFAB = imgMockFAB;
        this.ivSuspiciousMac = ivSuspiciousMac;
        this.rlCircles = rlCircles;
        this.swipeLayout = swipeLayout;
        this.tvDeviceName = tvDeviceName;
        this.tvNewDevice = tvNewDevice;
        this.tvYourDevice = tvYourDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedMapDeviceRecyclerLastSeenItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Without a parent, the row is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectedMapDeviceRecyclerLastSeenItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the row is added by hand below so bind
        // always receives the row root. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.connected_map_device_recycler_last_seen_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to LinearLayout only after all eleven lookups succeed, so a missing child
     * is reported first.
     */
    @NonNull
    public static ConnectedMapDeviceRecyclerLastSeenItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // Order decides which view is named. With both deviceLayout and tvNewDevice absent, the
        // lookups stop at deviceLayout, the second one, and tvNewDevice is never searched.
        missingId: {
            id = R.id.blockLayout;
            // A view with the right id but a different class fails here with ClassCastException,
            // not with the missing-view message.
            FrameLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
            if (blockLayout == null) {
                break missingId;
            }
            id = R.id.deviceLayout;
            FrameLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceLayout == null) {
                break missingId;
            }
            id = R.id.deviceSeparator;
            LinearLayout deviceSeparator = ViewBindings.findChildViewById(rootView, id);
            if (deviceSeparator == null) {
                break missingId;
            }
            id = R.id.imgCirclePhoto;
            CircularImageView imgCirclePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgCirclePhoto == null) {
                break missingId;
            }
            id = R.id.imgMockFAB;
            ImageView imgMockFAB = ViewBindings.findChildViewById(rootView, id);
            if (imgMockFAB == null) {
                break missingId;
            }
            id = R.id.ivSuspiciousMac;
            ImageView ivSuspiciousMac = ViewBindings.findChildViewById(rootView, id);
            if (ivSuspiciousMac == null) {
                break missingId;
            }
            id = R.id.rlCircles;
            RelativeLayout rlCircles = ViewBindings.findChildViewById(rootView, id);
            if (rlCircles == null) {
                break missingId;
            }
            id = R.id.swipeLayout;
            SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }
            id = R.id.tvDeviceName;
            TextViewMovistarRegular tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }
            id = R.id.tvNewDevice;
            TextViewTelefonicaLight tvNewDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvNewDevice == null) {
                break missingId;
            }
            id = R.id.tvYourDevice;
            TextViewTelefonicaLight tvYourDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvYourDevice == null) {
                break missingId;
            }
            // Argument order must match the private constructor's parameters. A swap between two
            // fields of the same type, such as tvNewDevice and tvYourDevice, would still compile.
            return new ConnectedMapDeviceRecyclerLastSeenItemBinding((LinearLayout) rootView,
                blockLayout, deviceLayout, deviceSeparator, imgCirclePhoto, imgMockFAB,
                ivSuspiciousMac, rlCircles, swipeLayout, tvDeviceName, tvNewDevice, tvYourDevice);
        }
        // id still holds the id of the lookup that failed, and getResourceName turns it into the
        // name shown in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here replaces a binding with null fields, so a returned binding never has one.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
