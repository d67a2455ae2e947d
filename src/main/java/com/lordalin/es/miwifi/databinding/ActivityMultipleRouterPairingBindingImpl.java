/*
 * Binds the multiple-router pairing screen to a MultipleRouterPairingScreenViewModel. The view
 * model's connected SSID decides whether a network panel is shown and fills its text view, and two
 * buttons pass their clicks back to the view model. Setting the view model or invalidating sets
 * bits in a dirty-flag long under a lock and then requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and applies only the view updates they select. Clicks go
 * through listener objects built with ids 1 and 2, which call _internalCallbackOnClick, and that
 * method dispatches on the id.
 */
package com.lordalin.es.miwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public class ActivityMultipleRouterPairingBindingImpl extends ActivityMultipleRouterPairingBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of child views that carry no binding expression to their slots, 5 to 9, in the
     * bindings array; slots 1 to 4 hold the views that are bound.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLinear, 5);
        sViewsWithIds.put(R.id.tvMultiHeader, 6);
        sViewsWithIds.put(R.id.imgWifiIcon, 7);
        sViewsWithIds.put(R.id.tvMultiDesc, 8);
        sViewsWithIds.put(R.id.buttonLayout, 9);
    }

    // views for binding
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMultipleRouterPairingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, with the root in slot 0 and each other tracked view
        // at its fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMultipleRouterPairingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each cast picks the
        // array slot the superclass expects in that position, for example slot 3 for the pair
        // button and slot 4 for the share button.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (customViews.ButtonMovistarRegularPlainStyle) bindings[3]
            , (customViews.ButtonMovistarRegularPlainStyle) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (customViews.TextViewTelefonicaLight) bindings[8]
            , (customViews.TextViewMovistarRegular) bindings[6]
            , (customViews.TextViewTelefonicaLight) bindings[2]
            );
        // Clears the tags that were used to find these views during mapping.
        this.btnPairRouter.setTag(null);
        this.btnShareData.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlConnectedNetwork.setTag(null);
        this.tvProfileWifiSsid.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first bind wires the listeners and applies the SSID
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet executeBindings tests the SSID branch with the mask 0x3,
                // and 0x2 & 0x3 = 0x2 is nonzero, so a full invalidation refreshes both the
                // listeners and the SSID views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of viewModel. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MultipleRouterPairingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MultipleRouterPairingScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 triggers the SSID branch but not the listener branch, because 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property (id 4) changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change made while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConnectedSsid = null;
        com.lordalin.es.miwifi.viewmodels.MultipleRouterPairingScreenViewModel viewModel = mViewModel;
        int viewModelConnectedSsidJavaLangStringLength = 0;
        boolean viewModelConnectedSsidJavaLangStringLength2 = false;

        // Runs when the view model changed (0x1) or on a full invalidation (0x2). A null view
        // model or a null SSID gives a length of 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.connectedSsid
                    viewModelConnectedSsid = viewModel.getConnectedSsid();
                }

                // read viewModel.connectedSsid.length()
                viewModelConnectedSsidJavaLangStringLength = (viewModelConnectedSsid != null) ? viewModelConnectedSsid.length() : 0;
                // read (viewModel.connectedSsid.length()) > (2)
                viewModelConnectedSsidJavaLangStringLength2 = (viewModelConnectedSsidJavaLangStringLength) > (2);
            // Records which visibility branch was chosen: 0x8 when the SSID has more than 2
            // characters, 0x4 otherwise. Only the local copy is changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelConnectedSsidJavaLangStringLength2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPairRouter.setOnClickListener(mCallback15);
            this.btnShareData.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // "abc" (length 3) makes the panel VISIBLE, while "ab" or null hides it as GONE. The
            // text is set either way, even to null.
            this.rlConnectedNetwork.setVisibility(((viewModelConnectedSsidJavaLangStringLength2) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileWifiSsid, viewModelConnectedSsid);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case reads mViewModel at click time and does nothing while it is null, so clicks
        // made before a view model is set are ignored. Any other source id is ignored as well.
        switch(sourceId) {
            case 1: {
                // local variables
                com.lordalin.es.miwifi.viewmodels.MultipleRouterPairingScreenViewModel viewModel = mViewModel;
                // callback bound check
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callback bound check
                if (viewModelJavaLangObjectNull) {
                    // callback execute


                    viewModel.onStartPairingRouterClicked();
                }
                break;
            }
            case 2: {
                // local variables
                com.lordalin.es.miwifi.viewmodels.MultipleRouterPairingScreenViewModel viewModel = mViewModel;
                // callback bound check
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // callback bound check
                if (viewModelJavaLangObjectNull) {
                    // callback execute


                    viewModel.onOpenShareRouterDataClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.connectedSsid.length() > 2 ? android.view.View.VISIBLE : android.view.View.GONE
        flag 3 (0x8L): viewModel.connectedSsid.length() > 2 ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
    //end
}
