/*
 * Holds typed references to the guest Wi-Fi status row from layout my_wifi_guest_wifi_status_view:
 * a SwitchCompat and a status text view under a RelativeLayout root. Both inflate overloads end in
 * bind, which resolves each child by ID and throws naming the first missing one, so every field is
 * non-null once construction succeeds.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class MyWifiGuestWifiStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat guestWifiSwitch;

  /**
   * This is the same object as rootView, taken from the cast root in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout myWifiGuestWifiStatusView;

  @NonNull
  public final TextViewMovistarRegular tvGuestWifiStatus;

  private MyWifiGuestWifiStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat guestWifiSwitch, @NonNull RelativeLayout myWifiGuestWifiStatusView,
      @NonNull TextViewMovistarRegular tvGuestWifiStatus) {
    this.rootView = rootView;
    this.guestWifiSwitch = guestWifiSwitch;
    this.myWifiGuestWifiStatusView = myWifiGuestWifiStatusView;
    this.tvGuestWifiStatus = tvGuestWifiStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWifiGuestWifiStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWifiGuestWifiStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view manually, so the returned binding wraps
    // this layout's root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.my_wifi_guest_wifi_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWifiGuestWifiStatusViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the lookup being attempted. If the switch is missing, the exception names
      // guestWifiSwitch, and the status text is never searched.
      id = R.id.guestWifiSwitch;
      SwitchCompat guestWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (guestWifiSwitch == null) {
        break missingId;
      }

      RelativeLayout myWifiGuestWifiStatusView = (RelativeLayout) rootView;

      id = R.id.tvGuestWifiStatus;
      TextViewMovistarRegular tvGuestWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestWifiStatus == null) {
        break missingId;
      }

      return new MyWifiGuestWifiStatusViewBinding((RelativeLayout) rootView, guestWifiSwitch,
          myWifiGuestWifiStatusView, tvGuestWifiStatus);
    }
    // Reached only through a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
