/*
 * Wraps the my_repeater_wifi_name_status_view layout in an object whose final fields give typed
 * access to its edit icon, its switch and its two text views. Both inflate overloads build the
 * view tree and pass its root to bind, and bind can also be called on a tree that was inflated
 * elsewhere. bind looks up each child by id and builds the instance through the private
 * constructor, so a caller gets either an object with every field set or an exception naming the
 * missing id.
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

public final class MyRepeaterWifiNameStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditGray;

  /**
   * Points at the same object as rootView, because bind fills it by casting the root rather than
   * by looking up an id.
   */
  @NonNull
  public final RelativeLayout myRepeaterWifiStatusView;

  @NonNull
  public final SwitchCompat repeaterWifiSwitch;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterWifiName;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterWifiTitle;

  private MyRepeaterWifiNameStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditGray, @NonNull RelativeLayout myRepeaterWifiStatusView,
      @NonNull SwitchCompat repeaterWifiSwitch,
      @NonNull TextViewMovistarRegular tvRepeaterWifiName,
      @NonNull TextViewTelefonicaLight tvRepeaterWifiTitle) {
    this.rootView = rootView;
    this.ivEditGray = ivEditGray;
    this.myRepeaterWifiStatusView = myRepeaterWifiStatusView;
    this.repeaterWifiSwitch = repeaterWifiSwitch;
    this.tvRepeaterWifiName = tvRepeaterWifiName;
    this.tvRepeaterWifiTitle = tvRepeaterWifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiNameStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result stays detached and the root's layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiNameStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build layout parameters, and the real attach is
    // done by the addView below. With attachToParent true and a null parent, that addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.my_repeater_wifi_name_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiNameStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id of the first child
    // not found. For example, if the switch is absent, id holds R.id.repeaterWifiSwitch and the
    // icon lookup before it has already passed.
    missingId: {
      id = R.id.ivEditGray;
      ImageView ivEditGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGray == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, which is outside the
      // missing-id path.
      RelativeLayout myRepeaterWifiStatusView = (RelativeLayout) rootView;

      id = R.id.repeaterWifiSwitch;
      SwitchCompat repeaterWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWifiSwitch == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiName;
      TextViewMovistarRegular tvRepeaterWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWifiName == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiTitle;
      TextViewTelefonicaLight tvRepeaterWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWifiTitle == null) {
        break missingId;
      }

      return new MyRepeaterWifiNameStatusViewBinding((RelativeLayout) rootView, ivEditGray,
          myRepeaterWifiStatusView, repeaterWifiSwitch, tvRepeaterWifiName, tvRepeaterWifiTitle);
    }
    // getResourceName renders the id as package:type/entry, so the message ends in
    // id/repeaterWifiSwitch in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
