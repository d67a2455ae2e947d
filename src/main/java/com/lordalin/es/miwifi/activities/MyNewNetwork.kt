package com.lordalin.es.miwifi.activities

import android.app.Dialog
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.databinding.WifiChangedDialogBinding
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel
import com.lordalin.es.miwifi.viewmodels.factory.MyNewNetworkViewModelFactory
import java.util.regex.Pattern

class MyNewNetwork : BaseActivity() {

    companion object {
        private const val LOG_TAG = "MyNewNetworkActivity"
        /**
         * The three request codes must stay distinct, because they are the only way to tell the
         * returned results apart.
         */
        private const val WIFI_REQUEST_CODE = 0
        private const val GUEST_REQUEST_CODE = 1
        private const val WIFI_PLUS_REQUEST_CODE = 2
        @JvmField
        var specialChar: Pattern = Pattern.compile(".*[`~!@#$%^&*()\\-_=+\\\\|\\[{\\]};:'\",<.>/?].*")
    }

    private var whatToChange: MyNewNetworkViewModel.WhatToChange? = null

    /**
     * These lateinit bindings must be inflated before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMyNewNetworkBinding
    private lateinit var wifiNameDialogBinding: MyWifiWifiNameDialogBinding
    private lateinit var wifiGuestNameDialogBinding: MyWifiGuestWifiNameDialogBinding
    private lateinit var wifiPasswordDialogBinding: MyWifiWifiPasswordDialogBinding
    private lateinit var wifiGuestPasswordDialogBinding: MyWifiGuestWifiPasswordDialogBinding
    private lateinit var wifiPlusNameDialogBinding: MyWifiWifiPlusNameDialogBinding
    private lateinit var wifiPlusPasswordDialogBinding: MyWifiWifiPlusPasswordDialogBinding
    private lateinit var shareCredentialsDialogBinding: ShareCredentialsDialogBinding
    private lateinit var wifiChangedDialogBinding: WifiChangedDialogBinding
    private val currentProfile: Profile by lazy {
        Profile()
    }

    private var isWifiPwVisible = false
    private var isWifiGuestPwVisible = false
    private var isWifiPlusPwVisible = false

    private var isFromChange = false
    private var comingFromManualWifiReconnect = false

    private var backPressed = false
    private var processing = false

    private var isAndroidQorMore = false
    private var offlineMode = false

    private var changedValue: String? = null

    private var connectedToSecond5g = false

    private var isConnectedTo24Wifi = false
    private var isConnectedToWifiPlus = false
    /**
     * Passes application and the shared currentProfile to the factory, so it must first be read
     * after the activity is attached. Through ViewModelProvider, the instance outlives
     * configuration changes.
     */
    private val viewModel: MyNewNetworkViewModel by lazy {
        ViewModelProvider(
            this,
            MyNewNetworkViewModelFactory(currentProfile, application)
        )[MyNewNetworkViewModel::class.java]
    }

    /**
     * Each dialog is built on first use, when the activity is a valid context, and that one
     * instance is then reused.
     */
    private val changeWifiNameDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val changeWifiPasswordDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val changeGuestWifiNameDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val changeGuestWifiPasswordDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val guestPasswordWarningDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val shareOptionsDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    /**
     * This dialog uses the full-screen style, unlike the others.
     */
    private val waitForItDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogFullScreen)
    }

    private val wifiChangedDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

}
