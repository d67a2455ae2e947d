/*
 * Reads the stored performance-test results once, at construction, and publishes them as read-only
 * LiveData. The published values are the raw result strings, quality tips derived from download
 * speed, an RSSI grade, the SSID, the connection type and the MAC of the device at the current
 * Wi‑Fi IP, and the profile channel. The same values are also flattened into two string maps keyed
 * for separate consumers. Only the init block writes these values, so nothing refreshes them
 * later, and a current profile must exist when the class is created.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.PerformanceMessagesUtils
import com.lordalin.es.miwifi.util.RssiQuality

class PerformanceResultsViewModel : BasicViewModel() {

    /**
     * Each public getter returns its backing MutableLiveData as LiveData, so views can observe it
     * but only getPerformanceResultStrings can write it.
     */
    private val _qualityTips = MutableLiveData<ArrayList<SimpleRecycleViewItemModel>>()
    fun getQualityTips(): LiveData<ArrayList<SimpleRecycleViewItemModel>> = _qualityTips

    private val _performanceTestResults = MutableLiveData<ArrayList<String>>()
    fun getPerformanceTestResults(): LiveData<ArrayList<String>> = _performanceTestResults

    private val _rssiQuality = MutableLiveData<RssiQuality>()
    fun getRssiQuality(): LiveData<RssiQuality> = _rssiQuality

    private val _networkInformation = MutableLiveData<ArrayList<String>>()
    fun getNetworkInformation(): LiveData<ArrayList<String>> = _networkInformation

    private val _wifiChannel = MutableLiveData<Int>()
    fun getWifiChannel(): LiveData<Int> = _wifiChannel

    private val _conversionTestOkValues = MutableLiveData<Map<String, String>>()
    fun getConversionTestOkValues(): LiveData<Map<String, String>> = _conversionTestOkValues

    private val _logtrustTestValues = MutableLiveData<Map<String, String>>()
    fun getLogtrustTestValues(): LiveData<Map<String, String>> = _logtrustTestValues

    /**
     * This is a plain var rather than LiveData, and it starts as true. The init block sets it to
     * false when either stored power is "-inf", and nothing in this class sets it back.
     */
    var showPowerInfo = true

    /**
     * The channel is copied once from the current profile, so later changes to the profile are not
     * seen here.
     */
    private var channel:Int = 0

    val openSpeedInformationEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val openSignalInformationEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val openBandInformationEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val openRssiInformationEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val openJitterInformationEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val openPingInformationEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val openChannelInformationEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val restartPerformanceTestEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val openPortUpsellEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val openTransmittedPowerDialogEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * The init block must stay below every property initializer, because Kotlin runs initializers
     * and init blocks in textual order. Placed earlier, the LiveData fields would still be null
     * when they are written.
     */
    init {
        // The !! throws if no current profile is set, which makes a set profile a precondition for
        // creating this ViewModel.
        val profile = MyWifiApplication.getCurrentProfile()!!
        channel = profile.channel
        getPerformanceResultStrings()
    }

    /**
     * Each handler only fires its matching event without a payload; whoever observes that event
     * decides what follows.
     */
    fun onOpenSpeedInformationCLicked() = openSpeedInformationEvent.call()
    fun onOpenSignalInformationCLicked() = openSignalInformationEvent.call()
    fun onOpenBandInformationCLicked() = openBandInformationEvent.call()
    fun onOpenRssiInformationCLicked() = openRssiInformationEvent.call()
    fun onOpenJitterInformationCLicked() = openJitterInformationEvent.call()
    fun onOpenPingInformationCLicked() = openPingInformationEvent.call()
    fun onOpenChannelInformationCLicked() = openChannelInformationEvent.call()
    fun onRestartPerformanceTestCLicked() = restartPerformanceTestEvent.call()
    fun onOpenPortUpsellClicked() = openPortUpsellEvent.call()
    fun onOpenTransmittedPowerDialogClicked() = openTransmittedPowerDialogEvent.call()

    fun getReceivedPower() : Double {
        return try {
            PreferencesStorage.getPerformanceTestResult("ReceivedPower").toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            "0".toDouble()
        }
    }

    /**
     * this method gets the stored values resulted from the speed
     * test for jitter, ping, speed up and down, rssi, and received and transmitted power.
     */
    private fun getPerformanceResultStrings() {

        val logtrustTestValues = HashMap<String, String>()
        val conversionTestOkValues = HashMap<String, String>()
        // Positions 0–6 are fixed. Both maps below read Jitter, Ping, SpeedDown, SpeedUp and RSSI
        // by index, so reordering these adds would mislabel those values.
        val testResultsArrays = ArrayList<String>()
        testResultsArrays.add(0, PreferencesStorage.getPerformanceTestResult("Jitter"))
        testResultsArrays.add(1, PreferencesStorage.getPerformanceTestResult("Ping"))
        testResultsArrays.add(2, PreferencesStorage.getPerformanceTestResult("SpeedDown"))
        testResultsArrays.add(3, PreferencesStorage.getPerformanceTestResult("SpeedUp"))
        testResultsArrays.add(4, PreferencesStorage.getPerformanceTestResult("RSSI"))
        testResultsArrays.add(5, PreferencesStorage.getPerformanceTestResult("ReceivedPower"))
        testResultsArrays.add(6, PreferencesStorage.getPerformanceTestResult("TransmittedPower"))

        // The check compares the raw stored strings: an exact "-inf" in either field hides the
        // power info, while any other non-numeric value leaves it shown.
        if (PreferencesStorage.getPerformanceTestResult("ReceivedPower").equals("-inf") ||
                PreferencesStorage.getPerformanceTestResult("TransmittedPower").equals("-inf")) {
            showPowerInfo = false
        }

        _performanceTestResults.value = testResultsArrays
        // These conversions are not wrapped in try/catch. A stored SpeedDown that is not a valid
        // Double, or an RSSI that is not a valid Int, throws out of the constructor.
        _qualityTips.value = PerformanceMessagesUtils().getSpeedTestResultStrings(PreferencesStorage.getPerformanceTestResult("SpeedDown").toDouble())
        // The grade is computed once and reused for the LiveData and for both Coverage entries.
        val rssi = PerformanceMessagesUtils().getRssiQuality(PreferencesStorage.getPerformanceTestResult("RSSI").toInt())

        _rssiQuality.value = rssi

        // Indices 0–2 hold the SSID, the connection type and the MAC, and both maps read indices 0
        // and 1 by position.
        val networkInformationArrays = ArrayList<String>()
        networkInformationArrays.add(0, NetworkServicesAccess.getRealConnectedSsid())
        networkInformationArrays.add(1, NetworkServicesAccess.getCurrentConnection())
        val deviceByIp = Devices.getInstance().getDeviceByIp(NetworkServicesAccess.getCurrentWifiIpAddress(), false)
        networkInformationArrays.add(2, deviceByIp.mac)

        _networkInformation.value = networkInformationArrays

        _wifiChannel.value = channel


        /* Values needed for Conversion test OK
        - pageName: "PerformanceTestResults"
        - Jitter
        - Ping
        - SpeedDown
        - SpeedUp
        - RSSI
        - SSID
        - WiFiType (Depends on current connection)
        - ChannelFaq
        - Coverage (Calculated)
        - HomeWiFiConnection (0 or 1)
         */
        conversionTestOkValues["pageName"] = "PerformanceTestResults"
        conversionTestOkValues["Jitter"] = testResultsArrays[0]
        conversionTestOkValues["Ping"] = testResultsArrays[1]
        conversionTestOkValues["SpeedDown"] = testResultsArrays[2]
        conversionTestOkValues["SpeedUp"] = testResultsArrays[3]
        conversionTestOkValues["RSSI"] = testResultsArrays[4]
        conversionTestOkValues["SSID"] = networkInformationArrays[0]
        // Only an exact "Wifi" maps to "2.4Ghz"; any other value, including an empty string, maps
        // to "5Ghz".
        conversionTestOkValues["WiFiType"] = if (networkInformationArrays[1] == "Wifi") "2.4Ghz" else "5Ghz"
        conversionTestOkValues["ChannelFaq"] = channel.toString()
        // The current profile is read again here: isModeWithoutHgu true gives "0", and false gives
        // "1".
        conversionTestOkValues["HomeWiFiConnection"] = if (MyWifiApplication.getCurrentProfile()!!.isModeWithoutHgu) "0" else "1"
        conversionTestOkValues["Coverage"] = convertQualityToNumber(rssi)
        _conversionTestOkValues.value = conversionTestOkValues


        /* Values needed for LogTrust
        - SPEED_UP_SELFCARE
        - SPEED_DOWN_SELFCARE
        - COVERAGE_SELFCARE
        - RSSI_SELFCARE
        - SSID_SELFCARE
        - JITTER_SELFCARE
        - PING_SELFCARE
        - WIFITYPE_SELFCARE
        - CHANNEL_SELFCARE
         */
        logtrustTestValues["SPEED_UP_SELFCARE"] = testResultsArrays[3]
        logtrustTestValues["SPEED_DOWN_SELFCARE"] = testResultsArrays[2]
        logtrustTestValues["COVERAGE_SELFCARE"] = convertQualityToNumber(rssi)
        logtrustTestValues["RSSI_SELFCARE"] = testResultsArrays[4]
        logtrustTestValues["SSID_SELFCARE"] = networkInformationArrays[0]
        logtrustTestValues["JITTER_SELFCARE"] = testResultsArrays[0]
        logtrustTestValues["PING_SELFCARE"] = testResultsArrays[1]
        // This uses the same test as WiFiType but stores bare numbers, "2.4" or "5".
        logtrustTestValues["WIFITYPE_SELFCARE"] = if (networkInformationArrays[1] == "Wifi") "2.4" else "5"
        logtrustTestValues["CHANNEL_SELFCARE"] = channel.toString()
        _logtrustTestValues.value = logtrustTestValues
    }

    /*
        This function is used to convert a RssiQuality into a string representation of a number
        OPTIMAL_QUALITY -> "3"
        MEDIUM_QUALITY -> "2"
        BAD_QUALITY -> "1"
     */
    private fun convertQualityToNumber(rssi: RssiQuality) :String{
        return when (rssi) {
            RssiQuality.OPTIMAL_QUALITY -> "3"
            RssiQuality.MEDIUM_QUALITY -> "2"
            RssiQuality.BAD_QUALITY -> "1"
        }
    }
}
