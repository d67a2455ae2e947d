/*
 * Typed access to the television status row in my_router_television_view, with the same structure
 * as the telephone row. inflate builds the layout, and bind resolves the inner layout, progress
 * bar, status text, title and description, throwing when one is missing. The root RelativeLayout
 * appears both as the private root from getRoot and as the public myRouterTelevisionView field,
 * and the two are the same object.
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

public final class MyRouterTelevisionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root view itself rather than from a child search, so it is always identical to
   * what getRoot returns.
   */
  @NonNull
  public final RelativeLayout myRouterTelevisionView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar routerTelevisionProgressBar;

  @NonNull
  public final TextViewTelefonicaLight routerTelevisionStatus;

  @NonNull
  public final TextViewMovistarRegular tvRouterTelevision;

  @NonNull
  public final TextViewTelefonicaLight tvRouterTelevisionDesc;

  private MyRouterTelevisionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout myRouterTelevisionView, @NonNull RelativeLayout relativeLayout,
      @NonNull ProgressBar routerTelevisionProgressBar,
      @NonNull TextViewTelefonicaLight routerTelevisionStatus,
      @NonNull TextViewMovistarRegular tvRouterTelevision,
      @NonNull TextViewTelefonicaLight tvRouterTelevisionDesc) {
    this.rootView = rootView;
    this.myRouterTelevisionView = myRouterTelevisionView;
    this.relativeLayout = relativeLayout;
    this.routerTelevisionProgressBar = routerTelevisionProgressBar;
    this.routerTelevisionStatus = routerTelevisionStatus;
    this.tvRouterTelevision = tvRouterTelevision;
    this.tvRouterTelevisionDesc = tvRouterTelevisionDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRouterTelevisionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRouterTelevisionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; the manual addView afterwards requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_router_television_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRouterTelevisionViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still holding that view's id. If both the status and
    // the title were absent, only routerTelevisionStatus would be named, because it is checked
    // first.
    missingId: {
      // A root of any type other than RelativeLayout fails here with ClassCastException before any
      // lookup runs.
      RelativeLayout myRouterTelevisionView = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.routerTelevisionProgressBar;
      ProgressBar routerTelevisionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routerTelevisionProgressBar == null) {
        break missingId;
      }

      id = R.id.routerTelevisionStatus;
      TextViewTelefonicaLight routerTelevisionStatus = ViewBindings.findChildViewById(rootView, id);
      if (routerTelevisionStatus == null) {
        break missingId;
      }

      id = R.id.tvRouterTelevision;
      TextViewMovistarRegular tvRouterTelevision = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterTelevision == null) {
        break missingId;
      }

      id = R.id.tvRouterTelevisionDesc;
      TextViewTelefonicaLight tvRouterTelevisionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterTelevisionDesc == null) {
        break missingId;
      }

      return new MyRouterTelevisionViewBinding((RelativeLayout) rootView, myRouterTelevisionView,
          relativeLayout, routerTelevisionProgressBar, routerTelevisionStatus, tvRouterTelevision,
          tvRouterTelevisionDesc);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
