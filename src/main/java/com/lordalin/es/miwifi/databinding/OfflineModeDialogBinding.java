/*
 * Holds typed references to the offline-mode dialog's RelativeLayout root, its image and its text
 * view, found by id with no view model or data binding. inflate builds the layout and passes the
 * root to bind, which checks that both children exist before it creates the holder.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class OfflineModeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView offlineModeDialogImageview;

  @NonNull
  public final TextViewMovistarRegular offlineModeDialogText;

  private OfflineModeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView offlineModeDialogImageview,
      @NonNull TextViewMovistarRegular offlineModeDialogText) {
    this.rootView = rootView;
    this.offlineModeDialogImageview = offlineModeDialogImageview;
    this.offlineModeDialogText = offlineModeDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params, and the view is
    // added afterwards; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.offline_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineModeDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id naming
    // the first missing view.
    missingId: {
      id = R.id.offline_mode_dialog_imageview;
      ImageView offlineModeDialogImageview = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeDialogImageview == null) {
        break missingId;
      }

      id = R.id.offline_mode_dialog_text;
      TextViewMovistarRegular offlineModeDialogText = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeDialogText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new OfflineModeDialogBinding((RelativeLayout) rootView, offlineModeDialogImageview,
          offlineModeDialogText);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view, for example offline_mode_dialog_text when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
