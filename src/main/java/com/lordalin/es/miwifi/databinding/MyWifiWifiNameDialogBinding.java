/*
 * Declares the data-binding contract for the Wi-Fi rename dialog layout my_wifi_wifi_name_dialog.
 * It exposes public fields for the two buttons, the name field and three text views, plus a
 * bindable MyNewNetworkViewModel whose setter a concrete subclass supplies. Every inflate and bind
 * overload passes this layout ID to ViewDataBinding's inflateInternal or bind. The overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated ones.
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

public abstract class MyWifiWifiNameDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextName;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiDialogText;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiDialogTip;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiDialogTitle;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it stays null until a view model is set.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The concrete subclass passes 0 because it
   * observes no fields.
   */
  protected MyWifiWifiNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnCancel, EditTextMovistarRegular editTextName,
      TextViewMovistarRegular tvRenameWifiDialogText,
      TextViewMovistarRegular tvRenameWifiDialogTip,
      TextViewMovistarRegular tvRenameWifiDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextName = editTextName;
    this.tvRenameWifiDialogText = tvRenameWifiDialogText;
    this.tvRenameWifiDialogTip = tvRenameWifiDialogTip;
    this.tvRenameWifiDialogTitle = tvRenameWifiDialogTitle;
  }

  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyWifiWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers without a custom component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWifiWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates my_wifi_wifi_name_dialog into root, attaching only if attachToRoot is true, and
    // returns the binding for the new view tree.
    return ViewDataBinding.<MyWifiWifiNameDialogBinding>inflateInternal(inflater, R.layout.my_wifi_wifi_name_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MyWifiWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWifiWifiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attach false, so the caller must place the returned root in a container
    // itself.
    return ViewDataBinding.<MyWifiWifiNameDialogBinding>inflateInternal(inflater, R.layout.my_wifi_wifi_name_dialog, null, false, component);
  }

  @NonNull
  public static MyWifiWifiNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWifiWifiNameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which layout's binding to create for view, and the
    // result is cast to this abstract type.
    return (MyWifiWifiNameDialogBinding)bind(component, view, R.layout.my_wifi_wifi_name_dialog);
  }
}
