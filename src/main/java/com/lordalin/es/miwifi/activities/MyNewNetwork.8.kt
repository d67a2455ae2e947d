package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.Constants
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.PermissionsUtil
import customViews.TextViewMovistarBold
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This file shows part of the MyNewNetwork activity: the manual wifi reconnect flow,
// password strength display and reporting, connection and profile checks, and GPS status.
// Members it uses that are declared elsewhere in the class:
//   private fun getViewModel(): MyNewNetworkViewModel
//   private fun getWaitForItDialog(): Dialog
//   private fun showGreyStatusBar()
//   private fun fillData()
//   private fun ensureConnected(context: Context)
//   override fun onResume()
//   private suspend fun comingFromManualReconnectTask(): Boolean
//   private fun buildAlertMessageNoGps()
//   override fun startActivity(intent: Intent)
class MyNewNetwork : BaseActivity() {

    private lateinit var binding: ActivityMyNewNetworkBinding

    private var connectedToSecond5g: Boolean = false
    private var comingFromManualWifiReconnect: Boolean = false
    private var isConnectedTo24Wifi: Boolean = false
    private var isConnectedToWifiPlus: Boolean = false
    private var isFromChange: Boolean = false

    private var offlineMode: Boolean = false

    private fun processComingFromManualWifiReconnect() {
        if (comingFromManualWifiReconnect) {
            // The flag is cleared before any work, so a second call cannot start the reload twice.
            comingFromManualWifiReconnect = false
            if (checkWifiAndProfile()) {
                MainScope().launch {
                    val customDialog =
                        Dialog(this@MyNewNetwork, R.style.customDialogFullScreen).apply {
                            setContentView(R.layout.loading_dialog)
                        }
                    // The loading dialog is shown before the suspending task and cancelled on both
                    // outcomes, so it never stays on screen.
                    customDialog.show()
                    customDialog.findViewById<TextView>(R.id.loadingtips).apply {
                        text = getString(R.string.reloading_wifi_tip)
                        visibility = View.VISIBLE
                    }
                    val task = comingFromManualReconnectTask()
                    if (task) {
                        // fillData runs first; the SSID and password labels are then set straight
                        // from the profile's 2.4 and 5G entries.
                        fillData()

                        binding.myNewNetworkContent.networkWifi.tvWifiNameTitle.text =
                            getViewModel().profile.normalWifi.wifiSsid
                        binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text =
                            getViewModel().profile.normalWifi.wifiPassword

                        binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusTitle.text =
                            getViewModel().profile.wifi5G.wifiSsid
                        binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text =
                            getViewModel().profile.wifi5G.wifiPassword
                        customDialog.cancel()
                    } else {
                        customDialog.cancel()
                        startActivity(Intent(this@MyNewNetwork, PinkGenericErrorScreen::class.java))
                    }
                }
            }
        }
    }

