/*
 * Binds the device-list sort dialog: a LinearLayout root holding a title, a radio group, a layout
 * below it, and accept and cancel buttons. Both inflate overloads create the view tree and pass it
 * to bind. bind resolves the five children in declaration order, stops at the first missing one
 * and throws a NullPointerException carrying its resource name, so a returned binding has every
 * field set.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class MyDevicesSortTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlBelowRadioGroup;

  @NonNull
  public final TextViewMovistarRegular tvChangeSortingTypeDialogTitle;

  private MyDevicesSortTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnCancel, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlBelowRadioGroup,
      @NonNull TextViewMovistarRegular tvChangeSortingTypeDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.radioGroup = radioGroup;
    this.rlBelowRadioGroup = rlBelowRadioGroup;
    this.tvChangeSortingTypeDialogTitle = tvChangeSortingTypeDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevicesSortTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevicesSortTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater still applies parent's
    // layout params and the add below is explicit. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.my_devices_sort_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevicesSortTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings searches the root's children and their descendants, not the root itself. An
      // id placed on the root is therefore not found and counts as missing.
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

      id = R.id.tvChangeSortingTypeDialogTitle;
      TextViewMovistarRegular tvChangeSortingTypeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSortingTypeDialogTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type gives
      // ClassCastException rather than the missing-view error.
      return new MyDevicesSortTypeDialogBinding((LinearLayout) rootView, btnAccept, btnCancel,
          radioGroup, rlBelowRadioGroup, tvChangeSortingTypeDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
