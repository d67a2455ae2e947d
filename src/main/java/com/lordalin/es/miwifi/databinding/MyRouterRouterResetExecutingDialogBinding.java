/*
 * Plain view binding for the router reset in-progress dialog. inflate creates
 * my_router_router_reset_executing_dialog, and bind checks that its progress bar and two text
 * views exist before wrapping them, together with the root LinearLayout, in one immutable holder.
 * No state is kept beyond those final view references.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class MyRouterRouterResetExecutingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar routerInternetProgressBar;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiDialogText;

  @NonNull
  public final TextViewMovistarRegular tvResettingTitle;

  private MyRouterRouterResetExecutingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar routerInternetProgressBar,
      @NonNull TextViewMovistarRegular tvRenameWifiDialogText,
      @NonNull TextViewMovistarRegular tvResettingTitle) {
    this.rootView = rootView;
    this.routerInternetProgressBar = routerInternetProgressBar;
    this.tvRenameWifiDialogText = tvRenameWifiDialogText;
    this.tvResettingTitle = tvResettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRouterRouterResetExecutingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRouterRouterResetExecutingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is done by hand afterwards, and that step throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.my_router_router_reset_executing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRouterRouterResetExecutingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // pointing at the first missing view, and the code after the block turns it into a resource
    // name for the exception message.
    missingId: {
      id = R.id.routerInternetProgressBar;
      ProgressBar routerInternetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routerInternetProgressBar == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiDialogText;
      TextViewMovistarRegular tvRenameWifiDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameWifiDialogText == null) {
        break missingId;
      }

      id = R.id.tvResettingTitle;
      TextViewMovistarRegular tvResettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResettingTitle == null) {
        break missingId;
      }

      // Casts without a check, so a root of any type other than LinearLayout fails here with a
      // ClassCastException.
      return new MyRouterRouterResetExecutingDialogBinding((LinearLayout) rootView,
          routerInternetProgressBar, tvRenameWifiDialogText, tvResettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
