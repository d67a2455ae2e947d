/*
 * Binds the about-screen layout to an AboutMyAppViewModel. The inflated view tree is mapped into a
 * 19-slot array, and the two included layouts' bindings receive the same view model. Four click
 * listeners route back to view model methods. Setting the view model or calling invalidateAll sets
 * bits in a lock-guarded dirty-flag word and requests a rebind. executeBindings later reads and
 * clears those bits, pushes the version text and visibility flags into views, and then runs the
 * nested bindings.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class ActivityAboutMyAppBindingImpl extends ActivityAboutMyAppBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 19 matches the array mapBindings fills. Slot 6, a RelativeLayout, hosts two
        // included layouts: mi_movistar_v2 lands in slot 7 and about_my_app_repeater_offer in slot
        // 8, which is where the constructor casts them from.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(6, 
            new String[] {"mi_movistar_v2", "about_my_app_repeater_offer"},
            new int[] {7, 8},
            new int[] {R.layout.mi_movistar_v2,
                R.layout.about_my_app_repeater_offer});
        // Views that carry ids but have no binding expressions go to slots 9 to 18, so each
        // constructor cast finds the right view, e.g. R.id.toolbar goes to slot 9 and is cast to
        // Toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.viewTop, 11);
        sViewsWithIds.put(R.id.topAboutAppVersionTitle, 12);
        sViewsWithIds.put(R.id.imgNavArrow, 13);
        sViewsWithIds.put(R.id.tv_terms_conditions, 14);
        sViewsWithIds.put(R.id.imgNavArrowFaq, 15);
        sViewsWithIds.put(R.id.tvFaqs, 16);
        sViewsWithIds.put(R.id.imgNavArrowBP2, 17);
        sViewsWithIds.put(R.id.tvBP2, 18);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.widget.RelativeLayout mboundView6;
    @Nullable
    private final com.lordalin.es.miwifi.databinding.MiMovistarV2Binding mboundView7;
    @Nullable
    private final com.lordalin.es.miwifi.databinding.AboutMyAppRepeaterOfferBinding mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAboutMyAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAboutMyAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed-field count means no observable fields are tracked, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (customViews.TextViewMovistarRegular) bindings[10]
            , (customViews.TextViewMovistarRegular) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[12]
            , (customViews.TextViewMovistarRegular) bindings[18]
            , (customViews.TextViewMovistarRegular) bindings[16]
            , (customViews.TextViewMovistarRegular) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Tags are cleared on the views that receive bindings, and setRootTag then associates this
        // binding with the root view.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lordalin.es.miwifi.databinding.MiMovistarV2Binding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (com.lordalin.es.miwifi.databinding.AboutMyAppRepeaterOfferBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.rlBPTutorial.setTag(null);
        this.rlFaqs.setTag(null);
        this.termsConditions.setTag(null);
        this.topAboutAppVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        // This first invalidation sets bit 0x2, so the first executeBindings attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a pending 0x1 bit is dropped. That
                // loses nothing, because the 0x3 mask in executeBindings still matches 0x2 and
                // rereads the view model.
                mDirtyFlags = 0x2L;
        }
        // Nested bindings are invalidated too, since hasPendingBindings and executeBindings also
        // cover them.
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is pending; otherwise the answer depends on the two
            // nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable, the same id later passed to notifyPropertyChanged. Any
        // other id returns false and leaves state unchanged.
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
            // OR keeps a pending 0x2 bit, so listeners still get attached if a full invalidation
            // has not been executed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setViewModel arriving mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionName = null;
        boolean viewModelTcsVisible = false;
        boolean viewModelBp2TutorialVisible = false;
        com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel viewModel = mViewModel;

        // The condition holds when either bit is set. With a null view model the defaults stay in
        // force, so the version text becomes null and both visibility flags are false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.versionName
                    viewModelVersionName = viewModel.getVersionName();
                    // read viewModel.tcsVisible
                    viewModelTcsVisible = viewModel.getTcsVisible();
                    // read viewModel.bp2TutorialVisible
                    viewModelBp2TutorialVisible = viewModel.getBp2TutorialVisible();
                }
        }
        // click listeners are bound once, on full invalidation
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set only under bit 0x2. A later setViewModel needs no reattachment,
            // because each click reads mViewModel at click time.
            this.backButton.setOnClickListener(mCallback1);
            this.rlBPTutorial.setOnClickListener(mCallback4);
            this.rlFaqs.setOnClickListener(mCallback3);
            this.termsConditions.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both included layouts get the same view model, or null, each time this class's view
            // model data is rebound.
            this.mboundView7.setViewModel(viewModel);
            this.mboundView8.setViewModel(viewModel);
            // Visibility goes through the app's own setVisibility binding adapter, which takes a
            // boolean for each row.
            com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.rlBPTutorial, viewModelBp2TutorialVisible);
            com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.termsConditions, viewModelTcsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topAboutAppVersion, viewModelVersionName);
        }
        // Nested bindings run after this class's views on every pass, whatever flags were set, so
        // their own dirty state decides the work.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // If the view model is null when a click arrives, the click is ignored. An id outside 1 to
        // 4 matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOpenFaqsClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOpenBp2Clicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGoBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOpenTermsAndConditionsClicked();
                }
                break;
            }
        }
    }
}
