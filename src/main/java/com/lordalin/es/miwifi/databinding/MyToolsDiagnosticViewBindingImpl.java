/*
 * Binds the diagnostic row of the tools screen to a MyToolsViewModel. The constructor finds the
 * five views, creates one click listener and schedules a first bind. setViewModel marks the model
 * dirty and asks for a rebind. executeBindings later reads hideDiagnostic and
 * getLastDiagnosticDate and sets the row's visibility, the last-time text and that text's
 * visibility. Pending work is kept in the mDirtyFlags bit mask, which is guarded by synchronizing
 * on this. A click reaches _internalCallbackOnClick, which calls onShowDiagnosticDialogClicked
 * when a model is present.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.generated.callback.OnClickListener;

public class MyToolsDiagnosticViewBindingImpl extends MyToolsDiagnosticViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three views that are found by id the binding slots 2 to 4. Slot 0 is the root
        // and slot 1 is the last-diagnostic text, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgDiagnostic, 2);
        sViewsWithIds.put(R.id.imgNavArrow, 3);
        sViewsWithIds.put(R.id.tvDiagnostic, 4);
    }
    // listeners
    private final View.OnClickListener mCallback75;

    public MyToolsDiagnosticViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the tagged text view and the three id-mapped views. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyToolsDiagnosticViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing a local field count of 0 means no observable fields are watched. This matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (customViews.TextViewMovistarRegular) bindings[4]
            , (customViews.TextViewTelefonicaLight) bindings[1]
            );
        // Clears the binding tags on the two views that were located by tag, so the tags no longer
        // hold binding markers.
        this.myToolsDiagnostic.setTag(null);
        this.tvLastDiagnostic.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new OnClickListener(this, 1);
        // The listener must already exist here, because the bind scheduled by this call attaches
        // it under bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x2 rather than OR-ing it in. executeBindings tests
                // 0x3, so this value alone both refreshes every model-derived value and
                // re-attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed. The field's start value of all ones reads as
            // pending until the constructor narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false and changes nothing. A value
        // that is not a MyToolsViewModel fails the cast with ClassCastException.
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
            // Bit 0x1 refreshes the model-derived values but not the listener step, which needs
            // 0x2. The property change is announced before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask inside one locked step. A setViewModel that arrives during
        // this bind then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHideDiagnostic = false;
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        java.lang.String viewModelGetLastDiagnosticDate = null;
        java.lang.String tvLastDiagnosticText = null;
        int myToolsDiagnosticVisibility = 0;
        int tvLastDiagnosticVisibility = 0;

        // Either bit 0x1 (a new model) or bit 0x2 (a full invalidate) recomputes every value read
        // from the model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, hideDiagnostic stays false and the date stays null. The row
                // therefore shows while its last-time line hides.
                if (viewModel != null) {
                    // read viewModel.hideDiagnostic
                    viewModelHideDiagnostic = viewModel.getHideDiagnostic();
                    // read viewModel.getLastDiagnosticDate()
                    viewModelGetLastDiagnosticDate = viewModel.getLastDiagnosticDate();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHideDiagnostic) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read viewModel.hideDiagnostic ? View.GONE : View.VISIBLE
            myToolsDiagnosticVisibility = viewModelHideDiagnostic ? android.view.View.GONE : android.view.View.VISIBLE;
            // read context.getString(R.string.my_tools_last_time, viewModel.getLastDiagnosticDate())
            tvLastDiagnosticText = tvLastDiagnostic.getResources().getString(R.string.my_tools_last_time, viewModelGetLastDiagnosticDate);
            // read viewModel.getLastDiagnosticDate().length() > 3
            boolean viewModelLastDiagnosticDateLengthInt3 = (viewModelGetLastDiagnosticDate != null ? viewModelGetLastDiagnosticDate.length() : 0) > 3;
            // For the length test just above: a four-character date string gives 4 > 3 and
            // VISIBLE. A three-character string gives GONE, and so does a null date, whose length
            // is counted as 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLastDiagnosticDateLengthInt3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read viewModel.getLastDiagnosticDate().length() > 3 ? View.VISIBLE : View.GONE
            tvLastDiagnosticVisibility = viewModelLastDiagnosticDateLengthInt3 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The click listener is attached only on a full invalidate, so replacing the model does
        // not register it again. The same listener reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.myToolsDiagnostic.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hiding removes the whole row with GONE, not INVISIBLE, so it takes no space in the
            // layout.
            this.myToolsDiagnostic.setVisibility(myToolsDiagnosticVisibility);
            this.tvLastDiagnostic.setVisibility(tvLastDiagnosticVisibility);
            TextViewBindingAdapter.setText(this.tvLastDiagnostic, tvLastDiagnosticText);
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



        // sourceId is not consulted because the only listener routed here was created with id 1.
        // When no model is set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onShowDiagnosticDialogClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.hideDiagnostic ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewModel.hideDiagnostic ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.getLastDiagnosticDate().length() > 3 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.getLastDiagnosticDate().length() > 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
