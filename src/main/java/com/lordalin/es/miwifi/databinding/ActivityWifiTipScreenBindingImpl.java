/*
 * Binds the tip screen layout to a WiFiTipScreenViewModel. The constructor collects the layout's
 * 18 views into fixed slots, passes them to the superclass, creates five click listeners, and then
 * calls invalidateAll to schedule the first binding pass. executeBindings works from dirty-flag
 * bits that invalidateAll and setViewModel raise under a lock on this object. Every click goes
 * through _internalCallbackOnClick, which reads the view model current at that moment, so swapping
 * the view model needs no rebinding for clicks.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class ActivityWifiTipScreenBindingImpl extends ActivityWifiTipScreenBinding 
    implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps child view ids to slots 7 to 17 of the bindings array. Slots 0 to 6 are not listed
        // here; they hold the root and the six views the constructor handles directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.tips_scroll_view, 9);
        sViewsWithIds.put(R.id.img_wifi_tip, 10);
        sViewsWithIds.put(R.id.tv_tip_title, 11);
        sViewsWithIds.put(R.id.tv_tip_content, 12);
        sViewsWithIds.put(R.id.rv_tip_content, 13);
        sViewsWithIds.put(R.id.img_bp_upsell_link, 14);
        sViewsWithIds.put(R.id.useful_question, 15);
        sViewsWithIds.put(R.id.tv_positive_feedback, 16);
        sViewsWithIds.put(R.id.tv_negative_feedback, 17);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback61;

    public ActivityWifiTipScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 18 slots, indices 0 to 17, before the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWifiTipScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked, which fits onFieldChange always
        // returning false. The casts go by slot number, so the upsell link image is slot 14 while
        // the row around it is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (customViews.TextViewMovistarRegular) bindings[8]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (customViews.TextViewMovistarRegular) bindings[12]
            , (customViews.TextViewMovistarRegular) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.backButton.setTag(null);
        this.doDiagnosis.setTag(null);
        this.imgDislike.setTag(null);
        this.imgLike.setTag(null);
        this.linearBpUpsell.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBpUpsell.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        // The number in each field name differs from the source id it passes: mCallback58 sends 1
        // and mCallback62 sends 5.
        mCallback62 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mCallback60 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        // Schedules the first pass. Only the 0x2 bit sets the listeners and the upsell text, so
        // without this call they would never be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind already covers the view model bit
                // 0x1. The field starts at -1, so every bit is set before this runs.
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
        // Variable id 4 is the view model. Any other id is rejected by returning false and changes
        // nothing.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only bit 0x1. executeBindings does nothing unless 0x2 is also set, so a new
            // view model leaves the views as they are and is read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under one lock. A flag raised during this pass is
            // therefore kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback58);
            this.doDiagnosis.setOnClickListener(mCallback60);
            this.imgDislike.setOnClickListener(mCallback62);
            this.imgLike.setOnClickListener(mCallback61);
            this.linearBpUpsell.setOnClickListener(mCallback59);
            // Html.fromHtml turns the resource's markup into styled text. This runs only on a full
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBpUpsell, android.text.Html.fromHtml(tvBpUpsell.getResources().getString(R.string.wifi_repeater_tip5_repeater_upsell)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel viewModel = mViewModel;
        // Clicks before a view model is set, or after it is set to null, do nothing.
        if (viewModel == null) {
            return;
        }
        // sourceId is the id given to each callback in the constructor
        switch (sourceId) {
            // Case 1 comes from backButton, 2 from linearBpUpsell, 3 from doDiagnosis, 4 from
            // imgLike and 5 from imgDislike. An unknown id matches no case and nothing happens.
            case 1:
                viewModel.onGoBackClicked();
                break;
            case 2:
                viewModel.onNavigateToUpsellClicked();
                break;
            case 3:
                viewModel.navigateToDiagnosticClicked();
                break;
            case 4:
                viewModel.positiveFeedbackClicked();
                break;
            case 5:
                viewModel.negativeFeedbackClicked();
                break;
        }
    }
}
