/*
 * Declares the typed view fields and the bindable view model for the activity_my_tools layout, on
 * top of the data-binding base class. Each inflate and bind overload passes the layout ID to
 * ViewDataBinding's inflateInternal or bind, which return the concrete subclass. That subclass
 * must implement setViewModel and store the value in mViewModel. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class ActivityMyToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextViewMovistarRegular myNetworkHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final LinearLayout toolsTips;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterSpaced;

  @NonNull
  public final TextViewTelefonicaLight tvToolsTip;

  @Bindable
  protected MyToolsViewModel mViewModel;

  /**
   * The subclass passes views it has already located; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ActivityMyToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextViewMovistarRegular myNetworkHeader, Toolbar toolbar,
      TextViewMovistarRegular toolbarTitle, LinearLayout toolsTips,
      TextViewMovistarRegular tvRepeaterSpaced, TextViewTelefonicaLight tvToolsTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.myNetworkHeader = myNetworkHeader;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolsTips = toolsTips;
    this.tvRepeaterSpaced = tvRepeaterSpaced;
    this.tvToolsTip = tvToolsTip;
  }

  public abstract void setViewModel(@Nullable MyToolsViewModel viewModel);

  @Nullable
  public MyToolsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which binding inflateInternal builds; when attachToRoot is true the
    // inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<ActivityMyToolsBinding>inflateInternal(inflater, R.layout.activity_my_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyToolsBinding>inflateInternal(inflater, R.layout.activity_my_tools, null, false, component);
  }

  public static ActivityMyToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout; the cast holds only if the
    // view really was inflated from activity_my_tools.
    return (ActivityMyToolsBinding)bind(component, view, R.layout.activity_my_tools);
  }
}
