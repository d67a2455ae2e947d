/*
 * Implements the rename dialog binding. It maps the inflated views into fields, routes the accept
 * and cancel buttons to MyNewNetworkViewModel handlers, and shows the view model's current SSID in
 * the name field. State passes through mDirtyFlags: setViewModel sets bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings consumes both. Clicks come back through OnClickListener objects
 * built with this binding and a source id, and _internalCallbackOnClick reads mViewModel at click
 * time. A later setViewModel therefore changes which model handles clicks without reattaching
 * listeners.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyWifiWifiNameDialogBindingImpl extends MyWifiWifiNameDialogBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an ID but no binding expression get array slots 4 to 6. Slots 0 to 3
        // hold the root, the name field, the cancel button and the accept button, as the casts in
        // the private constructor show.
        sViewsWithIds.put(R.id.tvRenameWifiDialogTitle, 4);
        sViewsWithIds.put(R.id.tvRenameWifiDialogText, 5);
        sViewsWithIds.put(R.id.tvRenameWifiDialogTip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Attached to btnAccept. Its source id 2 selects the accept case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Attached to btnCancel. Its source id 1 selects the cancel case.
     */
    private final android.view.View.OnClickListener mCallback46;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyWifiWifiNameDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array, one slot per indexed view, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyWifiWifiNameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (customViews.EditTextMovistarRegular) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[5]
            , (customViews.TextViewMovistarRegular) bindings[6]
            , (customViews.TextViewMovistarRegular) bindings[4]
            );
        // Clears the index tags that mapBindings used to find these views.
        this.btnAccept.setTag(null);
        this.btnCancel.setTag(null);
        this.editTextName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with bit 0x2 set. That attaches both click listeners, and
        // because 0x2 also matches the 0x3 masks, it fills the name field too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced. Bit 0x2 alone still
                // passes every 0x3 check in executeBindings, so the SSID is still re-read.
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
        // Variable id 4 is the only one this binding handles, and it maps to the view model. Any
        // other id changes nothing and returns false.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass refreshes the name text but does not
            // reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so every change
        // notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A setViewModel arriving during the pass
            // then marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileNormalWifiWifiSsid = null;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        com.lordalin.es.miwifi.router.models.BaseWifi viewModelProfileNormalWifi = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each step of viewModel.profile.normalWifi.wifiSsid is guarded, so a null
                // anywhere leaves the SSID null. For example, a profile with no normal Wi-Fi gives
                // the name field null text.
                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }


                if (viewModelProfile != null) {
                    // read viewModel.profile.normalWifi
                    viewModelProfileNormalWifi = viewModelProfile.getNormalWifi();
                }


                if (viewModelProfileNormalWifi != null) {
                    // read viewModel.profile.normalWifi.wifiSsid
                    viewModelProfileNormalWifiWifiSsid = viewModelProfileNormalWifi.getWifiSsid();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set only when bit 0x2 is set, which happens through invalidateAll.
            this.btnAccept.setOnClickListener(mCallback47);
            this.btnCancel.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextName, viewModelProfileNormalWifiWifiSsid);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the cancel button, and the click does nothing while mViewModel is
            // null.
            case 1: {
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDismissWifiNameDialogCLicked();
                }
                break;
            }
            // Source id 2 is the accept button, and it is likewise ignored when no view model is
            // set.
            case 2: {
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeWifiNameDialogClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
