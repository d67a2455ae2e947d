/*
 * Inflates or binds the navigation-interceptor dialog layout and keeps typed references to its
 * LinearLayout root and to the title, confirm and cancel text views. Both inflate overloads end in
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * id it cannot find, so a built instance always holds non-null views.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class LayoutNavigationInterceptorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextViewMovistarRegular tvCancel;

  @NonNull
  public final TextViewMovistarRegular tvConfirm;

  @NonNull
  public final TextViewMovistarRegular tvTitle;

  private LayoutNavigationInterceptorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialog, @NonNull TextViewMovistarRegular tvCancel,
      @NonNull TextViewMovistarRegular tvConfirm, @NonNull TextViewMovistarRegular tvTitle) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationInterceptorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationInterceptorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // parent, and the view is then added separately below. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_navigation_interceptor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationInterceptorDialogBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-view error.
    LinearLayout llDialog = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextViewMovistarRegular tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextViewMovistarRegular tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewMovistarRegular tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNavigationInterceptorDialogBinding((LinearLayout) rootView, llDialog,
          tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
