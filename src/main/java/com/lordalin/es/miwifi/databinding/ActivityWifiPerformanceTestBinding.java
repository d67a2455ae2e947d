/*
 * Binds the Wi-Fi performance test screen: a ConstraintLayout root with a toolbar, back button,
 * cancel control, Lottie animation, arrow image, speed texts, tip and step texts, and a WebView.
 * The inflate overloads inflate activity_wifi_performance_test unattached, optionally add it to a
 * parent, and pass the root to bind. bind resolves twelve children by id in a fixed order and
 * takes the container from the root itself. It builds the binding only when every lookup succeeds;
 * otherwise it throws, naming the first missing id.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;
import customViews.TextViewVivoOfficinaSerifBold;

/**
 * Fields are final and all non-null once construction succeeds, since the only constructor is
 * private and is called only from bind after every check.
 */
public final class ActivityWifiPerformanceTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextViewVivoOfficinaSerifBold btnCancelTest;

  /**
   * Refers to the same object as getRoot(). It is not looked up, so it can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout performanceContainer;

  @NonNull
  public final TextViewMovistarRegular speedMbps;

  @NonNull
  public final TextViewMovistarRegular speedNumber;

  @NonNull
  public final ImageView testArrow;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewMovistarRegular tvSpeedTitle;

  @NonNull
  public final TextViewTelefonicaLight tvTestLoadingTips;

  @NonNull
  public final TextViewTelefonicaLight tvTestSteps;

  @NonNull
  public final WebView uiWebView;

  private ActivityWifiPerformanceTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView backButton,
      @NonNull TextViewVivoOfficinaSerifBold btnCancelTest,
      @NonNull ConstraintLayout performanceContainer, @NonNull TextViewMovistarRegular speedMbps,
      @NonNull TextViewMovistarRegular speedNumber, @NonNull ImageView testArrow,
      @NonNull AppBarLayout toolbar, @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewMovistarRegular tvSpeedTitle,
      @NonNull TextViewTelefonicaLight tvTestLoadingTips,
      @NonNull TextViewTelefonicaLight tvTestSteps, @NonNull WebView uiWebView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backButton = backButton;
    this.btnCancelTest = btnCancelTest;
    this.performanceContainer = performanceContainer;
    this.speedMbps = speedMbps;
    this.speedNumber = speedNumber;
    this.testArrow = testArrow;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTestLoadingTips = tvTestLoadingTips;
    this.tvTestSteps = tvTestSteps;
    this.uiWebView = uiWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiPerformanceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiPerformanceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without the inflater
    // returning the parent. Calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_wifi_performance_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiPerformanceTestBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Each lookup's result type comes from the declared variable. A view found under the right id
    // but of another class therefore fails with ClassCastException instead of breaking to the
    // error path.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel_test;
      TextViewVivoOfficinaSerifBold btnCancelTest = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTest == null) {
        break missingId;
      }

      // The container is the root cast directly, so this step sits between btn_cancel_test and
      // speed_mbps without changing id. Example: if speed_mbps is missing, animationView,
      // backButton and btn_cancel_test resolve, this line runs, and id becomes R.id.speed_mbps.
      // The lookup returns null and the message ends in id/speed_mbps.
      ConstraintLayout performanceContainer = (ConstraintLayout) rootView;

      id = R.id.speed_mbps;
      TextViewMovistarRegular speedMbps = ViewBindings.findChildViewById(rootView, id);
      if (speedMbps == null) {
        break missingId;
      }

      id = R.id.speed_number;
      TextViewMovistarRegular speedNumber = ViewBindings.findChildViewById(rootView, id);
      if (speedNumber == null) {
        break missingId;
      }

      id = R.id.test_arrow;
      ImageView testArrow = ViewBindings.findChildViewById(rootView, id);
      if (testArrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextViewMovistarRegular tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_loading_tips;
      TextViewTelefonicaLight tvTestLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTestLoadingTips == null) {
        break missingId;
      }

      id = R.id.tv_test_steps;
      TextViewTelefonicaLight tvTestSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSteps == null) {
        break missingId;
      }

      id = R.id.uiWebView;
      WebView uiWebView = ViewBindings.findChildViewById(rootView, id);
      if (uiWebView == null) {
        break missingId;
      }

      // The root argument and performanceContainer are the same ConstraintLayout. A root of any
      // other type already failed on the cast above.
      return new ActivityWifiPerformanceTestBinding((ConstraintLayout) rootView, animationView,
          backButton, btnCancelTest, performanceContainer, speedMbps, speedNumber, testArrow,
          toolbar, toolbarTitle, tvSpeedTitle, tvTestLoadingTips, tvTestSteps, uiWebView);
    }
    // id holds the failed lookup, e.g. "com.lordalin.es.miwifi:id/uiWebView" if the web view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
