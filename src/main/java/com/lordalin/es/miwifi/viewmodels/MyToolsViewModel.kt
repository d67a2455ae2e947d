/*
 * Backs the router tools screen. At construction it reads the current profile's router
 * manufacturer and the stored dates of the last diagnostic, speed test, restart and performance
 * runs, then works out which tools to hide from the country flavor and the manufacturer. Most
 * click handlers only fire a one-shot event for the view to act on. The restart path saves the
 * restart time and clears the error state, then fires restartRouterEvent. It runs
 * restartRouterTask on the IO dispatcher, and setRestartResult then picks an outcome from the
 * routerException and connectedTo fields that the task wrote.
 */
package com.lordalin.es.miwifi.viewmodels

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.router.exceptions.RouterException
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.NetworkServicesAccess.WifiConnectedTo
import com.lordalin.es.miwifi.service.WifiNotFoundException
import com.lordalin.es.miwifi.util.WifiManagerNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class MyToolsViewModel(application: Application) : AndroidViewModel(application) {

    private val lastDiagnosticDate: String
    private val lastSpeedTestDate: String
    private val lastRestartDate: String
    private val lastPerformanceDate: String
    private val hideSPeedTest: Boolean
    private val hideDiagnostic: Boolean
    private val hideRestartRouter: Boolean
    /**
     * routerException and connectedTo are written by restartRouterTask on an IO thread and read by
     * setRestartResult once the coroutine resumes. Both are cleared at the start of each restart,
     * so an earlier run's outcome cannot trigger a screen.
     */
    private var routerException = false
    private var connectedTo: WifiConnectedTo? = null

    private val _restartFinished = MutableLiveData<Boolean>()
    val restartFinished: LiveData<Boolean> = _restartFinished

    private val routerManufacturer: RouterManufacturer

    val openPinkGenericErrorScreen = SingleLiveEvent<Void>()
    val openSplashActivityEvent = SingleLiveEvent<Void>()
    val showDiagnosticDialogEvent = SingleLiveEvent<Void>()
    val showRestartRouterDialogEvent = SingleLiveEvent<Void>()
    val runSpeedTestEvent = SingleLiveEvent<Void>()
    val measureWifiPowerEvent = SingleLiveEvent<Void>()
    val goToPerformanceTipsEvent = SingleLiveEvent<Void>()
    val goToWiFiHelpEvent = SingleLiveEvent<Void>()
    val dismissRestartRouterDialogEvent = SingleLiveEvent<Void>()
    val restartRouterEvent = SingleLiveEvent<Void>()
    val runCompleteDiagnosticEvent = SingleLiveEvent<Void>()
    val goBackEvent = SingleLiveEvent<Void>()

    init {
        val currentProfile = MyWifiApplication.getCurrentProfile()
        // The `!!` makes construction throw when there is no current profile, so this screen needs
        // a profile to be selected beforehand.
        this.routerManufacturer = currentProfile!!.routerManufacturer

        // Each string is the key prefix given to RouterDates, and onRunRestartRouterClicked
        // persists under the same "RESTART:" key. The dates are read only once here, so a restart
        // saved later shows up only in a new instance of this view model.
        this.lastDiagnosticDate = RouterDates.getDiagnosisDateForCurrentProfile("COMP_DIAG:")
        this.lastSpeedTestDate = RouterDates.getDiagnosisDateForCurrentProfile("SPEED_TEST:")
        this.lastRestartDate = RouterDates.getDiagnosisDateForCurrentProfile("RESTART:")
        this.lastPerformanceDate = RouterDates.getDiagnosisDateForCurrentProfile("COMP_PERF")

        // True only for the Chile flavor with a router outside the four HGU models. For example,
        // Chile with HFC_ASKEY gives true, Chile with HGU_ASKEY gives false, and any other flavor
        // gives false.
        this.hideSPeedTest = Flavor.isChile() && routerManufacturer != RouterManufacturer.HGU_ASKEY && routerManufacturer != RouterManufacturer.HGU_MITRASTAR
                && routerManufacturer != RouterManufacturer.HGU_ASKEY_ECONET && routerManufacturer != RouterManufacturer.HGU_MITRA_ECONET

        // Colombia hides the diagnostic for any router outside the four HGU models, while Peru
        // hides it for exactly those four. For example, Peru with HGU_MITRASTAR gives true, and
        // Colombia with HGU_MITRASTAR gives false.
        hideDiagnostic = (Flavor.isColombia()
                && (routerManufacturer != RouterManufacturer.HGU_ASKEY
                && routerManufacturer != RouterManufacturer.HGU_MITRASTAR
                && routerManufacturer != RouterManufacturer.HGU_MITRA_ECONET
                && routerManufacturer != RouterManufacturer.HGU_ASKEY_ECONET)
                || (Flavor.isPeru()
                && (routerManufacturer == RouterManufacturer.HGU_ASKEY
                || routerManufacturer == RouterManufacturer.HGU_MITRASTAR
                || routerManufacturer == RouterManufacturer.HGU_MITRA_ECONET
                || routerManufacturer == RouterManufacturer.HGU_ASKEY_ECONET)))

        // True only in Peru for the three HFC_ASKEY variants; every other flavor and model keeps
        // the restart option.
        this.hideRestartRouter = Flavor.isPeru() && (
                routerManufacturer == RouterManufacturer.HFC_ASKEY
                        || routerManufacturer == RouterManufacturer.HFC_ASKEY_NEW
                        || routerManufacturer == RouterManufacturer.HFC_ASKEY_NEW_PLUS)

    }

    /**
     * These getters return plain values fixed in init rather than LiveData, so the view sees no
     * change during this view model's lifetime.
     */
    fun getLastDiagnosticDate(): String {
        return this.lastDiagnosticDate
    }

    fun getLastSpeedTestDate(): String {
        return this.lastSpeedTestDate
    }

    fun getLastRestartDate(): String {
        return this.lastRestartDate
    }

    fun getLastPerformanceDate(): String {
        return this.lastPerformanceDate
    }

    fun getHideSPeedTest(): Boolean {
        return hideSPeedTest
    }

    fun getHideDiagnostic(): Boolean {
        return hideDiagnostic
    }

    fun getHideRestartRouter(): Boolean {
        return hideRestartRouter
    }

    /**
     * Each on…Clicked handler only fires its SingleLiveEvent; the observing view performs the
     * navigation or opens the dialog.
     */
    fun onGoBackClicked() {
        goBackEvent.call()
    }

    fun onShowDiagnosticDialogClicked() {
        showDiagnosticDialogEvent.call()
    }

    fun onRestartRouterClicked() {
        showRestartRouterDialogEvent.call()
    }

    fun onRunSpeedTestClicked() {
        runSpeedTestEvent.call()
    }

    fun onMeasureWifiPowerClicked() {
        measureWifiPowerEvent.call()
    }

    fun onGoToPerformanceTipsClicked() {
        goToPerformanceTipsEvent.call()
    }

    fun onGoToWiFiHelpClicked() {
        goToWiFiHelpEvent.call()
    }

    fun onDismissRestartRouterDialogClicked() {
        dismissRestartRouterDialogEvent.call()
    }

    fun onRunRestartRouterClicked() {
        // Save the launched restart
        RouterDates.persistDiagnosisDateForCurrentProfile("RESTART:", DateTime().millis)

        // The restart date is persisted before the reboot is attempted, so it is recorded even
        // when the reboot fails. Clearing these fields makes setRestartResult react only to this
        // run.
        routerException = false
        connectedTo = null
        restartRouterEvent.call()
        // restartRouterTask switches to Dispatchers.IO for its blocking work. setRestartResult
        // then runs back on viewModelScope's main dispatcher, where assigning LiveData.value is
        // allowed.
        viewModelScope.launch {
            val restartSuccessful = restartRouterTask()
            setRestartResult(restartSuccessful)
        }
    }

    fun onRunCompleteDiagnosticClicked() {
        runCompleteDiagnosticEvent.call()
    }

    private suspend fun restartRouterTask(): Boolean {
        return withContext(Dispatchers.IO) {
            // The SSID is captured before the reboot and disconnect, because it is the network
            // later waited on to reappear.
            val wifiSsid = NetworkServicesAccess.getRealConnectedSsid()

            // 1. Order the router reset.
            try {
                Log.d("RestartRouter", "Reset started")
                RouterAccess.getInstance().rebootRooter()
            } catch (ex: RouterException) {
                // This flag is only set to true here. setRestartResult reads it to choose the generic
                // error screen.
                routerException = true
                // Returning here skips every wait, giving a false result with routerException set,
                // which setRestartResult turns into the generic error screen.
                return@withContext false
            }

            //this is necessary to have updated the networks available when doing scan results
            val wifiMgr = this@MyToolsViewModel.getApplication<Application>().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wmn = WifiManagerNew(this@MyToolsViewModel.getApplication<Application>().applicationContext)

            //to give time to disconnect
            try {
                // A fixed 25 s pause passes before disconnecting: 20 s for the router to drop, a
                // scan, then 5 s for the results. An interruption is only printed, and the flow
                // goes on to disconnect.
                Thread.sleep(20 * 1000)
                //perform a scan
                wmn.startScan()
                Thread.sleep(5 * 1000)
            } catch (ex: InterruptedException) {
                ex.printStackTrace()
            }

            // 1.1 Disconnect from current network.
            wifiMgr.disconnect()

            // 2. Wait for the router to boot and the Android wifi subsystem to refresh the list.
            try {
                // Each wait is limited to 5 * 60 * 1000 = 300000 ms, so the worst case is about
                // ten minutes on top of the 25 s. Reconnect is asked for only after the SSID is
                // visible again.
                NetworkServicesAccess.waitNetworkVisible(wifiMgr, wifiSsid, 5 * 60 * 1000)
                wifiMgr.reconnect()
                NetworkServicesAccess.waitUntilConnectedAnywhere(5 * 60 * 1000)
            } catch (ex: WifiNotFoundException) {
                Log.w("RestartRouter", "Could not reconnect automatically to the wifi")
                // The exception's connectedTo is kept so setRestartResult can open the splash
                // screen when it is NONE.
                connectedTo = ex.connectedTo
                return@withContext false
            }
            Log.d("RestartRouter", "Reset finished")
            return@withContext true
        }
    }

    /**
     * restartFinished is set to true whatever the outcome. A reboot error opens the generic error
     * screen, and a wifi loss with connectedTo NONE opens the splash screen. The two cannot both
     * fire, since the error path returns before connectedTo is set. A false result with any other
     * connectedTo fires neither event.
     */
    private fun setRestartResult(result: Boolean) {
        _restartFinished.value = true
        if (!result && routerException) {
            openPinkGenericErrorScreen.call()
        }
        if (!result && WifiConnectedTo.NONE == connectedTo) {
            openSplashActivityEvent.call()
        }
    }


}
