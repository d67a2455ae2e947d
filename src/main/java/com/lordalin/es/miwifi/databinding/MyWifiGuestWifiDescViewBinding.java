/*
 * Binds the guest-WiFi description layout to typed view references. inflate builds the view tree
 * from R.layout.my_wifi_guest_wifi_desc_view and passes the root to bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first one it cannot find. The
 * root RelativeLayout is exposed twice, through getRoot() and as myWifiGuestWifiDescView. The
 * binding keeps no state beyond these view references.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyWifiGuestWifiDescViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditGray;

  @NonNull
  public final RelativeLayout myWifiGuestWifiDescView;

  @NonNull
  public final TextViewTelefonicaLight tvGuestWifiName;

  @NonNull
  public final TextViewMovistarRegular tvGuestWifiTitle;

  private MyWifiGuestWifiDescViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditGray, @NonNull RelativeLayout myWifiGuestWifiDescView,
      @NonNull TextViewTelefonicaLight tvGuestWifiName,
      @NonNull TextViewMovistarRegular tvGuestWifiTitle) {
    this.rootView = rootView;
    this.ivEditGray = ivEditGray;
    this.myWifiGuestWifiDescView = myWifiGuestWifiDescView;
    this.tvGuestWifiName = tvGuestWifiName;
    this.tvGuestWifiTitle = tvGuestWifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWifiGuestWifiDescViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWifiGuestWifiDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked, so the parent still
    // supplies layout params. With attachToParent true the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.my_wifi_guest_wifi_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWifiGuestWifiDescViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block past the constructor call and lands on
    // the error below. At that point id still holds the resource id that was missing.
    missingId: {
      id = R.id.ivEditGray;
      ImageView ivEditGray = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGray == null) {
        break missingId;
      }

      // The root is itself the myWifiGuestWifiDescView container, so it is cast rather than looked
      // up. A root of another type fails here with a ClassCastException.
      RelativeLayout myWifiGuestWifiDescView = (RelativeLayout) rootView;

      id = R.id.tvGuestWifiName;
      TextViewTelefonicaLight tvGuestWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestWifiName == null) {
        break missingId;
      }

      id = R.id.tvGuestWifiTitle;
      TextViewMovistarRegular tvGuestWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestWifiTitle == null) {
        break missingId;
      }

      return new MyWifiGuestWifiDescViewBinding((RelativeLayout) rootView, ivEditGray,
          myWifiGuestWifiDescView, tvGuestWifiName, tvGuestWifiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
