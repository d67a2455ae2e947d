package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.adapters.MyNewNetworkRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.adapters.MyNewNetworkRecyclerViewBasePortFeaturesAdapter
import com.lordalin.es.miwifi.adapters.OfflineModeRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel

/**
 * Screen that lists the main WiFi, WiFi Plus, guest WiFi, Ethernet and base port details, and
 * drives name and password edits through events from the view model. In offline mode the edit
 * dialogs never open and the base ports use the offline adapter.
 */
class MyNewNetwork : BaseActivity() {
    private var isWifiPwVisible = false
    private var isWifiPlusPwVisible = false
    private var isWifiGuestPwVisible = false
    private lateinit var binding: ActivityMyNewNetworkBinding
    private var processing = false
    private var offlineMode = false
    private var isAndroidQorMore = false
    private var comingFromManualWifiReconnect = false
    /**
     * Read when the change result comes back as OK, so it must be assigned before the view model
     * is asked to apply a change. Reading it before then throws, since it is lateinit.
     */
    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange
    /**
     * Must hold the new value before the guest password warning is accepted, because that handler
     * reads it first.
     */
    private lateinit var changedValue: String
    /**
     * OK navigates onwards, ROUTER_ERROR opens the generic error screen, and every other value
     * leads to the manual reconnect dialog.
     */
    enum class ChangeResult {
        OK,
        OUT_FROM_SMART_WIFI,
        TIMEOUT_RECONNECT,
        ROUTER_ERROR,
        MANUAL_RECONNECTION_NEEDED,
        USER_CANCELED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyNewNetworkBinding.inflate(layoutInflater)
        binding.apply {
            lifecycleOwner = this@MyNewNetwork
            viewModel = this@MyNewNetwork.viewModel
        }
        setContentView(binding.root)

        // Passed to the online base port adapter.
        isAndroidQorMore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        // A missing extra or missing key leaves the screen in online mode.
        if (intent.extras != null) {
            offlineMode = intent
                .extras!!
                .getBoolean("arg_offline_mode", false)
        }

        // Cleared on every creation, so a recreated activity does not keep a manual reconnect
        // state.
        comingFromManualWifiReconnect = false

        AnalyticsManager.sendScreenViewEvent("MyNetwork", javaClass.simpleName)

        if (!offlineMode) {
            binding.myNewNetworkContent.apply {
                // The count is passed twice. The first picks the plural form and the second fills
                // the number into the text, so 1 gives the singular string and 3 the plural one.
                networkWifi.newWifiConnectedDevicesCount.text =
                    resources.getQuantityString(
                        R.plurals.connected_device_count_plural_uncolored_short,
                        Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI),
                        Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI)
                    )

                networkEthernet.newEthernetConnectedDevicesCount.text =
                    resources.getQuantityString(
                        R.plurals.connected_device_count_plural_uncolored_short,
                        Devices.getInstance().getConnectedDevicesCount(ConnectionType.ETHERNET),
                        Devices.getInstance().getConnectedDevicesCount(ConnectionType.ETHERNET)
                    )

