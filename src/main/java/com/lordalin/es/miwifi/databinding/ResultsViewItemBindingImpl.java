/*
 * Pushes the results item's model onto its views using dirty flags. setTip stores the model, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2 to force a full refresh. When the
 * library runs executeBindings, it takes and clears the flags under the lock, reads the model's
 * item content and writes it to resultsText. Only resultsText is updated from the model; the
 * bindings hold the tick image and the root but never write to them.
 */
package com.lordalin.es.miwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public class ResultsViewItemBindingImpl extends ResultsViewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.results_tick, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ResultsViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates a three-slot bindings array, one slot per view this layout binds, then hands
        // it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResultsViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (customViews.TextViewMovistarRegular) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultsText.setTag(null);
        // setRootTag ties this binding to the root, so a later bind on the same view finds this
        // instance; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x2 alone is enough because executeBindings
                // tests the mask 0x3, so any invalidation refreshes the text.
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
        // 3 is the variable id that setTip also passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false, so the caller knows it was not handled.
        if (3 == variableId) {
            setTip((com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTip(@Nullable com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel Tip) {
        this.mTip = Tip;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a change that arrives during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and resets them before doing any work, so each set of pending
        // changes is applied to the views once.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel tip = mTip;
        java.lang.String tipItemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null tip leaves tipItemContent null, so the text view is given null text and
                // shows nothing.
                if (tip != null) {
                    // read tip.itemContent
                    tipItemContent = tip.getItemContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultsText, tipItemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tip
        flag 1 (0x2L): null
    flag mapping end*/
}
