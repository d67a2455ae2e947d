/*
 * Shows the current profile's WiFi, WiFi Plus, guest WiFi and Ethernet details, and lets the user
 * rename networks, change passwords, toggle the guest network and share credentials. User taps
 * reach the activity as view-model events, which onCreate observes. Each edit runs a dialog
 * function, then its Logic function, then viewModel.afterSsidPwdChanged. The Logic function
 * records whatToChange and changedValue first, because the wifiChangeResult observer reads them to
 * repaint the screen or start manual reconnect handling. showWaitForItDialog raises processing and
 * isFromChange: while a change runs, closing the app takes two back presses, and the next onResume
 * only re-checks the WiFi connection instead of the permission, GPS and profile checks. The
 * offlineMode flag comes from the launch intent or from checkWifiAndProfile; it disables editing
 * and is copied onto every intent this screen starts.
 */
package com.lordalin.es.miwifi.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.adapters.MyNewNetworkRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.adapters.MyNewNetworkRecyclerViewBasePortFeaturesAdapter
import com.lordalin.es.miwifi.adapters.OfflineModeRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.databinding.GuestPasswordWarningDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.databinding.WifiChangedDialogBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.WifiNotFoundException
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.Constants
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.PermissionsUtil
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel.WhatToChange.*
import com.lordalin.es.miwifi.viewmodels.factory.MyNewNetworkViewModelFactory
import customViews.TextViewMovistarBold
import customViews.TextViewMovistarRegular
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Screen that lists the main WiFi, WiFi Plus, guest WiFi, Ethernet and base port details, and
 * drives name and password edits through events from the view model. In offline mode the edit
 * dialogs never open and the base ports use the offline adapter.
 *
 * The Logic functions read the lateinit dialog bindings, so the matching dialog function must run
 * first. Otherwise the binding access throws UninitializedPropertyAccessException.
 */
class MyNewNetwork : BaseActivity() {

    companion object {
        private const val TAG = "MyNewNetworkActivity"
        private const val LOG_TAG = "MyNewNetworkActivity"
        /**
         * The three request codes pick the network for sharing and for the change splash screens.
         * launchShare, launchShareQR and onActivityResult map 1 to the guest network and 2 to WiFi
         * Plus. Any other value, including 0, means the main WiFi.
         */
        private const val WIFI_REQUEST_CODE = 0
        private const val GUEST_REQUEST_CODE = 1
        private const val WIFI_PLUS_REQUEST_CODE = 2
        @JvmField
        var specialChar: Pattern = Pattern.compile(".*[`~!@#$%^&*()\\-_=+\\\\|\\[{\\]};:'\",<.>/?].*")
    }

    /**
     * Each Logic function and switchStatusChanged assign this just before calling
     * afterSsidPwdChanged. The wifiChangeResult observer reads it to choose what to repaint, so it
     * must be set before any change request is sent.
     */
    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange

    private lateinit var binding: ActivityMyNewNetworkBinding
    /**
     * Each dialog binding is replaced by a fresh inflation every time its dialog opens. The
     * matching Logic function reads the text typed into that latest instance.
     */
    private lateinit var wifiNameDialogBinding: MyWifiWifiNameDialogBinding
    private lateinit var wifiGuestNameDialogBinding: MyWifiGuestWifiNameDialogBinding
    private lateinit var wifiPasswordDialogBinding: MyWifiWifiPasswordDialogBinding
    private lateinit var wifiGuestPasswordDialogBinding: MyWifiGuestWifiPasswordDialogBinding
    private lateinit var wifiPlusNameDialogBinding: MyWifiWifiPlusNameDialogBinding
    private lateinit var wifiPlusPasswordDialogBinding: MyWifiWifiPlusPasswordDialogBinding
    private lateinit var shareCredentialsDialogBinding: ShareCredentialsDialogBinding
    private lateinit var wifiChangedDialogBinding: WifiChangedDialogBinding
    /**
     * Resolved on first use and then kept. checkWifiAndProfile reads
     * MyWifiApplication.currentProfile afresh instead of using this cached copy.
     */
    private val currentProfile: Profile by lazy {
        MyWifiApplication.getCurrentProfile()
    }

    /**
     * Visibility flags for the three password labels. Each toggle observer flips only its own
     * flag, and because they start false, the first tap shows the password.
     */
    private var isWifiPwVisible = false
    private var isWifiGuestPwVisible = false
    private var isWifiPlusPwVisible = false

    /**
     * Set by showWaitForItDialog and cleared by checkConnectedWifi. While it is true, onResume
     * only re-checks the WiFi connection and skips the full permission, GPS and profile checks.
     */
    private var isFromChange = false
    /**
     * Raised when the manual-reconnect dialog appears, so that returning to this screen reloads
     * the WiFi configuration from the router. processComingFromManualWifiReconnect clears it
     * before it starts the reload.
     */
    private var comingFromManualWifiReconnect = false

    /**
     * processing stays true from showWaitForItDialog until a change result arrives. backPressed
     * records the first back press during that time, so only a second press closes the app.
     */
    private var backPressed = false
    private var processing = false

    /**
     * Runs the configuration reload after a manual reconnect and is cancelled in onDestroy. That
     * cancellation also closes the reload's loading dialog through its CancellationException
     * handler.
     */
    private val reloadScope = MainScope()

    private var isAndroidQorMore = false
    /**
     * Read from the arg_offline_mode extra, or switched on by checkWifiAndProfile. The
     * startActivity override forwards it to every screen started from here.
     */
    private var offlineMode = false

    /**
     * The new SSID or password most recently sent to the view model. setDatesAndNavigate writes it
     * into the labels, and the guest warning accept handler validates and sends it, so it must be
     * set before either runs.
     */
    private lateinit var changedValue: String

    /**
     * Only setIsNewCliFw sets this, and nothing here resets it. When it is true, ensureConnected
     * and the reconnect dialog treat the device as being on the main network.
     */
    private var connectedToSecond5g = false

    /**
     * Set by setIsConnectedToWhatWifi from the network the device has joined. When neither home
     * network matches, both flags keep their previous values.
     */
    private var isConnectedTo24Wifi = false
    private var isConnectedToWifiPlus = false
    /**
     * Built on first access, which happens inside the binding setup in onCreate. The factory
     * receives the cached profile and the application.
     */
    private val viewModel: MyNewNetworkViewModel by lazy {
        ViewModelProvider(
            this,
            MyNewNetworkViewModelFactory(currentProfile, application)
        )[MyNewNetworkViewModel::class.java]
    }

