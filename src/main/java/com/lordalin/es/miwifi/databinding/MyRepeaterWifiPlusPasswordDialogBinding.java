/*
 * Binds the my_repeater_wifi_plus_password_dialog layout, whose LinearLayout root holds accept and
 * cancel buttons, a password edit text, a strength icon with its label, a title and two body text
 * views. inflate creates the tree and passes its root to bind, which checks the eight children by
 * id in a fixed order. Only a full match reaches the private constructor, so every public field on
 * an instance refers to a view that exists. A missing child ends bind with an exception that names
 * its id.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.EditTextMovistarRegular;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;

public final class MyRepeaterWifiPlusPasswordDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed as a LinearLayout through getRoot. No public field refers to the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextPassword;

  @NonNull
  public final ImageView ivRepeaterPlusPasswordStrength;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiPlusPasswordDialogTitle;

  @NonNull
  public final TextViewMovistarBold tvRepeaterPlusPasswordStrength;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusPasswordDialogText;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusPasswordDialogText02;

  private MyRepeaterWifiPlusPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextPassword,
      @NonNull ImageView ivRepeaterPlusPasswordStrength,
      @NonNull TextViewMovistarRegular tvRenameWifiPlusPasswordDialogTitle,
      @NonNull TextViewMovistarBold tvRepeaterPlusPasswordStrength,
      @NonNull TextViewMovistarRegular tvWifiPlusPasswordDialogText,
      @NonNull TextViewMovistarRegular tvWifiPlusPasswordDialogText02) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextPassword = editTextPassword;
    this.ivRepeaterPlusPasswordStrength = ivRepeaterPlusPasswordStrength;
    this.tvRenameWifiPlusPasswordDialogTitle = tvRenameWifiPlusPasswordDialogTitle;
    this.tvRepeaterPlusPasswordStrength = tvRepeaterPlusPasswordStrength;
    this.tvWifiPlusPasswordDialogText = tvWifiPlusPasswordDialogText;
    this.tvWifiPlusPasswordDialogText02 = tvWifiPlusPasswordDialogText02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and its layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only supplies layout parameters, and the attach is done by the addView
    // below. attachToParent true with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.my_repeater_wifi_plus_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the eight checks leaves id at the child that failed, and nothing after a
    // break re-enters the block. Because of this, the order of the checks decides which id is
    // reported when several children are missing.
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById gives null when no view under rootView has this id. Its result is cast
      // on assignment, so a view of another class under the id throws ClassCastException instead
      // of breaking.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditTextMovistarRegular editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.ivRepeaterPlusPasswordStrength;
      ImageView ivRepeaterPlusPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterPlusPasswordStrength == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiPlusPasswordDialogTitle;
      TextViewMovistarRegular tvRenameWifiPlusPasswordDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameWifiPlusPasswordDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvRepeaterPlusPasswordStrength;
      // The declared type here differs from the other text views', so the view under this id must
      // be that bold text class, or ClassCastException is thrown on assignment.
      TextViewMovistarBold tvRepeaterPlusPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterPlusPasswordStrength == null) {
        break missingId;
      }

      id = R.id.tvWifiPlusPasswordDialogText;
      TextViewMovistarRegular tvWifiPlusPasswordDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPlusPasswordDialogText == null) {
        break missingId;
      }

      id = R.id.tvWifiPlusPasswordDialogText02;
      TextViewMovistarRegular tvWifiPlusPasswordDialogText02 = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPlusPasswordDialogText02 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eight
      // lookups have passed.
      return new MyRepeaterWifiPlusPasswordDialogBinding((LinearLayout) rootView, btnAccept,
          btnCancel, editTextPassword, ivRepeaterPlusPasswordStrength,
          tvRenameWifiPlusPasswordDialogTitle, tvRepeaterPlusPasswordStrength,
          tvWifiPlusPasswordDialogText, tvWifiPlusPasswordDialogText02);
    }
    // For example, if both strength views are missing, the block breaks at
    // ivRepeaterPlusPasswordStrength, the fourth check. The message then ends in
    // id/ivRepeaterPlusPasswordStrength and never names the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
