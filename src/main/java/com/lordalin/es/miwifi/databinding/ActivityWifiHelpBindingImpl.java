/*
 * Implements the Wi-Fi help binding: it maps the inflated layout into an eight-slot array, hands
 * the typed views to the base class, and wires the back button to the view model. State changes
 * are recorded as bits in mDirtyFlags under a lock. They are applied in executeBindings, which the
 * rebind requests schedule. The back button gets a single click listener that routes into
 * _internalCallbackOnClick, where the current view model receives onGoBackClicked.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class ActivityWifiHelpBindingImpl extends ActivityWifiHelpBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.wifi_help_title, 4);
        sViewsWithIds.put(R.id.rv_wifi_tips, 5);
        sViewsWithIds.put(R.id.router_help_title, 6);
        sViewsWithIds.put(R.id.rv_router_tips, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    public ActivityWifiHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWifiHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (customViews.TextViewTelefonicaLight) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (customViews.TextViewTelefonicaLight) bindings[4]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x2, so the first executeBindings attaches the click listener. This
        // replaces the all-ones initial value of the field.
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
        boolean variableSet = true;
        // 4 is the variable id of viewModel
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.WiFiHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.WiFiHelpViewModel ViewModel) {
        // A new view model needs no listener change, because the click callback reads mViewModel
        // at click time. Setting flag 0x1 and rebinding therefore leaves executeBindings with
        // nothing to apply for it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the
            // rebind mark a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.WiFiHelpViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback78);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lordalin.es.miwifi.viewmodels.WiFiHelpViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click that comes before setViewModel, or after the view model is set to null, does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onGoBackClicked();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
