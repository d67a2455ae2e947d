/*
 * Exposes the five views of the my_tools_wifi_help layout as final typed fields and keeps the
 * MyToolsViewModel slot that a concrete subclass fills. The static inflate and bind factories all
 * reach a ViewDataBinding helper keyed by R.layout.my_tools_wifi_help, which creates the matching
 * concrete subclass either from a fresh inflation or from a view that already exists. After that,
 * callers supply a model through setViewModel.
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

public abstract class MyToolsWifiHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavArrow;

  @NonNull
  public final ImageView imgWifiHelp;

  @NonNull
  public final ConstraintLayout myToolsWifiHelp;

  @NonNull
  public final TextViewTelefonicaLight tvWifiHelpContent;

  @NonNull
  public final TextViewMovistarRegular tvWifiHelpTitle;

  /**
   * Returned by getViewModel and read by the subclass when a tap arrives; it is null until a model
   * is set.
   */
  @Bindable
  protected MyToolsViewModel mViewModel;

  /**
   * Receives views the subclass has already found, so the final fields never change after
   * construction; _localFieldCount tells the base class how many observables the subclass tracks.
   */
  protected MyToolsWifiHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNavArrow, ImageView imgWifiHelp, ConstraintLayout myToolsWifiHelp,
      TextViewTelefonicaLight tvWifiHelpContent, TextViewMovistarRegular tvWifiHelpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavArrow = imgNavArrow;
    this.imgWifiHelp = imgWifiHelp;
    this.myToolsWifiHelp = myToolsWifiHelp;
    this.tvWifiHelpContent = tvWifiHelpContent;
    this.tvWifiHelpTitle = tvWifiHelpTitle;
  }

  /**
   * Abstract so the subclass can flag itself dirty and request a rebind once the model is stored.
   */
  public abstract void setViewModel(@Nullable MyToolsViewModel viewModel);

  @Nullable
  public MyToolsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; when attachToRoot is false, root only provides
   * layout parameters and the caller must attach the returned view.
   */
  @NonNull
  public static MyToolsWifiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsWifiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyToolsWifiHelpBinding>inflateInternal(inflater, R.layout.my_tools_wifi_help, root, attachToRoot, component);
  }

  @NonNull
  public static MyToolsWifiHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsWifiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyToolsWifiHelpBinding>inflateInternal(inflater, R.layout.my_tools_wifi_help, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating, so the cast relies on that view having been
   * inflated from my_tools_wifi_help.
   */
  public static MyToolsWifiHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolsWifiHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyToolsWifiHelpBinding)bind(component, view, R.layout.my_tools_wifi_help);
  }
}
