/*
 * Concrete binding for the new-network content. It maps the inflated tree into ten slots, hands
 * them to the base fields, and coordinates four included child bindings with one view model. Its
 * state lives in mDirtyFlags, a bit set guarded by synchronized(this): setViewModel, invalidateAll
 * and child changes set bits, and executeBindings takes and clears them. When the view-model or
 * full-invalidate bit is set, executeBindings pushes the view model into all four children, then
 * runs each child's pending bindings. hasPendingBindings, invalidateAll and setLifecycleOwner also
 * reach all four children, so the group behaves as one binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import customViews.TextViewMovistarRegular;

public class ContentMyNewNetworkBindingImpl extends ContentMyNewNetworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the RelativeLayout root, 1 the linear layout holding the includes, 2 to
        // 5 the included bindings, and 6 to 9 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The four layouts are included inside slot 1, and each layout's binding goes to the slot
        // at the same array index: wifi 2, wifi plus 3, guest 4, ethernet 5.
        sIncludes.setIncludes(1, 
            new String[] {"my_new_network_wifi_view", "my_new_network_wifi_plus_view", "my_new_network_wifi_guest_view", "my_new_network_ethernet_view"},
            new int[] {2, 3, 4, 5},
            new int[] {com.lordalin.es.miwifi.R.layout.my_new_network_wifi_view,
                com.lordalin.es.miwifi.R.layout.my_new_network_wifi_plus_view,
                com.lordalin.es.miwifi.R.layout.my_new_network_wifi_guest_view,
                com.lordalin.es.miwifi.R.layout.my_new_network_ethernet_view});
        // Views that have ids but no binding expressions are recorded by slot so mapBindings can
        // place them; the slots match the casts in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.myNewNetworkHeader, 6);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.viewMyNewNetwork, 7);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.rvNewBasePortView, 8);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.rvNewBasePortFeatureView, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ContentMyNewNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the ten-slot array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentMyNewNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields: the four child bindings watched through
        // onFieldChange with ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            , (TextViewMovistarRegular) bindings[6]
            , (com.lordalin.es.miwifi.databinding.MyNewNetworkEthernetViewBinding) bindings[5]
            , (com.lordalin.es.miwifi.databinding.MyNewNetworkWifiViewBinding) bindings[2]
            , (com.lordalin.es.miwifi.databinding.MyNewNetworkWifiGuestViewBinding) bindings[4]
            , (com.lordalin.es.miwifi.databinding.MyNewNetworkWifiPlusViewBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on these views, leaving them untagged once mapped.
        this.mboundView0.setTag(null);
        this.mockLayout.setTag(null);
        // Registers each child binding as contained in this one.
        setContainedBinding(this.networkEthernet);
        setContainedBinding(this.networkWifi);
        setContainedBinding(this.networkWifiGuest);
        setContainedBinding(this.networkWifiPlus);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-invalidate bit
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough to force the view-model push in executeBindings,
                // because that test uses the mask 0x30.
                mDirtyFlags = 0x20L;
        }
        networkWifi.invalidateAll();
        networkWifiPlus.invalidateAll();
        networkWifiGuest.invalidateAll();
        networkEthernet.invalidateAll();
        // After the children are marked, one rebind request covers the whole group.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock; the children are asked afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (networkWifi.hasPendingBindings()) {
            return true;
        }
        if (networkWifiPlus.hasPendingBindings()) {
            return true;
        }
        if (networkWifiGuest.hasPendingBindings()) {
            return true;
        }
        if (networkEthernet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass pushes the new model into the
            // children.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        // Only schedules the rebind; the views update in a later executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so their observations follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        networkWifi.setLifecycleOwner(lifecycleOwner);
        networkWifiPlus.setLifecycleOwner(lifecycleOwner);
        networkWifiGuest.setLifecycleOwner(lifecycleOwner);
        networkEthernet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order given to the base class: 0 guest, 1 wifi, 2 wifi plus, 3
        // ethernet. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkWifiGuest((com.lordalin.es.miwifi.databinding.MyNewNetworkWifiGuestViewBinding) object, fieldId);
            case 1 :
                return onChangeNetworkWifi((com.lordalin.es.miwifi.databinding.MyNewNetworkWifiViewBinding) object, fieldId);
            case 2 :
                return onChangeNetworkWifiPlus((com.lordalin.es.miwifi.databinding.MyNewNetworkWifiPlusViewBinding) object, fieldId);
            case 3 :
                return onChangeNetworkEthernet((com.lordalin.es.miwifi.databinding.MyNewNetworkEthernetViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkWifiGuest(com.lordalin.es.miwifi.databinding.MyNewNetworkWifiGuestViewBinding NetworkWifiGuest, int fieldId) {
        // Only fieldId 0 counts; any other property id from the child leaves the flags untouched
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkWifi(com.lordalin.es.miwifi.databinding.MyNewNetworkWifiViewBinding NetworkWifi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkWifiPlus(com.lordalin.es.miwifi.databinding.MyNewNetworkWifiPlusViewBinding NetworkWifiPlus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkEthernet(com.lordalin.es.miwifi.databinding.MyNewNetworkEthernetViewBinding NetworkEthernet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change arriving while binding runs
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        // The mask 0x30 covers viewModel (0x10) and full invalidate (0x20). For example, after
        // setViewModel the flags are 0x10, and 0x10 & 0x30 is nonzero, so all four children
        // receive the model. A child change alone (0x2) skips this push.
        if ((dirtyFlags & 0x30L) != 0) {

            this.networkEthernet.setViewModel(viewModel);
            this.networkWifi.setViewModel(viewModel);
            this.networkWifiGuest.setViewModel(viewModel);
            this.networkWifiPlus.setViewModel(viewModel);
        }
        // Runs each child's pending bindings whichever bits were set, in the same order
        // invalidateAll uses.
        executeBindingsOn(networkWifi);
        executeBindingsOn(networkWifiPlus);
        executeBindingsOn(networkWifiGuest);
        executeBindingsOn(networkEthernet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkWifiGuest
        flag 1 (0x2L): networkWifi
        flag 2 (0x4L): networkWifiPlus
        flag 3 (0x8L): networkEthernet
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
