/*
 * Concrete binding for the my-new-network screen. It embeds the content_my_new_network layout as a
 * nested ContentMyNewNetworkBinding and passes its own view model down to it, and a back-button
 * click calls onGoBackClicked. The dirty bits are 0x1 for a change in the content, 0x2 for the
 * view model and 0x4 for a full invalidation. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all pass through to the nested binding, and executeBindings always ends by
 * running the nested binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

public class ActivityMyNewNetworkBindingImpl extends ActivityMyNewNetworkBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 5-slot bindings array; it records that the root (index 0) includes the
        // content layout, whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"content_my_new_network"}, new int[]{2}, new int[]{R.layout.content_my_new_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    private final View.OnClickListener mCallback3;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMyNewNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array slots: 0 is the root, 1 the back button, 2 the content binding, 3 the toolbar and
        // 4 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMyNewNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 because the included binding is watched as local field 0, which
        // is handled in onFieldChange.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ContentMyNewNetworkBinding) bindings[2], (Toolbar) bindings[3], (TextViewMovistarRegular) bindings[4]);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding with this one.
        setContainedBinding(this.myNewNetworkContent);
        setRootTag(root);
        this.mCallback3 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone falls within both the listener mask 0x4 and the view-model mask 0x6,
            // so a full pass wires the click and pushes the view model down.
            mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so all its views refresh as well.
        myNewNetworkContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here.
        if (myNewNetworkContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((MyNewNetworkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyNewNetworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 matches the mask 0x6 but not 0x4, so only the view model is passed down
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        myNewNetworkContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMyNewNetworkContent((ContentMyNewNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyNewNetworkContent(ContentMyNewNetworkBinding MyNewNetworkContent, int fieldId) {
        // Field id 0 marks the nested binding as a whole as changed. It sets 0x1 and returns true
        // to request a rebind, even though neither mask in executeBindings tests 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyNewNetworkViewModel viewModel = mViewModel;
        // The click listener never changes, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.myNewNetworkContent.setViewModel(viewModel);
        }
        // Runs on every pass, whatever the flags.
        executeBindingsOn(myNewNetworkContent);
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only one listener id (1) exists, so sourceId is not checked. A click made while the view
        // model is null does nothing.
        MyNewNetworkViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onGoBackClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): myNewNetworkContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
