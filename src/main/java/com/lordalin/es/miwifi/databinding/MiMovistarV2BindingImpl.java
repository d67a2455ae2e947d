/*
 * Connects AboutMyAppViewModel to the second Mi Movistar layout. Pending work is kept as bits in
 * mDirtyFlags under a lock: setViewModel adds 0x1, invalidateAll resets the flags to 0x2, and each
 * then requests a rebind. executeBindings takes and clears the bits, picks the button, title and
 * tip strings from isChileHgu, and applies visibility from getMiMovistarVisible. It attaches the
 * click callback only when 0x2 is set, and clicks return through _internalCallbackOnClick to
 * onOpenMiMovistarClicked.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.generated.callback.OnClickListener;

public class MiMovistarV2BindingImpl extends MiMovistarV2Binding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListener mCallback48;

    public MiMovistarV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 views into an array. The private constructor reads
        // index 0 as the root, 1 and 2 as the text views, and 3 as the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MiMovistarV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (customViews.ButtonMovistarRegularPlainStyle) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (customViews.TextViewMovistarRegular) bindings[1]
            , (customViews.TextViewTelefonicaLight) bindings[2]
            );
        this.btnDownloadMiMovistar.setTag(null);
        this.miMovistarv2.setTag(null);
        this.tvMovistarSpaced.setTag(null);
        this.tvMovistarTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        // Runs after mDirtyFlags' initializer has set every bit. It narrows the flags to 0x2, so
        // the first pass binds the text, the visibility and the click listener.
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
            // Any nonzero bit means a pass is still owed, whether from setViewModel (0x1) or
            // invalidateAll (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 4, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false without changing state.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a later pass still reattaches the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super constructor got a local field count of 0),
        // so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set while this pass runs stay in
            // mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsChileHgu = false;
        java.lang.String androidStringBtnDownloadMiMovistarViewModelIsChileHgu = null;
        boolean viewModelMiMovistarVisible = false;
        com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel viewModel = mViewModel;
        java.lang.String androidStringMiFibraMovistarViewModelIsChileHguTvMovistarSpacedAndroidStringMiMovistar = null;
        java.lang.String androidStringDiscoverFiberMovistarViewModelIsChileHguTvMovistarTipAndroidStringDiscoverMiMovistar = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both booleans stay false, so the views get the non-Chile
                // strings and the visibility adapter receives false.
                if (viewModel != null) {
                    // read viewModel.isChileHgu
                    viewModelIsChileHgu = viewModel.isChileHgu();
                    // read viewModel.miMovistarVisible
                    viewModelMiMovistarVisible = viewModel.getMiMovistarVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsChileHgu) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isChileHgu ? @string/fibra_tell_me_more : @string/download_mi_movistar
                androidStringBtnDownloadMiMovistarViewModelIsChileHgu = ((viewModelIsChileHgu) ? (btnDownloadMiMovistar.getResources().getString(R.string.fibra_tell_me_more)) : (btnDownloadMiMovistar.getResources().getString(R.string.download_mi_movistar)));
                // read viewModel.isChileHgu ? @string/discover_movistar_fiber : @string/discover_mi_movistar
                androidStringDiscoverFiberMovistarViewModelIsChileHguTvMovistarTipAndroidStringDiscoverMiMovistar = ((viewModelIsChileHgu) ? (tvMovistarTip.getResources().getString(R.string.discover_movistar_fiber)) : (tvMovistarTip.getResources().getString(R.string.discover_mi_movistar)));
                // read viewModel.isChileHgu ? @string/mi_fibra_movistar : @string/mi_movistar
                androidStringMiFibraMovistarViewModelIsChileHguTvMovistarSpacedAndroidStringMiMovistar = ((viewModelIsChileHgu) ? (tvMovistarSpaced.getResources().getString(R.string.mi_fibra_movistar)) : (tvMovistarSpaced.getResources().getString(R.string.mi_movistar)));
        }
        // Only a full invalidation reattaches the listener. For example, after setViewModel alone
        // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and the listener set on the first pass stays in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnDownloadMiMovistar.setOnClickListener(mCallback48);
        }
        // Uses the same 0x3 test that computed the strings above, so the values written here are
        // the ones just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDownloadMiMovistar, androidStringBtnDownloadMiMovistarViewModelIsChileHgu);
            com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.miMovistarv2, viewModelMiMovistarVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMovistarSpaced, androidStringMiFibraMovistarViewModelIsChileHguTvMovistarSpacedAndroidStringMiMovistar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMovistarTip, androidStringDiscoverFiberMovistarViewModelIsChileHguTvMovistarTipAndroidStringDiscoverMiMovistar);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, so a concurrent setViewModel cannot make it null
        // between this check and the call. sourceId is not consulted, since this class builds a
        // single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onOpenMiMovistarClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
