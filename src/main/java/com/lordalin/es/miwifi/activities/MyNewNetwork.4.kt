package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPasswordDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyNewNetwork : BaseActivity() {

    private var waitForItDialog: Dialog? = null

    private val viewModel: MyNewNetworkViewModel by viewModels()

    private lateinit var wifiNameDialogBinding: MyWifiWifiNameDialogBinding
    private lateinit var wifiPasswordDialogBinding: MyWifiWifiPasswordDialogBinding
    private lateinit var wifiGuestNameDialogBinding: MyWifiGuestWifiNameDialogBinding
    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange
    private lateinit var changedValue: String

    /**
     * Each dialog is created on first use and then reused for every later open.
     */
    private val changeWifiNameDialog: Dialog by lazy {

        Dialog(this, R.style.dialogWhiteBackgroundRounds)

    }

    private val changeWifiPasswordDialog: Dialog by lazy {

        Dialog(this, R.style.dialogWhiteBackgroundRounds)

    }

    private val changeGuestWifiNameDialog: Dialog by lazy {

        Dialog(this, R.style.dialogWhiteBackgroundRounds)

    }

    override fun onBackPressed() {

        // Back closes the first dialog that KotlinUtil.isPresent accepts, checked in this order,
        // and finishes the activity only when none is accepted. Reading a lazy dialog here creates
        // it even if it was never opened.
        when {
            KotlinUtil.isPresent(changeWifiNameDialog) -> {
                changeWifiNameDialog.dismiss()
            }

            KotlinUtil.isPresent(changeWifiPasswordDialog) -> {
                changeWifiPasswordDialog.dismiss()
            }

            KotlinUtil.isPresent(changeGuestWifiNameDialog) -> {
                changeGuestWifiNameDialog.dismiss()
            }

            else -> {
                finish()
            }
        }
    }

    private fun showWaitForItDialog() {

        // The chronometer is stopped and submitted at the moment a change is sent.
        aChronometerToHide.stopAndSubmitIfNeeded(true, AnalyticsConstants.EV_CLICK_MY_NEW_NETWORK_MY_WIFI_PADDED_TIME)

        waitForItDialog = DialogProgrammer.getWaitForItProgressDialog(this,
            getString(R.string.wifi_settings_connecting_message))

        waitForItDialog?.also {

            // Showing a dialog on a finishing activity would fail because its window is going
            // away, so nothing is shown then.
            if (!isFinishing) {

                // The user cannot back out of the wait dialog while the change is being applied.
                it.setCancelable(false)

                it.show()

                // When protocol values changed or the guest network is active, the wait dialog is
                // shown and then cancelled at once and the activity finishes, unless the profile
                // has a low protocol or is pink. In those two cases the dialog stays up.
                if (viewModel.profile.hasProtocolValueChanges || viewModel.profile.isGuestNetworkActive) {

                    if (!viewModel.profile.hasLowProtocol && !viewModel.profile.isPink) {
                        it.cancel()
                        finish()
                    }

                }

            }

        }

    }

    private fun changeWifiNameDialog() {

        val factory = LayoutInflater.from(this)

        // The dialog content is inflated again each time the dialog is opened
        wifiNameDialogBinding = DataBindingUtil.inflate(factory, R.layout.my_wifi_wifi_name_dialog, null, false)

        // Each open replaces the content with a new binding. Listeners from a previous open go
        // away with the old views, and the binding field always points at the latest content.
        changeWifiNameDialog.setContentView(wifiNameDialogBinding.root)
        wifiNameDialogBinding.viewModel = viewModel
        wifiNameDialogBinding.lifecycleOwner = this

        val editTextName = wifiNameDialogBinding.editTextName

        // Enter or Done only hides the keyboard and consumes the action. Other actions keep their
        // default handling.
        editTextName.setOnEditorActionListener { _, actionId, event ->

            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editTextName.windowToken, 0)
                true
            } else {
                false
            }
        }

        // The watcher is given the accept button so it can react to the typed name.
        wifiNameDialogBinding.btnAccept.also { btnAccept ->

            editTextName.addTextChangedListener(WifiNameTextWatcher(btnAccept))
        }

        changeWifiNameDialog.show()

    }

    private fun changeWifiNameLogic() {

        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")

        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiName")

        // An unchanged name sends no request and only closes the dialog. The click events above
        // are still sent.
        if (viewModel.profile.normalWifi.wifiSsid != wifiNameDialogBinding.editTextName.text.toString()) {

            if (!Wifi.isValidSsid(wifiNameDialogBinding.editTextName.text.toString())) {

                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")

                startActivity(Intent(this, PinkSSIDorPasswordValidationFail::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })

                // Returning here skips the dismiss below, so the dialog keeps the invalid text
                // while the failure screen is shown.
                return

            }

            Logtrust.log(Logtrust.Action.SSID_24_CHANGE, null)

            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifi")

            // These lateinit fields are only assigned here and in the password flow. Reading them
            // before either runs throws.
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_SSID

            changedValue = wifiNameDialogBinding.editTextName.text.toString()

            viewModel.afterSsidPwdChanged(whatToChange, changedValue)

            showWaitForItDialog()

        }

        changeWifiNameDialog.dismiss()

    }

    private fun changeWifiPasswordDialog() {

        val factory = LayoutInflater.from(this)

        // The dialog content is inflated again each time the dialog is opened
        wifiPasswordDialogBinding = DataBindingUtil.inflate(factory, R.layout.my_wifi_wifi_password_dialog, null, false)

        changeWifiPasswordDialog.setContentView(wifiPasswordDialogBinding.root)
        wifiPasswordDialogBinding.viewModel = viewModel
        wifiPasswordDialogBinding.lifecycleOwner = this

        val editTextPassword = wifiPasswordDialogBinding.editTextPassword

        // This router model gets its own password tip, and the second tip line is hidden.
        if (viewModel.profile.routerManufacturer == RouterManufacturer.VDSL_MITRASTAR_CO_V2) {
            wifiPasswordDialogBinding.tvWifiPasswordDialogText.setText(R.string.wifi_password_tip_co_v2)
            wifiPasswordDialogBinding.tvWifiPasswordDialogText02.visibility = View.GONE
        }

        editTextPassword.setOnEditorActionListener { _, actionId, event ->

            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editTextPassword.windowToken, 0)
                true
            } else {
                false
            }
        }

        // The strength indicator starts from the current saved password. The watcher then updates
        // it as the user types.
        editTextPassword.also { editTextWifiPassword ->

            wifiPasswordDialogBinding.ivPasswordStrength.also { image ->
                wifiPasswordDialogBinding.tvPasswordStrength.also { imageValue ->

                    setPasswordDialogImage(
                        viewModel.profile.normalWifi.wifiPassword,
                        imageValue,
                        image
                    )

                    wifiPasswordDialogBinding.btnAccept.also { btnAccept ->

                        editTextWifiPassword.addTextChangedListener(
                            WifiPasswordTextWatcher(
                                btnAccept,
                                this@MyNewNetwork,
                                imageValue,
                                image
                            )
                        )
                    }
                }
            }
        }

        changeWifiPasswordDialog.show()

    }

    private fun changeWifiPasswordLogic() {

        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")

        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPwd")

        if (viewModel.profile.normalWifi.wifiPassword != wifiPasswordDialogBinding.editTextPassword.text.toString()) {

            // The strength event is sent before validation, so rejected passwords are reported
            // too.
            sendPasswordEvent("Change", AnalyticsConstants.WifiType.Wifi, PasswordUtil.getStrength(wifiPasswordDialogBinding.editTextPassword.text.toString()))

            if (!Wifi.isValidPassword(wifiPasswordDialogBinding.editTextPassword.text.toString())) {

                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")

                startActivity(Intent(this, PinkSSIDorPasswordValidationFail::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })

                // Same early return as the name flow: the password dialog stays open.
                return

            }

            Logtrust.log(Logtrust.Action.PASSWORD_24_CHANGE, null)

            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContraseñaWifi")


            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_PASSWORD

            changedValue = wifiPasswordDialogBinding.editTextPassword.text.toString()

            viewModel.afterSsidPwdChanged(whatToChange, changedValue)

            showWaitForItDialog()

        }

        changeWifiPasswordDialog.dismiss()

    }

    private fun changeWifiGuestNameDialog() {

        val factory = LayoutInflater.from(this)

        // The dialog content is inflated again each time the dialog is opened
        wifiGuestNameDialogBinding = DataBindingUtil.inflate(factory, R.layout.my_wifi_guest_wifi_name_dialog, null, false)

        changeGuestWifiNameDialog.setContentView(wifiGuestNameDialogBinding.root)
        wifiGuestNameDialogBinding.viewModel = viewModel
        wifiGuestNameDialogBinding.lifecycleOwner = this

        val editTextName = wifiGuestNameDialogBinding.editTextName

        editTextName.setOnEditorActionListener { _, actionId, event ->

            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    editTextName.windowToken,
                    0
                )
                true
            } else {
                false
            }
        }

        wifiGuestNameDialogBinding.btnAccept.also { btnAccept ->

            editTextName.addTextChangedListener(
                GuestWifiNameTextWatcher(
                    btnAccept
                )
            )
        }

        changeGuestWifiNameDialog.show()

    }

}
