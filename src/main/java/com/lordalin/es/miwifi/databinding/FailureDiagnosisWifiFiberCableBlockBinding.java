/*
 * Gives typed access to a block layout made of three parallel groups named wifi, fiber and cable.
 * Each group has six views: a block layout, a clickable block, an indicator image, a loading
 * indicator, a check image and a label. The LinearLayout root doubles as rlWifiFiberCableBlock, so
 * there are 19 view fields besides rootView, 18 of them found by id. bind searches the ids in
 * alphabetical order of the field names and throws a NullPointerException naming the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;
import com.wang.avi.AVLoadingIndicatorView;

import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisWifiFiberCableBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are ordered by name, so each group is spread out. The cable views are cableBlock,
   * cableBlockIndicator, cableClickableBlock, cableLoadingDialog, imgCableChk and tvCable, and the
   * fiber and wifi groups follow the same pattern.
   */
  @NonNull
  public final RelativeLayout cableBlock;

  @NonNull
  public final ImageView cableBlockIndicator;

  @NonNull
  public final RelativeLayout cableClickableBlock;

  /**
   * These are loading indicator views from the AVLoadingIndicatorView library, one per group.
   */
  @NonNull
  public final AVLoadingIndicatorView cableLoadingDialog;

  @NonNull
  public final RelativeLayout fiberBlock;

  @NonNull
  public final ImageView fiberBlockIndicator;

  @NonNull
  public final RelativeLayout fiberClickableBlock;

  @NonNull
  public final AVLoadingIndicatorView fiberLoadingDialog;

  /**
   * These are check images, one per group; this class only holds them and sets no state on them.
   */
  @NonNull
  public final ImageView imgCableChk;

  @NonNull
  public final ImageView imgFiberChk;

  @NonNull
  public final ImageView imgWifiChk;

  /**
   * Holds the same object as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout rlWifiFiberCableBlock;

  @NonNull
  public final TextViewMovistarRegular tvCable;

  @NonNull
  public final TextViewMovistarRegular tvFiber;

  @NonNull
  public final TextViewMovistarRegular tvWifi;

  @NonNull
  public final RelativeLayout wifiBlock;

  @NonNull
  public final ImageView wifiBlockIndicator;

  @NonNull
  public final RelativeLayout wifiClickableBlock;

  @NonNull
  public final AVLoadingIndicatorView wifiLoadingDialog;

  /**
   * The constructor is private. bind passes the 20 views positionally, in the same order as the
   * fields, so any reordering here must be matched in the call inside bind.
   */
  private FailureDiagnosisWifiFiberCableBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cableBlock, @NonNull ImageView cableBlockIndicator,
      @NonNull RelativeLayout cableClickableBlock,
      @NonNull AVLoadingIndicatorView cableLoadingDialog, @NonNull RelativeLayout fiberBlock,
      @NonNull ImageView fiberBlockIndicator, @NonNull RelativeLayout fiberClickableBlock,
      @NonNull AVLoadingIndicatorView fiberLoadingDialog, @NonNull ImageView imgCableChk,
      @NonNull ImageView imgFiberChk, @NonNull ImageView imgWifiChk,
      @NonNull LinearLayout rlWifiFiberCableBlock, @NonNull TextViewMovistarRegular tvCable,
      @NonNull TextViewMovistarRegular tvFiber, @NonNull TextViewMovistarRegular tvWifi,
      @NonNull RelativeLayout wifiBlock, @NonNull ImageView wifiBlockIndicator,
      @NonNull RelativeLayout wifiClickableBlock,
      @NonNull AVLoadingIndicatorView wifiLoadingDialog) {
    this.rootView = rootView;
    this.cableBlock = cableBlock;
    this.cableBlockIndicator = cableBlockIndicator;
    this.cableClickableBlock = cableClickableBlock;
    this.cableLoadingDialog = cableLoadingDialog;
    this.fiberBlock = fiberBlock;
    this.fiberBlockIndicator = fiberBlockIndicator;
    this.fiberClickableBlock = fiberClickableBlock;
    this.fiberLoadingDialog = fiberLoadingDialog;
    this.imgCableChk = imgCableChk;
    this.imgFiberChk = imgFiberChk;
    this.imgWifiChk = imgWifiChk;
    this.rlWifiFiberCableBlock = rlWifiFiberCableBlock;
    this.tvCable = tvCable;
    this.tvFiber = tvFiber;
    this.tvWifi = tvWifi;
    this.wifiBlock = wifiBlock;
    this.wifiBlockIndicator = wifiBlockIndicator;
    this.wifiClickableBlock = wifiClickableBlock;
    this.wifiLoadingDialog = wifiLoadingDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisWifiFiberCableBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisWifiFiberCableBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the optional parent only supplies layout
    // params here. addView below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.failure_diagnosis_wifi_fiber_cable_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisWifiFiberCableBlockBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // There are eighteen lookups, and each sets id before searching, so whichever one fails leaves
    // id pointing at the missing view.
    missingId: {
      id = R.id.cableBlock;
      // The search looks through the root's descendants, not the root itself.
      RelativeLayout cableBlock = ViewBindings.findChildViewById(rootView, id);
      if (cableBlock == null) {
        break missingId;
      }

      id = R.id.cableBlockIndicator;
      ImageView cableBlockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cableBlockIndicator == null) {
        break missingId;
      }

      id = R.id.cableClickableBlock;
      RelativeLayout cableClickableBlock = ViewBindings.findChildViewById(rootView, id);
      if (cableClickableBlock == null) {
        break missingId;
      }

      id = R.id.cableLoadingDialog;
      AVLoadingIndicatorView cableLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (cableLoadingDialog == null) {
        break missingId;
      }

      id = R.id.fiberBlock;
      RelativeLayout fiberBlock = ViewBindings.findChildViewById(rootView, id);
      if (fiberBlock == null) {
        break missingId;
      }

      id = R.id.fiberBlockIndicator;
      ImageView fiberBlockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fiberBlockIndicator == null) {
        break missingId;
      }

      id = R.id.fiberClickableBlock;
      RelativeLayout fiberClickableBlock = ViewBindings.findChildViewById(rootView, id);
      if (fiberClickableBlock == null) {
        break missingId;
      }

      id = R.id.fiberLoadingDialog;
      AVLoadingIndicatorView fiberLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (fiberLoadingDialog == null) {
        break missingId;
      }

      id = R.id.imgCableChk;
      ImageView imgCableChk = ViewBindings.findChildViewById(rootView, id);
      if (imgCableChk == null) {
        break missingId;
      }

      id = R.id.imgFiberChk;
      ImageView imgFiberChk = ViewBindings.findChildViewById(rootView, id);
      if (imgFiberChk == null) {
        break missingId;
      }

      id = R.id.imgWifiChk;
      ImageView imgWifiChk = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiChk == null) {
        break missingId;
      }

      // The cast does not touch id, which still holds R.id.imgWifiChk, but no break can happen
      // before tvCable's lookup replaces it.
      LinearLayout rlWifiFiberCableBlock = (LinearLayout) rootView;

      id = R.id.tvCable;
      TextViewMovistarRegular tvCable = ViewBindings.findChildViewById(rootView, id);
      if (tvCable == null) {
        break missingId;
      }

      id = R.id.tvFiber;
      TextViewMovistarRegular tvFiber = ViewBindings.findChildViewById(rootView, id);
      if (tvFiber == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextViewMovistarRegular tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.wifiBlock;
      RelativeLayout wifiBlock = ViewBindings.findChildViewById(rootView, id);
      if (wifiBlock == null) {
        break missingId;
      }

      id = R.id.wifiBlockIndicator;
      ImageView wifiBlockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wifiBlockIndicator == null) {
        break missingId;
      }

      id = R.id.wifiClickableBlock;
      RelativeLayout wifiClickableBlock = ViewBindings.findChildViewById(rootView, id);
      if (wifiClickableBlock == null) {
        break missingId;
      }

      id = R.id.wifiLoadingDialog;
      AVLoadingIndicatorView wifiLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (wifiLoadingDialog == null) {
        break missingId;
      }

      // rootView and rlWifiFiberCableBlock get the same object, and the LinearLayout cast throws
      // ClassCastException if the root has another type.
      return new FailureDiagnosisWifiFiberCableBlockBinding((LinearLayout) rootView, cableBlock,
          cableBlockIndicator, cableClickableBlock, cableLoadingDialog, fiberBlock,
          fiberBlockIndicator, fiberClickableBlock, fiberLoadingDialog, imgCableChk, imgFiberChk,
          imgWifiChk, rlWifiFiberCableBlock, tvCable, tvFiber, tvWifi, wifiBlock,
          wifiBlockIndicator, wifiClickableBlock, wifiLoadingDialog);
    }
    // Only the first failure in lookup order is reported. If both cableBlock and tvWifi are
    // absent, the message names cableBlock. If only wifiLoadingDialog is absent, all 17 earlier
    // lookups succeed and the message names it in the form package:id/wifiLoadingDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
