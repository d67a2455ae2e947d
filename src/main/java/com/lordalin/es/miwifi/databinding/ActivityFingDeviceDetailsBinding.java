/*
 * Holds typed references to the views of a device details screen whose root is a
 * CoordinatorLayout. Both inflate methods build the view tree and pass it to bind. Callers can
 * also call bind directly on a tree that is already inflated. bind finds fifteen required views by
 * ID, wraps two container views in their own binding objects, and only then builds an instance.
 * Every field is final and set once, so an instance is a fixed set of references into the tree it
 * was bound to.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pkmmte.view.CircularImageView;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * The constructor is private, so bind is the only way to get an instance. bind returns only after
 * all fifteen lookups succeed, so every public field is non-null.
 */
public final class ActivityFingDeviceDetailsBinding implements ViewBinding {
  /**
   * The root view of the layout. bind casts the view it was given to CoordinatorLayout, so a root
   * of any other type fails with ClassCastException and never reaches this field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * This is not the raw view: the container found under this ID is wrapped in its own binding
   * class, so its children are reached through this object.
   */
  @NonNull
  public final DeviceDetailsDeviceNameBlockBinding deviceNameBlock;

  @NonNull
  public final DeviceDetailsDeviceTypeBlockBinding deviceTypeBlock;

  @NonNull
  public final CircularImageView imgCirclePhoto;

  @NonNull
  public final ImageView imgLittleMockFAB;

  @NonNull
  public final ImageView imgMockFAB;

  @NonNull
  public final RelativeLayout rlCircles;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceIPContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceIPTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceMACContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceMACTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceManufacturerContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceManufacturerTitle;

  /**
   * Only stores its arguments. All null checks have already run in bind before this is called.
   */
  private ActivityFingDeviceDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull DeviceDetailsDeviceNameBlockBinding deviceNameBlock,
      @NonNull DeviceDetailsDeviceTypeBlockBinding deviceTypeBlock,
      @NonNull CircularImageView imgCirclePhoto, @NonNull ImageView imgLittleMockFAB,
      @NonNull ImageView imgMockFAB, @NonNull RelativeLayout rlCircles, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvDeviceIPContent,
      @NonNull TextViewMovistarRegular tvDeviceIPTitle,
      @NonNull TextViewTelefonicaLight tvDeviceMACContent,
      @NonNull TextViewMovistarRegular tvDeviceMACTitle,
      @NonNull TextViewTelefonicaLight tvDeviceManufacturerContent,
      @NonNull TextViewMovistarRegular tvDeviceManufacturerTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deviceNameBlock = deviceNameBlock;
    this.deviceTypeBlock = deviceTypeBlock;
    this.imgCirclePhoto = imgCirclePhoto;
    this.imgLittleMockFAB = imgLittleMockFAB;
    this.imgMockFAB = imgMockFAB;
    this.rlCircles = rlCircles;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDeviceIPContent = tvDeviceIPContent;
    this.tvDeviceIPTitle = tvDeviceIPTitle;
    this.tvDeviceMACContent = tvDeviceMACContent;
    this.tvDeviceMACTitle = tvDeviceMACTitle;
    this.tvDeviceManufacturerContent = tvDeviceManufacturerContent;
    this.tvDeviceManufacturerTitle = tvDeviceManufacturerTitle;
  }

  /**
   * Satisfies ViewBinding by returning the exact view that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityFingDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, still supplies layout params, and
    // inflate returns the layout's own root rather than the parent, which is the tree bind must
    // search.
    View root = inflater.inflate(R.layout.activity_fing_device_details, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order below, so only the first missing one is reported. For example, if
   * both imgMockFAB and toolbar are absent, the exception names imgMockFAB and the toolbar lookup
   * never runs.
   */
  @NonNull
  public static ActivityFingDeviceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deviceNameBlock;
      View deviceNameBlock = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameBlock == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before the later lookups.
      // If a later view turns out to be missing, the exception discards this object with
      // everything else.
      DeviceDetailsDeviceNameBlockBinding binding_deviceNameBlock = DeviceDetailsDeviceNameBlockBinding.bind(deviceNameBlock);

      id = R.id.deviceTypeBlock;
      View deviceTypeBlock = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeBlock == null) {
        break missingId;
      }
      DeviceDetailsDeviceTypeBlockBinding binding_deviceTypeBlock = DeviceDetailsDeviceTypeBlockBinding.bind(deviceTypeBlock);

      id = R.id.imgCirclePhoto;
      CircularImageView imgCirclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCirclePhoto == null) {
        break missingId;
      }

      id = R.id.imgLittleMockFAB;
      ImageView imgLittleMockFAB = ViewBindings.findChildViewById(rootView, id);
      if (imgLittleMockFAB == null) {
        break missingId;
      }

      id = R.id.imgMockFAB;
      ImageView imgMockFAB = ViewBindings.findChildViewById(rootView, id);
      if (imgMockFAB == null) {
        break missingId;
      }

      id = R.id.rlCircles;
      RelativeLayout rlCircles = ViewBindings.findChildViewById(rootView, id);
      if (rlCircles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceIPContent;
      TextViewTelefonicaLight tvDeviceIPContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIPContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceIPTitle;
      TextViewMovistarRegular tvDeviceIPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIPTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceMACContent;
      TextViewTelefonicaLight tvDeviceMACContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMACContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceMACTitle;
      TextViewMovistarRegular tvDeviceMACTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMACTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceManufacturerContent;
      TextViewTelefonicaLight tvDeviceManufacturerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceManufacturerContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceManufacturerTitle;
      TextViewMovistarRegular tvDeviceManufacturerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceManufacturerTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would be.
      return new ActivityFingDeviceDetailsBinding((CoordinatorLayout) rootView, backButton,
          binding_deviceNameBlock, binding_deviceTypeBlock, imgCirclePhoto, imgLittleMockFAB,
          imgMockFAB, rlCircles, toolbar, toolbarTitle, tvDeviceIPContent, tvDeviceIPTitle,
          tvDeviceMACContent, tvDeviceMACTitle, tvDeviceManufacturerContent,
          tvDeviceManufacturerTitle);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/name, so the
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole instead of returning a partly filled object, so callers never see a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
