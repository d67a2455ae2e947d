/*
 * Declares the typed view fields and factory methods for the guest-WiFi rename dialog, and leaves
 * the binding logic to a subclass that implements setViewModel. Every inflate and bind overload
 * ends in the data-binding library with layout R.layout.my_wifi_guest_wifi_name_dialog. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). The instance that
 * comes back already holds the view references given to the protected constructor. mViewModel is
 * the state that the subclass's bindings and click handlers read.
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

import customViews.EditTextMovistarRegular;
import customViews.TextViewMovistarRegular;

public abstract class MyWifiGuestWifiNameDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextName;

  @NonNull
  public final TextViewMovistarRegular tvRenameGuestWifiDialogTitle;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiDialogText;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiDialogTip;

  /**
   * Assigned through setViewModel in the subclass; getViewModel returns it, and it is null until a
   * model is set.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * subclass shown here passes 0.
   */
  protected MyWifiGuestWifiNameDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnCancel,
      EditTextMovistarRegular editTextName, TextViewMovistarRegular tvRenameGuestWifiDialogTitle,
      TextViewMovistarRegular tvRenameWifiDialogText,
      TextViewMovistarRegular tvRenameWifiDialogTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextName = editTextName;
    this.tvRenameGuestWifiDialogTitle = tvRenameGuestWifiDialogTitle;
    this.tvRenameWifiDialogText = tvRenameWifiDialogText;
    this.tvRenameWifiDialogTip = tvRenameWifiDialogTip;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind so the dialog's text
   * refreshes from it.
   */
  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyWifiGuestWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MyWifiGuestWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout and returns the binding the library creates for that layout id.
    // With attachToRoot true the inflated tree is also added to root.
    return ViewDataBinding.<MyWifiGuestWifiNameDialogBinding>inflateInternal(inflater, R.layout.my_wifi_guest_wifi_name_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MyWifiGuestWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Prefer using {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MyWifiGuestWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must add the
    // root view itself.
    return ViewDataBinding.<MyWifiGuestWifiNameDialogBinding>inflateInternal(inflater, R.layout.my_wifi_guest_wifi_name_dialog, null, false, component);
  }

  @NonNull
  public static MyWifiGuestWifiNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Prefer using {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static MyWifiGuestWifiNameDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from this dialog
    // layout.
    return (MyWifiGuestWifiNameDialogBinding)bind(component, view, R.layout.my_wifi_guest_wifi_name_dialog);
  }
}
