/*
 * Keeps typed references to the device_details_random_mac_dialog layout: three buttons and two
 * text views under a LinearLayout root. Each inflate overload creates the tree and passes it to
 * bind. bind finds the five children by id in a fixed order and casts the root while creating the
 * instance. If any child is absent, bind throws a NullPointerException naming the first absent
 * one, so a returned binding has every field non-null.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class DeviceDetailsRandomMacDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBlockNew;

  @NonNull
  public final Button btnDoNothing;

  @NonNull
  public final Button btnRefreshBlock;

  @NonNull
  public final TextViewMovistarRegular tvRandomMacDialogText;

  @NonNull
  public final TextViewMovistarRegular tvRandomMacDialogTitle;

  /**
   * The constructor is private, so callers must go through bind or inflate, which check each view
   * before it is stored.
   */
  private DeviceDetailsRandomMacDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBlockNew, @NonNull Button btnDoNothing, @NonNull Button btnRefreshBlock,
      @NonNull TextViewMovistarRegular tvRandomMacDialogText,
      @NonNull TextViewMovistarRegular tvRandomMacDialogTitle) {
    this.rootView = rootView;
    this.btnBlockNew = btnBlockNew;
    this.btnDoNothing = btnDoNothing;
    this.btnRefreshBlock = btnRefreshBlock;
    this.tvRandomMacDialogText = tvRandomMacDialogText;
    this.tvRandomMacDialogTitle = tvRandomMacDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsRandomMacDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the result is detached and its root
    // layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsRandomMacDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_details_random_mac_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsRandomMacDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // The checks run in the order btnBlockNew, btnDoNothing, btnRefreshBlock, then the two text
    // views; if only tvRandomMacDialogTitle is missing, the four earlier lookups pass and the
    // error names it.
    missingId: {
      id = R.id.btnBlockNew;
      Button btnBlockNew = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockNew == null) {
        break missingId;
      }

      id = R.id.btnDoNothing;
      Button btnDoNothing = ViewBindings.findChildViewById(rootView, id);
      if (btnDoNothing == null) {
        break missingId;
      }

      id = R.id.btnRefreshBlock;
      Button btnRefreshBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshBlock == null) {
        break missingId;
      }

      id = R.id.tvRandomMacDialogText;
      TextViewMovistarRegular tvRandomMacDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomMacDialogText == null) {
        break missingId;
      }

      id = R.id.tvRandomMacDialogTitle;
      TextViewMovistarRegular tvRandomMacDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomMacDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type fails with
      // ClassCastException after every child lookup has passed.
      return new DeviceDetailsRandomMacDialogBinding((LinearLayout) rootView, btnBlockNew,
          btnDoNothing, btnRefreshBlock, tvRandomMacDialogText, tvRandomMacDialogTitle);
    }
    // id holds the last id tried, which is the missing one, because break leaves the block before
    // id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
