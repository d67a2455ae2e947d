/*
 * Binds pairing_router_wrong_password_dialog: a LinearLayout root with one accept button and two
 * custom text views, tvHardwareDialogText and tvNoInternetDialogTitle. Both inflate overloads
 * create that layout and call bind. bind finds the three children in that order and throws a
 * NullPointerException naming the first missing one, so a returned binding never has a null field.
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

public final class PairingRouterWrongPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogText;

  @NonNull
  public final TextViewMovistarRegular tvNoInternetDialogTitle;

  private PairingRouterWrongPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull TextViewMovistarRegular tvHardwareDialogText,
      @NonNull TextViewMovistarRegular tvNoInternetDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.tvHardwareDialogText = tvHardwareDialogText;
    this.tvNoInternetDialogTitle = tvNoInternetDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingRouterWrongPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingRouterWrongPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout's root; attaching happens below only on
    // request, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.pairing_router_wrong_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingRouterWrongPasswordDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps straight to the error path with id still set to that view. For
    // example, a missing tvHardwareDialogText leaves id at R.id.tvHardwareDialogText, and
    // tvNoInternetDialogTitle is never searched.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.tvHardwareDialogText;
      TextViewMovistarRegular tvHardwareDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareDialogText == null) {
        break missingId;
      }

      id = R.id.tvNoInternetDialogTitle;
      TextViewMovistarRegular tvNoInternetDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetDialogTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type.
      return new PairingRouterWrongPasswordDialogBinding((LinearLayout) rootView, btnAccept,
          tvHardwareDialogText, tvNoInternetDialogTitle);
    }
    // Looks up the name string for the failing id to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
