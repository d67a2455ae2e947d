/*
 * Declares the data-binding type for the new-network screen content. It holds the views and four
 * nested child bindings found in the layout, plus a bindable view-model reference, and leaves the
 * setting of that view model to a subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the content_my_new_network layout.
 * The overloads without a component argument fill in DataBindingUtil's default component, and
 * callers see only this abstract type.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

public abstract class ContentMyNewNetworkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mockLayout;

  @NonNull
  public final TextViewMovistarRegular myNewNetworkHeader;

  /**
   * Child binding for an included layout; its own views and view model are reached through it.
   */
  @NonNull
  public final MyNewNetworkEthernetViewBinding networkEthernet;

  @NonNull
  public final MyNewNetworkWifiViewBinding networkWifi;

  @NonNull
  public final MyNewNetworkWifiGuestViewBinding networkWifiGuest;

  @NonNull
  public final MyNewNetworkWifiPlusViewBinding networkWifiPlus;

  @NonNull
  public final RecyclerView rvNewBasePortFeatureView;

  @NonNull
  public final RecyclerView rvNewBasePortView;

  @NonNull
  public final View viewMyNewNetwork;

  /**
   * Written by the subclass in setViewModel; it is null until then and is read back through
   * getViewModel.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   */
  protected ContentMyNewNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mockLayout, TextViewMovistarRegular myNewNetworkHeader,
      MyNewNetworkEthernetViewBinding networkEthernet, MyNewNetworkWifiViewBinding networkWifi,
      MyNewNetworkWifiGuestViewBinding networkWifiGuest,
      MyNewNetworkWifiPlusViewBinding networkWifiPlus,
      RecyclerView rvNewBasePortFeatureView, RecyclerView rvNewBasePortView, View viewMyNewNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mockLayout = mockLayout;
    this.myNewNetworkHeader = myNewNetworkHeader;
    this.networkEthernet = networkEthernet;
    this.networkWifi = networkWifi;
    this.networkWifiGuest = networkWifiGuest;
    this.networkWifiPlus = networkWifiPlus;
    this.rvNewBasePortFeatureView = rvNewBasePortFeatureView;
    this.rvNewBasePortView = rvNewBasePortView;
    this.viewMyNewNetwork = viewMyNewNetwork;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentMyNewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMyNewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ContentMyNewNetworkBinding>inflateInternal(inflater, R.layout.content_my_new_network, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMyNewNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMyNewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentMyNewNetworkBinding>inflateInternal(inflater, R.layout.content_my_new_network, null, false, component);
  }

  @NonNull
  public static ContentMyNewNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMyNewNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // the result is this type.
    return (ContentMyNewNetworkBinding)bind(component, view, R.layout.content_my_new_network);
  }
}
