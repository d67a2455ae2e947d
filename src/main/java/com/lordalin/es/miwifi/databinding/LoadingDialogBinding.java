/*
 * Gives typed access to the loading dialog layout: a RelativeLayout root holding a cancel button,
 * a tips text view and a progress bar. Callers either inflate the layout, optionally attaching it
 * to a parent, or bind an existing view. Both paths go through bind, which checks the three
 * children in a fixed order and throws on the first missing one.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnWaitforitCancel;

  @NonNull
  public final TextViewMovistarRegular loadingtips;

  /**
   * Holds the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout myLoadingDialog;

  @NonNull
  public final ProgressBar routerInternetProgressBar;

  private LoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnWaitforitCancel,
      @NonNull TextViewMovistarRegular loadingtips, @NonNull RelativeLayout myLoadingDialog,
      @NonNull ProgressBar routerInternetProgressBar) {
    this.rootView = rootView;
    this.btnWaitforitCancel = btnWaitforitCancel;
    this.loadingtips = loadingtips;
    this.myLoadingDialog = myLoadingDialog;
    this.routerInternetProgressBar = routerInternetProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets that parent's layout params.
    // Attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the code that turns the failing id into its resource
    // name for the exception message.
    missingId: {
      id = R.id.btn_waitforit_cancel;
      ButtonMovistarRegularPlainStyle btnWaitforitCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitforitCancel == null) {
        break missingId;
      }

      id = R.id.loadingtips;
      TextViewMovistarRegular loadingtips = ViewBindings.findChildViewById(rootView, id);
      if (loadingtips == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root of the wrong type therefore surfaces
      // as ClassCastException only after the first two children have been found.
      RelativeLayout myLoadingDialog = (RelativeLayout) rootView;

      id = R.id.routerInternetProgressBar;
      ProgressBar routerInternetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routerInternetProgressBar == null) {
        break missingId;
      }

      return new LoadingDialogBinding((RelativeLayout) rootView, btnWaitforitCancel, loadingtips,
          myLoadingDialog, routerInternetProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
