/*
 * Drives a screen that edits the home router's Wi-Fi settings and then brings the phone back onto
 * the right network. Most members are one-shot SingleLiveEvent signals that the view observes to
 * open, confirm or close dialogs. A real change goes through afterSsidPwdChanged, which runs
 * changeWifiSomethingTask on the IO dispatcher. That task works out which home network the phone
 * is on, sends the change through RouterAccess, writes it into the profile and waits for
 * reconnection through waitConnection, changeWifiDataAndReconnect or its own loops. The connection
 * flags must be set before ensureConnected reads them, every wait loop polls operationCanceled,
 * and the outcome is posted on wifiChangeResult.
 */
package com.lordalin.es.miwifi.viewmodels

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.activities.ConnectedMapMainLanding
import com.lordalin.es.miwifi.activities.MyNewNetwork.ChangeResult
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException
import com.lordalin.es.miwifi.router.exceptions.RouterException
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewColombiaV2WebAccess
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.WifiNotFoundException
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.Wifi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

/**
 * Each change edits the profile passed in, in place. PreferencesStorage.persistCurrentProfile is
 * called when changeWifiSomethingTask reaches its end, and by a few early returns that persist on
 * their own. Every other early return leaves those edits in memory only.
 */
class MyNewNetworkViewModel(val profile: Profile, application: Application)
    : AndroidViewModel(application) {

    /**
     * Checked at the top of every pass of the three reconnection loops. When it is true, those
     * loops return USER_CANCELED instead of waiting further.
     */
    private var operationCanceled = false

    /**
     * These flags record which home network the phone is on. isConnectedTo24Wifi and
     * isConnectedToWifiPlus are set together by setIsConnectedToWhatWifi. connectedToSecond5g is
     * only ever set to true, by setIsNewCliFw. Either of the first two pairs means the normalWifi
     * credentials are used, and that pair gates every reconnection wait after normalWifi and guest
     * changes. isConnectedToWifiPlus gates only the wifi5G branches.
     */
    private var isConnectedTo24Wifi = false
    private var connectedToSecond5g = false
    private var isConnectedToWifiPlus = false
    /**
     * Evaluated once, at construction. On Q and later, password changes go through
     * changeWifiDataAndReconnect, no saved network id is read and Wifi.removeNetwork is skipped.
     * Below Q, the saved configuration is edited and the old network is removed by id.
     */
    private var isAndroidQorMore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    val hideEthernetView = Flavor.isChile()
    /**
     * A copy taken at construction. The guest toggle in changeWifiSomethingTask updates
     * profile.normalWifi.isWifiGuestOn, not this field.
     */
    var guestEnabled = profile.normalWifi.isWifiGuestOn


    /**
     * Starts at 0 and grows by one on each ellipsize call, whether or not the text was shortened,
     * so observers can count how many values the view has formatted.
     */
    private val _contentLoaded = MutableLiveData<Int>().also { it.value = 0 }
    val contentLoaded: LiveData<Int> = _contentLoaded

    /**
     * Has no initial value, so observers get nothing until the first change finishes. It is
     * assigned from the coroutine in afterSsidPwdChanged, on the main thread.
     */
    private val _wifiChangeResult = MutableLiveData<ChangeResult>()
    val wifiChangeResult: LiveData<ChangeResult> = _wifiChangeResult


    // SHARE WIFI DATA INFO
    val openShareWifiInfoEvent = SingleLiveEvent<Void>()
    val openShareWifiPlusInfoEvent = SingleLiveEvent<Void>()
    val openShareWifiGuestInfoEvent = SingleLiveEvent<Void>()
    val dismissShareInfoEvent = SingleLiveEvent<Void>()

    /**
     * Each click handler only fires its matching event through call(), with no payload, and leaves
     * the rest to the observing view. The same shape repeats for every dialog group below.
     */
    fun onOpenShareWifiInfoEventClicked() = openShareWifiInfoEvent.call()
    fun onOpenShareWifiPlusInfoEventClicked() = openShareWifiPlusInfoEvent.call()
    fun onOpenShareWifiGuestInfoEventClicked() = openShareWifiGuestInfoEvent.call()
    fun onDismissShareInfoEventClicked() = dismissShareInfoEvent.call()



    // INFO PAGE
    val openWifiInfoEvent = SingleLiveEvent<Void>()
    val openWifiPlusInfoEvent = SingleLiveEvent<Void>()
    val openWifiGuestInfoEvent = SingleLiveEvent<Void>()
    val toggleWifiPwdEvent = SingleLiveEvent<Void>()
    val toggleWifiPlusPwdEvent = SingleLiveEvent<Void>()
    val toggleWifiGuestPwdEvent = SingleLiveEvent<Void>()

    fun onOpenWifiInfoClicked() = openWifiInfoEvent.call()
    fun onOpenWifiPlusInfoClicked() = openWifiPlusInfoEvent.call()
    fun onOpenWifiGuestInfoClicked() = openWifiGuestInfoEvent.call()
    fun onToggleWifiPwdClicked() = toggleWifiPwdEvent.call()
    fun onToggleWifiPlusPwdClicked() = toggleWifiPlusPwdEvent.call()
    fun onToggleWifiGuestPwdClicked() = toggleWifiGuestPwdEvent.call()

    // CHANGE WIFI PASSWORD
    val showWifiPasswordDialogEvent = SingleLiveEvent<Void>()
    val changeWifiPasswordDialogEvent = SingleLiveEvent<Void>()
    val dismissWifiPasswordDialogEvent = SingleLiveEvent<Void>()

    /**
     * None of these dialog handlers talks to the router. A change reaches the router only through
     * afterSsidPwdChanged.
     */
    fun onShowWifiPasswordDialogClicked() = showWifiPasswordDialogEvent.call()
    fun onChangeWifiPasswordDialogClicked() = changeWifiPasswordDialogEvent.call()
    fun onDismissWifiPasswordDialogCLicked() = dismissWifiPasswordDialogEvent.call()

    // CHANGE WIFI NAME
    val showWifiNameDialogEvent = SingleLiveEvent<Void>()
    val changeWifiNameDialogEvent = SingleLiveEvent<Void>()
    val dismissWifiNameDialogEvent = SingleLiveEvent<Void>()

    fun onShowWifiNameDialogClicked() = showWifiNameDialogEvent.call()
    fun onChangeWifiNameDialogClicked() = changeWifiNameDialogEvent.call()
    fun onDismissWifiNameDialogCLicked() = dismissWifiNameDialogEvent.call()

    // CHANGE WIFI PLUS PASSWORD
    val showWifiPlusPasswordDialogEvent = SingleLiveEvent<Void>()
    val changeWifiPlusPasswordDialogEvent = SingleLiveEvent<Void>()
    val dismissWifiPlusPasswordDialogEvent = SingleLiveEvent<Void>()

    fun onShowWifiPlusPasswordDialogClicked() = showWifiPlusPasswordDialogEvent.call()
    fun onChangeWifiPlusPasswordDialogClicked() = changeWifiPlusPasswordDialogEvent.call()
    fun onDismissWifiPlusPasswordDialogCLicked() = dismissWifiPlusPasswordDialogEvent.call()

    // CHANGE WIFI PLUS NAME
    val showWifiPlusNameDialogEvent = SingleLiveEvent<Void>()
    val changeWifiPlusNameDialogEvent = SingleLiveEvent<Void>()
    val dismissWifiPlusNameDialogEvent = SingleLiveEvent<Void>()

    fun onShowWifiPlusNameDialogClicked() = showWifiPlusNameDialogEvent.call()
    fun onChangeWifiPlusNameDialogClicked() = changeWifiPlusNameDialogEvent.call()
    fun onDismissWifiPlusNameDialogCLicked() = dismissWifiPlusNameDialogEvent.call()


    // CHANGE WIFI GUEST PASSWORD
    val showWifiGuestPasswordDialogEvent = SingleLiveEvent<Void>()
    val changeWifiGuestPasswordDialogEvent = SingleLiveEvent<Void>()
    val dismissWifiGuestPasswordDialogEvent = SingleLiveEvent<Void>()

    fun onShowWifiGuestPasswordDialogClicked() = showWifiGuestPasswordDialogEvent.call()
    fun onChangeWifiGuestPasswordDialogClicked() = changeWifiGuestPasswordDialogEvent.call()
    fun onDismissWifiGuestPasswordDialogCLicked() = dismissWifiGuestPasswordDialogEvent.call()

    // CHANGE WIFI GUEST NAME
    val showWifiGuestNameDialogEvent = SingleLiveEvent<Void>()
    val changeWifiGuestNameDialogEvent = SingleLiveEvent<Void>()
    val dismissWifiGuestNameDialogEvent = SingleLiveEvent<Void>()

    fun onShowWifiGuestNameDialogClicked() = showWifiGuestNameDialogEvent.call()
    fun onChangeWifiGuestNameDialogClicked() = changeWifiGuestNameDialogEvent.call()
    fun onDismissWifiGuestNameDialogCLicked() = dismissWifiGuestNameDialogEvent.call()

    // WIFI GUEST PASSWORD INFORMATION
    val toggleWifiGuestEvent = SingleLiveEvent<Void>()
    val dismissGuestPwdWarningDialogEvent = SingleLiveEvent<Void>()
    val acceptGuestPwdWarningDialogEvent = SingleLiveEvent<Void>()


    /**
     * These answer the guest password warning dialog. Switching the guest network itself is done
     * by afterSsidPwdChanged with ENABLE_WIFI_GUEST.
     */
    fun onDismissWarningDialogClicked() = dismissGuestPwdWarningDialogEvent.call()
    fun onAcceptWarningDialogClicked() = acceptGuestPwdWarningDialogEvent.call()

    val goBackEvent = SingleLiveEvent<Void>()
    fun onGoBackClicked() = goBackEvent.call()


    /**
     * Reads the value being replaced before the coroutine starts, because changeWifiSomethingTask
     * overwrites the same profile fields. For ENABLE_WIFI_GUEST the old value is the flag as the
     * string "true" or "false", and newValue goes unused. Only the guest password branch reads
     * oldValue. For example, with a stored guest password of "abc", oldValue is "abc", which is
     * shorter than 8, so the task takes the open-network path.
     */
    fun afterSsidPwdChanged(whatToChange: WhatToChange, newValue: String) {
        val oldValue = when (whatToChange) {
            WhatToChange.ENABLE_WIFI_GUEST -> profile.normalWifi.isWifiGuestOn.toString()
            WhatToChange.CHANGE_WIFI_GUEST_SSID -> profile.normalWifi.wifiGuestSsid
            WhatToChange.CHANGE_WIFI_GUEST_PASSWORD -> profile.normalWifi.wifiGuestPassword
            WhatToChange.CHANGE_WIFI_PASSWORD -> profile.normalWifi.wifiPassword
            WhatToChange.CHANGE_WIFI_SSID -> profile.normalWifi.wifiSsid
            WhatToChange.CHANGE_WIFI_PLUS_PASSWORD -> profile.wifi5G.wifiPassword
            WhatToChange.CHANGE_WIFI_PLUS_SSID -> profile.wifi5G.wifiSsid
            else -> ""
        }
        // viewModelScope runs on the main thread, so the result can be assigned through value. The
        // blocking work happens inside the task's withContext(Dispatchers.IO). The scope is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            _wifiChangeResult.value = changeWifiSomethingTask(whatToChange, oldValue, newValue)
        }
    }

    /**
     * Shortens values of 18 or more characters to their first 16 plus an ellipsis, so a
     * 20-character password shows as 17 characters. A 17-character value comes back unchanged.
     * Each call also bumps contentLoaded.
     */
    fun ellipsize(password: String): String {
        _contentLoaded.value = _contentLoaded.value?.plus(1)
        return if (password.length >= 18) {
            password.substring(startIndex = 0, endIndex = 16) + "…"
        } else {
            password
        }
    }

    /**
     * Carries out one change end to end and returns the ChangeResult the screen shows. It checks
     * that the phone is on a home network, sets the connection flags, then runs the branch for
     * whatToChange. Each branch either returns early or falls through to persisting the profile
     * and returning OK. A RouterException maps to ROUTER_ERROR, a lost network to
     * TIMEOUT_RECONNECT, and leaving home to OUT_FROM_SMART_WIFI. A ConnectionAbortException from
     * the router is logged and handled as if the change went through, so the reconnection wait
     * decides the result. It runs on IO because it sleeps and blocks.
     */
    private suspend fun changeWifiSomethingTask(whatToChange: WhatToChange,
                                                oldValue: String,
                                                newValue: String): ChangeResult = withContext(Dispatchers.IO) {
        val context = getApplication<Application>().applicationContext
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // This is read before any reconnection, and read again below if it was null before Q. The
        // pre-Q password change and the network id below rely on this configuration.
        var networkInfo = NetworkServicesAccess.getCurrentWifiConfiguration(wifiManager)

        // Must come before ensureConnected, which picks the SSID and password from these flags.
        // When the phone is on neither home network, the flags keep the values they had.
        setIsConnectedToWhatWifi()
        // Without Wi-Fi transport, the task tries once to rejoin the home network, ignores any
        // failure and lets the second check decide. If Wi-Fi is still missing, the change is
        // refused as OUT_FROM_SMART_WIFI before anything is sent.
        if (!NetworkServicesAccess.hasWifiNetworkCapabilities()) {
            try {
                ensureConnected(context)
            } catch (ex: Exception) {
                // Do nothing
            }
            if (!NetworkServicesAccess.hasWifiNetworkCapabilities()) {
                return@withContext ChangeResult.OUT_FROM_SMART_WIFI
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
            networkInfo == null) {
            // Below Q, with Wi-Fi present but no saved configuration, the task rejoins and then
            // reads the configuration again. If it is still null, the result is
            // OUT_FROM_SMART_WIFI.
            try {
                ensureConnected(context)
            } catch (ex: Exception) {
                // Do nothing
            }
            networkInfo = NetworkServicesAccess.getCurrentWifiConfiguration(wifiManager)
            if (networkInfo == null) {
                return@withContext ChangeResult.OUT_FROM_SMART_WIFI
            }
        }

        // Set before any router call, so it stays set even when the change later fails or is
        // refused.
        ConnectedMapMainLanding.recentlyChangedSSIDorPass = true

        // Can set connectedToSecond5g, which the branches below read to decide whether to wait for
        // reconnection.
        setIsNewCliFw()
        val wifiInfo = wifiManager.connectionInfo
        // WifiInfo reports UTF-8 SSIDs wrapped in double quotes, so a reported "Home", quotes
        // included, becomes Home. The guest branches wait to see this unquoted name again.
        val currentSsid = wifiInfo.ssid.replace("\"","")
        // Only read below Q, where it later removes the old saved network after an SSID change. On
        // Q and later, -1 is kept and is not used. The !! throws if the configuration was never
        // found.
        val currentNetworkId = if (!isAndroidQorMore) networkInfo!!.networkId else -1

        when (whatToChange) {
            WhatToChange.ENABLE_WIFI_GUEST -> {

                // The guest branch is a toggle: the new state is the opposite of the stored one,
                // whatever newValue holds.
                val enable = !profile.normalWifi.isWifiGuestOn

                if (enable) {

                    // A guest password under 8 characters, the empty one included, is replaced
                    // before enabling; 8 is the WPA2 passphrase minimum. With "abc" stored, the
                    // value from Wifi.randomString(12) is sent to the router. With "abcdefgh"
                    // stored, nothing is generated.
                    val generateGuestPwd = profile.normalWifi.wifiGuestPassword.isEmpty() ||
                            profile.normalWifi.wifiGuestPassword.length < 8
                    if (generateGuestPwd) {
                        val guestPass = Wifi.randomString(12)
                        try {
                            // When isCliRouter is true, the guest security is switched away from
                            // open along with the new password. Other routers only get the
                            // password.
                            if (RouterAccess.getInstance().innerAccess.isCliRouter) {
                                Logtrust.log(
                                    Logtrust.Action.LOGTRUST_DEBUG_WIFIGUEST_SECURE,
                                    null
                                )
                                RouterAccess.getInstance().setWifiGuestSecurityNotOpen(
                                    guestPass
                                )
                            } else {
                                RouterAccess.getInstance().setNormalWifiGuestPassword(guestPass)
                            }
                        } catch (ex: RouterException) {
                            Log.e(LOG_TAG, "Router Exception", ex)
                            // Returning here leaves the profile untouched, because the generated
                            // password is only stored after the router call.
                            return@withContext ChangeResult.ROUTER_ERROR
                        } catch (ex: ConnectionAbortException) {
                            // An abort falls through: the generated password is saved in the
                            // profile, and the reconnection wait below decides the result.
                            Log.w(LOG_TAG,"Connection Abort. Wait for connection", ex)
                        }
                        profile.isGuestPasswordGenerated = true
                        profile.normalWifi.wifiGuestPassword = guestPass
                        // The wait runs only when isConnectedTo24Wifi or connectedToSecond5g is
                        // set. It expects the phone back on the SSID captured before the change.
                        // Any result other than OK ends the task without persisting, although the
                        // generated password is already in the profile in memory.
                        if (isConnectedTo24Wifi || connectedToSecond5g) {
                            val result = waitConnection(currentSsid)
                            if (!ChangeResult.OK.equals(result)) {
                                return@withContext result
                            }
                        }
                    }

                    // The log entry, the analytics event and the diagnosis timestamp are recorded
                    // before the router enables the guest network, so they stay recorded even if
                    // that step fails.
                    Logtrust.log(Logtrust.Action.ENABLE_WIFI_GUEST, null)
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ActivaWifiInvitados")
                    RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_ACT:", DateTime().millis)
                }
                else {
                    Logtrust.log(Logtrust.Action.DISABLE_GUEST, null)
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "DesactivaWifiInvitados")
                    RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_DEAC:", DateTime().millis)
                }
                // The guest SSID is built from the normalWifi SSID plus a suffix. When
                // Flavor.isBrasil() is true, the main part is cut to 26 characters; otherwise it
                // is cut to 28. An 802.11 SSID holds at most 32 bytes. For example, a 30-character
                // SSID keeps its first 28 characters. Only this local copy is cut, and lengths
                // count UTF-16 characters, not bytes.
                var mainWifiSsid = profile.normalWifi.wifiSsid
                var guestSsid = profile.normalWifi.wifiGuestSsid

                // Compute a reasonable guest ssid in case it's needed
                if (Flavor.isBrasil() && mainWifiSsid.length >= 26) {
                    mainWifiSsid = mainWifiSsid.substring(0, 26)
                } else if (mainWifiSsid.length >= 28) {
                    mainWifiSsid = mainWifiSsid.substring(0, 28)
                }

                // The stored guest SSID is kept only when isGuestPasswordGenerated is set and the
                // name has at least 2 characters. Otherwise it becomes the cut main SSID plus the
                // guest_acronym string, and the flag is set. For example, with the flag false and
                // "Guest" stored, the name is replaced. The flag is set even when the guest
                // network is being turned off.
                if (profile.isGuestPasswordGenerated && guestSsid.length >= 2 ) {
                    // Ok
                } else {
                    guestSsid = mainWifiSsid + context.getString(R.string.guest_acronym)
                    profile.isGuestPasswordGenerated = true
                }

                // On failure the call is retried once, after waiting for any connection, and only
                // if that connection is back at home. A router error on the retry ends the change;
                // an abort on the retry is logged and the flow continues.
                try {
                    RouterAccess.getInstance().setNormalWifiGuestEnabled(enable, guestSsid)
                } catch (ex: Exception) {
                    Log.w(LOG_TAG, "First try enable wifi guest failed. Retry", ex)
                    try {
                        // Waits for any network at all. A WifiNotFoundException from this wait
                        // lands in the first catch below and returns TIMEOUT_RECONNECT.
                        NetworkServicesAccess.waitUntilConnectedAnywhere()
                        if (NetworkServicesAccess.getConnectedTo().isAtHome) {
                            RouterAccess.getInstance().setNormalWifiGuestEnabled(enable, guestSsid)
                        } else {
                            // User disconnected from the Wifi and connected to another in the meantime
                            Log.w(LOG_TAG, "Reconnected but not at home.")
                            return@withContext ChangeResult.OUT_FROM_SMART_WIFI
                        }
                    } catch (notFound: WifiNotFoundException) {
                        Log.e(LOG_TAG, "Not connected", ex)
                        return@withContext ChangeResult.TIMEOUT_RECONNECT
                    } catch (routerEx: RouterException) {
                        Log.e(LOG_TAG, "Router Exception", routerEx)
                        return@withContext ChangeResult.ROUTER_ERROR
                    } catch (abortEx: ConnectionAbortException) {
                        Log.w(LOG_TAG,"Connection Abort. Will wait for new connection")
                        // Do nothing, the next line will trigger a timeout and return
                    }
                }

                // The profile is updated even when the retry ended in an abort. The reconnection
                // wait below decides the result.
                profile.normalWifi.isWifiGuestOn = enable
                profile.normalWifi.wifiGuestSsid = guestSsid

                if (isConnectedTo24Wifi || connectedToSecond5g) {
                    val result = waitConnection(currentSsid)
                    if (!ChangeResult.OK.equals(result)) {
                        return@withContext result
                    }
                }
            }
            // Unlike the normalWifi and wifi5G branches, no ensureConnected runs before this
            // router call. The profile takes the new name even after an abort.
            WhatToChange.CHANGE_WIFI_GUEST_SSID -> {
                try {
                    RouterAccess.getInstance().setNormalWifiGuestSsid(newValue)
                } catch (ex: RouterException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: ConnectionAbortException) {
                    // Do nothing, the next line will trigger a timeout and return
                    Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
                }

                profile.normalWifi.wifiGuestSsid = newValue

                // Waits for the phone to return to the SSID it was on before the change, since the
                // normalWifi name itself did not change.
                if (isConnectedTo24Wifi || connectedToSecond5g) {

                    val result = waitConnection(currentSsid)
                    if (!ChangeResult.OK.equals(result)) {
                        return@withContext result
                    }
                }
            }
            WhatToChange.CHANGE_WIFI_GUEST_PASSWORD -> {
                try {
                    // An empty old password or one under 8 characters means the guest network is
                    // treated as open. CLI routers get their security changed in that case; other
                    // routers only set the password.
                    if (oldValue == "" || oldValue.length < 8) {
                        Logtrust.log(Logtrust.Action.LOGTRUST_DEBUG_WIFIGUEST_SECURE, null)
                        if (RouterAccess.getInstance().innerAccess.isCliRouter) {
                            RouterAccess.getInstance().setWifiGuestSecurityNotOpen(
                                newValue
                            )
                        } else {
                            RouterAccess.getInstance().setNormalWifiGuestPassword(newValue)
                        }
                    } else {
                        RouterAccess.getInstance().setNormalWifiGuestPassword(newValue)
                    }
                } catch (ex: RouterException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: ConnectionAbortException) {
                    // Do nothing, the next line will trigger a timeout and return
                    Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
                }
                profile.normalWifi.wifiGuestPassword = newValue
                if (isConnectedTo24Wifi || connectedToSecond5g) {
                    val result = waitConnection(currentSsid)
                    if (!ChangeResult.OK.equals(result)) {
                        return@withContext result
                    }
                }
            }
            // Rejoins the network the flags point to before sending. Failing to find it is
            // reported as ROUTER_ERROR, not as a timeout.
            WhatToChange.CHANGE_WIFI_PASSWORD -> {
                try {
                    ensureConnected(context)
                    RouterAccess.getInstance().setNormalWifiPassword(newValue)
                } catch (ex: RouterException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: WifiNotFoundException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: ConnectionAbortException) {
                    // Do nothing, the next line will trigger a timeout and return
                    Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
                }

                profile.normalWifi.wifiPassword = newValue

                // For VDSL MitraStar CO V2 routers, the WiFi and router passwords must be the same
                checkChangedRouterPassword(profile)
                // Only a phone with isConnectedTo24Wifi or connectedToSecond5g set needs to rejoin
                // with the new password. On Q and later the profile is persisted first, because
                // changeWifiDataAndReconnect's result is returned straight away and never reaches
                // the persist at the end.
                if (isConnectedTo24Wifi || connectedToSecond5g) {
                    if (isAndroidQorMore) {
                        Log.d(LOG_TAG, "Android Q changing WiFi password")
                        PreferencesStorage.persistCurrentProfile()
                        return@withContext changeWifiDataAndReconnect(wifiManager, profile.normalWifi.wifiSsid, newValue)
                    } else {
                        // Below Q, the task drops the link, waits for it to go, pauses 2 s and
                        // waits for the normalWifi SSID to show in scans. It then edits the saved
                        // configuration's password and rejoins. If the configuration cannot be
                        // edited, the profile is persisted and the result tells the user to
                        // reconnect by hand.
                        try {
                            wifiManager.disconnect()
                            NetworkServicesAccess.waitConnectionLost()
                            uncheckedSleep(2000)
                            NetworkServicesAccess.waitNetworkVisible(
                                wifiManager,
                                profile.normalWifi.wifiSsid
                            )
                            if (!NetworkServicesAccess.changeCurrentPassword(
                                    wifiManager,
                                    networkInfo,
                                    newValue
                                )
                            ) {
                                // In new API wifi suggestion is asynchronous and cannot trigger an automatic reconnection
                                // We should let the app view know this fact.
                                PreferencesStorage.persistCurrentProfile()
                                return@withContext ChangeResult.MANUAL_RECONNECTION_NEEDED
                            }
                            // A successful rejoin falls through to persisting and OK. A
                            // WifiNotFoundException from any step in this block returns
                            // TIMEOUT_RECONNECT without persisting.
                            NetworkServicesAccess.ensureConnected(profile.normalWifi.wifiSsid)
                        } catch (ex: WifiNotFoundException) {
                            Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                            return@withContext ChangeResult.TIMEOUT_RECONNECT
                        }
                    }
                }
            }
            WhatToChange.CHANGE_WIFI_SSID -> {

                try {
                    // Same pre-check as the password branch: failing to rejoin before sending is
                    // reported as ROUTER_ERROR.
                    ensureConnected(context)
                    RouterAccess.getInstance().setNormalWifiSsid(newValue)
                } catch (ex: RouterException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: WifiNotFoundException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: ConnectionAbortException) {
                    // Do nothing, the next line will trigger a timeout and return
                    Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
                }
                profile.normalWifi.wifiSsid = newValue

                // The phone must leave the old SSID and join the new one. successfulChange starts
                // true, so a WifiNotFoundException thrown before changeCurrentSSID runs ends as
                // TIMEOUT_RECONNECT.
                if (isConnectedTo24Wifi || connectedToSecond5g) {
                    var successfulChange = true
                    try {
                        wifiManager.disconnect()
                        // False means the link was still up when the wait ended. The change then
                        // goes on only if that link is still a home network; otherwise the result
                        // is ROUTER_ERROR.
                        if (!NetworkServicesAccess.waitConnectionLost()) {
                            Log.d(LOG_TAG, "Wifi still connected after timeout. Router was too slow?")
                            if (!NetworkServicesAccess.getConnectedTo().isAtHome) {
                                // Either connected to another wifi or nowhere
                                return@withContext ChangeResult.ROUTER_ERROR
                            }
                        }

                        uncheckedSleep(2000)
                        try {
                            NetworkServicesAccess.waitNetworkVisible(wifiManager, newValue)
                        } catch (ex: WifiNotFoundException) {
                            Log.e(LOG_TAG, "Wifi not visible after timeout. Router was too slow?")
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            return@withContext ChangeResult.ROUTER_ERROR
                        }

                        // Remove network to prevent connection to old SSID
                        if (!isAndroidQorMore) {
                            // Below Q, the old saved network is deleted by the id captured
                            // earlier, before the new SSID is saved.
                            Wifi.removeNetwork(currentNetworkId, wifiManager)
                        }

                        val timeStart = System.currentTimeMillis()
                        // The boolean from changeCurrentSSID decides the rest. If it is true, one
                        // successful ensureConnected ends the loop. If it is false, three
                        // successes in a row are needed, and a final failure becomes
                        // MANUAL_RECONNECTION_NEEDED. connectToSsid runs in both cases.
                        successfulChange = NetworkServicesAccess.changeCurrentSSID(
                            newValue,
                            profile.normalWifi.wifiPassword
                        )
                        NetworkServicesAccess.connectToSsid(newValue, profile.normalWifi.wifiPassword)
                        var reconnected = false
                        // The 30 s check inside the loop always fires first, so the 300 s bound is
                        // never reached and the real window is about 30 s. After 30 s, a change
                        // the system accepted returns TIMEOUT_RECONNECT. A rejected
                        // change throws, and the catch below maps that to
                        // MANUAL_RECONNECTION_NEEDED.
                        while (System.currentTimeMillis() <= timeStart + (300_000)) {
                            if (System.currentTimeMillis() > timeStart + (30_000)) {
                                if (successfulChange) {
                                    return@withContext ChangeResult.TIMEOUT_RECONNECT
                                } else {
                                    throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
                                }
                            }
                            if (operationCanceled) {
                                Log.d(LOG_TAG, "Operation was canceled by user")
                                return@withContext ChangeResult.USER_CANCELED
                            }
                            try {
                                // A rejected change needs three consecutive ensureConnected calls,
                                // each followed by a 2 s pause. A throw on any of them jumps to
                                // the catch below, and the next pass counts from zero again. For
                                // example, if calls 1 and 2 succeed and call 3 throws, the loop
                                // needs three more successes.
                                if (!successfulChange) {
                                    var i = 0
                                    while (i < 3) {
                                        i++
                                        NetworkServicesAccess.ensureConnected(
                                            newValue,
                                            8000
                                        )
                                        // Wait 2 seconds to ensure the gateway can be accessed
                                        uncheckedSleep(2000)
                                    }
                                    reconnected = true
                                    break
                                } else {
                                    NetworkServicesAccess.ensureConnected(newValue, 8000)
                                    reconnected = true
                                    break
                                }
                            } catch (ex: WifiNotFoundException) {
                                Log.d(LOG_TAG, "Not connected, waiting moar")
                            }
                        }
                        if (!reconnected) {
                            throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
                        }
                    } catch (ex: WifiNotFoundException) {
                        Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                        if (successfulChange) {
                            // The system did not report an unsuccessful change, so it's probably a client that ignored it
                            //  or Android 10 that change after all reconnections and changes
                            return@withContext ChangeResult.TIMEOUT_RECONNECT
                        } else {
                            // In new API wifi suggestion is asynchronous and cannot trigger an automatic reconnection
                            // We should let the app know this fact.
                            return@withContext ChangeResult.MANUAL_RECONNECTION_NEEDED
                        }
                    }
                }
                // With the guest network on, a normalWifi SSID change also turns it off, after the
                // new SSID shows in scans. If that wait or the router call aborts, the guest flag
                // stays true and the profile is still persisted at the end. A RouterException
                // returns ROUTER_ERROR; by then the new SSID is already in the profile but has not
                // been persisted.
                if (profile.normalWifi.isWifiGuestOn) {
                    // Disable wifi guest
                    val guestSsid = profile.normalWifi.wifiGuestSsid
                    try {
                        NetworkServicesAccess.waitNetworkVisible(wifiManager, newValue)
                        RouterAccess.getInstance().setNormalWifiGuestEnabled(false, guestSsid)
                        profile.normalWifi.isWifiGuestOn = false
                        profile.normalWifi.wifiGuestSsid = guestSsid
                    } catch (ex: RouterException) {
                        return@withContext ChangeResult.ROUTER_ERROR
                    } catch (ex: WifiNotFoundException) {
                        Log.w("ChangeSsid", "Wifi not found", ex)
                        // Do nothing, the next line will trigger a timeout and return
                    } catch (ex: ConnectionAbortException) {
                        // Do nothing, the next line will trigger a timeout and return
                        Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
                    }

                    // By now profile.normalWifi.wifiSsid holds the new name, so the wait expects
                    // the phone on the new SSID.
                    if (isConnectedTo24Wifi || connectedToSecond5g) {
                        val result = waitConnection(profile.normalWifi.wifiSsid)
                        if (!ChangeResult.OK.equals(result)) {
                            return@withContext result
                        }
                    }
                }
            }
            // Same pre-check as the normalWifi password branch, using the router's 5G setter.
            WhatToChange.CHANGE_WIFI_PLUS_PASSWORD -> {
                try {
                    ensureConnected(context)
                    RouterAccess.getInstance().set5GWifiPassword(newValue)
                } catch (ex: RouterException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: WifiNotFoundException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: ConnectionAbortException) {
                    // Do nothing, the next line will trigger a timeout and return
                    Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
                }
                profile.wifi5G.wifiPassword = newValue

                // Only a phone with isConnectedToWifiPlus set needs to rejoin. On Q and later the
                // profile is persisted before the hand-off, as in the normalWifi password branch.
                // Below Q, this path waits for the wifi5G SSID without disconnecting first, then
                // edits the saved configuration and rejoins.
                if (isConnectedToWifiPlus) {
                    if (isAndroidQorMore) {
                        Log.d(LOG_TAG, "Android Q changing WiFi Plus password")
                        PreferencesStorage.persistCurrentProfile()
                        return@withContext changeWifiDataAndReconnect(wifiManager, profile.wifi5G.wifiSsid, newValue)
                    } else {
                        try {
                            NetworkServicesAccess.waitNetworkVisible(
                                wifiManager,
                                profile.wifi5G.wifiSsid
                            )
                            if (!NetworkServicesAccess.changeCurrentPassword(
                                    wifiManager,
                                    networkInfo,
                                    newValue
                                )
                            ) {
                                // In new API wifi suggestion is asynchronous and cannot trigger an automatic reconnection
                                // We should let the app know this fact.
                                PreferencesStorage.persistCurrentProfile()
                                return@withContext ChangeResult.MANUAL_RECONNECTION_NEEDED
                            }
                            // Success falls through to the RouterManufacturer.HGU_MITRASTAR check
                            // and then to persisting. A WifiNotFoundException returns
                            // TIMEOUT_RECONNECT without persisting.
                            NetworkServicesAccess.ensureConnected(profile.wifi5G.wifiSsid)
                        } catch (ex: WifiNotFoundException) {
                            Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                            return@withContext ChangeResult.TIMEOUT_RECONNECT
                        }
                    }
                }

                // Workaround for Mitrastar
                if (profile.routerManufacturer == RouterManufacturer.HGU_MITRASTAR &&
                    RouterAccess.getInstance().innerAccess.isCliRouter) {
                    // Applies when isCliRouter is true on RouterManufacturer.HGU_MITRASTAR. The
                    // task also waits until the normalWifi SSID shows in scans after a wifi5G
                    // change. If it never appears, ROUTER_ERROR is returned even though the router
                    // accepted the change; the new value stays in the profile unpersisted.
                    try {
                        NetworkServicesAccess.waitNetworkVisible(wifiManager, profile.normalWifi.wifiSsid)
                    } catch (ex: WifiNotFoundException) {

                        Log.e(LOG_TAG, "Wifi not visible after timeout. Router was too slow?")
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        return@withContext ChangeResult.ROUTER_ERROR
                    }
                }
            }
            // Mirrors the normalWifi SSID branch with the wifi5G credentials and
            // isConnectedToWifiPlus, but has no guest network step. Here timeStart is taken before
            // the old network is removed.
            WhatToChange.CHANGE_WIFI_PLUS_SSID -> {
                try {
                    ensureConnected(context)
                    RouterAccess.getInstance().set5GWifiSsid(newValue)
                } catch (ex: RouterException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: WifiNotFoundException) {
                    return@withContext ChangeResult.ROUTER_ERROR
                } catch (ex: ConnectionAbortException) {
                    // Do nothing, the next line will trigger a timeout and return
                    Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
                }

                profile.wifi5G.wifiSsid = newValue

                if (isConnectedToWifiPlus) {
                    var successfulChange = true
                    try {
                        wifiManager.disconnect()
                        if (!NetworkServicesAccess.waitConnectionLost()) {
                            Log.d(LOG_TAG, "Wifi still connected after timeout. Router was too slow?")
                            if (!NetworkServicesAccess.getConnectedTo().isAtHome) {
                                // Either connected to another wifi or nowhere
                                return@withContext ChangeResult.ROUTER_ERROR
                            }
                        }

                        uncheckedSleep(2000)
                        try {
                            NetworkServicesAccess.waitNetworkVisible(wifiManager, newValue)
                        } catch (ex: WifiNotFoundException) {
                            Log.e(LOG_TAG, "Wifi not visible after timeout. Router was too slow?")
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            return@withContext ChangeResult.ROUTER_ERROR
                        }

                        val timeStart = System.currentTimeMillis()

                        // Remove network to prevent connection to old SSID
                        if (!isAndroidQorMore) {
                            Wifi.removeNetwork(currentNetworkId, wifiManager)
                        }

                        // The new SSID goes to the system with the Wi-Fi Plus password. The
                        // connect call on the next line uses the Wi-Fi Plus password too.
                        successfulChange = NetworkServicesAccess.changeCurrentSSID(newValue, profile.wifi5G.wifiPassword)
                        NetworkServicesAccess.connectToSsid(newValue, profile.wifi5G.wifiPassword)
                        var reconnected = false
                        // Same window as the normalWifi SSID loop: the 30 s check returns or
                        // throws before the 300 s bound is reached.
                        while (System.currentTimeMillis() <= timeStart + (300_000)) {
                            if (System.currentTimeMillis() > timeStart + (30_000)) {
                                if (successfulChange) {
                                    return@withContext ChangeResult.TIMEOUT_RECONNECT
                                } else {
                                    throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
                                }
                            }
                            if (operationCanceled) {
                                Log.d(LOG_TAG, "Operation was canceled by user")
                                return@withContext ChangeResult.USER_CANCELED
                            }
                            try {
                                // Same rule as the normalWifi SSID branch: a rejected change needs
                                // three consecutive successful ensureConnected calls, and the
                                // count restarts after any failure.
                                if (!successfulChange) {
                                    var i = 0
                                    while (i < 3) {
                                        i++
                                        NetworkServicesAccess.ensureConnected(
                                            newValue,
                                            8000
                                        )
                                        // Wait 2 seconds to ensure the gateway can be accessed
                                        uncheckedSleep(2000)
                                    }
                                    reconnected = true
                                    break
                                } else {
                                    NetworkServicesAccess.ensureConnected(newValue, 8000)
                                    reconnected = true
                                    break
                                }


                            } catch (ex: WifiNotFoundException) {
                                Log.d(LOG_TAG, "Not connected, waiting moar")
                            }
                        }
                        if (!reconnected) {
                            throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
                        }
                    } catch (ex: WifiNotFoundException) {
                        Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                        if (successfulChange) {
                            // The system did not report an unsuccessful change, so it's probably a client that ignored it
                            //  or Android 10 that change after all reconnections and changes
                            return@withContext ChangeResult.TIMEOUT_RECONNECT
                        } else {
                            // In new API wifi suggestion is asynchronous and cannot trigger an automatic reconnection
                            // We should let the app know this fact.
                            return@withContext ChangeResult.MANUAL_RECONNECTION_NEEDED
                        }
                    }
                }

                // Workaround for Mitrastar
                if (profile.routerManufacturer == RouterManufacturer.HGU_MITRASTAR &&
                    RouterAccess.getInstance().innerAccess.isCliRouter) {
                    // Same check as after a wifi5G password change, with the same unpersisted
                    // state on ROUTER_ERROR.
                    try {
                        NetworkServicesAccess.waitNetworkVisible(wifiManager, profile.normalWifi.wifiSsid)
                    } catch (ex: WifiNotFoundException) {
                        Log.e(LOG_TAG, "Wifi not visible after timeout. Router was too slow?")
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        return@withContext ChangeResult.ROUTER_ERROR
                    }
                }
            }
        }
        // Reached only when a branch falls through. Of the early returns above, only the two Q
        // hand-offs and the two MANUAL_RECONNECTION_NEEDED returns after a failed password edit
        // persist on their own.
        PreferencesStorage.persistCurrentProfile()
        return@withContext ChangeResult.OK
    }

    // To be executed only when connected to HGU or HGU 5G network
    private fun waitConnection(expectedReconnectionSsid: String): ChangeResult {
        // Forces a fresh reconnection to expectedReconnectionSsid and reports how it went. It
        // disconnects, starts a background gateway ping and waits for the SSID in scans, returning
        // ROUTER_ERROR if it never shows. It then asks WifiManager to reconnect and loops until
        // ensureConnected and waitGatewayAlive both pass. After 30 s it returns TIMEOUT_RECONNECT,
        // and a cancel returns USER_CANCELED. Rejoining a network that is not at home returns
        // OUT_FROM_SMART_WIFI. On OK, the connection flags are refreshed.
        val context = getApplication<Application>().applicationContext
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // Make sure we're disconnected so if we reconnect, we don't get false alarm of success
        wifiManager.disconnect()
        NetworkServicesAccess.backgroundPingGateway()
        try {
            NetworkServicesAccess.waitNetworkVisible(wifiManager, expectedReconnectionSsid)
            // Reconnect after the change
            wifiManager.reconnect()
        } catch (ex: WifiNotFoundException) {
            Log.e(LOG_TAG, "Wifi not visible after timeout. Router was too slow?")
            FirebaseCrashlytics.getInstance().recordException(ex)
            return ChangeResult.ROUTER_ERROR
        }
        try {
            val timeStart = System.currentTimeMillis()
            // Counts attempts since the last system-level retry. On the fourth attempt, if Wi-Fi
            // is not connected, tryReconect runs and the count resets to 0, so the next retry
            // comes four attempts later. If Wi-Fi is connected, the count keeps growing and the
            // check repeats on every attempt.
            var timesTried = 0
            while (true) {
                if (System.currentTimeMillis() > timeStart + (300_000)) {
                    // Give up after 5 minutes
                    throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
                }
                if (System.currentTimeMillis() > timeStart + (30_000)) {
                    // After 30 seconds give up and tell user it will take a while to reconnect
                    return ChangeResult.TIMEOUT_RECONNECT
                }
                if (operationCanceled) {
                    Log.d(LOG_TAG, "Operation was canceled by user")
                    return ChangeResult.USER_CANCELED
                }
                try {
                    timesTried++
                    Log.d(LOG_TAG, "ensureConnected $timesTried")
                    if (timesTried > 3) {
                        if (!NetworkServicesAccess.isWifiConnected(context)) {
                            // After more than 3 attempts, let the system try to reconnect
                            NetworkServicesAccess.tryReconect(context, expectedReconnectionSsid)
                            timesTried = 0
                        }
                    }
                    // Both calls must pass in the same attempt. The 30 s limit is only checked at
                    // the top of the loop, so an attempt that starts just before 30 s runs to its
                    // end before the limit is seen.
                    NetworkServicesAccess.ensureConnected(expectedReconnectionSsid, 8000)
                    NetworkServicesAccess.waitGatewayAlive(context, expectedReconnectionSsid, 60_000)
                    break
                } catch (ex: TooManyFailsException) {
                    // Retry on the next iteration
                } catch (ex: WifiNotFoundException) {
                    Log.d(LOG_TAG, "Not connected, waiting moar")
                }
            }
        } catch (ignored: WifiNotFoundException) {
            Log.e(LOG_TAG, "Not connected", ignored)
            return ChangeResult.TIMEOUT_RECONNECT
        }
        if (!NetworkServicesAccess.getConnectedTo().isAtHome) {
            Log.w(LOG_TAG, "Reconnected but not at home.")
            return ChangeResult.OUT_FROM_SMART_WIFI
        }
        // Refreshes isConnectedTo24Wifi and isConnectedToWifiPlus from the network just joined.
        setIsConnectedToWhatWifi()
        return ChangeResult.OK
    }

    /**
     * Handles password changes on Q and later. It does not disconnect itself: it waits for the
     * link to drop, pauses 2 s and waits for ssid in scans. It then removes the system's network
     * suggestion for ssid and password and tries ensureConnected with the new credentials for up
     * to 30 s. Once connected, the removal's boolean decides the result: true gives OK, false
     * gives MANUAL_RECONNECTION_NEEDED. Callers persist the profile before calling, since this
     * result goes to the screen unchanged.
     */
    private fun changeWifiDataAndReconnect(wifiManager: WifiManager, ssid: String, password: String): ChangeResult {
        try {
            val context = getApplication<Application>().applicationContext
            if (!NetworkServicesAccess.waitConnectionLost()) {
                Log.d(LOG_TAG, "Wifi still connected after timeout. Router was too slow?")
                if (!NetworkServicesAccess.getConnectedTo().isAtHome) {
                    // Either connected to another wifi or nowhere
                    return ChangeResult.ROUTER_ERROR
                }
            }

            uncheckedSleep(2000)
            try {
                NetworkServicesAccess.waitNetworkVisible(wifiManager, ssid)
            } catch (ex: WifiNotFoundException) {
                Log.e(LOG_TAG, "Wifi not visible after timeout. Router was too slow?")
                FirebaseCrashlytics.getInstance().recordException(ex)
                return ChangeResult.ROUTER_ERROR
            }

            val timeStart = System.currentTimeMillis()
            val onlyRemovalSuccessful = NetworkServicesAccess.removeNetworkSuggestion(ssid, password)

            var reconnected = false
            // The 30 s check inside fires first, so the 60 s bound is not reached and a timeout
            // returns TIMEOUT_RECONNECT directly.
            while (System.currentTimeMillis() <= timeStart + (60_000)) {
                if (System.currentTimeMillis() > timeStart + (30_000)) {
                    // After 30 seconds give up and tell user it will take a while to reconnect
                    return ChangeResult.TIMEOUT_RECONNECT
                }
                if (operationCanceled) {
                    Log.d(LOG_TAG, "Operation was canceled by user")
                    return ChangeResult.USER_CANCELED
                }
                try {
                    NetworkServicesAccess.ensureConnected(context, ssid, password)
                    if (!onlyRemovalSuccessful) {
                        return ChangeResult.MANUAL_RECONNECTION_NEEDED
                    }
                    reconnected = true
                    break
                } catch (ex: WifiNotFoundException) {
                    Log.d(LOG_TAG, "Not connected, waiting moar")
                }
            }
            if (!reconnected) {
                throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
            }
        } catch (ignored: WifiNotFoundException) {
            Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
            return ChangeResult.TIMEOUT_RECONNECT
        }
        Log.d(LOG_TAG, "Android Q password change success")
        return ChangeResult.OK
    }


    /**
     * Rejoins the home network the flags point to, using that network's stored credentials.
     * isConnectedTo24Wifi or connectedToSecond5g selects normalWifi, and otherwise
     * isConnectedToWifiPlus selects wifi5G. With no flag set, it does nothing and throws nothing.
     * A WifiNotFoundException from the underlying call reaches the caller.
     */
    @Throws(WifiNotFoundException::class)
    private fun ensureConnected(context: Context) {
        // Ensure connected to right SSID
        if (isConnectedTo24Wifi || connectedToSecond5g) {
            NetworkServicesAccess.ensureConnected(context, profile.normalWifi.wifiSsid, profile.normalWifi.wifiPassword)
        } else if (isConnectedToWifiPlus) {
            NetworkServicesAccess.ensureConnected(context, profile.wifi5G.wifiSsid, profile.wifi5G.wifiPassword)
        }
    }

    /**
     * Only HGU_WIFI and HGU_WIFI_PLUS change the flags; any other answer leaves both as they were.
     * connectedToSecond5g is not touched here.
     */
    private fun setIsConnectedToWhatWifi() {
        if (NetworkServicesAccess.WifiConnectedTo.HGU_WIFI == NetworkServicesAccess.getConnectedTo()) {
            isConnectedTo24Wifi = true
            isConnectedToWifiPlus = false
        } else if (NetworkServicesAccess.WifiConnectedTo.HGU_WIFI_PLUS == NetworkServicesAccess.getConnectedTo()) {
            isConnectedTo24Wifi = false
            isConnectedToWifiPlus = true
        }
    }

    /**
     * Only for RouterManufacturer.VDSL_MITRASTAR_CO_V2. The profile's router password is set to
     * the new normalWifi password. When the live routerClass is a
     * MitraStarVdslNewColombiaV2WebAccess, its access password is updated too. It reads the
     * password from the profile, so it must run after the profile holds the new value.
     */
    private fun checkChangedRouterPassword(profile: Profile) {
        if (profile.routerManufacturer == RouterManufacturer.VDSL_MITRASTAR_CO_V2) {
            profile.routerPassword = profile.normalWifi.wifiPassword
            val routerAccess = RouterAccess.getInstance()
            if (routerAccess != null && routerAccess.routerClass != null
                && routerAccess.routerClass is MitraStarVdslNewColombiaV2WebAccess
            ) {
                (routerAccess.routerClass as MitraStarVdslNewColombiaV2WebAccess).setRouterAccessPassword(
                    profile.normalWifi.wifiPassword
                )
            }
        }
    }

    // Marks whether the current wifi BSSID is the band steering (second 5G) BSSID of the router
    private fun setIsNewCliFw() {
        Log.d(LOG_TAG, "Checking CLI FW")
        val wInfo = NetworkServicesAccess.getCurrentWifiInformation()
        val secondBssid = profile.normalWifi.bandSteeringBssid
        // Runs only when both the current connection information and a stored band-steering BSSID
        // exist. The current BSSID is upper-cased before comparing, but the stored one is compared
        // as is, so it has to be stored in upper case to match. A match sets the flag to true;
        // nothing here sets it back to false.
        if (wInfo != null && secondBssid != null) {
            Log.d(LOG_TAG, "It is CLI")
            if (wInfo.connectionInfo.bssid?.uppercase() == secondBssid) {
                Log.d(LOG_TAG, "It is connected to second 5G BSSID")
                connectedToSecond5g = true
            }
        }
    }

    /**
     * Blocks the calling thread, the IO dispatcher thread of changeWifiSomethingTask. Any
     * exception, an interrupt included, is logged and swallowed, so the method returns early and
     * the caller carries on as if the pause had finished.
     */
    private fun uncheckedSleep(millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Sleep interrupted. Weird")
        }
    }

    /**
     * The kinds of change changeWifiSomethingTask handles, with one branch each. ENABLE_WIFI_GUEST
     * toggles the guest network and ignores newValue. The values with PLUS in their names act on
     * the settings stored in profile.wifi5G.
     */
    enum class WhatToChange {
        ENABLE_WIFI_GUEST,
        CHANGE_WIFI_GUEST_SSID,
        CHANGE_WIFI_GUEST_PASSWORD,
        CHANGE_WIFI_PASSWORD,
        CHANGE_WIFI_SSID,
        CHANGE_WIFI_PLUS_PASSWORD,
        CHANGE_WIFI_PLUS_SSID
    }


    companion object {
        private const val LOG_TAG = "MyNewNetworkViewModel"
    }
}
