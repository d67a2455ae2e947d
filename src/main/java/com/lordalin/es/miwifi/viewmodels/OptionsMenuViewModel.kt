/*
 * Holds the options menu state: whether the security entry is shown, fixed from the Argentina,
 * Chile or Spain flavor, and the offline-mode flag handed in by whoever creates it. Each click
 * handler only fires a one-shot navigation or close event for the view to observe.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.ViewModel
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent

/**
 * Because the constructor takes an argument, the default no-argument ViewModelProvider factory
 * cannot build it, so creation goes through a custom factory.
 */
class OptionsMenuViewModel(offlineMode: Boolean) : ViewModel() {

    val showSecurity: Boolean = Flavor.isArgentina() || Flavor.isChile() || Flavor.isSpain()

    private val isOfflineMode = offlineMode

    val navigateToMyNetworkEvent = SingleLiveEvent<Void>()
    val navigateToMyDevicesEvent = SingleLiveEvent<Void>()
    val navigateToMyToolsEvent = SingleLiveEvent<Void>()
    val navigateToMySecurityEvent = SingleLiveEvent<Void>()
    val navigateToMyAccountEvent = SingleLiveEvent<Void>()
    val closeOptionsMenuEvent = SingleLiveEvent<Void>()

    fun isOfflineMode(): Boolean {
        return isOfflineMode
    }

    fun onNavigateToMyNetworkClicked() {
        navigateToMyNetworkEvent.call()
    }

    fun onNavigateToMyDevicesClicked() {
        navigateToMyDevicesEvent.call()
    }

    fun onNavigateToMyToolsClicked() {
        navigateToMyToolsEvent.call()
    }

    fun onNavigateToMySecurityClicked() {
        navigateToMySecurityEvent.call()
    }

    fun onNavigateToMyAccountClicked() {
        navigateToMyAccountEvent.call()
    }

    fun onCloseOptionsMenuClicked() {
        closeOptionsMenuEvent.call()
    }
}
