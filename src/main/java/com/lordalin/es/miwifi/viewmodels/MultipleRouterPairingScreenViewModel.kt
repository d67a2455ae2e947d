/*
 * Reads the connected SSID once, when the ViewModel is created. It exposes single-fire events for
 * the start-pairing and share-router-data buttons.
 */
package com.lordalin.es.miwifi.viewmodels

import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.service.NetworkServicesAccess

class MultipleRouterPairingScreenViewModel : BasicViewModel() {
    /**
     * This value is captured once at construction. It does not change if the Wi-Fi network changes
     * later.
     */
    val connectedSsid: String = NetworkServicesAccess.getRealConnectedSsid()
    val startPairingRouterEvent = SingleLiveEvent<Void>()
    val openShareRouterDataEvent = SingleLiveEvent<Void>()

    fun onStartPairingRouterClicked() {
        startPairingRouterEvent.call()
    }

    fun onOpenShareRouterDataClicked() {
        openShareRouterDataEvent.call()
    }
}
