/*
 * Binds the device_details_device_connection_block layout, whose root RelativeLayout is exposed
 * twice, by getRoot() and as deviceDetailsDeviceContentBlock, and both are the same object. bind
 * finds the title and content text views among the root's descendants and throws if either is
 * missing; inflate only creates the root and delegates to bind.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class DeviceDetailsDeviceConnectionBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deviceDetailsDeviceContentBlock;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceConnectionContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceConnectionTitle;

  private DeviceDetailsDeviceConnectionBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceDetailsDeviceContentBlock,
      @NonNull TextViewTelefonicaLight tvDeviceConnectionContent,
      @NonNull TextViewMovistarRegular tvDeviceConnectionTitle) {
    this.rootView = rootView;
    this.deviceDetailsDeviceContentBlock = deviceDetailsDeviceContentBlock;
    this.tvDeviceConnectionContent = tvDeviceConnectionContent;
    this.tvDeviceConnectionTitle = tvDeviceConnectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceConnectionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceConnectionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_details_device_connection_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceConnectionBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the content block
      RelativeLayout deviceDetailsDeviceContentBlock = (RelativeLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view message.
      id = R.id.tvDeviceConnectionContent;
      TextViewTelefonicaLight tvDeviceConnectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectionContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceConnectionTitle;
      // The content and title views use two different custom text view classes; if the layout
      // declares another class under either ID, the assignment throws ClassCastException instead
      // of taking the missing-view path.
      TextViewMovistarRegular tvDeviceConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectionTitle == null) {
        break missingId;
      }

      return new DeviceDetailsDeviceConnectionBlockBinding((RelativeLayout) rootView,
          deviceDetailsDeviceContentBlock, tvDeviceConnectionContent, tvDeviceConnectionTitle);
    }
    // getResourceName turns the failed int ID into its full resource name so the message
    // identifies the view, e.g. one ending in id/tvDeviceConnectionTitle when only the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
