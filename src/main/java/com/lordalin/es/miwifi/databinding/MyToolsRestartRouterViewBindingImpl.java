/*
 * Binds the restart-router row of the tools screen to a MyToolsViewModel. The constructor maps
 * five views, creates one click listener and schedules a first bind. setViewModel sets bit 0x1 and
 * requests a rebind. executeBindings reads hideRestartRouter and getLastRestartDate to set the
 * row's visibility, the last-restart text and that text's visibility. The mDirtyFlags mask is read
 * and written only while synchronized on this. Clicks forward to onRestartRouterClicked when a
 * model is set.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.generated.callback.OnClickListener;

public class MyToolsRestartRouterViewBindingImpl extends MyToolsRestartRouterViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 receive the views found by id. Slot 0 holds the root and slot 1 the
        // last-restart text, both found by binding tag.
        sViewsWithIds.put(R.id.imgRestartRouter, 2);
        sViewsWithIds.put(R.id.imgNavArrow, 3);
        sViewsWithIds.put(R.id.tvRestartRouter, 4);
    }
    // listeners
    private final View.OnClickListener mCallback85;

    public MyToolsRestartRouterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 5 matches the root plus the four other exposed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyToolsRestartRouterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order. The nav arrow is taken from slot 3
        // and the restart image from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (customViews.TextViewTelefonicaLight) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[4]
            );
        // Clears the binding tags on the two tag-located views.
        this.myToolsRestartRouter.setTag(null);
        this.tvLastRouterRestart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
        // Placed after the listener is built, because the bind it schedules installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, which satisfies both the 0x3 test for model values
                // and the 0x2 test for the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask, including the all-ones start value, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only variable id 4. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 updates the model-derived values only. The click listener is not
            // re-attached, since the existing one reads mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock. A model set during this bind marks new bits and
            // triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHideRestartRouter = false;
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        java.lang.String viewModelGetLastRestartDate = null;
        java.lang.String tvLastRouterRestartText = null;
        int myToolsRestartRouterVisibility = 0;
        int tvLastRouterRestartVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, hideRestartRouter stays false and the date stays null. The
                // row stays VISIBLE while its last-restart line is GONE.
                if (viewModel != null) {
                    // read viewModel.hideRestartRouter
                    viewModelHideRestartRouter = viewModel.getHideRestartRouter();
                    // read viewModel.getLastRestartDate()
                    viewModelGetLastRestartDate = viewModel.getLastRestartDate();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHideRestartRouter) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read viewModel.hideRestartRouter ? View.GONE : View.VISIBLE
            myToolsRestartRouterVisibility = viewModelHideRestartRouter ? android.view.View.GONE : android.view.View.VISIBLE;
            // read context.getString(R.string.my_tools_last_time, viewModel.getLastRestartDate())
            tvLastRouterRestartText = tvLastRouterRestart.getResources().getString(R.string.my_tools_last_time, viewModelGetLastRestartDate);
            // read viewModel.getLastRestartDate().length() > 3
            boolean viewModelLastRestartDateLengthInt3 = (viewModelGetLastRestartDate != null ? viewModelGetLastRestartDate.length() : 0) > 3;
            // For the length test above: a four-character date string gives 4 > 3 and a VISIBLE
            // line. A null date counts as length 0 and gives GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLastRestartDateLengthInt3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read viewModel.getLastRestartDate().length() > 3 ? View.VISIBLE : View.GONE
            tvLastRouterRestartVisibility = viewModelLastRestartDateLengthInt3 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set, so the first bind after construction registers the
            // listener and later model swaps keep it.
            this.myToolsRestartRouter.setOnClickListener(mCallback85);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A hidden row is set GONE and drops out of the layout. The last-restart line's
            // visibility is set independently, even when the row itself is hidden.
            this.myToolsRestartRouter.setVisibility(myToolsRestartRouterVisibility);
            this.tvLastRouterRestart.setVisibility(tvLastRouterRestartVisibility);
            TextViewBindingAdapter.setText(this.tvLastRouterRestart, tvLastRouterRestartText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because the single listener here was created with id 1. A null
        // model turns the click into a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRestartRouterClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.getLastRestartDate().length() > 3 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.getLastRestartDate().length() > 3 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.hideRestartRouter ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.hideRestartRouter ? View.GONE : View.VISIBLE
    flag mapping end*/
}
