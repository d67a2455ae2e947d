/*
 * Binds one help row: the tip's title fills the text view, and one click handler on the container
 * forwards clicks to the listener along with the tip. Setters mark the changed input as a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the
 * object lock and updates only the views those bits touch. The click handler is built once in the
 * constructor and reads the listener and tip at click time, so replacing either one needs no
 * reattachment.
 */
package com.lordalin.es.miwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.adapters.TipClickListener;
import com.lordalin.es.miwifi.generated.callback.OnClickListener;
import com.lordalin.es.miwifi.models.WiFiTipViewItemModel;

import customViews.TextViewMovistarRegular;

public class WifiHelpScreenItemBindingImpl extends WifiHelpScreenItemBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The arrow has an id but no binding expression, so it is mapped to index 2 of the
        // bindings array. Index 0 is the root layout and index 1 the text view, as the casts in
        // the private constructor expect.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_arrow, 2);
    }

    @Nullable
    private final View.OnClickListener mCallback18;
    /**
     * Bit 0x1 marks the listener, 0x2 the tip and 0x4 a full rebind. The constructor's
     * invalidateAll replaces this initial value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public WifiHelpScreenItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WifiHelpScreenItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextViewMovistarRegular) bindings[1], (RelativeLayout) bindings[0]);
        this.wifiContent.setTag(null);
        this.wifiTip.setTag(null);
        setRootTag(root);
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setClickListener((TipClickListener) variable);
        } else if (3 == variableId) {
            setTip((WiFiTipViewItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable TipClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 on its own matches no branch in executeBindings, so a new listener updates
            // no view; the click handler reads it on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTip(@Nullable WiFiTipViewItemModel Tip) {
        this.mTip = Tip;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TipClickListener clickListener = mClickListener;
        WiFiTipViewItemModel tip = mTip;
        java.lang.String tipTip = null;

        // Mask 0x6 covers a tip change or a full rebind. After setTip the flags are 0x2, and 0x2 &
        // 0x6 is nonzero, so the text is refreshed. A null tip sets null text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (tip != null) {
                tipTip = tip.getTipTitle();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.wifiContent, tipTip);
        }
        // Only the full-rebind bit attaches the handler, so this runs on the first pass and after
        // invalidateAll but not after setTip, since 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x4L) != 0) {
            this.wifiTip.setOnClickListener(mCallback18);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        TipClickListener clickListener = mClickListener;
        WiFiTipViewItemModel tip = mTip;
        boolean clickListenerJavaLangObjectNull = false;
        // A null listener makes the click do nothing, while a null tip is still passed to a
        // listener that is set.
        clickListenerJavaLangObjectNull = (clickListener != null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(tip);
        }
    }
}
