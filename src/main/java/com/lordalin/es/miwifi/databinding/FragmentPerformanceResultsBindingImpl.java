/*
 * Binds the performance-results layout to a PerformanceResultsViewModel. The constructor resolves
 * the views from the mapped bindings array, creates four click callbacks and marks everything
 * dirty. After that, setViewModel and changes to the results LiveData set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, attaches listeners and the
 * upsell text only on a full invalidation, and writes the download and upload speed text from
 * entries 2 and 3 of the results list. Clicks come back through _internalCallbackOnClick by
 * callback id and reach the view model only when one is set; the methods read and write
 * mDirtyFlags inside synchronized(this).
 */
package com.lordalin.es.miwifi.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordalin.es.miwifi.R;

/**
 * Implementing the callback Listener lets each OnClickListener built in the constructor hand its
 * click back to _internalCallbackOnClick along with its numeric id.
 */
public class FragmentPerformanceResultsBindingImpl extends FragmentPerformanceResultsBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array; slots 7 to 23 are views found only by id,
     * while slots 0 to 6 are the root and the six views this class writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an id with its slot, e.g. R.id.tv_download lands in slot 11, which the
        // constructor casts to a text view and passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.you_can, 7);
        sViewsWithIds.put(R.id.results_recycler_view, 8);
        sViewsWithIds.put(R.id.results_speeds, 9);
        sViewsWithIds.put(R.id.results_speeds_view, 10);
        sViewsWithIds.put(R.id.tv_download, 11);
        sViewsWithIds.put(R.id.test_arrow_down, 12);
        sViewsWithIds.put(R.id.download_speed_mbps, 13);
        sViewsWithIds.put(R.id.speeds_results_view, 14);
        sViewsWithIds.put(R.id.tv_upload, 15);
        sViewsWithIds.put(R.id.test_arrow_up, 16);
        sViewsWithIds.put(R.id.upload_speed_mbps, 17);
        sViewsWithIds.put(R.id.results_signal, 18);
        sViewsWithIds.put(R.id.performance_results_g_m, 19);
        sViewsWithIds.put(R.id.iv_performance_quality, 20);
        sViewsWithIds.put(R.id.tv_quality_title, 21);
        sViewsWithIds.put(R.id.tv_quality_content, 22);
        sViewsWithIds.put(R.id.performance_results_signal_view, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The number in each callback field name does not match its callback id: mCallback24 carries
     * id 3, mCallback23 id 1, mCallback22 id 2 and mCallback21 id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    /**
     * The array size 24 covers slots 0 through 23, the highest slot named in sViewsWithIds.
     */
    public FragmentPerformanceResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPerformanceResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the results LiveData at field 0;
        // each view is cast from its slot, and the order of the casts must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (customViews.TextViewMovistarRegular) bindings[5]
            , (customViews.ButtonMovistarRegularPlainStyle) bindings[6]
            , (customViews.TextViewMovistarRegular) bindings[13]
            , (customViews.TextViewMovistarRegular) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (customViews.TextViewTelefonicaLight) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (customViews.TextViewTelefonicaLight) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (customViews.TextViewMovistarRegular) bindings[11]
            , (customViews.TextViewMovistarRegular) bindings[22]
            , (customViews.TextViewTelefonicaLight) bindings[21]
            , (customViews.TextViewMovistarRegular) bindings[15]
            , (customViews.TextViewMovistarRegular) bindings[17]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (customViews.TextViewTelefonicaLight) bindings[7]
            );
        // The tags are cleared once the views are resolved from the array.
        this.badSignalBpUpsell.setTag(null);
        this.btnRestartTest.setTag(null);
        this.downloadSpeedNumber.setTag(null);
        // Slot 0 holds the scroll view at the root of the layout.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.resultsSignalInfo.setTag(null);
        this.resultsSpeedsInfo.setTag(null);
        this.uploadSpeedNumber.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback24 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        // Ids 1 to 4 match the cases in _internalCallbackOnClick; executeBindings puts id 3 on the
        // upsell text, id 1 on the speed info, id 2 on the signal info and id 4 on the restart
        // button.
        mCallback23 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        // Forces the first pass to run both the static block and the speed block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns flag 2 (0x4) rather than OR-ing it in, and both checks in
                // executeBindings (0x7 and 0x4) match it.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether model, results or full invalidation, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable, the same id setViewModel notifies; any other id is
        // rejected with false.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel ViewModel) {
        // The field is assigned before flag 1 (0x2) is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData that executeBindings registers with
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPerformanceTestResults((androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPerformanceTestResults(androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>> ViewModelPerformanceTestResults, int fieldId) {
        // Field id 0 means the whole LiveData value changed; this marks flag 0 (0x1), and
        // returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means any change that arrives during this
        // pass sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>> ViewModelPerformanceTestResults = null;
        java.util.ArrayList<java.lang.String> ViewModelPerformanceTestResultsGetValue = null;
        java.lang.String viewModelPerformanceTestResultsDownloadSpeed = null;
        java.lang.String viewModelPerformanceTestResultsUploadSpeed = null;
        com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;

        // 0x7 covers flags 0, 1 and 2, so any change re-reads the whole chain from the view model
        // down to the list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.performanceTestResults
                    ViewModelPerformanceTestResults = viewModel.getPerformanceTestResults();
                }
                // Moves observation to the current LiveData, or drops it when the view model or
                // its LiveData is null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, ViewModelPerformanceTestResults);


                if (ViewModelPerformanceTestResults != null) {
                    // read viewModel.performanceTestResults.getValue()
                    ViewModelPerformanceTestResultsGetValue = ViewModelPerformanceTestResults.getValue();
                }


                // If any link in the chain is null, both speeds stay null and the speed text views
                // are given null text.
                if (ViewModelPerformanceTestResultsGetValue != null) {
                    // read getFromList(viewModel.performanceTestResults.getValue(), 2)
                    viewModelPerformanceTestResultsDownloadSpeed = getFromList(ViewModelPerformanceTestResultsGetValue, 2);
                    // read getFromList(viewModel.performanceTestResults.getValue(), 3)
                    viewModelPerformanceTestResultsUploadSpeed = getFromList(ViewModelPerformanceTestResultsGetValue, 3);
                }
        }
        // Listeners and the upsell text do not depend on the model, so they are set only on a full
        // invalidation (flag 2).
        if ((dirtyFlags & 0x4L) != 0) {

            this.badSignalBpUpsell.setOnClickListener(mCallback24);


                    // The string resource is parsed as HTML, so markup in it shows as styled text.
                    TextViewBindingAdapter.setText(this.badSignalBpUpsell, Html.fromHtml(badSignalBpUpsell.getResources().getString(R.string.bad_quality_bp_upsell)));

            this.btnRestartTest.setOnClickListener(mCallback21);
            this.resultsSignalInfo.setOnClickListener(mCallback22);
            this.resultsSpeedsInfo.setOnClickListener(mCallback23);
        }
        // The speed texts are rewritten on every pass that reads the chain, including passes where
        // they become null.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.downloadSpeedNumber, viewModelPerformanceTestResultsDownloadSpeed);
            TextViewBindingAdapter.setText(this.uploadSpeedNumber, viewModelPerformanceTestResultsUploadSpeed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // The view model was read into a local once; a null model turns the click into a no-op,
        // and an unknown id matches no case.
        switch(sourceId) {
            // Id 3 comes from the bad-signal upsell text view.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOpenPortUpsellClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOpenSpeedInformationCLicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOpenSignalInformationCLicked();
                }
                break;
            }
            // Id 4 comes from the restart-test button.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onRestartPerformanceTestCLicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.performanceTestResults
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
