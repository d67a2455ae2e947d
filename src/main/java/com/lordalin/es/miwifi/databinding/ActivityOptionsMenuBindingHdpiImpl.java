/*
 * Binds one variant of the options menu layout: it takes the views mapBindings locates, attaches
 * six click callbacks and keeps the security and tools entries in step with the view model.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * later consumes those bits, reads getShowSecurity and isOfflineMode, and applies visibility,
 * alpha and clickability. A click reaches _internalCallbackOnClick with a source id, which reads
 * mViewModel at that moment and calls one model method.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public class ActivityOptionsMenuBindingHdpiImpl extends ActivityOptionsMenuBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because the layout includes no other layouts; sViewsWithIds lists views
     * that need no expressions but are still kept as fields, each with its slot in the bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8, 9 and 10 follow the tagged slots 0 to 7, which is why mapBindings is asked for
        // 11 entries.
        sViewsWithIds.put(R.id.optionsMenu, 8);
        sViewsWithIds.put(R.id.network_view, 9);
        sViewsWithIds.put(R.id.tools_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Each listener is built once in the constructor and reused on every rebind; the number in a
     * field name is not its source id, for example mCallback74 carries id 6 and mCallback69
     * carries id 1.
     */
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback71;

    /**
     * Entry point for the library: mapBindings walks root once and fills an 11-slot array from
     * view tags and the ids above.
     */
    public ActivityOptionsMenuBindingHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 root, 1 network, 2 devices, 3 tools, 4 security, 5 securityView, 6 account, 7
     * close button, 8 optionsMenu, 9 networkView, 10 toolsView.
     */
    private ActivityOptionsMenuBindingHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (customViews.TextViewTelefonicaLight) bindings[6]
            , (customViews.TextViewTelefonicaLight) bindings[2]
            , (customViews.TextViewTelefonicaLight) bindings[1]
            , (customViews.TextViewTelefonicaLight) bindings[4]
            , (customViews.TextViewTelefonicaLight) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Clears the tags mapBindings used to find the tagged views; the views in slots 8 to 10
        // were found by id and are left alone.
        this.closeButtonTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myAccount.setTag(null);
        this.myDevices.setTag(null);
        this.myNetwork.setTag(null);
        this.mySecurity.setTag(null);
        this.myTools.setTag(null);
        this.securityView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Source ids: 1 network, 2 devices, 3 tools, 4 security, 5 account, 6 close;
        // _internalCallbackOnClick turns each id back into a view-model call.
        mCallback74 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 6);
        mCallback72 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mCallback70 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mCallback71 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        // The field initializer set every dirty bit; this call narrows them to 0x2 and schedules
        // the first pass, which must run before any listener or visibility is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because bit 0x2 alone drives both branches in executeBindings,
        // the 0x3 checks and the 0x2 check.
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
        // 4 is the only variable id this layout declares; any other id returns false so the caller
        // knows the variable went unused here.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel ViewModel) {
        // The reference is stored before bit 0x1 is set under the lock, so the pass that consumes
        // the bit reads the new model; notifyPropertyChanged(4) then tells this binding's own
        // observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so nothing inside the model triggers work here: a
     * change to getShowSecurity or isOfflineMode shows only after setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change arriving during the pass sets
        // fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel viewModel = mViewModel;
        int viewModelIsShowSecurityViewVISIBLEViewGONE = 0;
        float viewModelIsOfflineModeMyToolsAlpha = 0f;
        float viewModelIsOfflineModeMySecurityAlpha = 0f;
        boolean viewModelIsShowSecurity = false;
        boolean notViewModelIsOfflineMode = false;
        boolean viewModelIsOfflineMode = false;

        // Bit 0x1 (new model) or 0x2 (full invalidate) both require re-reading the model; with a
        // null model both booleans stay false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getShowSecurity()
                    viewModelIsShowSecurity = viewModel.getShowSecurity();
                    // read viewModel.isOfflineMode()
                    viewModelIsOfflineMode = viewModel.isOfflineMode();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsShowSecurity) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsOfflineMode) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isOfflineMode() ? 0.4f : 1.0f
                viewModelIsOfflineModeMyToolsAlpha = ((viewModelIsOfflineMode) ? (0.4f) : (1.0f));
                // read !viewModel.isOfflineMode()
                notViewModelIsOfflineMode = !viewModelIsOfflineMode;
                // read viewModel.isOfflineMode() ? 0.4f : 1.0f
                viewModelIsOfflineModeMySecurityAlpha = ((viewModelIsOfflineMode) ? (0.4f) : (1.0f));
                // read (viewModel.getShowSecurity()) ? (View.VISIBLE) : (View.GONE)
                viewModelIsShowSecurityViewVISIBLEViewGONE = ((viewModelIsShowSecurity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x2, so these four plain listeners are attached on the first
        // pass and after full invalidations but not on a mere model change, and they never depend
        // on model state.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButtonTop.setOnClickListener(mCallback74);
            this.myAccount.setOnClickListener(mCallback73);
            this.myDevices.setOnClickListener(mCallback70);
            this.myNetwork.setOnClickListener(mCallback69);
        }
        // Example: an offline model with getShowSecurity true gives alpha 0.4 on security and
        // tools, both unclickable, and security plus securityView VISIBLE; a null model gives
        // alpha 1.0, both clickable, and both security views GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // setAlpha exists only from API 11, so older devices skip the dimming, while
            // clickability below still follows offline mode.
            if(getBuildSdkInt() >= 11) {
                this.mySecurity.setAlpha(viewModelIsOfflineModeMySecurityAlpha);
                this.myTools.setAlpha(viewModelIsOfflineModeMyToolsAlpha);
            }
            this.mySecurity.setVisibility(viewModelIsShowSecurityViewVISIBLEViewGONE);
            // setOnClick attaches the listener and then sets clickable to the flag, so while
            // offline, touches on security and tools no longer reach their callbacks.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mySecurity, mCallback72, notViewModelIsOfflineMode);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.myTools, mCallback71, notViewModelIsOfflineMode);
            this.securityView.setVisibility(viewModelIsShowSecurityViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies mViewModel into a local before testing it, so the check and the call
        // use the same reference even if setViewModel runs in between; with a null model the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNavigateToMyNetworkClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseOptionsMenuClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNavigateToMySecurityClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNavigateToMyDevicesClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNavigateToMyAccountClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNavigateToMyToolsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
