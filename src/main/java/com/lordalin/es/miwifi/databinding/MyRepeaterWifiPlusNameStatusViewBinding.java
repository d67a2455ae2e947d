/*
 * Binds the my_repeater_wifi_plus_name_status_view layout, a RelativeLayout row with an edit icon,
 * a switch and two text views. The inflate overloads produce the tree and forward its root to
 * bind. bind resolves the children by id in declaration order and builds the instance through the
 * private constructor, or throws an exception naming the first id it could not resolve. The root
 * is exposed twice, through getRoot and through a public field.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyRepeaterWifiPlusNameStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditGray;

  /**
   * Set by casting the root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout myRepeaterWifiPlusNameStatusView;

  @NonNull
  public final SwitchCompat repeaterWifiPlusSwitch;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterWifiPlusName;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterWifiPlusTitle;

  private MyRepeaterWifiPlusNameStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditGray, @NonNull RelativeLayout myRepeaterWifiPlusNameStatusView,
      @NonNull SwitchCompat repeaterWifiPlusSwitch,
      @NonNull TextViewMovistarRegular tvRepeaterWifiPlusName,
      @NonNull TextViewTelefonicaLight tvRepeaterWifiPlusTitle) {
    this.rootView = rootView;
    this.ivEditGray = ivEditGray;
    this.myRepeaterWifiPlusNameStatusView = myRepeaterWifiPlusNameStatusView;
    this.repeaterWifiPlusSwitch = repeaterWifiPlusSwitch;
    this.tvRepeaterWifiPlusName = tvRepeaterWifiPlusName;
    this.tvRepeaterWifiPlusTitle = tvRepeaterWifiPlusTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPlusNameStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPlusNameStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call, and the addView below attaches the view
    // instead. That call needs a non-null parent whenever the flag is true, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.my_repeater_wifi_plus_name_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPlusNameStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // The single id variable records which lookup is in progress, so a break reports exactly that
    // child. With the icon found but no switch, id is R.id.repeaterWifiPlusSwitch at the break.
    missingId: {
      id = R.id.ivEditGray;
      // findChildViewById returns null when the id is absent under rootView. A view of a different
      // class under this id throws ClassCastException on assignment rather than reaching the
      // break.
      ImageView ivEditGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGray == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a non-RelativeLayout root throws
      // ClassCastException even when later children are missing.
      RelativeLayout myRepeaterWifiPlusNameStatusView = (RelativeLayout) rootView;

      id = R.id.repeaterWifiPlusSwitch;
      SwitchCompat repeaterWifiPlusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWifiPlusSwitch == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiPlusName;
      TextViewMovistarRegular tvRepeaterWifiPlusName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWifiPlusName == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiPlusTitle;
      TextViewTelefonicaLight tvRepeaterWifiPlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWifiPlusTitle == null) {
        break missingId;
      }

      return new MyRepeaterWifiPlusNameStatusViewBinding((RelativeLayout) rootView, ivEditGray,
          myRepeaterWifiPlusNameStatusView, repeaterWifiPlusSwitch, tvRepeaterWifiPlusName,
          tvRepeaterWifiPlusTitle);
    }
    // The resource name comes back as package:type/entry, so the switch case above yields a
    // message ending in id/repeaterWifiPlusSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
