/*
 * Declares the view fields and the bandTip variable for the wifi_band_info_item layout. These are
 * two text views for a bullet and its content, plus a SimpleRecycleViewItemModel. The static
 * inflate and bind methods route through ViewDataBinding, which builds the concrete binding for
 * the layout. Subclasses implement setBandTip and decide how the model reaches the views.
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

public abstract class WifiBandInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextViewMovistarRegular tvBandInfoBullet;
    @NonNull
    public final TextViewMovistarRegular tvBandInfoContent;
    // variables
    @Bindable
    protected SimpleRecycleViewItemModel mBandTip;

    /**
     * Receives views already located by the subclass. The local field count tells the base class
     * how many observable fields it tracks.
     */
    protected WifiBandInfoItemBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextViewMovistarRegular tvBandInfoBullet, 
        @NonNull TextViewMovistarRegular tvBandInfoContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBandInfoBullet = tvBandInfoBullet;
        this.tvBandInfoContent = tvBandInfoContent;
    }
    public abstract void setBandTip(@Nullable SimpleRecycleViewItemModel bandTip);

    @Nullable
    public SimpleRecycleViewItemModel getBandTip() {
        return mBandTip;
    }

    @NonNull
    public static WifiBandInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default one; the deprecated
        // overloads take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiBandInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                @Nullable java.lang.Object component) {
        // inflateInternal inflates wifi_band_info_item, optionally attaches it to root, and
        // returns the binding created for it.
        return ((WifiBandInfoItemBinding)ViewDataBinding.<WifiBandInfoItemBinding>inflateInternal(inflater, R.layout.wifi_band_info_item, root, attachToRoot, component));
    }

    @NonNull
    public static WifiBandInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiBandInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the item root is created detached and without container layout
        // parameters.
        return ((WifiBandInfoItemBinding)ViewDataBinding.<WifiBandInfoItemBinding>inflateInternal(inflater, R.layout.wifi_band_info_item, null, false, component));
    }

    public static WifiBandInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiBandInfoItemBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The base bind chooses the binding by layout ID, so the cast holds only for a view
        // inflated from wifi_band_info_item.
        return (WifiBandInfoItemBinding)bind(component, view, R.layout.wifi_band_info_item);
    }
}
