/*
 * Declares the abstract binding for the technical-details layout: public final fields hold its
 * info buttons, row container views and title and value text views, each set once by the
 * constructor. The static inflate and bind factories build an instance for
 * R.layout.fragment_technical_details through ViewDataBinding, optionally with a binding
 * component. The bound PerformanceResultsViewModel lives in the @Bindable mViewModel field, and
 * setViewModel is left abstract for a concrete subclass.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

public abstract class FragmentTechnicalDetailsBinding extends ViewDataBinding {

    /**
     * Each image view field is an info button for one row, and each plain View field is the
     * container of one row.
     */
    public final ImageView bandInfoButton;
    public final View bandView;
    public final ButtonMovistarRegularPlainStyle btnRestartTest;
    public final ImageView channelInfoButton;
    public final View channelView;
    public final ImageView jitterInfoButton;
    public final View jitterView;
    public final View macView;
    public final ImageView pingInfoButton;
    public final View pingView;
    public final View powerTransmittedView;
    public final View powerView;
    public final ImageView rssiInfoButton;
    public final View rssiView;
    public final ImageView transmittedPowerInfoButton;

    /**
     * Text views come in title and value pairs, one pair per row: band, channel, jitter, MAC,
     * ping, power, transmitted power, RSSI and Wi-Fi name.
     */
    public final TextViewMovistarRegular tvBandTitle;
    public final TextViewMovistarRegular tvBandValue;
    public final TextViewMovistarRegular tvChannelTitle;
    public final TextViewMovistarRegular tvChannelValue;
    public final TextViewMovistarRegular tvJitterTitle;
    public final TextViewMovistarRegular tvJitterValue;

    public final TextViewMovistarRegular tvMacTitle;
    public final TextViewMovistarRegular tvMacValue;
    public final TextViewMovistarRegular tvPingTitle;
    public final TextViewMovistarRegular tvPingValue;
    public final TextViewMovistarRegular tvPowerTitle;
    public final TextViewMovistarRegular tvPowerTransmittedTitle;
    public final TextViewMovistarRegular tvPowerTransmittedValue;
    public final TextViewMovistarRegular tvPowerValue;
    public final TextViewMovistarRegular tvRssiTitle;
    public final TextViewMovistarRegular tvRssiValue;
    public final TextViewMovistarRegular tvWifiName;
    public final TextViewMovistarRegular tvWifiNameTitle;
    public final View wifiNameView;

    @Bindable
    protected PerformanceResultsViewModel mViewModel;

    /**
     * Views arrive in this fixed parameter order, which a subclass must follow when it passes them
     * from its bindings array.
     */
    protected FragmentTechnicalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView bandInfoButton, View bandView,
                                              ButtonMovistarRegularPlainStyle btnRestartTest,
                                              ImageView channelInfoButton, View channelView,
                                              ImageView jitterInfoButton, View jitterView, View macView,
                                              ImageView pingInfoButton, View pingView,
                                              View powerTransmittedView, View powerView,
                                              ImageView rssiInfoButton, View rssiView,
                                              ImageView transmittedPowerInfoButton,
                                              TextViewMovistarRegular tvBandTitle, TextViewMovistarRegular tvBandValue,
                                              TextViewMovistarRegular tvChannelTitle, TextViewMovistarRegular tvChannelValue,
                                              TextViewMovistarRegular tvJitterTitle, TextViewMovistarRegular tvJitterValue,
                                              TextViewMovistarRegular tvMacTitle, TextViewMovistarRegular tvMacValue,
                                              TextViewMovistarRegular tvPingTitle, TextViewMovistarRegular tvPingValue,
                                              TextViewMovistarRegular tvPowerTitle, TextViewMovistarRegular tvPowerTransmittedTitle,
                                              TextViewMovistarRegular tvPowerTransmittedValue, TextViewMovistarRegular tvPowerValue,
                                              TextViewMovistarRegular tvRssiTitle, TextViewMovistarRegular tvRssiValue,
                                              TextViewMovistarRegular tvWifiName, TextViewMovistarRegular tvWifiNameTitle, View wifiNameView) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);

        // Only the references are stored here; nothing is bound until a model is set and a binding
        // pass runs.
        this.bandInfoButton = bandInfoButton;
        this.bandView = bandView;
        this.btnRestartTest = btnRestartTest;
        this.channelInfoButton = channelInfoButton;
        this.channelView = channelView;
        this.jitterInfoButton = jitterInfoButton;
        this.jitterView = jitterView;
        this.macView = macView;
        this.pingInfoButton = pingInfoButton;
        this.pingView = pingView;
        this.powerTransmittedView = powerTransmittedView;
        this.powerView = powerView;
        this.rssiInfoButton = rssiInfoButton;
        this.rssiView = rssiView;
        this.transmittedPowerInfoButton = transmittedPowerInfoButton;
        this.tvBandTitle = tvBandTitle;
        this.tvBandValue = tvBandValue;
        this.tvChannelTitle = tvChannelTitle;
        this.tvChannelValue = tvChannelValue;
        this.tvJitterTitle = tvJitterTitle;
        this.tvJitterValue = tvJitterValue;
        this.tvMacTitle = tvMacTitle;
        this.tvMacValue = tvMacValue;
        this.tvPingTitle = tvPingTitle;
        this.tvPingValue = tvPingValue;
        this.tvPowerTitle = tvPowerTitle;
        this.tvPowerTransmittedTitle = tvPowerTransmittedTitle;
        this.tvPowerTransmittedValue = tvPowerTransmittedValue;
        this.tvPowerValue = tvPowerValue;
        this.tvRssiTitle = tvRssiTitle;
        this.tvRssiValue = tvRssiValue;
        this.tvWifiName = tvWifiName;
        this.tvWifiNameTitle = tvWifiNameTitle;
        this.wifiNameView = wifiNameView;
    }

    /**
     * A subclass stores the model and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PerformanceResultsViewModel viewModel);
    @Nullable
    public PerformanceResultsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the app's default binding component and defers to the component-taking overload.
     */
    @NonNull
    public static FragmentTechnicalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that lets the caller supply the binding component as a plain Object.
     */
    @NonNull
    @Deprecated
    public static FragmentTechnicalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding the base class creates for
        // it, cast to this type.
        return ViewDataBinding.<FragmentTechnicalDetailsBinding>inflateInternal(inflater, R.layout.fragment_technical_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the root view.
     */
    @NonNull
    public static FragmentTechnicalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTechnicalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag keep the inflated root detached.
        return ViewDataBinding.<FragmentTechnicalDetailsBinding>inflateInternal(inflater, R.layout.fragment_technical_details, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static FragmentTechnicalDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTechnicalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being fragment_technical_details, the layout id
        // passed to the base bind.
        return (FragmentTechnicalDetailsBinding) bind(component, view, R.layout.fragment_technical_details);
    }
}
