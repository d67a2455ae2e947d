/*
 * Shows one explanatory page about a network measurement, chosen by the "HEADER_EXTRA" string of
 * the launching Intent, and then routes back to the results screen. onCreate inflates the
 * data-bound layout and wires three RecyclerViews to LiveData lists from
 * PerformanceInformationViewModel. It then fills the title, body and any extra section for the
 * chosen topic. The topic branch also sets screenName, which the back handler reuses for its click
 * event. Going back, through the view model's goBackEvent or the system back key, opens
 * PerformanceResults on a tab picked from the same topic string and finishes this activity.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.adapters.WiFiBandInformationAdapter
import com.lordalin.es.miwifi.databinding.ActivityPerformanceInformationScreenBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.PerformanceInformationViewModel

class PerformanceInformationScreen : BaseActivity() {

    /**
     * Obtained through ViewModelProvider, so this activity gets the same instance back across
     * configuration changes; lazy defers that lookup until onCreate first touches it.
     */
    private val viewModel: PerformanceInformationViewModel by lazy {
        ViewModelProvider(this).get(PerformanceInformationViewModel::class.java)
    }
    private lateinit var binding: ActivityPerformanceInformationScreenBinding
    /**
     * Stays empty when the topic string matches no branch of setScreenContent, and the back click
     * event is then sent with that empty name.
     */
    private var screenName = ""
    private lateinit var wifiTipsRv: RecyclerView
    private lateinit var wifiPlusTipsRv: RecyclerView
    private lateinit var wifiAnswersRv: RecyclerView
    /**
     * Each adapter is replaced, not updated, whenever its list is emitted again.
     */
    private var wifiTipsRvAdapter: WiFiBandInformationAdapter? = null
    private var wifiPlusTipsRvAdapter: WiFiBandInformationAdapter? = null
    private var wifiAnswersAdapter: WiFiBandInformationAdapter? = null
    private lateinit var infoExtra: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerformanceInformationScreenBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        // The lifecycle owner lets LiveData-bound expressions in the layout refresh while this
        // activity is active.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        wifiTipsRv = findViewById(R.id.wifi_band_info_rv)
        wifiPlusTipsRv = findViewById(R.id.wifi_plus_band_info_rv)
        wifiAnswersRv = findViewById(R.id.wifi_band_answer)
        if (Flavor.isBrasil()) {
            binding.backButton.setImageResource(R.drawable.ic_action_back_purple)
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.black))
        }
        // Each emission builds a fresh adapter and layout manager for the list. A list
        // re-delivered to a new observer, for example after the activity is recreated, therefore
        // rebuilds the RecyclerView from scratch.
        viewModel.wifiTips.observe(this, Observer { list ->
            wifiTipsRvAdapter = WiFiBandInformationAdapter(list)
            wifiTipsRv.layoutManager = LinearLayoutManager(applicationContext)
            wifiTipsRv.itemAnimator = DefaultItemAnimator()
            wifiTipsRv.adapter = wifiTipsRvAdapter
        })
        viewModel.wifiPlusTips.observe(this, Observer { list ->
            wifiPlusTipsRvAdapter =
                WiFiBandInformationAdapter(list)
            wifiPlusTipsRv.layoutManager = LinearLayoutManager(applicationContext)
            wifiPlusTipsRv.itemAnimator = DefaultItemAnimator()
            wifiPlusTipsRv.adapter = wifiPlusTipsRvAdapter
        })
        viewModel.wifiAnswers.observe(this, Observer { list ->
            wifiAnswersAdapter = WiFiBandInformationAdapter(list)
            wifiAnswersRv.layoutManager = LinearLayoutManager(applicationContext)
            wifiAnswersRv.itemAnimator = DefaultItemAnimator()
            wifiAnswersRv.adapter = wifiAnswersAdapter
        })

        // A goBackEvent emission takes the same route as the system back key, including the
        // analytics click and the navigation to PerformanceResults.
        viewModel.goBackEvent.observe(this, Observer {
            onBackPressed()
        })

        // The extra must be present: `!!` throws if the launching Intent omits "HEADER_EXTRA".
        // onBackPressed also reads infoExtra, so it has to be assigned here in onCreate.
        infoExtra = intent.getStringExtra("HEADER_EXTRA")!!

        setScreenContent(infoExtra)
    }

    /**
     * Each known topic sets screenName, sends one screen-view event and sets the texts. An unknown
     * string falls through the when with no effect, which leaves the layout's default text and
     * sends no event. Only WiFiType, ChannelFaq and SpeedDown reveal an extra section.
     */
    private fun setScreenContent(infoExtra: String) {

        when (infoExtra) {

            "WiFiType" -> {
                screenName = "WiFiTypeFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, this::class.java.simpleName)
                binding.informationTitle.text = getString(R.string.wifi_band_information_title)
                binding.informationContent.text = getString(R.string.wifi_band_information)
                binding.wifiBandInformation.visibility = View.VISIBLE

            }
            "Ping" -> {
                screenName = "PingFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, this::class.java.simpleName)
                binding.informationTitle.text = getString(R.string.detail_ping_title)
                binding.informationContent.text = getString(R.string.ping_information)
            }
            "Coverage" -> {
                screenName = "CoverageFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, this::class.java.simpleName)
                binding.informationTitle.text = getString(R.string.wifi_signal_title)
                binding.informationContent.text = getString(R.string.wifi_signal_content)
            }
            "Jitter" -> {
                screenName = "JitterFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, this::class.java.simpleName)
                binding.informationTitle.text = getString(R.string.detail_jitter_title)
                binding.informationContent.text = getString(R.string.jitter_information)

            }
            "RSSI" -> {
                screenName = "RSSIFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, this::class.java.simpleName)
                binding.informationTitle.text = getString(R.string.detail_rssi_title)
                binding.informationContent.text = getString(R.string.rssi_information)
            }
            "ChannelFaq" -> {
                screenName = "ChannelFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, this::class.java.simpleName)
                binding.informationTitle.text = getString(R.string.wifi_channel)
                binding.informationContent.text = getString(R.string.wifi_channel_information)
                binding.wifiChannelInformation.visibility = View.VISIBLE
            }
            "SpeedDown" -> {
                // The analytics name differs from the topic key here: SpeedDown is reported as
                // SpeedTestFaq.
                screenName = "SpeedTestFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, this::class.java.simpleName)
                binding.informationTitle.text = getString(R.string.wifi_speed_title)
                // The speed topic hides the plain body text and shows its dedicated section
                // instead.
                binding.informationContent.visibility = View.GONE
                binding.wifiSpeedInformation.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsManager.sendSimpleClickEvent(screenName, "Back")
        // PerformanceResults is started explicitly rather than reached through the back stack, so
        // it can open on a chosen tab.
        val intent = Intent(this, PerformanceResults::class.java).apply {
            // Speed and coverage details return to the first results tab, the rest to the second
            val tab = if (infoExtra == "SpeedDown" || infoExtra == "Coverage") PERFORMANCE_RESULTS_INDEX else TECHNICAL_DETAILS_INDEX
            putExtra("PerformaneTab", tab)
        }
        startActivity(intent)
        // The slide transition runs left to right, which matches a backward move.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        // finish removes this screen, so backing out of the results screen does not return here.
        finish()
    }
}
