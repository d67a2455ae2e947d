/*
 * Declares the data-binding contract for the Wi-Fi help screen: typed references to its back
 * button, toolbar, titles and two RecyclerViews, plus a bindable WiFiHelpViewModel slot. Every
 * static inflate and bind overload funnels into ViewDataBinding, which produces the concrete
 * binding registered for the activity_wifi_help layout, and the result is cast to this type.
 * Subclasses fill the view fields through the constructor and implement setViewModel, which stores
 * into mViewModel for getViewModel to read.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.WiFiHelpViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class ActivityWifiHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextViewTelefonicaLight routerHelpTitle;

  @NonNull
  public final RecyclerView rvRouterTips;

  @NonNull
  public final RecyclerView rvWifiTips;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight wifiHelpTitle;

  /**
   * Stays null until setViewModel runs, so getViewModel and anything reading this field must
   * handle null.
   */
  @Bindable
  protected WiFiHelpViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks; the
   * subclass supplies the number.
   */
  protected ActivityWifiHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextViewTelefonicaLight routerHelpTitle, RecyclerView rvRouterTips,
      RecyclerView rvWifiTips, AppBarLayout toolbar, TextViewMovistarRegular toolbarTitle,
      TextViewTelefonicaLight wifiHelpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.routerHelpTitle = routerHelpTitle;
    this.rvRouterTips = rvRouterTips;
    this.rvWifiTips = rvWifiTips;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.wifiHelpTitle = wifiHelpTitle;
  }

  public abstract void setViewModel(@Nullable WiFiHelpViewModel viewModel);

  @Nullable
  public WiFiHelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWifiHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached; the
    // default component comes from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWifiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiHelpBinding>inflateInternal(inflater, R.layout.activity_wifi_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWifiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiHelpBinding>inflateInternal(inflater, R.layout.activity_wifi_help, null, false, component);
  }

  @NonNull
  public static ActivityWifiHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class maps R.layout.activity_wifi_help to its concrete binding and returns it as a
    // ViewDataBinding; the cast narrows it back to this type.
    return (ActivityWifiHelpBinding)bind(component, view, R.layout.activity_wifi_help);
  }
}
