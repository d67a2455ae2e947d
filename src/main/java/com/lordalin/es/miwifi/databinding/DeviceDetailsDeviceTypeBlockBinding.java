/*
 * Keeps typed references to the views of the device_details_device_type_block layout: the root
 * RelativeLayout plus three required children. Either inflate overload creates the tree and passes
 * it to bind. bind casts the root first, then finds each child by id and builds the instance only
 * when all three are present. A missing child ends bind with a NullPointerException naming that
 * child.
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

public final class DeviceDetailsDeviceTypeBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the root view itself, the same object getRoot returns, not a separately found
   * child.
   */
  @NonNull
  public final RelativeLayout deviceDetailsDeviceTypeBlock;

  @NonNull
  public final ImageView ivEditGray;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceTypeContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceTypeTitle;

  /**
   * The constructor is reached only from bind, after every lookup has returned a view.
   */
  private DeviceDetailsDeviceTypeBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceDetailsDeviceTypeBlock, @NonNull ImageView ivEditGray,
      @NonNull TextViewTelefonicaLight tvDeviceTypeContent,
      @NonNull TextViewMovistarRegular tvDeviceTypeTitle) {
    this.rootView = rootView;
    this.deviceDetailsDeviceTypeBlock = deviceDetailsDeviceTypeBlock;
    this.ivEditGray = ivEditGray;
    this.tvDeviceTypeContent = tvDeviceTypeContent;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceTypeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceTypeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent when one is given, and attaching happens only through
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_details_device_type_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceTypeBlockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing child is checked.
      RelativeLayout deviceDetailsDeviceTypeBlock = (RelativeLayout) rootView;

      // ivEditGray is checked first, then tvDeviceTypeContent, then tvDeviceTypeTitle; with the
      // last two both absent, the error names tvDeviceTypeContent.
      id = R.id.ivEditGray;
      ImageView ivEditGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGray == null) {
        break missingId;
      }

      id = R.id.tvDeviceTypeContent;
      TextViewTelefonicaLight tvDeviceTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceTypeTitle;
      TextViewMovistarRegular tvDeviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeTitle == null) {
        break missingId;
      }

      return new DeviceDetailsDeviceTypeBlockBinding((RelativeLayout) rootView,
          deviceDetailsDeviceTypeBlock, ivEditGray, tvDeviceTypeContent, tvDeviceTypeTitle);
    }
    // id still holds the failed lookup's value here, since each assignment comes right before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
