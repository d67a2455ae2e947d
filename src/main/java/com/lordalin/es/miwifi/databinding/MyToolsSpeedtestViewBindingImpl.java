/*
 * Binds a MyToolsViewModel to the speed-test row: it shows or hides the whole row, formats the
 * last-test text, decides whether that text is visible, and forwards row taps to
 * onRunSpeedTestClicked. State changes pass through mDirtyFlags: setViewModel ORs in 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings then takes the flags under
 * the lock, clears them and refreshes what those bits cover. The click listener is installed only
 * on 0x2 passes, while the model values are re-read on either bit.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyToolsSpeedtestViewBindingImpl extends MyToolsSpeedtestViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots in the bindings array, with imgSpeedTest at 2, imgNavArrow at 3 and
        // tvSpeedTest at 4; slots 0 and 1, the root layout and tvLastSpeedTest, are located by
        // mapBindings from their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSpeedTest, 2);
        sViewsWithIds.put(R.id.imgNavArrow, 3);
        sViewsWithIds.put(R.id.tvSpeedTest, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public MyToolsSpeedtestViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyToolsSpeedtestViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (customViews.TextViewTelefonicaLight) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[4]
            );
        this.myToolsSpeedtest.setTag(null);
        this.tvLastSpeedTest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // mCallback4 is assigned before this so that any 0x2 pass has a non-null listener to
        // install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, which drops a pending 0x1; nothing is
                // lost, because every step in executeBindings that 0x1 would trigger tests 0x3,
                // which 0x2 also satisfies.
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
        // 4: binding id of viewModel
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
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setViewModel that arrives during
        // this pass raises a fresh bit and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelLastSpeedTestDateTvLastSpeedTestResourcesGetStringR_string_my_tools_last_time = null;
        int ViewModelHideSPeedTestViewGONEViewVISIBLE = 0;
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel ViewModel = mViewModel;
        java.lang.String ViewModelLastSpeedTestDate = null;
        boolean ViewModelHideSPeedTest = false;
        int ViewModelLastSpeedTestDateLengthTvLastSpeedTestVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults apply: the date is null and hide is false, so the
                // row stays visible and the last-test text is hidden.
                if (ViewModel != null) {
                    // read ViewModel.lastSpeedTestDate
                    ViewModelLastSpeedTestDate = ViewModel.getLastSpeedTestDate();
                    // read ViewModel.hideSPeedTest
                    ViewModelHideSPeedTest = ViewModel.getHideSPeedTest();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ViewModelHideSPeedTest) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read tvLastSpeedTest.resources.getString(R.string.my_tools_last_time, ViewModel.lastSpeedTestDate)
                ViewModelLastSpeedTestDateTvLastSpeedTestResourcesGetStringR_string_my_tools_last_time = tvLastSpeedTest.getResources().getString(R.string.my_tools_last_time, ViewModelLastSpeedTestDate);
                // read ViewModel.hideSPeedTest ? View.GONE : View.VISIBLE
                ViewModelHideSPeedTestViewGONEViewVISIBLE = ((ViewModelHideSPeedTest) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read ViewModel.lastSpeedTestDate.length()
                    ViewModelLastSpeedTestDateLengthTvLastSpeedTestVISIBLEViewGONE = (ViewModelLastSpeedTestDate!= null)? (ViewModelLastSpeedTestDate.length()):0;
            if((dirtyFlags & 0x3L) != 0) {
                // Only a length above 3 shows the text: "abcd" has length 4 and gives VISIBLE,
                // while "abc" or a null date, which counts as length 0, gives GONE.
                if(ViewModelLastSpeedTestDateLengthTvLastSpeedTestVISIBLEViewGONE > 3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // read ViewModel.lastSpeedTestDate.length() > 3 ? View.VISIBLE : View.GONE
                    ViewModelLastSpeedTestDateLengthTvLastSpeedTestVISIBLEViewGONE = ((ViewModelLastSpeedTestDateLengthTvLastSpeedTestVISIBLEViewGONE) > (3)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Only passes that carry 0x2 reach this branch, so setViewModel alone never reinstalls the
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.myToolsSpeedtest.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The formatted text is written even when tvLastSpeedTest ends up GONE, so it is
            // already current if a later model shows it.
            this.myToolsSpeedtest.setVisibility(ViewModelHideSPeedTestViewGONEViewVISIBLE);
            this.tvLastSpeedTest.setVisibility(ViewModelLastSpeedTestDateLengthTvLastSpeedTestVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastSpeedTest, ViewModelLastSpeedTestDateTvLastSpeedTestResourcesGetStringR_string_my_tools_last_time);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first, so the check and the call see the same object,
        // and a tap with no model does nothing; sourceId is ignored because this class registers a
        // single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRunSpeedTestClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.lastSpeedTestDate.length() > 3 ? View.VISIBLE : View.GONE (false)
        flag 3 (0x8L): viewModel.lastSpeedTestDate.length() > 3 ? View.VISIBLE : View.GONE (true)
        flag 4 (0x10L): viewModel.hideSPeedTest ? View.GONE : View.VISIBLE (false)
        flag 5 (0x20L): viewModel.hideSPeedTest ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
