/*
 * Binds the share-credentials dialog layout to a MyNewNetworkViewModel. The constructor maps the
 * layout's views into the base class fields. The first rebind wires btnCancel to a click callback
 * that forwards to the view model's onDismissShareInfoEventClicked. Setting the view model raises
 * dirty bit 0x1 and requests a rebind, but executeBindings reacts only to bit 0x2, which
 * invalidateAll sets, so the listener is attached once. The click handler reads mViewModel when
 * the click happens, so a model set later still gets the event.
 */
package com.lordalin.es.miwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.generated.callback.OnClickListener;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

public class ShareCredentialsDialogBindingImpl extends ShareCredentialsDialogBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 marks a new view model and 0x2 marks a full invalidation. The constructor's
     * invalidateAll replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view ID to its slot in the bindings array. Slots 0 and 1 (the root and
        // btnCancel) are not listed, so mapBindings finds them by their tags.
        sViewsWithIds.put(R.id.tvGuestPasswordWarningTitle, 2);
        sViewsWithIds.put(R.id.credentialsView, 3);
        sViewsWithIds.put(R.id.rgShareOptions, 4);
        sViewsWithIds.put(R.id.rbSendCredentials, 5);
        sViewsWithIds.put(R.id.rbGenerateQr, 6);
        sViewsWithIds.put(R.id.btnOK, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback84;

    public ShareCredentialsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, cover the root, btnCancel and the six IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShareCredentialsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order: bindings[1] becomes
        // btnCancel and bindings[7] becomes btnOK.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[7]
            , (View) bindings[3]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[4]
            , (TextViewMovistarRegular) bindings[2]
            );
        // Clears the tag used to locate btnCancel, as is done for the root view below.
        this.btnCancel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new OnClickListener(this, 1);
        // Runs after mCallback84 exists, so the rebind that sees bit 0x2 can attach it. The
        // callback passes source ID 1 back to _internalCallbackOnClick.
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
            // Any set bit counts as pending until executeBindings clears the flags, including 0x1
            // after setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 4 is accepted. Any other ID returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setViewModel((MyNewNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyNewNetworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4, the same ID setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs meanwhile marks a
        // fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyNewNetworkViewModel viewModel = mViewModel;
        // Only a full invalidation reattaches the listener. A view model change alone (0x1) leaves
        // the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCallback84);
        }
    }

    /**
     * Ignores sourceId because btnCancel has the only callback. With no view model set, the click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MyNewNetworkViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onDismissShareInfoEventClicked();
        }
    }
}
