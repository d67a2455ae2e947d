/*
 * Shows the devices of one generic device type as two lists, connected and blocked, under a
 * collapsing app bar. onCreate reads the type name from the intent, builds a view model for the
 * current profile, offline flag and type, and binds the layout. It then observes the view model's
 * connected and blocked lists, building a new adapter for each list it receives. refreshData calls
 * the view model's getConnectedBlockedDevices and fills the header with a plural count, a title
 * and an icon for the type. onCreate calls refreshData, and onPostResume calls it again on every
 * resume. The back key, the toolbar's home arrow and the view model's go-back event all finish the
 * activity.
 */
package com.lordalin.es.miwifi.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.adapters.DeviceListRecyclerAdapterByMagic
import com.lordalin.es.miwifi.databinding.ActivityDeviceListByTypeBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel
import com.lordalin.es.miwifi.viewmodels.factory.DeviceListByTypeViewModelFactory

/**
 * offlineMode is inherited from WifiRequiredAppCompatActivity. It is read when the view model is
 * built and again in refreshData.
 */
class DeviceListByType : WifiRequiredAppCompatActivity() {
    private lateinit var deviceListConnectedRv: RecyclerView
    private lateinit var deviceListBlockedRv: RecyclerView
    /**
     * Stays null until the matching list first emits. It is replaced by a fresh adapter on every
     * emission.
     */
    private var deviceListConnectedAdapter: DeviceListRecyclerAdapterByMagic? = null
    private var deviceListBlockedAdapter: DeviceListRecyclerAdapterByMagic? = null
    /**
     * Set first thing in onCreate, which always runs before onPostResume, so refreshData there
     * always sees it initialised.
     */
    private lateinit var category: DeviceType.GenericDeviceType
    private lateinit var viewModel: DeviceListByTypeViewModel
    /**
     * Evaluated on first access, which is when the factory is built. The !! throws if the
     * application has no current profile.
     */
    private val currentProfile: Profile by lazy {MyWifiApplication.getCurrentProfile()!!}
    private lateinit var binding: ActivityDeviceListByTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "category" extra must be the exact name of a GenericDeviceType constant, e.g. "TV"
        // gives TV. A missing extra throws a NullPointerException, and an unknown name makes
        // valueOf throw IllegalArgumentException.
        category = DeviceType.GenericDeviceType.valueOf(intent.extras!!.getString("category")!!)

        // ViewModelProvider keeps one view model per activity across configuration changes. The
        // factory's profile, offline flag and category therefore matter only when the model is
        // first created.
        viewModel = ViewModelProvider(this,
                DeviceListByTypeViewModelFactory(
                        currentProfile,
                        offlineMode,
                        category
                )
        ).get(DeviceListByTypeViewModel::class.java)

