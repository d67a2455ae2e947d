/*
 * Declares the view fields and the bindable view-model slot for a guest-password warning dialog
 * layout. It also provides static factories that inflate or bind that layout through the data
 * binding library. The concrete subclass supplies setViewModel and the binding logic. Every
 * inflate path ends in inflateInternal with the same layout resource, and bind casts the base bind
 * result to this type.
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
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

public abstract class GuestPasswordWarningDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextViewMovistarRegular tvGuestPasswordWarningTitle;

  @NonNull
  public final TextViewMovistarRegular tvGuestPwWarning;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * The subclass passes the views it mapped from the layout; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected GuestPasswordWarningDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnContinue, TextViewMovistarRegular tvGuestPasswordWarningTitle,
      TextViewMovistarRegular tvGuestPwWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.tvGuestPasswordWarningTitle = tvGuestPasswordWarningTitle;
    this.tvGuestPwWarning = tvGuestPwWarning;
  }

  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, root must be the intended
   * parent.
   */
  @NonNull
  public static GuestPasswordWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuestPasswordWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuestPasswordWarningDialogBinding>inflateInternal(inflater, R.layout.guest_password_warning_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GuestPasswordWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated view is not attached, and layout parameters that would come from
   * a parent are not applied.
   */
  @NonNull
  @Deprecated
  public static GuestPasswordWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuestPasswordWarningDialogBinding>inflateInternal(inflater, R.layout.guest_password_warning_dialog, null, false, component);
  }

  public static GuestPasswordWarningDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from guest_password_warning_dialog.
   */
  @Deprecated
  public static GuestPasswordWarningDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GuestPasswordWarningDialogBinding)bind(component, view, R.layout.guest_password_warning_dialog);
  }
}
