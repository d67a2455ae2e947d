/*
 * Declares the typed handle for the router reset confirmation layout. Its fields expose the accept
 * and cancel buttons, the root container and three text views, and a bindable view model backs
 * getViewModel. Every static inflate and bind overload ends in the data binding base class with
 * the layout resource my_router_reset_dialog, so the object returned is whatever concrete subclass
 * that layout maps to. setViewModel is left abstract so the subclass can record the change and
 * schedule a rebind.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel;

import customViews.TextViewMovistarRegular;

public abstract class MyRouterResetDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout resetDialogRoot;

  @NonNull
  public final TextViewMovistarRegular tvRenameGuestWifiPasswordDialogTitle;

  @NonNull
  public final TextViewMovistarRegular tvResetRouterDialogConfirmText;

  @NonNull
  public final TextViewMovistarRegular tvResetRouterDialogText;

  /**
   * Set by the subclass's setViewModel and null until a model is supplied. The subclass's click
   * handlers read it at the moment of each click, not when listeners are attached.
   */
  @Bindable
  protected MyToolsViewModel mViewModel;

  protected MyRouterResetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnCancel, ConstraintLayout resetDialogRoot,
      TextViewMovistarRegular tvRenameGuestWifiPasswordDialogTitle,
      TextViewMovistarRegular tvResetRouterDialogConfirmText,
      TextViewMovistarRegular tvResetRouterDialogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.resetDialogRoot = resetDialogRoot;
    this.tvRenameGuestWifiPasswordDialogTitle = tvRenameGuestWifiPasswordDialogTitle;
    this.tvResetRouterDialogConfirmText = tvResetRouterDialogConfirmText;
    this.tvResetRouterDialogText = tvResetRouterDialogText;
  }

  public abstract void setViewModel(@Nullable MyToolsViewModel ViewModel);

  @Nullable
  public MyToolsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyRouterResetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, then defers to the four-argument
    // overload, which does the actual inflation against the fixed layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyRouterResetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyRouterResetDialogBinding>inflateInternal(inflater, R.layout.my_router_reset_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MyRouterResetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyRouterResetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the layout params of the root cannot be resolved from a container, and
    // nothing is attached.
    return ViewDataBinding.<MyRouterResetDialogBinding>inflateInternal(inflater, R.layout.my_router_reset_dialog, null, false, component);
  }

  /**
   * Expects a view inflated from my_router_reset_dialog. The base class resolves the binding for
   * that layout id, and the result is cast to this type.
   */
  public static MyRouterResetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRouterResetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyRouterResetDialogBinding)bind(component, view, R.layout.my_router_reset_dialog);
  }
}
