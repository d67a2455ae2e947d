/*
 * Binds the wifi-only variant of the failure-diagnosis layout, exposing the same sixteen child
 * views and CoordinatorLayout root under the same ids as the other binding class. As a result,
 * both layouts must declare every one of those ids. Either inflate overload inflates the layout
 * and passes it to bind. bind finds each child in a fixed order and builds the binding only when
 * all are present. A missing child stops the search at that point and is reported by resource name
 * through a NullPointerException, so no partly filled instance ever exists.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.InfiniteRelativeLayout;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityFailureDiagnosisWifiOnlyBinding implements ViewBinding {
  /**
   * Private and reached only via getRoot; bind's cast means the layout root must be a
   * CoordinatorLayout or a ClassCastException results.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnReport;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView movistarRouterCenteredDiagnosis;

  @NonNull
  public final ImageView movistarRouterHeader;

  @NonNull
  public final RelativeLayout rlCollapsable;

  @NonNull
  public final RelativeLayout rlWavesTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDescBaseStatus;

  @NonNull
  public final TextViewTelefonicaLight tvHeaderBaseStatus;

  /**
   * These four fields share the InfiniteRelativeLayout type and are distinguished only by id, so
   * renaming or duplicating one id in the layout makes bind fail or miss that view.
   */
  @NonNull
  public final InfiniteRelativeLayout waveLatencyUpload01;

  @NonNull
  public final InfiniteRelativeLayout waveLatencyUpload02;

  @NonNull
  public final InfiniteRelativeLayout waveLatencyUpload03;

  @NonNull
  public final InfiniteRelativeLayout waveLatencyUpload04;

  /**
   * Only bind calls this, and only after all sixteen lookups succeeded, so no field of an instance
   * is ever null.
   */
  private ActivityFailureDiagnosisWifiOnlyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backButton,
      @NonNull ButtonMovistarRegularPlainStyle btnReport,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView movistarRouterCenteredDiagnosis, @NonNull ImageView movistarRouterHeader,
      @NonNull RelativeLayout rlCollapsable, @NonNull RelativeLayout rlWavesTop,
      @NonNull Toolbar toolbar, @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvDescBaseStatus,
      @NonNull TextViewTelefonicaLight tvHeaderBaseStatus,
      @NonNull InfiniteRelativeLayout waveLatencyUpload01,
      @NonNull InfiniteRelativeLayout waveLatencyUpload02,
      @NonNull InfiniteRelativeLayout waveLatencyUpload03,
      @NonNull InfiniteRelativeLayout waveLatencyUpload04) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.btnReport = btnReport;
    this.collapsingToolbar = collapsingToolbar;
    this.movistarRouterCenteredDiagnosis = movistarRouterCenteredDiagnosis;
    this.movistarRouterHeader = movistarRouterHeader;
    this.rlCollapsable = rlCollapsable;
    this.rlWavesTop = rlWavesTop;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDescBaseStatus = tvDescBaseStatus;
    this.tvHeaderBaseStatus = tvHeaderBaseStatus;
    this.waveLatencyUpload01 = waveLatencyUpload01;
    this.waveLatencyUpload02 = waveLatencyUpload02;
    this.waveLatencyUpload03 = waveLatencyUpload03;
    this.waveLatencyUpload04 = waveLatencyUpload04;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Gives back the same root view that bind received; nothing is inflated or copied here.
    return rootView;
  }

  @NonNull
  public static ActivityFailureDiagnosisWifiOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no layout params are derived from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailureDiagnosisWifiOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it. The inflater then returns the layout root itself, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_failure_diagnosis_wifi_only, parent, false);
    if (attachToParent) {
      // Only this branch dereferences parent; attachToParent true with parent null throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Because the root is added before binding, a layout that fails bind has already been placed
    // in the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityFailureDiagnosisWifiOnlyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // On a failed lookup, break leaves the block with id still naming the view that was not found.
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Example: with appbar present and backButton absent, id is R.id.backButton when the break
      // fires, so the message names backButton and no later view is searched.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnReport;
      ButtonMovistarRegularPlainStyle btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.movistarRouterCenteredDiagnosis;
      ImageView movistarRouterCenteredDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (movistarRouterCenteredDiagnosis == null) {
        break missingId;
      }

      id = R.id.movistarRouterHeader;
      ImageView movistarRouterHeader = ViewBindings.findChildViewById(rootView, id);
      if (movistarRouterHeader == null) {
        break missingId;
      }

      id = R.id.rlCollapsable;
      RelativeLayout rlCollapsable = ViewBindings.findChildViewById(rootView, id);
      if (rlCollapsable == null) {
        break missingId;
      }

      id = R.id.rlWavesTop;
      RelativeLayout rlWavesTop = ViewBindings.findChildViewById(rootView, id);
      if (rlWavesTop == null) {
        break missingId;
      }

      // Order matters for reporting: if several views are missing, only the first in this sequence
      // appears in the message.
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

      id = R.id.tvDescBaseStatus;
      TextViewTelefonicaLight tvDescBaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBaseStatus == null) {
        break missingId;
      }

      id = R.id.tvHeaderBaseStatus;
      TextViewTelefonicaLight tvHeaderBaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBaseStatus == null) {
        break missingId;
      }

      id = R.id.waveLatencyUpload01;
      InfiniteRelativeLayout waveLatencyUpload01 = ViewBindings.findChildViewById(rootView, id);
      if (waveLatencyUpload01 == null) {
        break missingId;
      }

      id = R.id.waveLatencyUpload02;
      InfiniteRelativeLayout waveLatencyUpload02 = ViewBindings.findChildViewById(rootView, id);
      if (waveLatencyUpload02 == null) {
        break missingId;
      }

      id = R.id.waveLatencyUpload03;
      InfiniteRelativeLayout waveLatencyUpload03 = ViewBindings.findChildViewById(rootView, id);
      if (waveLatencyUpload03 == null) {
        break missingId;
      }

      id = R.id.waveLatencyUpload04;
      InfiniteRelativeLayout waveLatencyUpload04 = ViewBindings.findChildViewById(rootView, id);
      if (waveLatencyUpload04 == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root of any other class passes every
      // lookup and then throws ClassCastException here.
      return new ActivityFailureDiagnosisWifiOnlyBinding((CoordinatorLayout) rootView, appbar,
          backButton, btnReport, collapsingToolbar, movistarRouterCenteredDiagnosis,
          movistarRouterHeader, rlCollapsable, rlWavesTop, toolbar, toolbarTitle, tvDescBaseStatus,
          tvHeaderBaseStatus, waveLatencyUpload01, waveLatencyUpload02, waveLatencyUpload03,
          waveLatencyUpload04);
    }
    // Converts the numeric id into its resource name so the message names the view; id is always
    // one of the R.id values set above.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch block; it marks a mismatch between the inflated layout
    // and the views this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
