/*
 * Holds no state and only turns the start-test click into an event without a payload.
 */
package com.lordalin.es.miwifi.viewmodels

import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent

class WiFiPerformanceTipsViewModel: BasicViewModel() {

    val startPerformanceTestEvent = SingleLiveEvent<Void>()

    fun onStartPerformanceTestClicked() {
        startPerformanceTestEvent.call()
    }

}
