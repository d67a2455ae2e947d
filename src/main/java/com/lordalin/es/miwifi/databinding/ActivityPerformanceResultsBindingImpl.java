/*
 * Gives the performance results screen its concrete binding: it maps the views into slots, wires
 * the back button once, and forwards its clicks to the view model. mDirtyFlags carries two bits.
 * 0x1 is set by setViewModel and 0x2 by invalidateAll. executeBindings takes and clears them
 * together, and only 0x2 causes the listener to be set. Clicks look up the view model when they
 * happen.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class ActivityPerformanceResultsBindingImpl extends ActivityPerformanceResultsBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four entries place toolbar, title, tabs and pager at slots 2 to 5; slots 0 and 1, the
        // root and the back button, are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.performance_tabs, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback17;

    public ActivityPerformanceResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one for each view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPerformanceResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // backButton comes from slot 1 and performanceTabs from slot 4; argument order does not
        // follow slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // The tags on the back button and the root were only needed for mapping, so they are
        // cleared; setRootTag attaches this binding to the root view.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with just 0x2, the bit that makes the next pass set the
                // click listener.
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
        // Only variable id 4 reaches setViewModel; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 triggers no view change by itself, because the click handler reads the model
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // For example, after construction the flags are 0x2, so the first pass installs the
            // listener.
            this.backButton.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no model stored at click time the click is ignored; otherwise onGoBackClicked runs
        // on the current model.
        com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onGoBackClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
