/*
 * Holds the views of one row built from connected_map_device_recycler_item. The inflate methods
 * build the row, and bind locates fifteen required children under the root LinearLayout, throwing
 * if any is absent. Once bind returns, every public field is non-null and points to a view inside
 * the row, while getRoot returns the row itself. Nothing here sets text or state; callers read the
 * fields and fill them.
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

public final class ConnectedMapDeviceRecyclerItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout blockLayout;

    @NonNull
    public final TextViewMovistarRegular blockText;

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
    public final TextViewMovistarRegular notBlockable;

    @NonNull
    public final RelativeLayout rlCircles;

    @NonNull
    public final ImageView swipeIndicator;

    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final TextViewTelefonicaLight tvDeviceConnection;

    @NonNull
    public final TextViewMovistarRegular tvDeviceName;

    @NonNull
    public final TextViewTelefonicaLight tvNewDevice;

    @NonNull
    public final TextViewTelefonicaLight tvYourDevice;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private ConnectedMapDeviceRecyclerItemBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout blockLayout, @NonNull TextViewMovistarRegular blockText,
        @NonNull FrameLayout deviceLayout, @NonNull LinearLayout deviceSeparator,
        @NonNull CircularImageView imgCirclePhoto, @NonNull ImageView imgMockFAB,
        @NonNull ImageView ivSuspiciousMac, @NonNull TextViewMovistarRegular notBlockable,
        @NonNull RelativeLayout rlCircles, @NonNull ImageView swipeIndicator,
        @NonNull SwipeRevealLayout swipeLayout, @NonNull TextViewTelefonicaLight tvDeviceConnection,
        @NonNull TextViewMovistarRegular tvDeviceName, @NonNull TextViewTelefonicaLight tvNewDevice,
        @NonNull TextViewTelefonicaLight tvYourDevice) {
        this.rootView = rootView;
        this.blockLayout = blockLayout;
        this.blockText = blockText;
        this.deviceLayout = deviceLayout;
        this.deviceSeparator = deviceSeparator;
        this.imgCirclePhoto = imgCirclePhoto;
        this.imgMockFAB = imgMockFAB;
        this.ivSuspiciousMac = ivSuspiciousMac;
        this.notBlockable = notBlockable;
        this.rlCircles = rlCircles;
        this.swipeIndicator = swipeIndicator;
        this.swipeLayout = swipeLayout;
        this.tvDeviceConnection = tvDeviceConnection;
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
    public static ConnectedMapDeviceRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectedMapDeviceRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, and adding to it is done explicitly so bind runs
        // on the root either way. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.connected_map_device_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is not cast until every child is found, so a missing child is reported even when
     * rootView is not a LinearLayout. A ClassCastException for the root comes only after all
     * fifteen lookups succeed.
     */
    @NonNull
    public static ConnectedMapDeviceRecyclerItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // Lookups run in field order and stop at the first failure, and id keeps that view's id.
        // Example: if ivSuspiciousMac is absent, the six views before it are found, id is
        // R.id.ivSuspiciousMac, and the eight after it are never searched.
        missingId: {
            id = R.id.blockLayout;
            // findChildViewById's result is cast to the variable's type on assignment. A view with
            // this id but a different class therefore fails here with ClassCastException, not with
            // the missing-view message.
            FrameLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
            if (blockLayout == null) {
                break missingId;
            }
            id = R.id.blockText;
            TextViewMovistarRegular blockText = ViewBindings.findChildViewById(rootView, id);
            if (blockText == null) {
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
            id = R.id.notBlockable;
            TextViewMovistarRegular notBlockable = ViewBindings.findChildViewById(rootView, id);
            if (notBlockable == null) {
                break missingId;
            }
            id = R.id.rlCircles;
            RelativeLayout rlCircles = ViewBindings.findChildViewById(rootView, id);
            if (rlCircles == null) {
                break missingId;
            }
            id = R.id.swipeIndicator;
            ImageView swipeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (swipeIndicator == null) {
                break missingId;
            }
            id = R.id.swipeLayout;
            SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }
            id = R.id.tvDeviceConnection;
            TextViewTelefonicaLight tvDeviceConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceConnection == null) {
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
            // All fifteen views were found, so casting rootView is the last way this call can
            // fail.
            return new ConnectedMapDeviceRecyclerItemBinding((LinearLayout) rootView, blockLayout,
                blockText, deviceLayout, deviceSeparator, imgCirclePhoto, imgMockFAB,
                ivSuspiciousMac, notBlockable, rlCircles, swipeIndicator, swipeLayout,
                tvDeviceConnection, tvDeviceName, tvNewDevice, tvYourDevice);
        }
        // Reached only through a break. The message carries the resource name of the id left in
        // id, for example the full name of R.id.tvDeviceName if that view was the first one
        // absent.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partial binding means no caller ever sees a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
