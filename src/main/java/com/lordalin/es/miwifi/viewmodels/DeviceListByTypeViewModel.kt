/*
 * Prepares the connected and blocked device lists for one device category, read from the Devices
 * singleton. The connected list is fetched once, copied and sorted. The blocked list is fetched
 * again on each getConnectedBlockedDevices call. Both lists are published through LiveData. The
 * init call fills both lists before any observer attaches.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.util.LastRefreshTimeUtil

class DeviceListByTypeViewModel(val profile: Profile, val offline: Boolean, private val category: DeviceType.GenericDeviceType) : BasicViewModel() {
    /**
     * Copying into a new ArrayList means the sort below reorders only this copy, not the list
     * returned by the Devices singleton.
     */
    private val allConnectedDevices: ArrayList<MapDevice> = ArrayList(Devices.getInstance().filterDevicesByWhatYouWant(null, category, false, true, true, false))

    private val _connectedDevices = MutableLiveData<ArrayList<MapDevice>>()
    val connectedDevices: LiveData<ArrayList<MapDevice>>
        get() = _connectedDevices

    private val _blockedDevices = MutableLiveData<ArrayList<MapDevice>>()
    val blockedDevices: LiveData<ArrayList<MapDevice>>
        get() = _blockedDevices

    /**
     * Worked out once at construction from profile.lastUpdateEpochTime. It is not refreshed when
     * getConnectedBlockedDevices runs again.
     */
    val lastRefreshTime: String = LastRefreshTimeUtil.getLastRefreshStringOfflineMode(profile.lastUpdateEpochTime)
            .toString()

    /**
     * Kotlin runs initializers and init blocks in the order they appear. This block must stay
     * below the fields it uses, or they would still be null when it runs.
     */
    init {
        getConnectedBlockedDevices()
    }

    fun getConnectedBlockedDevices() {
        // Sort by connection type, then by device type
        allConnectedDevices.sortWith(compareBy<MapDevice>({ it.connectionType }, { it.deviceType }))
        _connectedDevices.value = (allConnectedDevices)

        // The cast throws ClassCastException if the filter returns a List that is not an
        // ArrayList.
        _blockedDevices.value = (Devices.getInstance().filterDevicesByWhatYouWant(null, category, false, false, false, true) as ArrayList<MapDevice>)
    }
}
