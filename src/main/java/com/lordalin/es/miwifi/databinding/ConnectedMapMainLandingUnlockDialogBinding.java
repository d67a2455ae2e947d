/*
 * Gives typed access to the two buttons and three text views of a dialog layout rooted in a
 * LinearLayout. Callers inflate through either overload or pass an existing view to bind, and bind
 * is the one place that resolves the five ids and builds the instance. A missing id ends bind with
 * a NullPointerException naming it, so no field of a returned binding is null.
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

public final class ConnectedMapMainLandingUnlockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextViewMovistarRegular tvUnlockDialogText;

  @NonNull
  public final TextViewMovistarRegular tvUnlockDialogTextConfirm;

  @NonNull
  public final TextViewMovistarRegular tvUnlockDialogTitle;

  /**
   * Private; bind passes it only views it has already checked.
   */
  private ConnectedMapMainLandingUnlockDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull TextViewMovistarRegular tvUnlockDialogText,
      @NonNull TextViewMovistarRegular tvUnlockDialogTextConfirm,
      @NonNull TextViewMovistarRegular tvUnlockDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.tvUnlockDialogText = tvUnlockDialogText;
    this.tvUnlockDialogTextConfirm = tvUnlockDialogTextConfirm;
    this.tvUnlockDialogTitle = tvUnlockDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ConnectedMapMainLandingUnlockDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapMainLandingUnlockDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is this layout's own LinearLayout; the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.connected_map_main_landing_unlock_dialog, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order btnAccept, btnCancel, tvUnlockDialogText, tvUnlockDialogTextConfirm,
   * tvUnlockDialogTitle. If the first four are found and the title is not, the break happens with
   * id set to R.id.tvUnlockDialogTitle.
   */
  @NonNull
  public static ConnectedMapMainLandingUnlockDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.tvUnlockDialogText;
      TextViewMovistarRegular tvUnlockDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDialogText == null) {
        break missingId;
      }

      id = R.id.tvUnlockDialogTextConfirm;
      TextViewMovistarRegular tvUnlockDialogTextConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDialogTextConfirm == null) {
        break missingId;
      }

      id = R.id.tvUnlockDialogTitle;
      TextViewMovistarRegular tvUnlockDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ConnectedMapMainLandingUnlockDialogBinding((LinearLayout) rootView, btnAccept,
          btnCancel, tvUnlockDialogText, tvUnlockDialogTextConfirm, tvUnlockDialogTitle);
    }
    // Turns the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
