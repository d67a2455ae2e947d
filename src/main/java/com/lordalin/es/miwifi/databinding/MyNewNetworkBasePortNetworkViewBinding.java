/*
 * Declares the data-binding contract for the my_new_network_base_port_network_view layout. It
 * gives public references to the views of two parallel sections, one set named for wifi and one
 * for wifiPlus. Each section has a title, a name row, a password row, hide and edit icons, a share
 * button and a device count. A MyNewNetworkViewModel is held in mViewModel, read through
 * getViewModel and written through the abstract setViewModel, which
 * MyNewNetworkBasePortNetworkViewBindingImpl supplies. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with this layout id. The non-deprecated overloads
 * fill in DataBindingUtil's default component.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class MyNewNetworkBasePortNetworkViewBinding extends ViewDataBinding {
  /**
   * The layout's root view, which the subclass takes from slot 0 of its bindings array. The other
   * fields are its descendants.
   */
  @NonNull
  public final RelativeLayout basePortView;

  /**
   * Container of the wifi section. basePortWifiPlusBlock is its counterpart for the wifiPlus
   * section, and the two sections mirror each other field for field.
   */
  @NonNull
  public final LinearLayout basePortWifiBlock;

  @NonNull
  public final LinearLayout basePortWifiPlusBlock;

  @NonNull
  public final ImageView hidePwPlusBtn;

  @NonNull
  public final ImageView hidePwWifiBtn;

  @NonNull
  public final ImageView ivEditNameGray;

  @NonNull
  public final ImageView ivEditPassGray;

  @NonNull
  public final ImageView ivEditPlusNameGray;

  @NonNull
  public final ImageView ivEditPlusPassGray;

  @NonNull
  public final ImageButton ivSharePort;

  @NonNull
  public final ImageButton ivSharePortPlus;

  @NonNull
  public final TextViewTelefonicaLight newBasePortWifiConnectedDevicesCount;

  @NonNull
  public final TextViewTelefonicaLight newBasePortWifiPlusConnectedDevicesCount;

  @NonNull
  public final RelativeLayout rlHidePwPortBtn;

  @NonNull
  public final RelativeLayout rlHidePwPortPlusBtn;

  @NonNull
  public final RelativeLayout rlWiFiPlusPortName;

  @NonNull
  public final RelativeLayout rlWiFiPlusPortPwd;

  @NonNull
  public final RelativeLayout rlWiFiPortName;

  @NonNull
  public final RelativeLayout rlWiFiPortPwd;

  @NonNull
  public final TextViewMovistarRegular tvWifi;

  @NonNull
  public final TextViewTelefonicaLight tvWifiName;

  @NonNull
  public final TextViewTelefonicaLight tvWifiPass;

  @NonNull
  public final TextViewMovistarRegular tvWifiPassTitle;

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
  public final TextViewMovistarRegular tvWifiTitle;

  @NonNull
  public final ImageView wifiPlusPwStrength;

  @NonNull
  public final RelativeLayout wifiPlusTitle;

  @NonNull
  public final ImageView wifiPwStrength;

  @NonNull
  public final RelativeLayout wifiTitle;

  /**
   * Null until setViewModel stores a model. It is protected so the subclass's setViewModel can
   * assign it directly.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * Stores each view exactly as passed in. _localFieldCount goes to ViewDataBinding as the number
   * of observable fields this binding tracks, and the subclass passes 0.
   */
  protected MyNewNetworkBasePortNetworkViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout basePortView, LinearLayout basePortWifiBlock,
      LinearLayout basePortWifiPlusBlock, ImageView hidePwPlusBtn, ImageView hidePwWifiBtn,
      ImageView ivEditNameGray, ImageView ivEditPassGray, ImageView ivEditPlusNameGray,
      ImageView ivEditPlusPassGray, ImageButton ivSharePort, ImageButton ivSharePortPlus,
      TextViewTelefonicaLight newBasePortWifiConnectedDevicesCount,
      TextViewTelefonicaLight newBasePortWifiPlusConnectedDevicesCount,
      RelativeLayout rlHidePwPortBtn, RelativeLayout rlHidePwPortPlusBtn,
      RelativeLayout rlWiFiPlusPortName, RelativeLayout rlWiFiPlusPortPwd,
      RelativeLayout rlWiFiPortName, RelativeLayout rlWiFiPortPwd, TextViewMovistarRegular tvWifi,
      TextViewTelefonicaLight tvWifiName, TextViewTelefonicaLight tvWifiPass,
      TextViewMovistarRegular tvWifiPassTitle, TextViewMovistarRegular tvWifiPlus,
      TextViewTelefonicaLight tvWifiPlusName, TextViewTelefonicaLight tvWifiPlusPass,
      TextViewMovistarRegular tvWifiPlusPassTitle, TextViewMovistarRegular tvWifiPlusTitle,
      TextViewMovistarRegular tvWifiTitle, ImageView wifiPlusPwStrength,
      RelativeLayout wifiPlusTitle, ImageView wifiPwStrength, RelativeLayout wifiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basePortView = basePortView;
    this.basePortWifiBlock = basePortWifiBlock;
    this.basePortWifiPlusBlock = basePortWifiPlusBlock;
    this.hidePwPlusBtn = hidePwPlusBtn;
    this.hidePwWifiBtn = hidePwWifiBtn;
    this.ivEditNameGray = ivEditNameGray;
    this.ivEditPassGray = ivEditPassGray;
    this.ivEditPlusNameGray = ivEditPlusNameGray;
    this.ivEditPlusPassGray = ivEditPlusPassGray;
    this.ivSharePort = ivSharePort;
    this.ivSharePortPlus = ivSharePortPlus;
    this.newBasePortWifiConnectedDevicesCount = newBasePortWifiConnectedDevicesCount;
    this.newBasePortWifiPlusConnectedDevicesCount = newBasePortWifiPlusConnectedDevicesCount;
    this.rlHidePwPortBtn = rlHidePwPortBtn;
    this.rlHidePwPortPlusBtn = rlHidePwPortPlusBtn;
    this.rlWiFiPlusPortName = rlWiFiPlusPortName;
    this.rlWiFiPlusPortPwd = rlWiFiPlusPortPwd;
    this.rlWiFiPortName = rlWiFiPortName;
    this.rlWiFiPortPwd = rlWiFiPortPwd;
    this.tvWifi = tvWifi;
    this.tvWifiName = tvWifiName;
    this.tvWifiPass = tvWifiPass;
    this.tvWifiPassTitle = tvWifiPassTitle;
    this.tvWifiPlus = tvWifiPlus;
    this.tvWifiPlusName = tvWifiPlusName;
    this.tvWifiPlusPass = tvWifiPlusPass;
    this.tvWifiPlusPassTitle = tvWifiPlusPassTitle;
    this.tvWifiPlusTitle = tvWifiPlusTitle;
    this.tvWifiTitle = tvWifiTitle;
    this.wifiPlusPwStrength = wifiPlusPwStrength;
    this.wifiPlusTitle = wifiPlusTitle;
    this.wifiPwStrength = wifiPwStrength;
    this.wifiTitle = wifiTitle;
  }

  /**
   * The subclass implementation stores the argument in mViewModel, so passing null clears the
   * model.
   */
  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyNewNetworkBasePortNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the app has installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyNewNetworkBasePortNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the root's layout attributes are not resolved against a
    // parent, and the caller must add the returned view to a hierarchy itself.
    return ViewDataBinding.<MyNewNetworkBasePortNetworkViewBinding>inflateInternal(inflater, R.layout.my_new_network_base_port_network_view, null, false, bindingComponent);
  }

  @NonNull
  public static MyNewNetworkBasePortNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyNewNetworkBasePortNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding object. When attachToRoot is
    // true, the new view is added to root.
    return ViewDataBinding.<MyNewNetworkBasePortNetworkViewBinding>inflateInternal(inflater, R.layout.my_new_network_base_port_network_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyNewNetworkBasePortNetworkViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated my_new_network_base_port_network_view for the
    // lookup by layout id to produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyNewNetworkBasePortNetworkViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the ViewDataBinding returned for this layout id to the concrete contract type.
    return (MyNewNetworkBasePortNetworkViewBinding)bind(bindingComponent, view, R.layout.my_new_network_base_port_network_view);
  }
}
