package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding

// This file shows part of the MyNewNetwork activity class. This part handles the
// GPS-disabled alert, the start-activity override that forwards offline mode, and
// the UI switch between online and offline display states. It uses these members
// declared elsewhere in the class:
//   private val viewModel: MyNewNetworkViewModel
//   private fun switchStatusChanged(v: View)
class MyNewNetwork : BaseActivity() {

    companion object {
    }

    private var offlineMode: Boolean = false

    private lateinit var binding: ActivityMyNewNetworkBinding

    /**
     * The dialog cannot be dismissed by back or outside touch, and its only button opens the
     * system location settings.
     */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.permission_gps_request))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.permission_gps_action)) { dialog, id ->
                startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
        val alert = builder.create()
        alert.show()
    }


    /**
     * Every intent launched from this activity carries the current offline flag, including the
     * location-settings intent opened by the GPS dialog.
     */
    override fun startActivity(intent: Intent) {
        intent.putExtra("arg_offline_mode", offlineMode)
        super.startActivity(intent)
    }

    /**
     * Applies the edit state that matches offlineMode. The guest switch listener is attached only
     * in the online branch.
     */
    private fun showOffLineModeUI() {

        if (!offlineMode) {
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setEnabled(true)

            binding.myNewNetworkContent.networkWifi.ivEditNameGray.setVisibility(View.VISIBLE)
            binding.myNewNetworkContent.networkWifi.ivEditPassGray.setVisibility(View.VISIBLE)
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusNameGray.setVisibility(View.VISIBLE)
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusPassGray.setVisibility(View.VISIBLE)
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestNameGray.setVisibility(View.VISIBLE)
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestPassGray.setVisibility(View.VISIBLE)
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener { _, _ ->
                switchStatusChanged(
                    binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch
                )
            }
        }

        else {
            // In offline mode the guest switch is disabled and every edit icon is hidden, so
            // nothing on screen can start a change.
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setEnabled(false)

            binding.myNewNetworkContent.networkWifi.ivEditNameGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifi.ivEditPassGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusNameGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusPassGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestNameGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestPassGray.setVisibility(View.INVISIBLE)

            // These params are changed in place and then reused for the Wi-Fi Plus info block, so
            // both get vertical centering.
            var reSSIDWifi = binding.myNewNetworkContent.networkWifi.tvWifi.getLayoutParams() as RelativeLayout.LayoutParams
            reSSIDWifi.addRule(RelativeLayout.CENTER_VERTICAL)

            // This one params instance is also given to the Plus and Guest hide-password buttons,
            // so all three share end and bottom alignment.
            var rFW24 = binding.myNewNetworkContent.networkWifi.rlHidePwBtn.getLayoutParams() as RelativeLayout.LayoutParams
            rFW24.addRule(RelativeLayout.ALIGN_PARENT_END)
            rFW24.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams = rFW24

            // Only a real 5 GHz SSID keeps the Wi-Fi Plus block visible
            if (!viewModel.profile.wifi5G.wifiSsid.equals("**SSID**") && !viewModel.profile.wifi5G.wifiSsid
                    .equals("") && !viewModel.profile.wifi5G.wifiSsid.equals("**NOSHEIT**")
            ) {
                binding.myNewNetworkContent.networkWifiPlus.rlWifiPlusInfo.setLayoutParams(reSSIDWifi)
                binding.myNewNetworkContent.networkWifiPlus.rlHidePwPlusBtn.setLayoutParams(rFW24)
            } else {
                // A placeholder or empty 5 GHz SSID removes the Wi-Fi Plus block from the layout
                // entirely.
                binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.setVisibility(
                    View.GONE
                )
            }
            binding.myNewNetworkContent.networkWifiGuest.rlHidePwGuestBtn.setLayoutParams(rFW24)
        }
    }
    enum class ChangeResult {
        OK, OUT_FROM_SMART_WIFI, TIMEOUT_RECONNECT, ROUTER_ERROR, MANUAL_RECONNECTION_NEEDED, USER_CANCELED
    }
}
