/*
 * Shows the details of one network device passed in by intent and lets the user rename it, change
 * its type, set a photo and block or unblock it. onCreate reads the MapDevice and fills the views
 * based on its locked state, the flavor, offline mode and the RSSI extra. Edits go to the entry
 * Devices returns for the same MAC and are saved through PreferencesStorage. A photo goes through
 * a permission dialog, onRequestPermissionsResult, the camera or gallery launch, onActivityResult
 * and then setPic. Blocking runs ChangeBlockingStatusAsynkTask, which calls the router off the UI
 * thread and then opens a result screen.
 */
package com.lordalin.es.miwifi.activities

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.databinding.ActivityDeviceDetailsBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.exceptions.RouterException
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.router.models.types.DeviceType.GenericDeviceType
import com.lordalin.es.miwifi.service.FingService
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.WifiNotFoundException
import com.lordalin.es.miwifi.util.DeviceUtils
import com.lordalin.es.miwifi.util.DialogUtils
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PermissionsUtil
import com.lordalin.es.miwifi.util.RssiQuality

import customViews.RadioButtonMovistarRegular
import customViews.TextViewMovistarRegular

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Needs the DEVICE_KEY extra, because the !! in onCreate throws if it is absent. The RSSI extra
 * defaults to 0, which means no reading, and IS_FROM_LIST defaults to false.
 */
class DeviceDetails : WifiRequiredAppCompatActivity() {

    private lateinit var binding: ActivityDeviceDetailsBinding
    /**
     * Set only by the single-camera-permission branch of onRequestPermissionsResult, then sent to
     * analytics at the end of that branch.
     */
    private var permissionResult: String? = null
    private var permissionType: String? = null
    /**
     * Content URI the camera app writes into. It is kept here and in the saved state because the
     * capture result is read from this field, not from the returned intent.
     */
    private var pictureImageUri: Uri? = null
    /**
     * Photo path the device had before createImageFile replaced it. onActivityResult puts it back
     * if the capture is cancelled.
     */
    private var previousPhoto: String? = null
    /**
     * Context used to anchor the photo PopupMenu created inside the click listener.
     */
    lateinit var sActivity: AppCompatActivity
    lateinit var device: MapDevice
    /**
     * Signal strength from the intent. 0 means no reading, and the RSSI block stays hidden.
     */
    var rssi: Int = 0
    /**
     * When true, onBackPressed reopens DeviceListByType on the device's category instead of just
     * finishing.
     */
    var fromList: Boolean = false
    lateinit var deviceType: DeviceType
    /**
     * Snapshot of device.isBlocked taken in onCreate. It decides the button label, which dialogs
     * are allowed and which way the blocking task goes.
     */
    var isLocked = false
    /**
     * Computed once in onCreate from the starting type. Changing the type in the dialog does not
     * update it, so the back navigation category reflects the type at opening.
     */
    lateinit var genericDeviceType: DeviceType.GenericDeviceType


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! makes a missing device extra fail here, before any view is filled.
        device = intent.getParcelableExtra(DEVICE_KEY)!!
        rssi = intent.getIntExtra(RSSI, 0)
        fromList = intent.getBooleanExtra(IS_FROM_LIST, false)
        sActivity = this
        // Restores the camera URI and the previous photo when the activity is recreated. This can
        // happen while the camera app is in front, so the pending capture can still be finished or
        // rolled back.
        if (savedInstanceState != null) {
            pictureImageUri = savedInstanceState.getParcelable(PICTURE_IMAGE_URI_KEY)
            previousPhoto = savedInstanceState.getString(PREVIOUS_PHOTO_KEY)
        }

        AnalyticsManager.sendScreenViewEvent(
            "DetalleDispositivo",
            javaClass.simpleName
        )
        // Clearing the transformation method shows the button label as the string is written, not
        // transformed by the button style.
        binding.btnChangeDeviceLockState.transformationMethod = null

        // Devices that cannot be blocked lose both the lock section and the tip with its button.
        if (DeviceUtils.isThisDeviceNotBlockable(device)) {
            binding.deviceDetailsLock.visibility = View.GONE
            binding.rlLockTipAndButton.visibility = View.GONE
        }
        // Every later branch on lock state in this class reads this field, not the parcel.
        isLocked = device.isBlocked

        // Null and empty both count as no photo.
        val hasPhoto = !device.photo.isNullOrEmpty()

