/*
 * Connects the name dialog's views to a MyNewNetworkViewModel by filling the text field with
 * viewModel.profile.wifi5G.wifiSsid and sending the accept and cancel clicks to the view model. A
 * 64-bit dirty mask records what changed. setViewModel and invalidateAll set bits in it and
 * request a rebind. executeBindings later takes and clears the mask under a lock and updates only
 * the views those bits cover. The click listeners are callback objects that carry a source id and
 * route back through _internalCallbackOnClick.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyWifiWifiPlusNameDialogBindingImpl extends MyWifiWifiPlusNameDialogBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the three text views that take no expressions in slots 4 to 6 of the bindings array;
     * slots 0 to 3 hold the root layout, the text field, cancel and accept.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRenameWifiDialogTitle, 4);
        sViewsWithIds.put(R.id.tvRenameWifiDialogText, 5);
        sViewsWithIds.put(R.id.tvRenameWifiDialogTip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public MyWifiWifiPlusNameDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 7-slot array, one slot for each view this binding
        // keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyWifiWifiPlusNameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (customViews.EditTextMovistarRegular) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[5]
            , (customViews.TextViewMovistarRegular) bindings[6]
            , (customViews.TextViewMovistarRegular) bindings[4]
            );
        // Clears the tags the views carried for mapping once their slots are filled.
        this.btnAccept.setTag(null);
        this.btnCancel.setTag(null);
        this.editTextName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback45 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x2, so the first pass installs the listeners and reads the SSID even if
        // no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1; 0x2 alone still passes the
                // 0x3 test that refreshes the text.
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
        // 4 is the id of the viewModel variable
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
            // Bit 0x1 on its own refreshes the text but does not reinstall the click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 4, the view model, changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileWifi5GWifiSsid = null;
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        com.lordalin.es.miwifi.router.models.BaseWifi viewModelProfileWifi5G = null;

        // Walks viewModel, profile, wifi5G and wifiSsid, and any null link leaves the SSID null;
        // after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the chain is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }


                if (viewModelProfile != null) {
                    // read viewModel.profile.wifi5G
                    viewModelProfileWifi5G = viewModelProfile.getWifi5G();
                }


                if (viewModelProfileWifi5G != null) {
                    // read viewModel.profile.wifi5G.wifiSsid
                    viewModelProfileWifi5GWifiSsid = viewModelProfileWifi5G.getWifiSsid();
                }
        }
        // Only the invalidate bit reaches this point, so listeners are set on the first pass and
        // after invalidateAll, not on each change of view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAccept.setOnClickListener(mCallback45);
            this.btnCancel.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text goes one way only, from the model into the field; nothing in this binding
            // reads the edited name back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextName, viewModelProfileWifi5GWifiSsid);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;


                // mViewModel is read once into a local, so a concurrent setViewModel(null) cannot
                // land between the check and the call; with no view model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onChangeWifiPlusNameDialogClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Cancel path, guarded in the same way as accept.
                    viewModel.onDismissWifiPlusNameDialogCLicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
