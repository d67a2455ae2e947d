/*
 * Binds the Wi-Fi power layout with plain view binding, with no variables or rebinding. bind looks
 * up each required child by id and either builds the binding or throws, naming the first id it
 * could not find. inflate inflates without attaching, adds the root to the parent itself when
 * asked, and then binds. getRoot returns the RelativeLayout at the top of the layout.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class ActivityWifiPowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView detector;

  @NonNull
  public final TextViewMovistarRegular powerNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  private ActivityWifiPowerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView detector, @NonNull TextViewMovistarRegular powerNumber,
      @NonNull Toolbar toolbar, @NonNull TextViewMovistarRegular toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detector = detector;
    this.powerNumber = powerNumber;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout parameters be resolved against
    // that parent.
    View root = inflater.inflate(R.layout.activity_wifi_power, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiPowerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block; only a run where all five
    // views are found reaches the return.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detector;
      ImageView detector = ViewBindings.findChildViewById(rootView, id);
      if (detector == null) {
        break missingId;
      }

      id = R.id.power_number;
      TextViewMovistarRegular powerNumber = ViewBindings.findChildViewById(rootView, id);
      if (powerNumber == null) {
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

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityWifiPowerBinding((RelativeLayout) rootView, backButton, detector,
          powerNumber, toolbar, toolbarTitle);
    }
    // getResourceName gives the full package:type/name form of the id used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
