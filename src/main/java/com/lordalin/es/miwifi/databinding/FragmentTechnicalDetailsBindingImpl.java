/*
 * Binds a scrolling details layout to a performance-results view model. Two observed LiveData
 * lists supply the text values, a plain getter controls whether the power-related views are shown,
 * and seven click listeners forward taps to view-model methods. A bit mask, mDirtyFlags, records
 * what changed: setViewModel, the LiveData change handlers and invalidateAll set bits under the
 * instance lock. executeBindings then takes and clears the mask in one step and refreshes only the
 * view groups whose bits are set. Click listeners are attached on a full invalidation and look up
 * the current view model when a tap happens.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;

import java.util.ArrayList;

/**
 * Implementing the shared click Listener lets each of the seven listener objects report back to
 * this one instance with its own index, which _internalCallbackOnClick then switches on.
 */
public class FragmentTechnicalDetailsBindingImpl extends FragmentTechnicalDetailsBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to slots 19 through 34 of the
     * bindings array; slots 0 through 18 are the root and the eighteen views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_wifi_name_title, 19);
        sViewsWithIds.put(R.id.wifi_name_view, 20);
        sViewsWithIds.put(R.id.tv_rssi_title, 21);
        sViewsWithIds.put(R.id.rssi_view, 22);
        sViewsWithIds.put(R.id.tv_jitter_title, 23);
        sViewsWithIds.put(R.id.jitter_view, 24);
        sViewsWithIds.put(R.id.tv_ping_title, 25);
        sViewsWithIds.put(R.id.ping_view, 26);
        sViewsWithIds.put(R.id.tv_band_title, 27);
        sViewsWithIds.put(R.id.tv_band_value, 28);
        sViewsWithIds.put(R.id.band_view, 29);
        sViewsWithIds.put(R.id.tv_channel_title, 30);
        sViewsWithIds.put(R.id.tv_channel_value, 31);
        sViewsWithIds.put(R.id.channel_view, 32);
        sViewsWithIds.put(R.id.tv_mac_title, 33);
        sViewsWithIds.put(R.id.mac_view, 34);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * The number in each mCallback name differs from the click index it carries: mCallback28
     * carries index 1 (rssiInfoButton) and mCallback34 carries index 7 (btnRestartTest), so map
     * them by the constructor, not by the name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the inflated tree into a 35-entry array, slots 0 to 34, which the private
     * constructor casts into the typed view fields.
     */
    public FragmentTechnicalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentTechnicalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 for networkInformation and slot 1
        // for performanceTestResults, matching the ids used by updateLiveDataRegistration and
        // onFieldChange below.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[29]
            , (customViews.ButtonMovistarRegularPlainStyle) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (customViews.TextViewMovistarRegular) bindings[27]
            , (customViews.TextViewMovistarRegular) bindings[28]
            , (customViews.TextViewMovistarRegular) bindings[30]
            , (customViews.TextViewMovistarRegular) bindings[31]
            , (customViews.TextViewMovistarRegular) bindings[23]
            , (customViews.TextViewMovistarRegular) bindings[4]
            , (customViews.TextViewMovistarRegular) bindings[33]
            , (customViews.TextViewMovistarRegular) bindings[10]
            , (customViews.TextViewMovistarRegular) bindings[25]
            , (customViews.TextViewMovistarRegular) bindings[6]
            , (customViews.TextViewMovistarRegular) bindings[11]
            , (customViews.TextViewMovistarRegular) bindings[15]
            , (customViews.TextViewMovistarRegular) bindings[16]
            , (customViews.TextViewMovistarRegular) bindings[12]
            , (customViews.TextViewMovistarRegular) bindings[21]
            , (customViews.TextViewMovistarRegular) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[19]
            , (android.view.View) bindings[20]
            );
        // Each bound view has its tag reset to null once it has been mapped, and setRootTag then
        // associates the root with this binding.
        this.bandInfoButton.setTag(null);
        this.btnRestartTest.setTag(null);
        this.channelInfoButton.setTag(null);
        this.jitterInfoButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pingInfoButton.setTag(null);
        this.powerTransmittedView.setTag(null);
        this.powerView.setTag(null);
        this.rssiInfoButton.setTag(null);
        this.transmittedPowerInfoButton.setTag(null);
        this.tvJitterValue.setTag(null);
        this.tvMacValue.setTag(null);
        this.tvPingValue.setTag(null);
        this.tvPowerTitle.setTag(null);
        this.tvPowerTransmittedTitle.setTag(null);
        this.tvPowerTransmittedValue.setTag(null);
        this.tvPowerValue.setTag(null);
        this.tvRssiValue.setTag(null);
        this.tvWifiName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mCallback31 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 7);
        // invalidateAll must run after the listener objects exist, because the 0x8 pass it
        // schedules hands those objects to the buttons; if it ran earlier, the buttons would
        // receive null listeners.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x8 instead of OR-ing it in. Bit 0x8 lies inside every test mask in
     * executeBindings (0xf, 0xd, 0xe, 0xc), so the next pass reloads every value and also
     * reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own mask; any nonzero bit counts as pending, for example 0x1
     * left by a networkInformation change that has not been bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted. Any other id returns false and leaves the state unchanged,
     * while a value of the wrong type for id 4 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "viewModel" variable
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls inside 0xd, 0xe and 0xc, so the next pass re-reads both LiveData sources and
     * showPowerInfo. It is not 0x8, so listeners are not reattached; they do not need to be, since
     * they read mViewModel at tap time.
     */
    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told the viewModel property changed before requestRebind
        // schedules the executeBindings pass that applies it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Routes a change from observed slot 0 or 1 to its handler. A true result tells the base class
     * that a rebind is needed; any other slot returns false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkInformation((androidx.lifecycle.LiveData<ArrayList<String>>) object, fieldId);
            case 1 :
                return onChangeViewModelPerformanceTestResults((androidx.lifecycle.LiveData<ArrayList<String>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id a LiveData change arrives with, sets bit 0x1. That bit appears only
     * in mask 0xd, so such a change refreshes just tvWifiName and tvMacValue.
     */
    private boolean onChangeViewModelNetworkInformation(androidx.lifecycle.LiveData<ArrayList<String>> ViewModelNetworkInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in mask 0xe, so a change to the results list refreshes the five value
     * texts and leaves the network texts and visibility untouched.
     */
    private boolean onChangeViewModelPerformanceTestResults(androidx.lifecycle.LiveData<ArrayList<String>> ViewModelPerformanceTestResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside one lock. Bits set by changes that arrive during
        // the pass survive and trigger a later pass instead of being wiped out at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNetworkInformationImpl1 = null;
        java.lang.String viewModelPerformanceTestResultsImpl4 = null;
        java.lang.String stringFormatTvPowerTransmittedValuePerformanceTestResultsImplJAVALangObjectDetailPowerReceivedContent = null;
        java.lang.String stringFormatTvRssiValuePerformanceTestResultsImplJAVALangObjectDetailRssiContent = null;
        // The view model is read once into a local, so every block of this pass works from the
        // same instance even if setViewModel runs concurrently.
        com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
        java.lang.String stringFormatTvJitterValuePerformanceTestResultsImplJAVALangObjectDetailJitterPingContent = null;
        java.lang.String viewModelPerformanceTestResultsImpl0 = null;
        java.lang.String viewModelNetworkInformationImpl2 = null;
        androidx.lifecycle.LiveData<ArrayList<String>> viewModelNetworkInformation = null;
        ArrayList<String> viewModelNetworkInformationGetValue = null;
        java.lang.String viewModelPerformanceTestResultsImpl2 = null;
        java.lang.String viewModelPerformanceTestResultsImpl3 = null;
        java.lang.String stringFormatTvPowerValuePerformanceTestResultsImplJAVALangObjectDetailPowerReceivedContent = null;
        boolean viewModelShowPowerInfo = false;
        androidx.lifecycle.LiveData<ArrayList<String>> viewModelPerformanceTestResults = null;
        ArrayList<String> viewModelPerformanceTestResultsGetValue = null;
        java.lang.String viewModelPerformanceTestResultsImpl1 = null;

        // 0xf covers all four bits. Every value starts as null or false, so a null view model or
        // an unset LiveData leaves the texts null and passes false for the power visibility.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.networkInformation
                    viewModelNetworkInformation = null;
                    if (viewModel != null) {
                        // read viewModel.getNetworkInformation()
                        viewModelNetworkInformation = viewModel.getNetworkInformation();
                    }
                    // Ties observation slot 0 to the current LiveData. Passing null when there is
                    // no view model drops the earlier observer, and swapping view models moves the
                    // observation to the new source.
                    updateLiveDataRegistration(0, viewModelNetworkInformation);


                    if (viewModelNetworkInformation != null) {
                        // read viewModel.networkInformation.getValue()
                        viewModelNetworkInformationGetValue = viewModelNetworkInformation.getValue();
                    }


                    // Reads entries 0 and 2 only: a list [n0, n1, n2] gives tvWifiName n0 and
                    // tvMacValue n2, and index 1 is not read here. getFromList returns null for an
                    // index past the end, so a one-entry list leaves the MAC text null.
                    if (viewModelNetworkInformationGetValue != null) {
                        viewModelNetworkInformationImpl1 = getFromList(viewModelNetworkInformationGetValue, 0);
                        viewModelNetworkInformationImpl2 = getFromList(viewModelNetworkInformationGetValue, 2);
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.performanceTestResults
                    viewModelPerformanceTestResults = null;
                    if (viewModel != null) {
                        // read viewModel.getPerformanceTestResults()
                        viewModelPerformanceTestResults = viewModel.getPerformanceTestResults();
                    }
                    // Registers performanceTestResults in slot 1, so its later changes arrive
                    // through onFieldChange case 1 and set bit 0x2.
                    updateLiveDataRegistration(1, viewModelPerformanceTestResults);


                    // getValue is null until the LiveData holds a value. The string formatting
                    // after this still runs in that case, with null arguments.
                    if (viewModelPerformanceTestResults != null) {
                        // read viewModel.performanceTestResults.getValue()
                        viewModelPerformanceTestResultsGetValue = viewModelPerformanceTestResults.getValue();
                    }


                    // Index to view: 4 is RSSI, 0 jitter, 6 transmitted power, 5 power, 1 ping. A
                    // list of five entries yields null for indices 5 and 6, so both power texts
                    // are formatted with null.
                    if (viewModelPerformanceTestResultsGetValue != null) {
                        viewModelPerformanceTestResultsImpl0 = getFromList(viewModelPerformanceTestResultsGetValue, 4);
                        viewModelPerformanceTestResultsImpl1 = getFromList(viewModelPerformanceTestResultsGetValue, 0);
                        viewModelPerformanceTestResultsImpl2 = getFromList(viewModelPerformanceTestResultsGetValue, 6);
                        viewModelPerformanceTestResultsImpl3 = getFromList(viewModelPerformanceTestResultsGetValue, 5);
                        viewModelPerformanceTestResultsImpl4 = getFromList(viewModelPerformanceTestResultsGetValue, 1);
                    }


                    // read @string/detail_rssi_content
                    stringFormatTvRssiValuePerformanceTestResultsImplJAVALangObjectDetailRssiContent = tvRssiValue.getResources().getString(R.string.detail_rssi_content, viewModelPerformanceTestResultsImpl0);
                    // read @string/detail_jitter_ping__content
                    stringFormatTvJitterValuePerformanceTestResultsImplJAVALangObjectDetailJitterPingContent = tvJitterValue.getResources().getString(R.string.detail_jitter_ping__content, viewModelPerformanceTestResultsImpl1);
                    // read @string/detail_power_received_content
                    stringFormatTvPowerTransmittedValuePerformanceTestResultsImplJAVALangObjectDetailPowerReceivedContent = tvPowerTransmittedValue.getResources().getString(R.string.detail_power_received_content, viewModelPerformanceTestResultsImpl2);
                    // read @string/detail_power_received_content
                    stringFormatTvPowerValuePerformanceTestResultsImplJAVALangObjectDetailPowerReceivedContent = tvPowerValue.getResources().getString(R.string.detail_power_received_content, viewModelPerformanceTestResultsImpl3);
                    // read @string/detail_jitter_ping__content
                    viewModelPerformanceTestResultsImpl4 = tvPingValue.getResources().getString(R.string.detail_jitter_ping__content, viewModelPerformanceTestResultsImpl4);
            }
            // showPowerInfo comes from a plain getter, not an observed source. It is re-read only
            // when bit 0x4 or 0x8 is set, that is after setViewModel or invalidateAll; a later
            // change inside the view model does not by itself trigger a rebind here.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no view model, the flag stays false for the visibility calls below.
                    if (viewModel != null) {
                        // read viewModel.getShowPowerInfo()
                        viewModelShowPowerInfo = viewModel.getShowPowerInfo();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // handle click listener internally
            this.bandInfoButton.setOnClickListener(mCallback31);
            // Click indices by button: rssi 1, jitter 2, ping 3, band 4, channel 5, transmitted
            // power 6, restart 7. Each is routed through _internalCallbackOnClick.
            this.btnRestartTest.setOnClickListener(mCallback34);
            this.channelInfoButton.setOnClickListener(mCallback32);
            this.jitterInfoButton.setOnClickListener(mCallback29);
            this.pingInfoButton.setOnClickListener(mCallback30);
            this.rssiInfoButton.setOnClickListener(mCallback28);
            this.transmittedPowerInfoButton.setOnClickListener(mCallback33);
        }
        // All seven power-related views receive the same flag through the setVisibility adapter,
        // so they change together whenever bit 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {

                com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.powerTransmittedView, viewModelShowPowerInfo);
                com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.powerView, viewModelShowPowerInfo);
                com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.transmittedPowerInfoButton, viewModelShowPowerInfo);
                com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.tvPowerTitle, viewModelShowPowerInfo);
                com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.tvPowerTransmittedTitle, viewModelShowPowerInfo);
                com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.tvPowerTransmittedValue, viewModelShowPowerInfo);
                com.lordalin.es.miwifi.adapters.BindingAdaptersKt.setVisibility(this.tvPowerValue, viewModelShowPowerInfo);
        }
        // tvPingValue receives viewModelPerformanceTestResultsImpl4, which the block above
        // overwrote with its formatted string in place of the raw list entry.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJitterValue, stringFormatTvJitterValuePerformanceTestResultsImplJAVALangObjectDetailJitterPingContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPingValue, viewModelPerformanceTestResultsImpl4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerTransmittedValue, stringFormatTvPowerTransmittedValuePerformanceTestResultsImplJAVALangObjectDetailPowerReceivedContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerValue, stringFormatTvPowerValuePerformanceTestResultsImplJAVALangObjectDetailPowerReceivedContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRssiValue, stringFormatTvRssiValuePerformanceTestResultsImplJAVALangObjectDetailRssiContent);
        }
        // Only the two network texts depend on networkInformation, through mask 0xd.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMacValue, viewModelNetworkInformationImpl2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiName, viewModelNetworkInformationImpl1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackControlIndex, View sourceView) {
        // Each case copies mViewModel into a local before the null check, so a concurrent
        // setViewModel cannot null it between the check and the call. A tap made while no view
        // model is set does nothing, and so does an index outside 1 to 7.
        switch (_internalCallbackControlIndex) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Index 1 comes from mCallback28, which is attached to rssiInfoButton.
                    viewModel.onOpenRssiInformationCLicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Index 2 comes from mCallback29 on jitterInfoButton.
                    viewModel.onOpenJitterInformationCLicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Index 3 comes from mCallback30 on pingInfoButton.
                    viewModel.onOpenPingInformationCLicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Index 4 comes from mCallback31 on bandInfoButton.
                    viewModel.onOpenBandInformationCLicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Index 5 comes from mCallback32 on channelInfoButton.
                    viewModel.onOpenChannelInformationCLicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Index 6 comes from mCallback33 on transmittedPowerInfoButton, whose
                    // visibility follows showPowerInfo along with the other power views.
                    viewModel.onOpenTransmittedPowerDialogClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Index 7 comes from mCallback34 on btnRestartTest.
                    viewModel.onRestartPerformanceTestCLicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkInformation
        flag 1 (0x2L): viewModel.performanceTestResults
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
