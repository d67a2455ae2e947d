/*
 * Gives typed access to the views of the my_repeater_wifi_password_view layout: a share button, an
 * edit icon, and title and value text views under a RelativeLayout root. The inflate overloads
 * build the tree and hand its root to bind, which resolves the four children in a fixed order.
 * When all four are found, bind calls the private constructor; otherwise it throws, naming the
 * first child it could not find.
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

public final class MyRepeaterWifiPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnWifiShare;

  @NonNull
  public final ImageView ivEditGray;

  /**
   * Holds the root view itself, the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout myRepeaterWifiPasswordView;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterWifiPassword;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterWifiPasswordTitle;

  private MyRepeaterWifiPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnWifiShare, @NonNull ImageView ivEditGray,
      @NonNull RelativeLayout myRepeaterWifiPasswordView,
      @NonNull TextViewMovistarRegular tvRepeaterWifiPassword,
      @NonNull TextViewTelefonicaLight tvRepeaterWifiPasswordTitle) {
    this.rootView = rootView;
    this.btnWifiShare = btnWifiShare;
    this.ivEditGray = ivEditGray;
    this.myRepeaterWifiPasswordView = myRepeaterWifiPasswordView;
    this.tvRepeaterWifiPassword = tvRepeaterWifiPassword;
    this.tvRepeaterWifiPasswordTitle = tvRepeaterWifiPasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is unattached and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater never attaches the view. The check
    // below adds it instead, and it needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.my_repeater_wifi_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnWifiShare;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the break.
      ImageButton btnWifiShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiShare == null) {
        break missingId;
      }

      id = R.id.ivEditGray;
      ImageView ivEditGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGray == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      RelativeLayout myRepeaterWifiPasswordView = (RelativeLayout) rootView;

      id = R.id.tvRepeaterWifiPassword;
      TextViewMovistarRegular tvRepeaterWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWifiPassword == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiPasswordTitle;
      TextViewTelefonicaLight tvRepeaterWifiPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWifiPasswordTitle == null) {
        break missingId;
      }

      return new MyRepeaterWifiPasswordViewBinding((RelativeLayout) rootView, btnWifiShare,
          ivEditGray, myRepeaterWifiPasswordView, tvRepeaterWifiPassword,
          tvRepeaterWifiPasswordTitle);
    }
    // This is reached only through a break, with id still set to the failed lookup. If the share
    // button is absent, the message ends in id/btnWifiShare, even when later children are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
