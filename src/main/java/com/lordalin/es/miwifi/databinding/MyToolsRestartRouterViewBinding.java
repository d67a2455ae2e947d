/*
 * Abstract binding for the my_tools_restart_router_view layout. It exposes that layout's five
 * views as final fields along with a nullable MyToolsViewModel. The static inflate overloads and
 * the bind overloads all resolve R.layout.my_tools_restart_router_view through ViewDataBinding,
 * pass DataBindingUtil's default component when the caller gives none, and return the result as
 * this type. The concrete subclass implements setViewModel and drives the rebinds.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class MyToolsRestartRouterViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavArrow;

  @NonNull
  public final ImageView imgRestartRouter;

  @NonNull
  public final ConstraintLayout myToolsRestartRouter;

  @NonNull
  public final TextViewTelefonicaLight tvLastRouterRestart;

  @NonNull
  public final TextViewMovistarRegular tvRestartRouter;

  /**
   * Set by the subclass's setViewModel and read by getViewModel. It stays null until a model is
   * assigned.
   */
  @Bindable
  protected MyToolsViewModel mViewModel;

  /**
   * Each view is stored as passed, so a subclass must hand them over in this parameter order.
   */
  protected MyToolsRestartRouterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgNavArrow, ImageView imgRestartRouter,
      ConstraintLayout myToolsRestartRouter, TextViewTelefonicaLight tvLastRouterRestart,
      TextViewMovistarRegular tvRestartRouter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavArrow = imgNavArrow;
    this.imgRestartRouter = imgRestartRouter;
    this.myToolsRestartRouter = myToolsRestartRouter;
    this.tvLastRouterRestart = tvLastRouterRestart;
    this.tvRestartRouter = tvRestartRouter;
  }

  public abstract void setViewModel(@Nullable MyToolsViewModel viewModel);

  @Nullable
  public MyToolsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyToolsRestartRouterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsRestartRouterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view.
    return ViewDataBinding.<MyToolsRestartRouterViewBinding>inflateInternal(inflater, R.layout.my_tools_restart_router_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyToolsRestartRouterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolsRestartRouterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the inflated view is not attached
    // anywhere.
    return ViewDataBinding.<MyToolsRestartRouterViewBinding>inflateInternal(inflater, R.layout.my_tools_restart_router_view, null, false, component);
  }

  public static MyToolsRestartRouterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolsRestartRouterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of a my_tools_restart_router_view layout.
    return (MyToolsRestartRouterViewBinding)bind(component, view, R.layout.my_tools_restart_router_view);
  }
}