    /**
     * The dialog windows are created once and reused, and only their content is replaced.
     * changeWifiNameDialog also hosts the WiFi Plus name dialog, and changeWifiPasswordDialog
     * hosts the WiFi Plus password dialog, so dismissing either window closes whichever content it
     * shows.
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
     * Full-screen loading dialog shown while a change is applied. Whether it is showing, together
     * with processing, decides how back presses behave.
     */
    private val waitForItDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogFullScreen)
    }

    private val wifiChangedDialog: Dialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    /**
     * Outcome the view model posts through wifiChangeResult. OK repaints and records the change,
     * and ROUTER_ERROR opens the generic error screen. The other four open the manual reconnect
     * dialog.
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

        // The binding gets this activity as lifecycle owner, so the layout's LiveData expressions
        // refresh. It also gets the view model, through which the layout raises the events
        // observed below.
        binding = ActivityMyNewNetworkBinding.inflate(layoutInflater)
        binding.apply {
            lifecycleOwner = this@MyNewNetwork
            viewModel = this@MyNewNetwork.viewModel
        }
        setContentView(binding.root)

        // Only the online base-port adapter receives this Android Q flag.
        isAndroidQorMore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        // Missing extras and a missing key both leave offlineMode false.
        if (intent.extras != null) {
            offlineMode = intent
                .extras!!
                .getBoolean("arg_offline_mode", false)
        }

        comingFromManualWifiReconnect = false

        AnalyticsManager.sendScreenViewEvent("MyNetwork", javaClass.simpleName)

        // Each count is passed twice: once to pick the plural form and once as the format
        // argument. With 1 connected device, the singular string is chosen and shows 1. In offline
        // mode the counts stay unset and only the status bar turns grey.
        if (!offlineMode) {
            binding.myNewNetworkContent.apply {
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
            showGreyStatusBar()
        }



        // The WiFi Plus block is hidden here only when the screen is online, the router instance
        // exists and the router reports no WiFi Plus. With a null router it stays visible. In
        // offline mode, showOffLineModeUI decides its visibility instead.
        val router = RouterAccess.getInstance()
        if (!offlineMode && router != null && !router.hasWifiPlus()) {
            binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility = View.GONE
        }


        //Updating the base port info
        val basePortLayoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off, so these lists take no part in nested scrolling with a
        // parent view.
        binding.myNewNetworkContent.rvNewBasePortView.apply {
            layoutManager = basePortLayoutManager
            isNestedScrollingEnabled = false
        }


        val basePortFeatureLayoutManager = LinearLayoutManager(this)
        binding.myNewNetworkContent.rvNewBasePortFeatureView.apply {
            layoutManager = basePortFeatureLayoutManager
            isNestedScrollingEnabled = false
        }


        //Updating the base port info, again
        if (currentProfile.isAnyAmpliConnected()) {
            // Both base-port lists are filled only when isAnyAmpliConnected is true, and both read
            // the same online base port list. Offline mode swaps only the first adapter, which
            // also receives the profile. Otherwise both lists are removed from the layout.
            if (!offlineMode) {
                binding.myNewNetworkContent.rvNewBasePortView.adapter = MyNewNetworkRecyclerViewBasePortAdapter(
                    this,
                    currentProfile.getOnlineBasePortList(),
                    isAndroidQorMore
                )
            } else {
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

        // Show events open an edit dialog only when online; in offline mode the tap is dropped
        // with no analytics. Change events run the matching Logic function, which reads the latest
        // binding of that dialog.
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

        // The WiFi Plus password dialog lives in the changeWifiPasswordDialog window, so
        // dismissing that window closes it.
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

        // The WiFi Plus name dialog lives in the changeWifiNameDialog window, so dismissing that
        // window closes it.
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

        // Reached after changeWifiGuestPasswordLogic finds the typed guest password equal to the
        // main WiFi password and the user confirms. changedValue already holds the typed password.
        // It is validated here because the warning path skipped validation.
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
            // whatToChange is assigned only after validation passes, so a rejected password leaves
            // the previous value in place.
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_PASSWORD
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showWaitForItDialog()
        })

        // Declining reopens the guest password dialog with a fresh inflation, so the text typed
        // earlier is gone.
        viewModel.dismissGuestPwdWarningDialogEvent.observe(this, Observer {
            guestPasswordWarningDialog.dismiss()
            changeWifiGuestPasswordDialog()
        })

        // processing is cleared first, so back presses behave normally again. dismissWaitDialog
        // closes only the first showing dialog in its list. OK reads whatToChange, so it must
        // already be set. The four reconnect-related results share a single dialog.
        viewModel.wifiChangeResult.observe(this, Observer<ChangeResult> {
            Log.d("MyNewNetworkActivity", "Change result : $it")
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

        // The three info events open the same explanation screen. CALLER_ACTIVITY tells that
        // screen which network was tapped.
        viewModel.openWifiInfoEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "WiFiFaq")
            val openInfoIntent = Intent(this, WiFiTypesExplanationScreen::class.java)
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

        // Each share event calls launchShare with the request code of its network. The same code
        // comes back through onActivityResult after a change splash screen.
        viewModel.openShareWifiInfoEvent.observe(this, Observer {
            Logtrust.log(Logtrust.Action.SHARE_24_WIFI, null)
            AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareWiFiPwd")
            launchShare(WIFI_REQUEST_CODE)
        })

        viewModel.openShareWifiPlusInfoEvent.observe(this, Observer {
            Logtrust.log(Logtrust.Action.SHARE_5_WIFI, null)
            AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareWiFiPlusPwd")
            launchShare(WIFI_PLUS_REQUEST_CODE)
        })

        viewModel.openShareWifiGuestInfoEvent.observe(this, Observer {
            Logtrust.log(Logtrust.Action.SHARE_GUEST, null)
            AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareGuestWiFiPwd")
            launchShare(GUEST_REQUEST_CODE)
        })

        viewModel.dismissShareInfoEvent.observe(this, Observer {
            shareOptionsDialog.dismiss()
        })

        // HideReturnsTransformationMethod shows the text as typed, and
        // PasswordTransformationMethod masks it. The eye icon swaps to match, and the flag keeps
        // the icon and the masking in step across taps.
        viewModel.toggleWifiPwdEvent.observe(this, Observer {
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

        // Routed through onBackPressed, so the two-press rule that applies while a change runs
        // also covers this event.
        viewModel.goBackEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Back")
            onBackPressed()
        })

        // fillData runs once the loaded count is at least 2, and again on every later emission at
        // or above 2. For example, emissions 1, 2, 3 fill the screen twice.
        viewModel.contentLoaded.observe(this, Observer {
            Log.d("MyNewNetworkActivity", "Content loaded: $it")
            if (it >= 2) {
                fillData()
            }
        })
    }

    /**
     * Offline mode is shown by painting the status bar grey.
     */
    private fun showGreyStatusBar() {
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.even_lighter_gray2)
    }


    /**
     * dismissWaitDialog closes at most one dialog. Cancelling reloadScope stops a configuration
     * reload still in progress. The coroutine from checkConnectedWifi runs in its own scope, so
     * this call does not cancel it.
     */
    override fun onDestroy() {
        super.onDestroy()

        dismissWaitDialog()
        reloadScope.cancel()
    }

    /**
     * Repaints the three strength icons from the stored passwords. Each setPasswordStrengthImage
     * call also sends one analytics event, so every fillData sends three. The guest switch
     * listener is removed first, and showOffLineModeUI reattaches it only when online, so in
     * offline mode the switch ends up with no listener.
     */
    private fun fillData() {
        val wifiPassword = viewModel.profile.normalWifi.wifiPassword
        val guestWifiPassword = viewModel.profile.normalWifi.wifiGuestPassword
        val wifiPlusPassword = viewModel.profile.wifi5G.wifiPassword
        binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener(null)
        showOffLineModeUI()
        setPasswordStrengthImage(guestWifiPassword, binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength, AnalyticsConstants.WifiType.GuestWiFi)
        setPasswordStrengthImage(wifiPassword, binding.myNewNetworkContent.networkWifi.wifiPwStrength, AnalyticsConstants.WifiType.Wifi)
        setPasswordStrengthImage(wifiPlusPassword, binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength, AnalyticsConstants.WifiType.WiFiPlus)
    }


    /**
     * The change splash screens are started with the request code of their network. When one
     * returns RESULT_OK, the share dialog opens for that same network; any other result does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            launchShare(requestCode)
        }
    }

    /**
     * Requests the opposite of the stored guest state, sent as text: with the guest network off
     * the value is "true", with it on "false". The view argument is not read. The result comes
     * back through wifiChangeResult, where the ENABLE_WIFI_GUEST case reads the switch position.
     */
    private fun switchStatusChanged(v: View) {
        whatToChange = MyNewNetworkViewModel.WhatToChange.ENABLE_WIFI_GUEST


        viewModel.afterSsidPwdChanged(whatToChange, (!viewModel.profile.normalWifi.isWifiGuestOn).toString())
        showWaitForItDialog()
    }

    // Updates the screen after a change was applied and stores when it happened
    private fun setDatesAndNavigate(whatToChange: MyNewNetworkViewModel.WhatToChange) {
        // For ENABLE_WIFI_GUEST, the switch position the user already set decides whether the
        // guest block is shown or hidden. Chile builds also swap the title background between a
        // top-rounded shape and a fully rounded one. The other cases store the change time under a
        // key prefix and put the new value in the label. Password cases then open a success splash
        // for a result, so onActivityResult can offer sharing.
        when (whatToChange) {
            ENABLE_WIFI_GUEST -> if (binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isChecked) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "CreateGuestWiFi")
                AnalyticsManager.setProperty("GUEST_WIFI", "ACTIVE")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestTitle.text = viewModel.profile.normalWifi.wifiGuestSsid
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
                RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_SSID:", DateTime().millis)
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestTitle.text = changedValue
            }
            CHANGE_WIFI_GUEST_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength, AnalyticsConstants.WifiType.GuestWiFi)
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.text = changedValue
                val intent = Intent(this, GuestWifiPasswordChangedGreenSplashScreen::class.java)
                startActivityForResult(intent, GUEST_REQUEST_CODE)
            }
            CHANGE_WIFI_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifi.wifiPwStrength, AnalyticsConstants.WifiType.Wifi)
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text = changedValue
                val intent = Intent(this, WifiPasswordChangedGreenSplashScreen::class.java)
                startActivityForResult(intent, WIFI_REQUEST_CODE)
            }
            // Renaming the main network turns the guest display off. The listener is removed
            // before isChecked is set to false, so the reset does not send another guest change,
            // and then the listener is reattached. This label reads the SSID from the profile
            // rather than from changedValue.
            CHANGE_WIFI_SSID -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("SSID:", DateTime().millis)
                binding.myNewNetworkContent.networkWifi.tvWifiNameTitle.text = viewModel.profile.normalWifi.wifiSsid
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener(null)
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isChecked = false
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener { _, _ -> switchStatusChanged(binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch) }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.GONE
            }
            // WiFi Plus reuses the main WiFi splash screen but passes WIFI_PLUS_REQUEST_CODE, so a
            // share that follows picks the WiFi Plus credentials.
            CHANGE_WIFI_PLUS_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PLUS_PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength, AnalyticsConstants.WifiType.WiFiPlus)
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text = changedValue
                val intent = Intent(this, WifiPasswordChangedGreenSplashScreen::class.java)
                startActivityForResult(intent, WIFI_PLUS_REQUEST_CODE)
            }
            CHANGE_WIFI_PLUS_SSID -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PLUS_SSID:", DateTime().millis)
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusTitle.text = changedValue
            }
            else -> {
            }
        }
    }

    /**
     * Inflates a new name dialog into the shared changeWifiNameDialog window and stores the
     * binding that changeWifiNameLogic reads, so this must run first. WifiNameTextWatcher is given
     * the accept button and handles it from then on.
     */
    private fun changeWifiNameDialog() {

        val factory = LayoutInflater.from(this)

        // The dialog content is inflated again each time the dialog is opened
        wifiNameDialogBinding = DataBindingUtil.inflate(factory, R.layout.my_wifi_wifi_name_dialog, null, false)

        changeWifiNameDialog.setContentView(wifiNameDialogBinding.root)
        wifiNameDialogBinding.viewModel = viewModel
        wifiNameDialogBinding.lifecycleOwner = this

        val editTextName = wifiNameDialogBinding.editTextName

        // Enter or the IME Done action only hides the keyboard, and returning true consumes it.
        // Any other action returns false and falls through to the default handling.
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

        wifiNameDialogBinding.btnAccept.also { btnAccept ->

            editTextName.addTextChangedListener(WifiNameTextWatcher(btnAccept))
        }

        changeWifiNameDialog.show()

    }

    /**
     * Only a name that differs from the stored SSID is validated and sent; an unchanged name just
     * closes the dialog. An invalid name opens the failure screen and returns before the dismiss,
     * so the dialog stays open behind it. whatToChange and changedValue are set before
     * afterSsidPwdChanged because the result observer reads both.
     */
    private fun changeWifiNameLogic() {

        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")

        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiName")

        if (viewModel.profile.normalWifi.wifiSsid != wifiNameDialogBinding.editTextName.text.toString()) {

            if (!Wifi.isValidSsid(wifiNameDialogBinding.editTextName.text.toString())) {

                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")

                startActivity(Intent(this, PinkSSIDorPasswordValidationFail::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })

                return

            }

            Logtrust.log(Logtrust.Action.SSID_24_CHANGE, null)

            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifi")

            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_SSID

            changedValue = wifiNameDialogBinding.editTextName.text.toString()

            viewModel.afterSsidPwdChanged(whatToChange, changedValue)

            showWaitForItDialog()

        }

        changeWifiNameDialog.dismiss()

    }

    /**
     * Fills the shared changeWifiPasswordDialog window with a fresh password dialog, whose binding
     * changeWifiPasswordLogic reads afterwards. The strength indicator starts from the stored main
     * password. Its views and the accept button are then handed to WifiPasswordTextWatcher along
     * with this activity.
     */
    private fun changeWifiPasswordDialog() {

        val factory = LayoutInflater.from(this)

        // The dialog content is inflated again each time the dialog is opened
        wifiPasswordDialogBinding = DataBindingUtil.inflate(factory, R.layout.my_wifi_wifi_password_dialog, null, false)

        changeWifiPasswordDialog.setContentView(wifiPasswordDialogBinding.root)
        wifiPasswordDialogBinding.viewModel = viewModel
        wifiPasswordDialogBinding.lifecycleOwner = this

        val editTextPassword = wifiPasswordDialogBinding.editTextPassword

        // For this router model the first tip is replaced with a model-specific string and the
        // second tip line is hidden.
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

        editTextPassword.also { editTextWifiPassword ->

            wifiPasswordDialogBinding.ivPasswordStrength.also { strengthImage ->
                wifiPasswordDialogBinding.tvPasswordStrength.also { strengthText ->

                    setPasswordDialogImage(
                        viewModel.profile.normalWifi.wifiPassword,
                        strengthText,
                        strengthImage
                    )

                    wifiPasswordDialogBinding.btnAccept.also { btnAccept ->

                        editTextWifiPassword.addTextChangedListener(
                            WifiPasswordTextWatcher(
                                btnAccept,
                                this@MyNewNetwork,
                                strengthText,
                                strengthImage
                            )
                        )
                    }
                }
            }
        }

        changeWifiPasswordDialog.show()

    }

    /**
     * The strength event is sent before validation, so rejected passwords are counted too. For
     * example, a strong new main password sends "ChangeWiFiPwdStrong". Invalid input opens the
     * failure screen and returns early, leaving the dialog open. An unchanged password only closes
     * the dialog.
     */
    private fun changeWifiPasswordLogic() {

        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")

        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPwd")

        if (viewModel.profile.normalWifi.wifiPassword != wifiPasswordDialogBinding.editTextPassword.text.toString()) {

            sendPasswordEvent("Change", AnalyticsConstants.WifiType.Wifi, PasswordUtil.getStrength(wifiPasswordDialogBinding.editTextPassword.text.toString()))

            if (!Wifi.isValidPassword(wifiPasswordDialogBinding.editTextPassword.text.toString())) {

                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")

                startActivity(Intent(this, PinkSSIDorPasswordValidationFail::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })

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

    /**
     * Follows the same steps as changeWifiNameDialog, but for the guest network.
     * GuestWifiNameTextWatcher handles the accept button, and changeWifiGuestNameLogic reads the
     * binding stored here.
     */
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

    /**
     * changedValue is overwritten with the typed name even when it equals the stored WiFi Plus
     * SSID and nothing is sent. The dialog lives in the changeWifiNameDialog window, which is why
     * that window is dismissed at the end. An invalid name returns early and leaves it open.
     */
    private fun changeWifiPlusNameLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPlusName")
        val wifiPlusSsid = viewModel.profile.getWifi5G().getWifiSsid()

        changedValue = wifiPlusNameDialogBinding.editTextName.text.toString()

        if (wifiPlusSsid != changedValue) {

            // Check if the entered name is ok
            if (!Wifi.isValidSsid(changedValue)) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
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

    /**
     * Compares the typed name with the stored guest SSID. An invalid new name returns early and
     * keeps the dialog open. A valid one is sent as CHANGE_WIFI_GUEST_SSID, with changedValue set
     * first.
     */
    private fun changeWifiGuestNameLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeGuestWifiName")
        val guestSsid = viewModel.profile.getNormalWifi().getWifiGuestSsid()
        val editTextName = wifiGuestNameDialogBinding.editTextName

        if (guestSsid != editTextName.text.toString()) {

            // Check if the entered name is ok
            if (!Wifi.isValidSsid(editTextName.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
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

    /**
     * The accept button is looked up on the dialog window after setContentView, so the safe call
     * skips the update if no view has that id. Each edit repaints the strength label from the
     * typed text, and accept is enabled only while the field is not empty.
     */
    private fun changeWifiGuestPasswordDialog() {
        wifiGuestPasswordDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_guest_wifi_password_dialog, null, false)
        changeGuestWifiPasswordDialog.setContentView(wifiGuestPasswordDialogBinding.root)
        wifiGuestPasswordDialogBinding.viewModel = viewModel
        wifiGuestPasswordDialogBinding.lifecycleOwner = this

        val editTextPassword = wifiGuestPasswordDialogBinding.editText
        editTextPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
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

        val guestPassword = viewModel.profile.getNormalWifi().getWifiGuestPassword()
        setPasswordDialogImage(guestPassword, guestPasswordStrengthText, guestPasswordStrengthImage)

        val acceptButton = changeGuestWifiPasswordDialog.findViewById<Button>(R.id.btnAccept)

        // Repaint the strength and update the accept button as the password is typed
        editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setPasswordDialogImage(s.toString(), guestPasswordStrengthText, guestPasswordStrengthImage)
                acceptButton?.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        changeGuestWifiPasswordDialog.show()
    }

    /**
     * Handles three cases. A new guest password equal to the main WiFi password opens the warning
     * dialog without sending anything. Any other new password is validated and sent. An unchanged
     * one only closes the dialog. For example, with main password "abc12345" typed as the guest
     * password, only the warning appears and changedValue keeps the typed value for the accept
     * handler.
     */
    private fun changeWifiGuestPasswordLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeGuestWifiPwd")

        val guestPassword = viewModel.profile.getNormalWifi().getWifiGuestPassword()
        val editTextPassword = wifiGuestPasswordDialogBinding.editText

        if (viewModel.profile.getNormalWifi().getWifiPassword() == editTextPassword.text.toString() && guestPassword != editTextPassword.text.toString()) {

            changedValue = editTextPassword.text.toString() // save changed value

            // The password dialog is closed before the warning opens, so the dismiss at the end of
            // the method has nothing left to close on this path.
            changeGuestWifiPasswordDialog.dismiss()
            showGuestWifiPasswordDialog()

        } else if (guestPassword != editTextPassword.text.toString()) {
            val wifitype = AnalyticsConstants.WifiType.GuestWiFi
            val strength = PasswordUtil.getStrength(editTextPassword.text.toString())
            sendPasswordEvent("Change", wifitype, strength)
            if (!Wifi.isValidPassword(editTextPassword.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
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

    /**
     * A new warning binding is inflated each time. onCreate's acceptGuestPwdWarningDialogEvent and
     * dismissGuestPwdWarningDialogEvent observers dismiss this window and continue the guest
     * password flow.
     */
    private fun showGuestWifiPasswordDialog() {
        val guestPasswordWarningDialogBinding: GuestPasswordWarningDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.guest_password_warning_dialog, null, false
        )

        guestPasswordWarningDialog.setContentView(guestPasswordWarningDialogBinding.root)
        guestPasswordWarningDialogBinding.viewModel = viewModel
        guestPasswordWarningDialogBinding.lifecycleOwner = this
        guestPasswordWarningDialog.show()
    }

    /**
     * Hosted in the shared changeWifiNameDialog window. The accept button is enabled only while
     * the name is not empty, and changeWifiPlusNameLogic reads the binding set here.
     */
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
                acceptButton.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        changeWifiNameDialog.show()
    }

    /**
     * Compartir la red
     *
     * @param requestCode    Invitados (1), WiFi Plus (2) o Principal
     */
    private fun launchShare(requestCode: Int) {
        // Resolves the SSID and password of the chosen network first. Argentina builds skip the
        // options dialog and open the system share chooser directly with the formatted text. Other
        // builds show a dialog in which any radio choice makes OK clickable and green. OK then
        // opens either the QR screen or the text share chooser. The dialog binding is replaced on
        // every call.
        val inflater = LayoutInflater.from(this)
        shareCredentialsDialogBinding = DataBindingUtil.inflate(inflater, R.layout.share_credentials_dialog, null, false)
        shareOptionsDialog.setContentView(shareCredentialsDialogBinding.root)
        shareCredentialsDialogBinding.viewModel = viewModel
        shareCredentialsDialogBinding.lifecycleOwner = this
        val btnOK = shareCredentialsDialogBinding.btnOK
        val ssid: String
        val password: String
        when (requestCode) {
            GUEST_REQUEST_CODE -> {
                ssid =  viewModel.profile.normalWifi.wifiGuestSsid
                password = viewModel.profile.normalWifi.wifiGuestPassword
            }
            WIFI_PLUS_REQUEST_CODE -> {
                ssid = viewModel.profile.wifi5G.wifiSsid
                password = viewModel.profile.wifi5G.wifiPassword
            }
            else -> {
                ssid = viewModel.profile.normalWifi.wifiSsid
                password = viewModel.profile.normalWifi.wifiPassword
            }
        }
        if (Flavor.isArgentina()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            var chooser: Intent
            when (requestCode) {
                GUEST_REQUEST_CODE -> {
                    //Invitados
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiPwdNative")
                    // share_pass_desc takes the SSID and then the password as its two format
                    // arguments.
                    val shareMsg = String.format(getString(R.string.share_pass_desc), ssid, password)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
                    chooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_guest_wifi_via))
                    startActivity(chooser)
                }
                WIFI_PLUS_REQUEST_CODE -> {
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
        // Any radio selection makes OK clickable and recolours it. Which option is checked is read
        // only when OK is pressed.
        shareCredentialsDialogBinding.rgShareOptions.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            btnOK.isClickable = true
            btnOK.setTextColor(ResourcesCompat.getColor(resources, R.color.pine_green, null))
        }
        // The text branch leaves the options dialog open, while the QR branch closes it inside
        // launchShareQR.
        btnOK.setOnClickListener { v: View? ->
            if (shareCredentialsDialogBinding.rbGenerateQr.isChecked)
            {
                when (requestCode) {
                    GUEST_REQUEST_CODE -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiQRCode")
                    WIFI_PLUS_REQUEST_CODE -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusQRCode")
                    else -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiQRCode")
                }
                launchShareQR(ssid, password, requestCode)
            } else {
                when (requestCode) {
                    GUEST_REQUEST_CODE -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiPwdNative")
                    WIFI_PLUS_REQUEST_CODE -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusPwdNative")
                    else -> AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPwdNative")
                }
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                val shareMsg = String.format(resources.getString(R.string.share_pass_desc), ssid, password)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
                val chooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_wifi_via))
                startActivity(chooser)
            }
        }
        shareOptionsDialog.show()
    }

    /**
     * Opens the QR screen with the chosen network's credentials and closes the share dialog.
     *
     * @param requestCode    Invitados (1), WiFi Plus (2) o Principal
     */
    private fun launchShareQR(ssid: String, password: String, requestCode: Int) {
        // CALLER_ACTIVITY carries one tag per network; for example, request code 1 gives
        // "ShareGuestWiFiPwdQr".
        val callerActivity = when (requestCode) {
            GUEST_REQUEST_CODE -> "ShareGuestWiFiPwdQr"
            WIFI_PLUS_REQUEST_CODE -> "ShareWiFiPlusPwdQr"
            else -> "ShareWiFiPwdQr"
        }
        startActivity(Intent(this, GenerateQrScreen::class.java)
            .putExtra("SSID", ssid)
            .putExtra("PASSWORD", password)
            .putExtra("CALLER_ACTIVITY", callerActivity))
        shareOptionsDialog.dismiss()
    }

    /**
     * Muestra el diálogo para cambiar la contraseña WiFi Plus
     */
    @SuppressLint("InflateParams")
    private fun changeWifiPlusPasswordDialog() {
        // Fills the shared changeWifiPasswordDialog window with a fresh WiFi Plus password dialog.
        // The strength label starts from the stored WiFi Plus password and is repainted on each
        // edit. Accept is enabled only while the field is not empty.
        val inflater = LayoutInflater.from(this)

        wifiPlusPasswordDialogBinding = DataBindingUtil.inflate(inflater, R.layout.my_wifi_wifi_plus_password_dialog, null, false)
        changeWifiPasswordDialog.setContentView(wifiPlusPasswordDialogBinding.root)
        val editTextPassword: EditText = wifiPlusPasswordDialogBinding.editTextPassword
        editTextPassword.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            var handled = false
            // Enter from a hardware key, or the IME Done action, hides the keyboard and consumes
            // the action.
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
        setPasswordDialogImage(password, tvPasswordStrength, ivPasswordStrength)
        val btnAccept = wifiPlusPasswordDialogBinding.btnAccept
        // Actualiza el indicador de fortaleza mientras se escribe la contraseña
        editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // orEmpty turns a null Editable into an empty string before the strength check.
                setPasswordDialogImage(s?.toString().orEmpty(), tvPasswordStrength, ivPasswordStrength)
                btnAccept.isEnabled = !s.isNullOrEmpty()
            }
        })

        changeWifiPasswordDialog.show()

    }

    /**
     * Follows the same order as the main password: strength event first, then validation. A valid
     * new password is sent as CHANGE_WIFI_PLUS_PASSWORD, after whatToChange and changedValue are
     * set. An invalid one opens the failure screen, and the early return keeps the dialog open.
     */
    private fun changeWifiPlusPasswordLogic() {
        // OK
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPlusPwd")
        val oldPwd = viewModel.profile.wifi5G.wifiPassword
        val pwd: String = wifiPlusPasswordDialogBinding.editTextPassword.text.toString()
        if (oldPwd != pwd)
        {
            sendPasswordEvent("Change", AnalyticsConstants.WifiType.WiFiPlus, PasswordUtil.getStrength(wifiPlusPasswordDialogBinding.editTextPassword.text.toString()))
            if (Wifi.isValidPassword(wifiPlusPasswordDialogBinding.editTextPassword.text.toString()))
            {
                Logtrust.log(Logtrust.Action.PASSWORD_5_CHANGE, null)
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContraseñaWifiPlus")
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
                return
            }
        }
        changeWifiPasswordDialog.dismiss()
    }

    /* UTILS */


    // action: 1 = guest wifi, 2 = wifi plus, anything else = main wifi
    private fun launchShareClick(activity: MyNewNetwork, action: Int, ssid: String, password: String, view: View) {
        // Reads the radio buttons of the share dialog binding, so launchShare must have inflated
        // that binding first. The text option opens a chooser with a title per network, and the QR
        // option opens GenerateQrScreen with a tag per network. Both paths end by closing the
        // share dialog; with neither option checked, only the dialog closes.
        if (activity.shareCredentialsDialogBinding.rbSendCredentials.isChecked) {
            // Create the text message with a string
            var text: String
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            when (action) {
                WIFI_PLUS_REQUEST_CODE -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusPwdNative")
                    text = String.format(activity.getString(R.string.share_pass_desc), ssid, password);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    val shareIntent = Intent.createChooser(sendIntent, activity.resources.getString(R.string.share_wifi_via))
                    activity.startActivity(shareIntent)
                }
                GUEST_REQUEST_CODE -> {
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
                WIFI_PLUS_REQUEST_CODE -> {
                    callerActivity = "ShareWiFiPlusPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusPwdQr")
                }
                GUEST_REQUEST_CODE -> {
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
        activity.shareOptionsDialog.dismiss()

    }

    /**
     * While a change runs, the first press shows a toast and sets backPressed. A second press
     * closes every activity of the task and ends the process. Otherwise the screen simply
     * finishes. showWaitForItDialog resets backPressed for each new change.
     */
    override fun onBackPressed() {

        if (waitForItDialog.isShowing || processing) {
            Toast.makeText(waitForItDialog.context, getString(R.string.wait_for_it_toast), Toast.LENGTH_LONG).show()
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

    /**
     * processing and isFromChange are raised together: the first drives back handling, and the
     * second makes the next onResume only check the connection. The key listener returns true for
     * every key, so back never closes this dialog. While processing, two back presses end the app,
     * as in onBackPressed.
     */
    private fun showWaitForItDialog() {
        processing = true //mantener estos dos juntos
        isFromChange = true
        backPressed = false
        waitForItDialog.setContentView(R.layout.loading_dialog)
        waitForItDialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (processing) {
                        Toast.makeText(waitForItDialog.context, getString(R.string.wait_for_it_toast), Toast.LENGTH_LONG).show()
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
            true // pretend we've processed it
        }
        waitForItDialog.show()
    }

    /**
     * Chooses which stored credentials NetworkServicesAccess should rejoin. The main network's
     * credentials are used when the device was on it or on its second 5G BSSID, and WiFi Plus
     * credentials when it was on WiFi Plus. With none of the three flags set, nothing is called
     * and nothing is thrown.
     */
    @Throws(WifiNotFoundException::class)
    private fun ensureConnected(context: Context) {
        when {
            this.isConnectedTo24Wifi || this.connectedToSecond5g -> {
                    NetworkServicesAccess.ensureConnected(context, viewModel.profile.normalWifi.wifiSsid, viewModel.profile.normalWifi.wifiPassword)
                }
            this.isConnectedToWifiPlus -> {
                NetworkServicesAccess.ensureConnected(context, viewModel.profile.wifi5G.wifiSsid, viewModel.profile.wifi5G.wifiPassword)
            }
        }
    }

    /**
     * The when stops at the first dialog that is showing, so each call closes at most one. For
     * example, with both the wait dialog and the share dialog showing, only the wait dialog
     * closes. The guest warning and reconnect dialogs are not in the list.
     */
    private fun dismissWaitDialog() {

        when {
            waitForItDialog.isShowing -> waitForItDialog.dismiss()
            changeWifiNameDialog.isShowing -> changeWifiNameDialog.dismiss()
            changeWifiPasswordDialog.isShowing -> changeWifiPasswordDialog.dismiss()
            changeGuestWifiNameDialog.isShowing -> changeGuestWifiNameDialog.dismiss()
            changeGuestWifiPasswordDialog.isShowing -> changeGuestWifiPasswordDialog.dismiss()
            shareOptionsDialog.isShowing -> shareOptionsDialog.dismiss()
        }
    }

    /**
     * Raises comingFromManualWifiReconnect, so returning to this screen reloads the configuration.
     * Back presses and outside taps cannot close the dialog. The password shown and copied depends
     * on which network the device was on. The title and text are set for OUT_FROM_SMART_WIFI,
     * TIMEOUT_RECONNECT and USER_CANCELED, while MANUAL_RECONNECTION_NEEDED keeps the layout's own
     * text.
     */
    private fun summonManuallyConnectDialog(change: ChangeResult) {
        comingFromManualWifiReconnect = true

        wifiChangedDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.wifi_changed_dialog, null, false)
        wifiChangedDialog.setContentView(wifiChangedDialogBinding.root)
        wifiChangedDialogBinding.viewModel = viewModel
        wifiChangedDialogBinding.lifecycleOwner = this
        wifiChangedDialog.setCancelable(false)
        wifiChangedDialog.setCanceledOnTouchOutside(false)

        val tvNewPass: TextViewMovistarRegular = wifiChangedDialogBinding.tvNewPassContainer
        if (isConnectedTo24Wifi || connectedToSecond5g){
            tvNewPass.text = currentProfile.normalWifi.wifiPassword
        }else{
            tvNewPass.text = currentProfile.wifi5G.wifiPassword
        }

        when {
            ChangeResult.OUT_FROM_SMART_WIFI == change -> {
                wifiChangedDialogBinding.tvTitle.text = getString(R.string.reconnect_out_smart_wifi_title)
                wifiChangedDialogBinding.tvText01.text = getString(R.string.reconnect_description, currentProfile.normalWifi.wifiSsid)
            }
            ChangeResult.TIMEOUT_RECONNECT == change || ChangeResult.USER_CANCELED == change -> {
                wifiChangedDialogBinding.tvTitle.text = getString(R.string.reconnect_timeout_title)
                wifiChangedDialogBinding.tvText01.text = getString(R.string.reconnect_description, currentProfile.normalWifi.wifiSsid)
            }
        }

        val ctx = this
        //general dialog
        wifiChangedDialogBinding.btnCopy.setOnClickListener {
            // The clip label comes from sharepass_extra_subject. Once shown, the copied-key notice
            // stays visible until the dialog is rebuilt.
            val clipboard: ClipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(ctx.getString(R.string.sharepass_extra_subject), tvNewPass.text.toString())
            clipboard.setPrimaryClip(clip)
            wifiChangedDialogBinding.tvKeyCopied.visibility = View.VISIBLE
        }

        wifiChangedDialogBinding.btnConnect.setOnClickListener {
            // Let the user pick the wifi network manually
            val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent)
            wifiChangedDialog.dismiss()
        }

        wifiChangedDialog.show()
    }

    /* OVERRIDES */

    override fun onResume() {
        // After a change, only the connection is checked. Otherwise, a missing permission finishes
        // this screen once the splash is started. Then the GPS, WiFi and profile checks run, the
        // connected network is detected and the offline UI applied, and a pending manual reconnect
        // reloads the configuration. A false result from checkWifiAndProfile here does not stop
        // the steps after it.
        super.onResume()
        if (!isFromChange) {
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

    /**
     * Runs on the IO dispatcher. It reads both base WiFi configurations from the router, reads
     * them once more if the main password is null, stores them in the profile and persists it. Any
     * exception, including a null router instance, is logged and yields false.
     */
    private suspend fun comingFromManualReconnectTask(): Boolean =
            withContext(Dispatchers.IO) {
                var succes = true
                try {
                    var combo = RouterAccess.getInstance().bothBaseWifiConfiguration

                    // Read the configuration once more if the password came back empty
                    if(combo.baseWifi.wifiPassword == null){
                       combo = RouterAccess.getInstance().bothBaseWifiConfiguration
                    }

                    viewModel.profile.setWifi(combo.baseWifi)
                    viewModel.profile.wifi5G = combo.baseWifi5G

                    PreferencesStorage.persistCurrentProfile()
                } catch (e: Exception) {
                    succes = false
                    Log.e(TAG, "Error reloading wifi configuration", e)
                }
                succes
            }


    /**
     * The flag is cleared before the checks, so a failed profile check does not retry on the next
     * resume. The reload runs in reloadScope with its own full-screen loading dialog showing the
     * reloading tip. On cancellation the dialog is cancelled and the exception rethrown. On
     * success the screen is refilled and the four labels rewritten; on failure the generic error
     * screen opens.
     */
    private fun processComingFromManualWifiReconnect() {
        if (comingFromManualWifiReconnect) {
            comingFromManualWifiReconnect = false
            if (checkWifiAndProfile()) {
                reloadScope.launch {
                    val customDialog =
                        Dialog(this@MyNewNetwork, R.style.customDialogFullScreen).apply {
                            setContentView(R.layout.loading_dialog)
                        }
                    customDialog.show()
                    customDialog.findViewById<TextView>(R.id.loadingtips).apply {
                        text = getString(R.string.reloading_wifi_tip)
                        visibility = View.VISIBLE
                    }
                    val reloaded = try {
                        comingFromManualReconnectTask()
                    } catch (e: CancellationException) {
                        customDialog.cancel()
                        throw e
                    }
                    if (reloaded) {
                        fillData()

                        binding.myNewNetworkContent.networkWifi.tvWifiNameTitle.text =
                            viewModel.profile.normalWifi.wifiSsid
                        binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text =
                            viewModel.profile.normalWifi.wifiPassword

                        binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusTitle.text =
                            viewModel.profile.wifi5G.wifiSsid
                        binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text =
                            viewModel.profile.wifi5G.wifiPassword
                        customDialog.cancel()
                    } else {
                        customDialog.cancel()
                        startActivity(Intent(this@MyNewNetwork, PinkGenericErrorScreen::class.java))
                    }
                }
            }
        }
    }

    /**
     * Besides the icon, each call sends an analytics event with an empty prefix; for example, a
     * weak main password sends "WiFiPwdWeak". strengthImage is force-unwrapped, so passing null
     * throws for any of the three strengths.
     */
    private fun setPasswordStrengthImage(
        password: String,
        strengthImage: ImageView?,
        wifiType: AnalyticsConstants.WifiType
    ) {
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

    /**
     * Sets the label text, its colour and the icon for each strength, with greenText as the colour
     * for the middle level. Unlike setPasswordStrengthImage it sends no analytics, so running it
     * on every keystroke adds no events.
     */
    fun setPasswordDialogImage(
        password: String,
        strengthText: TextViewMovistarBold,
        dialogImage: ImageView
    ) {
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

    /**
     * getConnectedTo may be called twice. When it reports neither HGU network, the flags keep
     * their previous values.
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
     * Only the connected BSSID is uppercased, with Locale.ROOT, before the exact comparison, so
     * the stored bandSteeringBssid must already be uppercase to match. For example, a connected
     * "aa:bb:cc:dd:ee:ff" matches a stored "AA:BB:CC:DD:EE:FF". A match sets connectedToSecond5g;
     * a mismatch leaves it unchanged.
     */
    private fun setIsNewCliFw() {
        Log.d("MyNewNetworkActivity", "Checking CLI FW")
        val currentWifi = NetworkServicesAccess.getCurrentWifiInformation()
        val secondBssid = viewModel.profile.normalWifi.bandSteeringBssid
        if (currentWifi != null && secondBssid != null) {
            Log.d("MyNewNetworkActivity", "It is CLI")
            val connected = currentWifi.connectionInfo.bssid.uppercase(Locale.ROOT)

            if (connected == secondBssid) {
                Log.d("MyNewNetworkActivity", "It is connected to second 5G BSSID")
                connectedToSecond5g = true
            }
        }
    }

    /**
     * The event name is the prefix, then a network part, then the strength. For example, "Change"
     * with GuestWiFi and Strong gives "ChangeGuestWiFiPwdStrong". Network types not listed fall
     * back to "WiFiPwd". The strength when has no else, so it compiles only while the Strength
     * enum has exactly these three constants.
     */
    private fun sendPasswordEvent(
        eventName: String,
        wifiType: AnalyticsConstants.WifiType,
        passwordStrength: PasswordUtil.Strength
    ) {
        var fullEventName = eventName

        fullEventName += when (wifiType) {
            AnalyticsConstants.WifiType.Wifi -> "WiFiPwd"
            AnalyticsConstants.WifiType.WiFiPlus -> "WiFiPlusPwd"
            AnalyticsConstants.WifiType.GuestWiFi -> "GuestWiFiPwd"
            else -> "WiFiPwd"
        }

        fullEventName += when (passwordStrength) {
            PasswordUtil.Strength.Weak -> "Weak"
            PasswordUtil.Strength.Good -> "Good"
            PasswordUtil.Strength.Strong -> "Strong"
        }

        AnalyticsManager.sendEvent(fullEventName)
    }

    /**
     * isFromChange is cleared before the result is acted on, so calling onResume on failure takes
     * the full check path instead of coming back here. The coroutine runs in a new MainScope
     * rather than reloadScope.
     */
    private fun checkConnectedWifi() {
        MainScope().launch {
            val toPass = ensureConnectedWifi()
            isFromChange = false
            if (toPass) {
                Log.d("MyNewNetworkActivity", "EnsureConnectedWifi OK")

                setIsConnectedToWhatWifi()

                setIsNewCliFw()

                if (comingFromManualWifiReconnect) {
                    processComingFromManualWifiReconnect()
                }

            } else {
                Log.d("MyNewNetworkActivity", "EnsureConnectedWifi ERROR")
                onResume()
            }
        }
    }

    /**
     * Returns false if ensureConnected throws, WifiNotFoundException included. On success it also
     * closes the wait dialog if it is still showing.
     */
    private suspend fun ensureConnectedWifi(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                ensureConnected(applicationContext)
            } catch (e: Exception) {
                return@withContext false
            }
            if (waitForItDialog.isShowing) {
                waitForItDialog.dismiss()
            }
            return@withContext true
        }
    }

    /**
     * Returns false after starting another screen, and true otherwise. With WiFi off and no
     * offline support, the WiFi-disabled splash opens, told whether at least one profile is saved;
     * with offline support, offline mode starts. With WiFi on, a missing profile always returns to
     * the splash, and so does missing connection info when offline support is off. With offline
     * support, missing info or a foreign network switches to offline mode; without it, a foreign
     * network returns to the splash.
     */
    fun checkWifiAndProfile(): Boolean {

        if (!NetworkServicesAccess.isWifiEnabled()) {
            if (!Constants.OFFLINE_MODE_ACTIVATE) {

                val intent = Intent(this, PinkWifiDisabledSplashScreen::class.java)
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
            // This local currentProfile shadows the lazy property of the same name and may be
            // null.
            val currentProfile = MyWifiApplication.currentProfile
            val currentWifiInfo = NetworkServicesAccess.getCurrentWifiInformation()
            var currentSsid = ""
            if (currentWifiInfo != null) {
                currentSsid = currentWifiInfo.connectionInfo.ssid
                Log.d("Profile", "Current SSID = $currentSsid")
            }
            if (((!Constants.OFFLINE_MODE_ACTIVATE && currentWifiInfo?.connectionInfo == null) || currentProfile == null)) {
                Log.d(
                    "MyNewNetworkActivity",
                    "Could not get current wifi or profile. Back to splash"
                )
                val i = Intent(MyWifiApplication.getAppContext(), SplashActivity::class.java)
                // CLEAR_TASK combined with NEW_TASK drops the existing back stack before the
                // splash starts.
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
        // The first and last characters are removed, so a reported "\"Home\"" becomes Home. SSIDs
        // of three characters or fewer, quotes included, never match. Matching ignores case and
        // checks the main SSID, the WiFi Plus SSID and both SSIDs of every base port.
        if (ssid.length > 3 && profile.normalWifi.wifiSsid != null) {
            // The SSID reported by the system is wrapped in quotes
            val ssidCleaned = ssid.substring(1, ssid.length - 1)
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

    /**
     * Stops at the first permission not granted, logs it and opens the splash screen. onResume
     * then finishes this screen.
     */
    private fun checkAllPermissions(): Boolean {

        val listPermissions = WifiRequiredAppCompatActivity.permissionList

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

    /**
     * The alert appears only when both the network and the GPS location providers are off. It
     * cannot be cancelled, and its single button opens the location settings.
     */
    fun gpsStatusCheck() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            buildAlertMessageNoGps()
        }
    }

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
     * Every intent started through this method carries arg_offline_mode, including chooser and
     * system settings intents. onCreate reads the same extra, so screens of this class opened from
     * here inherit the current mode.
     */
    override fun startActivity(intent: Intent) {
        intent.putExtra("arg_offline_mode", offlineMode)
        super.startActivity(intent)
    }

    /**
     * When online, the guest switch is enabled, the edit icons are shown and the switch listener
     * is attached. When offline, the switch is disabled and the edit icons become INVISIBLE, so
     * they keep their space. The same LayoutParams objects are then given to several views, so
     * later changing one of them changes every view that shares it.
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
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setEnabled(false)

            binding.myNewNetworkContent.networkWifi.ivEditNameGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifi.ivEditPassGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusNameGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusPassGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestNameGray.setVisibility(View.INVISIBLE)
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestPassGray.setVisibility(View.INVISIBLE)

            // addRule changes the main SSID view's own params in place, so that row is centred
            // before the params are reused for the WiFi Plus row.
            var ssidParams = binding.myNewNetworkContent.networkWifi.tvWifi.getLayoutParams() as RelativeLayout.LayoutParams
            ssidParams.addRule(RelativeLayout.CENTER_VERTICAL)

            var eyeParams = binding.myNewNetworkContent.networkWifi.rlHidePwBtn.getLayoutParams() as RelativeLayout.LayoutParams
            eyeParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            eyeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams = eyeParams

            // Only a real 5 GHz SSID keeps the Wi-Fi Plus block visible
            if (!viewModel.profile.wifi5G.wifiSsid.equals("**SSID**") && !viewModel.profile.wifi5G.wifiSsid
                    .equals("") && !viewModel.profile.wifi5G.wifiSsid.equals("**NOSHEIT**")
            ) {
                // When the WiFi Plus SSID is not one of the three literal values checked above,
                // the WiFi Plus info row takes the centred params and its eye button takes the
                // bottom-end params. Otherwise the whole WiFi Plus block is removed.
                binding.myNewNetworkContent.networkWifiPlus.rlWifiPlusInfo.setLayoutParams(ssidParams)
                binding.myNewNetworkContent.networkWifiPlus.rlHidePwPlusBtn.setLayoutParams(eyeParams)
            } else {
                binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.setVisibility(
                    View.GONE
                )
            }
            binding.myNewNetworkContent.networkWifiGuest.rlHidePwGuestBtn.setLayoutParams(eyeParams)
        }
    }
}
