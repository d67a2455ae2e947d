/*
 * Declares the typed handle for the diagnostic entry in the tools screen. Its fields expose two
 * image views, the root ConstraintLayout and two text views, and a bindable view model backs
 * getViewModel. The static inflate and bind overloads all pass the layout id
 * my_tools_diagnostic_view to the data binding base class, which returns the concrete subclass for
 * that layout. setViewModel is abstract, leaving dirty tracking and rebinding to that subclass.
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

public abstract class MyToolsDiagnosticViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDiagnostic;

  @NonNull
  public final ImageView imgNavArrow;

  @NonNull
  public final ConstraintLayout myToolsDiagnostic;

  @NonNull
  public final TextViewMovistarRegular tvDiagnostic;

  @NonNull
  public final TextViewTelefonicaLight tvLastDiagnostic;

  /**
   * Assigned through the subclass's setViewModel. It stays null until a model is provided, so
   * getViewModel can return null.
   */
  @Bindable
  protected MyToolsViewModel mViewModel;

  protected MyToolsDiagnosticViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDiagnostic, ImageView imgNavArrow, ConstraintLayout myToolsDiagnostic,
      TextViewMovistarRegular tvDiagnostic, TextViewTelefonicaLight tvLastDiagnostic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDiagnostic = imgDiagnostic;
    this.imgNavArrow = imgNavArrow;
    this.myToolsDiagnostic = myToolsDiagnostic;
    this.tvDiagnostic = tvDiagnostic;
    this.tvLastDiagnostic = tvLastDiagnostic;
  }

  public abstract void setViewModel(@Nullable MyToolsViewModel ViewModel);

  @Nullable
  public MyToolsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyToolsDiagnosticViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overload it calls performs the inflation with the
    // fixed layout id and honours attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyToolsDiagnosticViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyToolsDiagnosticViewBinding>inflateInternal(inflater, R.layout.my_tools_diagnostic_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyToolsDiagnosticViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyToolsDiagnosticViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<MyToolsDiagnosticViewBinding>inflateInternal(inflater, R.layout.my_tools_diagnostic_view, null, false, component);
  }

  public static MyToolsDiagnosticViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolsDiagnosticViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from my_tools_diagnostic_view, because the base class resolves the
    // binding by that layout id before the cast to this type.
    return (MyToolsDiagnosticViewBinding)bind(component, view, R.layout.my_tools_diagnostic_view);
  }
}
