/*
 * Wraps one inflated pairing screen and keeps typed references to its seven child views plus the
 * CoordinatorLayout root. Each inflate variant ends in bind. bind checks every required child id
 * in a fixed order and only builds an instance once all of them are found. If one is absent, bind
 * throws a NullPointerException that names that id's resource. No state is shared between
 * instances, and no call order applies once an instance exists.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordalin.es.miwifi.R;

import customViews.TextViewTelefonicaLight;

public final class ActivityPairingRouterWifiBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to CoordinatorLayout, and getRoot
   * hands back this same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton FabPairingQR;

  @NonNull
  public final TextViewTelefonicaLight bottomPairingWifiTip;

  @NonNull
  public final RecyclerView pairingRecycler;

  @NonNull
  public final FrameLayout rlPairingWifiBottom;

  @NonNull
  public final FrameLayout rlPairingWifiTop;

  @NonNull
  public final ImageView topPairingWifiLogo;

  @NonNull
  public final TextViewTelefonicaLight topPairingWifiTip;

  private ActivityPairingRouterWifiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton FabPairingQR,
      @NonNull TextViewTelefonicaLight bottomPairingWifiTip,
      @NonNull RecyclerView pairingRecycler, @NonNull FrameLayout rlPairingWifiBottom,
      @NonNull FrameLayout rlPairingWifiTop, @NonNull ImageView topPairingWifiLogo,
      @NonNull TextViewTelefonicaLight topPairingWifiTip) {
    this.rootView = rootView;
    this.FabPairingQR = FabPairingQR;
    this.bottomPairingWifiTip = bottomPairingWifiTip;
    this.pairingRecycler = pairingRecycler;
    this.rlPairingWifiBottom = rlPairingWifiBottom;
    this.rlPairingWifiTop = rlPairingWifiTop;
    this.topPairingWifiLogo = topPairingWifiLogo;
    this.topPairingWifiTip = topPairingWifiTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingRouterWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached anywhere nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingRouterWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand afterward, so bind gets the layout root
    // rather than the parent. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pairing_router_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingRouterWifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly that view;
    // when several are missing, this order decides which one is reported.
    missingId: {
      id = R.id.FabPairingQR;
      FloatingActionButton FabPairingQR = ViewBindings.findChildViewById(rootView, id);
      if (FabPairingQR == null) {
        break missingId;
      }

      id = R.id.bottomPairingWifiTip;
      TextViewTelefonicaLight bottomPairingWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomPairingWifiTip == null) {
        break missingId;
      }

      id = R.id.pairingRecycler;
      RecyclerView pairingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pairingRecycler == null) {
        break missingId;
      }

      id = R.id.rlPairingWifiBottom;
      FrameLayout rlPairingWifiBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPairingWifiBottom == null) {
        break missingId;
      }

      id = R.id.rlPairingWifiTop;
      FrameLayout rlPairingWifiTop = ViewBindings.findChildViewById(rootView, id);
      if (rlPairingWifiTop == null) {
        break missingId;
      }

      id = R.id.topPairingWifiLogo;
      ImageView topPairingWifiLogo = ViewBindings.findChildViewById(rootView, id);
      if (topPairingWifiLogo == null) {
        break missingId;
      }

      id = R.id.topPairingWifiTip;
      TextViewTelefonicaLight topPairingWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (topPairingWifiTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new ActivityPairingRouterWifiBinding((CoordinatorLayout) rootView, FabPairingQR,
          bottomPairingWifiTip, pairingRecycler, rlPairingWifiBottom, rlPairingWifiTop,
          topPairingWifiLogo, topPairingWifiTip);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry for the
    // exception message; the label and this local share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
