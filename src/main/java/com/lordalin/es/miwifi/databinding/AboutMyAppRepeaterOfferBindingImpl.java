/*
 * Concrete binding for the repeater offer layout. The constructor maps the five views, creates a
 * click callback and marks everything dirty. setViewModel raises a dirty flag and requests a
 * rebind, and executeBindings later consumes the flags. It pushes the view model's
 * repeaterOfferVisible value to the root layout's visibility and attaches the button's click
 * listener. Clicks route through the generated callback into _internalCallbackOnClick, which
 * forwards them to the view model.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class AboutMyAppRepeaterOfferBindingImpl extends AboutMyAppRepeaterOfferBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed by id, into slots 2 to 4; slots 0 and
        // 1, the root layout and the button, are filled by mapBindings from the tagged views,
        // whose tags the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgRepeater, 2);
        sViewsWithIds.put(R.id.tvRepeaterSpaced, 3);
        sViewsWithIds.put(R.id.tvRepeaterTip, 4);
    }
    /**
     * Created once in the constructor with source id 1, this listener calls back into
     * _internalCallbackOnClick; executeBindings attaches it to the button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public AboutMyAppRepeaterOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, one slot per view handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutMyAppRepeaterOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (customViews.ButtonMovistarRegularPlainStyle) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (customViews.TextViewTelefonicaLight) bindings[4]
            );
        this.aboutRepeaterOffer.setTag(null);
        this.btnTellMeMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means a full rebind: executeBindings treats it as covering the
                // visibility binding, and it is the only flag that attaches the click listener, so
                // the listener is set after construction and after each later invalidateAll.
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
        // 4 is the variable id for the view model, the same id setViewModel notifies; any other id
        // returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 makes the next pass recompute only the visibility, without reattaching the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a flag set by setViewModel after the clear
        // stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRepeaterOfferVisible = false;
        com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRepeaterOfferVisible = false;

        // Mask 0x3 matches a new view model or a full invalidation; with no view model the value
        // stays false and false is passed to the visibility adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.repeaterOfferVisible
                    viewModelRepeaterOfferVisible = viewModel.getRepeaterOfferVisible();
                }
            androidxDatabindingViewDataBindingSafeUnboxViewModelRepeaterOfferVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRepeaterOfferVisible);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.aboutRepeaterOffer, androidxDatabindingViewDataBindingSafeUnboxViewModelRepeaterOfferVisible);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnTellMeMore.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel viewModel = mViewModel;



        // A click before a view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onTellMeMoreClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x3L): viewModel.repeaterOfferVisible
    flag mapping end*/
}
