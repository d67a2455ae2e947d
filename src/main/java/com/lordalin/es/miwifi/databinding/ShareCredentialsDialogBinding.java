/*
 * Declares the data-binding holder for the share credentials dialog. A subclass constructor passes
 * in seven views: two buttons, two radio buttons, their radio group, a text view and a credentials
 * view typed as plain View. The network view model is stored in mViewModel, and because
 * setViewModel is abstract, the subclass decides how the model reaches these views. All inflate
 * and bind overloads go to the data-binding library with the share credentials layout and use the
 * default component when none is passed.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

public abstract class ShareCredentialsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  /**
   * Typed only as View, so callers must cast it to use anything beyond plain View methods.
   */
  @NonNull
  public final View credentialsView;

  @NonNull
  public final RadioButton rbGenerateQr;

  @NonNull
  public final RadioButton rbSendCredentials;

  @NonNull
  public final RadioGroup rgShareOptions;

  @NonNull
  public final TextViewMovistarRegular tvGuestPasswordWarningTitle;

  /**
   * Set through the subclass's setViewModel. It is null until then, and getViewModel returns it as
   * stored.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  protected ShareCredentialsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOK, View credentialsView,
      RadioButton rbGenerateQr, RadioButton rbSendCredentials, RadioGroup rgShareOptions,
      TextViewMovistarRegular tvGuestPasswordWarningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.credentialsView = credentialsView;
    this.rbGenerateQr = rbGenerateQr;
    this.rbSendCredentials = rbSendCredentials;
    this.rgShareOptions = rgShareOptions;
    this.tvGuestPasswordWarningTitle = tvGuestPasswordWarningTitle;
  }

  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; the deprecated overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the library call here rather than done afterwards with addView.
    return ViewDataBinding.<ShareCredentialsDialogBinding>inflateInternal(inflater, R.layout.share_credentials_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShareCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is never attached, since there is no parent and attach is false, so the caller must
    // add the root to the dialog.
    return ViewDataBinding.<ShareCredentialsDialogBinding>inflateInternal(inflater, R.layout.share_credentials_dialog, null, false, component);
  }

  public static ShareCredentialsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCredentialsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from share_credentials_dialog.
    return (ShareCredentialsDialogBinding)bind(component, view, R.layout.share_credentials_dialog);
  }
}
