/*
 * Typed access to the WLAN row in my_router_wlans_view. bind checks for three children (status,
 * title and description) and wraps them with the root. Unlike the telephone and television rows,
 * there is no progress bar or inner layout to resolve. The root RelativeLayout is exposed both
 * through getRoot and as myRouterWlanView.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyRouterWlansViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root itself rather than searched for among the
   * children.
   */
  @NonNull
  public final RelativeLayout myRouterWlanView;

  @NonNull
  public final TextViewTelefonicaLight routerWlanStatus;

  @NonNull
  public final TextViewMovistarRegular tvRouterWlan;

  @NonNull
  public final TextViewTelefonicaLight tvRouterWlanDesc;

  private MyRouterWlansViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout myRouterWlanView,
      @NonNull TextViewTelefonicaLight routerWlanStatus,
      @NonNull TextViewMovistarRegular tvRouterWlan,
      @NonNull TextViewTelefonicaLight tvRouterWlanDesc) {
    this.rootView = rootView;
    this.myRouterWlanView = myRouterWlanView;
    this.routerWlanStatus = routerWlanStatus;
    this.tvRouterWlan = tvRouterWlan;
    this.tvRouterWlanDesc = tvRouterWlanDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRouterWlansViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRouterWlansViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.my_router_wlans_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRouterWlansViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and the id left behind is the one reported. With all
    // three present, control never leaves the block by break.
    missingId: {
      RelativeLayout myRouterWlanView = (RelativeLayout) rootView;

      id = R.id.routerWlanStatus;
      TextViewTelefonicaLight routerWlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (routerWlanStatus == null) {
        break missingId;
      }

      id = R.id.tvRouterWlan;
      TextViewMovistarRegular tvRouterWlan = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterWlan == null) {
        break missingId;
      }

      id = R.id.tvRouterWlanDesc;
      TextViewTelefonicaLight tvRouterWlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterWlanDesc == null) {
        break missingId;
      }

      return new MyRouterWlansViewBinding((RelativeLayout) rootView, myRouterWlanView,
          routerWlanStatus, tvRouterWlan, tvRouterWlanDesc);
    }
    // Runs only after a break, turning the recorded id into a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
