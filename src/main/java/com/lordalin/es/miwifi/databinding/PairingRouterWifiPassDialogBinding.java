/*
 * Binds pairing_router_wifi_pass_dialog, a LinearLayout root holding accept and cancel buttons, a
 * custom edit text and a custom title text view. Both inflate overloads end in bind. bind looks
 * the four children up in the order btnAccept, btnCancel, editTextPairingWifi,
 * tvPairingWifiPassDialogTitleOnExec, and returns a binding only when all are found. The fields
 * are public and final, so callers reach the four views directly through the returned instance.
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

public final class PairingRouterWifiPassDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextPairingWifi;

  @NonNull
  public final TextViewMovistarRegular tvPairingWifiPassDialogTitleOnExec;

  private PairingRouterWifiPassDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextPairingWifi,
      @NonNull TextViewMovistarRegular tvPairingWifiPassDialogTitleOnExec) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextPairingWifi = editTextPairingWifi;
    this.tvPairingWifiPassDialogTitleOnExec = tvPairingWifiPassDialogTitleOnExec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingRouterWifiPassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is built without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingRouterWifiPassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated view as the returned root. attachToParent true is
    // handled by the addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pairing_router_wifi_pass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingRouterWifiPassDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id naming it. If editTextPairingWifi is absent, the
    // two buttons are found, the title is never searched, and the message names
    // editTextPairingWifi.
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

      id = R.id.editTextPairingWifi;
      EditTextMovistarRegular editTextPairingWifi = ViewBindings.findChildViewById(rootView, id);
      if (editTextPairingWifi == null) {
        break missingId;
      }

      id = R.id.tvPairingWifiPassDialogTitleOnExec;
      TextViewMovistarRegular tvPairingWifiPassDialogTitleOnExec = ViewBindings.findChildViewById(rootView, id);
      if (tvPairingWifiPassDialogTitleOnExec == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else a ClassCastException is thrown.
      return new PairingRouterWifiPassDialogBinding((LinearLayout) rootView, btnAccept, btnCancel,
          editTextPairingWifi, tvPairingWifiPassDialogTitleOnExec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
