/*
 * Gives typed access to every named view in a second screen layout, in the same pattern as the
 * router binding. Either inflate overload creates the view tree and hands it to bind. Bind finds
 * each required id in a fixed order and either builds the binding through the private constructor
 * or throws, naming the first id it could not find. The layout root must be a CoordinatorLayout.
 * The fields are final, so one binding belongs to exactly one inflated tree.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * The public fields are set once by the constructor and hold the same view objects that sit in the
 * tree under rootView, so changing a field's view changes what is on screen.
 */
public final class ActivityMyRepeaterBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout basePortWifiBlock;

  @NonNull
  public final LinearLayout basePortWifiPlusBlock;

  @NonNull
  public final ImageButton btnCloseSpeedTestSummary;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnResetRepeater;

  @NonNull
  public final ImageView imgRepeater;

  @NonNull
  public final TextViewMovistarRegular myRepeaterWifiHeader;

  @NonNull
  public final TextViewMovistarRegular myWifiHeader;

  @NonNull
  public final TextViewMovistarRegular myWifiManageWifi;

  @NonNull
  public final RelativeLayout rlRepeaterProTip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight topDeviceCountTip;

  @NonNull
  public final TextViewTelefonicaLight topRepeaterDeviceCountHeader;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterTipExplained;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterTipTitle;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final FrameLayout viewTop;

  /**
   * Only bind calls this, passing views it has already null-checked, in the same order as the
   * parameter list.
   */
  private ActivityMyRepeaterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout basePortWifiBlock,
      @NonNull LinearLayout basePortWifiPlusBlock,
      @NonNull ImageButton btnCloseSpeedTestSummary,
      @NonNull ButtonMovistarRegularPlainStyle btnResetRepeater, @NonNull ImageView imgRepeater,
      @NonNull TextViewMovistarRegular myRepeaterWifiHeader,
      @NonNull TextViewMovistarRegular myWifiHeader,
      @NonNull TextViewMovistarRegular myWifiManageWifi,
      @NonNull RelativeLayout rlRepeaterProTip, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight topDeviceCountTip,
      @NonNull TextViewTelefonicaLight topRepeaterDeviceCountHeader,
      @NonNull TextViewMovistarRegular tvRepeaterTipExplained,
      @NonNull TextViewMovistarRegular tvRepeaterTipTitle, @NonNull LinearLayout viewBottom,
      @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.basePortWifiBlock = basePortWifiBlock;
    this.basePortWifiPlusBlock = basePortWifiPlusBlock;
    this.btnCloseSpeedTestSummary = btnCloseSpeedTestSummary;
    this.btnResetRepeater = btnResetRepeater;
    this.imgRepeater = imgRepeater;
    this.myRepeaterWifiHeader = myRepeaterWifiHeader;
    this.myWifiHeader = myWifiHeader;
    this.myWifiManageWifi = myWifiManageWifi;
    this.rlRepeaterProTip = rlRepeaterProTip;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topDeviceCountTip = topDeviceCountTip;
    this.topRepeaterDeviceCountHeader = topRepeaterDeviceCountHeader;
    this.tvRepeaterTipExplained = tvRepeaterTipExplained;
    this.tvRepeaterTipTitle = tvRepeaterTipTitle;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Each call returns the same object; it is the view to place on screen when inflate was not
    // asked to attach.
    return rootView;
  }

  @NonNull
  public static ActivityMyRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is inflated without parent layout
    // params and never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching by hand below means the returned view
    // is the layout root, while passing parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_my_repeater, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    // Bind is called after attaching, so a missing id leaves the root already added to parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMyRepeaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup exits this block with id still set to the id that was just tried, which
    // is how the code after the block knows which view to name.
    missingId: {
      id = R.id.backButton;
      // Lookups stop at the first null. If backButton and basePortWifiBlock are found but
      // basePortWifiPlusBlock is missing, the message names basePortWifiPlusBlock, and later ids
      // are never checked.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.basePortWifiBlock;
      LinearLayout basePortWifiBlock = ViewBindings.findChildViewById(rootView, id);
      if (basePortWifiBlock == null) {
        break missingId;
      }

      id = R.id.basePortWifiPlusBlock;
      LinearLayout basePortWifiPlusBlock = ViewBindings.findChildViewById(rootView, id);
      if (basePortWifiPlusBlock == null) {
        break missingId;
      }

      id = R.id.btnCloseSpeedTestSummary;
      ImageButton btnCloseSpeedTestSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSpeedTestSummary == null) {
        break missingId;
      }

      id = R.id.btnResetRepeater;
      ButtonMovistarRegularPlainStyle btnResetRepeater = ViewBindings.findChildViewById(rootView, id);
      if (btnResetRepeater == null) {
        break missingId;
      }

      id = R.id.imgRepeater;
      ImageView imgRepeater = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeater == null) {
        break missingId;
      }

      id = R.id.myRepeaterWifiHeader;
      TextViewMovistarRegular myRepeaterWifiHeader = ViewBindings.findChildViewById(rootView, id);
      if (myRepeaterWifiHeader == null) {
        break missingId;
      }

      id = R.id.myWifiHeader;
      TextViewMovistarRegular myWifiHeader = ViewBindings.findChildViewById(rootView, id);
      if (myWifiHeader == null) {
        break missingId;
      }

      id = R.id.myWifiManageWifi;
      TextViewMovistarRegular myWifiManageWifi = ViewBindings.findChildViewById(rootView, id);
      if (myWifiManageWifi == null) {
        break missingId;
      }

      id = R.id.rlRepeaterProTip;
      RelativeLayout rlRepeaterProTip = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeaterProTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field toolbarTitle is filled from the id spelled toolbar_title; the search depends
      // only on that id.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topDeviceCountTip;
      TextViewTelefonicaLight topDeviceCountTip = ViewBindings.findChildViewById(rootView, id);
      if (topDeviceCountTip == null) {
        break missingId;
      }

      id = R.id.topRepeaterDeviceCountHeader;
      TextViewTelefonicaLight topRepeaterDeviceCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (topRepeaterDeviceCountHeader == null) {
        break missingId;
      }

      id = R.id.tvRepeaterTipExplained;
      TextViewMovistarRegular tvRepeaterTipExplained = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterTipExplained == null) {
        break missingId;
      }

      id = R.id.tvRepeaterTipTitle;
      TextViewMovistarRegular tvRepeaterTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterTipTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, even
      // though every child lookup succeeded.
      return new ActivityMyRepeaterBinding((CoordinatorLayout) rootView, backButton,
          basePortWifiBlock, basePortWifiPlusBlock, btnCloseSpeedTestSummary, btnResetRepeater,
          imgRepeater, myRepeaterWifiHeader, myWifiHeader, myWifiManageWifi, rlRepeaterProTip,
          toolbar, toolbarTitle, topDeviceCountTip, topRepeaterDeviceCountHeader,
          tvRepeaterTipExplained, tvRepeaterTipTitle, viewBottom, viewTop);
    }
    // Only reached after a break. The numeric id becomes a package:type/entry name, and the
    // exception stops bind from returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
