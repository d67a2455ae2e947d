/*
 * Abstract data-binding base for the my-new-network screen. It exposes the back button, the nested
 * binding of the included content layout, the toolbar and its title, and the bindable
 * MyNewNetworkViewModel. The static inflate and bind methods all pass the layout id to
 * ViewDataBinding and cast the result to this type. The concrete subclass implements setViewModel
 * and decides how the model reaches the views.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

public abstract class ActivityMyNewNetworkBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    /**
     * A nested binding for an included layout, not a plain view, so it has its own variables and
     * pending bindings.
     */
    @NonNull
    public final ContentMyNewNetworkBinding myNewNetworkContent;

    @Bindable
    protected MyNewNetworkViewModel mViewModel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextViewMovistarRegular toolbarTitle;

    /**
     * _localFieldCount tells ViewDataBinding how many observable sources the subclass registers.
     */
    protected ActivityMyNewNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView backButton, ContentMyNewNetworkBinding myNewNetworkContent, Toolbar toolbar, TextViewMovistarRegular toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.myNewNetworkContent = myNewNetworkContent;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

    @Nullable
    public MyNewNetworkViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyNewNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyNewNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding mapped to this layout id is a subclass of this type.
        return (ActivityMyNewNetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_new_network, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyNewNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyNewNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached to anything.
        return (ActivityMyNewNetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_new_network, null, false, component);
    }

    public static ActivityMyNewNetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyNewNetworkBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated from this layout, with no new inflation.
        return (ActivityMyNewNetworkBinding) bind(component, view, R.layout.activity_my_new_network);
    }
}
