/*
 * Fills WifiBandInfoItemBinding's view fields from the inflated layout and pushes the band tip's
 * item content into tvBandInfoContent. setBandTip stores the model, raises dirty bit 0x1 and
 * requests a rebind, and invalidateAll raises bit 0x2. executeBindings copies and clears the bits
 * and, if either bit is set, reads getItemContent and sets the text. The bullet view is located
 * but never updated.
 */
package com.lordalin.es.miwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel;

import customViews.TextViewMovistarRegular;

public class WifiBandInfoItemBindingImpl extends WifiBandInfoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the bullet is found by ID. The root (slot 0) and the content view (slot 1) are
        // found by their tags.
        sViewsWithIds.put(R.id.tv_band_info_bullet, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WifiBandInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WifiBandInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the bullet and bindings[1] the content, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (TextViewMovistarRegular) bindings[2]
            , (TextViewMovistarRegular) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the content view's tag once it has been mapped.
        this.tvBandInfoContent.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2, so the first pass sets the text even
        // before a band tip is given.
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
        // Variable ID 1 is the band tip; any other ID is rejected with false.
        if (1 == variableId) {
            setBandTip((SimpleRecycleViewItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBandTip(@Nullable SimpleRecycleViewItemModel BandTip) {
        this.mBandTip = BandTip;
        // The bit is raised under the same lock executeBindings uses to read and clear the flags,
        // so it is not lost during a pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together, so a setter that runs after this point marks a bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleRecycleViewItemModel bandTip = mBandTip;
        java.lang.String bandTipItemContent = null;

        // Mask 0x3 covers both a new band tip and a full invalidation. Example: after setBandTip
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the content is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null band tip leaves bandTipItemContent null, so the view is given no text.
                if (bandTip != null) {
                    // read bandTip.itemContent
                    bandTipItemContent = bandTip.getItemContent();
                }
        }
        // Uses the same mask as above, so the text is written in exactly the passes where the
        // model was considered.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvBandInfoContent, bandTipItemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bandTip
        flag 1 (0x2L): null
    flag mapping end*/
}
