/*
 * Holds typed references to the two buttons and three text views of a dialog layout whose root is
 * a LinearLayout. Callers inflate through either overload or pass an existing view to bind, and
 * every path runs through bind. bind checks the five ids in order and throws NullPointerException
 * naming the first one not found, so a returned binding never has a null field.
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

public final class ConnectedMapMainLandingLockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextViewMovistarRegular tvLockDialogText;

  @NonNull
  public final TextViewMovistarRegular tvLockDialogTextConfirm;

  @NonNull
  public final TextViewMovistarRegular tvLockDialogTitle;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private ConnectedMapMainLandingLockDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull TextViewMovistarRegular tvLockDialogText,
      @NonNull TextViewMovistarRegular tvLockDialogTextConfirm,
      @NonNull TextViewMovistarRegular tvLockDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.tvLockDialogText = tvLockDialogText;
    this.tvLockDialogTextConfirm = tvLockDialogTextConfirm;
    this.tvLockDialogTitle = tvLockDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching; the caller places getRoot into a dialog or container
   * itself.
   */
  @NonNull
  public static ConnectedMapMainLandingLockDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapMainLandingLockDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the result is the layout's root
    // rather than parent; parent still supplies layout params if given.
    View root = inflater.inflate(R.layout.connected_map_main_landing_lock_dialog, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnAccept, btnCancel, then the three text views. Because id is assigned before each
   * lookup, a failure on tvLockDialogText leaves id equal to R.id.tvLockDialogText for the message
   * below.
   */
  @NonNull
  public static ConnectedMapMainLandingLockDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.tvLockDialogText;
      TextViewMovistarRegular tvLockDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDialogText == null) {
        break missingId;
      }

      id = R.id.tvLockDialogTextConfirm;
      TextViewMovistarRegular tvLockDialogTextConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDialogTextConfirm == null) {
        break missingId;
      }

      id = R.id.tvLockDialogTitle;
      TextViewMovistarRegular tvLockDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDialogTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new ConnectedMapMainLandingLockDialogBinding((LinearLayout) rootView, btnAccept,
          btnCancel, tvLockDialogText, tvLockDialogTextConfirm, tvLockDialogTitle);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
