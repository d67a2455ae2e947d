package com.lordalin.es.miwifi.activities

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.GuestPasswordWarningDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusNameDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel

/**
 * The Logic functions read the lateinit dialog bindings, so the matching dialog function must run
 * first. Otherwise the binding access throws UninitializedPropertyAccessException.
 */
class MyNewNetwork : BaseActivity() {

    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange
    private lateinit var changedValue: String

    private lateinit var wifiPlusNameDialogBinding: MyWifiWifiPlusNameDialogBinding

    private lateinit var wifiGuestNameDialogBinding: MyWifiGuestWifiNameDialogBinding
    private lateinit var wifiGuestPasswordDialogBinding: MyWifiGuestWifiPasswordDialogBinding

    private fun changeWifiPlusNameLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPlusName")
        val wifiPlusSsid = viewModel.getProfile().getWifi5G().getWifiSsid()

        // changedValue is overwritten even when the name is unchanged or invalid and no request
        // follows.
        changedValue = wifiPlusNameDialogBinding.editTextName.text.toString()

        // An unchanged name sends nothing and only closes the dialog.
        if (wifiPlusSsid != changedValue) {

            // Check if the entered name is ok
            if (!Wifi.isValidSsid(changedValue)) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // Returning skips the dismiss, so the name dialog stays open for another attempt.
                return
            }

            Logtrust.log(Logtrust.Action.SSID_5_CHANGE, null)

            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifiPlus")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_PLUS_SSID
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showWaitForItDialog()
        }

        changeWifiNameDialog.dismiss()
    }

    private fun changeWifiGuestNameLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeGuestWifiName")
        val guestSsid = viewModel.getProfile().getNormalWifi().getWifiGuestSsid()
        val editTextName = wifiGuestNameDialogBinding.editTextName

        // The guest flow only sets changedValue after validation passes, so an unchanged or
        // invalid name leaves the previous value in place.
        if (guestSsid != editTextName.text.toString()) {

            // Check if the entered name is ok
            if (!Wifi.isValidSsid(editTextName.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // As in the Wi-Fi Plus flow, the dialog is left open after a failed validation.
                return
            }

            Logtrust.log(Logtrust.Action.MODIFY_SSID_GUEST, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifiInvitados")

            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_SSID
            changedValue = wifiGuestNameDialogBinding.editTextName.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showWaitForItDialog()
        }

        changeGuestWifiNameDialog.dismiss()
    }

    private fun changeWifiGuestPasswordDialog() {
        // A fresh binding is inflated on every opening and replaces the field, so the Logic
        // function reads the text of the latest dialog.
        wifiGuestPasswordDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_guest_wifi_password_dialog, null, false)
        changeGuestWifiPasswordDialog.setContentView(wifiGuestPasswordDialogBinding.root)
        wifiGuestPasswordDialogBinding.viewModel = viewModel
        wifiGuestPasswordDialogBinding.lifecycleOwner = this

        val editTextPassword = wifiGuestPasswordDialogBinding.editText
        editTextPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // For IME actions the event can be null, hence the safe call. Returning true
                // consumes the action, so only the keyboard hiding happens.
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(editTextPassword.windowToken, 0)
                    return true
                }
                return false
            }

        })

        // Paint the guest password strength
        val guestPasswordStrengthImage = wifiGuestPasswordDialogBinding.ivGuestPasswordStrength
        val guestPasswordStrengthText = wifiGuestPasswordDialogBinding.tvGuestPasswordStrength

        val guestPassword = viewModel.getProfile().getNormalWifi().getWifiGuestPassword()
        // The strength is first painted from the stored guest password, before anything is typed.
        setPasswordDialogImage(guestPassword, guestPasswordStrengthText, guestPasswordStrengthImage)

        // This lookup can return null, so the enabling below uses a safe call. Without the button
        // the text watcher still repaints the strength.
        val acceptButton = changeGuestWifiPasswordDialog.findViewById<Button>(R.id.btnAccept)

        // Repaint the strength and update the accept button as the password is typed
        editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setPasswordDialogImage(s.toString(), guestPasswordStrengthText, guestPasswordStrengthImage)
                // Empty text keeps Accept disabled, so the Logic function is not reached from this
                // button with an empty password.
                acceptButton?.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        changeGuestWifiPasswordDialog.show()
    }

    private fun changeWifiGuestPasswordLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeGuestWifiPwd")

        val guestPassword = viewModel.getProfile().getNormalWifi().getWifiGuestPassword()
        val editTextPassword = wifiGuestPasswordDialogBinding.editText

        // When the typed password equals the main Wi-Fi password and differs from the current
        // guest password, nothing is sent to the view model. The value is kept in changedValue,
        // and the guest password warning dialog is shown instead.
        if (viewModel.getProfile().getNormalWifi().getWifiPassword() == editTextPassword.text.toString() && guestPassword != editTextPassword.text.toString()) {

            changedValue = editTextPassword.text.toString() // save changed value

            changeGuestWifiPasswordDialog.dismiss()
            showGuestWifiPasswordDialog()

        } else if (guestPassword != editTextPassword.text.toString()) {
            val wifitype = AnalyticsConstants.WifiType.GuestWiFi
            val strength = PasswordUtil.getStrength(editTextPassword.text.toString())
            // The strength event is sent before validation, so invalid passwords are reported with
            // their strength as well.
            sendPasswordEvent("Change", wifitype, strength)
            if (!Wifi.isValidPassword(editTextPassword.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // Returning here skips the dismiss below, so the password dialog stays open behind
                // the failure screen.
                return
            }

            Logtrust.log(Logtrust.Action.MODIFY_PASSWORD_GUEST, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContrase\u00f1aWifiInvitados")

            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_PASSWORD
            changedValue = editTextPassword.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showWaitForItDialog()
        }
        changeGuestWifiPasswordDialog.dismiss()

    }

    private fun showGuestWifiPasswordDialog() {
        val guestPasswordWarningDialogBinding: GuestPasswordWarningDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.guest_password_warning_dialog, null, false
        )

        guestPasswordWarningDialog.setContentView(guestPasswordWarningDialogBinding.root)
        guestPasswordWarningDialogBinding.viewModel = viewModel
        guestPasswordWarningDialogBinding.lifecycleOwner = this
        guestPasswordWarningDialog.show()
    }

    private fun changeWifiPlusNameDialog() {
        wifiPlusNameDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_wifi_plus_name_dialog, null, false)
        changeWifiNameDialog.setContentView(wifiPlusNameDialogBinding.root)
        wifiPlusNameDialogBinding.viewModel = viewModel
        wifiPlusNameDialogBinding.lifecycleOwner = this

        // Hide the keyboard on the enter or done key
        val editTextName = wifiPlusNameDialogBinding.editTextName
        editTextName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(editTextName.windowToken, 0)
                    return true
                }
                return false
            }
        })

        val acceptButton = wifiPlusNameDialogBinding.btnAccept

        editTextName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Same rule as the guest password: Accept is enabled only while the name is
                // non-empty.
                acceptButton.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        changeWifiNameDialog.show()
    }

}
