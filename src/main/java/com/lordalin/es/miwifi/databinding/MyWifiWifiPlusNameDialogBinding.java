/*
 * Declares the typed handle for the layout my_wifi_wifi_plus_name_dialog: six view references (two
 * buttons, an editable text field and three text views) plus the bindable view model. Callers get
 * an instance from inflate or bind, then call setViewModel. The concrete subclass
 * MyWifiWifiPlusNameDialogBindingImpl fills these fields and pushes view-model data into the
 * views. Every overload without a component argument passes DataBindingUtil's default component to
 * the overload that takes one.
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

public abstract class MyWifiWifiPlusNameDialogBinding extends ViewDataBinding {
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
   * Read by getViewModel and by the subclass on every binding pass and click; it stays null until
   * setViewModel stores a value.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * Receives views the subclass has already located and cast; the subclass passes 0 as the local
   * field count, so no observable fields are tracked.
   */
  protected MyWifiWifiPlusNameDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnCancel,
      EditTextMovistarRegular editTextName, TextViewMovistarRegular tvRenameWifiDialogText,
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

  /**
   * The implementation stores the model, marks the binding dirty and schedules a rebind, so the
   * text field changes on the next pass rather than at once; null is accepted and leads that pass
   * to hand null to the field.
   */
  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyWifiWifiPlusNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWifiWifiPlusNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and wraps the result; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<MyWifiWifiPlusNameDialogBinding>inflateInternal(inflater, R.layout.my_wifi_wifi_plus_name_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MyWifiWifiPlusNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWifiWifiPlusNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned root view itself.
    return ViewDataBinding.<MyWifiWifiPlusNameDialogBinding>inflateInternal(inflater, R.layout.my_wifi_wifi_plus_name_dialog, null, false, component);
  }

  public static MyWifiWifiPlusNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWifiWifiPlusNameDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes the view is the root of
    // my_wifi_wifi_plus_name_dialog.
    return (MyWifiWifiPlusNameDialogBinding)bind(component, view, R.layout.my_wifi_wifi_plus_name_dialog);
  }
}