        binding.deviceDetailsBlock.tvDeviceMACContent.text = device.mac
        deviceType = device.deviceType
        genericDeviceType = getGenericDeviceType(deviceType)
        // With no hostname the MAC is shown in upper case, so "aa:bb:cc:dd:ee:ff" displays as
        // "AA:BB:CC:DD:EE:FF".
        binding.deviceNameBlock.tvDeviceNameContent.text =
                device.hostname ?: device.mac.uppercase(Locale.ROOT)
        // An unlocked device shows its IP and a red lock button. A locked device hides the IP and
        // shows a green unlock button.
        if (!isLocked) {
            binding.deviceDetailsBlock.tvDeviceIPContent.text = device.ip
            binding.btnChangeDeviceLockState.text = getString(R.string.lock_device)
            binding.btnChangeDeviceLockState.background = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.rounded_rectangular_button_friendly_red_bg
            )
            // Only an online device gets a connection description. An offline one shows the
            // not-connected text in deviceConnectionVia.
            if (device.isOnline) {


                // Each connection type picks its string. Both amplifier types share the repeater
                // wording, and UNKNOWN and any other value both use the unknown wording.
                when (device.connectionType) {
                    ConnectionType.WIFI -> {
                        binding.deviceConnectionBlock.tvDeviceConnectionContent.text =
                            resources.getString(R.string.connection_24)
                    }
                    ConnectionType.WIFI_PLUS -> {
                        binding.deviceConnectionBlock.tvDeviceConnectionContent.text =
                            resources.getString(
                                R.string.connection_5
                            )
                    }

                    ConnectionType.ETHERNET -> {
                        binding.deviceConnectionBlock.tvDeviceConnectionContent.text =
                            resources.getString(
                                R.string.connected_via,
                                resources.getString(R.string.content_description_ethernet),
                            )
                    }

                    ConnectionType.AMPLIFIER_WIFI,
                    ConnectionType.AMPLIFIER_WIFI_PLUS -> {
                        binding.deviceConnectionBlock.tvDeviceConnectionContent.text =
                            resources.getString(
                                R.string.connected_via,
                                resources.getString(R.string.content_description_repeater),
                            )
                    }

                    ConnectionType.UNKNOWN -> {
                        binding.deviceConnectionBlock.tvDeviceConnectionContent.text =
                            resources.getString(
                                R.string.connected_via,
                                resources.getString(R.string.content_description_unknown)
                            )
                    }

                    else -> {
                        binding.deviceConnectionBlock.tvDeviceConnectionContent.text =
                            resources.getString(
                                R.string.connected_via,
                                resources.getString(R.string.content_description_unknown)
                            )
                    }
                }
            } else {
                binding.deviceConnectionVia.text = resources.getString(R.string.not_connected)
            }
        } else {
            // The locked styling turns the placeholder icon background red and greys the type,
            // name and MAC labels so the device reads as disabled.
            binding.imgMockFAB.background = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.fab_simulation_oval_friendlyred
            )

            // In Chile the locked state is shown inside the connection block
            if (Flavor.isChile()) {
                binding.deviceConnectionBlock.tvDeviceConnectionContent.setText(R.string.locked)

                binding.deviceConnectionBlock.tvDeviceConnectionContent.setTextColor(
                    ContextCompat.getColor(applicationContext, R.color.friendly_red))
            }
            else{
                binding.deviceConnectionVia.setText(R.string.locked)

                binding.deviceConnectionVia.setTextColor(
                    ContextCompat.getColor(applicationContext, R.color.friendly_red))
            }

            binding.btnChangeDeviceLockState.text = getString(R.string.unlock_device)
            binding.btnChangeDeviceLockState.background = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.rounded_rectangular_button_green_bg
            )
            // A locked device has no IP or reception to show, and its lock section and tip are
            // hidden.
            binding.deviceDetailsBlock.rlDeviceIP.visibility = View.GONE
            binding.deviceDetailsBlock.rlDeviceWifiReception.visibility = View.GONE
            binding.deviceDetailsLock.visibility = View.GONE

            binding.lockUnlockTip.visibility = View.GONE
            binding.deviceTypeBlock.tvDeviceTypeTitle.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.even_lighter_gray
                )
            )
            binding.deviceTypeBlock.tvDeviceTypeContent.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.darker_whitey
                )
            )
            binding.deviceNameBlock.tvDeviceNameTitle.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.even_lighter_gray
                )
            )
            binding.deviceNameBlock.tvDeviceNameContent.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.darker_whitey
                )
            )
            binding.deviceDetailsBlock.tvDeviceMACContent.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.darker_whitey
                )
            )
            binding.deviceDetailsBlock.tvDeviceMACTitle.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.even_lighter_gray
                )
            )
        }


        // The stored photo is only shown when storage can be read
        if (hasPhoto && PermissionsUtil.isPermissionGranted(
                this,
                READ_EXTERNAL_STORAGE
            )
        ) {
            try {
                // Passing false only displays the stored URI. It does not write it back to the
                // device or persist it.
                setPic(Uri.parse(device.photo), false)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "No image to set")
            }

            // The placeholder icon is hidden even when setPic failed, so a failed load leaves the
            // round photo view in place.
            binding.imgMockFAB.visibility = View.GONE
        } else {
            binding.imgCirclePhoto.visibility = View.GONE
        }

        // A base port always shows the repeater icon, and the type-based icon is used only for
        // other devices.
        if (!device.isBasePort) {
            evalDeviceGenericType(deviceType)
        }else{
            binding.imgMockFAB.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.ic_action_repeater_blue
                )
            )
        }

        binding.deviceTypeBlock.tvDeviceTypeContent.text =
            deviceTypeReadable(deviceType)

        // The long tap area opens a menu to pick between camera and gallery. Each choice checks
        // permissions first and only launches when they are already granted.
        binding.rlCircles.setOnClickListener { v ->
            val popup = PopupMenu(sActivity, v)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_popup_device_photo, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                AnalyticsManager.sendSimpleClickEvent(
                    "DetalleDispositivo",
                    "InicioCambiarFoto"
                )
                when (item.itemId) {
                    R.id.camera -> {
                        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. Each
                        // permission combination uses its own request code so the result handler
                        // knows which follow-up to run.
                        val cameraAllowed =
                            PermissionsUtil.isPermissionGranted(this, CAMERA)
                        val permissionWriteAllowed =
                            PermissionsUtil.isPermissionGranted(this, WRITE_EXTERNAL_STORAGE)
                        if (cameraAllowed && permissionWriteAllowed) {
                            takeImageFromCamera()
                        } else if (!cameraAllowed && !permissionWriteAllowed) {
                            // Both missing: the dialog asks for CAMERA, WRITE and READ in that
                            // order. The REQUEST_CAMERA_AND_STORAGE_PERMISSION branch of
                            // onRequestPermissionsResult depends on that order.
                            DialogUtils.showPermissionDialog(
                                this,
                                REQUEST_CAMERA_AND_STORAGE_PERMISSION,
                                getString(R.string.permission_camera_and_storage_name),
                                getString(R.string.permission_camera_and_storage_why),
                                CAMERA,
                                WRITE_EXTERNAL_STORAGE,
                                READ_EXTERNAL_STORAGE
                            )
                        } else {
                            // Exactly one of the two is missing. Only that one is requested, with
                            // its own request code and explanation text.
                            if (!cameraAllowed) {
                                DialogUtils.showPermissionDialog(
                                    this,
                                    REQUEST_CAMERA_PERMISSION,
                                    getString(R.string.permission_camera_name),
                                    getString(R.string.permission_camera_photo_why),
                                    CAMERA
                                )
                            } else {
                                DialogUtils.showPermissionDialog(
                                    this,
                                    REQUEST_STORAGE_PERMISSION_FOR_CAMERA,
                                    getString(R.string.permission_storage_name),
                                    getString(R.string.permission_storage_why),
                                    WRITE_EXTERNAL_STORAGE,
                                    READ_EXTERNAL_STORAGE
                                )
                            }
                        }
                    }
                    R.id.gallery -> {
                        // The gallery path checks only WRITE_EXTERNAL_STORAGE, but the dialog
                        // requests WRITE and READ. The gallery result branch requires both
                        // entries.
                        if (PermissionsUtil.isPermissionGranted(
                                this,
                                WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            loadImageFromGallery()
                        } else {
                            DialogUtils.showPermissionDialog(
                                this,
                                REQUEST_STORAGE_PERMISSION_FOR_GALLERY,
                                getString(R.string.permission_storage_name),
                                getString(R.string.permission_storage_why),
                                WRITE_EXTERNAL_STORAGE,
                                READ_EXTERNAL_STORAGE
                            )
                        }
                    }
                }
                // Returning true marks the menu click as handled.
                true
            }
            popup.show()
        }

        try {
            // Failures in this lookup are caught and logged so the rest of the screen still loads.
            // The view is found by id and null-checked, so a layout without tvFingInfo just skips
            // it.
            val info = FingService.getInstance().getFingInfoForDevice(device.mac)
            info?.let {
                val tvInfo = findViewById<TextView>(R.id.tvFingInfo)
                tvInfo?.text = it.toString()
            }
        } catch (e: Exception) {
            Log.e("FingException", "Error", e)
        }
        // In offline mode the icon and lock button are greyed, the connection block is hidden and
        // the random MAC check is skipped.
        if (offlineMode) {
            setBackgroundTintList(binding.imgMockFAB, R.color.lightest_gray0)
            binding.imgMockFAB.setColorFilter(
                ContextCompat.getColor(this, R.color.light_gray), PorterDuff.Mode.MULTIPLY
            )
            binding.btnChangeDeviceLockState.setBackgroundColor(
                ContextCompat.getColor(this, R.color.lightest_gray0)
            )
            binding.deviceConnectionBlock.deviceDetailsDeviceContentBlock.visibility = View.GONE
        } else {
            // The check runs only for another device whose MAC NetworkServicesAccess guesses is
            // random. It looks for a listed device sharing its assigned name.
            if (!NetworkServicesAccess.isThisDevice(device.mac, device.ip)
                && NetworkServicesAccess.guessRandomMac(device.mac)
            ) {
                binding.randomMacInfo.visibility = View.VISIBLE
                // The list is copied into an ArrayList before the loop, so the loop walks a
                // snapshot of the current result.
                val filteredDevices = ArrayList(
                    Devices.getInstance().filterDevicesByWhatYouWant(null, null, false, false, false, true)
                )
                for (blockedDevice in filteredDevices) {
                    Log.d("BlockedDevice", blockedDevice.toString())
                    Log.d("ThisDevice", device.toString())
                    // Entries without an assigned name never match. Each entry whose name equals
                    // this device's opens its own dialog, so several matches open several dialogs.
                    if (blockedDevice.assignedName != null) {
                        if (blockedDevice.assignedName == device.assignedName) {
                            showRandomMacDialog(blockedDevice.mac)
                        }
                    }
                }
            }
        }
        // Rssi
        binding.deviceRssiBlock.deviceDetailsDeviceRssiBlock.visibility = View.GONE
        // An RSSI of 0 is the intent default and means no reading, so the block is shown only for
        // non-zero values while online. For example, -70 maps to MEDIUM_QUALITY, shows
        // ic_medium_rssi and passes "-70" to device_RSSI_number.
        if (!offlineMode && this.rssi != 0) {
            val quality = getQualityRSSI(this.rssi)
            binding.deviceRssiBlock.deviceDetailsDeviceRssiBlock.visibility = View.VISIBLE
            binding.deviceRssiBlock.connectionQuality.text = getStringFromQualityRSSI(quality)
            // Only BAD_QUALITY makes the advice visible. The optimal and medium branches leave the
            // advice as the layout sets it.
            if (quality == RssiQuality.OPTIMAL_QUALITY) {
                binding.deviceRssiBlock.connectionArc
                    .setImageResource(R.drawable.ic_high_rssi)
            } else if (quality == RssiQuality.MEDIUM_QUALITY) {
                binding.deviceRssiBlock.connectionArc
                    .setImageResource(R.drawable.ic_medium_rssi)
            } else if (quality == RssiQuality.BAD_QUALITY) {
                binding.deviceRssiBlock.connectionArc
                    .setImageResource(R.drawable.ic_bad_rssi)
                binding.deviceRssiBlock.deviceRssiAdvice.visibility = View.VISIBLE
            } else {
                binding.deviceRssiBlock.deviceRssiAdvice.visibility = View.GONE
            }
            binding.deviceRssiBlock.connectionNumber.visibility = View.VISIBLE
            binding.deviceRssiBlock.connectionNumber.text = getString(
                R.string.device_RSSI_number,
                rssi.toString()
            )
        }
    }

    /**
     * Saves the pending camera URI and the previous photo so onActivityResult can still use them
     * after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(PICTURE_IMAGE_URI_KEY, pictureImageUri)
        outState.putString(PREVIOUS_PHOTO_KEY, previousPhoto)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array is only logged, and no branch runs.
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                // Gallery storage request, answered in the order WRITE then READ. Fewer than two
                // entries ends the handler with only a log line.
                REQUEST_STORAGE_PERMISSION_FOR_GALLERY -> {
                    if (grantResults.size < 2) {
                        Log.e("PERMISSION", "Something weird about permissions")
                        return
                    }
                    // Results follow the order of the request, here WRITE then READ, and both
                    // must be granted.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        sendPermissionEventToAnalytics("Memoria", "Concedido")
                        loadImageFromGallery()
                    } else {
                        sendPermissionEventToAnalytics("Memoria", "Denegado")
                        AnalyticsManager.sendErrorEvent(
                            "permisoError",
                            "DetalleDispositivo"
                        )
                        // On denial, a screen explaining that storage was not granted opens, and
                        // this activity stays underneath.
                        val intent =
                            Intent(this, PinkPermissionSplashScreen::class.java)
                        intent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                            getString(R.string.permission_storage_not_granted)
                        )
                        intent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION,
                            getString(R.string.permission_storage_name)
                        )
                        startActivity(intent)
                    }
                }
                // Same two-entry WRITE then READ check as the gallery case, but a grant continues
                // to the camera instead.
                REQUEST_STORAGE_PERMISSION_FOR_CAMERA -> {
                    if (grantResults.size < 2) {
                        Log.e("PERMISSION", "Something weird about permissions")
                        return
                    }
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        sendPermissionEventToAnalytics("Memoria", "Concedido")
                        takeImageFromCamera()
                    } else {
                        sendPermissionEventToAnalytics("Memoria", "Denegado")
                        AnalyticsManager.sendErrorEvent(
                            "permisoError",
                            "DetalleDispositivo"
                        )
                        val intent =
                            Intent(this, PinkPermissionSplashScreen::class.java)
                        intent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                            getString(R.string.permission_storage_not_granted)
                        )
                        intent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION,
                            getString(R.string.permission_storage_name)
                        )
                        startActivity(intent)
                    }
                }
                // Combined request with CAMERA, WRITE and READ, in that order. The camera starts
                // only when all entries are granted, and analytics gets both permission events
                // either way.
                REQUEST_CAMERA_AND_STORAGE_PERMISSION -> {
                    if (grantResults.size < 2) {
                        Log.e("PERMISSION", "Something weird about permissions")
                        return
                    }
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        sendPermissionEventToAnalytics(
                            "Memoria",
                            "Concedido"
                        )
                        sendPermissionEventToAnalytics(
                            "Camara",
                            "Concedido"
                        )
                        takeImageFromCamera()
                    } else {
                        AnalyticsManager.sendErrorEvent(
                            "permisoError",
                            "DetalleDispositivo"
                        )
                        sendPermissionEventToAnalytics(
                            "Memoria",
                            "Denegado"
                        )
                        sendPermissionEventToAnalytics(
                            "Camara",
                            "Denegado"
                        )
                        val intent =
                            Intent(this, PinkPermissionSplashScreen::class.java)
                        // For example, results {GRANTED, DENIED, DENIED} with permissions {CAMERA,
                        // WRITE, READ} stop at index 1, so WRITE selects the storage texts.
                        var permission = ""
                        // The first denied entry picks the explanation.
                        // CAMERA gives the camera text, and WRITE or READ give the storage text.
                        // With no denied entry, permission stays empty and the screen starts
                        // without extras.
                        for (i in grantResults.indices) {
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                permission = permissions[i]
                                break
                            }
                        }
                        when (permission) {
                            Manifest.permission.CAMERA -> {
                                intent.putExtra(
                                    PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                                    getString(R.string.permission_camera_photo_not_granted)
                                )
                                intent.putExtra(
                                    PinkPermissionSplashScreen.PERMISSION,
                                    getString(R.string.permission_camera_name)
                                )
                            }
                            WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE -> {
                                intent.putExtra(
                                    PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                                    getString(R.string.permission_storage_not_granted)
                                )
                                intent.putExtra(
                                    PinkPermissionSplashScreen.PERMISSION,
                                    getString(R.string.permission_storage_name)
                                )
                            }
                        }
                        startActivity(intent)
                    }
                }
                // Camera-only request, a single entry. The type and result are stored in fields
                // and sent once after the if/else, so both outcomes report the same way.
                REQUEST_CAMERA_PERMISSION -> {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        permissionType = "Camara"
                        permissionResult = "Concedido"
                        takeImageFromCamera()
                    } else {
                        permissionType = "Camara"
                        permissionResult = "Denegado"
                        AnalyticsManager.sendErrorEvent(
                            "permisoError",
                            "DetalleDispositivo"
                        )
                        val intent =
                            Intent(this, PinkPermissionSplashScreen::class.java)
                        intent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                            getString(R.string.permission_camera_photo_not_granted)
                        )
                        intent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION,
                            getString(R.string.permission_camera_name)
                        )
                        startActivity(intent)
                    }
                    // Both fields were assigned on each path just above, so the !! cannot fail
                    // here.
                    sendPermissionEventToAnalytics(permissionType!!, permissionResult!!)
                }
                else -> {
                }
            }
        } else {
            Log.e("PERMISSION", "LENGTH 0!!")
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT returns a document URI that onActivityResult turns into a persistable
     * read grant. The stored URI string can then be reopened by later launches of this screen.
     */
    private fun loadImageFromGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The prefix is the local time in yyyyMMdd_HHmmss plus an underscore. createTempFile
        // appends a unique part and ".jpg", so repeated captures in the same second still get
        // different files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = timeStamp + "_"
        // The app's own pictures directory on external storage.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image =
            File.createTempFile(imageFileName, /* prefix */  ".jpg", /* suffix */  storageDir /* directory */
            )
        // The !! throws if Devices has no entry for this MAC. The device is only updated after
        // createTempFile has succeeded.
        val deviceToUpdate = Devices.getInstance().getDeviceByMac(device.mac)
        previousPhoto = deviceToUpdate!!.photo
        deviceToUpdate.photo = image.absolutePath
        PreferencesStorage.persistStoredDevicesForCurrentProfile()
        Log.d(LOG_TAG, "Photo path: $image")
        return image
    }

    /**
     * Does nothing if no app can handle the capture intent, or if the file cannot be created. In
     * the second case the IOException is logged and reported to Crashlytics.
     */
    private fun takeImageFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                Log.e(LOG_TAG, "Error taking img from camera", ex)
                FirebaseCrashlytics.getInstance().recordException(ex)
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // FileProvider only builds the URI when the authority string matches a provider
                // declared by the app whose paths cover the pictures directory.
                val photoUri = FileProvider.getUriForFile(
                    this,
                    "com.movistar.co.base.fileprovider",
                    photoFile
                )
                // With EXTRA_OUTPUT the camera app writes the full image to this URI. That is why
                // the result handler uses pictureImageUri and not the returned intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                pictureImageUri = photoUri
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    /**
     * The capture and gallery request codes here are separate from the permission request codes,
     * because the two are delivered to different callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // A successful capture shows the picture and saves its URI as the device photo through
            // setPic with processImage set to true.
            setPic(pictureImageUri, true)
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // A failed or cancelled capture puts back the photo saved by createImageFile and
            // persists it, undoing the early path change. A cancelled gallery pick needs no undo
            // because nothing was changed.
            Devices.getInstance().getDeviceByMac(device.mac)?.photo = previousPhoto
            PreferencesStorage.persistStoredDevicesForCurrentProfile()
        } else if (requestCode == REQUEST_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            // The !! on data.data throws if the picker returns an intent without a URI. The
            // persistable grant lets the saved URI be read again after restart.
            if (data != null) {
                val imageUri = data.data
                val iResolver = MyWifiApplication.getAppContext().contentResolver
                iResolver.takePersistableUriPermission(
                    imageUri!!,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                setPic(imageUri, true)
            }
        }
    }

    /**
     * Always switches from the placeholder icon to the round photo view first. With processImage
     * true it also logs the change and stores the URI string as the device photo. Call sites pass
     * false only when showing an already stored photo.
     */
    private fun setPic(imageUri: Uri?, processImage: Boolean) {
        binding.imgMockFAB.visibility = View.GONE
        binding.imgCirclePhoto.visibility = View.VISIBLE
        if (processImage) {
            Logtrust.log(Logtrust.Action.MODIFY_DEVICE_IMAGE, null)
            val deviceToUpdate = Devices.getInstance().getDeviceByMac(device.mac)
            deviceToUpdate!!.setPhoto(imageUri.toString())
            PreferencesStorage.persistStoredDevicesForCurrentProfile()
        }
        // The image is decoded as RGB_565 at 350 by 350 with a center crop, which keeps the bitmap
        // small for the round view.
        val options = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .override(350, 350)
            .centerCrop()
        // A CustomTarget is used so the bitmap is set by hand in onResourceReady. The load is tied
        // to this activity through Glide.with(this).
        Glide.with(this).asBitmap().load(imageUri.toString()).apply(options)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.imgCirclePhoto.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // this is called when imageView is cleared on lifecycle call or for
                    // some other reason.
                    // if you are referencing the bitmap somewhere else too other than this imageView
                    // clear it here as you can no longer have the bitmap
                }
            })
    }

    // Blocks or unblocks the device, asking for confirmation the first time
    fun changeDeviceLockState(v: View?) {
        if (offlineMode) {
            AnalyticsManager.sendSimpleClickEvent(
                "DetalleDispositivo",
                "OfflineBloqueoDevice"
            )
            AnalyticsManager.sendEvent("BloqueoDevice")
        } else {
            // The comparison uses both the MAC and the IP of the parcelled device.
            if (NetworkServicesAccess.isThisDevice(device.mac, device.ip)) {
                val intent = Intent(this, PinkCantBlockThisDevice::class.java)
                startActivity(intent)
                AnalyticsManager.sendErrorEvent(
                    "blockDeviceError",
                    "DetalleDispositivo"
                )
            } else {
                if (isLocked) {
                    AnalyticsManager.sendSimpleClickEvent(
                        "DetalleDispositivo",
                        "DesbloquearDevice"
                    )
                    AnalyticsManager.sendPopUpEvent(
                        "DetalleDispositivo",
                        "DesbloqueoDevice"
                    )
                } else {
                    AnalyticsManager.sendSimpleClickEvent(
                        "DetalleDispositivo",
                        "BloqueoDevice"
                    )
                    AnalyticsManager.sendPopUpEvent(
                        "DetalleDispositivo",
                        "BloqueoDevice"
                    )
                }
                // If the device is being blocked for first time in the app with the intention of blocking it (connected)
                // or is being unblocked for the first time (blocked)
                if (isLocked && PreferencesStorage.getIsFirstDeviceUnblocking()
                    || !isLocked && PreferencesStorage.getIsFirstDeviceBlocking()
                ) {
                    val lockDialog = Dialog(
                        this,
                        R.style.customDialogStyle
                    )
                    lockDialog.setContentView(R.layout.connected_map_main_landing_lock_dialog)
                    val btnCancel = lockDialog.findViewById<Button>(R.id.btnCancel)
                    btnCancel.setOnClickListener {
                        AnalyticsManager.sendSimpleClickEvent(
                            "DetalleDispositivo",
                            "Back"
                        )
                        lockDialog.dismiss()
                    }
                    val btnAccept = lockDialog.findViewById<Button>(R.id.btnAccept)
                    btnAccept.setOnClickListener {
                        // The activity's isLocked is the current state. True makes the task
                        // unblock, and singleBlock true makes it open a result screen and finish.
                        ChangeBlockingStatusAsynkTask(
                            isLocked,
                            device.mac,
                            true
                        ).execute()
                        lockDialog.dismiss()
                    }
                    lockDialog.show()
                } else {
                    ChangeBlockingStatusAsynkTask(isLocked, device.mac, true)
                        .execute()
                }
            }
        }
    }

    /**
     * Método que abre el dialogo para editar el nombre del dispositivo.
     *
     * @param v View Actual.
     */
    fun changeDeviceNameDialog(v: View?) {
         // A locked device cannot be renamed, and the tap does nothing.
         if (!isLocked) {
            AnalyticsManager.sendSimpleClickEvent(
                "DetalleDispositivo",
                "InicioModificarNombre"
            )

            val nameDialog = Dialog(
                this,
                R.style.customDialogStyle
            )
             nameDialog.setContentView(R.layout.device_details_device_name_dialog)
             val etName = nameDialog.findViewById<EditText>(R.id.editTextDeviceName)
             // The field starts with the shown name, which may be the upper-case MAC fallback.
             etName.setText(binding.deviceNameBlock.tvDeviceNameContent.text.toString())

             // Enter or Done only hides the keyboard and consumes the event. Saving happens only
             // through the accept button.
             etName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    // If the key is "enter" or the action is "done"
                    if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {

                        // Get a reference to the system's input method manager
                        val imm = getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager

                        // Hide the soft keyboard
                        imm.hideSoftInputFromWindow(etName.windowToken, 0)

                        // Soft keyboard has been hidden. Consume the event so that the default
                        // implementation of this method isn't called.
                        return true
                    }
                    //Not handling the event, mark it as not consumed for the default implementation of this method to be called
                    return false
                }
            })


            val initialDeviceName =
                binding.deviceNameBlock.tvDeviceNameContent.text.toString()
             val btnCancel = nameDialog.findViewById<Button>(R.id.btnCancel)
             btnCancel.setOnClickListener { nameDialog.dismiss() }
            val btnAccept = nameDialog.findViewById<Button>(R.id.btnAccept)
            btnAccept.setOnClickListener {

                // The trim drops every char up to space, including control characters. For
                // example, "  a " becomes "a", which is too short and opens the invalid-name
                // dialog.
                val newName = etName.text.toString().trim { it <= ' ' }
                //control input
                if (newName.isEmpty() || newName.length < 2) {
                    nameDialog.dismiss()
                    showInvalidDeviceNameDialog()
                } else if (initialDeviceName != newName) {
                    val deviceToUpdate =
                        Devices.getInstance().getDeviceByMac(
                            device.mac
                        )
                    // The !! throws if Devices has no entry for this MAC. The new name is
                    // persisted and shown right away.
                    deviceToUpdate!!.hostname = newName
                    Logtrust.log(Logtrust.Action.MODIFY_DEVICE_NAME, null)
                    AnalyticsManager.sendSimpleClickEvent(
                        "DetalleDispositivo",
                        "FinModificarNombre"
                    )
                    PreferencesStorage.persistStoredDevicesForCurrentProfile()
                    binding.deviceNameBlock.tvDeviceNameContent.text = newName
                }
                nameDialog.dismiss()
            }
            nameDialog.show()
        }
    }

    /**
     * Reuses the security warning layout, replacing its text and button label with the
     * invalid-name message and an OK button.
     */
    private fun showInvalidDeviceNameDialog() {
        val dialog = Dialog(this, R.style.customDialogStyle).apply {
            setContentView(R.layout.security_warning_dialog)
        }

        val btAccept = dialog.findViewById<Button>(R.id.btnAccept)
        btAccept.setText(R.string.btn_ok)

        val tvText = dialog.findViewById<TextViewMovistarRegular>(R.id.tvDialogText)
        tvText.setText(R.string.invalid_name)

        btAccept.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Method que abre el dialogo para editar el tipo de dispositivo.
     *
     * @param v View Actual.
     */
    fun changeDeviceTypeDialog(v: View?) {
        // A locked device cannot change type, and the tap does nothing.
        if (!isLocked) {
            val typeDialog = Dialog(
                this,
                R.style.customDialogStyle
            )
            typeDialog.setContentView(R.layout.device_details_device_type_dialog)
            AnalyticsManager.sendSimpleClickEvent(
                "DetalleDispositivo",
                "InicioCambiarTipo"
            )

            // One button per DeviceType from index 0 onward. The last three entries are left out,
            // or only the last one on the Chile flavor. With N entries that gives indexes 0 to
            // N-4, or 0 to N-2.
            var rbn = arrayOfNulls<RadioButton>(DeviceType.values().size - 3)

            if (Flavor.isChile()) {
                rbn = arrayOfNulls(DeviceType.values().size - 1)
            }


            val radioGroup =
                typeDialog.findViewById<RadioGroup>(R.id.radioGroup)

            // Starts the selection at the button whose index equals the current type's ordinal. If
            // the type is not among the shown entries, the first button stays checked.
            var idCheck = 0
            for (i in rbn.indices) {
                rbn[i] = RadioButtonMovistarRegular(this)
                idCheck = if (deviceType == DeviceType.values()[i]) i else idCheck
                rbn[i]!!.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.greyText
                    )
                )
                radioGroup.addView(rbn[i])
                rbn[i]!!.text = deviceTypeReadable(DeviceType.values()[i])
                // Each button's id is its enum index, so checkedRadioButtonId can be used directly
                // as an index into DeviceType.values().
                rbn[i]!!.id = i
            }
            // Checking a button here means checkedRadioButtonId is a valid index when accept is
            // pressed.
            radioGroup.check(idCheck)
            val btnCancel = typeDialog.findViewById<Button>(R.id.btnCancel)
            btnCancel.setOnClickListener { typeDialog.dismiss() }
            val btnAccept = typeDialog.findViewById<Button>(R.id.btnAccept)
            btnAccept.setOnClickListener {
                // The new type updates this screen's field, the stored device entry and the icon.
                // genericDeviceType is left as set in onCreate.
                deviceType =
                    DeviceType.values()[radioGroup.checkedRadioButtonId]
                val deviceToUpdate = Devices.getInstance().getDeviceByMac(device.mac)
                deviceToUpdate!!.deviceType = deviceType
                PreferencesStorage.persistStoredDevicesForCurrentProfile()
                if (!device.isBasePort) {
                    evalDeviceGenericType(deviceType)
                }
                binding.deviceTypeBlock.tvDeviceTypeContent.text =
                    deviceTypeReadable(DeviceType.values()[radioGroup.checkedRadioButtonId])
                typeDialog.dismiss()
            }
            typeDialog.show()
        }
    }

    /**
     * Both action buttons run the same pair of tasks. The first unblocks the matching listed MAC
     * without a result screen. The second toggles this device with singleBlock true, so its result
     * screen and finish follow. Cancel only closes the dialog.
     */
    private fun showRandomMacDialog(blockedMac: String) {
        val randomMacBlocked = Dialog(
            this,
            R.style.customDialogStyle
        )
        randomMacBlocked.setContentView(R.layout.device_details_random_mac_dialog)
        val tvDialogText = randomMacBlocked.findViewById<TextViewMovistarRegular>(R.id.tvRandomMacDialogText)
        if (isLocked) {
            tvDialogText.text = resources.getString(R.string.random_mac_blocked_dialog, blockedMac)
        } else {
            tvDialogText.text =
                resources.getString(R.string.random_mac_connected_dialog, blockedMac)
        }
        val btnRefresh = randomMacBlocked.findViewById<Button>(R.id.btnRefreshBlock)
        btnRefresh.setOnClickListener {
            // AsyncTask.execute runs tasks one at a time on its default executor. The unblock of
            // the old MAC therefore finishes before this device's task starts, and each task shows
            // its own loading dialog.
            ChangeBlockingStatusAsynkTask(
                true,
                blockedMac,
                false
            ).execute()
            ChangeBlockingStatusAsynkTask(isLocked, device.mac, true)
                .execute()
            randomMacBlocked.dismiss()
        }
        val btnBlockNewMac = randomMacBlocked.findViewById<Button>(R.id.btnBlockNew)
        btnBlockNewMac.setOnClickListener {
            ChangeBlockingStatusAsynkTask(
                true,
                blockedMac,
                false
            ).execute()
            ChangeBlockingStatusAsynkTask(isLocked, device.mac, true)
                .execute()
            randomMacBlocked.dismiss()
        }
        val btnCancel = randomMacBlocked.findViewById<Button>(R.id.btnDoNothing)
        btnCancel.setOnClickListener { randomMacBlocked.dismiss() }
        randomMacBlocked.show()
    }


    /**
     * Async Task that blocks/unblocks a device.
     */
    private inner class ChangeBlockingStatusAsynkTask(
        var isLocked: Boolean,
        var mac: String,
        var singleBlock: Boolean
    ) : AsyncTask<Void?, Void?, Void?>() {

        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask makes the background
         * writes visible to the UI-thread callback.
         */
        private var routerException = false
        /**
         * Built in the init block, which runs in the constructor on the thread that creates the
         * task. It is shown before the background work and dismissed in onPostExecute.
         */
        private val waitForItDialog: Dialog

        override fun onPreExecute() {
            if (!waitForItDialog.isShowing) {
                waitForItDialog.show()
            }
        }

        /**
         * The first-time flag, analytics and Logtrust tags are all updated before the router call.
         * They stay changed even when the router throws.
         */
        override fun doInBackground(vararg aVoids: Void?): Void? {
            if (isLocked) {
                PreferencesStorage.setIsFirstDeviceUnblocking(false)
                // The tags come from the Devices entry for this MAC, or from the screen's own
                // device when that entry is missing.
                Logtrust.log(
                    Logtrust.Action.UNBLOCK_DEVICE,
                    Devices.getBlockedDeviceTags(Devices.getInstance().getDeviceByMac(mac) ?: device)
                )
                AnalyticsManager.sendSimpleClickEvent(
                    "DetalleDispositivo",
                    "OkDesbloqueoDevice"
                )
                // BLOCKED_DEVICE is set to the size of the filtered list counted before the router
                // call, so the change in progress is not included.
                AnalyticsManager.setProperty(
                    "BLOCKED_DEVICE",
                    Devices.getInstance().filterDevicesByWhatYouWant(
                        null,
                        null,
                        false,
                        false,
                        false,
                        true
                    ).size.toString()
                )
                try {
                    RouterAccess.getInstance().unblockDeviceByMac(mac)
                } catch (e: RouterException) {
                    // A router failure returns early, so the local blocked flag is left as it was
                    // and onPostExecute shows the error screen.
                    routerException = true
                    return null
                }
            } else {
                PreferencesStorage.setIsFirstDeviceBlocking(false)
                Logtrust.log(Logtrust.Action.BLOCK_DEVICE, Devices.getBlockedDeviceTags(device))
                AnalyticsManager.sendSimpleClickEvent(
                    "DetalleDispositivo",
                    "OkBloqueoDevice"
                )
                AnalyticsManager.setProperty(
                    "BLOCKED_DEVICE",
                    Devices.getInstance().filterDevicesByWhatYouWant(
                        null,
                        null,
                        false,
                        false,
                        false,
                        true
                    ).size.toString()
                )
                try {
                    RouterAccess.getInstance().blockDeviceByMac(mac)
                } catch (e: RouterException) {
                    routerException = true
                    return null
                }
            }
            val deviceToUpdate = Devices.getInstance().getDeviceByMac(mac)
            // Local state follows the router only after a successful call. For example, isLocked
            // false sets blocked to true, and the device is also marked offline.
            deviceToUpdate!!.setBlocked(!isLocked)
            if (!isLocked) {
                // A freshly blocked device is marked as offline
                deviceToUpdate.setOnline(false)
            }
            PreferencesStorage.persistStoredDevicesForCurrentProfile()
            // On a CLI router, and only while the phone's connected BSSID equals the normal Wi-Fi
            // BSSID ignoring case, the task sleeps 15000 ms and then waits for any connection. The
            // loading dialog stays up for that whole time. Interruption or a missing network is
            // only printed.
            if (RouterAccess.getInstance().innerAccess.isCliRouter) {
                // Both !! assume a current profile exists, and they throw otherwise.
                if (MyWifiApplication.getCurrentProfile()!!.connectedBssid.equals(
                        MyWifiApplication.getCurrentProfile()!!.normalWifi.bssid, ignoreCase = true)
                ) {
                    try {
                        Log.d("CLI_BLOCKING", "Sleep for 15 sec")
                        Thread.sleep(15000)
                        NetworkServicesAccess.waitUntilConnectedAnywhere()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } catch (e: WifiNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Only the main task reports a result. It shows the generic error screen on failure,
            // or otherwise the unlocked or locked splash screen, chosen by the state before the
            // change, and then finishes this activity. The secondary task from the random MAC
            // dialog only closes its loading dialog.
            if (singleBlock) {
                if (routerException) {
                    AnalyticsManager.sendErrorEvent(
                        "genericError",
                        "DetalleDispositivo"
                    )
                    waitForItDialog.dismiss()
                    // On error the activity is not finished, so the details screen is still
                    // underneath the error screen.
                    startActivity(Intent(this@DeviceDetails, PinkGenericErrorScreen::class.java))
                    return
                }
                val intent = if (isLocked) Intent(
                    this@DeviceDetails, DeviceUnlockedGreenSplashScreen::class.java
                ) else Intent(
                    this@DeviceDetails, DeviceLockedGreenSplashScreen::class.java
                )
                if (waitForItDialog.isShowing || waitForItDialog != null) {
                    waitForItDialog.dismiss()
                }
                startActivity(intent)
                finish()
            } else {
                if (waitForItDialog.isShowing || waitForItDialog != null) {
                    waitForItDialog.dismiss()
                }
            }
        }

        init {
            waitForItDialog = Dialog(
                this@DeviceDetails,
                R.style.customDialogFullScreen
            )
            waitForItDialog.setContentView(R.layout.loading_dialog)
        }
    }

    /**
     * Gets the readabe form of the deviceType enum
     *
     * @param device input device type.
     * @return the device human readable.
     */
    private fun deviceTypeReadable(device: DeviceType): String {
        // VIRTUAL_ASSISTANT and SMART_PLUG get their own labels only on the Chile flavor and read
        // as "other" elsewhere. Types not listed here also read as "other".
        return when (device) {
            DeviceType.DESKTOP -> resources.getString(R.string.desktop)
            DeviceType.LAPTOP -> resources.getString(R.string.laptop)
            DeviceType.PRINTER -> resources.getString(R.string.printer)
            DeviceType.TABLET -> resources.getString(R.string.tablet)
            DeviceType.PHONE -> resources.getString(R.string.phone)
            DeviceType.SMARTPHONE -> resources.getString(R.string.smartphone)
            DeviceType.CONSOLE -> resources.getString(R.string.console)
            DeviceType.SECURITY_CAMERA -> resources.getString(R.string.security_camera)
            DeviceType.SPEAKER -> resources.getString(R.string.speaker)
            DeviceType.ALARM -> resources.getString(R.string.alarm)
            DeviceType.BLIND -> resources.getString(R.string.blind)
            DeviceType.LIGHTS -> resources.getString(R.string.lights)
            DeviceType.THERMOSTAT -> resources.getString(R.string.thermostat)
            DeviceType.SMART_TV -> resources.getString(R.string.smart_tv)
            DeviceType.APPLE_TV -> resources.getString(R.string.apple_tv)
            DeviceType.CHROMECAST -> resources.getString(R.string.chromecast)
            DeviceType.DECODER -> resources.getString(R.string.decoder)
            DeviceType.GAMING_DEVICE -> resources.getString(R.string.gaming_device)
            DeviceType.NAS -> resources.getString(R.string.nas)
            DeviceType.SMARTWATCH -> resources.getString(R.string.smartwatch)
            DeviceType.HEADSET -> resources.getString(R.string.headset)
            DeviceType.CAMERA -> resources.getString(R.string.camera)
            DeviceType.WASHING_MACHINE -> resources.getString(R.string.washing_machine)
            DeviceType.REFRIGERATOR -> resources.getString(R.string.refrigerator)
            DeviceType.VIRTUAL_ASSISTANT -> {
                if (Flavor.isChile()) resources.getString(R.string.virtual_assistant)
                else resources.getString(R.string.other)
            }
            DeviceType.SMART_PLUG -> {
                if (Flavor.isChile()) resources.getString(R.string.smart_plug)
                else if (Flavor.isChile()) resources.getString(R.string.virtual_assistant)
                else resources.getString(R.string.other)
            }
            else -> resources.getString(R.string.other)
        }
    }


    /**
     * Function that detects what image to show based on what was the type of the device detected
     *
     * @param deviceType the type of device
     */
    private fun evalDeviceGenericType(deviceType: DeviceType) {
        // Picks the placeholder icon from the type's generic group, then from the exact type.
        // Every branch sets rotation because the same view keeps the value from an earlier call
        // when the type is changed in the dialog. The settings icon is turned 90 degrees and every
        // other icon is set to 0.
        when(deviceType.genericDeviceType) {
            GenericDeviceType.COMPUTER -> {
                when (deviceType) {
                    DeviceType.NAS -> {
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_settings_white))
                        binding.imgMockFAB.rotation = 90f
                    }
                    DeviceType.LAPTOP -> {
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(applicationContext, R.drawable.computer))
                        binding.imgMockFAB.rotation = 0f
                    }
                    else -> {
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(applicationContext, R.drawable.pc))
                        binding.imgMockFAB.rotation = 0f
                    }
                }
            }
            GenericDeviceType.PHONE -> {
                when (deviceType) {
                    DeviceType.TABLET -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.tablet))
                        binding.imgMockFAB.rotation = 0f
                    }
                    DeviceType.SMARTWATCH -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_settings_white))
                        binding.imgMockFAB.rotation = 90f
                    }
                    else -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.phone))
                        binding.imgMockFAB.rotation = 0f
                    }
                }
            }
            GenericDeviceType.TV -> {
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.tv))
                binding.imgMockFAB.rotation = 0f
            }
            GenericDeviceType.VIDEOGAMES -> {
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.videogames))
                binding.imgMockFAB.rotation = 0f
            }
            GenericDeviceType.DOMOTIC -> {
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.domotics))
                binding.imgMockFAB.rotation = 0f
            }
            else -> {
                // The remaining types are matched by their position in DeviceType
                when (deviceType.ordinal) {
                    12 -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.speaker))
                        binding.imgMockFAB.rotation = 0f
                    }
                    14 -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.printer))
                        binding.imgMockFAB.rotation = 0f
                    }
                    15 -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.phone))
                        binding.imgMockFAB.rotation = 0f
                    }
                    17, 18, 20, 21, 22, 23, 24, 25, 26 -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.domotics))
                        binding.imgMockFAB.rotation = 0f
                    }
                    else -> {
                        binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_settings_white))
                        binding.imgMockFAB.rotation = 90f
                    }
                }
            }
        }
    }

    /**
     * Sends the back-click event, then takes the same path as the system back key.
     */
    fun goBack(view: View?) {
        AnalyticsManager.sendSimpleClickEvent(
            "DetalleDispositivo",
            "Back"
        )
        onBackPressed()
    }

    /**
     * Coming from a list, the type list is reopened on a category string from genericDeviceType.
     * COMPUTER, TV, PHONE and VIDEOGAMES pass their own names, and any other group passes OTHER.
     * This activity always finishes afterwards.
     */
    override fun onBackPressed() {
        if (fromList) {
            val intent = Intent(this@DeviceDetails, DeviceListByType::class.java)
            when (genericDeviceType) {
                GenericDeviceType.COMPUTER -> intent.putExtra(
                    "category",
                    GenericDeviceType.COMPUTER.name
                )
                GenericDeviceType.TV -> intent.putExtra(
                    "category",
                    GenericDeviceType.TV.name
                )
                GenericDeviceType.PHONE -> intent.putExtra(
                    "category",
                    GenericDeviceType.PHONE.name
                )
                GenericDeviceType.VIDEOGAMES -> intent.putExtra(
                    "category",
                    GenericDeviceType.VIDEOGAMES.name
                )
                else -> intent.putExtra("category", GenericDeviceType.OTHER.name)
            }
            startActivity(intent)
        }
        finish()
    }

    /**
     * Every permission event from this screen is tagged with the DetalleDispositivo screen name.
     */
    private fun sendPermissionEventToAnalytics(permission: String, result: String) {
        AnalyticsManager.sendPermissionEvent(
            "DetalleDispositivo", permission, result
        )
    }

    /**
     * Replaces the view's background tint with a single color resolved from the resource id.
     */
    private fun setBackgroundTintList(mImageView: ImageView, color: Int) {
        mImageView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(applicationContext, color))
    }

      companion object {
        /**
         * The activity result codes and the permission request codes share values, for example 2,
         * but they are delivered to different callbacks, so they do not collide.
         */
        private const val LOG_TAG = "DeviceDetails"
        private const val PICTURE_IMAGE_URI_KEY = "PICTURE_IMAGE_URI"
        private const val PREVIOUS_PHOTO_KEY = "PREVIOUS_PHOTO"
        /**
         * Activity result code for the document picker. onActivityResult checks it together with
         * RESULT_OK.
         */
        const val REQUEST_GALLERY_IMAGE = 2
        const val REQUEST_IMAGE_CAPTURE = 1
        /**
         * Permission request codes. Each selects one branch of onRequestPermissionsResult and
         * fixes the permission order that branch expects.
         */
        private const val REQUEST_STORAGE_PERMISSION_FOR_GALLERY = 3
        private const val REQUEST_STORAGE_PERMISSION_FOR_CAMERA = 2
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val REQUEST_CAMERA_AND_STORAGE_PERMISSION = 4
        /**
         * Intent extra keys that callers use to pass the device, its RSSI and whether the screen
         * was opened from the type list.
         */
        const val DEVICE_KEY = "DEVICE"
        const val RSSI = "RSSI"
        const val IS_FROM_LIST = "FROM_LIST"
    }

    /**
     * Matches on enum names, not on the type's own genericDeviceType. For example, NAS maps to
     * COMPUTER and DECODER maps to TV. Any type not named here maps to OTHER, which the back
     * navigation uses as the default category.
     */
    fun getGenericDeviceType(deviceType: DeviceType): GenericDeviceType {
        return when (deviceType.name) {
            DeviceType.DESKTOP.name, DeviceType.LAPTOP.name, DeviceType.NAS.name -> GenericDeviceType.COMPUTER
            DeviceType.CHROMECAST.name, DeviceType.APPLE_TV.name, DeviceType.SMART_TV.name, DeviceType.DECODER.name -> GenericDeviceType.TV
            DeviceType.SMARTPHONE.name, DeviceType.TABLET.name, DeviceType.SMARTWATCH.name -> GenericDeviceType.PHONE
            DeviceType.CONSOLE.name, DeviceType.GAMING_DEVICE.name -> GenericDeviceType.VIDEOGAMES
            else -> GenericDeviceType.OTHER
        }
    }

    /**
     * The three ranges cover every Int. For example, -91 is BAD_QUALITY, -90 and -61 are
     * MEDIUM_QUALITY, and -60 up to positive values are OPTIMAL_QUALITY.
     */
    private fun getQualityRSSI(rssi: Int): RssiQuality {
        return when (rssi) {
            in Int.MIN_VALUE..-91 -> {
                RssiQuality.BAD_QUALITY
            }
            in -90..-61 -> {
                RssiQuality.MEDIUM_QUALITY
            }
            in -60..Int.MAX_VALUE -> {
                RssiQuality.OPTIMAL_QUALITY
            }
            else -> {
                RssiQuality.BAD_QUALITY
            }
        }
    }

    /**
     * MEDIUM_QUALITY and OPTIMAL_QUALITY have their own strings, and any other quality uses the
     * bad-signal text.
     */
    private fun getStringFromQualityRSSI(quality: RssiQuality): String {
        return when (quality) {
            RssiQuality.OPTIMAL_QUALITY -> {
                getString(R.string.RSSI_optimal)
            }
            RssiQuality.MEDIUM_QUALITY -> {
                getString(R.string.RSSI_medium)
            }
            else -> {
                getString(R.string.RSSI_bad)
            }
        }
    }
}