                networkWifiPlus.newWifiPlusConnectedDevicesCount.text =
                    resources.getQuantityString(
                        R.plurals.connected_device_count_plural_uncolored_short,
                        Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI_PLUS),
                        Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI_PLUS)
                    )
            }

        } else {
            // The grey status bar marks offline mode. The device counts are not filled in that
            // mode.
            showGreyStatusBar()
        }



        val router = RouterAccess.getInstance()
        // The WiFi Plus row is hidden only when online, a router instance exists and it reports no
        // WiFi Plus. If the router is null or the screen is in offline mode, the row stays
        // visible.
        if (!offlineMode && router != null && !router.hasWifiPlus()) {
            binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility = View.GONE
        }


        //Updating the base port info
        val llm = LinearLayoutManager(this)
        binding.myNewNetworkContent.rvNewBasePortView.apply {
            layoutManager = llm
            // With nested scrolling off, the list moves with the surrounding screen instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
        }


        val llm2 = LinearLayoutManager(this)
        binding.myNewNetworkContent.rvNewBasePortFeatureView.apply {
            layoutManager = llm2
            isNestedScrollingEnabled = false
        }


        //Updating the base port info, again
        if (currentProfile.isAnyAmpliConnected()) {
            if (!offlineMode) {
                binding.myNewNetworkContent.rvNewBasePortView.adapter = MyNewNetworkRecyclerViewBasePortAdapter(
                    this,
                    currentProfile.getOnlineBasePortList(),
                    isAndroidQorMore
                )
            } else {
                // The offline adapter receives the whole profile, not the Android Q flag.
                binding.myNewNetworkContent.rvNewBasePortView.adapter = OfflineModeRecyclerViewBasePortAdapter(
                    this,
                    currentProfile.getOnlineBasePortList(),
                    currentProfile
                )
            }

            binding.myNewNetworkContent.rvNewBasePortFeatureView.adapter = MyNewNetworkRecyclerViewBasePortFeaturesAdapter(
                this,
                currentProfile.getOnlineBasePortList()
            )
        } else {
            binding.myNewNetworkContent.rvNewBasePortView.visibility = View.GONE
            binding.myNewNetworkContent.rvNewBasePortFeatureView.visibility = View.GONE
        }

        // In offline mode the tap is ignored and no analytics event is sent. Online, the click and
        // popup events go out before the dialog opens.
        viewModel.showWifiPasswordDialogEvent.observe(this, Observer {
            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditWiFiPwd")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditWiFiPwd")
                changeWifiPasswordDialog()
            }
        })

        viewModel.changeWifiPasswordDialogEvent.observe(this, Observer {
            changeWifiPasswordLogic()
        })

        viewModel.dismissWifiPasswordDialogEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeWifiPasswordDialog.dismiss()
        })

        viewModel.showWifiNameDialogEvent.observe(this, Observer {

            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditWiFiName")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditWiFiName")
                changeWifiNameDialog()
            }
        })

        viewModel.changeWifiNameDialogEvent.observe(this, Observer {
            changeWifiNameLogic()
        })

        viewModel.dismissWifiNameDialogEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeWifiNameDialog.dismiss()
        })

        viewModel.showWifiPlusPasswordDialogEvent.observe(this, Observer {
            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditWiFiPlusPwd")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditWiFiPlusPwd")
                changeWifiPlusPasswordDialog()
            }
        })

        viewModel.changeWifiPlusPasswordDialogEvent.observe(this, Observer {
            changeWifiPlusPasswordLogic()
        })

        viewModel.dismissWifiPlusPasswordDialogEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeWifiPasswordDialog.dismiss()
        })

        viewModel.showWifiPlusNameDialogEvent.observe(this, Observer {

            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditWiFiPlusName")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditWiFiPlusName")
                changeWifiPlusNameDialog()
            }
        })

        viewModel.changeWifiPlusNameDialogEvent.observe(this, Observer {
            changeWifiPlusNameLogic()
        })

        viewModel.dismissWifiPlusNameDialogEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeWifiNameDialog.dismiss()
        })

        viewModel.showWifiGuestPasswordDialogEvent.observe(this, Observer {
            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditGuestWiFiPwd")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditGuestWiFiPwd")
                changeWifiGuestPasswordDialog()
            }
        })

        viewModel.changeWifiGuestPasswordDialogEvent.observe(this, Observer {
            changeWifiGuestPasswordLogic()
        })

        viewModel.dismissWifiGuestPasswordDialogEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeGuestWifiPasswordDialog.dismiss()
        })

        viewModel.showWifiGuestNameDialogEvent.observe(this, Observer {

            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditGuestWiFiName")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditGuestWiFiName")
                changeWifiGuestNameDialog()
            }
        })

        viewModel.changeWifiGuestNameDialogEvent.observe(this, Observer {
            changeWifiGuestNameLogic()
        })

        viewModel.dismissWifiGuestNameDialogEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeGuestWifiNameDialog.dismiss()
        })

        // The warning is closed first so it does not stay on screen under the validation failure
        // screen. An invalid password stops here and nothing is sent to the router.
        viewModel.acceptGuestPwdWarningDialogEvent.observe(this, Observer {
            guestPasswordWarningDialog.dismiss()
            // Check password policy
            if (!Wifi.isValidPassword(changedValue)) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val i = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
                return@Observer
            }
            // Set before calling the view model, so the result observer can read it even if the
            // result arrives straight away.
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_PASSWORD
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            // Stays on screen until a change result arrives, which dismisses it.
            showWaitForItDialog()
        })

        // Declining the warning sends the user back to the guest password dialog rather than
        // dropping the edit.
        viewModel.dismissGuestPwdWarningDialogEvent.observe(this, Observer {
            guestPasswordWarningDialog.dismiss()
            changeWifiGuestPasswordDialog()
        })

        viewModel.wifiChangeResult.observe(this, Observer<ChangeResult> {
            Log.d("MyNewNetworkActivity", "Change result : $it")
            // Every result clears the processing flag and closes the wait dialog, including
            // results that then open another screen.
            processing = false
            dismissWaitDialog()
            if (ChangeResult.OK == it) {
                setDatesAndNavigate(whatToChange)
            } else if (ChangeResult.ROUTER_ERROR == it) {
                AnalyticsManager.sendErrorEvent("genericError", "MyNetwork")
                startActivity(Intent(this, PinkGenericErrorScreen::class.java))
            } else if (ChangeResult.USER_CANCELED == it ||
                ChangeResult.MANUAL_RECONNECTION_NEEDED == it ||
                ChangeResult.OUT_FROM_SMART_WIFI == it ||
                ChangeResult.TIMEOUT_RECONNECT == it) {
                // The user has to reconnect to the network manually
                summonManuallyConnectDialog(it)
            }
        })

        viewModel.openWifiInfoEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "WiFiFaq")
            val openInfoIntent = Intent(this, WiFiTypesExplanationScreen::class.java)
            // This extra tells the explanation screen which entry point opened it.
            openInfoIntent.putExtra("CALLER_ACTIVITY", "WiFiFaq")
            startActivity(openInfoIntent)
        })

        viewModel.openWifiPlusInfoEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "WiFiPlusFaq")
            val openInfoIntent = Intent(this, WiFiTypesExplanationScreen::class.java)
            openInfoIntent.putExtra("CALLER_ACTIVITY", "WiFiPlusFaq")
            startActivity(openInfoIntent)
        })

        viewModel.openWifiGuestInfoEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "GuestWiFiFaq")
            val openInfoIntent = Intent(this, WiFiTypesExplanationScreen::class.java)
            openInfoIntent.putExtra("CALLER_ACTIVITY", "GuestWiFiFaq")
            startActivity(openInfoIntent)
        })

        viewModel.openShareWifiInfoEvent.observe(this, Observer {
            Logtrust.log(Logtrust.Action.SHARE_24_WIFI, null)
            AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareWiFiPwd")
            // The share index is 0 for the main WiFi, 2 for WiFi Plus and 1 for guest WiFi,
            // matching the three share handlers here.
            launchShare(0)
        })

        viewModel.openShareWifiPlusInfoEvent.observe(this, Observer {
            Logtrust.log(Logtrust.Action.SHARE_5_WIFI, null)
            AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareWiFiPlusPwd")
            launchShare(2)
        })

        viewModel.openShareWifiGuestInfoEvent.observe(this, Observer {
            Logtrust.log(Logtrust.Action.SHARE_GUEST, null)
            AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareGuestWiFiPwd")
            launchShare(1)
        })

        viewModel.dismissShareInfoEvent.observe(this, Observer {
            shareOptionsDialog.dismiss()
        })

        viewModel.toggleWifiPwdEvent.observe(this, Observer {
            // The flag starts false, so the first tap shows the password. The eye-off icon is
            // shown while the password is visible.
            if (!isWifiPwVisible) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShowWiFiPwd")
                // show password
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifi.hidePwBtn.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_eye_off, null
                )
                isWifiPwVisible = true

            } else {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "HideWiFiPwd")
                // hide password
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifi.hidePwBtn.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_eye, null
                )
                isWifiPwVisible = false
            }
        })

        viewModel.toggleWifiPlusPwdEvent.observe(this, Observer {
            // Tracked separately from the main WiFi flag, so each password is shown or hidden
            // independently.
            if (!isWifiPlusPwVisible) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShowWiFiPlusPwd")
                // show password
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiPlus.hidePwPlusBtn.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_eye_off, null
                )
                isWifiPlusPwVisible = true

            } else {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "HideWiFiPlusPwd")
                // hide password
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiPlus.hidePwPlusBtn.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_eye, null
                )
                isWifiPlusPwVisible = false
            }
        })

        viewModel.toggleWifiGuestPwdEvent.observe(this, Observer {
            // Tracked separately from the other two flags, so each password is shown or hidden
            // independently.
            if (!isWifiGuestPwVisible) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShowGuestWiFiPwd")
                // show password
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiGuest.hidePwGuestBtn.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_eye_off, null
                )
                isWifiGuestPwVisible = true

            } else {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "HideGuestWiFiPwd")
                // hide password
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiGuest.hidePwGuestBtn.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_eye, null
                )
                isWifiGuestPwVisible = false
            }
        })

        viewModel.goBackEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Back")
            onBackPressed()
        })

        viewModel.contentLoaded.observe(this, Observer {
            Log.d("MyNewNetworkActivity", "Content loaded: $it")
            // The screen is filled only once the loaded count reaches 2. Any later emission of 2
            // or more fills it again.
            if (it >= 2) {
                fillData()
            }
        })
    }


}
