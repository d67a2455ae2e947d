/*
 * Binds the layout to its view model and turns the model's three events into navigation. One event
 * starts router pairing. Another opens the shared-router-data screen, or, when the offline
 * constant is set, loads the last stored profile and its devices and opens the map landing in
 * offline mode. Both the system back key and the model's back event end in PairingRouter.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.databinding.ActivityMultipleRouterPairingBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.util.Constants
import com.lordalin.es.miwifi.viewmodels.MultipleRouterPairingScreenViewModel

class MultipleRouterPairingScreen : BaseActivity() {

    /**
     * Created on first access through ViewModelProvider, so the instance survives configuration
     * changes and is the one handed to the binding below.
     */
    private val viewModel: MultipleRouterPairingScreenViewModel by lazy {
        ViewModelProvider(this).get(MultipleRouterPairingScreenViewModel::class.java)
    }

    private lateinit var binding: ActivityMultipleRouterPairingBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMultipleRouterPairingBinding.inflate(layoutInflater).also {
            // The lifecycle owner lets the layout's bindings observe the view model's LiveData;
            // without it bound values would not refresh.
            it.lifecycleOwner = this
            it.viewModel = viewModel
        }
        setContentView(binding.root)


        AnalyticsManager.sendScreenViewEvent("OfflineNewRouter", this.javaClass.simpleName)
        AnalyticsManager.setProperty("SW_MODE", "OFFLINE")

        with(viewModel) {
            startPairingRouterEvent.observe(this@MultipleRouterPairingScreen) {
                AnalyticsManager.sendSimpleClickEvent("OfflineNewRouter", "NewRouterPairing")

                val intent = Intent(this@MultipleRouterPairingScreen, PairingRouter::class.java)
                // This MULTI_ROUTER caller tag matches the one onBackPressed sends, so
                // PairingRouter sees the same origin either way.
                intent.putExtra("CALLER_ACTIVITY", "MULTI_ROUTER")
                startActivity(intent)
            }

            openShareRouterDataEvent.observe(this@MultipleRouterPairingScreen) {


                if (!Constants.OFFLINE_MODE_ACTIVATE) {
                    AnalyticsManager.sendSimpleClickEvent(
                        "OfflineNewRouter",
                        "MyNetworkOffline"
                    )
                    val intent =
                        Intent(this@MultipleRouterPairingScreen, ShareRouterDataScreen::class.java)
                    startActivity(intent)
                } else {
                    // Offline mode: restore the last profile and its stored devices
                    MyWifiApplication.changeCurrentProfile(PreferencesStorage.getLastUpdatedProfile())
                    Devices.getInstance().setOfflineMode(true)
                    Devices.getInstance()
                        .setAllDevices(
                            ArrayList(PreferencesStorage.getStoredDevicesForCurrentProfile())
                        )
                    val intent =
                        Intent(this@MultipleRouterPairingScreen, ConnectedMapMainLanding::class.java)
                    intent.putExtra("arg_offline_mode", true)
                    startActivity(intent)
                }
            }

            goBackEvent.observe(this@MultipleRouterPairingScreen) {
                // This goes through the overridden onBackPressed, so the model's back event and
                // the system back key take the same route.
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // After the default handling, PairingRouter is started and finishAffinity closes this
        // activity and the ones below it in the task, so back does not return to earlier screens.
        super.onBackPressed()
        val intent = Intent(this@MultipleRouterPairingScreen, PairingRouter::class.java)
        intent.putExtra("CALLER_ACTIVITY", "MULTI_ROUTER")
        startActivity(intent)
        finishAffinity()
    }
}
