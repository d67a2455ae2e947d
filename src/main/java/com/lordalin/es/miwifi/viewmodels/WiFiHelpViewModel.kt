/*
 * Builds the Wi‑Fi and router tip lists once at construction and relays the string of a clicked
 * tip to observers through tipClickedEvent.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lordalin.es.miwifi.models.WiFiTipViewItemModel
import com.lordalin.es.miwifi.util.PerformanceMessagesUtils

class WiFiHelpViewModel : BasicViewModel() {

    private val _wifiTips = MutableLiveData<ArrayList<WiFiTipViewItemModel>>()
    fun getWifiTips(): LiveData<ArrayList<WiFiTipViewItemModel>> = _wifiTips

    private val _routerTips = MutableLiveData<ArrayList<WiFiTipViewItemModel>>()
    fun getRouterTips(): LiveData<ArrayList<WiFiTipViewItemModel>> = _routerTips

    /**
     * Because this writes through .value, it must run on the main thread. Each click replaces the
     * tip string that observers receive.
     */
    fun onGoToSelectedTipClicked(tip: String) {
        _tipCLickedEvent.value = tip
    }

    private val _tipCLickedEvent = MutableLiveData<String>()
    var tipClickedEvent: LiveData<String> = _tipCLickedEvent

    init {
        _wifiTips.value = PerformanceMessagesUtils().getWiFiHelpTips()
        _routerTips.value = PerformanceMessagesUtils().getRouterHelpTips()
    }
}
