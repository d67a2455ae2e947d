/*
 * Declares the typed view handle for the Wi-Fi plus layout my_new_network_wifi_plus_view, built
 * the same way as the guest binding. Its public final fields reference the layout's views, and
 * mViewModel holds the MyNewNetworkViewModel the layout reads. The static inflate and bind
 * factories hand the layout resource to ViewDataBinding and cast the result to this type. A
 * concrete subclass passes the located views to the protected constructor and implements
 * setViewModel.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public abstract class MyNewNetworkWifiPlusViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hidePwPlusBtn;

  @NonNull
  public final ImageButton ibWiFiPlusInfo;

  @NonNull
  public final ImageView ivEditPlusNameGray;

  @NonNull
  public final ImageView ivEditPlusPassGray;

  @NonNull
  public final ImageButton ivWifiPlusTitle;

  @NonNull
  public final RelativeLayout myNewNetworkWifiPlus;

  @NonNull
  public final TextViewTelefonicaLight newWifiPlusConnectedDevicesCount;

  @NonNull
  public final RelativeLayout rlHidePwPlusBtn;

  @NonNull
  public final RelativeLayout rlWifiPlusInfo;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlus;

  @NonNull
  public final TextViewTelefonicaLight tvWifiPlusName;

  @NonNull
  public final TextViewTelefonicaLight tvWifiPlusPass;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusPassTitle;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusTitle;

  @NonNull
  public final ImageView wifiPlusPwStrength;

  @NonNull
  public final RelativeLayout wifiPlusTitle;

  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * Stores each located view in its field; _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  protected MyNewNetworkWifiPlusViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView hidePwPlusBtn, ImageButton ibWiFiPlusInfo,
      ImageView ivEditPlusNameGray, ImageView ivEditPlusPassGray, ImageButton ivWifiPlusTitle,
      RelativeLayout myNewNetworkWifiPlus, TextViewTelefonicaLight newWifiPlusConnectedDevicesCount,
      RelativeLayout rlHidePwPlusBtn, RelativeLayout rlWifiPlusInfo,
      TextViewMovistarRegular tvWifiPlus, TextViewTelefonicaLight tvWifiPlusName,
      TextViewTelefonicaLight tvWifiPlusPass, TextViewMovistarRegular tvWifiPlusPassTitle,
      TextViewMovistarRegular tvWifiPlusTitle, ImageView wifiPlusPwStrength,
      RelativeLayout wifiPlusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hidePwPlusBtn = hidePwPlusBtn;
    this.ibWiFiPlusInfo = ibWiFiPlusInfo;
    this.ivEditPlusNameGray = ivEditPlusNameGray;
    this.ivEditPlusPassGray = ivEditPlusPassGray;
    this.ivWifiPlusTitle = ivWifiPlusTitle;
    this.myNewNetworkWifiPlus = myNewNetworkWifiPlus;
    this.newWifiPlusConnectedDevicesCount = newWifiPlusConnectedDevicesCount;
    this.rlHidePwPlusBtn = rlHidePwPlusBtn;
    this.rlWifiPlusInfo = rlWifiPlusInfo;
    this.tvWifiPlus = tvWifiPlus;
    this.tvWifiPlusName = tvWifiPlusName;
    this.tvWifiPlusPass = tvWifiPlusPass;
    this.tvWifiPlusPassTitle = tvWifiPlusPassTitle;
    this.tvWifiPlusTitle = tvWifiPlusTitle;
    this.wifiPlusPwStrength = wifiPlusPwStrength;
    this.wifiPlusTitle = wifiPlusTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new model, or null, marks its bindings dirty.
   */
  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  /**
   * Returns the model last stored, or null before any call.
   */
  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new tree is added to root.
   */
  @NonNull
  public static MyNewNetworkWifiPlusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. This and the two-argument component form
   * are the only factories that reach inflateInternal with the layout id.
   */
  @NonNull
  @Deprecated
  public static MyNewNetworkWifiPlusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyNewNetworkWifiPlusViewBinding>inflateInternal(inflater, R.layout.my_new_network_wifi_plus_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and the caller must add it to a hierarchy.
   */
  @NonNull
  public static MyNewNetworkWifiPlusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null root and false, so the returned root view is never attached here.
   */
  @NonNull
  @Deprecated
  public static MyNewNetworkWifiPlusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyNewNetworkWifiPlusViewBinding>inflateInternal(inflater, R.layout.my_new_network_wifi_plus_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static MyNewNetworkWifiPlusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id, so the view must come from
   * my_new_network_wifi_plus_view.
   */
  @Deprecated
  public static MyNewNetworkWifiPlusViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyNewNetworkWifiPlusViewBinding)bind(component, view, R.layout.my_new_network_wifi_plus_view);
  }
}
