/*
 * Implements the rename dialog's binding. It fills editTextName with the guest SSID read through
 * viewModel.profile.normalWifi, and it wires the accept and cancel buttons to the view model.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock and applies only the parts they mark.
 * Both buttons use one OnClickListener type whose numeric id routes the click into
 * _internalCallbackOnClick. That method does nothing while no view model is set.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.generated.callback.OnClickListener;

public class MyWifiGuestWifiNameDialogBindingImpl extends MyWifiGuestWifiNameDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expression take slots 4 to 6 of the bindings array.
        // Slots 0 to 3 hold the root, the edit text and the two buttons.
        sViewsWithIds.put(R.id.tvRenameGuestWifiDialogTitle, 4);
        sViewsWithIds.put(R.id.tvRenameWifiDialogText, 5);
        sViewsWithIds.put(R.id.tvRenameWifiDialogTip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback77;
    /**
     * The int given to each OnClickListener is the sourceId switched on later: 1 for the cancel
     * button and 2 for accept.
     */
    private final View.OnClickListener mCallback76;

    public MyWifiGuestWifiNameDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and returns an array of 7 views, one for each slot 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyWifiGuestWifiNameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (customViews.EditTextMovistarRegular) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[4]
            , (customViews.TextViewMovistarRegular) bindings[5]
            , (customViews.TextViewMovistarRegular) bindings[6]
            );
        // Once these views are mapped, their tags are cleared.
        this.btnAccept.setTag(null);
        this.btnCancel.setTag(null);
        this.editTextName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 2);
        mCallback76 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first rebind attaches the listeners and sets the initial
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x2 alone forces a full pass, because
                // executeBindings tests both the 0x2 mask and the combined 0x3 mask. It also
                // replaces the all-ones starting value of the field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false, which tells the caller this layout has no such variable.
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
            // Bit 0x1 refreshes only the text, not the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed one by one (the local field count is 0), so there is no change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel that arrives during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileNormalWifiWifiGuestSsid = null;
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        com.lordalin.es.miwifi.router.models.BaseWifi viewModelProfileNormalWifi = null;

        // 0x3 covers both a new view model and a full invalidate. For example, after setViewModel
        // alone the flags are 0x1, so the text is refreshed and the listeners are left as they
        // were.
        if ((dirtyFlags & 0x3L) != 0) {



                // Every link of viewModel.profile.normalWifi.wifiGuestSsid is checked. A null
                // anywhere in the chain leaves the SSID null, and the field is then set to null
                // text.
                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }


                if (viewModelProfile != null) {
                    // read viewModel.profile.normalWifi
                    viewModelProfileNormalWifi = viewModelProfile.getNormalWifi();
                }


                if (viewModelProfileNormalWifi != null) {
                    // read viewModel.profile.normalWifi.wifiGuestSsid
                    viewModelProfileNormalWifiWifiGuestSsid = viewModelProfileNormalWifi.getWifiGuestSsid();
                }
        }
        // The listeners depend on no variable, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAccept.setOnClickListener(mCallback77);
            this.btnCancel.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextName, viewModelProfileNormalWifiWifiGuestSsid);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelIsNotNull;
        // viewModel
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelIsNotNull = false;


        // A click with no view model set is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {




                    viewModel.onDismissWifiGuestNameDialogCLicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {




                    viewModel.onChangeWifiGuestNameDialogClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
