/*
 * Gives the performance information screen its concrete binding: it finds the views once, wires
 * the back button, and sends clicks to the current view model. The constructor maps the view tree
 * into a slot array and hands the slots to the parent constructor. It then installs a click
 * callback and marks everything dirty. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under a lock and applies the
 * work they call for. The back-button click is resolved against whatever view model is stored at
 * the moment of the click.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class ActivityPerformanceInformationScreenBindingImpl extends ActivityPerformanceInformationScreenBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry because the
     * root and the back button are located by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.information_title, 4);
        sViewsWithIds.put(R.id.information_content, 5);
        sViewsWithIds.put(R.id.wifi_band_information, 6);
        sViewsWithIds.put(R.id.wifi_band_subtitle, 7);
        sViewsWithIds.put(R.id.wifi_band_info_rv, 8);
        sViewsWithIds.put(R.id.wifi_plus_band_subtitle, 9);
        sViewsWithIds.put(R.id.wifi_plus_band_info_rv, 10);
        sViewsWithIds.put(R.id.wifi_band_question_subtitle, 11);
        sViewsWithIds.put(R.id.wifi_band_answer, 12);
        sViewsWithIds.put(R.id.wifi_channel_information, 13);
        sViewsWithIds.put(R.id.wifi_channel_subtitle, 14);
        sViewsWithIds.put(R.id.wifi_channel_content, 15);
        sViewsWithIds.put(R.id.wifi_speed_information, 16);
        sViewsWithIds.put(R.id.img_download_speed, 17);
        sViewsWithIds.put(R.id.wifi_download_speed_title, 18);
        sViewsWithIds.put(R.id.wifi_download_speed_content, 19);
        sViewsWithIds.put(R.id.img_upload_speed, 20);
        sViewsWithIds.put(R.id.wifi_upload_speed_title, 21);
        sViewsWithIds.put(R.id.wifi_upload_speed_content, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback65;

    public ActivityPerformanceInformationScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 23 slots, indices 0 to 22,
        // one per view used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPerformanceInformationScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot numbers, not parameter order: the first view argument, backButton,
        // comes from slot 1, and the last, wifiUploadSpeedTitle, from slot 21; the leading 0 is
        // the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (customViews.TextViewMovistarRegular) bindings[5]
            , (customViews.TextViewTelefonicaLight) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (customViews.TextViewMovistarRegular) bindings[11]
            , (customViews.TextViewMovistarRegular) bindings[7]
            , (customViews.TextViewMovistarRegular) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (customViews.TextViewMovistarRegular) bindings[14]
            , (customViews.TextViewMovistarRegular) bindings[19]
            , (customViews.TextViewMovistarRegular) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (customViews.TextViewMovistarRegular) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (customViews.TextViewMovistarRegular) bindings[22]
            , (customViews.TextViewMovistarRegular) bindings[21]
            );
        // The tags on the back button and the root only served to find them during mapping, so
        // they are cleared once the views are held; setRootTag then records this binding on the
        // root view.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the initial all-ones value, and 0x2 is the
                // only bit that makes executeBindings reinstall the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether 0x1 from setViewModel or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and sets nothing.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.PerformanceInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.PerformanceInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, which no view update depends on; the click handler reads mViewModel at
            // click time, so a new model takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, no field change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock that setViewModel and invalidateAll use
            // means a change made during this pass sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.PerformanceInformationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs on the first pass after construction and after any invalidateAll; for example,
            // a lone setViewModel leaves flags at 0x1, so this is skipped.
            this.backButton.setOnClickListener(mCallback65);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mViewModel at click time means a model set or replaced after binding gets the
        // click; when none is set, the click does nothing.
        com.lordalin.es.miwifi.viewmodels.PerformanceInformationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onGoBackClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
