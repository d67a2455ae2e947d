/*
 * Exposes the image, progress bar and description text of the optimization splash-screen layout
 * through the data-binding library. Each inflate and bind overload without a component argument
 * fetches DataBindingUtil's default component and delegates to the deprecated overload that takes
 * one. That overload hands the fixed layout ID to ViewDataBinding's own inflateInternal or bind.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewTelefonicaLight;

public abstract class ActivityOptimizationSplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOptimization;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewTelefonicaLight tvOptimizationDesc;

  /**
   * Callable only by subclasses. _root and _localFieldCount pass to ViewDataBinding unchanged, and
   * the three views are stored for direct access.
   */
  protected ActivityOptimizationSplashScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageOptimization, ProgressBar progressBar,
      TextViewTelefonicaLight tvOptimizationDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOptimization = imageOptimization;
    this.progressBar = progressBar;
    this.tvOptimizationDesc = tvOptimizationDesc;
  }

  @NonNull
  public static ActivityOptimizationSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ActivityOptimizationSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout ID is fixed here, so callers choose only parent, attachment and component. The
    // explicit type argument sets the return type without a cast.
    return ViewDataBinding.<ActivityOptimizationSplashScreenBinding>inflateInternal(inflater, R.layout.activity_optimization_splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOptimizationSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ActivityOptimizationSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOptimizationSplashScreenBinding>inflateInternal(inflater, R.layout.activity_optimization_splash_screen, null, false, component);
  }

  public static ActivityOptimizationSplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ActivityOptimizationSplashScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the layout ID to a binding and returns the base
    // type, which is why the result is cast to this class.
    return (ActivityOptimizationSplashScreenBinding)bind(component, view, R.layout.activity_optimization_splash_screen);
  }
}
