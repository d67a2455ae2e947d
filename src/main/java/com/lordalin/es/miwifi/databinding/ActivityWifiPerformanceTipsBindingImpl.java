/*
 * Concrete binding for the performance-tips layout. The constructor collects the layout's 16 bound
 * views into an array with mapBindings and passes them to the base class. It then creates two
 * click callbacks and calls invalidateAll, so the first executeBindings pass runs. Dirty state
 * lives in mDirtyFlags, guarded by synchronized(this): bit 0x1 marks a view-model change and bit
 * 0x2 marks a full bind. executeBindings acts only on 0x2: it wires the back and start buttons to
 * the callbacks and fills both tip texts from HTML string resources. Clicks come back through
 * _internalCallbackOnClick, which forwards to whatever view model is current at click time.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.generated.callback.OnClickListener;

public class ActivityWifiPerformanceTipsBindingImpl extends ActivityWifiPerformanceTipsBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts.
        sIncludes = null;
        // Maps ids of views that need no expression to their slots 5 to 15 in the bindings array.
        // Slots 0 to 4 hold the root and the four expression-bound views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.performance_content, 7);
        sViewsWithIds.put(R.id.img_performance_test, 8);
        sViewsWithIds.put(R.id.before_we_Start, 9);
        sViewsWithIds.put(R.id.performance_tip_1, 10);
        sViewsWithIds.put(R.id.img_purple_tick_tip_1, 11);
        sViewsWithIds.put(R.id.performance_tip_2, 12);
        sViewsWithIds.put(R.id.img_purple_tick_tip_2, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.tv_performance_total_time, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback63;
    private OnClickListener mCallback64;

    public ActivityWifiPerformanceTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWifiPerformanceTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order. Local field count 0 agrees
        // with onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (customViews.TextViewTelefonicaLight) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (customViews.ButtonMovistarRegularPlainStyle) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (customViews.TextViewMovistarRegular) bindings[6]
            , (customViews.TextViewMovistarRegular) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (customViews.TextViewMovistarRegular) bindings[15]
            );
        // Resets the tag on each expression-bound view and the root. setRootTag then associates
        // this binding with the root view.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startPerformanceTest.setTag(null);
        this.tvPerformanceTip1.setTag(null);
        this.tvPerformanceTip2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        // Must run after both callbacks exist, because the bind pass installs them as click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the flags become exactly 0x2. This also drops a
                // pending 0x1, which executeBindings ignores anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 from setViewModel, even though
            // executeBindings then does nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // A variable of another type fails this cast with a ClassCastException.
            setViewModel((com.lordalin.es.miwifi.viewmodels.WiFiPerformanceTipsViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.WiFiPerformanceTipsViewModel ViewModel) {
        // The field is written before the flag and the notification, so observers that call
        // getViewModel see the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.WiFiPerformanceTipsViewModel viewModel = mViewModel;
        // Example: after only setViewModel, the flags are 0x1 and 0x1 & 0x2 is 0, so nothing is
        // rebound. The click callbacks still reach the new model because they read it at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback63);
            this.startPerformanceTest.setOnClickListener(mCallback64);
            // Html.fromHtml turns markup in the string resource into styled text; both tips are
            // set only on a full bind.
            TextViewBindingAdapter.setText(this.tvPerformanceTip1, android.text.Html.fromHtml(tvPerformanceTip1.getResources().getString(R.string.performance_first_tip)));
            TextViewBindingAdapter.setText(this.tvPerformanceTip2, android.text.Html.fromHtml(tvPerformanceTip2.getResources().getString(R.string.performance_second_tip)));
        }
    }
    /**
     * Reads mViewModel at click time rather than capturing it, so a model swapped in later is the
     * one called.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lordalin.es.miwifi.viewmodels.WiFiPerformanceTipsViewModel viewModel = mViewModel;



        // Any source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // With no view model set, the click is ignored.
                    viewModel.onGoBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStartPerformanceTestClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
