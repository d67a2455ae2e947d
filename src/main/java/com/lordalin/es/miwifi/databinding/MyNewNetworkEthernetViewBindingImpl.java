/*
 * Implements the ethernet binding. The id table gives tvNetworkName slot 1 and
 * newEthernetConnectedDevicesCount slot 2, and mapBindings fills a three-slot array with the root
 * at slot 0. The constructor then hands those views to the parent. invalidateAll sets bit 0x2 and
 * requests a rebind, while executeBindings only clears the flags, so no view is updated from the
 * view model.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public class MyNewNetworkEthernetViewBindingImpl extends MyNewNetworkEthernetViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNetworkName, 1);
        sViewsWithIds.put(R.id.newEthernetConnectedDevicesCount, 2);
    }

    public MyNewNetworkEthernetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyNewNetworkEthernetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the parent constructor takes the device count
        // before the network name.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (customViews.TextViewTelefonicaLight) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding on it. invalidateAll then
        // schedules the first binding pass.
        this.ethernetBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted, and setVariable returns false for every other
        // id.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
