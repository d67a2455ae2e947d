/*
 * Binds the my_repeater_wifi_plus_name_dialog layout, whose LinearLayout root holds accept and
 * cancel buttons, a name edit text and three text views. inflate builds the tree and passes its
 * root to bind, which looks up the six children by id in a fixed order. Only when all six are
 * found does bind call the private constructor, so every public field is non-null on any instance.
 * No field aliases the root; it is reached through getRoot.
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

public final class MyRepeaterWifiPlusNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextName;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiDialogTip;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiPlusDialogText;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiPlusDialogTitle;

  private MyRepeaterWifiPlusNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextName,
      @NonNull TextViewMovistarRegular tvRenameWifiDialogTip,
      @NonNull TextViewMovistarRegular tvRenameWifiPlusDialogText,
      @NonNull TextViewMovistarRegular tvRenameWifiPlusDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextName = editTextName;
    this.tvRenameWifiDialogTip = tvRenameWifiDialogTip;
    this.tvRenameWifiPlusDialogText = tvRenameWifiPlusDialogText;
    this.tvRenameWifiPlusDialogTitle = tvRenameWifiPlusDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPlusNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root to a container,
    // or use it as dialog content, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPlusNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies only layout parameters at this step. Attaching happens
    // below, and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.my_repeater_wifi_plus_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPlusNameDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the child being
    // sought. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.btnAccept;
      // A null result means no view under rootView has this id. A view of the wrong class under
      // the id throws ClassCastException at this assignment instead.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditTextMovistarRegular editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiDialogTip;
      TextViewMovistarRegular tvRenameWifiDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameWifiDialogTip == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiPlusDialogText;
      TextViewMovistarRegular tvRenameWifiPlusDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameWifiPlusDialogText == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiPlusDialogTitle;
      TextViewMovistarRegular tvRenameWifiPlusDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameWifiPlusDialogTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root, and a root of any other type throws ClassCastException here.
      // This check runs only after all six lookups have passed.
      return new MyRepeaterWifiPlusNameDialogBinding((LinearLayout) rootView, btnAccept, btnCancel,
          editTextName, tvRenameWifiDialogTip, tvRenameWifiPlusDialogText,
          tvRenameWifiPlusDialogTitle);
    }
    // For example, with editTextName absent the block stops at the third lookup, and the message
    // ends in id/editTextName even if the text views after it are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
