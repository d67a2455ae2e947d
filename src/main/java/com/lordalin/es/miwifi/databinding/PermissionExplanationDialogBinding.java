/*
 * Binds the permission explanation dialog layout to typed fields. inflate loads the layout
 * detached, adds it to the parent only when asked, and hands the root to bind. bind looks up each
 * required child by id and either builds the holder or throws. Callers reach the button and the
 * four text views through the public final fields, and the LinearLayout root through getRoot. The
 * holder keeps no mutable state, and each call to inflate or bind returns a new instance over the
 * views it found.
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

public final class PermissionExplanationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextViewMovistarRegular tvPermissionDialogHeader2;

  @NonNull
  public final TextViewMovistarRegular tvPermissionDialogTitle;

  @NonNull
  public final TextViewMovistarRegular tvPermissionExplanation;

  @NonNull
  public final TextViewMovistarRegular tvPermissionRequirementName;

  private PermissionExplanationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull TextViewMovistarRegular tvPermissionDialogHeader2,
      @NonNull TextViewMovistarRegular tvPermissionDialogTitle,
      @NonNull TextViewMovistarRegular tvPermissionExplanation,
      @NonNull TextViewMovistarRegular tvPermissionRequirementName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.tvPermissionDialogHeader2 = tvPermissionDialogHeader2;
    this.tvPermissionDialogTitle = tvPermissionDialogTitle;
    this.tvPermissionExplanation = tvPermissionExplanation;
    this.tvPermissionRequirementName = tvPermissionRequirementName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionExplanationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means no parent supplies layout params and the root stays
    // detached, so the caller must add getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionExplanationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the view exists before it is
    // added while the parent still supplies its layout params. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.permission_explanation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionExplanationDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails the break leaves it holding the missing
    // id, which the error path below turns into a resource name.
    int id;
    // This labeled block exits to the throw when any view is missing; the method returns from
    // inside it only when all five children are found.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogHeader2;
      TextViewMovistarRegular tvPermissionDialogHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDialogHeader2 == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogTitle;
      TextViewMovistarRegular tvPermissionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvPermissionExplanation;
      TextViewMovistarRegular tvPermissionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionExplanation == null) {
        break missingId;
      }

      id = R.id.tvPermissionRequirementName;
      TextViewMovistarRegular tvPermissionRequirementName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRequirementName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of any other type fails here
      // with ClassCastException rather than the missing-view error.
      return new PermissionExplanationDialogBinding((LinearLayout) rootView, btnAccept,
          tvPermissionDialogHeader2, tvPermissionDialogTitle, tvPermissionExplanation,
          tvPermissionRequirementName);
    }
    // Example: if tvPermissionExplanation is absent, id still holds R.id.tvPermissionExplanation
    // and the message names that resource. The exception is thrown on the first missing view, so
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
