/*
 * Declares the data-binding class for the performance results screen. It holds twenty-three view
 * fields for download and upload speeds, signal, quality and a results list, plus a bindable view
 * model. The class is abstract and leaves setViewModel to a concrete binding. The static inflate
 * and bind overloads go through ViewDataBinding with the fragment_performance_results layout and
 * cast the result to this class. The non-deprecated overloads supply DataBindingUtil's default
 * component, while the deprecated ones take one from the caller.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class FragmentPerformanceResultsBinding extends ViewDataBinding {
  @NonNull
  public final TextViewMovistarRegular badSignalBpUpsell;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnRestartTest;

  @NonNull
  public final TextViewMovistarRegular downloadSpeedMbps;

  @NonNull
  public final TextViewMovistarRegular downloadSpeedNumber;

  @NonNull
  public final ImageView ivPerformanceQuality;

  @NonNull
  public final ConstraintLayout performanceResultsGM;

  /**
   * Typed as a plain View, so only View methods are available without a cast; speedsResultsView
   * below is the same.
   */
  @NonNull
  public final View performanceResultsSignalView;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final TextViewTelefonicaLight resultsSignal;

  @NonNull
  public final ImageView resultsSignalInfo;

  @NonNull
  public final TextViewTelefonicaLight resultsSpeeds;

  @NonNull
  public final ImageView resultsSpeedsInfo;

  @NonNull
  public final ConstraintLayout resultsSpeedsView;

  @NonNull
  public final View speedsResultsView;

  @NonNull
  public final ImageView testArrowDown;

  @NonNull
  public final ImageView testArrowUp;

  @NonNull
  public final TextViewMovistarRegular tvDownload;

  @NonNull
  public final TextViewMovistarRegular tvQualityContent;

  @NonNull
  public final TextViewTelefonicaLight tvQualityTitle;

  @NonNull
  public final TextViewMovistarRegular tvUpload;

  @NonNull
  public final TextViewMovistarRegular uploadSpeedMbps;

  @NonNull
  public final TextViewMovistarRegular uploadSpeedNumber;

  @NonNull
  public final TextViewTelefonicaLight youCan;

  @Bindable
  protected PerformanceResultsViewModel mViewModel;

  /**
   * Protected, so only a concrete binding constructs it. The first three arguments go to
   * ViewDataBinding and every view argument is stored in the field of the same name.
   */
  protected FragmentPerformanceResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewMovistarRegular badSignalBpUpsell,
      ButtonMovistarRegularPlainStyle btnRestartTest, TextViewMovistarRegular downloadSpeedMbps,
      TextViewMovistarRegular downloadSpeedNumber, ImageView ivPerformanceQuality,
      ConstraintLayout performanceResultsGM, View performanceResultsSignalView,
      RecyclerView resultsRecyclerView, TextViewTelefonicaLight resultsSignal,
      ImageView resultsSignalInfo, TextViewTelefonicaLight resultsSpeeds,
      ImageView resultsSpeedsInfo, ConstraintLayout resultsSpeedsView, View speedsResultsView,
      ImageView testArrowDown, ImageView testArrowUp, TextViewMovistarRegular tvDownload,
      TextViewMovistarRegular tvQualityContent, TextViewTelefonicaLight tvQualityTitle,
      TextViewMovistarRegular tvUpload, TextViewMovistarRegular uploadSpeedMbps,
      TextViewMovistarRegular uploadSpeedNumber, TextViewTelefonicaLight youCan) {
    // _localFieldCount tells ViewDataBinding how many observable local fields this layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.badSignalBpUpsell = badSignalBpUpsell;
    this.btnRestartTest = btnRestartTest;
    this.downloadSpeedMbps = downloadSpeedMbps;
    this.downloadSpeedNumber = downloadSpeedNumber;
    this.ivPerformanceQuality = ivPerformanceQuality;
    this.performanceResultsGM = performanceResultsGM;
    this.performanceResultsSignalView = performanceResultsSignalView;
    this.resultsRecyclerView = resultsRecyclerView;
    this.resultsSignal = resultsSignal;
    this.resultsSignalInfo = resultsSignalInfo;
    this.resultsSpeeds = resultsSpeeds;
    this.resultsSpeedsInfo = resultsSpeedsInfo;
    this.resultsSpeedsView = resultsSpeedsView;
    this.speedsResultsView = speedsResultsView;
    this.testArrowDown = testArrowDown;
    this.testArrowUp = testArrowUp;
    this.tvDownload = tvDownload;
    this.tvQualityContent = tvQualityContent;
    this.tvQualityTitle = tvQualityTitle;
    this.tvUpload = tvUpload;
    this.uploadSpeedMbps = uploadSpeedMbps;
    this.uploadSpeedNumber = uploadSpeedNumber;
    this.youCan = youCan;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and applied to the views;
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable PerformanceResultsViewModel viewModel);

  @Nullable
  public PerformanceResultsViewModel getViewModel() {
    // Returns whatever mViewModel holds now, which is null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentPerformanceResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_performance_results with the given root, attach flag and
    // component, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentPerformanceResultsBinding>inflateInternal(inflater, R.layout.fragment_performance_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPerformanceResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so this behaves like the overload below called with a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and the attach flag false, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<FragmentPerformanceResultsBinding>inflateInternal(inflater, R.layout.fragment_performance_results, null, false, component);
  }

  /**
   * view should be the root of a fragment_performance_results layout, because the overload below
   * binds against that layout id.
   */
  public static FragmentPerformanceResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPerformanceResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding binds the view against this layout; its untyped
    // result is cast back to this class.
    return (FragmentPerformanceResultsBinding)bind(component, view, R.layout.fragment_performance_results);
  }
}
