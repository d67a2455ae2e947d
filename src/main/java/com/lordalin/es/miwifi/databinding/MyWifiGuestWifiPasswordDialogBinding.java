/*
 * Declares the typed view fields and factory methods for the guest-WiFi password dialog, and
 * leaves the binding logic to a subclass that implements setViewModel. Every inflate and bind
 * overload reaches the data-binding library with layout
 * R.layout.my_wifi_guest_wifi_password_dialog. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The returned instance already holds the nine view
 * references given to the protected constructor. mViewModel is the state that the subclass's text
 * binding and button handlers read.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.EditTextMovistarRegular;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;

public abstract class MyWifiGuestWifiPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editText;

  /**
   * The strength icon, its label and the info row are exposed for callers to update directly; the
   * subclass shown binds no data to them.
   */
  @NonNull
  public final ImageView ivGuestPasswordStrength;

  @NonNull
  public final RelativeLayout rlWifiPwdInfo;

  @NonNull
  public final TextViewMovistarBold tvGuestPasswordStrength;

  @NonNull
  public final TextViewMovistarRegular tvRenameGuestWifiPasswordDialogTitle;

  @NonNull
  public final TextViewMovistarRegular tvWifiPasswordDialogText;

  @NonNull
  public final TextViewMovistarRegular tvWifiPasswordDialogText02;

  /**
   * Assigned through setViewModel in the subclass; getViewModel returns it, and it is null until a
   * model is set.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * subclass shown passes 0.
   */
  protected MyWifiGuestWifiPasswordDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnCancel, EditTextMovistarRegular editText,
      ImageView ivGuestPasswordStrength, RelativeLayout rlWifiPwdInfo,
      TextViewMovistarBold tvGuestPasswordStrength,
      TextViewMovistarRegular tvRenameGuestWifiPasswordDialogTitle,
      TextViewMovistarRegular tvWifiPasswordDialogText,
      TextViewMovistarRegular tvWifiPasswordDialogText02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editText = editText;
    this.ivGuestPasswordStrength = ivGuestPasswordStrength;
    this.rlWifiPwdInfo = rlWifiPwdInfo;
    this.tvGuestPasswordStrength = tvGuestPasswordStrength;
    this.tvRenameGuestWifiPasswordDialogTitle = tvRenameGuestWifiPasswordDialogTitle;
    this.tvWifiPasswordDialogText = tvWifiPasswordDialogText;
    this.tvWifiPasswordDialogText02 = tvWifiPasswordDialogText02;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind so editText refreshes from
   * it.
   */
  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyWifiGuestWifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Prefer using {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static MyWifiGuestWifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout and returns the binding the library creates for that layout id.
    // With attachToRoot true the tree is also added to root.
    return ViewDataBinding.<MyWifiGuestWifiPasswordDialogBinding>inflateInternal(inflater, R.layout.my_wifi_guest_wifi_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MyWifiGuestWifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Prefer using {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MyWifiGuestWifiPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the view is inflated alone.
    return ViewDataBinding.<MyWifiGuestWifiPasswordDialogBinding>inflateInternal(inflater, R.layout.my_wifi_guest_wifi_password_dialog, null, false, component);
  }

  @NonNull
  public static MyWifiGuestWifiPasswordDialogBinding bind(@NonNull View view) {
    // Uses the default component for an existing view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Prefer using {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static MyWifiGuestWifiPasswordDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from this
    // password dialog layout.
    return (MyWifiGuestWifiPasswordDialogBinding)bind(component, view, R.layout.my_wifi_guest_wifi_password_dialog);
  }
}