        Logtrust.log(Logtrust.Action.CLICK_GREEN_BALL, null)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // activity is active.
        binding = ActivityDeviceListByTypeBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@DeviceListByType
            viewModel = this@DeviceListByType.viewModel
        }
        setContentView(binding.root)

        // These lookups must follow setContentView, because the views only exist once the bound
        // root is the content view.
        deviceListConnectedRv = findViewById(R.id.deviceListRecyclerViewByConnected)
        deviceListBlockedRv = findViewById(R.id.deviceListRecyclerViewByBlocked)

        AnalyticsManager.sendScreenViewEvent("ListaDispositivos", this.javaClass.simpleName)

        // Each emission replaces the adapter and layout manager rather than updating the old
        // adapter. The second constructor argument is the only one that differs between the
        // connected and blocked lists.
        viewModel.connectedDevices.observe(this, { connectedDevices ->
            deviceListConnectedAdapter = DeviceListRecyclerAdapterByMagic(connectedDevices, false, false, true, this, viewModel.offline)
            deviceListConnectedRv.layoutManager = LinearLayoutManager(applicationContext)
            deviceListConnectedRv.itemAnimator = DefaultItemAnimator()
            deviceListConnectedRv.adapter = deviceListConnectedAdapter
        })
        viewModel.blockedDevices.observe(this, { blockedDevices ->
            deviceListBlockedAdapter = DeviceListRecyclerAdapterByMagic(blockedDevices, true, false, true, this, viewModel.offline)
            deviceListBlockedRv.layoutManager = LinearLayoutManager(applicationContext)
            deviceListBlockedRv.itemAnimator = DefaultItemAnimator()
            deviceListBlockedRv.adapter = deviceListBlockedAdapter
        })

        // onBackPressed is overridden below to call finish, so this event closes the screen.
        viewModel.goBackEvent.observe(this, {  onBackPressed()
        })


        setSupportActionBar(binding.toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = ""

        // This local val shadows the activity's window property with the same object.
        val window = window
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark)

        // Show the collapsed toolbar title and a coloured back arrow once the app bar is fully collapsed
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // The value -1 marks "not yet measured". The range is read once, on the first
            // callback, and then reused.
            var scrollRange = -1
            var isShow = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // fully collapsed. With a range of 300 and an offset of -300, the sum is 0, so the
                // bar counts as collapsed.
                if (scrollRange + verticalOffset == 0) {
                    // The Brasil flavor gets a purple back arrow; every other flavor gets a blue
                    // one.
                    if (Flavor.isBrasil()) {
                        supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_back_purple))
                    } else {
                        supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_back_blue))
                    }
                    binding.toolbarTitle.visibility = View.VISIBLE
                    isShow = true
                } else if (isShow) {
                    supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_back_white))
                    binding.toolbarTitle.visibility = View.INVISIBLE
                    isShow = false
                }
            }
        })

        refreshData(category)

    }

    private fun refreshData(category: DeviceType.GenericDeviceType) {
        val devicesNumber: String?
        val backImage: Drawable?
        val title: String?
        viewModel.getConnectedBlockedDevices()
        // Each branch filters the Devices singleton twice with the same arguments. One size picks
        // the plural form and the other fills the format argument, so with 1 matching device the
        // singular string is used and shows 1. The count comes from Devices, not from the view
        // model's lists.
        when (category) {
            // OTHER and the else branch set identical values, including rotating imgMockFAB by 90
            // degrees. No branch resets that rotation.
            DeviceType.GenericDeviceType.OTHER -> {
                devicesNumber = resources.getQuantityString(R.plurals.connected_devices_type_other_plural_uncolored, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size)
                title = this.resources.getString(R.string.type_other)
                backImage = ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_settings_white)
                binding.imgMockFAB.rotation = 90f
            }
            DeviceType.GenericDeviceType.VIDEOGAMES -> {
                devicesNumber = resources.getQuantityString(R.plurals.connected_devices_type_security_plural_uncolored, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size)
                backImage = ContextCompat.getDrawable(applicationContext, R.drawable.videogames)
                title = this.resources.getString(R.string.type_security)
            }
            DeviceType.GenericDeviceType.TV -> {
                devicesNumber = resources.getQuantityString(R.plurals.connected_devices_type_tv_plural_uncolored, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size)
                backImage = ContextCompat.getDrawable(applicationContext, R.drawable.tv)
                title = this.resources.getString(R.string.type_tv)
            }
            DeviceType.GenericDeviceType.PHONE -> {
                devicesNumber = resources.getQuantityString(R.plurals.connected_devices_type_phone_plural_uncolored,  Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size)
                backImage = ContextCompat.getDrawable(applicationContext, R.drawable.phone)
                title = this.resources.getString(R.string.type_mobile)
            }
            DeviceType.GenericDeviceType.DOMOTIC -> {
                devicesNumber = resources.getQuantityString(R.plurals.connected_devices_type_domotic_plural_uncolored, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size)
                backImage = ContextCompat.getDrawable(applicationContext, R.drawable.domotics)
                title = this.resources.getString(R.string.type_domotic)
            }
            DeviceType.GenericDeviceType.COMPUTER -> {
                devicesNumber = resources.getQuantityString(R.plurals.connected_devices_type_computer_plural_uncolored, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size)
                backImage = ContextCompat.getDrawable(applicationContext, R.drawable.computer)
                title = this.resources.getString(R.string.type_computer)
            }
            else -> {
                devicesNumber = resources.getQuantityString(R.plurals.connected_devices_type_other_plural_uncolored, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size, Devices.getInstance().filterDevicesByWhatYouWant(null, category, true, true, true, false).size)
                title = this.resources.getString(R.string.type_other)
                backImage = ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_settings_white)
                binding.imgMockFAB.rotation = 90f
            }
        }
        var toolbarText =devicesNumber
        // When offline, the offline landing text replaces the device count in the toolbar.
        if (offlineMode) {
            toolbarText = resources.getString(R.string.title_main_landing_offline)
        }

        binding.toolbarText.text = toolbarText
        binding.toolbarTitle.text = title
        binding.imgMockFAB.setImageDrawable(backImage)
    }

    /**
     * Calls finish directly instead of the default back handling. The home arrow and goBackEvent
     * reach it too.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * onPostResume also follows the first onCreate, so on first launch refreshData runs twice:
     * once from onCreate and once here.
     */
    override fun onPostResume() {
        super.onPostResume()
        refreshData(category)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var retorno = false
        // android.R.id.home is the up arrow shown by setDisplayHomeAsUpEnabled. Returning true
        // marks the item as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            retorno = true
        } else {
            retorno = super.onOptionsItemSelected(item)
        }
        return retorno
    }
}
