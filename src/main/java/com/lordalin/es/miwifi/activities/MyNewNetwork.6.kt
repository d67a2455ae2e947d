package com.lordalin.es.miwifi.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel

class MyNewNetwork : BaseActivity() {

    private lateinit var shareCredentialsDialogBinding: ShareCredentialsDialogBinding
    /**
     * This must be inflated by changeWifiPlusPasswordDialog before changeWifiPlusPasswordLogic
     * runs. Reading a lateinit before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var wifiPlusPasswordDialogBinding: MyWifiWifiPlusPasswordDialogBinding
    /**
     * Set only in changeWifiPlusPasswordLogic, after the new password passes validation.
     */
    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange
    private lateinit var changedValue: String

    /**
     * Compartir la red
     *
     * @param requestCode    Invitados (1), WiFi Plus (2) o Principal
     */
    private fun launchShare(requestCode: Int) {
        val inflater = LayoutInflater.from(this)
        shareCredentialsDialogBinding = DataBindingUtil.inflate(inflater, R.layout.share_credentials_dialog, null, false)
        val shareOptionsDialog = shareOptionsDialog
        shareOptionsDialog.setContentView(shareCredentialsDialogBinding.root)
        shareCredentialsDialogBinding.viewModel = viewModel
        shareCredentialsDialogBinding.lifecycleOwner = this
        val btnOK = shareCredentialsDialogBinding.btnOK
        val ssid: String
        val password: String
        // requestCode 1 picks the guest credentials, 2 the wifi5G (WiFi Plus) ones, and any other
        // value the main network.
        when (requestCode) {
            1 -> {
                ssid =  viewModel.profile.normalWifi.wifiGuestSsid
                password = viewModel.profile.normalWifi.wifiGuestPassword
            }
            2 -> {
                ssid = viewModel.profile.wifi5G.wifiSsid
                password = viewModel.profile.wifi5G.wifiPassword
            }
            else -> {
                ssid = viewModel.profile.normalWifi.wifiSsid
                password = viewModel.profile.normalWifi.wifiPassword
            }
        }
        // The Argentina flavor skips the options dialog and goes straight to the system share
        // chooser. It returns before any listener is attached or show() is called, so the inflated
        // dialog content is never displayed.
        if (Flavor.isArgentina()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            var chooser: Intent
            when (requestCode) {
                1 -> {
                    //Invitados
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiPwdNative")
                    val shareMsg = String.format(getString(R.string.share_pass_desc), ssid, password)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
                    chooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_guest_wifi_via))
                    startActivity(chooser)
                }
                2 -> {
                    //Pink SSID
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusPwdNative")
                    val shareMsg = String.format(getString(R.string.share_pass_desc), ssid, password)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
                    chooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_wifi_via))
                    startActivity(chooser)
                }
                else -> {
                    //Principal
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPwdNative")
                    val shareMsg = String.format(getString(R.string.share_pass_desc), ssid, password)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
                    chooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_wifi_via))
                    startActivity(chooser)
                }
            }
            return
        }
        // The OK button only becomes clickable, and turns green, once the user has picked a share
        // option.
        shareCredentialsDialogBinding.rgShareOptions.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            btnOK.isClickable = true
            btnOK.setTextColor(ResourcesCompat.getColor(resources, R.color.pine_green, null))
        }
        val finalSSID = ssid
        val finalPassword = password
        btnOK.setOnClickListener { v: View? ->
            if (shareCredentialsDialogBinding.rbQRCode.isChecked)
            {
                when (requestCode) {
                    1 -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiQRCode")
                    2 -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusQRCode")
                    else -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiQRCode")
                }
                // The QR option needs both the SSID and the password; the text option embeds them
                // in share_pass_desc, SSID first and password second.
                launchShareQR(finalSSID, finalPassword, requestCode)
            } else {
                when (requestCode) {
                    1 -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiPwdNative")
                    2 -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusPwdNative")
                    else -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPwdNative")
                }
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                val shareMsg = String.format(resources.getString(R.string.share_pass_desc), finalSSID, finalPassword)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
                val chooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_wifi_via))
                startActivity(chooser)
            }
        }
        shareOptionsDialog.show()
    }

    /**
     * Muestra el diálogo para cambiar la contraseña WiFi Plus
     */
    @SuppressLint("InflateParams")
    private fun changeWifiPlusPasswordDialog() {
        val inflater = LayoutInflater.from(this)

        @SuppressLint("InflateParams") val changeWifiPasswordDialog = changeWifiPasswordDialog

        wifiPlusPasswordDialogBinding = DataBindingUtil.inflate(inflater, R.layout.my_wifi_wifi_plus_password_dialog, null, false)
        changeWifiPasswordDialog.setContentView(wifiPlusPasswordDialogBinding.root)
        val editTextPassword: EditText = wifiPlusPasswordDialogBinding.editTextPassword
        editTextPassword.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            var handled = false
            // This handles both a hardware Enter key and the IME Done action. Returning true
            // consumes the event; other actions fall through to the default handling.
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editTextPassword.windowToken, 0)
                handled = true
            }
            handled
        }

        wifiPlusPasswordDialogBinding.viewModel = viewModel
        wifiPlusPasswordDialogBinding.lifecycleOwner = this

        val ivPasswordStrength = wifiPlusPasswordDialogBinding.ivPasswordStrength
        val tvPasswordStrength = wifiPlusPasswordDialogBinding.tvPasswordStrength
        val password = viewModel.profile.wifi5G.wifiPassword
        // The indicator starts from the stored WiFi Plus password, before the user types anything.
        setPasswordDialogImage(password, tvPasswordStrength, ivPasswordStrength)
        val btnAccept = wifiPlusPasswordDialogBinding.btnAccept
        // Actualiza el indicador de fortaleza mientras se escribe la contraseña
        editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setPasswordDialogImage(s?.toString().orEmpty(), tvPasswordStrength, ivPasswordStrength)
                // An empty field keeps Accept disabled.
                btnAccept.isEnabled = !s.isNullOrEmpty()
            }
        })

        changeWifiPasswordDialog.show()

    }

    /**
     * This expects changeWifiPlusPasswordDialog to have populated wifiPlusPasswordDialogBinding
     * first.
     */
    private fun changeWifiPlusPasswordLogic() {
        // OK
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPlusPwd")
        val oldPwd = viewModel.profile.wifi5G.wifiPassword
        val pwd: String = wifiPlusPasswordDialogBinding.editTextPassword.text.toString()
        // If the password is unchanged, no request or password event is sent and the dialog simply
        // closes.
        if (oldPwd != pwd)
        {
            // The strength event is sent before validation, so rejected passwords are also
            // reported.
            sendPasswordEvent("Change", AnalyticsConstants.WifiType.WiFiPlus, PasswordUtil.getStrength(wifiPlusPasswordDialogBinding.editTextPassword.text.toString()))
            if (Wifi.isValidPassword(wifiPlusPasswordDialogBinding.editTextPassword.text.toString()))
            {
                Logtrust.log(Logtrust.Action.PASSWORD_5_CHANGE, null)
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContraseñaWifiPlus")
                // whatToChange and changedValue are kept in fields as well as passed to
                // afterSsidPwdChanged.
                whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_PLUS_PASSWORD
                changedValue = wifiPlusPasswordDialogBinding.editTextPassword.text.toString()
                viewModel.afterSsidPwdChanged(whatToChange, changedValue)
                showWaitForItDialog()
            } else
            {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // Returning here leaves the password dialog open behind the failure screen, so the
                // user can correct the value.
                return
            }
        }
        // This is reached only when the password is unchanged or was valid and submitted.
        changeWifiPasswordDialog.dismiss()
    }

}
