/*
 * Connects a dialog layout holding an accept button and a text view to a MyToolsViewModel, so that
 * tapping the button calls onRunCompleteDiagnosticClicked on whichever view model is set at that
 * moment. The constructor maps the views from the root, creates a single click callback with
 * source id 1 and marks the binding dirty. executeBindings later takes the dirty bits under the
 * object's lock and applies them. Bit 0x1 is raised by setViewModel and bit 0x2 by invalidateAll,
 * but only 0x2 leads to work, so the listener is attached on the first binding pass and left alone
 * when the view model changes.
 */
package com.lordalin.es.miwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.generated.callback.OnClickListener;

public class FailureDiagnosisPreWarningDialogBindingImpl extends FailureDiagnosisPreWarningDialogBinding implements OnClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 2 of the bindings array gets tvDialogText by id, while slots 0 and 1 (the root and the
     * button) are located through their layout tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDialogText, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback43;
    private long mDirtyFlags = -1L;

    public FailureDiagnosisPreWarningDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, button and text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FailureDiagnosisPreWarningDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[2]
            );
        this.btnAccept.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // This must follow the callback's creation, because the 0x2 pass attaches mCallback43,
        // which would otherwise still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; nothing in
                // executeBindings depends on that bit.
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
        // Variable id 4 is the only one accepted; any other id returns false, so the caller knows
        // this layout has no such variable.
        boolean variableSet = true;
        // 4: viewModel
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
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // This schedules a pass that finds only 0x1 set, which does no view work, since the click
        // callback reads the field itself.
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
            // The snapshot and the clear happen under one lock, so a setViewModel call arriving
            // while bindings run sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        // For example, right after construction the flags are 0x2 and the listener is attached. A
        // later setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so the button is not touched again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAccept.setOnClickListener(mCallback43);
        }
    }

    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;

        // The field is read once at click time, so a view model swapped in after binding is still
        // the one called; with none set the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRunCompleteDiagnosticClicked();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel
//   flag 1 (0x2L): null
// end
