/*
 * Binds the device_details_device_name_dialog layout: a root LinearLayout with accept and cancel
 * buttons, an editable text field and a title text view. bind resolves the four children by ID in
 * order and returns them in a binding whose fields are all non-null; inflate wraps LayoutInflater
 * and then defers to bind.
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

import customViews.EditTextMovistarRegular;
import customViews.TextViewMovistarRegular;

public final class DeviceDetailsDeviceNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as the custom edit text class, so the view declared under this ID must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final EditTextMovistarRegular editTextDeviceName;

  @NonNull
  public final TextViewMovistarRegular tvRenameDeviceDialogTitle;

  private DeviceDetailsDeviceNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextDeviceName,
      @NonNull TextViewMovistarRegular tvRenameDeviceDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextDeviceName = editTextDeviceName;
    this.tvRenameDeviceDialogTitle = tvRenameDeviceDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root's layout params from XML are generated for that parent
    // type even when attachToParent is false.
    View root = inflater.inflate(R.layout.device_details_device_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceNameDialogBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is ever reported: if btnCancel and the title are both absent,
    // the block is left at btnCancel and the message names it.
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

      id = R.id.editTextDeviceName;
      EditTextMovistarRegular editTextDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeviceName == null) {
        break missingId;
      }

      id = R.id.tvRenameDeviceDialogTitle;
      TextViewMovistarRegular tvRenameDeviceDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameDeviceDialogTitle == null) {
        break missingId;
      }

      return new DeviceDetailsDeviceNameDialogBinding((LinearLayout) rootView, btnAccept, btnCancel,
          editTextDeviceName, tvRenameDeviceDialogTitle);
    }
    // Throwing NullPointerException keeps the failure an unchecked exception, so callers need no
    // throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
