/*
 * Loads the content tips for a single help screen, chosen by screenId, once at construction. It
 * also turns four clicks into events without a payload.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel
import com.lordalin.es.miwifi.util.WiFiHelpMessagesUtil

class WiFiTipScreenViewModel(private val screenId: String) : BasicViewModel() {

    /**
     * Matching is by exact string, so an id such as "01" does not match. For ids outside this
     * list, _contentTips is never set and observers get no value.
     */
    private val screenIdsWithTips = arrayListOf("1","2","3","4","9")

    private val _contentTips = MutableLiveData<ArrayList<SimpleRecycleViewItemModel>>()
    fun getContentTips(): LiveData<ArrayList<SimpleRecycleViewItemModel>> = _contentTips

    fun positiveFeedbackClicked() { positiveFeedbackEvent.call() }
    fun negativeFeedbackClicked() { negativeFeedbackEvent.call() }
    fun navigateToDiagnosticClicked() { navigateToDiagnosticEvent.call() }

    val positiveFeedbackEvent = SingleLiveEvent<Void>()
    val negativeFeedbackEvent = SingleLiveEvent<Void>()
    val navigateToDiagnosticEvent = SingleLiveEvent<Void>()
    val navigateToUpsellEvent = SingleLiveEvent<Void>()

    /**
     * The init block must follow screenIdsWithTips and _contentTips, because property initializers
     * run in textual order.
     */
    init {
        if (screenIdsWithTips.contains(screenId)) {
            loadContentTips()
        }
    }

    private fun loadContentTips() {
        _contentTips.value =  WiFiHelpMessagesUtil().getRecyclerData(screenId)
    }

    fun onNavigateToUpsellClicked() {
        navigateToUpsellEvent.call()
    }
}
