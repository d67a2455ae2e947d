/*
 * Loads three text lists for the wifi performance screen once at construction: tips, plus tips and
 * answers. It exposes each one as read-only LiveData for the view to observe, and nothing updates
 * them afterwards.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel
import com.lordalin.es.miwifi.util.PerformanceMessagesUtils

class PerformanceInformationViewModel  : BasicViewModel() {

    private val _wifiTips = MutableLiveData<ArrayList<SimpleRecycleViewItemModel>>()
    val wifiTips: LiveData<ArrayList<SimpleRecycleViewItemModel>> = _wifiTips
    private val _wifiPlusTips = MutableLiveData<ArrayList<SimpleRecycleViewItemModel>>()
    val wifiPlusTips: LiveData<ArrayList<SimpleRecycleViewItemModel>> = _wifiPlusTips
    private val _wifiAnswers = MutableLiveData<ArrayList<SimpleRecycleViewItemModel>>()
    val wifiAnswers: LiveData<ArrayList<SimpleRecycleViewItemModel>> = _wifiAnswers

    init {
        // initialize tips
        getAllWifiTips()
    }

    /**
     * This runs from init, so all three lists are set before any observer attaches. Because it
     * assigns .value directly, the view model must be created on the main thread. Each line builds
     * its own PerformanceMessagesUtils instance.
     */
    private fun getAllWifiTips() {
        _wifiTips.value = PerformanceMessagesUtils().getWiFiTips()
        _wifiPlusTips.value = PerformanceMessagesUtils().getWiFiPlusTips()
        _wifiAnswers.value = PerformanceMessagesUtils().getWiFiAnswers()
    }

}
