/*
 * Concrete binding for the warning dialog. It maps five views, attaches two click listeners that
 * forward to the view model's dismiss and accept methods, and keeps a two-bit dirty mask. No
 * observable fields are registered, so changes inside the view model never trigger a rebind, and
 * executeBindings does work only on a full invalidation.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public class GuestPasswordWarningDialogBindingImpl extends GuestPasswordWarningDialogBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two titles have no binding expressions and land in slots 3 and 4. Slots 1 and 2 hold the
     * buttons and slot 0 the ConstraintLayout root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvGuestPasswordWarningTitle, 3);
        sViewsWithIds.put(R.id.tvGuestPwWarning, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public GuestPasswordWarningDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuestPasswordWarningDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (customViews.TextViewMovistarRegular) bindings[4]
            );
        this.btnCancel.setTag(null);
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        // Runs after both listener objects exist, so the pass it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    /**
     * Sets 0x2, the only bit executeBindings tests, so a full invalidation is what attaches the
     * two listeners.
     */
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
        // 4 is the id of the "viewModel" variable
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is recorded, but executeBindings tests only 0x2, so setting a view model changes no
     * view. The click handlers read mViewModel at tap time, so the new model takes effect on the
     * next tap.
     */
    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Copying and clearing the mask under the lock keeps bits set during the pass for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback1);
            this.btnContinue.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackControlIndex, View sourceView) {
        // Index 1 comes from btnCancel and calls onDismissWarningDialogClicked; index 2 comes from
        // btnContinue and calls onAcceptWarningDialogClicked. The view model is copied to a local
        // before its null check, and a tap with no view model is ignored.
        switch (_internalCallbackControlIndex) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDismissWarningDialogClicked();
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



                    viewModel.onAcceptWarningDialogClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
