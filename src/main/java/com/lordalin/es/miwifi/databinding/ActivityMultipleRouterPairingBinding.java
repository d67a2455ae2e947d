/*
 * Declares a data-binding form of a router pairing screen: nine child views plus a bindable view
 * model field, with setViewModel left abstract. Inflation and binding are handed to
 * ViewDataBinding, which is given this layout's ID and a binding component. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * take the component explicitly.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MultipleRouterPairingScreenViewModel;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Abstract, so inflate and bind return a concrete subclass that ViewDataBinding picks for this
 * layout ID.
 */
public abstract class ActivityMultipleRouterPairingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnPairRouter;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnShareData;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView imgWifiIcon;

  @NonNull
  public final RelativeLayout rlConnectedNetwork;

  @NonNull
  public final TextViewTelefonicaLight tvMultiDesc;

  @NonNull
  public final TextViewMovistarRegular tvMultiHeader;

  @NonNull
  public final TextViewTelefonicaLight tvProfileWifiSsid;

  @Bindable
  protected MultipleRouterPairingScreenViewModel mViewModel;

  /**
   * The views arrive already resolved. The component, root and local field count go to
   * ViewDataBinding for its own binding work.
   */
  protected ActivityMultipleRouterPairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLinear, ButtonMovistarRegularPlainStyle btnPairRouter,
      ButtonMovistarRegularPlainStyle btnShareData, LinearLayout buttonLayout, ImageView imgWifiIcon,
      RelativeLayout rlConnectedNetwork, TextViewTelefonicaLight tvMultiDesc,
      TextViewMovistarRegular tvMultiHeader, TextViewTelefonicaLight tvProfileWifiSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLinear = bottomLinear;
    this.btnPairRouter = btnPairRouter;
    this.btnShareData = btnShareData;
    this.buttonLayout = buttonLayout;
    this.imgWifiIcon = imgWifiIcon;
    this.rlConnectedNetwork = rlConnectedNetwork;
    this.tvMultiDesc = tvMultiDesc;
    this.tvMultiHeader = tvMultiHeader;
    this.tvProfileWifiSsid = tvProfileWifiSsid;
  }

  /**
   * Implemented by the concrete subclass. The parameter is nullable, so passing null is allowed.
   */
  public abstract void setViewModel(@Nullable MultipleRouterPairingScreenViewModel viewModel);

  @Nullable
  public MultipleRouterPairingScreenViewModel getViewModel() {
    // Returns the field directly, so the result is null before any view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityMultipleRouterPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultipleRouterPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaches it when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<ActivityMultipleRouterPairingBinding>inflateInternal(inflater, R.layout.activity_multiple_router_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultipleRouterPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultipleRouterPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, but always detached: the parent is null and attachToRoot is
    // false.
    return ViewDataBinding.<ActivityMultipleRouterPairingBinding>inflateInternal(inflater, R.layout.activity_multiple_router_pairing, null, false, component);
  }

  @NonNull
  public static ActivityMultipleRouterPairingBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultipleRouterPairingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout ID to pick the matching binding. The
    // cast assumes the view was inflated from this layout.
    return (ActivityMultipleRouterPairingBinding)bind(component, view, R.layout.activity_multiple_router_pairing);
  }
}
