/*
 * Declares the view fields and the view model variable for the wifi_changed_dialog layout. These
 * are two buttons (connect and copy) and four text views, plus a MyNewNetworkViewModel. Instances
 * come from the static inflate and bind methods, which hand the layout ID to ViewDataBinding so it
 * builds the concrete binding. Subclasses implement setViewModel and decide whether the model
 * reaches the views.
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

public abstract class WifiChangedDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConnect;
    @NonNull
    public final Button btnCopy;
    @NonNull
    public final TextViewMovistarRegular tvKeyCopied;
    @NonNull
    public final TextViewMovistarRegular tvNewPassContainer;
    @NonNull
    public final TextViewMovistarRegular tvText01;
    @NonNull
    public final TextViewMovistarRegular tvTitle;
    // variables
    @Bindable
    protected MyNewNetworkViewModel mViewModel;

    /**
     * The view arguments arrive already located by the subclass and are kept as public final
     * fields so callers can reach them directly.
     */
    protected WifiChangedDialogBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull Button btnConnect, @NonNull Button btnCopy,
        @NonNull TextViewMovistarRegular tvKeyCopied, @NonNull TextViewMovistarRegular tvNewPassContainer,
        @NonNull TextViewMovistarRegular tvText01, @NonNull TextViewMovistarRegular tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnect = btnConnect;
        this.btnCopy = btnCopy;
        this.tvKeyCopied = tvKeyCopied;
        this.tvNewPassContainer = tvNewPassContainer;
        this.tvText01 = tvText01;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

    /**
     * Returns whatever the subclass last stored, or null before any model is set.
     */
    @Nullable
    public MyNewNetworkViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WifiChangedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component; the deprecated overload takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiChangedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                @Nullable java.lang.Object component) {
        // With attachToRoot true the inflated dialog is added to root. In both cases the binding
        // for it is returned.
        return ((WifiChangedDialogBinding)ViewDataBinding.<WifiChangedDialogBinding>inflateInternal(inflater, R.layout.wifi_changed_dialog, root, attachToRoot, component));
    }

    @NonNull
    public static WifiChangedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiChangedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the dialog root is created detached.
        return ((WifiChangedDialogBinding)ViewDataBinding.<WifiChangedDialogBinding>inflateInternal(inflater, R.layout.wifi_changed_dialog, null, false, component));
    }

    /**
     * Meant for a view already inflated from wifi_changed_dialog.
     */
    public static WifiChangedDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiChangedDialogBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The base bind resolves the binding for this layout ID, so the cast holds only for a view
        // inflated from that layout.
        return (WifiChangedDialogBinding)bind(component, view, R.layout.wifi_changed_dialog);
    }
}
