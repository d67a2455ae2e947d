/*
 * Binds an in-app notification dialog layout whose RelativeLayout root holds a background image, a
 * close image and a progress bar. inflate always inflates without attaching and adds the root to
 * the parent itself when asked. bind looks up each required child by id and fails with the missing
 * view's resource name.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

public final class LayoutInAppNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imBackground;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ProgressBar pbLoading;

  private LayoutInAppNotificationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imBackground, @NonNull ImageView imClose, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.imBackground = imBackground;
    this.imClose = imClose;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInAppNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInAppNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with attach set to false. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_in_app_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInAppNotificationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so breaking out of the labelled block
    // leaves id naming the first missing view. Lookups run in order: background, close, progress
    // bar.
    missingId: {
      id = R.id.im_background;
      ImageView imBackground = ViewBindings.findChildViewById(rootView, id);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutInAppNotificationDialogBinding((RelativeLayout) rootView, imBackground,
          imClose, pbLoading);
    }
    // For example, if the close image is missing, the message ends with the resource name for
    // im_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
