/*
 * Binds six views of a QR code screen whose root is a LinearLayout: a toolbar with its title and
 * back button, an image view for the code inside its container, and a tip text. The inflate
 * overloads both end in bind. bind looks up each view by ID and stops at the first missing one
 * with a NullPointerException that names it. Otherwise it returns an instance holding all six.
 * Nothing here draws the code; the image view is only exposed so callers can fill it.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityGenerateQrScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * bind only locates this view and sets no image on it.
   */
  @NonNull
  public final ImageView imQrCode;

  @NonNull
  public final RelativeLayout qrRelativeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvMovistarTip;

  private ActivityGenerateQrScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView imQrCode,
      @NonNull RelativeLayout qrRelativeLayout, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvMovistarTip) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imQrCode = imQrCode;
    this.qrRelativeLayout = qrRelativeLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMovistarTip = tvMovistarTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateQrScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateQrScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_generate_qr_screen, parent, false);
    // When attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if toolbar_title is the first absent ID, the lookups from backButton through
   * toolbar have already succeeded and the final tip lookup is never made.
   */
  @NonNull
  public static ActivityGenerateQrScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imQrCode;
      ImageView imQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imQrCode == null) {
        break missingId;
      }

      id = R.id.qrRelativeLayout;
      RelativeLayout qrRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrRelativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvMovistarTip;
      TextViewTelefonicaLight tvMovistarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMovistarTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all child lookups
      // have passed.
      return new ActivityGenerateQrScreenBinding((LinearLayout) rootView, backButton, imQrCode,
          qrRelativeLayout, toolbar, toolbarTitle, tvMovistarTip);
    }
    // Reached only through a break. The message carries the ID's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
