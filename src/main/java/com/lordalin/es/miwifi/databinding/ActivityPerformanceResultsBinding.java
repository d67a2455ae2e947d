/*
 * Declares the abstract data-binding type for the performance results layout. It exposes the back
 * button, the toolbar and its title, a tab strip and a ViewPager2 as final fields. It also holds
 * the bindable results view model. Every inflate and bind path goes through ViewDataBinding with
 * this layout's id, which yields the concrete subclass.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel;

import customViews.TextViewMovistarRegular;

public abstract class ActivityPerformanceResultsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout performanceTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; null until a model is
   * given.
   */
  @Bindable
  protected PerformanceResultsViewModel mViewModel;

  /**
   * The concrete subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  protected ActivityPerformanceResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TabLayout performanceTabs, Toolbar toolbar,
      TextViewMovistarRegular toolbarTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.performanceTabs = performanceTabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PerformanceResultsViewModel viewModel);

  @Nullable
  public PerformanceResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPerformanceResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerformanceResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves the binding class registered for this
    // layout id.
    return ViewDataBinding.<ActivityPerformanceResultsBinding>inflateInternal(inflater, R.layout.activity_performance_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerformanceResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the overload used passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerformanceResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPerformanceResultsBinding>inflateInternal(inflater, R.layout.activity_performance_results, null, false, component);
  }

  public static ActivityPerformanceResultsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerformanceResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_performance_results, the id given to
    // the base bind.
    return (ActivityPerformanceResultsBinding)bind(component, view, R.layout.activity_performance_results);
  }
}
