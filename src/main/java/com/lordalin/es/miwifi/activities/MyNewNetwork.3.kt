package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel.WhatToChange.*
import org.joda.time.DateTime

class MyNewNetwork : BaseActivity() {

    private lateinit var binding: ActivityMyNewNetworkBinding
    private lateinit var changedValue: String
    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange

    private fun showGreyStatusBar() {
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.even_lighter_gray2)
    }


    override fun onDestroy() {
        super.onDestroy()

        // Closes the wait dialog opened by switchStatusChanged so it is not left attached to a
        // destroyed window.
        dismissWaitDialog()
    }

    private fun fillData() {
        val wifiPassword = getViewModel().profile.normalWifi.wifiPassword
        val guestWifiPassword = getViewModel().profile.normalWifi.wifiGuestPassword
        val wifiPlusPassword = getViewModel().profile.wifi5G.wifiPassword
        // Since no listener is attached, any checked change made after this point does not reach
        // switchStatusChanged.
        binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener(null)
        showOffLineModeUI()
        setPasswordStrengthImage(guestWifiPassword, binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength, AnalyticsConstants.WifiType.GuestWiFi)
        setPasswordStrengthImage(wifiPassword, binding.myNewNetworkContent.networkWifi.wifiPwStrength, AnalyticsConstants.WifiType.Wifi)
        setPasswordStrengthImage(wifiPlusPassword, binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength, AnalyticsConstants.WifiType.WiFiPlus)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            // The request code tells launchShare which network changed: 0 main Wi-Fi password, 1
            // guest password, 2 Wi-Fi Plus password, as set when the splash screens are started.
            launchShare(requestCode)
        }
    }

    private fun switchStatusChanged(v: View) {
        whatToChange = MyNewNetworkViewModel.WhatToChange.ENABLE_WIFI_GUEST


        // The requested state is the inverse of the guest flag in the profile, sent as "true" or
        // "false", not the switch's own checked state.
        getViewModel().afterSsidPwdChanged(whatToChange, (!getViewModel().profile.normalWifi.isWifiGuestOn).toString())
        showWaitForItDialog()
    }

    // Updates the screen after a change was applied and stores when it happened
    private fun setDatesAndNavigate(whatToChange: MyNewNetworkViewModel.WhatToChange) {
        // Change types not listed fall to the empty else and leave the screen unchanged.
        when (whatToChange) {
            // This branch follows the switch's checked state rather than the profile, and unlike
            // the other branches it stores no date.
            ENABLE_WIFI_GUEST -> if (binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isChecked) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "CreateGuestWiFi")
                AnalyticsManager.setProperty("GUEST_WIFI", "ACTIVE")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestTitle.text = getViewModel().profile.normalWifi.wifiGuestSsid
                if (Flavor.isChile()) {
                    binding.myNewNetworkContent.networkWifiGuest.wifiGuestTitle.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_rectangular_blue_only_top, null)
                }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.VISIBLE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.VISIBLE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.VISIBLE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.VISIBLE
            } else {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "DesactivateGuestWiFi")
                AnalyticsManager.setProperty("GUEST_WIFI", "DESACTIVATED")
                if (Flavor.isChile()) {
                    binding.myNewNetworkContent.networkWifiGuest.wifiGuestTitle.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_rectangular_blue_background, null)
                }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.GONE
            }
            CHANGE_WIFI_GUEST_SSID -> {
                // The prefix marks which change the stored time belongs to; the time is the
                // current instant in epoch milliseconds.
                RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_SSID:", DateTime().millis)
                // changedValue is lateinit, so reaching a branch that reads it before it has been
                // assigned throws.
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestTitle.text = changedValue
            }
            CHANGE_WIFI_GUEST_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength, AnalyticsConstants.WifiType.GuestWiFi)
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.text = changedValue
                val intent = Intent(this, GuestWifiPasswordChangedGreenSplashScreen::class.java)
                startActivityForResult(intent, 1)
            }
            CHANGE_WIFI_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifi.wifiPwStrength, AnalyticsConstants.WifiType.Wifi)
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text = changedValue
                val intent = Intent(this, WifiPasswordChangedGreenSplashScreen::class.java)
                startActivityForResult(intent, 0)
            }
            CHANGE_WIFI_SSID -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("SSID:", DateTime().millis)
                binding.myNewNetworkContent.networkWifi.tvWifiNameTitle.text = getViewModel().profile.normalWifi.wifiSsid
                // The listener is removed while the switch is unchecked and then restored, so
                // clearing the switch here does not call switchStatusChanged and send a guest
                // Wi-Fi request.
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener(null)
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isChecked = false
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener { _, _ -> switchStatusChanged(binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch) }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.GONE
            }
            CHANGE_WIFI_PLUS_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PLUS_PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength, AnalyticsConstants.WifiType.WiFiPlus)
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text = changedValue
                val intent = Intent(this, WifiPasswordChangedGreenSplashScreen::class.java)
                // This is the same splash screen as the main password change; only request code 2
                // tells the two results apart.
                startActivityForResult(intent, 2)
            }
            CHANGE_WIFI_PLUS_SSID -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PLUS_SSID:", DateTime().millis)
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusTitle.text = changedValue
            }
            else -> {
            }
        }
    }

}
