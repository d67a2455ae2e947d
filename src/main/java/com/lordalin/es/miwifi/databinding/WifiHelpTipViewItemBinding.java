/*
 * Declares the typed binding for the wifi_help_tip_view_item layout, exposing a bullet text view
 * and a content text view and holding the single bindable model whose content the subclass
 * renders. The static inflate overloads look up the layout by resource id through ViewDataBinding,
 * and the shorter ones use DataBindingUtil's default component. bind attaches to a view already
 * inflated from that layout.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel;

import customViews.TextViewMovistarRegular;

public abstract class WifiHelpTipViewItemBinding extends ViewDataBinding {
    @NonNull
    public final TextViewMovistarRegular tvTipInfoBullet;
    @NonNull
    public final TextViewMovistarRegular tvTipInfoContent;
    /**
     * Written only by setWifiTip in the subclass; getWifiTip returns whatever was last set, which
     * may be null.
     */
    @Bindable
    protected SimpleRecycleViewItemModel mWifiTip;

    protected WifiHelpTipViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextViewMovistarRegular tvTipInfoBullet, TextViewMovistarRegular tvTipInfoContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTipInfoBullet = tvTipInfoBullet;
        this.tvTipInfoContent = tvTipInfoContent;
    }

    /**
     * Implementations store the model and request a rebind, so the content text changes on the
     * next binding pass.
     */
    public abstract void setWifiTip(@Nullable SimpleRecycleViewItemModel wifiTip);

    @Nullable
    public SimpleRecycleViewItemModel getWifiTip() {
        return mWifiTip;
    }

    @NonNull
    public static WifiHelpTipViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WifiHelpTipViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the binding's root
        // view is not added to it.
        return (WifiHelpTipViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wifi_help_tip_view_item, root, attachToRoot, component);
    }

    @NonNull
    public static WifiHelpTipViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WifiHelpTipViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, the root view gets no layout parameters until it is placed in
        // a container.
        return (WifiHelpTipViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wifi_help_tip_view_item, null, false, component);
    }

    public static WifiHelpTipViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiHelpTipViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (WifiHelpTipViewItemBinding) ViewDataBinding.bind(component, view, R.layout.wifi_help_tip_view_item);
    }
}
