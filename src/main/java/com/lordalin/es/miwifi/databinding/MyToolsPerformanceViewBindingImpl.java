/*
 * Binds the performance row of the tools screen to a MyToolsViewModel. The constructor finds the
 * five views, creates the click listener and schedules a first bind. setViewModel sets bit 0x1 and
 * requests a rebind. executeBindings reads getLastPerformanceDate to fill the last-performance
 * text and decide its visibility. This binding never changes the row's own visibility. Clicks go
 * to onGoToPerformanceTipsClicked when a model is set.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.generated.callback.OnClickListener;

public class MyToolsPerformanceViewBindingImpl extends MyToolsPerformanceViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 go to the views found by id. Slot 0 is the root and slot 1 is the
        // last-performance text, found by tag.
        sViewsWithIds.put(R.id.imgSpeedTest, 2);
        sViewsWithIds.put(R.id.tv_performance_title, 3);
        sViewsWithIds.put(R.id.imgNavArrow, 4);
    }
    // listeners
    private final View.OnClickListener mCallback49;

    public MyToolsPerformanceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the five views the base class exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyToolsPerformanceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. The nav
        // arrow comes from slot 4 and the speed-test image from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (customViews.TextViewTelefonicaLight) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[3]
            );
        // Removes the binding tags from the two views located by tag.
        this.myToolsPerformanceTest.setTag(null);
        this.tvLastPerformance.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        // Runs after the listener is created, since the first bind attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 passes both the 0x3 test and the listener test, so the next bind
                // does all of its work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is handled. Any other id returns false, and a non-MyToolsViewModel value
        // throws ClassCastException on the cast.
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
            // Bit 0x1 recomputes the text and its visibility but leaves the click listener as it
            // is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock lets updates made mid-bind schedule their
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        java.lang.String viewModelGetLastPerformanceDate = null;
        java.lang.String tvLastPerformanceText = null;
        int tvLastPerformanceVisibility = 0;

        // With a null model, the date stays null, its length counts as 0 and the line becomes
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLastPerformanceDate()
                    viewModelGetLastPerformanceDate = viewModel.getLastPerformanceDate();
                }

            // read viewModel.getLastPerformanceDate().length()
            int viewModelLastPerformanceDateLength = (viewModelGetLastPerformanceDate) != null ? (viewModelGetLastPerformanceDate).length() : 0;
            // read context.getString(R.string.my_tools_last_time, viewModel.getLastPerformanceDate())
            tvLastPerformanceText = tvLastPerformance.getResources().getString(R.string.my_tools_last_time, viewModelGetLastPerformanceDate);

            // A date longer than three characters shows the line. For example, a five-character
            // string gives 5 > 3 and VISIBLE, while an empty string gives 0 and GONE.
            boolean viewModelLastPerformanceDate1 = viewModelLastPerformanceDateLength > 3;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLastPerformanceDate1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read viewModel.getLastPerformanceDate().length() > 3 ? View.VISIBLE : View.GONE
            tvLastPerformanceVisibility = viewModelLastPerformanceDate1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only when bit 0x2 is set, which is the case for the first bind after
            // construction. The listener reads the current model at click time.
            this.myToolsPerformanceTest.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the text. Both come from the same snapshot of the model.
            this.tvLastPerformance.setVisibility(tvLastPerformanceVisibility);
            TextViewBindingAdapter.setText(this.tvLastPerformance, tvLastPerformanceText);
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



        // sourceId is ignored because only one listener, created with id 1, routes here. With no
        // model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onGoToPerformanceTipsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.getLastPerformanceDate().length() > 3 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.getLastPerformanceDate().length() > 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
