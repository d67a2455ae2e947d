/*
 * Concrete binding for activity_my_tools. It fills its views from a mapped array, routes
 * back-button clicks to the view model, and passes the view model down to four included sub-layout
 * bindings. Its only mutable state is the mDirtyFlags bitmask, guarded by synchronized(this).
 * Setters set bits and request a rebind, and executeBindings takes and clears the bits, then
 * applies only the work they mark. Invalidation, pending checks, lifecycle owner and execution are
 * each forwarded to the four included bindings.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public class ActivityMyToolsBindingImpl extends ActivityMyToolsBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover binding indices 0 to 12; the LinearLayout at slot 2 holds the four
        // included layouts placed in slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"my_tools_diagnostic_view", "my_tools_performance_view", "my_tools_speedtest_view", "my_tools_restart_router_view"},
            new int[] {3, 4, 5, 6},
            new int[] {com.lordalin.es.miwifi.R.layout.my_tools_diagnostic_view, com.lordalin.es.miwifi.R.layout.my_tools_performance_view, com.lordalin.es.miwifi.R.layout.my_tools_speedtest_view, com.lordalin.es.miwifi.R.layout.my_tools_restart_router_view});
        // Maps view IDs to the array slots they fill, 7 through 12, so that mapBindings can place
        // them into the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.toolbar, 7);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.toolbar_title, 8);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.tools_tips, 9);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.tvRepeaterSpaced, 10);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.tvToolsTip, 11);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.myNetworkHeader, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.lordalin.es.miwifi.databinding.MyToolsDiagnosticViewBinding mboundView3;
    @NonNull
    private final com.lordalin.es.miwifi.databinding.MyToolsPerformanceViewBinding mboundView4;
    @NonNull
    private final com.lordalin.es.miwifi.databinding.MyToolsSpeedtestViewBinding mboundView5;
    @NonNull
    private final com.lordalin.es.miwifi.databinding.MyToolsRestartRouterViewBinding mboundView6;
    /**
     * One listener instance is reused for every click; the 1 it is built with comes back as
     * sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // 0x1: viewModel changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityMyToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 13-slot array using sIncludes and
        // sViewsWithIds; the private constructor then reads views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMyToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[12]
            , (Toolbar) bindings[7]
            , (customViews.TextViewMovistarRegular) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (customViews.TextViewMovistarRegular) bindings[10]
            , (customViews.TextViewTelefonicaLight) bindings[11]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lordalin.es.miwifi.databinding.MyToolsDiagnosticViewBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.lordalin.es.miwifi.databinding.MyToolsPerformanceViewBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.lordalin.es.miwifi.databinding.MyToolsSpeedtestViewBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.lordalin.es.miwifi.databinding.MyToolsRestartRouterViewBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        // Stores this binding on the root view, so a later bind on the same view can find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings sets the click listener and view model even
        // if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone also triggers the view-model step,
                // because executeBindings tests that step with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Included bindings keep their own dirty flags, so they must be invalidated separately.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then each included binding, returning true on the
            // first one that has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable ID for viewModel, the same one passed to notifyPropertyChanged. Any
        // other ID returns false so the caller knows the variable does not belong here.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyToolsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a full-rebind bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setViewModel call made during
            // execution sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        // After setViewModel alone the flags are 0x1: 0x1 & 0x2 is 0, so the listener is skipped,
        // while 0x1 & 0x3 is nonzero, so the includes get the new model. After invalidateAll the
        // flags are 0x2, and both steps run.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView3.setViewModel(viewModel);
            this.mboundView4.setViewModel(viewModel);
            this.mboundView5.setViewModel(viewModel);
            this.mboundView6.setViewModel(viewModel);
        }
        // Runs each included binding's pending work now, even when this binding's own flags were
        // zero.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }

    /**
     * Invoked by mCallback1 when the back button is clicked; sourceId can only be 1 here and is
     * not read.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Despite its name, the flag is true when the view model is non-null; while no view model
        // is set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onGoBackClicked();
        }
    }
}
