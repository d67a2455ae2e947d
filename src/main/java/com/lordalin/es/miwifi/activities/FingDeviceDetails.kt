/*
 * Shows one network device passed in the launching Intent and lets the user change its photo, type
 * and name. onCreate fills the labels, picks an icon with evalDeviceGenericType and wires the
 * photo popup, while changeDeviceTypeDialog and changeDeviceNameDialog are view click handlers for
 * the other two edits. Every edit is written to the Devices singleton entry found by the device's
 * MAC and then saved with PreferencesStorage.persistStoredDevicesForCurrentProfile. A photo change
 * first passes a permission check and then starts either the document picker or the camera;
 * onActivityResult hands the resulting URI to setPic, which stores it and loads it with Glide.
 * onRequestPermissionsResult either retries the requested action or opens
 * PinkPermissionSplashScreen, and a device marked blocked allows no edits at all.
 */
package com.lordalin.es.miwifi.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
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
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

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
import com.lordalin.es.miwifi.databinding.ActivityFingDeviceDetailsBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.DialogUtils
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PermissionsUtil

import customViews.RadioButtonMovistarRegular
import customViews.TextViewMovistarRegular

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Expects the launching Intent to carry a MapDevice under DEVICE_KEY, and onCreate fails at once
 * without it; the photo, type and name controls stay inert when the device is blocked.
 */
class FingDeviceDetails : WifiRequiredAppCompatActivity() {

    /**
     * Written only in the camera-permission branch of onRequestPermissionsResult and read there
     * straight away, as the type and result labels sent to analytics.
     */
    private var permissionResult: String? = null
    private var permissionType: String? = null
    private lateinit var binding: ActivityFingDeviceDetailsBinding
    /**
     * Edits are applied to the Devices entry that has the same MAC, not to this object; the only
     * field changed here is isBlocked, in onCreate.
     */
    lateinit var device: MapDevice
    /**
     * The type currently shown on screen. It starts as device.deviceType and is replaced when the
     * type dialog is accepted, so it can differ from device.deviceType afterwards.
     */
    lateinit var deviceType: DeviceType
    /**
     * Set in takeImageFromCamera, kept across recreation, and read only on a successful capture
     * result.
     */
    private var pictureImageUri: Uri? = null

    companion object {
        @JvmField
        var DEVICE_KEY: String = "DEVICE"
        /**
         * Request codes for startActivityForResult, matched in onActivityResult against the result
         * of the camera app or the document picker.
         */
        const val REQUEST_IMAGE_CAPTURE = 1
        const val REQUEST_GALLERY_IMAGE = 2
        /**
         * These permission codes reuse the values 1 and 2 of the activity codes, which is harmless
         * because permission results arrive in onRequestPermissionsResult, a separate callback
         * from onActivityResult.
         */
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val REQUEST_STORAGE_PERMISSION_FOR_CAMERA = 2
        private const val REQUEST_STORAGE_PERMISSION_FOR_GALLERY = 3
        private const val REQUEST_CAMERA_AND_STORAGE_PERMISSION = 4
        private const val LOG_TAG = "FingDeviceDetails"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFingDeviceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reads the key written in onSaveInstanceState, so a capture can still find its output URI
        // if the activity was recreated while the camera app was in front.
        pictureImageUri = savedInstanceState?.getParcelable("pictureImageUri")

        // The !! turns a missing extra into a NullPointerException here, before any view is
        // filled.
        device = intent.getParcelableExtra(DEVICE_KEY)!!
        val notAvailable = getString(R.string.device_not_available)

        // Check if current Android version is >= api 29 and the mac is not available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (device.mac == null || device.mac == "NO_MAC")) {
            // From Android 10 (API 29) a device with no MAC, or with the literal "NO_MAC", is
            // treated as blocked. All editing is keyed by MAC, and this flag disables it.
            device.isBlocked = true
        }

        // Remove mock fab icon if this is a "blocked" device
        if (device.isBlocked) {
            binding.imgLittleMockFAB.visibility = View.INVISIBLE // Invisible so the image doesn't move
        }

        // Records the screen view under a fixed screen name, together with this class's simple
        // name.
        AnalyticsManager.sendScreenViewEvent(
            "SW4UDeviceDetails",
            javaClass.simpleName
        )

