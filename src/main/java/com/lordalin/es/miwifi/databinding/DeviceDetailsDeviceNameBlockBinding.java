/*
 * Binds the device_details_device_name_block layout: a root RelativeLayout, also exposed as
 * deviceDetailsDeviceNameBlock, plus the image view ivEditGray and a title and content text pair.
 * inflate creates the root and always passes it to bind, which looks up the three child views in
 * order and either returns a fully populated binding or throws.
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

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class DeviceDetailsDeviceNameBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deviceDetailsDeviceNameBlock;

  @NonNull
  public final ImageView ivEditGray;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceNameContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceNameTitle;

  private DeviceDetailsDeviceNameBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceDetailsDeviceNameBlock, @NonNull ImageView ivEditGray,
      @NonNull TextViewTelefonicaLight tvDeviceNameContent,
      @NonNull TextViewMovistarRegular tvDeviceNameTitle) {
    this.rootView = rootView;
    this.deviceDetailsDeviceNameBlock = deviceDetailsDeviceNameBlock;
    this.ivEditGray = ivEditGray;
    this.tvDeviceNameContent = tvDeviceNameContent;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceNameBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceNameBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to inflate, so bind always
    // receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.device_details_device_name_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceNameBlockBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code after it,
    // with id still set to the ID that was missing.
    missingId: {
      // The root layout itself is the name block
      RelativeLayout deviceDetailsDeviceNameBlock = (RelativeLayout) rootView;

      // ivEditGray is checked first, so if it and both text views are absent, the exception names
      // ivEditGray.
      id = R.id.ivEditGray;
      ImageView ivEditGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGray == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameContent;
      TextViewTelefonicaLight tvDeviceNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameTitle;
      TextViewMovistarRegular tvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      // Both constructor arguments are the same RelativeLayout, so changes made through
      // deviceDetailsDeviceNameBlock and through getRoot() act on one view.
      return new DeviceDetailsDeviceNameBlockBinding((RelativeLayout) rootView,
          deviceDetailsDeviceNameBlock, ivEditGray, tvDeviceNameContent, tvDeviceNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
