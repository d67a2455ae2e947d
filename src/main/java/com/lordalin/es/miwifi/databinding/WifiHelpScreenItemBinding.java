/*
 * Declares the typed binding for the wifi_help_screen_item layout: it exposes the row's arrow
 * image, text view and container layout as fields, and holds the tip model and click listener that
 * a concrete subclass binds into them. The static inflate and bind overloads look up the layout by
 * its resource id through ViewDataBinding. The shorter overloads pass DataBindingUtil's default
 * component. The abstract setters schedule a rebind in the subclass, while the getters only return
 * the stored values.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.adapters.TipClickListener;
import com.lordalin.es.miwifi.models.WiFiTipViewItemModel;

import customViews.TextViewMovistarRegular;

public abstract class WifiHelpScreenItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView navArrow;
    @NonNull
    public final TextViewMovistarRegular wifiContent;
    @NonNull
    public final RelativeLayout wifiTip;
    /**
     * Written only by setClickListener in the subclass and read when the row is clicked, so it can
     * be replaced without reattaching the view's click handler.
     */
    @Bindable
    protected TipClickListener mClickListener;
    @Bindable
    protected WiFiTipViewItemModel mTip;

    protected WifiHelpScreenItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView navArrow, TextViewMovistarRegular wifiContent, RelativeLayout wifiTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navArrow = navArrow;
        this.wifiContent = wifiContent;
        this.wifiTip = wifiTip;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the text changes on
     * the next binding pass, not immediately.
     */
    public abstract void setTip(@Nullable WiFiTipViewItemModel tip);

    @Nullable
    public WiFiTipViewItemModel getTip() {
        return mTip;
    }

    public abstract void setClickListener(@Nullable TipClickListener clickListener);

    @Nullable
    public TipClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static WifiHelpScreenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WifiHelpScreenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned binding's
        // root view is not added to it.
        return (WifiHelpScreenItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wifi_help_screen_item, root, attachToRoot, component);
    }

    @NonNull
    public static WifiHelpScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WifiHelpScreenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WifiHelpScreenItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wifi_help_screen_item, null, false, component);
    }

    public static WifiHelpScreenItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiHelpScreenItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from wifi_help_screen_item, since the result is cast to
        // this binding type.
        return (WifiHelpScreenItemBinding) ViewDataBinding.bind(component, view, R.layout.wifi_help_screen_item);
    }
}
