/*
 * Declares the abstract view holder for the options menu layout: final references to its close
 * button, five menu labels, a LinearLayout container and three plain View fields, plus the bound
 * view model. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_options_menu, and the library returns the concrete subclass registered for the
 * layout that was inflated. A subclass implements setViewModel to store the model and schedule a
 * rebind, while getViewModel only reads the stored field.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel;

import customViews.TextViewTelefonicaLight;

public abstract class ActivityOptionsMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButtonTop;

  @NonNull
  public final TextViewTelefonicaLight myAccount;

  @NonNull
  public final TextViewTelefonicaLight myDevices;

  @NonNull
  public final TextViewTelefonicaLight myNetwork;

  @NonNull
  public final TextViewTelefonicaLight mySecurity;

  @NonNull
  public final TextViewTelefonicaLight myTools;

  @NonNull
  public final View networkView;

  @NonNull
  public final LinearLayout optionsMenu;

  @NonNull
  public final View securityView;

  @NonNull
  public final View toolsView;

  @Bindable
  protected OptionsMenuViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount tells the superclass
   * how many observable fields to track.
   */
  protected ActivityOptionsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButtonTop, TextViewTelefonicaLight myAccount,
      TextViewTelefonicaLight myDevices, TextViewTelefonicaLight myNetwork,
      TextViewTelefonicaLight mySecurity, TextViewTelefonicaLight myTools, View networkView,
      LinearLayout optionsMenu, View securityView, View toolsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonTop = closeButtonTop;
    this.myAccount = myAccount;
    this.myDevices = myDevices;
    this.myNetwork = myNetwork;
    this.mySecurity = mySecurity;
    this.myTools = myTools;
    this.networkView = networkView;
    this.optionsMenu = optionsMenu;
    this.securityView = securityView;
    this.toolsView = toolsView;
  }

  public abstract void setViewModel(@Nullable OptionsMenuViewModel viewModel);

  @Nullable
  public OptionsMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOptionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so adapters registered globally through
    // DataBindingUtil apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOptionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOptionsMenuBinding>inflateInternal(inflater, R.layout.activity_options_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOptionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // parent LayoutParams.
    return ViewDataBinding.<ActivityOptionsMenuBinding>inflateInternal(inflater, R.layout.activity_options_menu, null, false, component);
  }

  public static ActivityOptionsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOptionsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding.bind, which picks the binding class from the layout id; the
    // result is cast to this type.
    return (ActivityOptionsMenuBinding)bind(component, view, R.layout.activity_options_menu);
  }
}
