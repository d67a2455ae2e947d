/*
 * Keeps typed references to the views of the device_details_device_rssi_block layout, so callers
 * can reach them without looking up ids themselves. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up five children by id in a fixed order and casts the root to
 * ConstraintLayout. It calls the private constructor only after all of that succeeds, so every
 * field of a returned instance is non-null. If a child is missing, bind throws a
 * NullPointerException naming that child's resource, and no instance is created.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class DeviceDetailsDeviceRssiBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectionArc;

  @NonNull
  public final TextViewTelefonicaLight connectionNumber;

  @NonNull
  public final TextViewMovistarRegular connectionQuality;

  @NonNull
  public final TextViewMovistarRegular connectionTitle;

  /**
   * This is not a child lookup: bind stores the root view here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout deviceDetailsDeviceRssiBlock;

  @NonNull
  public final TextViewMovistarRegular deviceRssiAdvice;

  /**
   * The constructor is private, so instances come only from bind, once each view has been found.
   */
  private DeviceDetailsDeviceRssiBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectionArc, @NonNull TextViewTelefonicaLight connectionNumber,
      @NonNull TextViewMovistarRegular connectionQuality,
      @NonNull TextViewMovistarRegular connectionTitle,
      @NonNull ConstraintLayout deviceDetailsDeviceRssiBlock,
      @NonNull TextViewMovistarRegular deviceRssiAdvice) {
    this.rootView = rootView;
    this.connectionArc = connectionArc;
    this.connectionNumber = connectionNumber;
    this.connectionQuality = connectionQuality;
    this.connectionTitle = connectionTitle;
    this.deviceDetailsDeviceRssiBlock = deviceDetailsDeviceRssiBlock;
    this.deviceRssiAdvice = deviceRssiAdvice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so the root's layout_ attributes are not resolved against any parent and
   * the view stays unattached.
   */
  @NonNull
  public static DeviceDetailsDeviceRssiBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceRssiBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the parent can still supply layout params
    // for the root while addView below does the attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_details_device_rssi_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceRssiBlockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // Lookups run in field order. If both connectionNumber and deviceRssiAdvice are missing, id
    // holds R.id.connectionNumber at the break, so only that one is reported.
    missingId: {
      id = R.id.connectionArc;
      ImageView connectionArc = ViewBindings.findChildViewById(rootView, id);
      if (connectionArc == null) {
        break missingId;
      }

      id = R.id.connectionNumber;
      TextViewTelefonicaLight connectionNumber = ViewBindings.findChildViewById(rootView, id);
      if (connectionNumber == null) {
        break missingId;
      }

      id = R.id.connectionQuality;
      TextViewMovistarRegular connectionQuality = ViewBindings.findChildViewById(rootView, id);
      if (connectionQuality == null) {
        break missingId;
      }

      id = R.id.connectionTitle;
      TextViewMovistarRegular connectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionTitle == null) {
        break missingId;
      }

      // The root itself fills this field; a root that is not a ConstraintLayout throws
      // ClassCastException here, after four lookups have already passed.
      ConstraintLayout deviceDetailsDeviceRssiBlock = (ConstraintLayout) rootView;

      id = R.id.deviceRssiAdvice;
      TextViewMovistarRegular deviceRssiAdvice = ViewBindings.findChildViewById(rootView, id);
      if (deviceRssiAdvice == null) {
        break missingId;
      }

      return new DeviceDetailsDeviceRssiBlockBinding((ConstraintLayout) rootView, connectionArc,
          connectionNumber, connectionQuality, connectionTitle, deviceDetailsDeviceRssiBlock,
          deviceRssiAdvice);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
