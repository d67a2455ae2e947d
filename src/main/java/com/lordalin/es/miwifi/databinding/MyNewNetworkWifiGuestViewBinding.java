/*
 * Declares the typed view handle for the guest Wi-Fi layout my_new_network_wifi_guest_view. Each
 * public final field points at one view in that layout, and mViewModel holds the
 * MyNewNetworkViewModel that the layout reads. Callers get an instance from the static inflate or
 * bind factories, which pass this layout resource to ViewDataBinding and cast what it builds to
 * this type. A concrete subclass hands the located views to the protected constructor and
 * implements setViewModel, which stores the model and schedules a rebind.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class MyNewNetworkWifiGuestViewBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat guestWifiSwitch;

  @NonNull
  public final View guestWifiView;

  @NonNull
  public final ImageView hidePwGuestBtn;

  @NonNull
  public final ImageButton ibWiFiGuestInfo;

  @NonNull
  public final ImageButton ibWifiGuestTitle;

  @NonNull
  public final ImageView ivEditGuestNameGray;

  @NonNull
  public final ImageView ivEditGuestPassGray;

  @NonNull
  public final RelativeLayout rlGuestWifiName;

  @NonNull
  public final RelativeLayout rlGuestWifiPwd;

  @NonNull
  public final RelativeLayout rlHidePwGuestBtn;

  @NonNull
  public final RelativeLayout rlWifiGuest;

  @NonNull
  public final TextViewMovistarRegular tvWifiGuest;

  @NonNull
  public final TextViewTelefonicaLight tvWifiGuestName;

  @NonNull
  public final TextViewMovistarRegular tvWifiGuestPassTitle;

  @NonNull
  public final TextViewMovistarRegular tvWifiGuestTitle;

  @NonNull
  public final TextViewTelefonicaLight tvWifiPass;

  @NonNull
  public final ImageView wifiGuestPwStrength;

  @NonNull
  public final RelativeLayout wifiGuestTitle;

  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * Receives each view already located in the inflated tree and stores it in the matching field;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected MyNewNetworkWifiGuestViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat guestWifiSwitch, View guestWifiView,
      ImageView hidePwGuestBtn, ImageButton ibWiFiGuestInfo, ImageButton ibWifiGuestTitle,
      ImageView ivEditGuestNameGray, ImageView ivEditGuestPassGray, RelativeLayout rlGuestWifiName,
      RelativeLayout rlGuestWifiPwd, RelativeLayout rlHidePwGuestBtn, RelativeLayout rlWifiGuest,
      TextViewMovistarRegular tvWifiGuest, TextViewTelefonicaLight tvWifiGuestName,
      TextViewMovistarRegular tvWifiGuestPassTitle, TextViewMovistarRegular tvWifiGuestTitle,
      TextViewTelefonicaLight tvWifiPass, ImageView wifiGuestPwStrength,
      RelativeLayout wifiGuestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestWifiSwitch = guestWifiSwitch;
    this.guestWifiView = guestWifiView;
    this.hidePwGuestBtn = hidePwGuestBtn;
    this.ibWiFiGuestInfo = ibWiFiGuestInfo;
    this.ibWifiGuestTitle = ibWifiGuestTitle;
    this.ivEditGuestNameGray = ivEditGuestNameGray;
    this.ivEditGuestPassGray = ivEditGuestPassGray;
    this.rlGuestWifiName = rlGuestWifiName;
    this.rlGuestWifiPwd = rlGuestWifiPwd;
    this.rlHidePwGuestBtn = rlHidePwGuestBtn;
    this.rlWifiGuest = rlWifiGuest;
    this.tvWifiGuest = tvWifiGuest;
    this.tvWifiGuestName = tvWifiGuestName;
    this.tvWifiGuestPassTitle = tvWifiGuestPassTitle;
    this.tvWifiGuestTitle = tvWifiGuestTitle;
    this.tvWifiPass = tvWifiPass;
    this.wifiGuestPwStrength = wifiGuestPwStrength;
    this.wifiGuestTitle = wifiGuestTitle;
  }

  /**
   * Abstract so the concrete binding can mark its bindings dirty and request a rebind when the
   * model changes; null is accepted.
   */
  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call.
   */
  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true the new view tree is added
   * to root.
   */
  @NonNull
  public static MyNewNetworkWifiGuestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component. This and the two-argument
   * component form are the only factories that call inflateInternal with the layout id.
   */
  @NonNull
  @Deprecated
  public static MyNewNetworkWifiGuestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyNewNetworkWifiGuestViewBinding>inflateInternal(inflater, R.layout.my_new_network_wifi_guest_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static MyNewNetworkWifiGuestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null root and attachToRoot false: the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  @Deprecated
  public static MyNewNetworkWifiGuestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyNewNetworkWifiGuestViewBinding>inflateInternal(inflater, R.layout.my_new_network_wifi_guest_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static MyNewNetworkWifiGuestViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id, so the view must come from
   * my_new_network_wifi_guest_view.
   */
  @Deprecated
  public static MyNewNetworkWifiGuestViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyNewNetworkWifiGuestViewBinding)bind(component, view, R.layout.my_new_network_wifi_guest_view);
  }
}
