/*
 * Lists Wi-Fi tips and router tips in two RecyclerViews fed by WiFiHelpViewModel and opens
 * WiFiTipScreen for a tapped tip. A tap goes from the adapter's TipClickListener to
 * viewModel.onGoToSelectedTipClicked, which the view model turns into tipClickedEvent. The
 * activity observes that event to log analytics and start the tip screen. The layout is bound to
 * the view model with this activity as lifecycle owner, and Back returns to MyToolsBrazil.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.adapters.TipClickListener
import com.lordalin.es.miwifi.adapters.WiFiTipsScreenAdapter
import com.lordalin.es.miwifi.databinding.ActivityWifiHelpBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.WiFiHelpViewModel

class WiFiHelp : WifiRequiredAppCompatActivity() {

    private val viewModel: WiFiHelpViewModel by lazy {
        ViewModelProvider(this).get(WiFiHelpViewModel::class.java)
    }

    lateinit var rvWiFi: RecyclerView
    lateinit var rvRouter: RecyclerView

    /**
     * Assigned only inside the tips observers, so they hold no adapter until the view model's
     * lists first emit.
     */
    lateinit var rvAdapterWiFi: WiFiTipsScreenAdapter
    lateinit var rvAdapterRouter: WiFiTipsScreenAdapter

    private lateinit var binding: ActivityWifiHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWifiHelpBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@WiFiHelp
            this.viewModel = this@WiFiHelp.viewModel
        }

        setContentView(binding.root)

        // Analytics Event
        AnalyticsManager.sendScreenViewEvent("WiFiFaq", javaClass.simpleName)

        rvWiFi = findViewById(R.id.rv_wifi_tips)
        rvRouter = findViewById(R.id.rv_router_tips)

        viewModel.apply {
            // Each emission of the tips list builds a fresh adapter and reattaches the layout
            // manager, animator and divider to rv_wifi_tips.
            getWifiTips().observe(this@WiFiHelp) { tips ->
                rvAdapterWiFi = WiFiTipsScreenAdapter(TipClickListener { tipId ->
                    viewModel.onGoToSelectedTipClicked(tipId)
                }, tips)

                rvWiFi.layoutManager = LinearLayoutManager(this@WiFiHelp)
                rvWiFi.itemAnimator = DefaultItemAnimator()
                rvWiFi.addItemDecoration(DividerItemDecoration(this@WiFiHelp, DividerItemDecoration.VERTICAL))
                rvWiFi.adapter = rvAdapterWiFi
            }

            // Same setup for rv_router_tips; both lists share the one click path through the view
            // model.
            getRouterTips().observe(this@WiFiHelp) { tips ->
                rvAdapterRouter = WiFiTipsScreenAdapter(TipClickListener { tipId ->
                    viewModel.onGoToSelectedTipClicked(tipId)
                }, tips)

                rvRouter.layoutManager = LinearLayoutManager(this@WiFiHelp)
                rvRouter.itemAnimator = DefaultItemAnimator()
                rvRouter.addItemDecoration(DividerItemDecoration(this@WiFiHelp, DividerItemDecoration.VERTICAL))
                rvRouter.adapter = rvAdapterRouter
            }

            // The click label appends the tip id, so tip 3 gives WiFiFaq3; the same id goes to
            // WiFiTipScreen as HEADER_EXTRA.
            tipClickedEvent.observe(this@WiFiHelp) { tipId ->
                AnalyticsManager.sendSimpleClickEvent("WiFiFaq", "WiFiFaq" + tipId)
                val intent = Intent(this@WiFiHelp, WiFiTipScreen::class.java)
                intent.putExtra("HEADER_EXTRA", tipId)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            // Back is logged under the fixed WiFiFaq screen name before the shared onBackPressed
            // navigation.
            goBackEvent.observe(this@WiFiHelp) {
                AnalyticsManager.sendSimpleClickEvent("WiFiFaq", "Back")
                onBackPressed()
            }

        }
    }

    /**
     * After default handling, opens MyToolsBrazil and finishes this activity, using the reverse of
     * the slide used to open a tip.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MyToolsBrazil::class.java))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        this.finish()
    }

}
