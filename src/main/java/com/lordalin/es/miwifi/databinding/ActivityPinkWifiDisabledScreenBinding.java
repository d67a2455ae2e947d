/*
 * Binds the Wi-Fi disabled screen layout to a holder with one typed field per child view: two
 * linear containers, two buttons, an icon and three text views. Callers either inflate the layout
 * or pass an existing view to bind. bind must find every listed child below a RelativeLayout root
 * before the private constructor runs, so every public field is non-null once an instance exists.
 * A missing child stops binding with an exception that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityPinkWifiDisabledScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOpenSplash;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnShareData;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView routerIcon;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewMovistarRegular tvErrorHeader;

  @NonNull
  public final TextViewTelefonicaLight tvShareDesc;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * looked up and found.
   */
  private ActivityPinkWifiDisabledScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull ButtonMovistarRegularPlainStyle btnOpenSplash,
      @NonNull ButtonMovistarRegularPlainStyle btnShareData, @NonNull LinearLayout buttonLayout,
      @NonNull ImageView routerIcon, @NonNull TextViewTelefonicaLight tvErrorDesc,
      @NonNull TextViewMovistarRegular tvErrorHeader,
      @NonNull TextViewTelefonicaLight tvShareDesc) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.btnOpenSplash = btnOpenSplash;
    this.btnShareData = btnShareData;
    this.buttonLayout = buttonLayout;
    this.routerIcon = routerIcon;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorHeader = tvErrorHeader;
    this.tvShareDesc = tvShareDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinkWifiDisabledScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinkWifiDisabledScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pink_wifi_disabled_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinkWifiDisabledScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed, skipping
    // the return and falling through to the throw.
    missingId: {
      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.btnOpenSplash;
      ButtonMovistarRegularPlainStyle btnOpenSplash = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSplash == null) {
        break missingId;
      }

      // Checks run in this order, so if both buttons are absent the report names btnOpenSplash,
      // the first one tried.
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

      id = R.id.routerIcon;
      ImageView routerIcon = ViewBindings.findChildViewById(rootView, id);
      if (routerIcon == null) {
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

      id = R.id.tvShareDesc;
      TextViewTelefonicaLight tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPinkWifiDisabledScreenBinding((RelativeLayout) rootView, bottomLinear,
          btnOpenSplash, btnShareData, buttonLayout, routerIcon, tvErrorDesc, tvErrorHeader,
          tvShareDesc);
    }
    // getResourceName yields a package:type/entry string, so a missing tvShareDesc gives a message
    // ending in id/tvShareDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
