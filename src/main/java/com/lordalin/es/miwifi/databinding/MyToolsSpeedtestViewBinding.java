/*
 * Exposes the five views of the my_tools_speedtest_view layout as final typed fields and holds the
 * MyToolsViewModel that a concrete subclass binds to them. Each static factory either inflates
 * that layout or wraps a view already inflated from it, and each ends in a ViewDataBinding helper
 * keyed by R.layout.my_tools_speedtest_view, which builds the concrete subclass the data binding
 * library maps to that layout. Callers then pass a model to setViewModel, and the subclass copies
 * its values into the views.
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

public abstract class MyToolsSpeedtestViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavArrow;

  @NonNull
  public final ImageView imgSpeedTest;

  @NonNull
  public final ConstraintLayout myToolsSpeedtest;

  @NonNull
  public final TextViewTelefonicaLight tvLastSpeedTest;

  @NonNull
  public final TextViewMovistarRegular tvSpeedTest;

  /**
   * Read by getViewModel and by the subclass when it binds or handles a click; it stays null until
   * setViewModel stores a model.
   */
  @Bindable
  protected MyToolsViewModel mViewModel;

  /**
   * The subclass looks up every view before calling this, so each field is set exactly once;
   * _localFieldCount is the number of observable objects the subclass watches.
   */
  protected MyToolsSpeedtestViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNavArrow, ImageView imgSpeedTest, ConstraintLayout myToolsSpeedtest,
      TextViewTelefonicaLight tvLastSpeedTest, TextViewMovistarRegular tvSpeedTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavArrow = imgNavArrow;
    this.imgSpeedTest = imgSpeedTest;
    this.myToolsSpeedtest = myToolsSpeedtest;
    this.tvLastSpeedTest = tvLastSpeedTest;
    this.tvSpeedTest = tvSpeedTest;
  }

  /**
   * Abstract so the subclass can mark its views dirty and schedule a rebind after it stores the
   * model.
   */
  public abstract void setViewModel(@Nullable MyToolsViewModel viewModel);

  @Nullable
  public MyToolsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the returned root view itself.
   */
  @NonNull
  public static MyToolsSpeedtestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsSpeedtestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyToolsSpeedtestViewBinding>inflateInternal(inflater, R.layout.my_tools_speedtest_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyToolsSpeedtestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsSpeedtestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyToolsSpeedtestViewBinding>inflateInternal(inflater, R.layout.my_tools_speedtest_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, so the cast expects that
   * view to come from my_tools_speedtest_view.
   */
  public static MyToolsSpeedtestViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolsSpeedtestViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyToolsSpeedtestViewBinding)bind(component, view, R.layout.my_tools_speedtest_view);
  }
}