    private fun setPasswordStrengthImage(
        password: String,
        strengthImage: ImageView?,
        wifiType: AnalyticsConstants.WifiType
    ) {
        // Every call sends a strength analytics event as well as setting the image. strengthImage
        // must be non-null for all three strengths.
        when (PasswordUtil.getStrength(password)) {
            PasswordUtil.Strength.Weak -> {
                strengthImage!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_low,
                        null
                    )
                )
                sendPasswordEvent("", wifiType, PasswordUtil.Strength.Weak)
            }
            PasswordUtil.Strength.Good -> {
                strengthImage!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_med,
                        null
                    )
                )
                sendPasswordEvent("", wifiType, PasswordUtil.Strength.Good)
            }
            PasswordUtil.Strength.Strong -> {
                strengthImage!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_high,
                        null
                    )
                )
                sendPasswordEvent("", wifiType, PasswordUtil.Strength.Strong)
            }
            else -> {
            }
        }
    }

    fun setPasswordDialogImage(
        password: String,
        strengthText: TextViewMovistarBold,
        dialogImage: ImageView
    ) {
        // Sets the label text, its colour and the image for one strength. Good uses greenText
        // rather than a strength-specific colour.
        when (PasswordUtil.getStrength(password)) {
            PasswordUtil.Strength.Weak -> {
                strengthText.text = resources.getString(R.string.password_strength_low)
                strengthText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.strength_low,
                        null
                    )
                )
                dialogImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_low,
                        null
                    )
                )
            }
            PasswordUtil.Strength.Good -> {
                strengthText.text = resources.getString(R.string.password_strength_med)
                strengthText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.greenText,
                        null
                    )
                )
                dialogImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_med,
                        null
                    )
                )
            }
            PasswordUtil.Strength.Strong -> {
                strengthText.text = resources.getString(R.string.password_strength_high)
                strengthText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.strength_high,
                        null
                    )
                )
                dialogImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_high,
                        null
                    )
                )
            }
            else -> {
            }
        }
    }

    private fun setIsConnectedToWhatWifi() {
        // When connected to neither HGU network, both flags keep their previous values.
        if (NetworkServicesAccess.WifiConnectedTo.HGU_WIFI == NetworkServicesAccess.getConnectedTo()) {
            isConnectedTo24Wifi = true
            isConnectedToWifiPlus = false
        } else if (NetworkServicesAccess.WifiConnectedTo.HGU_WIFI_PLUS == NetworkServicesAccess.getConnectedTo()) {
            isConnectedTo24Wifi = false
            isConnectedToWifiPlus = true
        }
    }

    private fun setIsNewCliFw() {
        Log.d("MyNewNetworkActivity", "Checking CLI FW")
        val currentWifi = NetworkServicesAccess.getCurrentWifiInformation()
        val secondBssid = getViewModel().profile.normalWifi.bandSteeringBssid
        // Nothing is checked when there is no wifi info or the profile has no band-steering BSSID.
        if (currentWifi != null && secondBssid != null) {
            Log.d("MyNewNetworkActivity", "It is CLI")
            // The system BSSID is uppercased with a root locale. The stored bandSteeringBssid is
            // compared as-is, so it only matches when it is uppercase too.
            val connected = currentWifi.connectionInfo.bssid.uppercase(Locale.ROOT)

            if (connected == secondBssid) {
                Log.d("MyNewNetworkActivity", "It is connected to second 5G BSSID")
                // Only ever set to true here; nothing in this method resets it.
                connectedToSecond5g = true
            }
        }
    }

    private fun sendPasswordEvent(
        eventName: String,
        wifiType: AnalyticsConstants.WifiType,
        passwordStrength: PasswordUtil.Strength
    ) {
        var fullEventName = eventName

        // Builds eventName + type + strength. For example, "" with WiFiPlus and Good gives
        // "WiFiPlusPwdGood". Unknown wifi types fall back to "WiFiPwd".
        fullEventName += when (wifiType) {
            AnalyticsConstants.WifiType.Wifi -> "WiFiPwd"
            AnalyticsConstants.WifiType.WiFiPlus -> "WiFiPlusPwd"
            AnalyticsConstants.WifiType.GuestWiFi -> "GuestWiFiPwd"
            else -> "WiFiPwd"
        }

        // No else branch, so this when has to cover every Strength value to compile.
        fullEventName += when (passwordStrength) {
            PasswordUtil.Strength.Weak -> "Weak"
            PasswordUtil.Strength.Good -> "Good"
            PasswordUtil.Strength.Strong -> "Strong"
        }

        AnalyticsManager.sendEvent(fullEventName)
    }

    private fun checkConnectedWifi() {
        MainScope().launch {
            // ensureConnected runs on the IO dispatcher; execution resumes on the main thread
            // through MainScope.
            val toPass = ensureConnectedWifi()
            // Cleared whatever the outcome of the connection check.
            isFromChange = false
            if (toPass) {
                Log.d("MyNewNetworkActivity", "EnsureConnectedWifi OK")

                // The band flags and second-5G flag are set before the manual reconnect is
                // processed.
                setIsConnectedToWhatWifi()

                setIsNewCliFw()

                if (comingFromManualWifiReconnect) {
                    processComingFromManualWifiReconnect()
                }

            } else {
                Log.d("MyNewNetworkActivity", "EnsureConnectedWifi ERROR")
                // On failure the resume path is run again to retry the whole check.
                onResume()
            }
        }
    }

    private suspend fun ensureConnectedWifi(): Boolean {
        return withContext(Dispatchers.IO) {
            // Any exception from ensureConnected reports failure, and the wait dialog stays up in
            // that case.
            try {
                ensureConnected(applicationContext)
            } catch (e: Exception) {
                return@withContext false
            }
            if (getWaitForItDialog().isShowing) {
                getWaitForItDialog().dismiss()
            }
            return@withContext true
        }
    }

    fun checkWifiAndProfile(): Boolean {

        // Returns false only after handing over to another screen. Offline mode still returns
        // true, with the grey status bar marking it.
        if (!NetworkServicesAccess.isWifiEnabled()) {
            if (!Constants.OFFLINE_MODE_ACTIVATE) {

                val intent = Intent(this, PinkWifiDisabledSplashScreen::class.java)
                // Tells the disabled-wifi screen whether any profile is stored; one or more counts
                // as saved.
                if (PreferencesStorage.getNumberOfProfiles() >= 1) {
                    intent.putExtra("HAS_SAVED_PROFILE", true)
                } else {
                    intent.putExtra("HAS_SAVED_PROFILE", false)
                }
                startActivity(intent)
                return false
            } else {
                offlineMode = true
                showGreyStatusBar()
            }
        } else {
            val currentProfile = MyWifiApplication.getCurrentProfile()
            val currentWifiInfo = NetworkServicesAccess.getCurrentWifiInformation()
            var currentSsid = ""
            if (currentWifiInfo != null) {
                currentSsid = currentWifiInfo.connectionInfo.ssid
                Log.d("Profile", "Current SSID = $currentSsid")
            }
            // A null profile always goes back to splash, even with offline mode on. Missing
            // connection info only does so when offline mode is off.
            if (((!Constants.OFFLINE_MODE_ACTIVATE && currentWifiInfo?.connectionInfo == null) || currentProfile == null)) {
                Log.d(
                    "MyNewNetworkActivity",
                    "Could not get current wifi or profile. Back to splash"
                )
                val i = Intent(MyWifiApplication.getAppContext(), SplashActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(i)
                return false

            } else if (Constants.OFFLINE_MODE_ACTIVATE && (currentWifiInfo?.connectionInfo == null || !isConnectedToCurrentProfile(
                    currentProfile,
                    currentSsid
                ))
            ) {
                offlineMode = true
                showGreyStatusBar()
            } else if (!isConnectedToCurrentProfile(currentProfile, currentSsid)) {
                Log.d("MyNewNetworkActivity", "Profile mismatch. Back to splash")
                val i = Intent(MyWifiApplication.getAppContext(), SplashActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(i)
                return false
            }
        }

        return true
    }

    private fun isConnectedToCurrentProfile(profile: Profile, ssid: String): Boolean {
        // Anything of three characters or fewer is rejected, so a quoted one-character name such
        // as "A" (three characters with its quotes) never matches a profile.
        if (ssid.length > 3 && profile.normalWifi.wifiSsid != null) {
            // The SSID reported by the system is wrapped in quotes
            val ssidCleaned = ssid.substring(1, ssid.length - 1)
            // SSIDs are compared ignoring case, first against the profile's own 2.4 and 5G names,
            // then against every port in basePortList.
            if (ssidCleaned.equals(profile.normalWifi.wifiSsid, true)
                || ssidCleaned.equals(profile.wifi5G.wifiSsid, true)
            ) {
                return true
            }

            for (port in profile.basePortList) {
                if (ssidCleaned.equals(port.normalWifi.wifiSsid, true) ||
                    ssidCleaned.equals(port.wifiPlus.wifiSsid, true)
                ) {
                    return true
                }
            }

            return false
        }

        return false
    }

    private fun checkAllPermissions(): Boolean {

        val listPermissions = WifiRequiredAppCompatActivity.permissionList

        // Stops at the first permission not granted, logs its name and restarts from splash.
        for (permission in listPermissions) {
            if (!PermissionsUtil.isPermissionGranted(this@MyNewNetwork, permission)) {
                Log.i("NotPermission", permission)
                val i = Intent(this@MyNewNetwork, SplashActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
                return false
            }
        }
        return true
    }

    fun gpsStatusCheck() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The alert is shown only when both the network and GPS location providers are off.
        if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            buildAlertMessageNoGps()
        }
    }

}
