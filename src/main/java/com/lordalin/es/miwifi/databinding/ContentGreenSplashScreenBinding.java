/*
 * Binds the green confirmation screen layout: two buttons, an image and two text views under a
 * RelativeLayout root. inflate creates the tree without attaching it and passes it to bind. bind
 * checks the five children by id in a fixed order, and the private constructor stores them only
 * when all five exist, so callers can use every field without null checks. A missing child ends in
 * a NullPointerException naming its resource, never in a partial binding.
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

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewTelefonicaLight;

public final class ContentGreenSplashScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnCambioDispCompartirOK;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnNoThanks;

  @NonNull
  public final ImageView imageViewConfirm;

  @NonNull
  public final TextViewTelefonicaLight tvConfirmDesc;

  @NonNull
  public final TextViewTelefonicaLight tvConfirmHeader;

  private ContentGreenSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnCambioDispCompartirOK,
      @NonNull ButtonMovistarRegularPlainStyle btnNoThanks, @NonNull ImageView imageViewConfirm,
      @NonNull TextViewTelefonicaLight tvConfirmDesc,
      @NonNull TextViewTelefonicaLight tvConfirmHeader) {
    this.rootView = rootView;
    this.btnCambioDispCompartirOK = btnCambioDispCompartirOK;
    this.btnNoThanks = btnNoThanks;
    this.imageViewConfirm = imageViewConfirm;
    this.tvConfirmDesc = tvConfirmDesc;
    this.tvConfirmHeader = tvConfirmHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGreenSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGreenSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.content_green_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGreenSplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when the labelled block is left early, id names the
    // missing view. For example, if tvConfirmDesc is absent, id is R.id.tvConfirmDesc and the
    // first three lookups have already succeeded.
    missingId: {
      id = R.id.btnCambioDispCompartirOK;
      ButtonMovistarRegularPlainStyle btnCambioDispCompartirOK = ViewBindings.findChildViewById(rootView, id);
      if (btnCambioDispCompartirOK == null) {
        break missingId;
      }

      id = R.id.btnNoThanks;
      ButtonMovistarRegularPlainStyle btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.imageViewConfirm;
      ImageView imageViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmDesc;
      TextViewTelefonicaLight tvConfirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDesc == null) {
        break missingId;
      }

      id = R.id.tvConfirmHeader;
      TextViewTelefonicaLight tvConfirmHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ContentGreenSplashScreenBinding((RelativeLayout) rootView,
          btnCambioDispCompartirOK, btnNoThanks, imageViewConfirm, tvConfirmDesc, tvConfirmHeader);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
