/*
 * Holds direct references to the views of the connected-device map item, whose root is a
 * RelativeLayout. bind looks up each child by ID in a fixed order and fails on the first one
 * absent. inflate creates the layout and hands its root to bind. The root is exposed twice:
 * through getRoot() and as swipeLayout.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pkmmte.view.CircularImageView;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ViewItemConnectedMapDeviceBinding implements ViewBinding {
    /**
     * Same object as swipeLayout. It is returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CircularImageView imgCirclePhoto;
    @NonNull
    public final ImageView imgMockFAB;
    @NonNull
    public final ImageView imgMockFull;
    @NonNull
    public final RelativeLayout rlCircles;
    /**
     * Not looked up by ID: bind assigns the root view itself here.
     */
    @NonNull
    public final RelativeLayout swipeLayout;
    @NonNull
    public final TextViewTelefonicaLight tvDeviceConnection;
    @NonNull
    public final TextViewMovistarRegular tvDeviceName;
    @NonNull
    public final TextViewTelefonicaLight tvNewDevice;
    @NonNull
    public final TextViewTelefonicaLight tvYourDevice;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ViewItemConnectedMapDeviceBinding(@NonNull RelativeLayout rootView, @NonNull CircularImageView imgCirclePhoto,
                                      @NonNull ImageView imgMockFAB, @NonNull ImageView imgMockFull,
                                      @NonNull RelativeLayout rlCircles, @NonNull RelativeLayout swipeLayout,
                                      @NonNull TextViewTelefonicaLight tvDeviceConnection,
                                      @NonNull TextViewMovistarRegular tvDeviceName,
                                      @NonNull TextViewTelefonicaLight tvNewDevice,
                                      @NonNull TextViewTelefonicaLight tvYourDevice) {
        this.rootView = rootView;
        this.imgCirclePhoto = imgCirclePhoto;
        this.imgMockFAB = imgMockFAB;
        this.imgMockFull = imgMockFull;
        this.rlCircles = rlCircles;
        this.swipeLayout = swipeLayout;
        this.tvDeviceConnection = tvDeviceConnection;
        this.tvDeviceName = tvDeviceName;
        this.tvNewDevice = tvNewDevice;
        this.tvYourDevice = tvYourDevice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemConnectedMapDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ViewItemConnectedMapDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is the item root and not the parent. The
        // parent still supplies layout parameters, and attachment happens just below.
        final View view = inflater.inflate(R.layout.view_item_connected_map_device, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static ViewItemConnectedMapDeviceBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its ID for the error message.
        int i;
        // Stays 0 only on the success path, which returns before i is read.
        i = 0;
        missing_id: {
            // findChildViewById searches below the root, not the root itself. Only the first
            // absent view is reported: if both imgMockFAB and tvDeviceName are missing, the
            // message names imgMockFAB alone.
            CircularImageView imgCirclePhoto = ViewBindings.findChildViewById(rootView, R.id.imgCirclePhoto);
            if (imgCirclePhoto == null) {
                i = R.id.imgCirclePhoto;
                break missing_id;
            }
            ImageView imgMockFAB = ViewBindings.findChildViewById(rootView, R.id.imgMockFAB);
            if (imgMockFAB == null) {
                i = R.id.imgMockFAB;
                break missing_id;
            }
            ImageView imgMockFull = ViewBindings.findChildViewById(rootView, R.id.imgMockFull);
            if (imgMockFull == null) {
                i = R.id.imgMockFull;
                break missing_id;
            }
            RelativeLayout rlCircles = ViewBindings.findChildViewById(rootView, R.id.rlCircles);
            if (rlCircles == null) {
                i = R.id.rlCircles;
                break missing_id;
            }
            // The root is the swipe layout itself, so this step needs no lookup. A root that is
            // not a RelativeLayout throws ClassCastException here.
            RelativeLayout swipeLayout = (RelativeLayout)rootView;
            TextViewTelefonicaLight tvDeviceConnection = ViewBindings.findChildViewById(rootView, R.id.tvDeviceConnection);
            if (tvDeviceConnection == null) {
                i = R.id.tvDeviceConnection;
                break missing_id;
            }
            TextViewMovistarRegular tvDeviceName = ViewBindings.findChildViewById(rootView, R.id.tvDeviceName);
            if (tvDeviceName == null) {
                i = R.id.tvDeviceName;
                break missing_id;
            }
            TextViewTelefonicaLight tvNewDevice = ViewBindings.findChildViewById(rootView, R.id.tvNewDevice);
            if (tvNewDevice == null) {
                i = R.id.tvNewDevice;
                break missing_id;
            }
            TextViewTelefonicaLight tvYourDevice = ViewBindings.findChildViewById(rootView, R.id.tvYourDevice);
            if (tvYourDevice == null) {
                i = R.id.tvYourDevice;
                break missing_id;
            }
            // Reached only when all eight lookups have returned a view.
            return new ViewItemConnectedMapDeviceBinding((RelativeLayout) rootView, imgCirclePhoto, imgMockFAB,
                    imgMockFull, rlCircles, swipeLayout, tvDeviceConnection, tvDeviceName, tvNewDevice, tvYourDevice);
        }
        // getResourceName turns the recorded ID into its full package:type/entry resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
