/*
 * Builds view models whose constructors take arguments, which ViewModelProvider's default factory
 * can't supply. Each factory keeps the values it was built with and passes them to its view
 * model's constructor in create. A screen builds the factory and hands it to ViewModelProvider,
 * which calls create only when its owner has no view model of that class stored yet.
 */
package com.lordalin.es.miwifi.viewmodels.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel
import com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel
import com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel
import com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel

/** Factories that hand each view model the arguments its screen has. */
@Suppress("UNCHECKED_CAST")
class AboutMyAppViewModelFactory(private val profile: Profile) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, and the cast is unchecked, so this factory must only be asked
     * for AboutMyAppViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AboutMyAppViewModel(profile) as T
}

@Suppress("UNCHECKED_CAST")
class DeviceListByTypeViewModelFactory(
        private val profile: Profile,
        private val offline: Boolean,
        private val category: DeviceType.GenericDeviceType
) : ViewModelProvider.Factory {
    /**
     * The values are fixed when the factory is built. A new offline flag or category needs a new
     * factory, and a view model already stored keeps the old values.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DeviceListByTypeViewModel(profile, offline, category) as T
}

@Suppress("UNCHECKED_CAST")
class MyNewNetworkViewModelFactory(private val profile: Profile, private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MyNewNetworkViewModel(profile, application) as T
}

@Suppress("UNCHECKED_CAST")
class OptionsMenuViewModelFactory(private val offlineMode: Boolean) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OptionsMenuViewModel(offlineMode) as T
}

@Suppress("UNCHECKED_CAST")
class WiFiTipScreenViewModelFactory(private val screenId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WiFiTipScreenViewModel(screenId) as T
}
