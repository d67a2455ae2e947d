/*
 * Declares the data-binding contract for the my_new_network_ethernet_view layout. It exposes the
 * root block, a network-name text, a connected-devices count and a MyNewNetworkViewModel slot. The
 * model is read through getViewModel and written through the abstract setViewModel, which
 * MyNewNetworkEthernetViewBindingImpl supplies. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id. The non-deprecated overloads supply
 * DataBindingUtil's default component.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class MyNewNetworkEthernetViewBinding extends ViewDataBinding {
  /**
   * The layout's root view. The other two views are found beneath it.
   */
  @NonNull
  public final RelativeLayout ethernetBlock;

  @NonNull
  public final TextViewTelefonicaLight newEthernetConnectedDevicesCount;

  @NonNull
  public final TextViewMovistarRegular tvNetworkName;

  /**
   * Null until setViewModel is called with a model.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the subclass passes 0.
   */
  protected MyNewNetworkEthernetViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout ethernetBlock,
      TextViewTelefonicaLight newEthernetConnectedDevicesCount,
      TextViewMovistarRegular tvNetworkName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ethernetBlock = ethernetBlock;
    this.newEthernetConnectedDevicesCount = newEthernetConnectedDevicesCount;
    this.tvNetworkName = tvNetworkName;
  }

  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyNewNetworkEthernetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyNewNetworkEthernetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, the returned root is in no hierarchy, so the caller must
    // add it.
    return ViewDataBinding.<MyNewNetworkEthernetViewBinding>inflateInternal(inflater, R.layout.my_new_network_ethernet_view, null, false, bindingComponent);
  }

  @NonNull
  public static MyNewNetworkEthernetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyNewNetworkEthernetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MyNewNetworkEthernetViewBinding>inflateInternal(inflater, R.layout.my_new_network_ethernet_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyNewNetworkEthernetViewBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast in the two-argument bind to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyNewNetworkEthernetViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MyNewNetworkEthernetViewBinding)bind(bindingComponent, view, R.layout.my_new_network_ethernet_view);
  }
}
