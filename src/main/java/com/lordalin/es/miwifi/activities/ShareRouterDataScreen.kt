/*
 * Shows the main, WiFi plus (read from wifi5G) and guest networks of the last updated router
 * profile in read-only form so their credentials can be shared. onCreate binds the layout to a
 * MyNewNetworkViewModel built from that profile, hides the Ethernet and feature views, lists base
 * ports and subscribes to view-model events, then calls fillData to set passwords, strength icons
 * and layout rules. Info events open WiFiTypesExplanationScreen, toggle events flip a per-network
 * visibility flag, and share events call launchShare with a request code that selects the network.
 * launchShare either opens a text share chooser directly (Argentina flavor) or shows a reused
 * dialog offering a text share or GenerateQrScreen.
 */
package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.adapters.ShareRouterDataRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel
import com.lordalin.es.miwifi.viewmodels.factory.MyNewNetworkViewModelFactory

class ShareRouterDataScreen : BaseActivity() {
    private lateinit var binding: ActivityMyNewNetworkBinding
    /**
     * Each flag records whether that network's password is currently shown in clear; all start
     * false, so the first toggle event for a network reveals its password and the next masks it
     * again.
     */
    private var isWifiPwVisible: Boolean = false
    private var isWifiPlusPwVisible: Boolean = false
    private var isWifiGuestPwVisible: Boolean = false
    /**
     * Holder for the eye-button params of whichever network fillData is laying out; after fillData
     * it keeps the last one set (guest if on, else WiFi plus if shown, else main).
     */
    var eyeParams: RelativeLayout.LayoutParams? = null
    /**
     * Params of the main network's tvWifi, given CENTER_VERTICAL in onCreate; fillData reuses this
     * same object for tvWifi and rlWifiPlusInfo, so it must be assigned before fillData runs.
     */
    lateinit var layoutParams: RelativeLayout.LayoutParams
    /**
     * Params of the guest share button, assigned only when the guest network is on.
     */
    var shareParams: RelativeLayout.LayoutParams? = null
    /**
     * Assigned anew on every launchShare call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var shareCredentialsDialogBinding: ShareCredentialsDialogBinding

    // 1st level properties
    private val currentProfile: Profile by lazy { PreferencesStorage.getLastUpdatedProfile()!! }
    /**
     * Built through MyNewNetworkViewModelFactory with currentProfile and the application;
     * ViewModelProvider keyed on this activity returns the same instance on repeated lookups.
     * First access also triggers the currentProfile lazy lookup, whose !! throws if
     * PreferencesStorage returns no last updated profile.
     */
    private val viewModel: MyNewNetworkViewModel by lazy { ViewModelProvider(this, MyNewNetworkViewModelFactory(this.currentProfile, this.application)).get(MyNewNetworkViewModel::class.java) }
    /**
     * Created on first use and reused by every launchShare call, which replaces its content view
     * each time.
     */
    private val shareOptionsDialog: Dialog by lazy { Dialog(this, R.style.customDialogStyle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lifecycleOwner lets LiveData bound in the layout update the views; viewModel feeds the
        // layout's binding expressions.
        binding = ActivityMyNewNetworkBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@ShareRouterDataScreen
            viewModel = this@ShareRouterDataScreen.viewModel
        }

        setContentView(binding.root)
        // Passes this profile to the application-wide current profile before any event can fire.
        MyWifiApplication.changeCurrentProfile(currentProfile)

        // Toolbar configuration
        binding.toolbarTitle.setText(R.string.my_networks)

        // WiFi plus stays hidden until fillData finds a valid SSID for it
        binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility = View.GONE
        // The cast is needed because addRule exists only on RelativeLayout.LayoutParams; it throws
        // if tvWifi's params are of another type.
        layoutParams = binding.myNewNetworkContent.networkWifi.tvWifi.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL) // used in several places

        binding.myNewNetworkContent.myNewNetworkHeader.setText(resources.getString(R.string.share_data_networks_header))

