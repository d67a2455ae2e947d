/*
 * Binds the standard Wi-Fi card layout to a MyNewNetworkViewModel. It shows the SSID and an
 * ellipsized password of the profile's normal network, and it routes five view clicks to
 * view-model handlers. The constructor maps the layout into a 16-slot array, passes the slots to
 * the base class, creates the click callbacks and calls invalidateAll. setViewModel and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits under the lock and applies just the updates they select. Clicks reach
 * _internalCallbackOnClick carrying the callback's number and use the view model current at click
 * time.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyNewNetworkWifiViewBindingImpl extends MyNewNetworkWifiViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included sub-layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 15 hold views found by resource ID. Slots 0 to 6 hold tagged views, and slot
        // 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wifiTitle, 7);
        sViewsWithIds.put(R.id.tvWifi, 8);
        sViewsWithIds.put(R.id.newWifiConnectedDevicesCount, 9);
        sViewsWithIds.put(R.id.ivEditNameGray, 10);
        sViewsWithIds.put(R.id.tvWifiName, 11);
        sViewsWithIds.put(R.id.ivEditPassGray, 12);
        sViewsWithIds.put(R.id.hidePwBtn, 13);
        sViewsWithIds.put(R.id.tvWifiPass, 14);
        sViewsWithIds.put(R.id.wifiPwStrength, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 2 layout, whose click opens the Wi-Fi name dialog through callback 2. Slot 0 above is
     * the root, kept only so its tag can be cleared. Slot 4 below opens the password dialog.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * The number given to each callback, not the field name, selects the branch. For example,
     * mCallback79 carries 1 and shares the Wi-Fi info, and mCallback83 carries 5 and opens the
     * password dialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public MyNewNetworkWifiViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[15] is the highest slot read, so the array needs 16 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MyNewNetworkWifiViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, and the 0 local field count
        // matches the empty switch in onFieldChange. For example, slot 5 becomes rlHidePwBtn and
        // slot 6 becomes tvWifiPassTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[1]
            , (customViews.TextViewTelefonicaLight) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (customViews.TextViewMovistarRegular) bindings[8]
            , (customViews.TextViewTelefonicaLight) bindings[11]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (customViews.TextViewTelefonicaLight) bindings[14]
            , (customViews.TextViewMovistarRegular) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears the binding markers left on tagged views during inflation. setRootTag then
        // records this binding on the root view.
        this.ivWifiTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rlHidePwBtn.setTag(null);
        this.tvWifiNameTitle.setTag(null);
        this.tvWifiPassTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback82 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mCallback80 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback83 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mCallback81 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than ORing. Since 0x2 & 0x3 is non-zero, the
                // next pass both attaches listeners and refreshes the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has consumed every pending bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable 4, the viewModel, is accepted. Other identifiers return false without side
        // effects, and a wrongly typed object throws ClassCastException at the cast.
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
        // Flag 0x1 refreshes the text only. Listeners were attached on the earlier 0x2 pass and
        // fetch mViewModel when clicked, so they need no update.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps bits set by a concurrent
        // setViewModel for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel = mViewModel;
        java.lang.String viewModelProfileNormalWifiWifiPasswordViewModelEllipsize = null;
        java.lang.String viewModelProfileNormalWifiWifiPassword = null;
        java.lang.String viewModelProfileNormalWifiWifiSsid = null;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        com.lordalin.es.miwifi.router.models.BaseWifi viewModelProfileNormalWifi = null;

        // Walks viewModel.profile.normalWifi with a null check at each step, so any null link
        // leaves the SSID and password null. ellipsize runs whenever the view model exists, even
        // if the password is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.profile
                    viewModelProfile = ViewModel.getProfile();
                }


                if (viewModelProfile != null) {
                    // read ViewModel.profile.normalWifi
                    viewModelProfileNormalWifi = viewModelProfile.getNormalWifi();
                }


                if (viewModelProfileNormalWifi != null) {
                    // read ViewModel.profile.normalWifi.wifiPassword
                    viewModelProfileNormalWifiWifiPassword = viewModelProfileNormalWifi.getWifiPassword();
                    // read ViewModel.profile.normalWifi.wifiSsid
                    viewModelProfileNormalWifiWifiSsid = viewModelProfileNormalWifi.getWifiSsid();
                }
                if (ViewModel != null) {
                    // read ViewModel.ellipsize(ViewModel.profile.normalWifi.wifiPassword)
                    viewModelProfileNormalWifiWifiPasswordViewModelEllipsize = ViewModel.ellipsize(viewModelProfileNormalWifiWifiPassword);
                }
        }
        // Runs only after invalidateAll; a view model change alone does not reattach listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivWifiTitle.setOnClickListener(mCallback79);
            this.mboundView2.setOnClickListener(mCallback80);
            this.mboundView4.setOnClickListener(mCallback81);
            this.rlHidePwBtn.setOnClickListener(mCallback82);
            this.tvWifiPassTitle.setOnClickListener(mCallback83);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When any link of the chain was null, both text views are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiNameTitle, viewModelProfileNormalWifiWifiSsid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiPassTitle, viewModelProfileNormalWifiWifiPasswordViewModelEllipsize);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The branches map as follows. 1 is the title image button, which shares the Wi-Fi info,
        // and 2 is the slot 2 layout, which opens the name dialog. 3 (slot 4 layout) and 5
        // (password title) both open the password dialog, and 4 (hide-password layout) toggles
        // visibility. A null view model makes any click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onOpenShareWifiInfoEventClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onShowWifiNameDialogClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onShowWifiPasswordDialogClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onToggleWifiPwdClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onShowWifiPasswordDialogClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
