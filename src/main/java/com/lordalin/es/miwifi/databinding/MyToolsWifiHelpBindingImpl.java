/*
 * Binds a MyToolsViewModel to the Wi-Fi help row, whose only dynamic behavior is sending row taps
 * to onGoToWiFiHelpClicked. executeBindings does nothing except install the click listener on
 * passes flagged 0x2 by invalidateAll. setViewModel raises 0x1, which changes no view, because the
 * click handler looks up the current model only when a tap arrives.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyToolsWifiHelpBindingImpl extends MyToolsWifiHelpBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four child views are found by id into slots 1 to 4, and slot 0 holds the root
        // ConstraintLayout that becomes myToolsWifiHelp.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_wifi_help, 1);
        sViewsWithIds.put(R.id.tv_wifi_help_title, 2);
        sViewsWithIds.put(R.id.tv_wifi_help_content, 3);
        sViewsWithIds.put(R.id.imgNavArrow, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public MyToolsWifiHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyToolsWifiHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (customViews.TextViewTelefonicaLight) bindings[3]
            , (customViews.TextViewMovistarRegular) bindings[2]
            );
        this.myToolsWifiHelp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Needed for the listener to be set at all, because executeBindings acts only on the 0x2
        // bit set here.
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
        // Accepts only variable id 4 and returns false for any other id, leaving the binding
        // unchanged.
        boolean variableSet = true;
        // 4: binding id of viewModel
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyToolsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A rebind is still requested, but that pass finds only 0x1 and leaves the views as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            // The same listener object is reused on every full refresh, so repeated invalidateAll
            // calls do not stack handlers.
            this.myToolsWifiHelp.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checking a local copy of mViewModel means the check and the call use one object; with no
        // model set, a tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onGoToWiFiHelpClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
