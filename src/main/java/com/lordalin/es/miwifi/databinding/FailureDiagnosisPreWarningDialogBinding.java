/*
 * Abstract data-binding base for the pre-warning dialog layout, exposing an accept button, a text
 * view and a bindable MyToolsViewModel that layout expressions can read. It extends
 * ViewDataBinding, so inflating and binding go through ViewDataBinding's static helpers with the
 * layout id and a binding component. Because the class is abstract, every instance these factories
 * return is of a concrete subclass, which also implements setViewModel.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel;

import customViews.TextViewMovistarRegular;

public abstract class FailureDiagnosisPreWarningDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextViewMovistarRegular tvDialogText;

  @Bindable
  protected MyToolsViewModel mViewModel;

  protected FailureDiagnosisPreWarningDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, TextViewMovistarRegular tvDialogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.tvDialogText = tvDialogText;
  }

  public abstract void setViewModel(@Nullable MyToolsViewModel viewModel);

  @Nullable
  public MyToolsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FailureDiagnosisPreWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component, which stays null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FailureDiagnosisPreWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and builds the binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FailureDiagnosisPreWarningDialogBinding>inflateInternal(inflater, R.layout.failure_diagnosis_pre_warning_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FailureDiagnosisPreWarningDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FailureDiagnosisPreWarningDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless variant: passes null and false, so the view comes back detached.
    return ViewDataBinding.<FailureDiagnosisPreWarningDialogBinding>inflateInternal(inflater, R.layout.failure_diagnosis_pre_warning_dialog, null, false, component);
  }

  @NonNull
  public static FailureDiagnosisPreWarningDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FailureDiagnosisPreWarningDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding that DataBindingUtil returns for this layout id to this type.
    return (FailureDiagnosisPreWarningDialogBinding)bind(component, view, R.layout.failure_diagnosis_pre_warning_dialog);
  }
}
