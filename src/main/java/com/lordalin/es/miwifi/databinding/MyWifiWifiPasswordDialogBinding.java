/*
 * Declares the data-binding contract for the Wi-Fi password dialog layout
 * my_wifi_wifi_password_dialog. It exposes its buttons, password field, strength indicator image,
 * an info container and several text views, plus a bindable MyNewNetworkViewModel whose setter a
 * concrete subclass implements. The inflate overloads without a component argument add
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those in turn call
 * ViewDataBinding's inflateInternal or bind with this layout ID.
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

public abstract class MyWifiWifiPasswordDialogBinding extends ViewDataBinding {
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
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until a model
   * is assigned.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * The argument order must match the subclass's call, which passes views taken from its mapped
   * array, for example ivPasswordStrength from slot 9 and rlWifiPwdInfo from slot 7.
   */
  protected MyWifiWifiPasswordDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnCancel, EditText editTextPassword,
      ImageView ivPasswordStrength, RelativeLayout rlWifiPwdInfo,
      TextViewMovistarBold tvPasswordStrength,
      TextViewMovistarRegular tvRenameWifiPasswordDialogTitle,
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

  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyWifiWifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWifiWifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates my_wifi_wifi_password_dialog under root, attaching it only when attachToRoot is
    // true, and returns the binding for that tree.
    return ViewDataBinding.<MyWifiWifiPasswordDialogBinding>inflateInternal(inflater, R.layout.my_wifi_wifi_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MyWifiWifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWifiWifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // root to a container.
    return ViewDataBinding.<MyWifiWifiPasswordDialogBinding>inflateInternal(inflater, R.layout.my_wifi_wifi_password_dialog, null, false, component);
  }

  @NonNull
  public static MyWifiWifiPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWifiWifiPasswordDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout ID so ViewDataBinding creates the binding for this layout over view. The
    // result is cast to this abstract type.
    return (MyWifiWifiPasswordDialogBinding)bind(component, view, R.layout.my_wifi_wifi_password_dialog);
  }
}