        // Ethernet block should not appear:
        binding.myNewNetworkContent.networkEthernet.ethernetBlock.visibility = View.GONE

        // Para pasar el item de la lista a la clase adapter
        binding.myNewNetworkContent.rvNewBasePortFeatureView.visibility = View.GONE
        // Ports are stacked vertically; nested scrolling is off so the list scrolls together with
        // the enclosing content.
        val layoutManager = LinearLayoutManager(this)
        val recyclerView = binding.myNewNetworkContent.rvNewBasePortView
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        // Every base port is marked online first, and onlineBasePortList is read after that
        // marking; with an empty basePortList no adapter is set and the list stays empty.
        if (currentProfile.basePortList.isNotEmpty()) {
            for (port in currentProfile.basePortList)
                port.isOnline = true
            Log.d(LOG_TAG, currentProfile.onlineBasePortList.toString())
            recyclerView.adapter = ShareRouterDataRecyclerViewBasePortAdapter(this, currentProfile.onlineBasePortList, currentProfile)
        }

        // Observers for clicks, which start new Activities if necessary
        viewModel.openWifiInfoEvent.observe(this) {
            startActivity(Intent(this@ShareRouterDataScreen, WiFiTypesExplanationScreen::class.java).putExtra("CALLER_ACTIVITY", "WiFiFaq"))
        }

        viewModel.openWifiPlusInfoEvent.observe(this) {
            startActivity(Intent(this@ShareRouterDataScreen, WiFiTypesExplanationScreen::class.java).putExtra("CALLER_ACTIVITY", "WiFiPlusFaq"))
        }

        viewModel.openWifiGuestInfoEvent.observe(this) {
            startActivity(Intent(this@ShareRouterDataScreen, WiFiTypesExplanationScreen::class.java).putExtra("CALLER_ACTIVITY", "GuestWiFiFaq"))
        }

