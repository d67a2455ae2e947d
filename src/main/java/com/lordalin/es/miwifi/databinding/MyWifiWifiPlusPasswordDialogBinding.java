/*
 * Declares the typed handle for the layout my_wifi_wifi_plus_password_dialog: nine view references
 * plus the bindable view model. They cover two buttons, a password EditText, an info
 * RelativeLayout and a strength image and label. inflate creates a fresh view hierarchy and bind
 * wraps one that already exists. The subclass MyWifiWifiPlusPasswordDialogBindingImpl assigns the
 * view model and writes its password into editTextPassword. Overloads without a component argument
 * fall back to DataBindingUtil's default component.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;

public abstract class MyWifiWifiPlusPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageView ivPasswordStrength;

  @NonNull
  public final RelativeLayout rlWifiPwdInfo;

  @NonNull
  public final TextViewMovistarBold tvPasswordStrength;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiPasswordDialogTitle;

  @NonNull
  public final TextViewMovistarRegular tvWifiPasswordDialogText;

  @NonNull
  public final TextViewMovistarRegular tvWifiPasswordDialogText02;

  /**
   * Stays null until setViewModel runs; the subclass reads it on each binding pass and on each
   * button click.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * Views arrive already resolved and cast by the subclass, which passes 0 as the local field
   * count, so no observable fields are watched.
   */
  protected MyWifiWifiPlusPasswordDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnCancel, EditText editTextPassword,
      ImageView ivPasswordStrength, RelativeLayout rlWifiPwdInfo,
      TextViewMovistarBold tvPasswordStrength, TextViewMovistarRegular tvRenameWifiPasswordDialogTitle,
      TextViewMovistarRegular tvWifiPasswordDialogText,
      TextViewMovistarRegular tvWifiPasswordDialogText02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextPassword = editTextPassword;
    this.ivPasswordStrength = ivPasswordStrength;
    this.rlWifiPwdInfo = rlWifiPwdInfo;
    this.tvPasswordStrength = tvPasswordStrength;
    this.tvRenameWifiPasswordDialogTitle = tvRenameWifiPasswordDialogTitle;
    this.tvWifiPasswordDialogText = tvWifiPasswordDialogText;
    this.tvWifiPasswordDialogText02 = tvWifiPasswordDialogText02;
  }

  /**
   * The implementation marks only the view-model bit dirty and requests a rebind, so the password
   * text changes on the next pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyWifiWifiPlusPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWifiWifiPlusPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and wraps it; attachToRoot decides
    // whether the result is added to root, and root may be null only when it is not.
    return ViewDataBinding.<MyWifiWifiPlusPasswordDialogBinding>inflateInternal(inflater, R.layout.my_wifi_wifi_plus_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MyWifiWifiPlusPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWifiWifiPlusPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view where
    // it is needed.
    return ViewDataBinding.<MyWifiWifiPlusPasswordDialogBinding>inflateInternal(inflater, R.layout.my_wifi_wifi_plus_password_dialog, null, false, component);
  }

  public static MyWifiWifiPlusPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWifiWifiPlusPasswordDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of my_wifi_wifi_plus_password_dialog; a view that
    // already carries a binding returns that binding.
    return (MyWifiWifiPlusPasswordDialogBinding)bind(component, view, R.layout.my_wifi_wifi_plus_password_dialog);
  }
}
