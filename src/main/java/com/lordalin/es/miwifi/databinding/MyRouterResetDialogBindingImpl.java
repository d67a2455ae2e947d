/*
 * Concrete binding for the reset dialog. The constructor places the inflated views in six slots,
 * clears their tags, creates two click callbacks and marks everything dirty, so the first pending
 * bind wires both buttons. Clicks return through _internalCallbackOnClick, which forwards to
 * whichever view model is current. Because of this, the listeners are attached once and need no
 * rebinding when the model changes. Dirty state is a single long guarded by synchronized blocks:
 * bit 0x1 records a new view model and bit 0x2 a full invalidation.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public class MyRouterResetDialogBindingImpl extends MyRouterResetDialogBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found by id go into fixed slots 3 to 5. Slots 0 to 2 hold the root,
        // cancel and accept views, as the casts in the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRenameGuestWifiPasswordDialogTitle, 3);
        sViewsWithIds.put(R.id.tvResetRouterDialogText, 4);
        sViewsWithIds.put(R.id.tvResetRouterDialogConfirmText, 5);
    }
    /**
     * Carries source id 2 and is attached to the accept button. The switch in
     * _internalCallbackOnClick dispatches on that number.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    public MyRouterResetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, because the highest index used is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyRouterResetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (customViews.TextViewMovistarRegular) bindings[5]
            , (customViews.TextViewMovistarRegular) bindings[4]
            );
        this.btnAccept.setTag(null);
        this.btnCancel.setTag(null);
        this.resetDialogRoot.setTag(null);
        setRootTag(root);
        mCallback27 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first
        // executeBindings, which attaches the click listeners.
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
        // Id 4 routes to setViewModel, the same id passed to notifyPropertyChanged there. Any
        // other id is left alone and reported as not handled by returning false.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyToolsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1. executeBindings acts on 0x2 alone, so a model change triggers a
            // rebind pass that touches no view, and the callbacks pick up the new model on the
            // next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, since the local field count passed up is 0, so field
        // changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A concurrent setViewModel
            // therefore either lands before the snapshot or sets a bit that drives another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAccept.setOnClickListener(mCallback27);
            this.btnCancel.setOnClickListener(mCallback26);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // The model is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs meanwhile. With no model set, a click does nothing.
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Case 1 comes from mCallback26 on the cancel button; case 2 comes from mCallback27 on
            // the accept button.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDismissRestartRouterDialogClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRunRestartRouterClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
