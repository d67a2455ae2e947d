/*
 * Keeps typed references to the device_details_device_type_dialog layout: two buttons, a radio
 * group, a RelativeLayout below it and a title view, all under a RelativeLayout root. The inflate
 * overloads create the tree and delegate to bind. bind finds all five children by id in order,
 * then casts the root while building the instance. A missing child stops bind with a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class DeviceDetailsDeviceTypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlBelowRadioGroup;

  @NonNull
  public final TextViewMovistarRegular tvChangeDeviceTypeDialogTitle;

  /**
   * The constructor is private, so the non-null fields depend on bind having checked each lookup.
   */
  private DeviceDetailsDeviceTypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlBelowRadioGroup,
      @NonNull TextViewMovistarRegular tvChangeDeviceTypeDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.radioGroup = radioGroup;
    this.rlBelowRadioGroup = rlBelowRadioGroup;
    this.tvChangeDeviceTypeDialogTitle = tvChangeDeviceTypeDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params at this step; addView below attaches the
    // view, and calls it on the parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_details_device_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    // The order is btnAccept, btnCancel, radioGroup, rlBelowRadioGroup, then the title. If
    // btnCancel and the title are both absent, the break happens with id set to R.id.btnCancel.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rlBelowRadioGroup;
      RelativeLayout rlBelowRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlBelowRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvChangeDeviceTypeDialogTitle;
      TextViewMovistarRegular tvChangeDeviceTypeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeviceTypeDialogTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all five lookups, so a wrong root type surfaces as
      // a ClassCastException only when every child was found.
      return new DeviceDetailsDeviceTypeDialogBinding((RelativeLayout) rootView, btnAccept, btnCancel,
          radioGroup, rlBelowRadioGroup, tvChangeDeviceTypeDialogTitle);
    }
    // The id is turned into a resource name so the exception says which view was missing rather
    // than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
