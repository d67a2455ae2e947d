/*
 * Binds MyNewNetworkViewModel to the guest Wi-Fi layout. The constructor locates 18 views, creates
 * six click listeners and marks everything dirty, and executeBindings later pushes model state
 * into the views. In mDirtyFlags, bit 0x1 means the view model changed and bit 0x2 means a full
 * invalidation. Either bit rebinds the values, but listeners are attached only on 0x2. Each
 * listener carries a numeric id that _internalCallbackOnClick maps to a view model handler, and
 * every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyNewNetworkWifiGuestViewBindingImpl extends MyNewNetworkWifiGuestViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 17 of the bindings array; none of these views receives a value
     * or listener in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wifiGuestTitle, 10);
        sViewsWithIds.put(R.id.tvWifiGuest, 11);
        sViewsWithIds.put(R.id.ivEditGuestNameGray, 12);
        sViewsWithIds.put(R.id.tvWifiGuestName, 13);
        sViewsWithIds.put(R.id.ivEditGuestPassGray, 14);
        sViewsWithIds.put(R.id.hidePwGuestBtn, 15);
        sViewsWithIds.put(R.id.tvWifiPass, 16);
        sViewsWithIds.put(R.id.wifiGuestPwStrength, 17);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each of the six listener fields is created once in the constructor with a fixed id, from
     * mCallback50 with id 1 up to mCallback55 with id 6, and attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call immediately replaces
     * this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyNewNetworkWifiGuestViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an array of 18 slots: slots 10 to 17 come through
        // sViewsWithIds, and slots 0 to 9 hold the views that executeBindings gives values or
        // listeners.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MyNewNetworkWifiGuestViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. For example,
        // guestWifiSwitch is slot 3 while hidePwGuestBtn, next in field order, is slot 15. A local
        // field count of 0 matches onFieldChange tracking nothing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (customViews.TextViewMovistarRegular) bindings[11]
            , (customViews.TextViewTelefonicaLight) bindings[13]
            , (customViews.TextViewMovistarRegular) bindings[9]
            , (customViews.TextViewMovistarRegular) bindings[6]
            , (customViews.TextViewTelefonicaLight) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Only views from slots 0 to 9 get their tag reset to null; views found through
        // sViewsWithIds keep their tags.
        this.guestWifiSwitch.setTag(null);
        this.guestWifiView.setTag(null);
        this.ibWiFiGuestInfo.setTag(null);
        this.ibWifiGuestTitle.setTag(null);
        this.rlGuestWifiName.setTag(null);
        this.rlGuestWifiPwd.setTag(null);
        this.rlHidePwGuestBtn.setTag(null);
        this.rlWifiGuest.setTag(null);
        this.tvWifiGuestPassTitle.setTag(null);
        this.tvWifiGuestTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 6);
        mCallback52 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mCallback53 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are created, because the rebind it requests sets bit 0x2,
        // which attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than OR-ing, so a pending 0x1 is replaced. 0x2 still passes
        // the 0x3 test in executeBindings, so values are rebound as well.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false, so the caller knows the variable was not
        // consumed.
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
        // The model is stored before bit 0x1 is marked, so a rebind that sees the flag also sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings. With only 0x1 set, values refresh but listeners are not
        // reattached.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock; anything marked dirty
        // while this pass runs sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileNormalWifiWifiGuestPasswordViewModelEllipsizeViewModelProfileNormalWifiWifiGuestPassword = null;
        java.lang.String viewModelProfileNormalWifiWifiGuestSsid = null;
        boolean viewModelGuestEnabled = false;
        int viewModelGuestEnabled_viewGONE_viewVISIBLE = 0;
        // Reads mViewModel once, so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        java.lang.String viewModelProfileNormalWifiWifiGuestPassword = null;
        com.lordalin.es.miwifi.router.models.BaseWifi viewModelProfileNormalWifi = null;

        // Either dirty bit recomputes every value. With a null model, everything stays at its
        // default: guest disabled and text null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.guestEnabled
                    viewModelGuestEnabled = viewModel.getGuestEnabled();
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelGuestEnabled) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read !viewModel.guestEnabled ? View.GONE : View.VISIBLE
                viewModelGuestEnabled_viewGONE_viewVISIBLE = ((!viewModelGuestEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // profile and normalWifi are read only when their parent is non-null; a missing one
            // leaves both SSID and password null.
            if (viewModelProfile != null) {
                // read viewModel.profile.normalWifi
                viewModelProfileNormalWifi = viewModelProfile.getNormalWifi();
            }
            if (viewModelProfileNormalWifi != null) {
                // read viewModel.profile.normalWifi.wifiGuestPassword
                viewModelProfileNormalWifiWifiGuestPassword = viewModelProfileNormalWifi.getWifiGuestPassword();
                // read viewModel.profile.normalWifi.wifiGuestSsid
                viewModelProfileNormalWifiWifiGuestSsid = viewModelProfileNormalWifi.getWifiGuestSsid();
            }
        viewModelProfileNormalWifiWifiGuestPasswordViewModelEllipsizeViewModelProfileNormalWifiWifiGuestPassword = null;
        // The ellipsized text is computed whenever a model is set, even when the password passed
        // in is null because profile or normalWifi was missing.
        if (viewModel != null) {
            // read ViewModel.ellipsize(viewModel.profile.normalWifi.wifiGuestPassword)
            viewModelProfileNormalWifiWifiGuestPasswordViewModelEllipsizeViewModelProfileNormalWifiWifiGuestPassword = viewModel.ellipsize(viewModelProfileNormalWifiWifiGuestPassword);
        }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // If guestEnabled is true, the switch is enabled and checked and the four guest views
            // are VISIBLE. If it is false, or there is no model, the switch is disabled and
            // unchecked and the same views are GONE.
            this.guestWifiSwitch.setEnabled(viewModelGuestEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.guestWifiSwitch, viewModelGuestEnabled);
            this.guestWifiView.setVisibility(viewModelGuestEnabled_viewGONE_viewVISIBLE);
            this.ibWifiGuestTitle.setVisibility(viewModelGuestEnabled_viewGONE_viewVISIBLE);
            this.rlGuestWifiName.setVisibility(viewModelGuestEnabled_viewGONE_viewVISIBLE);
            this.rlGuestWifiPwd.setVisibility(viewModelGuestEnabled_viewGONE_viewVISIBLE);
            // tvWifiGuestPassTitle receives the ellipsized guest password and tvWifiGuestTitle the
            // guest SSID.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiGuestPassTitle, viewModelProfileNormalWifiWifiGuestPasswordViewModelEllipsizeViewModelProfileNormalWifiWifiGuestPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiGuestTitle, viewModelProfileNormalWifiWifiGuestSsid);
        }
        // Listeners are attached only on a full invalidation (0x2). They resolve mViewModel at
        // click time, so replacing the model does not require reattaching them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ibWiFiGuestInfo.setOnClickListener(mCallback50);
            this.ibWifiGuestTitle.setOnClickListener(mCallback51);
            this.rlGuestWifiName.setOnClickListener(mCallback52);
            this.rlGuestWifiPwd.setOnClickListener(mCallback53);
            this.rlHidePwGuestBtn.setOnClickListener(mCallback54);
            this.tvWifiGuestPassTitle.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id given to each listener in the constructor. 1 is ibWiFiGuestInfo, 2
        // ibWifiGuestTitle, 3 rlGuestWifiName, 4 rlGuestWifiPwd, 5 rlHidePwGuestBtn and 6
        // tvWifiGuestPassTitle; ids 4 and 6 call the same password dialog handler.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // The null check uses the local copy of mViewModel, so the call cannot reach a
                // model cleared in between; a click with no model does nothing, as in every case
                // below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOpenWifiGuestInfoClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOpenShareWifiGuestInfoEventClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowWifiGuestNameDialogClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowWifiGuestPasswordDialogClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onToggleWifiGuestPwdClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowWifiGuestPasswordDialogClicked();
                }
                break;
            }
            // Ids outside 1 to 6 are ignored.
            default:
                break;
        }
    }
}
