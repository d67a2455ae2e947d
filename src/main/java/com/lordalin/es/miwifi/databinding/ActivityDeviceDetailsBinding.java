/*
 * Wraps the device details screen, whose root is a CoordinatorLayout, and holds typed references
 * to its toolbar, lock controls, photo images, MAC info views and layout wrappers. It also holds
 * five nested bindings for the connection, details, name, RSSI and type blocks. Both inflate
 * overloads inflate the layout detached, attach it only on request, and call bind. bind looks up
 * every view in a fixed order. For each block it finds the block's root view and then builds that
 * block's binding from it. A missing view, or a failure inside a nested bind, stops the whole
 * binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pkmmte.view.CircularImageView;
import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnChangeDeviceLockState;

  /**
   * This holds a nested binding, not a view. bind builds it from the view found under the
   * deviceConnectionBlock ID, so the block's own children are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final DeviceDetailsDeviceConnectionBlockBinding deviceConnectionBlock;

  @NonNull
  public final TextViewMovistarRegular deviceConnectionVia;

  /**
   * Nested binding built from the view under the deviceDetailsBlock ID, as with the connection
   * block.
   */
  @NonNull
  public final DeviceDetailsDeviceDetailsBlockBinding deviceDetailsBlock;

  @NonNull
  public final TextViewMovistarRegular deviceDetailsLock;

  /**
   * Nested binding for the name block, built from its root view in the same way.
   */
  @NonNull
  public final DeviceDetailsDeviceNameBlockBinding deviceNameBlock;

  /**
   * Nested binding for the RSSI block, built from its root view in the same way.
   */
  @NonNull
  public final DeviceDetailsDeviceRssiBlockBinding deviceRssiBlock;

  /**
   * Nested binding for the type block, the last of the five nested bindings built in bind.
   */
  @NonNull
  public final DeviceDetailsDeviceTypeBlockBinding deviceTypeBlock;

  @NonNull
  public final CircularImageView imgCirclePhoto;

  @NonNull
  public final ImageView imgMockFAB;

  @NonNull
  public final TextViewMovistarRegular lockUnlockTip;

  @NonNull
  public final LinearLayout randomMacInfo;

  @NonNull
  public final RelativeLayout rlCenterWrapper;

  @NonNull
  public final RelativeLayout rlCircles;

  @NonNull
  public final RelativeLayout rlLockTipAndButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvMacInfoContent;

  @NonNull
  public final TextViewMovistarRegular tvMacInfoTitle;

  /**
   * Nothing is checked here. bind has already found every view and built every nested binding
   * before it calls this constructor.
   */
  private ActivityDeviceDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ButtonMovistarRegularPlainStyle btnChangeDeviceLockState,
      @NonNull DeviceDetailsDeviceConnectionBlockBinding deviceConnectionBlock,
      @NonNull TextViewMovistarRegular deviceConnectionVia,
      @NonNull DeviceDetailsDeviceDetailsBlockBinding deviceDetailsBlock,
      @NonNull TextViewMovistarRegular deviceDetailsLock,
      @NonNull DeviceDetailsDeviceNameBlockBinding deviceNameBlock,
      @NonNull DeviceDetailsDeviceRssiBlockBinding deviceRssiBlock,
      @NonNull DeviceDetailsDeviceTypeBlockBinding deviceTypeBlock,
      @NonNull CircularImageView imgCirclePhoto, @NonNull ImageView imgMockFAB,
      @NonNull TextViewMovistarRegular lockUnlockTip, @NonNull LinearLayout randomMacInfo,
      @NonNull RelativeLayout rlCenterWrapper, @NonNull RelativeLayout rlCircles,
      @NonNull RelativeLayout rlLockTipAndButton, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvMacInfoContent,
      @NonNull TextViewMovistarRegular tvMacInfoTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnChangeDeviceLockState = btnChangeDeviceLockState;
    this.deviceConnectionBlock = deviceConnectionBlock;
    this.deviceConnectionVia = deviceConnectionVia;
    this.deviceDetailsBlock = deviceDetailsBlock;
    this.deviceDetailsLock = deviceDetailsLock;
    this.deviceNameBlock = deviceNameBlock;
    this.deviceRssiBlock = deviceRssiBlock;
    this.deviceTypeBlock = deviceTypeBlock;
    this.imgCirclePhoto = imgCirclePhoto;
    this.imgMockFAB = imgMockFAB;
    this.lockUnlockTip = lockUnlockTip;
    this.randomMacInfo = randomMacInfo;
    this.rlCenterWrapper = rlCenterWrapper;
    this.rlCircles = rlCircles;
    this.rlLockTipAndButton = rlLockTipAndButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMacInfoContent = tvMacInfoContent;
    this.tvMacInfoTitle = tvMacInfoTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached root and must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach always false, so the call returns this layout's root.
    // Attaching is done separately below, and a true attachToParent requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step stores its ID in id before the lookup, so breaking out of this block leaves id
    // naming the first view that was not found. The checks run in field order, so with both
    // toolbar and tvMacInfoTitle missing, only the toolbar is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnChangeDeviceLockState;
      ButtonMovistarRegularPlainStyle btnChangeDeviceLockState = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDeviceLockState == null) {
        break missingId;
      }

      id = R.id.deviceConnectionBlock;
      // The block is looked up as a plain View because only its root is needed here; the nested
      // bind below resolves the block's children.
      View deviceConnectionBlock = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionBlock == null) {
        break missingId;
      }
      // This runs before any of the later lookups. If the nested bind throws for one of the
      // block's own children, that exception leaves this method and no later view is checked.
      DeviceDetailsDeviceConnectionBlockBinding binding_deviceConnectionBlock = DeviceDetailsDeviceConnectionBlockBinding.bind(deviceConnectionBlock);

      id = R.id.deviceConnectionVia;
      TextViewMovistarRegular deviceConnectionVia = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionVia == null) {
        break missingId;
      }

      id = R.id.deviceDetailsBlock;
      View deviceDetailsBlock = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsBlock == null) {
        break missingId;
      }
      // Same pattern as the connection block: the nested bind runs here, before the remaining
      // lookups.
      DeviceDetailsDeviceDetailsBlockBinding binding_deviceDetailsBlock = DeviceDetailsDeviceDetailsBlockBinding.bind(deviceDetailsBlock);

      id = R.id.deviceDetailsLock;
      TextViewMovistarRegular deviceDetailsLock = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsLock == null) {
        break missingId;
      }

      id = R.id.deviceNameBlock;
      View deviceNameBlock = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameBlock == null) {
        break missingId;
      }
      // The name block's nested binding is built at this point, so its missing children surface
      // before the RSSI and later views are checked.
      DeviceDetailsDeviceNameBlockBinding binding_deviceNameBlock = DeviceDetailsDeviceNameBlockBinding.bind(deviceNameBlock);

      id = R.id.deviceRssiBlock;
      View deviceRssiBlock = ViewBindings.findChildViewById(rootView, id);
      if (deviceRssiBlock == null) {
        break missingId;
      }
      // The RSSI block's nested binding follows the same find-then-bind order.
      DeviceDetailsDeviceRssiBlockBinding binding_deviceRssiBlock = DeviceDetailsDeviceRssiBlockBinding.bind(deviceRssiBlock);

      id = R.id.deviceTypeBlock;
      View deviceTypeBlock = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeBlock == null) {
        break missingId;
      }
      // This is the last nested binding built; every lookup after it is a direct view.
      DeviceDetailsDeviceTypeBlockBinding binding_deviceTypeBlock = DeviceDetailsDeviceTypeBlockBinding.bind(deviceTypeBlock);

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

      id = R.id.lockUnlockTip;
      TextViewMovistarRegular lockUnlockTip = ViewBindings.findChildViewById(rootView, id);
      if (lockUnlockTip == null) {
        break missingId;
      }

      id = R.id.randomMacInfo;
      LinearLayout randomMacInfo = ViewBindings.findChildViewById(rootView, id);
      if (randomMacInfo == null) {
        break missingId;
      }

      id = R.id.rlCenterWrapper;
      RelativeLayout rlCenterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterWrapper == null) {
        break missingId;
      }

      id = R.id.rlCircles;
      RelativeLayout rlCircles = ViewBindings.findChildViewById(rootView, id);
      if (rlCircles == null) {
        break missingId;
      }

      id = R.id.rlLockTipAndButton;
      RelativeLayout rlLockTipAndButton = ViewBindings.findChildViewById(rootView, id);
      if (rlLockTipAndButton == null) {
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

      id = R.id.tvMacInfoContent;
      TextViewTelefonicaLight tvMacInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMacInfoContent == null) {
        break missingId;
      }

      id = R.id.tvMacInfoTitle;
      TextViewMovistarRegular tvMacInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMacInfoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after all
      // lookups have succeeded.
      return new ActivityDeviceDetailsBinding((CoordinatorLayout) rootView, backButton,
          btnChangeDeviceLockState, binding_deviceConnectionBlock, deviceConnectionVia,
          binding_deviceDetailsBlock, deviceDetailsLock, binding_deviceNameBlock,
          binding_deviceRssiBlock, binding_deviceTypeBlock, imgCirclePhoto, imgMockFAB,
          lockUnlockTip, randomMacInfo, rlCenterWrapper, rlCircles, rlLockTipAndButton, toolbar,
          toolbarTitle, tvMacInfoContent, tvMacInfoTitle);
    }
    // Converts the ID of the first missing view into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
