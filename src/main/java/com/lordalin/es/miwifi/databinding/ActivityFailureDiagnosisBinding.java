/*
 * Inflates or wraps the failure-diagnosis layout and returns typed references to sixteen of its
 * views plus the CoordinatorLayout root. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only once every lookup
 * has succeeded. The first absent view stops the search and becomes a NullPointerException
 * carrying that view's resource name, so a caller gets either a fully populated binding or none at
 * all. An instance holds nothing but these final references.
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

public final class ActivityFailureDiagnosisBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to
   * CoordinatorLayout, so a layout whose root is another type fails with ClassCastException rather
   * than with the missing-view error.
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
   * The four InfiniteRelativeLayout fields share one type and differ only by id, so each needs its
   * own distinct id in the layout for bind to fill it.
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
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * every lookup returned non-null; that is what makes the NonNull annotation on each field hold.
   */
  private ActivityFailureDiagnosisBinding(@NonNull CoordinatorLayout rootView,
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
    // Returns the exact view that was given to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityFailureDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root gets
    // none from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailureDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested: the parent here only supplies layout
    // params, and the explicit addView below does the attaching, which keeps the returned view the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_failure_diagnosis, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so attachToParent true with a null parent throws
      // NullPointerException here, before any binding happens.
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view is reported only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFailureDiagnosisBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup jumps out of this labeled block to the error code below, with id still
    // set to the id being searched. Falling off the end of the block cannot happen, since the last
    // statement returns.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Example: if appbar is found but backButton is not, id was just set to R.id.backButton, the
      // break fires, and the message names backButton rather than appbar or any later view.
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

      // Lookups follow field order, so when several views are missing only the earliest in this
      // sequence is reported and the later ones are never searched.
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

      // The root's type is checked only by this cast, so a layout with every child present but a
      // different root type gets through all the lookups and fails here.
      return new ActivityFailureDiagnosisBinding((CoordinatorLayout) rootView, appbar, backButton,
          btnReport, collapsingToolbar, movistarRouterCenteredDiagnosis, movistarRouterHeader,
          rlCollapsable, rlWavesTop, toolbar, toolbarTitle, tvDescBaseStatus, tvHeaderBaseStatus,
          waveLatencyUpload01, waveLatencyUpload02, waveLatencyUpload03, waveLatencyUpload04);
    }
    // getResourceName turns the int id into its package:type/name form for the message; id always
    // holds one of the R.id constants assigned above when execution arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals a layout that
    // lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
