/*
 * Binds the options menu layout to its view model: the constructor keeps the views that
 * mapBindings finds, creates six click callbacks and marks everything dirty. Rebinds run through
 * mDirtyFlags: setViewModel sets bit 0x1, invalidateAll sets 0x2, and executeBindings consumes
 * them, reading getShowSecurity and isOfflineMode to set visibility, alpha and whether security
 * and tools accept clicks. Each callback carries a source id that _internalCallbackOnClick maps to
 * one model method, using whatever model is stored at click time.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public class ActivityOptionsMenuBindingImpl extends ActivityOptionsMenuBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so sIncludes stays null; sViewsWithIds names views that carry an id but
     * no expression and gives each a slot number.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These take slots 8 to 10 after the tagged slots 0 to 7, matching the 11 entries
        // requested from mapBindings.
        sViewsWithIds.put(R.id.optionsMenu, 8);
        sViewsWithIds.put(R.id.network_view, 9);
        sViewsWithIds.put(R.id.tools_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Created once in the constructor and reused across rebinds; a field's number differs from its
     * source id, e.g. mCallback14 carries id 6 and mCallback9 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks root once, filling an 11-slot array from the view tags and sViewsWithIds.
     */
    public ActivityOptionsMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: 0 root, 1 network, 2 devices, 3 tools, 4 security, 5 securityView, 6 account, 7
     * close, 8 optionsMenu, 9 networkView, 10 toolsView.
     */
    private ActivityOptionsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Removes the tags mapBindings used to locate tagged views; the id-located views in slots
        // 8 to 10 keep theirs.
        this.closeButtonTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myAccount.setTag(null);
        this.myDevices.setTag(null);
        this.myNetwork.setTag(null);
        this.mySecurity.setTag(null);
        this.myTools.setTag(null);
        this.securityView.setTag(null);
        // Records this binding on root so looking up the binding for that view later returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback13 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        // Source ids: 1 network, 2 devices, 3 tools, 4 security, 5 account, 6 close, decoded by
        // _internalCallbackOnClick.
        mCallback11 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial dirty value with 0x2 and schedules the first pass, which
        // attaches every listener and applies visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A plain assignment is enough since bit 0x2 satisfies both the 0x3 tests and the 0x2 test
        // in executeBindings.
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
        // Id 4 is the only variable this layout declares; other ids leave state untouched and
        // return false.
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
        // The model is stored before bit 0x1 is set under the lock, so the pass that clears the
        // bit sees the new reference; notifyPropertyChanged(4) then alerts this binding's
        // observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Returns false since no observable fields are registered: changes inside the model reach the
     * views only through setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits atomically, so changes made during this pass set new bits and
        // cause another pass.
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

        // Either a new model (0x1) or a full invalidate (0x2) requires reading the model again; a
        // null model leaves both booleans false.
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
        // 0x2 comes only from invalidateAll, so these four listeners are reattached on the first
        // pass and full invalidations, not on a model swap, and ignore model state.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButtonTop.setOnClickListener(mCallback14);
            this.myAccount.setOnClickListener(mCallback13);
            this.myDevices.setOnClickListener(mCallback10);
            this.myNetwork.setOnClickListener(mCallback9);
        }
        // Example: an online model with getShowSecurity false gives alpha 1.0 and clickable
        // security and tools, with security and securityView GONE; when offline, alpha drops to
        // 0.4 and both stop accepting touches.
        if ((dirtyFlags & 0x3L) != 0) {

            // setAlpha needs API 11, so older devices skip only the dimming; clickability still
            // follows offline mode.
            if(getBuildSdkInt() >= 11) {
                this.mySecurity.setAlpha(viewModelIsOfflineModeMySecurityAlpha);
                this.myTools.setAlpha(viewModelIsOfflineModeMyToolsAlpha);
            }
            this.mySecurity.setVisibility(viewModelIsShowSecurityViewVISIBLEViewGONE);
            // setOnClick sets the listener and then clickable to the flag, so while offline these
            // two entries ignore touches.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mySecurity, mCallback12, notViewModelIsOfflineMode);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.myTools, mCallback11, notViewModelIsOfflineMode);
            this.securityView.setVisibility(viewModelIsShowSecurityViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local, so the null check and the call act on one
        // reference even if the model changes between them; a null model makes the click a no-op.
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
