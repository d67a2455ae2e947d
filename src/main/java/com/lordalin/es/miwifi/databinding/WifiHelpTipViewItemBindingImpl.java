/*
 * Binds one tip line: the model's item content is parsed as HTML into styled text and shown in the
 * content text view, while the bullet view is only looked up and never changed. setWifiTip marks
 * bit 0x1 in mDirtyFlags and a full invalidation marks 0x2. executeBindings takes and clears the
 * flags under the object lock and refreshes the text when either bit is set.
 */
package com.lordalin.es.miwifi.databinding;

import android.text.Html;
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

public class WifiHelpTipViewItemBindingImpl extends WifiHelpTipViewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bullet has an id but no binding expression, so it is placed at index 2. Index 0 is
        // the root LinearLayout and index 1 the content view, as the constructor's casts expect.
        sViewsWithIds.put(R.id.tv_tip_info_bullet, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The constructor's invalidateAll replaces this initial all-bits value with 0x2, so the first
     * binding pass renders the text.
     */
    private long mDirtyFlags = -1L;

    public WifiHelpTipViewItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WifiHelpTipViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextViewMovistarRegular) bindings[2], (TextViewMovistarRegular) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTipInfoContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 5 returns false, which tells the caller this layout has no such
        // variable.
        if (5 == variableId) {
            setWifiTip((SimpleRecycleViewItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWifiTip(@Nullable SimpleRecycleViewItemModel WifiTip) {
        this.mWifiTip = WifiTip;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleRecycleViewItemModel wifiTip = mWifiTip;
        java.lang.String wifiTipItemContent = null;
        java.lang.CharSequence tvTipInfoContentWifiTipItemContentHtmlFromHtml = null;

        // Mask 0x3 fires on either a model change (0x1) or a full rebind (0x2). A null model
        // leaves the content null before it is parsed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (wifiTip != null) {
                // read wifiTip.itemContent
                wifiTipItemContent = wifiTip.getItemContent();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // Html.fromHtml turns tags in the content into styled spans, so the markup is
                // rendered rather than shown literally.
                tvTipInfoContentWifiTipItemContentHtmlFromHtml = Html.fromHtml(wifiTipItemContent);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTipInfoContent, tvTipInfoContentWifiTipItemContentHtmlFromHtml);
        }
    }
}
