/*
 * Implements the base-port network binding. A static table maps each view id to a slot,
 * mapBindings fills a 33-entry array using that table, and the private constructor passes those
 * entries to the parent in its own parameter order. A dirty-flag word is guarded by synchronizing
 * on this: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. No layout expressions are evaluated, so the
 * view model stored by setViewModel is not pushed into any view.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

public class MyNewNetworkBasePortNetworkViewBindingImpl extends MyNewNetworkBasePortNetworkViewBinding {

    /**
     * No included layouts, so mapBindings resolves nothing beyond the ids in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps R.id values to slots 1 through 32 of the bindings array. Slot 0 is reserved for the
        // root, which is why the array size passed to mapBindings is 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.basePortWifiBlock, 1);
        sViewsWithIds.put(R.id.wifiTitle, 2);
        sViewsWithIds.put(R.id.tvWifi, 3);
        sViewsWithIds.put(R.id.newBasePortWifiConnectedDevicesCount, 4);
        sViewsWithIds.put(R.id.ivSharePort, 5);
        sViewsWithIds.put(R.id.rlWiFiPortName, 6);
        sViewsWithIds.put(R.id.ivEditNameGray, 7);
        sViewsWithIds.put(R.id.tvWifiName, 8);
        sViewsWithIds.put(R.id.tvWifiTitle, 9);
        sViewsWithIds.put(R.id.rlWiFiPortPwd, 10);
        sViewsWithIds.put(R.id.ivEditPassGray, 11);
        sViewsWithIds.put(R.id.rlHidePwPortBtn, 12);
        sViewsWithIds.put(R.id.hidePwWifiBtn, 13);
        sViewsWithIds.put(R.id.tvWifiPass, 14);
        sViewsWithIds.put(R.id.tvWifiPassTitle, 15);
        sViewsWithIds.put(R.id.wifiPwStrength, 16);
        sViewsWithIds.put(R.id.basePortWifiPlusBlock, 17);
        sViewsWithIds.put(R.id.wifiPlusTitle, 18);
        sViewsWithIds.put(R.id.tvWifiPlus, 19);
        sViewsWithIds.put(R.id.newBasePortWifiPlusConnectedDevicesCount, 20);
        sViewsWithIds.put(R.id.ivSharePortPlus, 21);
        sViewsWithIds.put(R.id.rlWiFiPlusPortName, 22);
        sViewsWithIds.put(R.id.ivEditPlusNameGray, 23);
        sViewsWithIds.put(R.id.tvWifiPlusName, 24);
        sViewsWithIds.put(R.id.tvWifiPlusTitle, 25);
        sViewsWithIds.put(R.id.rlWiFiPlusPortPwd, 26);
        sViewsWithIds.put(R.id.ivEditPlusPassGray, 27);
        sViewsWithIds.put(R.id.rlHidePwPortPlusBtn, 28);
        sViewsWithIds.put(R.id.hidePwPlusBtn, 29);
        sViewsWithIds.put(R.id.tvWifiPlusPass, 30);
        sViewsWithIds.put(R.id.tvWifiPlusPassTitle, 31);
        sViewsWithIds.put(R.id.wifiPlusPwStrength, 32);
    }

    public MyNewNetworkBasePortNetworkViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and puts each view whose id appears in sViewsWithIds
        // at its mapped slot. For example, the view with id R.id.tvWifiName lands in bindings[8].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MyNewNetworkBasePortNetworkViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bindings[29] comes fourth because the parent takes hidePwPlusBtn fourth. The local field
        // count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[21]
            , (customViews.TextViewTelefonicaLight) bindings[4]
            , (customViews.TextViewTelefonicaLight) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (customViews.TextViewMovistarRegular) bindings[3]
            , (customViews.TextViewTelefonicaLight) bindings[8]
            , (customViews.TextViewTelefonicaLight) bindings[14]
            , (customViews.TextViewMovistarRegular) bindings[15]
            , (customViews.TextViewMovistarRegular) bindings[19]
            , (customViews.TextViewTelefonicaLight) bindings[24]
            , (customViews.TextViewTelefonicaLight) bindings[30]
            , (customViews.TextViewMovistarRegular) bindings[31]
            , (customViews.TextViewMovistarRegular) bindings[25]
            , (customViews.TextViewMovistarRegular) bindings[9]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.basePortView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value of mDirtyFlags with the single bit 0x2. Any
                // non-zero value keeps hasPendingBindings true until executeBindings runs.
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
        // Only variable id 4 is accepted. For any other id nothing is stored and false is
        // returned, which tells the caller the variable does not belong to this layout.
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
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the dirty bits. Nothing else runs because no view reads from the view model.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
