/*
 * Holds typed references to the guest Wi-Fi password row built from layout
 * my_wifi_guest_wifi_password_view: a share button, an edit icon and two custom text views under a
 * RelativeLayout root. Callers get an instance from inflate, which builds a new view tree, or from
 * bind, which wraps a tree that already exists. Both paths end in bind, which looks up every child
 * by ID and throws if any is absent. As a result, every public field is non-null once an instance
 * exists.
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

public final class MyWifiGuestWifiPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnGuestWifiShare;

  @NonNull
  public final ImageView ivEditGray;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout myWifiGuestWifiPasswordView;

  @NonNull
  public final TextViewTelefonicaLight tvGuestWifiPassword;

  @NonNull
  public final TextViewMovistarRegular tvGuestWifiPasswordTitle;

  private MyWifiGuestWifiPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnGuestWifiShare, @NonNull ImageView ivEditGray,
      @NonNull RelativeLayout myWifiGuestWifiPasswordView,
      @NonNull TextViewTelefonicaLight tvGuestWifiPassword,
      @NonNull TextViewMovistarRegular tvGuestWifiPasswordTitle) {
    this.rootView = rootView;
    this.btnGuestWifiShare = btnGuestWifiShare;
    this.ivEditGray = ivEditGray;
    this.myWifiGuestWifiPasswordView = myWifiGuestWifiPasswordView;
    this.tvGuestWifiPassword = tvGuestWifiPassword;
    this.tvGuestWifiPasswordTitle = tvGuestWifiPasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWifiGuestWifiPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWifiGuestWifiPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and then added by hand, so root is this
    // layout's own view and bind can search it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.my_wifi_guest_wifi_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWifiGuestWifiPasswordViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of missingId it still holds the ID that
    // failed. For example, if btnGuestWifiShare is found but ivEditGray is not, id is
    // R.id.ivEditGray.
    int id;
    missingId: {
      id = R.id.btnGuestWifiShare;
      ImageButton btnGuestWifiShare = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestWifiShare == null) {
        break missingId;
      }

      id = R.id.ivEditGray;
      ImageView ivEditGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGray == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. Any other root type throws ClassCastException
      // here rather than the missing-view exception.
      RelativeLayout myWifiGuestWifiPasswordView = (RelativeLayout) rootView;

      id = R.id.tvGuestWifiPassword;
      TextViewTelefonicaLight tvGuestWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestWifiPassword == null) {
        break missingId;
      }

      id = R.id.tvGuestWifiPasswordTitle;
      TextViewMovistarRegular tvGuestWifiPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestWifiPasswordTitle == null) {
        break missingId;
      }

      return new MyWifiGuestWifiPasswordViewBinding((RelativeLayout) rootView, btnGuestWifiShare,
          ivEditGray, myWifiGuestWifiPasswordView, tvGuestWifiPassword, tvGuestWifiPasswordTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
