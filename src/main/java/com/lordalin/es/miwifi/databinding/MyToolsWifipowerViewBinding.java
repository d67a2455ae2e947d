/*
 * Exposes the five views of the my_tools_wifipower_view layout as final typed fields, together
 * with a MyToolsViewModel slot for a concrete subclass. Each inflate or bind factory routes to a
 * ViewDataBinding helper keyed by R.layout.my_tools_wifipower_view, which builds the matching
 * concrete subclass from a new inflation or from an existing view. Callers then give it a model
 * through setViewModel.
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

public abstract class MyToolsWifipowerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavArrow;

  @NonNull
  public final ImageView imgWifiPower;

  @NonNull
  public final ConstraintLayout myToolsWifipower;

  @NonNull
  public final TextViewTelefonicaLight tvLastWifiPower;

  @NonNull
  public final TextViewMovistarRegular tvWifiPower;

  /**
   * getViewModel returns this, and the subclass reads it when handling a tap; it remains null
   * until setViewModel runs.
   */
  @Bindable
  protected MyToolsViewModel mViewModel;

  /**
   * Views arrive already looked up by the subclass, so each field is assigned once here;
   * _localFieldCount is the count of observables the subclass watches.
   */
  protected MyToolsWifipowerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNavArrow, ImageView imgWifiPower, ConstraintLayout myToolsWifipower,
      TextViewTelefonicaLight tvLastWifiPower, TextViewMovistarRegular tvWifiPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavArrow = imgNavArrow;
    this.imgWifiPower = imgWifiPower;
    this.myToolsWifipower = myToolsWifipower;
    this.tvLastWifiPower = tvLastWifiPower;
    this.tvWifiPower = tvWifiPower;
  }

  /**
   * Abstract so the subclass can mark itself dirty and schedule a rebind after storing the model.
   */
  public abstract void setViewModel(@Nullable MyToolsViewModel viewModel);

  @Nullable
  public MyToolsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes on the default binding component; if attachToRoot is false, root contributes only
   * layout parameters and the caller attaches the result itself.
   */
  @NonNull
  public static MyToolsWifipowerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsWifipowerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyToolsWifipowerViewBinding>inflateInternal(inflater, R.layout.my_tools_wifipower_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyToolsWifipowerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsWifipowerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyToolsWifipowerViewBinding>inflateInternal(inflater, R.layout.my_tools_wifipower_view, null, false, component);
  }

  /**
   * Attaches to a view that was inflated already; the cast assumes the view came from
   * my_tools_wifipower_view.
   */
  public static MyToolsWifipowerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolsWifipowerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyToolsWifipowerViewBinding)bind(component, view, R.layout.my_tools_wifipower_view);
  }
}
