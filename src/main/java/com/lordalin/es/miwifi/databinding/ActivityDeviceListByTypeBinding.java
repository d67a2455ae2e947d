/*
 * Gives typed access to the device-list-by-type screen through the data binding library. The
 * screen has an app bar, a collapsing toolbar, two RecyclerViews split into connected and blocked
 * devices, and last-update and header texts. The class is abstract: a subclass must implement
 * setViewModel, while this class stores the bound DeviceListByTypeViewModel and returns it from
 * getViewModel. Every inflate and bind overload resolves to ViewDataBinding's own inflate or bind
 * with this layout's ID. The ones without a component argument pass DataBindingUtil's default
 * component.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel;

import customViews.TextViewMovistarRegular;

public abstract class ActivityDeviceListByTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout blockedSeparator;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView deviceListRecyclerViewByBlocked;

  @NonNull
  public final RecyclerView deviceListRecyclerViewByConnected;

  @NonNull
  public final ImageView imgMockFAB;

  @NonNull
  public final TextViewMovistarRegular lastupdate;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View lastupdateLine;

  @NonNull
  public final TextViewMovistarRegular lockedDevsHeader;

  @NonNull
  public final RelativeLayout rlCollapsable;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarSubText;

  @NonNull
  public final TextViewMovistarRegular toolbarText;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @Bindable
  protected DeviceListByTypeViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding. The rest are stored as-is with no
   * null checks, so it is ViewDataBinding's inflate and bind path that provides the views.
   */
  protected ActivityDeviceListByTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RelativeLayout blockedSeparator,
      CollapsingToolbarLayout collapsingToolbar, RecyclerView deviceListRecyclerViewByBlocked,
      RecyclerView deviceListRecyclerViewByConnected, ImageView imgMockFAB,
      TextViewMovistarRegular lastupdate, View lastupdateLine,
      TextViewMovistarRegular lockedDevsHeader, RelativeLayout rlCollapsable, Toolbar toolbar,
      TextViewMovistarRegular toolbarSubText, TextViewMovistarRegular toolbarText,
      TextViewMovistarRegular toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.blockedSeparator = blockedSeparator;
    this.collapsingToolbar = collapsingToolbar;
    this.deviceListRecyclerViewByBlocked = deviceListRecyclerViewByBlocked;
    this.deviceListRecyclerViewByConnected = deviceListRecyclerViewByConnected;
    this.imgMockFAB = imgMockFAB;
    this.lastupdate = lastupdate;
    this.lastupdateLine = lastupdateLine;
    this.lockedDevsHeader = lockedDevsHeader;
    this.rlCollapsable = rlCollapsable;
    this.toolbar = toolbar;
    this.toolbarSubText = toolbarSubText;
    this.toolbarText = toolbarText;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * A null argument is allowed by the annotation, and getViewModel then returns whatever the
   * implementation stored.
   */
  public abstract void setViewModel(@Nullable DeviceListByTypeViewModel viewModel);

  @Nullable
  public DeviceListByTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceListByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so the library's
    // inflateInternal does both inflating and any attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceListByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives this layout's ID and performs any attaching according to
    // attachToRoot. The generic type argument types the result as this class.
    return ViewDataBinding.<ActivityDeviceListByTypeBinding>inflateInternal(inflater, R.layout.activity_device_list_by_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceListByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form with a null root and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceListByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false makes the returned binding's root detached.
    return ViewDataBinding.<ActivityDeviceListByTypeBinding>inflateInternal(inflater, R.layout.activity_device_list_by_type, null, false, component);
  }

  public static ActivityDeviceListByTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceListByTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is passed this layout's ID and the result is cast to this class. Unlike
    // the inflate overloads, neither bind overload is annotated @NonNull.
    return (ActivityDeviceListByTypeBinding)bind(component, view, R.layout.activity_device_list_by_type);
  }
}