        // Each toggle sends its analytics click event first, then swaps the transformation:
        // HideReturnsTransformationMethod lets the characters show, PasswordTransformationMethod
        // masks them; the eye icon and the flag change to match. Example: with isWifiPwVisible
        // false, the event sends OfflineShowWiFiPwd, reveals the password, sets ic_eye_off and
        // sets the flag true.
        viewModel.toggleWifiPwdEvent.observe(this) {
            if (!isWifiPwVisible) { // !isChecked, when the eye button ic going to ic_eye_off
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineShowWiFiPwd")
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifi.hidePwBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_eye_off, null) // activate HideReturnsTransformationMethod
                isWifiPwVisible = true
            } else {
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineHideWiFiPwd")
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifi.hidePwBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_eye, null) // activate PasswordTransformationMethod
                isWifiPwVisible = false
            }
        }

        // Same toggle for the WiFi plus password, tracked by isWifiPlusPwVisible.
        viewModel.toggleWifiPlusPwdEvent.observe(this) {
            if (!isWifiPlusPwVisible) { // !isChecked, when the eye button ic going to ic_eye_off
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineShowWiFiPlusPwd")
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiPlus.hidePwPlusBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_eye_off, null) // activate HideReturnsTransformationMethod
                isWifiPlusPwVisible = true
            } else {
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineHideWiFiPlusPwd")
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiPlus.hidePwPlusBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_eye, null) // activate PasswordTransformationMethod
                isWifiPlusPwVisible = false
            }
        }

        // Same toggle for the guest password, tracked by isWifiGuestPwVisible.
        viewModel.toggleWifiGuestPwdEvent.observe(this) {
            if (!isWifiGuestPwVisible) { // !isChecked, when the eye button ic going to ic_eye_off
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineShowGuestWiFiPwd")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiGuest.hidePwGuestBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_eye_off, null) // activate HideReturnsTransformationMethod
                isWifiGuestPwVisible = true
            } else {
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineHideGuestWiFiPwd")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiGuest.hidePwGuestBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_eye, null) // activate PasswordTransformationMethod
                isWifiGuestPwVisible = false
            }
        }

        // The request code picks which network's SSID and password launchShare uses.
        viewModel.openShareWifiInfoEvent.observe(this) {
            launchShare(WIFI_REQUEST_CODE)
        }

        viewModel.openShareWifiPlusInfoEvent.observe(this) {
            launchShare(WIFI_PLUS_REQUEST_CODE)
        }

        viewModel.openShareWifiGuestInfoEvent.observe(this) {
            launchShare(GUEST_REQUEST_CODE)
        }

        // Closes the shared dialog whenever the view model raises this event.
        viewModel.dismissShareInfoEvent.observe(this) {
            shareOptionsDialog.dismiss()
        }

        // Sends the Back analytics event, then leaves through onBackPressed, which here only
        // finishes the activity.
        viewModel.goBackEvent.observe(this) {
            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "Back")
            onBackPressed()
        }
        // Fill with data the wifi values
        fillData()
    }

    /**
     * Fills the three network blocks: passwords are read from viewModel.profile, while the WiFi
     * plus and guest checks read currentProfile. Sets password text and strength icons, aligns eye
     * buttons to the end, shows WiFi plus only for a usable SSID, hides every edit icon, and shows
     * or removes the guest block depending on isWifiGuestOn.
     */
    private fun fillData() {
        val wifiPassword = viewModel.profile.normalWifi.wifiPassword
        val wifiGuestPwd = viewModel.profile.normalWifi.wifiGuestPassword
        val wifiPlusPwd = viewModel.profile.wifi5G.wifiPassword

        binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.text = PasswordUtil.ellipsizePassword(wifiGuestPwd)
        setPasswordStrengthImage(wifiGuestPwd, binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength)
        // Reapplies the CENTER_VERTICAL params prepared in onCreate to tvWifi.
        binding.myNewNetworkContent.networkWifi.tvWifi.layoutParams = layoutParams
        binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text = PasswordUtil.ellipsizePassword(wifiPassword)
        setPasswordStrengthImage(wifiPassword, binding.myNewNetworkContent.networkWifi.wifiPwStrength)

        // Each eye button gets ALIGN_PARENT_END on its own params object; assigning the params
        // back makes the view lay itself out again.
        eyeParams = binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams as RelativeLayout.LayoutParams
        eyeParams!!.addRule(RelativeLayout.ALIGN_PARENT_END)
        binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams = eyeParams

        // WiFi plus is shown only when it has a real SSID
        if (currentProfile.wifi5G.wifiSsid != "**SSID**" && currentProfile.wifi5G.wifiSsid.isNotEmpty() && currentProfile.wifi5G.wifiSsid != "**NOSHEIT**") {

            // Reached only when the wifi5G SSID is non-empty and differs from both fixed marker
            // strings; otherwise the plus block keeps the GONE set in onCreate, though its edit
            // icons are still changed below.
            binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility = View.VISIBLE
            // Shares the same params object as tvWifi, so both views carry the CENTER_VERTICAL
            // rule.
            binding.myNewNetworkContent.networkWifiPlus.rlWifiPlusInfo.layoutParams = layoutParams
            binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text = PasswordUtil.ellipsizePassword(wifiPlusPwd)
            setPasswordStrengthImage(wifiPlusPwd, binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength)


            // Same end alignment for the plus eye button; this replaces the main button's params
            // in eyeParams.
            eyeParams = binding.myNewNetworkContent.networkWifiPlus.rlHidePwPlusBtn.layoutParams as RelativeLayout.LayoutParams
            eyeParams!!.addRule(RelativeLayout.ALIGN_PARENT_END)
            binding.myNewNetworkContent.networkWifiPlus.rlHidePwPlusBtn.layoutParams = eyeParams

        }

        // Editing is not available on this screen, so the edit icons are hidden
        binding.myNewNetworkContent.networkWifi.ivEditNameGray.visibility = View.INVISIBLE
        binding.myNewNetworkContent.networkWifi.ivEditPassGray.visibility = View.INVISIBLE
        binding.myNewNetworkContent.networkWifiPlus.ivEditPlusNameGray.visibility = View.INVISIBLE
        binding.myNewNetworkContent.networkWifiPlus.ivEditPlusPassGray.visibility = View.INVISIBLE
        binding.myNewNetworkContent.networkWifiGuest.ivEditGuestNameGray.visibility = View.INVISIBLE
        binding.myNewNetworkContent.networkWifiGuest.ivEditGuestPassGray.visibility = View.INVISIBLE

        // With the guest network on, the switch is hidden and made non-clickable so its state
        // cannot change here, the share button takes the end position, and the name, password and
        // eye button are shown.
        if (currentProfile.normalWifi.isWifiGuestOn) {
            shareParams = binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.layoutParams as RelativeLayout.LayoutParams
            shareParams!!.addRule(RelativeLayout.ALIGN_PARENT_END)
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isClickable = false
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.visibility = View.INVISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.layoutParams = shareParams
            binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.VISIBLE
            eyeParams = binding.myNewNetworkContent.networkWifiGuest.rlHidePwGuestBtn.layoutParams as RelativeLayout.LayoutParams
            eyeParams!!.addRule(RelativeLayout.ALIGN_PARENT_END)
            binding.myNewNetworkContent.networkWifiGuest.rlHidePwGuestBtn.layoutParams = eyeParams
        } else {
            // With the guest network off, the whole guest block is removed from layout.
            binding.myNewNetworkContent.networkWifiGuest.rlWifiGuest.visibility = View.GONE
        }
    }

    /**
     * Finishes directly instead of the default back handling; goBackEvent also ends here.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Picks SSID and password by requestCode (1 guest, 2 wifi5G, anything else the main network),
     * then shares them. The dialog binding is inflated and attached on each call, even when the
     * Argentina branch does not show the dialog. Example: launchShare(2) reads wifi5G.wifiSsid and
     * wifiPassword; choosing the QR option then opens GenerateQrScreen with those as SSID and
     * PASSWORD and CALLER_ACTIVITY ShareWiFiPlusPwdQr.
     */
    private fun launchShare(requestCode: Int) {
        val inflater = LayoutInflater.from(this)
        shareCredentialsDialogBinding = DataBindingUtil.inflate(inflater, R.layout.share_credentials_dialog, null, false)
        shareOptionsDialog.setContentView(shareCredentialsDialogBinding.root)
        shareCredentialsDialogBinding.viewModel = viewModel
        // The lifecycle owner lets the dialog layout observe LiveData from the shared view model.
        shareCredentialsDialogBinding.lifecycleOwner = this
        val okButton = shareCredentialsDialogBinding.btnOK

        // Assign value to local variables according to the id
        val ssid: String
        val pwd: String
        // Any code other than GUEST or WIFI_PLUS, including WIFI_REQUEST_CODE 0, falls to the main
        // network.
        when (requestCode) {
            GUEST_REQUEST_CODE -> {
                ssid = viewModel.profile.normalWifi.wifiGuestSsid
                pwd = viewModel.profile.normalWifi.wifiGuestPassword
            }
            WIFI_PLUS_REQUEST_CODE -> {
                ssid = viewModel.profile.wifi5G.wifiSsid
                pwd = viewModel.profile.wifi5G.wifiPassword
            }
            else -> {
                ssid = viewModel.profile.normalWifi.wifiSsid
                pwd = viewModel.profile.normalWifi.wifiPassword

            }
        }

        // In Argentina we skip the Dialog and we show the usual intent
        if (Flavor.isArgentina()) {
            // share_pass_desc is filled positionally with ssid then pwd through String.format;
            // only the chooser title differs, share_guest_wifi_via for guest and share_wifi_via
            // otherwise.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"

            when (requestCode) {
                GUEST_REQUEST_CODE -> {
                    val shareText = getString(R.string.share_pass_desc).format(ssid, pwd)
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(intent, resources.getString(R.string.share_guest_wifi_via)))
                }
                WIFI_PLUS_REQUEST_CODE -> {
                    val shareText = getString(R.string.share_pass_desc).format(ssid, pwd)
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(intent, resources.getString(R.string.share_wifi_via)))
                }
                else -> {
                    val shareText = getString(R.string.share_pass_desc).format(ssid, pwd)
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(intent, resources.getString(R.string.share_wifi_via)))
                }
            }
        } else { // Usual flow/intent

            // The OK button becomes clickable and turns pine green once any radio option is
            // checked; its starting state comes from the dialog layout.
            shareCredentialsDialogBinding.rgShareOptions.setOnCheckedChangeListener { _, _ ->
                okButton.isClickable = true
                okButton.setTextColor(ResourcesCompat.getColor(resources, R.color.pine_green, null)) //when button enable we put text in green
            }
            // User accepts...
            okButton.setOnClickListener {

                // If neither option is checked, nothing is launched, but the dialog still closes.
                when {
                    shareCredentialsDialogBinding.rbSendCredentials.isChecked -> {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"

                        when (requestCode) {
                            GUEST_REQUEST_CODE -> {
                                val shareText = getString(R.string.share_pass_desc).format(ssid, pwd)
                                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                                startActivity(Intent.createChooser(intent, resources.getString(R.string.share_guest_wifi_via)))
                            }
                            WIFI_PLUS_REQUEST_CODE -> {
                                val shareText = getString(R.string.share_pass_desc).format(ssid, pwd)
                                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                                startActivity(Intent.createChooser(intent, resources.getString(R.string.share_wifi_via)))
                            }
                            else -> {
                                val shareText = getString(R.string.share_pass_desc).format(ssid, pwd)
                                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                                startActivity(Intent.createChooser(intent, resources.getString(R.string.share_wifi_via)))
                            }
                        }
                    }
                    shareCredentialsDialogBinding.rbGenerateQr.isChecked -> {
                        // The default tag covers the main network; guest and WiFi plus override
                        // it.
                        var sourceTag = "ShareWiFiPwdQr"
                        when (requestCode) {
                            GUEST_REQUEST_CODE -> {
                                sourceTag = "ShareGuestWiFiPwdQr"
                            }
                            WIFI_PLUS_REQUEST_CODE -> {
                                sourceTag = "ShareWiFiPlusPwdQr"
                            }
                        }

                        // The plain SSID and password go as extras to the QR screen.
                        startActivity(Intent(this, GenerateQrScreen::class.java)
                                .putExtra("SSID", ssid)
                                .putExtra("PASSWORD", pwd)
                                .putExtra("CALLER_ACTIVITY", sourceTag))
                    }
                }
                // Closes after either action has started its activity.
                shareOptionsDialog.dismiss()
            }
            // Shows the reused dialog with the content set at the top of this call.
            shareOptionsDialog.show()
        }
    }

    /**
     * Maps PasswordUtil.getStrength to low, medium or high icons; any other strength leaves the
     * image untouched. The !! throws only when a matched strength meets a null ImageView.
     */
    private fun setPasswordStrengthImage(password: String, strengthImage: ImageView?) {
        val strength = PasswordUtil.getStrength(password)
        when (strength) {
            PasswordUtil.Strength.Weak -> strengthImage!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.strength_low))
            PasswordUtil.Strength.Good -> strengthImage!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.strength_med))
            PasswordUtil.Strength.Strong -> strengthImage!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.strength_high))
            else -> {
            }
        }
    }

    /**
     * The request codes are used only to select a network inside launchShare's when branches; they
     * are not passed to any other activity.
     */
    companion object {
        private const val LOG_TAG = "ShareRouterData" // No I18N
        private const val WIFI_REQUEST_CODE = 0
        private const val GUEST_REQUEST_CODE = 1
        private const val WIFI_PLUS_REQUEST_CODE = 2
    }
}
