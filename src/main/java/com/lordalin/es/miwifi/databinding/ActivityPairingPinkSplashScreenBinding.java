/*
 * Holds direct references to the views of the activity_pairing_pink_splash_screen layout, whose
 * root is a CoordinatorLayout, with no binding expressions or observers. Both inflate overloads
 * create the layout and pass its root to bind, which finds nine required children by id in a fixed
 * order and throws as soon as one is absent. Callers hand getRoot to setContentView or a parent
 * and use the public fields to set text and listeners.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityPairingPinkSplashScreenBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it; getRoot exposes it under the
   * ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOK;

  @NonNull
  public final TextViewMovistarRegular connectedTo;

  @NonNull
  public final TextViewMovistarBold tvErrorConnectedWifi;

  @NonNull
  public final TextViewMovistarRegular tvErrorDesc;

  @NonNull
  public final TextViewMovistarRegular tvErrorDescTip1;

  @NonNull
  public final TextViewMovistarRegular tvErrorDescTip2;

  @NonNull
  public final TextViewTelefonicaLight tvErrorHeader;

  @NonNull
  public final ImageView wrongPasswordImg;

  /**
   * Private so instances come only from bind, after every required view has been found.
   */
  private ActivityPairingPinkSplashScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull ButtonMovistarRegularPlainStyle btnOK,
      @NonNull TextViewMovistarRegular connectedTo,
      @NonNull TextViewMovistarBold tvErrorConnectedWifi,
      @NonNull TextViewMovistarRegular tvErrorDesc,
      @NonNull TextViewMovistarRegular tvErrorDescTip1,
      @NonNull TextViewMovistarRegular tvErrorDescTip2,
      @NonNull TextViewTelefonicaLight tvErrorHeader, @NonNull ImageView wrongPasswordImg) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.btnOK = btnOK;
    this.connectedTo = connectedTo;
    this.tvErrorConnectedWifi = tvErrorConnectedWifi;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorDescTip1 = tvErrorDescTip1;
    this.tvErrorDescTip2 = tvErrorDescTip2;
    this.tvErrorHeader = tvErrorHeader;
    this.wrongPasswordImg = wrongPasswordImg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingPinkSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingPinkSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view separately; with attachToParent true and a null
    // parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pairing_pink_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingPinkSplashScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.bottomLinear;
      // Searches beneath rootView; a null result means the layout passed in lacks this view, and
      // the remaining lookups are skipped.
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.btnOK;
      ButtonMovistarRegularPlainStyle btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.connectedTo;
      TextViewMovistarRegular connectedTo = ViewBindings.findChildViewById(rootView, id);
      if (connectedTo == null) {
        break missingId;
      }

      id = R.id.tvErrorConnectedWifi;
      TextViewMovistarBold tvErrorConnectedWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorConnectedWifi == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextViewMovistarRegular tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorDescTip1;
      TextViewMovistarRegular tvErrorDescTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescTip1 == null) {
        break missingId;
      }

      id = R.id.tvErrorDescTip2;
      TextViewMovistarRegular tvErrorDescTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescTip2 == null) {
        break missingId;
      }

      id = R.id.tvErrorHeader;
      TextViewTelefonicaLight tvErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      id = R.id.wrongPasswordImg;
      ImageView wrongPasswordImg = ViewBindings.findChildViewById(rootView, id);
      if (wrongPasswordImg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityPairingPinkSplashScreenBinding((CoordinatorLayout) rootView, bottomLinear,
          btnOK, connectedTo, tvErrorConnectedWifi, tvErrorDesc, tvErrorDescTip1, tvErrorDescTip2,
          tvErrorHeader, wrongPasswordImg);
    }
    // Example: a root missing btnOK reaches here with id set to R.id.btnOK, and getResourceName
    // yields its full name in package:id/btnOK form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
