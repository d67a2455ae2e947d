/*
 * Abstract binding for the my_tools_performance_view layout. It holds the layout's five views as
 * final fields and the MyToolsViewModel shown in them. Each inflate and bind overload resolves
 * R.layout.my_tools_performance_view through ViewDataBinding, uses DataBindingUtil's default
 * component when none is given, and returns the result as this type. setViewModel is left to the
 * concrete subclass, which also schedules the rebind.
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

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class MyToolsPerformanceViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavArrow;

  @NonNull
  public final ImageView imgSpeedTest;

  @NonNull
  public final ConstraintLayout myToolsPerformanceTest;

  @NonNull
  public final TextViewTelefonicaLight tvLastPerformance;

  @NonNull
  public final TextViewMovistarRegular tvPerformanceTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  protected MyToolsViewModel mViewModel;

  /**
   * The views are stored exactly as passed, so a subclass must supply them in this parameter
   * order.
   */
  protected MyToolsPerformanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNavArrow, ImageView imgSpeedTest, ConstraintLayout myToolsPerformanceTest,
      TextViewTelefonicaLight tvLastPerformance, TextViewMovistarRegular tvPerformanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavArrow = imgNavArrow;
    this.imgSpeedTest = imgSpeedTest;
    this.myToolsPerformanceTest = myToolsPerformanceTest;
    this.tvLastPerformance = tvLastPerformance;
    this.tvPerformanceTitle = tvPerformanceTitle;
  }

  public abstract void setViewModel(@Nullable MyToolsViewModel viewModel);

  @Nullable
  public MyToolsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyToolsPerformanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsPerformanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MyToolsPerformanceViewBinding>inflateInternal(inflater, R.layout.my_tools_performance_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyToolsPerformanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsPerformanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<MyToolsPerformanceViewBinding>inflateInternal(inflater, R.layout.my_tools_performance_view, null, false, component);
  }

  public static MyToolsPerformanceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolsPerformanceViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a my_tools_performance_view layout.
    return (MyToolsPerformanceViewBinding)bind(component, view, R.layout.my_tools_performance_view);
  }
}
