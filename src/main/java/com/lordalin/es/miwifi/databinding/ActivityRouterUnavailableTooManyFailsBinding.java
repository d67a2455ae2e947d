/*
 * Binds the screen shown when the router is unavailable after too many fails to a holder exposing
 * its button, error image and three text views. bind resolves all five under a RelativeLayout root
 * in field order and builds the holder only when none is missing, so each public field is non-null
 * afterwards. Otherwise it throws, naming the missing resource.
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

public final class ActivityRouterUnavailableTooManyFailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOK;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc2;

  @NonNull
  public final TextViewTelefonicaLight tvErrorHeader;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private ActivityRouterUnavailableTooManyFailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnOK, @NonNull ImageView imageViewError,
      @NonNull TextViewTelefonicaLight tvErrorDesc, @NonNull TextViewTelefonicaLight tvErrorDesc2,
      @NonNull TextViewTelefonicaLight tvErrorHeader) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.imageViewError = imageViewError;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorDesc2 = tvErrorDesc2;
    this.tvErrorHeader = tvErrorHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterUnavailableTooManyFailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterUnavailableTooManyFailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent, when given, only shapes the layout
    // parameters. The root is added to parent only when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_router_unavailable_too_many_fails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterUnavailableTooManyFailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup jumps out of this block, leaving id at the failing resource for the message
    // built after it.
    missingId: {
      id = R.id.btnOK;
      ButtonMovistarRegularPlainStyle btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.imageViewError;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextViewTelefonicaLight tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      // If tvErrorDesc2 alone is absent, the first three lookups pass, id becomes
      // R.id.tvErrorDesc2, and the break reports that name.
      id = R.id.tvErrorDesc2;
      TextViewTelefonicaLight tvErrorDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc2 == null) {
        break missingId;
      }

      id = R.id.tvErrorHeader;
      TextViewTelefonicaLight tvErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityRouterUnavailableTooManyFailsBinding((RelativeLayout) rootView, btnOK,
          imageViewError, tvErrorDesc, tvErrorDesc2, tvErrorHeader);
    }
    // getResourceName can itself throw if id is not a known resource, replacing the missing-view
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
