/*
 * Binds the security warning dialog layout. inflate creates a detached LinearLayout root, adds it
 * to the parent only on request, and bind resolves the accept button and the text view by id. bind
 * returns a new holder only when both are found; otherwise it throws a NullPointerException naming
 * the first id that is absent.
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

public final class SecurityWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextViewMovistarRegular tvDialogText;

  private SecurityWarningDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull TextViewMovistarRegular tvDialogText) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.tvDialogText = tvDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attach is false. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.security_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityWarningDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path below knows which view was missing.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      TextViewMovistarRegular tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Otherwise a ClassCastException is
      // thrown, not the missing-view message.
      return new SecurityWarningDialogBinding((LinearLayout) rootView, btnAccept, tvDialogText);
    }
    // Example: without tvDialogText, btnAccept is found, id ends as R.id.tvDialogText, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
