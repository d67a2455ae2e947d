/*
 * Declares the data-binding base type for the performance-tips layout. It keeps one final
 * reference to each view in that layout that has an id, plus a bindable view model. Static
 * factories inflate the layout or attach to an existing view. Overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_wifi_performance_tips
 * layout id. setViewModel is abstract, so the concrete subclass decides how a new model marks
 * bindings dirty and schedules a rebind.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.WiFiPerformanceTipsViewModel;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Each view field is public and final and is assigned once in the constructor. Callers reach the
 * views directly instead of searching the hierarchy, and the references stay fixed for the life of
 * the binding.
 */
public abstract class ActivityWifiPerformanceTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextViewTelefonicaLight beforeWeStart;

  @NonNull
  public final ImageView imgPerformanceTest;

  @NonNull
  public final ImageView imgPurpleTickTip1;

  @NonNull
  public final ImageView imgPurpleTickTip2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView performanceContent;

  @NonNull
  public final LinearLayout performanceTip1;

  @NonNull
  public final LinearLayout performanceTip2;

  @NonNull
  public final ButtonMovistarRegularPlainStyle startPerformanceTest;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewMovistarRegular tvPerformanceTip1;

  @NonNull
  public final TextViewMovistarRegular tvPerformanceTip2;

  @NonNull
  public final TextViewMovistarRegular tvPerformanceTotalTime;

  @Bindable
  protected WiFiPerformanceTipsViewModel mViewModel;

  /**
   * The view arguments must come in exactly the order of the fields, because each one is stored
   * positionally. _localFieldCount tells ViewDataBinding how many observable local fields to
   * track, and the shown subclass passes 0.
   */
  protected ActivityWifiPerformanceTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TextViewTelefonicaLight beforeWeStart,
      ImageView imgPerformanceTest, ImageView imgPurpleTickTip1, ImageView imgPurpleTickTip2,
      LinearLayout linearLayout, NestedScrollView performanceContent,
      LinearLayout performanceTip1, LinearLayout performanceTip2,
      ButtonMovistarRegularPlainStyle startPerformanceTest, AppBarLayout toolbar,
      TextViewMovistarRegular toolbarTitle, TextViewMovistarRegular tvPerformanceTip1,
      TextViewMovistarRegular tvPerformanceTip2, TextViewMovistarRegular tvPerformanceTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.beforeWeStart = beforeWeStart;
    this.imgPerformanceTest = imgPerformanceTest;
    this.imgPurpleTickTip1 = imgPurpleTickTip1;
    this.imgPurpleTickTip2 = imgPurpleTickTip2;
    this.linearLayout = linearLayout;
    this.performanceContent = performanceContent;
    this.performanceTip1 = performanceTip1;
    this.performanceTip2 = performanceTip2;
    this.startPerformanceTest = startPerformanceTest;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPerformanceTip1 = tvPerformanceTip1;
    this.tvPerformanceTip2 = tvPerformanceTip2;
    this.tvPerformanceTotalTime = tvPerformanceTotalTime;
  }

  /**
   * The implementation must store the model in mViewModel, or getViewModel will not see it.
   */
  public abstract void setViewModel(@Nullable WiFiPerformanceTipsViewModel viewModel);

  @Nullable
  public WiFiPerformanceTipsViewModel getViewModel() {
    // Returns null until setViewModel has been called, and after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityWifiPerformanceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiPerformanceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; otherwise root is only
    // used as the parent context for inflation.
    return ViewDataBinding.<ActivityWifiPerformanceTipsBinding>inflateInternal(inflater, R.layout.activity_wifi_performance_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiPerformanceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiPerformanceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ActivityWifiPerformanceTipsBinding>inflateInternal(inflater, R.layout.activity_wifi_performance_tips, null, false, component);
  }

  public static ActivityWifiPerformanceTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiPerformanceTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding type registered for this layout id; the cast relies
    // on that registration resolving to this type.
    return (ActivityWifiPerformanceTipsBinding)bind(component, view, R.layout.activity_wifi_performance_tips);
  }
}