        // When Flavor.isBrasil() is true, the back arrow is swapped for its purple drawable.
        if (Flavor.isBrasil()) {
            binding.backButton.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_action_back_purple)
            )
        }

        deviceType = device.deviceType
        // Runs before the photo check below, so a device with a stored photo still gets its icon
        // set, even though setPic then hides it.
        evalDeviceGenericType(deviceType)

        binding.deviceNameBlock.tvDeviceNameContent.text =
            if (device.hostname == device.ip) notAvailable else device.hostname

        val deviceTypeName =
            if (device.ip.equals(NetworkServicesAccess.getCurrentGatewayIp(), true)) {
                getString(R.string.fing_mode_router_name)
            } else {
                deviceTypeReadable(deviceType)
            }
        binding.deviceTypeBlock.tvDeviceTypeContent.text = deviceTypeName
        // The label is filled from device.ssid, and falls back to the not-available text when ssid
        // is null.
        binding.tvDeviceManufacturerContent.text =
            if (device.ssid != null) device.ssid else notAvailable
        binding.tvDeviceIPContent.text = device.ip
        // Uses the same no-MAC test as the blocked check above, so a blocked device on API 29+
        // always shows the not-available text here.
        binding.tvDeviceMACContent.text =
            if (device.mac == null || device.mac == "NO_MAC") notAvailable else device.mac

        // When Flavor.isBrasil() is true, the toolbar title turns black and the icon gets a
        // different oval background.
        if (Flavor.isBrasil()) {
            binding.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.imgMockFAB.background = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.fab_simulation_oval_friendlyred
            )
        }

        // This is a nullable Boolean, null when photo is null, so the == true test below treats a
        // null photo and an empty one the same way: no photo.
        var devicePhotoExists = device.photo?.isNotEmpty()

        // A stored photo is shown only while READ_EXTERNAL_STORAGE is granted. Otherwise the
        // circle photo is hidden and the type icon stays visible.
        if (devicePhotoExists == true && PermissionsUtil.isPermissionGranted(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            try {
                // processImage is false, so setPic only displays the stored URI and neither saves
                // it again nor logs an image change. A parse or setup exception is only logged.
                setPic(Uri.parse(device.photo), false)
            } catch (exc: Exception) {
                Log.e(LOG_TAG, "No image to set")
            }
            // Hides the icon again here, so it is gone even when setPic threw.
            binding.imgMockFAB.visibility = View.GONE
        } else {
            binding.imgCirclePhoto.visibility = View.GONE
        }

        // If it's not a blocked device
        if (!device.isBlocked) {
            // Tapping the circles opens a popup with gallery and camera items. It is wired only
            // for devices that aren't blocked, so a blocked device's photo cannot be changed.
            binding.rlCircles.setOnClickListener {
                val popup = PopupMenu(this, it)
                val inflater = popup.menuInflater
                inflater.inflate(R.menu.menu_popup_device_photo, popup.menu)
                popup.setOnMenuItemClickListener { item ->
                    AnalyticsManager.sendSimpleClickEvent("SW4UDeviceDetails", "SW4UInicioCambiarFoto")
                    when (item.itemId) {
                        R.id.gallery -> {
                            // Only WRITE_EXTERNAL_STORAGE is checked, yet the dialog asks for both
                            // write and read. The answer arrives under
                            // REQUEST_STORAGE_PERMISSION_FOR_GALLERY, and both results must be
                            // granted there.
                            if (PermissionsUtil.isPermissionGranted(
                                    this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                loadImageFromGallery()
                            } else {
                                DialogUtils.showPermissionDialog(
                                    this,
                                    REQUEST_STORAGE_PERMISSION_FOR_GALLERY,
                                    getString(R.string.permission_storage_name),
                                    getString(R.string.permission_storage_why),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            }
                        }
                        R.id.camera -> {
                            val hasCameraPermission = PermissionsUtil.isPermissionGranted(
                                this,
                                Manifest.permission.CAMERA
                            )
                            val hasStoragePermission = PermissionsUtil.isPermissionGranted(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            // Four cases choose the request. Both granted starts the camera. Both
                            // missing asks for all three together. Camera granted but storage
                            // missing falls to the else branch with
                            // REQUEST_STORAGE_PERMISSION_FOR_CAMERA. Storage granted but camera
                            // missing uses REQUEST_CAMERA_PERMISSION.
                            when {
                                hasCameraPermission && hasStoragePermission -> {
                                    takeImageFromCamera()
                                }
                                !hasCameraPermission && !hasStoragePermission -> {
                                    // The permissions are asked in the order CAMERA, WRITE, READ,
                                    // and onRequestPermissionsResult reads grantResults by these
                                    // same positions for this code.
                                    DialogUtils.showPermissionDialog(
                                        this,
                                        REQUEST_CAMERA_AND_STORAGE_PERMISSION,
                                        getString(R.string.permission_camera_and_storage_name),
                                        getString(R.string.permission_camera_and_storage_why),
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                    )
                                }
                                !hasCameraPermission -> {
                                    DialogUtils.showPermissionDialog(
                                        this,
                                        REQUEST_CAMERA_PERMISSION,
                                        getString(R.string.permission_camera_name),
                                        getString(R.string.permission_camera_photo_why),
                                        Manifest.permission.CAMERA
                                    )
                                }
                                else -> {
                                    DialogUtils.showPermissionDialog(
                                            this,
                                            REQUEST_STORAGE_PERMISSION_FOR_CAMERA,
                                            getString(R.string.permission_storage_name),
                                            getString(R.string.permission_storage_why),
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                }
                            }
                        }
                    }
                    // Returning true marks the menu click as handled.
                    true
                }
                popup.show()
            }
        }

    }

    /**
     * Maps a type to its localized label. null, and any value without its own branch, get the
     * not-available text; despite its name, the parameter is a DeviceType.
     */
    private fun deviceTypeReadable(device: DeviceType?): String {
        return when (device) {
            DeviceType.ALARM -> resources.getString(R.string.alarm)
            DeviceType.APPLE_TV -> resources.getString(R.string.apple_tv)
            DeviceType.BLIND -> resources.getString(R.string.blind)
            DeviceType.CAMERA -> resources.getString(R.string.camera)
            DeviceType.CHROMECAST -> resources.getString(R.string.chromecast)
            DeviceType.CONSOLE -> resources.getString(R.string.console)
            DeviceType.DECODER -> resources.getString(R.string.decoder)
            DeviceType.DESKTOP -> resources.getString(R.string.desktop)
            DeviceType.GAMING_DEVICE -> resources.getString(R.string.gaming_device)
            DeviceType.HEADSET -> resources.getString(R.string.headset)
            DeviceType.LAPTOP -> resources.getString(R.string.laptop)
            DeviceType.LIGHTS -> resources.getString(R.string.lights)
            DeviceType.NAS -> resources.getString(R.string.nas)
            DeviceType.PHONE -> resources.getString(R.string.phone)
            DeviceType.PRINTER -> resources.getString(R.string.printer)
            DeviceType.REFRIGERATOR -> resources.getString(R.string.refrigerator)
            DeviceType.SECURITY_CAMERA -> resources.getString(R.string.security_camera)
            DeviceType.SMART_TV -> resources.getString(R.string.smart_tv)
            DeviceType.SMARTPHONE -> resources.getString(R.string.smartphone)
            DeviceType.SMARTWATCH -> resources.getString(R.string.smartwatch)
            DeviceType.SPEAKER -> resources.getString(R.string.speaker)
            DeviceType.TABLET -> resources.getString(R.string.tablet)
            DeviceType.THERMOSTAT -> resources.getString(R.string.thermostat)
            DeviceType.WASHING_MACHINE -> resources.getString(R.string.washing_machine)
            else -> resources.getString(R.string.device_not_available)
        }
    }

    /**
     * Sets the icon image and rotation from the type's genericDeviceType, with finer choices
     * inside COMPUTER and PHONE. A null type leaves the icon as the layout set it. Every branch
     * sets the rotation, so when the type dialog calls this again, a 90-degree turn from an
     * earlier type is reset.
     */
    private fun evalDeviceGenericType(device: DeviceType?) {
        if (device != null) {
            when (device.genericDeviceType) {
                DeviceType.GenericDeviceType.COMPUTER -> when (device) {
                    DeviceType.LAPTOP -> {
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.computer
                            )
                        )
                        binding.imgMockFAB.rotation = 0f
                    }
                    DeviceType.NAS -> {
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_action_settings_white
                            )
                        )
                        // The settings drawable is shown turned 90 degrees wherever it is used as
                        // an icon in this method.
                        binding.imgMockFAB.rotation = 90f
                    }
                    else -> {
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.pc
                            )
                        )
                        binding.imgMockFAB.rotation = 0f
                    }
                }
                DeviceType.GenericDeviceType.DOMOTIC -> {
                    binding.imgMockFAB.setImageDrawable(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.domotics
                        )
                    )
                    binding.imgMockFAB.rotation = 0f
                }
                DeviceType.GenericDeviceType.PHONE -> when (device) {
                    DeviceType.SMARTWATCH -> {
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_action_settings_white
                            )
                        )
                        binding.imgMockFAB.rotation = 90f
                    }
                    DeviceType.TABLET -> {
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.tablet
                            )
                        )
                        binding.imgMockFAB.rotation = 0f
                    }
                    else -> {
                        binding.imgMockFAB.setImageDrawable(
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.phone
                            )
                        )
                        binding.imgMockFAB.rotation = 0f
                    }
                }
                DeviceType.GenericDeviceType.VIDEOGAMES -> {
                    binding.imgMockFAB.setImageDrawable(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.videogames
                        )
                    )
                    binding.imgMockFAB.rotation = 0f
                }
                DeviceType.GenericDeviceType.TV -> {
                    binding.imgMockFAB.setImageDrawable(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.tv
                        )
                    )
                    binding.imgMockFAB.rotation = 0f
                }
                else -> {
                    // Device types without a generic type are matched by their position in DeviceType
                    when (device.ordinal) {
                        // Matching on ordinal ties these branches to the declaration order of
                        // DeviceType, so inserting or reordering enum values changes which icon
                        // each type gets here.
                        17, 18, 20, 21, 22, 23, 24 -> {
                            binding.imgMockFAB.setImageDrawable(
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.domotics
                                )
                            )
                            binding.imgMockFAB.rotation = 0f
                        }
                        12 -> {
                            binding.imgMockFAB.setImageDrawable(
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.speaker
                                )
                            )
                            binding.imgMockFAB.rotation = 0f
                        }
                        15 -> {
                            binding.imgMockFAB.setImageDrawable(
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.phone
                                )
                            )
                            binding.imgMockFAB.rotation = 0f
                        }
                        14 -> {
                            binding.imgMockFAB.setImageDrawable(
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.printer
                                )
                            )
                            binding.imgMockFAB.rotation = 0f
                        }
                        else -> {
                            // Any ordinal not listed gets the turned settings icon, the same as
                            // NAS and SMARTWATCH.
                            binding.imgMockFAB.setImageDrawable(
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.ic_action_settings_white
                                )
                            )
                            binding.imgMockFAB.rotation = 90f
                        }
                    }
                }
            }
        }
    }

    /**
     * The View parameter exists only because this is a click handler, and the handler never uses
     * it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun changeDeviceTypeDialog(v: View?) {
        if (!device.isBlocked) { // If it's not a blocked device
            val dialog = Dialog(this, R.style.customDialogStyle)
            dialog.setContentView(R.layout.device_details_device_type_dialog)
            AnalyticsManager.sendSimpleClickEvent("SW4UDeviceDetails", "SW4UInicioCambiarTipo")

            val radios: Array<RadioButton?>

            val radiogroup = dialog.findViewById<RadioGroup>(R.id.radioGroup)
            var checkedItem = 0

            // Create radiobuttons dynamically
            radios = arrayOfNulls(DeviceType.values().size - 1)
            for (i in radios.indices) {
                radios[i] = RadioButtonMovistarRegular(this)
                if (deviceType == DeviceType.values()[i]) {
                    checkedItem = i
                }
                radios[i]?.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.greyText
                    )
                )
                radiogroup.addView(radios[i])
                // The text and id are set after addView, and radiogroup.check below depends on
                // these ids being set before it runs.
                radios[i]?.text = deviceTypeReadable(DeviceType.values()[i])
                radios[i]?.id = i
            }

            // Checks a button before the dialog opens. Radio buttons can't be unchecked by
            // tapping, so checkedRadioButtonId stays a valid index when Accept is pressed.
            radiogroup.check(checkedItem)

            dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<Button>(R.id.btnAccept).setOnClickListener {
                AnalyticsManager.sendEvent("SW4CambiarTipo")
                deviceType = DeviceType.values()[radiogroup.checkedRadioButtonId]
                // Writes to the shared Devices entry with the same MAC and also sets its
                // connection type to WIFI. Both changes are saved together by the persist call
                // that follows.
                Devices.getInstance()
                    .getDeviceByMac(device.mac).deviceType = deviceType
                Devices.getInstance()
                    .getDeviceByMac(device.mac).connectionType = ConnectionType.WIFI
                PreferencesStorage.persistStoredDevicesForCurrentProfile()
                // A base-port device keeps its current icon, and only the type label is updated.
                if (!(device.isBasePort)) {
                    evalDeviceGenericType(deviceType)
                }
                binding.deviceTypeBlock.tvDeviceTypeContent.text =
                    deviceTypeReadable(DeviceType.values()[radiogroup.checkedRadioButtonId])
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Click handler that opens a dialog prefilled with the displayed name. Accept saves a changed,
     * non-blank name to the Devices entry and the label; a blocked device gets no dialog.
     */
    fun changeDeviceNameDialog(v: View?) {
        if (!device.isBlocked) { // If it's not a blocked device
            AnalyticsManager.sendSimpleClickEvent(
                "SW4UDeviceDetails",
                "SW4UInicioModificarNombre"
            )

            val dialog = Dialog(this, R.style.customDialogStyle)
            dialog.setContentView(R.layout.device_details_device_name_dialog)
            val etName = dialog.findViewById<EditText>(R.id.editTextDeviceName)
            etName.setText(binding.deviceNameBlock.tvDeviceNameContent.text.toString())
            etName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    view: TextView,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    // Enter or the IME Done action only hides the keyboard and consumes the event.
                    // The name is saved only by the Accept button.
                    if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        // Enter key pressed
                        val inputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(etName.windowToken, 0)
                        return true
                    }
                    return false
                }
            })

            // The name shown when the dialog opened, used below to skip saving an unchanged name.
            val oldName = binding.deviceNameBlock.tvDeviceNameContent.text.toString()
            dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<Button>(R.id.btnAccept).setOnClickListener {
                // trim with <= ' ' strips spaces and control characters, so a name made only of
                // whitespace counts as empty and shows the invalid-name dialog.
                val txt = etName.text.toString().trim { it <= ' ' }
                if (txt.isEmpty()) {
                    dialog.dismiss()
                    showInvalidDeviceNameDialog()
                } else if (oldName != etName.text.toString() && etName.text.isNotEmpty()) {
                    Devices.getInstance()
                        .getDeviceByMac(device.mac).hostname = etName.text.toString()
                    Devices.getInstance()
                        .getDeviceByMac(device.mac).connectionType = ConnectionType.WIFI
                    PreferencesStorage.persistStoredDevicesForCurrentProfile()
                    Logtrust.log(Logtrust.Action.MODIFY_DEVICE_NAME, null)

                    AnalyticsManager.sendEvent("SW4ModificarNombre")
                    binding.deviceNameBlock.tvDeviceNameContent.text = etName.text.toString()
                }
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Reuses the security warning layout, with its button text set to OK and its message set to
     * the invalid-name string.
     */
    private fun showInvalidDeviceNameDialog() {
        val dialog = Dialog(this, R.style.customDialogStyle)

        dialog.setContentView(R.layout.security_warning_dialog)
        val btnAccept: Button = dialog.findViewById(R.id.btnAccept)
        btnAccept.setText(R.string.btn_ok)
        val dialogText: TextViewMovistarRegular = dialog.findViewById(R.id.tvDialogText)
        dialogText.setText(R.string.invalid_name)

        btnAccept.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    //Gallery

    private fun loadImageFromGallery() {
        // ACTION_OPEN_DOCUMENT returns a document URI whose read grant can be made persistable.
        // onActivityResult does so, letting the stored URI load again on later launches.
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE)
    }

    /* Camera */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "${timeStamp}_"
        // App-specific external pictures folder; if it is null, File.createTempFile falls back to
        // the system temp directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
            imageFileName,
            ".jpg", /* suffix */
            storageDir /* directory */
        )
        // The device's photo is set only after a successful capture, when setPic stores the
        // content URI.
        Log.d(LOG_TAG, "Photo path: $imageFile")
        return imageFile
    }

    /**
     * Creates an empty JPEG file, shares it through FileProvider as EXTRA_OUTPUT, and starts the
     * camera app. If no app can handle the capture, or the file can't be created, nothing starts
     * and the user sees nothing.
     */
    private fun takeImageFromCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(applicationContext.packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    Log.e(LOG_TAG, "Error taking img from camera", ex)
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority must match a FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this, "com.movistar.co.base.fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // Stored before launching, because the camera app writes to this URI and
                    // onActivityResult reads it back from here rather than from the returned
                    // Intent.
                    pictureImageUri = photoURI
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * Saves the pending camera output URI under the same key that onCreate restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("pictureImageUri", pictureImageUri)
    }

    /**
     * Handles only successful results. A cancelled capture or pick leaves the photo unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // With EXTRA_OUTPUT set, the captured image is in the file behind pictureImageUri, so data
        // is not read in this branch.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            setPic(pictureImageUri, true)
        } else if (requestCode == REQUEST_GALLERY_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                val chosenImageUri = data.data
                // Persisting the grant lets the stored URI be opened again after the app restarts.
                // Read and write are both requested.
                val takeFlags: Int =
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                MyWifiApplication.getAppContext().contentResolver.apply {
                    // The !! throws if the picker result carries no URI.
                    takePersistableUriPermission(chosenImageUri!!, takeFlags)
                }
                setPic(chosenImageUri, true)
            }
        }
    }

    /**
     * Hides the icon and shows the circle photo. When processImage is true it also logs the
     * change, stores the URI string on the Devices entry and persists it. In every case it then
     * has Glide load the image into the circle.
     */
    private fun setPic(imageUri: Uri?, processImage: Boolean) {
        binding.imgMockFAB.visibility = View.GONE
        binding.imgCirclePhoto.visibility = View.VISIBLE

        if (processImage) {
            Logtrust.log(Logtrust.Action.MODIFY_DEVICE_IMAGE, null)
            Devices.getInstance()
                .getDeviceByMac(device.mac).photo = imageUri.toString()
            PreferencesStorage.persistStoredDevicesForCurrentProfile()
        }
        // Decoding in RGB_565 uses two bytes per pixel, and override caps the size at 350 by 350,
        // so a decoded bitmap stays within 350 × 350 × 2 = 245,000 bytes.
        val options: RequestOptions = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .override(350, 350)
            .fitCenter()

        // Glide.with(this) ties the request to this activity's lifecycle. The bitmap is set on the
        // view only when decoding succeeds, and a failed load leaves the view as it was.
        Glide.with(this@FingDeviceDetails)
            .asBitmap()
            .load(imageUri.toString())
            .apply(options)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?,
                ) {
                    binding.imgCirclePhoto.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Routes results by request code. A grant reruns the action that asked for the permission; a
     * denial sends error analytics and opens PinkPermissionSplashScreen with the explanation and
     * permission-name extras. An empty grantResults, which Android delivers when the request is
     * interrupted, is only logged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                // Only one permission was requested under this code, so only the first result is
                // checked.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionType = "Camara"
                    permissionResult = "Concedido"
                    takeImageFromCamera()
                } else {
                    permissionType = "Camara"
                    permissionResult = "Denegado"
                    AnalyticsManager.sendErrorEvent("permisoError", "SW4UDeviceDetails")

                    val permissionIntent =
                        Intent(this, PinkPermissionSplashScreen::class.java)
                    permissionIntent.putExtra(
                        PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                        getString(R.string.permission_camera_photo_not_granted)
                    )
                    permissionIntent.putExtra(
                        PinkPermissionSplashScreen.PERMISSION,
                        getString(R.string.permission_camera_name)
                    )
                    startActivity(permissionIntent)
                }
                // Sends the label pair set in whichever branch ran above.
                sendPermissionEventToAnalytics(permissionType!!, permissionResult!!)
            } else if (requestCode == REQUEST_STORAGE_PERMISSION_FOR_CAMERA) {
                // Two permissions were requested under this code (WRITE, READ), and the camera
                // starts only if both are granted; fewer than two results are only logged.
                if (grantResults.size < 2) {
                    Log.e("PERMISSION", "Something weird about permissions")
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ) {
                        sendPermissionEventToAnalytics("Memoria", "Concedido")
                        takeImageFromCamera()
                    } else {
                        sendPermissionEventToAnalytics("Memoria", "Denegado")
                        AnalyticsManager.sendErrorEvent("permisoError", "SW4UDeviceDetails")

                        val permissionIntent =
                            Intent(this, PinkPermissionSplashScreen::class.java)
                        permissionIntent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                            getString(R.string.permission_storage_not_granted)
                        )
                        permissionIntent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION,
                            getString(R.string.permission_storage_name)
                        )
                        startActivity(permissionIntent)
                    }
                }
            } else if (requestCode == REQUEST_CAMERA_AND_STORAGE_PERMISSION) {
                if (grantResults.size < 2) {
                    Log.e("PERMISSION", "Something weird about permissions")
                } else {
                    // Positions follow the request order CAMERA, WRITE, READ, and all three must
                    // be granted before the camera starts.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                    ) {
                        sendPermissionEventToAnalytics("Memoria", "Concedido")
                        sendPermissionEventToAnalytics("Camara", "Concedido")
                        takeImageFromCamera()
                    } else {
                        AnalyticsManager.sendErrorEvent("permisoError", "SW4UDeviceDetails")

                        // Both labels are reported as denied whatever mix of permissions was
                        // actually refused.
                        sendPermissionEventToAnalytics("Memoria", "Denegado")
                        sendPermissionEventToAnalytics("Camara", "Denegado")

                        val permissionIntent =
                            Intent(this, PinkPermissionSplashScreen::class.java)

                        // First permission that was denied, or empty if none
                        var permissionName = ""
                        // permissions[i] pairs with grantResults[i]. For example, if the camera is
                        // granted and write is denied, permissionName becomes
                        // WRITE_EXTERNAL_STORAGE and the storage texts are shown. If nothing was
                        // denied, no branch matches and the splash screen starts without extras.
                        for (i in grantResults.indices) {
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                permissionName = permissions[i]
                                break
                            }
                        }
                        when (permissionName) {
                            Manifest.permission.CAMERA -> {
                                permissionIntent.putExtra(
                                    PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                                    getString(R.string.permission_camera_photo_not_granted)
                                )
                                permissionIntent.putExtra(
                                    PinkPermissionSplashScreen.PERMISSION,
                                    getString(R.string.permission_camera_name)
                                )
                            }
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                            -> {
                                //Read and write are unified on a Permission Storage Dialog
                                permissionIntent.putExtra(
                                    PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                                    getString(R.string.permission_storage_not_granted)
                                )
                                permissionIntent.putExtra(
                                    PinkPermissionSplashScreen.PERMISSION,
                                    getString(R.string.permission_storage_name)
                                )
                            }
                        }
                        startActivity(permissionIntent)
                    }
                }
            } else if (requestCode == REQUEST_STORAGE_PERMISSION_FOR_GALLERY) {
                // Same write and read pair as asked from the gallery menu item; both must be
                // granted before the picker opens.
                if (grantResults.size < 2) {
                    Log.e("PERMISSION", "Something weird about permissions")
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ) {
                        sendPermissionEventToAnalytics("Memoria", "Concedido")
                        loadImageFromGallery()
                    } else {
                        sendPermissionEventToAnalytics("Memoria", "Denegado")
                        AnalyticsManager.sendErrorEvent("permisoError", "SW4UDeviceDetails")

                        val permissionIntent =
                            Intent(this, PinkPermissionSplashScreen::class.java)
                        permissionIntent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION_EXPLAIN,
                            getString(R.string.permission_storage_not_granted)
                        )
                        permissionIntent.putExtra(
                            PinkPermissionSplashScreen.PERMISSION,
                            getString(R.string.permission_storage_name)
                        )
                        startActivity(permissionIntent)
                    }
                }
            }
        } else {
            Log.e("PERMISSION", "LENGTH 0!!")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun goBack(v: View?) {
        AnalyticsManager.sendSimpleClickEvent("SW4UDeviceDetails", "Back")
        onBackPressed()
    }

    /**
     * Sends the permission event with this screen's fixed name, so callers pass only the type and
     * result labels.
     */
    private fun sendPermissionEventToAnalytics(
        permissionType: String,
        permissionResult: String
    ) {
        AnalyticsManager.sendPermissionEvent("SW4UDeviceDetails", permissionType, permissionResult)
    }

}
