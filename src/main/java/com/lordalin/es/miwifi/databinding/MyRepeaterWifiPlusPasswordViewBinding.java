/*
 * Binds the my_repeater_wifi_plus_password_view layout, a RelativeLayout holding a share button,
 * an edit icon, and title and value text views. Both inflate overloads end in bind, which resolves
 * the four children by id and constructs the instance through the private constructor. If any
 * child is missing, bind throws naming it instead of returning a partly filled object. The root is
 * also exposed through a public field.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyRepeaterWifiPlusPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnWifiPlusShare;

  @NonNull
  public final ImageView ivEditGray;

  /**
   * The same reference as rootView, assigned from the cast root in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout myRepeaterWifiPlusPasswordView;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterWifiPlusPassword;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterWifiPlusPasswordTitle;

  private MyRepeaterWifiPlusPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnWifiPlusShare, @NonNull ImageView ivEditGray,
      @NonNull RelativeLayout myRepeaterWifiPlusPasswordView,
      @NonNull TextViewMovistarRegular tvRepeaterWifiPlusPassword,
      @NonNull TextViewTelefonicaLight tvRepeaterWifiPlusPasswordTitle) {
    this.rootView = rootView;
    this.btnWifiPlusShare = btnWifiPlusShare;
    this.ivEditGray = ivEditGray;
    this.myRepeaterWifiPlusPasswordView = myRepeaterWifiPlusPasswordView;
    this.tvRepeaterWifiPlusPassword = tvRepeaterWifiPlusPassword;
    this.tvRepeaterWifiPlusPasswordTitle = tvRepeaterWifiPlusPasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which returns a detached root with no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than to the inflater, and with attachToParent
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_repeater_wifi_plus_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries that id to the message below. For
    // example, if the share button is present but the edit icon is not, id is R.id.ivEditGray.
    missingId: {
      id = R.id.btnWifiPlusShare;
      // findChildViewById returns null when rootView has no such child. A child of another class
      // under this id throws ClassCastException on assignment.
      ImageButton btnWifiPlusShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiPlusShare == null) {
        break missingId;
      }

      id = R.id.ivEditGray;
      ImageView ivEditGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGray == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root and throws ClassCastException otherwise, ahead of
      // the two text view lookups.
      RelativeLayout myRepeaterWifiPlusPasswordView = (RelativeLayout) rootView;

      id = R.id.tvRepeaterWifiPlusPassword;
      TextViewMovistarRegular tvRepeaterWifiPlusPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWifiPlusPassword == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiPlusPasswordTitle;
      TextViewTelefonicaLight tvRepeaterWifiPlusPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWifiPlusPasswordTitle == null) {
        break missingId;
      }

      return new MyRepeaterWifiPlusPasswordViewBinding((RelativeLayout) rootView,
          btnWifiPlusShare, ivEditGray, myRepeaterWifiPlusPasswordView, tvRepeaterWifiPlusPassword,
          tvRepeaterWifiPlusPasswordTitle);
    }
    // The name is rendered as package:type/entry, so the case above gives a message ending in
    // id/ivEditGray.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
