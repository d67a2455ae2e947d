/*
 * Binds a MyToolsViewModel to the Wi-Fi power row: the row is shown only when Flavor.isPeru() is
 * true, and a tap on it calls onMeasureWifiPowerClicked. Both the listener and the visibility are
 * applied only on passes carrying bit 0x2, which invalidateAll sets. setViewModel raises 0x1,
 * which leaves the views unchanged, because taps read the current model when they happen.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;

public class MyToolsWifipowerViewBindingImpl extends MyToolsWifipowerViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four child ids to slots 1 to 4, leaving slot 0 for the root ConstraintLayout
        // that becomes myToolsWifipower.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgWifiPower, 1);
        sViewsWithIds.put(R.id.imgNavArrow, 2);
        sViewsWithIds.put(R.id.tvWifiPower, 3);
        sViewsWithIds.put(R.id.tvLastWifiPower, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public MyToolsWifipowerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyToolsWifipowerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (customViews.TextViewTelefonicaLight) bindings[4]
            , (customViews.TextViewMovistarRegular) bindings[3]
            );
        this.myToolsWifipower.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Triggers the first pass that sets the listener and the flavor-based visibility; until
        // that pass runs, the row keeps whatever visibility the layout gives it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, so the next executeBindings pass
                // reapplies everything guarded by 0x2.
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
        // Id 4 is the viewModel variable; any other id returns false and changes nothing.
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
            // Only 0x1 is raised here, so the rebind that follows leaves the visibility and
            // listener as they were.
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
            if(Flavor.isPeru()) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.myToolsWifipower.setOnClickListener(mCallback68);
            // Visibility comes from the build flavor, not from the model: Flavor.isPeru() true
            // gives VISIBLE and false gives GONE, evaluated again on each 0x2 pass.
            this.myToolsWifipower.setVisibility(Flavor.isPeru() ? android.view.View.VISIBLE : android.view.View.GONE);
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



        // A local copy of mViewModel is checked and then used, so a model swapped out during the
        // tap cannot turn into a call on null; with no model, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onMeasureWifiPowerClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): Flavor.isPeru() ? View.VISIBLE : View.GONE (false)
        flag 3 (0x8L): Flavor.isPeru() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
