/*
 * Typed access to the telephone status row in my_router_telephone_view. inflate builds the layout,
 * and bind finds the inner layout, progress bar, status text, title and description by id, failing
 * at the first one absent. The root RelativeLayout is stored twice: once as the private root
 * returned by getRoot and once as the public myRouterTelephoneView field. Both refer to the same
 * object.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyRouterTelephoneViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. The layout root itself carries this view's id, so it is not
   * searched for among the children.
   */
  @NonNull
  public final RelativeLayout myRouterTelephoneView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar routerTelephoneProgressBar;

  @NonNull
  public final TextViewTelefonicaLight routerTelephoneStatus;

  @NonNull
  public final TextViewMovistarRegular tvRouterTelephone;

  @NonNull
  public final TextViewTelefonicaLight tvRouterTelephoneDesc;

  private MyRouterTelephoneViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout myRouterTelephoneView, @NonNull RelativeLayout relativeLayout,
      @NonNull ProgressBar routerTelephoneProgressBar,
      @NonNull TextViewTelefonicaLight routerTelephoneStatus,
      @NonNull TextViewMovistarRegular tvRouterTelephone,
      @NonNull TextViewTelefonicaLight tvRouterTelephoneDesc) {
    this.rootView = rootView;
    this.myRouterTelephoneView = myRouterTelephoneView;
    this.relativeLayout = relativeLayout;
    this.routerTelephoneProgressBar = routerTelephoneProgressBar;
    this.routerTelephoneStatus = routerTelephoneStatus;
    this.tvRouterTelephone = tvRouterTelephone;
    this.tvRouterTelephoneDesc = tvRouterTelephoneDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRouterTelephoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRouterTelephoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind. With attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.my_router_telephone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRouterTelephoneViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, with the progress bar
    // absent, the exception message ends with the resource name for routerTelephoneProgressBar,
    // and the status, title and description are never checked.
    missingId: {
      // Casts without a check, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is looked up.
      RelativeLayout myRouterTelephoneView = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.routerTelephoneProgressBar;
      ProgressBar routerTelephoneProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routerTelephoneProgressBar == null) {
        break missingId;
      }

      id = R.id.routerTelephoneStatus;
      TextViewTelefonicaLight routerTelephoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (routerTelephoneStatus == null) {
        break missingId;
      }

      id = R.id.tvRouterTelephone;
      TextViewMovistarRegular tvRouterTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterTelephone == null) {
        break missingId;
      }

      id = R.id.tvRouterTelephoneDesc;
      TextViewTelefonicaLight tvRouterTelephoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterTelephoneDesc == null) {
        break missingId;
      }

      return new MyRouterTelephoneViewBinding((RelativeLayout) rootView, myRouterTelephoneView,
          relativeLayout, routerTelephoneProgressBar, routerTelephoneStatus, tvRouterTelephone,
          tvRouterTelephoneDesc);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
