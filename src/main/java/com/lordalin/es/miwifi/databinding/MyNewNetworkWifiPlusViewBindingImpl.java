/*
 * Binds the Wi-Fi Plus card layout to a MyNewNetworkViewModel. It shows the SSID and an ellipsized
 * password of the profile's 5G network, and it forwards six view clicks to view-model handlers.
 * The constructor maps the inflated layout into an 18-slot array, hands the slots to the base
 * class, builds six click callbacks and marks everything dirty. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the parts they select. Each click reaches
 * _internalCallbackOnClick with its callback number and reads the view model current at that
 * moment.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyNewNetworkWifiPlusViewBindingImpl extends MyNewNetworkWifiPlusViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout passes no included sub-layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource ID go into array slots 8 to 17. Slots 0 to 7 hold the tagged
        // views that the constructor reads directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wifiPlusTitle, 8);
        sViewsWithIds.put(R.id.rlWifiPlusInfo, 9);
        sViewsWithIds.put(R.id.tvWifiPlus, 10);
        sViewsWithIds.put(R.id.newWifiPlusConnectedDevicesCount, 11);
        sViewsWithIds.put(R.id.ivEditPlusNameGray, 12);
        sViewsWithIds.put(R.id.tvWifiPlusName, 13);
        sViewsWithIds.put(R.id.ivEditPlusPassGray, 14);
        sViewsWithIds.put(R.id.hidePwPlusBtn, 15);
        sViewsWithIds.put(R.id.tvWifiPlusPass, 16);
        sViewsWithIds.put(R.id.wifiPlusPwStrength, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Slot 5 layout, kept here because the base class has no field for it. Its click opens the
     * password dialog through callback 4. The slot 3 layout above opens the name dialog through
     * callback 3.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Each callback wraps this binding with a fixed source number. That number, not the field
     * name, picks the branch in _internalCallbackOnClick. For example, mCallback39 carries 5 and
     * toggles password visibility.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * The array size of 18 covers the highest slot read in the private constructor, bindings[17].
     */
    public MyNewNetworkWifiPlusViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MyNewNetworkWifiPlusViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the base constructor's parameter order. Several
        // share a type, so a swap would still compile but wire the wrong view. The 0 is the count
        // of observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (customViews.TextViewTelefonicaLight) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (customViews.TextViewMovistarRegular) bindings[10]
            , (customViews.TextViewTelefonicaLight) bindings[13]
            , (customViews.TextViewTelefonicaLight) bindings[16]
            , (customViews.TextViewMovistarRegular) bindings[7]
            , (customViews.TextViewMovistarRegular) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Tagged views carry a binding marker from inflation, and clearing it frees their tag.
        // setRootTag then records this binding on the root.
        this.ibWiFiPlusInfo.setTag(null);
        this.ivWifiPlusTitle.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.myNewNetworkWifiPlus.setTag(null);
        this.rlHidePwPlusBtn.setTag(null);
        this.tvWifiPlusPassTitle.setTag(null);
        this.tvWifiPlusTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mCallback37 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 6);
        mCallback38 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so flag 0x1 is dropped. It is not needed: 0x2
                // & 0x3 = 0x2 is non-zero, so executeBindings still refreshes the text as well as
                // attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit set by setViewModel or invalidateAll has not yet been
        // consumed by executeBindings, which zeroes the field.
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
        // 4 is the viewModel variable, the same value that setViewModel passes to
        // notifyPropertyChanged. Any other identifier returns false and changes nothing. An object
        // of the wrong type fails the cast with ClassCastException.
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
        // Only the flag update is locked; the field write is not. Flag 0x1 alone gives 0x1 & 0x3 =
        // 0x1, so the text is refreshed but listener setup is skipped. The listeners don't need
        // it, since they read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the viewModel change to observers of this binding before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setViewModel call made during this
        // pass therefore sets a fresh bit that the next pass handles, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileWifi5GWifiPasswordViewModelEllipsizeWifiPassword = null;
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel = mViewModel;
        java.lang.String viewModelProfileWifi5GWifiSsid = null;
        com.lordalin.es.miwifi.router.models.BaseWifi viewModelProfileWifi5G = null;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        java.lang.String viewModelProfileWifi5GWifiPassword = null;

        // Either flag refreshes the text. Each link of viewModel.profile.wifi5G is null-checked,
        // so a null at any step leaves the SSID and password null. ellipsize is still called, with
        // a null password, whenever the view model itself is non-null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.profile
                    viewModelProfile = ViewModel.getProfile();
                }


                if (viewModelProfile != null) {
                    // read ViewModel.profile.wifi5G
                    viewModelProfileWifi5G = viewModelProfile.getWifi5G();
                }


                if (viewModelProfileWifi5G != null) {
                    // read ViewModel.profile.wifi5G.wifiSsid
                    viewModelProfileWifi5GWifiSsid = viewModelProfileWifi5G.getWifiSsid();
                    // read ViewModel.profile.wifi5G.wifiPassword
                    viewModelProfileWifi5GWifiPassword = viewModelProfileWifi5G.getWifiPassword();
                }
                if (ViewModel != null) {
                    // read ViewModel.ellipsize(ViewModel.profile.wifi5G.wifiPassword)
                    viewModelProfileWifi5GWifiPasswordViewModelEllipsizeWifiPassword = ViewModel.ellipsize(viewModelProfileWifi5GWifiPassword);
                }
        }
        // Listeners are attached only when flag 0x2 is set by invalidateAll, not after a plain
        // setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ibWiFiPlusInfo.setOnClickListener(mCallback35);
            this.ivWifiPlusTitle.setOnClickListener(mCallback36);
            this.mboundView3.setOnClickListener(mCallback37);
            this.mboundView5.setOnClickListener(mCallback38);
            this.rlHidePwPlusBtn.setOnClickListener(mCallback39);
            this.tvWifiPlusPassTitle.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, both text views receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiPlusPassTitle, viewModelProfileWifi5GWifiPasswordViewModelEllipsizeWifiPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiPlusTitle, viewModelProfileWifi5GWifiSsid);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor. 1 is the info button,
        // 2 the title image button and 3 the slot 3 layout (name dialog). 4 (slot 5 layout) and 6
        // (password title text) both open the password dialog, and 5 (hide-password layout)
        // toggles visibility. Each branch copies mViewModel once and does nothing if it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onOpenWifiPlusInfoClicked();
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

                    ViewModel.onOpenShareWifiPlusInfoEventClicked();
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

                    ViewModel.onShowWifiPlusNameDialogClicked();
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

                    ViewModel.onShowWifiPlusPasswordDialogClicked();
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

                    ViewModel.onToggleWifiPlusPwdClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // ViewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onShowWifiPlusPasswordDialogClicked();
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
