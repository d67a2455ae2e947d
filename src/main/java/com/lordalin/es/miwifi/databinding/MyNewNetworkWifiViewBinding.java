/*
 * Holds typed references to the views of the my_new_network_wifi_view layout and to the
 * MyNewNetworkViewModel it displays, and offers static inflate and bind entry points. Each entry
 * point goes through ViewDataBinding, which returns the binding class registered for that layout.
 * The subclass MyNewNetworkWifiViewBindingImpl passes the views into the protected constructor and
 * implements setViewModel. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.lordalin.es.miwifi.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public abstract class MyNewNetworkWifiViewBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final android.widget.ImageView hidePwBtn;
    @NonNull
    public final android.widget.ImageView ivEditNameGray;
    @NonNull
    public final android.widget.ImageView ivEditPassGray;
    @NonNull
    public final android.widget.ImageButton ivWifiTitle;
    @NonNull
    public final customViews.TextViewTelefonicaLight newWifiConnectedDevicesCount;
    @NonNull
    public final android.widget.RelativeLayout rlHidePwBtn;
    @NonNull
    public final customViews.TextViewMovistarRegular tvWifi;
    @NonNull
    public final customViews.TextViewTelefonicaLight tvWifiName;
    @NonNull
    public final customViews.TextViewMovistarRegular tvWifiNameTitle;
    @NonNull
    public final customViews.TextViewTelefonicaLight tvWifiPass;
    @NonNull
    public final customViews.TextViewMovistarRegular tvWifiPassTitle;
    @NonNull
    public final android.widget.ImageView wifiPwStrength;
    @NonNull
    public final android.widget.RelativeLayout wifiTitle;


    @Bindable
    protected com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel mViewModel;

    /**
     * Views are matched by position, so a subclass must pass them in exactly this order. Three
     * ImageViews and two RelativeLayouts share a type, so a swap would compile but wire the wrong
     * view. _localFieldCount is the number of observable fields the subclass watches.
     */
    protected MyNewNetworkWifiViewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView hidePwBtn
        , android.widget.ImageView ivEditNameGray
        , android.widget.ImageView ivEditPassGray
        , android.widget.ImageButton ivWifiTitle
        , customViews.TextViewTelefonicaLight newWifiConnectedDevicesCount
        , android.widget.RelativeLayout rlHidePwBtn
        , customViews.TextViewMovistarRegular tvWifi
        , customViews.TextViewTelefonicaLight tvWifiName
        , customViews.TextViewMovistarRegular tvWifiNameTitle
        , customViews.TextViewTelefonicaLight tvWifiPass
        , customViews.TextViewMovistarRegular tvWifiPassTitle
        , android.widget.ImageView wifiPwStrength
        , android.widget.RelativeLayout wifiTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hidePwBtn = hidePwBtn;
        this.ivEditNameGray = ivEditNameGray;
        this.ivEditPassGray = ivEditPassGray;
        this.ivWifiTitle = ivWifiTitle;
        this.newWifiConnectedDevicesCount = newWifiConnectedDevicesCount;
        this.rlHidePwBtn = rlHidePwBtn;
        this.tvWifi = tvWifi;
        this.tvWifiName = tvWifiName;
        this.tvWifiNameTitle = tvWifiNameTitle;
        this.tvWifiPass = tvWifiPass;
        this.tvWifiPassTitle = tvWifiPassTitle;
        this.wifiPwStrength = wifiPwStrength;
        this.wifiTitle = wifiTitle;
    }
    /**
     * In MyNewNetworkWifiViewBindingImpl this stores the value, sets dirty flag 0x1 and requests a
     * rebind. A null view model leaves both bound text views empty.
     */
    public abstract void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel);
    @Nullable
    public com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MyNewNetworkWifiViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyNewNetworkWifiViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding built for
        // R.layout.my_new_network_wifi_view.
        return (MyNewNetworkWifiViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.my_new_network_wifi_view, root, attachToRoot, component);
    }
    @NonNull
    public static MyNewNetworkWifiViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyNewNetworkWifiViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent supplies layout parameters to
        // the new root.
        return (MyNewNetworkWifiViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.my_new_network_wifi_view, null, false, component);
    }
    @NonNull
    public static MyNewNetworkWifiViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyNewNetworkWifiViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MyNewNetworkWifiViewBinding)bind(component, view, R.layout.my_new_network_wifi_view);
    }
}
