package com.lordalin.es.miwifi.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.databinding.WifiChangedDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.WifiNotFoundException
import customViews.TextViewMovistarRegular
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyNewNetwork : BaseActivity() {

    companion object {
        private const val TAG = "MyNewNetworkActivity"
    }
    private lateinit var shareCredentialsDialogBinding: ShareCredentialsDialogBinding
    private lateinit var wifiChangedDialogBinding: WifiChangedDialogBinding

    private var isFromChange: Boolean = false
    private var processing = false
    private var backPressed = false
    private var offlineMode = false
    private var comingFromManualWifiReconnect = false
    private var isConnectedTo24Wifi = false
    private var connectedToSecond5g = false
    private var isConnectedToWifiPlus = false

    enum class ChangeResult {
        OK,
        OUT_FROM_SMART_WIFI,
        TIMEOUT_RECONNECT,
        ROUTER_ERROR,
        MANUAL_RECONNECTION_NEEDED,
        USER_CANCELED
    }

    /* UTILS */


    // action: 1 = guest wifi, 2 = wifi plus, anything else = main wifi
    private fun launchShareClick(activity: MyNewNetwork, action: Int, ssid: String, password: String, view: View) {
        // If neither option is checked, nothing is launched, but the share dialog is still
        // dismissed below.
        if (activity.shareCredentialsDialogBinding.rbSendCredentials.isChecked) {
            // Create the text message with a string
            var text: String
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            when (action) {
                2 -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusPwdNative")
                    // share_pass_desc takes the SSID first and the password second.
                    text = String.format(activity.getString(R.string.share_pass_desc), ssid, password);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    val shareIntent = Intent.createChooser(sendIntent, activity.resources.getString(R.string.share_wifi_via))
                    activity.startActivity(shareIntent)
                }
                1 -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiPwdNative")
                    text = String.format(activity.getString(R.string.share_pass_desc), ssid, password);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    val shareIntent = Intent.createChooser(sendIntent, activity.resources.getString(R.string.share_guest_wifi_via))
                    activity.startActivity(shareIntent)
                }
                else -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPwdNative")
                    text = String.format(activity.getString(R.string.share_pass_desc), ssid, password);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    val shareIntent = Intent.createChooser(sendIntent, activity.resources.getString(R.string.share_wifi_via))
                    activity.startActivity(shareIntent)
                }
            }
        } else if (activity.shareCredentialsDialogBinding.rbGenerateQr.isChecked) {
            var callerActivity: String = ""
            when (action) {
                2 -> {
                    // The QR extra repeats the analytics label so the two stay identical.
                    callerActivity = "ShareWiFiPlusPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusPwdQr")
                }
                1 -> {
                    callerActivity = "ShareGuestWiFiPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiPwdQr")
                }
                else -> {
                    callerActivity = "ShareWiFiPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPwdQr")
                }
            }
            val generateQrActivity: Intent = Intent(activity, GenerateQrScreen::class.java)
            generateQrActivity.putExtra("SSID", ssid).putExtra("PASSWORD", password).putExtra("CALLER_ACTIVITY", callerActivity)
            activity.startActivity(generateQrActivity)
        }
        activity.getShareOptionsDialog().dismiss()

    }

    override fun onBackPressed() {

        // While the wait dialog shows or work is running, the first back press only warns and arms
        // backPressed. A second press closes every activity in the task and ends the process.
        if (getWaitForItDialog().isShowing || processing) {
            Toast.makeText(getWaitForItDialog().context, getString(R.string.wait_for_it_toast), Toast.LENGTH_LONG).show()
            when {
                !backPressed -> backPressed = true
                else -> {
                    dismissWaitDialog()
                    finishAffinity()
                    System.exit(0)

                }
            }
        } else {
            finish() //go to the previous activity
        }
    }

    private fun showWaitForItDialog() {
        // isFromChange makes the next onResume skip the permission and profile checks and only
        // call checkConnectedWifi. It is never reset here, so that holds for the rest of this
        // activity's life.
        processing = true //mantener estos dos juntos
        isFromChange = true
        getWaitForItDialog().setContentView(R.layout.loading_dialog)
        getWaitForItDialog().setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (processing) {
                        Toast.makeText(getWaitForItDialog().context, getString(R.string.wait_for_it_toast), Toast.LENGTH_LONG).show()
                        when {
                            !backPressed -> backPressed = true
                            else -> {
                                dismissWaitDialog()
                                finishAffinity()
                                System.exit(0)
                            }
                        }
                    }
                }
            }
            // Every key event is consumed, so the dialog's own back handling never dismisses it.
            // Only ACTION_DOWN of BACK is acted on, so one press counts once.
            true // pretend we've processed it
        }
        getWaitForItDialog().show()
    }

    @Throws(WifiNotFoundException::class)
    private fun ensureConnected(context: Context) {
        // The 2.4 GHz and second 5 GHz flags use the normal Wi-Fi credentials, and Wifi Plus uses
        // wifi5G. With no flag set, nothing is checked.
        when {
            this.isConnectedTo24Wifi || this.connectedToSecond5g -> {
                    NetworkServicesAccess.ensureConnected(context, getViewModel().profile.normalWifi.wifiSsid, getViewModel().profile.normalWifi.wifiPassword)
                }
            this.isConnectedToWifiPlus -> {
                NetworkServicesAccess.ensureConnected(context, getViewModel().profile.wifi5G.wifiSsid, getViewModel().profile.wifi5G.wifiPassword)
            }
        }
    }

    private fun dismissWaitDialog() {

        // Only the first showing dialog, in this order, is dismissed per call.
        when {
            getWaitForItDialog().isShowing -> getWaitForItDialog().dismiss()
            getChangeWifiNameDialog().isShowing -> getChangeWifiNameDialog().dismiss()
            getChangeWifiPasswordDialog().isShowing -> getChangeWifiPasswordDialog().dismiss()
            getChangeGuestWifiNameDialog().isShowing -> getChangeGuestWifiNameDialog().dismiss()
            getChangeGuestWifiPasswordDialog().isShowing -> getChangeGuestWifiPasswordDialog().dismiss()
            getShareOptionsDialog().isShowing -> getShareOptionsDialog().dismiss()
        }
    }

    private fun summonManuallyConnectDialog(change: ChangeResult) {
        // The next onResume sees this flag and runs processComingFromManualWifiReconnect after the
        // user returns from the system Wi-Fi picker.
        comingFromManualWifiReconnect = true

        // The binding is inflated again on every call, so listeners and texts always refer to the
        // latest change result.
        wifiChangedDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.wifi_changed_dialog, null, false)
        getWifiChangedDialog().setContentView(wifiChangedDialogBinding.root)
        wifiChangedDialogBinding.viewModel = getViewModel()
        wifiChangedDialogBinding.lifecycleOwner = this
        // The dialog cannot be cancelled, so it closes only through the connect button.
        getWifiChangedDialog().setCancelable(false)
        getWifiChangedDialog().setCanceledOnTouchOutside(false)

        val tvNewPass: TextViewMovistarRegular = wifiChangedDialogBinding.tvNewPassContainer
        // The else branch covers Wifi Plus and also the case where no connection flag is set; both
        // show the wifi5G password.
        if (isConnectedTo24Wifi || connectedToSecond5g){
            tvNewPass.text = getCurrentProfile().normalWifi.wifiPassword
        }else{
            tvNewPass.text = getCurrentProfile().wifi5G.wifiPassword
        }

        when {
            ChangeResult.OUT_FROM_SMART_WIFI == change -> {
                wifiChangedDialogBinding.tvTitle.text = getString(R.string.reconnect_out_smart_wifi_title)
                wifiChangedDialogBinding.tvText01.text = getString(R.string.reconnect_description, getCurrentProfile().normalWifi.wifiSsid)
            }
            ChangeResult.TIMEOUT_RECONNECT == change || ChangeResult.USER_CANCELED == change -> {
                wifiChangedDialogBinding.tvTitle.text = getString(R.string.reconnect_timeout_title)
                wifiChangedDialogBinding.tvText01.text = getString(R.string.reconnect_description, getCurrentProfile().normalWifi.wifiSsid)
            }
        }

        val ctx = this
        //general dialog
        wifiChangedDialogBinding.btnCopy.setOnClickListener {
            val clipboard: ClipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(ctx.getString(R.string.sharepass_extra_subject), tvNewPass.text.toString())
            clipboard.setPrimaryClip(clip)
            wifiChangedDialogBinding.tvKeyCopied.visibility = View.VISIBLE
        }

        wifiChangedDialogBinding.btnConnect.setOnClickListener {
            // Let the user pick the wifi network manually
            val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)
            // NEW_TASK launches the system Wi-Fi picker in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent)
            getWifiChangedDialog().dismiss()
        }

        getWifiChangedDialog().show()
    }

    /* OVERRIDES */

    override fun onResume() {
        super.onResume()
        if (!isFromChange) {
            // With missing permissions the activity finishes and returns, so none of the later
            // checks run.
            if (!checkAllPermissions()) {
                finish()
                return
            }

            gpsStatusCheck()
            checkWifiAndProfile()
            setIsConnectedToWhatWifi()
            showOffLineModeUI()
            if (!offlineMode) {
                setIsNewCliFw()
            }
            if(comingFromManualWifiReconnect) {
                processComingFromManualWifiReconnect()
            }
        } else {
            checkConnectedWifi()
        }
    }

    private suspend fun comingFromManualReconnectTask(): Boolean =
            withContext(Dispatchers.IO) {
                var succes = true
                try {
                    var combo = RouterAccess.getInstance().bothBaseWifiConfiguration

                    // Read the configuration once more if the password came back empty
                    if(combo.baseWifi.wifiPassword == null){
                       combo = RouterAccess.getInstance().bothBaseWifiConfiguration
                    }

                    getViewModel().profile.wifi = combo.baseWifi
                    getViewModel().profile.wifi5G = combo.baseWifi5G

                    // Persisting happens only after both bands are assigned.
                    PreferencesStorage.persistCurrentProfile()
                } catch (e: Exception) {
                    succes = false
                    Log.e(TAG, "Error reloading wifi configuration", e)
                }
                succes
            }


}
