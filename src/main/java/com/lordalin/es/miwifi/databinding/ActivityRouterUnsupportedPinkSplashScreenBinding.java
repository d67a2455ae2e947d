/*
 * Binds the unsupported-router splash layout to a holder with ten typed child views: two
 * containers, three buttons and five text views. Both inflate overloads end in bind, which looks
 * up each child by ID below a RelativeLayout root in field order. Only then does bind call the
 * private constructor, so each public field holds a found view. The first ID not found aborts
 * binding with a NullPointerException naming that resource.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityRouterUnsupportedPinkSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container fields are typed LinearLayout, so the view found under each such ID must be a
   * LinearLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnBasePortOnboarding;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOK;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnShareData;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewMovistarRegular tvErrorHeader;

  @NonNull
  public final TextViewTelefonicaLight tvGotBasePort;

  @NonNull
  public final TextViewTelefonicaLight tvRouterList;

  @NonNull
  public final TextViewTelefonicaLight tvShareDesc;

  /**
   * Private, with every view already resolved by bind; nothing here checks the arguments again.
   */
  private ActivityRouterUnsupportedPinkSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLinear,
      @NonNull ButtonMovistarRegularPlainStyle btnBasePortOnboarding,
      @NonNull ButtonMovistarRegularPlainStyle btnOK,
      @NonNull ButtonMovistarRegularPlainStyle btnShareData, @NonNull LinearLayout buttonLayout,
      @NonNull TextViewTelefonicaLight tvErrorDesc, @NonNull TextViewMovistarRegular tvErrorHeader,
      @NonNull TextViewTelefonicaLight tvGotBasePort,
      @NonNull TextViewTelefonicaLight tvRouterList,
      @NonNull TextViewTelefonicaLight tvShareDesc) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.btnBasePortOnboarding = btnBasePortOnboarding;
    this.btnOK = btnOK;
    this.btnShareData = btnShareData;
    this.buttonLayout = buttonLayout;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorHeader = tvErrorHeader;
    this.tvGotBasePort = tvGotBasePort;
    this.tvRouterList = tvRouterList;
    this.tvShareDesc = tvShareDesc;
  }

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterUnsupportedPinkSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterUnsupportedPinkSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. When attachToParent is true the root
    // goes into parent by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_router_unsupported_pink_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterUnsupportedPinkSplashScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block is a single exit for all ten checks: break skips the return below, and the
    // last value written to id identifies the failure.
    missingId: {
      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.btnBasePortOnboarding;
      ButtonMovistarRegularPlainStyle btnBasePortOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnBasePortOnboarding == null) {
        break missingId;
      }

      // With btnOK missing, bottomLinear and btnBasePortOnboarding have passed, id is R.id.btnOK,
      // and the later seven views are never searched.
      id = R.id.btnOK;
      ButtonMovistarRegularPlainStyle btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnShareData;
      ButtonMovistarRegularPlainStyle btnShareData = ViewBindings.findChildViewById(rootView, id);
      if (btnShareData == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextViewTelefonicaLight tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorHeader;
      TextViewMovistarRegular tvErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      id = R.id.tvGotBasePort;
      TextViewTelefonicaLight tvGotBasePort = ViewBindings.findChildViewById(rootView, id);
      if (tvGotBasePort == null) {
        break missingId;
      }

      id = R.id.tvRouterList;
      TextViewTelefonicaLight tvRouterList = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterList == null) {
        break missingId;
      }

      id = R.id.tvShareDesc;
      TextViewTelefonicaLight tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      // All ten lookups have succeeded by here; the root cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityRouterUnsupportedPinkSplashScreenBinding((RelativeLayout) rootView,
          bottomLinear, btnBasePortOnboarding, btnOK, btnShareData, buttonLayout, tvErrorDesc,
          tvErrorHeader, tvGotBasePort, tvRouterList, tvShareDesc);
    }
    // The message shows the resource name in package:type/entry form, so the log names the view ID
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
