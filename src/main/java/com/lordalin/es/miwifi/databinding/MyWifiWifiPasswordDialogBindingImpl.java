/*
 * Implements the password dialog binding. It maps ten views, shows the view model's current Wi-Fi
 * password in the password field, and forwards accept and cancel clicks to MyNewNetworkViewModel.
 * mDirtyFlags carries pending work: bit 0x1 comes from setViewModel, bit 0x2 comes from
 * invalidateAll, and executeBindings clears both in one pass. Clicks return through
 * OnClickListener objects created with this binding and a source id. _internalCallbackOnClick
 * reads mViewModel when the click happens, not when the listener is attached.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyWifiWifiPasswordDialogBindingImpl extends MyWifiWifiPasswordDialogBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs for views without binding expressions fill slots 4 to 9. Slot 0 is the root, 1 is
        // the password field, 2 is the cancel button and 3 is the accept button.
        sViewsWithIds.put(R.id.tvRenameWifiPasswordDialogTitle, 4);
        sViewsWithIds.put(R.id.tvWifiPasswordDialogText, 5);
        sViewsWithIds.put(R.id.tvWifiPasswordDialogText02, 6);
        sViewsWithIds.put(R.id.rlWifiPwdInfo, 7);
        sViewsWithIds.put(R.id.tvPasswordStrength, 8);
        sViewsWithIds.put(R.id.ivPasswordStrength, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Attached to btnAccept. Its source id 2 selects the accept case.
     */
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Attached to btnCancel. Its source id 1 selects the cancel case.
     */
    private final android.view.View.OnClickListener mCallback24;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyWifiWifiPasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, with one slot for each of slots 0 to 9 above, before
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyWifiWifiPasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (customViews.TextViewMovistarBold) bindings[8]
            , (customViews.TextViewMovistarRegular) bindings[4]
            , (customViews.TextViewMovistarRegular) bindings[5]
            , (customViews.TextViewMovistarRegular) bindings[6]
            );
        // Clears the index tags mapBindings used to locate the bound views.
        this.btnAccept.setTag(null);
        this.btnCancel.setTag(null);
        this.editTextPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates root with this binding, so the binding can be found from its view.
        setRootTag(root);
        // listeners
        mCallback25 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Requests the first pass with bit 0x2, which attaches the listeners and also loads the
        // password text, because 0x2 matches the 0x3 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. This still drives both branches of
                // executeBindings, since 0x2 & 0x3 is non-zero.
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
        // Only variable id 4, the view model, is accepted. Other ids return false and leave the
        // binding unchanged.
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
            // Marks only the view-model bit, so the following pass updates the password text but
            // skips listener setup.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are notified before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so changes made while bindings run set
            // fresh bits and are picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileNormalWifiWifiPassword = null;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        com.lordalin.es.miwifi.router.models.BaseWifi viewModelProfileNormalWifi = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Every link of viewModel.profile.normalWifi.wifiPassword is null-checked. A
                // missing view model, profile or normal Wi-Fi leaves the password null, and that
                // null is what editTextPassword receives.
                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }


                if (viewModelProfile != null) {
                    // read viewModel.profile.normalWifi
                    viewModelProfileNormalWifi = viewModelProfile.getNormalWifi();
                }


                if (viewModelProfileNormalWifi != null) {
                    // read viewModel.profile.normalWifi.wifiPassword
                    viewModelProfileNormalWifiWifiPassword = viewModelProfileNormalWifi.getWifiPassword();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on passes with bit 0x2, which are the passes after
            // invalidateAll.
            this.btnAccept.setOnClickListener(mCallback25);
            this.btnCancel.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on both bits, so either a new view model or a full invalidation refreshes the
            // field from the current profile.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelProfileNormalWifiWifiPassword);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is cancel, and a click while mViewModel is null is ignored.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDismissWifiPasswordDialogCLicked();
                }
                break;
            }
            // Source id 2 is accept, and it is likewise ignored without a view model.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeWifiPasswordDialogClicked();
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
