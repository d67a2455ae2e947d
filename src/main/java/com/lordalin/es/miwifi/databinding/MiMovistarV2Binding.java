/*
 * Declares the data-binding class for the second Mi Movistar layout. It exposes the button, the
 * root and two text views, and holds an AboutMyAppViewModel as its bindable variable. setViewModel
 * is abstract, so a subclass decides how a new model triggers rebinding. The static inflate and
 * bind overloads go through ViewDataBinding with either the default binding component or a
 * supplied one, tying every instance to R.layout.mi_movistar_v2.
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
import com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class MiMovistarV2Binding extends ViewDataBinding {
  @NonNull
  public final ButtonMovistarRegularPlainStyle btnDownloadMiMovistar;

  @NonNull
  public final RelativeLayout miMovistarv2;

  @NonNull
  public final TextViewMovistarRegular tvMovistarSpaced;

  @NonNull
  public final TextViewTelefonicaLight tvMovistarTip;

  /**
   * getViewModel returns this field unchanged; it stays null until setViewModel assigns a model.
   */
  @Bindable
  protected AboutMyAppViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * come from the views mapped out of the inflated layout.
   */
  protected MiMovistarV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonMovistarRegularPlainStyle btnDownloadMiMovistar, RelativeLayout miMovistarv2,
      TextViewMovistarRegular tvMovistarSpaced, TextViewTelefonicaLight tvMovistarTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadMiMovistar = btnDownloadMiMovistar;
    this.miMovistarv2 = miMovistarv2;
    this.tvMovistarSpaced = tvMovistarSpaced;
    this.tvMovistarTip = tvMovistarTip;
  }

  public abstract void setViewModel(@Nullable AboutMyAppViewModel viewModel);

  @Nullable
  public AboutMyAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MiMovistarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiMovistarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiMovistarV2Binding>inflateInternal(inflater, R.layout.mi_movistar_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MiMovistarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as above but with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiMovistarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MiMovistarV2Binding>inflateInternal(inflater, R.layout.mi_movistar_v2, null, false, component);
  }

  @NonNull
  public static MiMovistarV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiMovistarV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for R.layout.mi_movistar_v2 and casts the result to this
    // type.
    return (MiMovistarV2Binding)bind(component, view, R.layout.mi_movistar_v2);
  }
}
