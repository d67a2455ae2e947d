/*
 * Binds a DeviceListByTypeViewModel to the device-list screen's views. A 64-bit dirty mask records
 * what changed: bit 0x1 is set by the observed blockedDevices LiveData, bit 0x2 by setViewModel
 * and bit 0x4 by invalidateAll. executeBindings reads and clears the mask, then updates only the
 * views those bits cover. The blocked-device count sets the separator's visibility. The view
 * model's offline flag and last refresh time set the last-update text, its line and the toolbar
 * subtext.
 */
package com.lordalin.es.miwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public class ActivityDeviceListByTypeBindingImpl extends ActivityDeviceListByTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout view ids to slots 5 through 14 of the bindings array. The five slots 0 to 4
        // have no entry here; they hold the root and the four views this class writes to. Every
        // index in this table must stay in step with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.rlCollapsable, 7);
        sViewsWithIds.put(R.id.imgMockFAB, 8);
        sViewsWithIds.put(R.id.toolbarText, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(R.id.deviceListRecyclerViewByConnected, 12);
        sViewsWithIds.put(R.id.lockedDevsHeader, 13);
        sViewsWithIds.put(R.id.deviceListRecyclerViewByBlocked, 14);
    }

    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set, so a binding is pending before the constructor's invalidateAll
     * narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeviceListByTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index 0 through 14 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityDeviceListByTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one field: the blockedDevices
        // LiveData, registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (customViews.TextViewMovistarRegular) bindings[2]
                , (android.view.View) bindings[3]
                , (customViews.TextViewMovistarRegular) bindings[13]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (customViews.TextViewMovistarRegular) bindings[1]
                , (customViews.TextViewMovistarRegular) bindings[9]
                , (customViews.TextViewMovistarRegular) bindings[11]
        );
        // Clears the tags on the views this class writes to, tags the root with this binding, and
        // schedules the first full bind.
        this.blockedSeparator.setTag(null);
        this.lastupdate.setTag(null);
        this.lastupdateLine.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarSubText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 falls inside both the 0x7 and 0x6 masks, so the next
            // executeBindings recomputes every view anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work, whether it came from
            // invalidateAll, setViewModel or a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. An object of
        // another type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies in both masks, so a replaced view model reruns the blocked-devices
            // block and the offline block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the blockedDevices LiveData, is ever registered, so every other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBlockedDevices((androidx.lifecycle.LiveData<java.util.ArrayList<com.lordalin.es.miwifi.router.models.MapDevice>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBlockedDevices(androidx.lifecycle.LiveData<java.util.ArrayList<com.lordalin.es.miwifi.router.models.MapDevice>> ViewModelBlockedDevices, int fieldId) {
        // Setting 0x1 and returning true lets the base class schedule a rebind. 0x1 lies only in
        // the 0x7 mask, so only the separator visibility is recomputed.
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
        // Snapshots the flags and clears them under the lock. Changes that arrive during binding
        // then set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBlockedDevsEmptyVisibility = 0;
        com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel viewModel = mViewModel;
        int viewModelOfflineVisibilityImpl = 0;
        java.lang.String viewModelLastRefreshTime = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.lordalin.es.miwifi.router.models.MapDevice>> androidxLifecycleLiveDataJavaUtilArrayListComTelefonicaEsMiwifiRouterModelsMapDeviceViewModelBlockedDevices = null;
        java.util.ArrayList viewModelBlockedDevicesGetValue = null;
        boolean viewModelOffline = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the LiveData stays null and the count below counts as 0,
                // which hides the separator.
                if (viewModel != null) {
                    // read viewModel.blockedDevices
                    androidxLifecycleLiveDataJavaUtilArrayListComTelefonicaEsMiwifiRouterModelsMapDeviceViewModelBlockedDevices = viewModel.getBlockedDevices();
                }
                // Points observation slot 0 at the current LiveData so that later value changes
                // reach onFieldChange. This runs on every pass through the block, because a new
                // view model can bring a different LiveData.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataJavaUtilArrayListComTelefonicaEsMiwifiRouterModelsMapDeviceViewModelBlockedDevices);


                if (androidxLifecycleLiveDataJavaUtilArrayListComTelefonicaEsMiwifiRouterModelsMapDeviceViewModelBlockedDevices != null) {
                    // read viewModel.blockedDevices.getValue()
                    viewModelBlockedDevicesGetValue = androidxLifecycleLiveDataJavaUtilArrayListComTelefonicaEsMiwifiRouterModelsMapDeviceViewModelBlockedDevices.getValue();
                }


                // read (viewModel.blockedDevices.getValue()).size()
                boolean viewModelBlockedDevsEmptyViewModelBlockedDevicesGetValueSize0 = (viewModelBlockedDevicesGetValue != null ? viewModelBlockedDevicesGetValue.size() : 0) > 0;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelBlockedDevsEmptyViewModelBlockedDevicesGetValueSize0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read (viewModel.blockedDevices.getValue()).size() > 0 ? View.VISIBLE : View.GONE
                viewModelBlockedDevsEmptyVisibility = ((viewModelBlockedDevsEmptyViewModelBlockedDevicesGetValueSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // Offline and lastRefreshTime are plain reads and are not observed, so they refresh only
        // when 0x2 or 0x4 is set. A pass caused only by the LiveData has flags 0x1, and 0x1 & 0x6
        // is 0, so it skips this block and the three offline views.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, offline stays false, so the views are GONE, and the
                // last_update string is formatted with a null argument.
                if (viewModel != null) {
                    // read viewModel.offline
                    viewModelOffline = viewModel.getOffline();
                    // read viewModel.lastRefreshTime
                    viewModelLastRefreshTime = viewModel.getLastRefreshTime();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelOffline) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.offline ? View.VISIBLE : View.GONE
                viewModelOfflineVisibilityImpl = ((viewModelOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read lastupdate.getResources().getString(R.string.last_update, viewModel.lastRefreshTime)
                viewModelLastRefreshTime = lastupdate.getResources().getString(R.string.last_update, viewModelLastRefreshTime);

        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: three blocked devices give size 3 > 0, so VISIBLE; an empty list, a null
            // value or a null LiveData gives GONE.
            this.blockedSeparator.setVisibility(viewModelBlockedDevsEmptyVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One visibility value drives all three offline views: offline true shows the
            // last-update text, its line and the toolbar subtext, and false hides them.
            this.lastupdate.setText(viewModelLastRefreshTime);
            this.lastupdate.setVisibility(viewModelOfflineVisibilityImpl);
            this.lastupdateLine.setVisibility(viewModelOfflineVisibilityImpl);
            this.toolbarSubText.setVisibility(viewModelOfflineVisibilityImpl);
        }
    }
}
