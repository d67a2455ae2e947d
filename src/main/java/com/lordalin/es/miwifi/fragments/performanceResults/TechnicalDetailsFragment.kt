/*
 * Shows the technical details of a Wi-Fi performance result and handles the taps on them. Data
 * binding feeds the layout from a PerformanceResultsViewModel scoped to this fragment.
 * onViewCreated colours the power value, fills the band and channel texts from LiveData, and
 * subscribes to the view model's empty events. Each event opens PerformanceInformationScreen with
 * a topic title, restarts WiFiPerformanceTest and closes this activity, or shows the transmitted
 * power dialog. The power level is worked out once in onViewCreated and kept in a local that the
 * dialog handler reads later.
 */
package com.lordalin.es.miwifi.fragments.performanceResults

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.PerformanceInformationScreen
import com.lordalin.es.miwifi.activities.WiFiPerformanceTest
import com.lordalin.es.miwifi.databinding.FragmentTechnicalDetailsBinding
import com.lordalin.es.miwifi.lifecycle.observe
import com.lordalin.es.miwifi.lifecycle.observeEmptyEvent
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel

import customViews.TextViewMovistarRegular

class TechnicalDetailsFragment : Fragment() {

    /**
     * Holds the binding only while the view exists: it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentTechnicalDetailsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so touch it only from view
     * callbacks.
     */
    private val binding get() = _binding!!
    /**
     * Created lazily through ViewModelProvider(this), so it is scoped to this fragment, survives
     * configuration changes and is not shared with the host activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PerformanceResultsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Giving the binding the view model and a lifecycle owner lets layout expressions read its
        // LiveData and refresh when that data changes.
        _binding = FragmentTechnicalDetailsBinding.inflate(inflater, container, false).apply {
            viewModel = this@TechnicalDetailsFragment.viewModel
            lifecycleOwner = this@TechnicalDetailsFragment
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 0 = good, 1 = medium, 2 = bad received power
        var transmittedPowerResponse = 0
        // Colours the value by range. For example, -27.0 turns orange with level 1, -30.0 or
        // exactly 0.0 turns red with level 2, and -20.0 keeps the layout colour with level 0.
        viewModel.getReceivedPower().let { power ->
            Log.d("TechnicalDetails", "Received power: $power")
            when {
                power <= -26.0 && power > -28.0 -> {
                    binding.tvPowerValue.setTextColor(resources.getColor(R.color.orange))
                    transmittedPowerResponse = 1
                }
                power <= -28.0 || power == 0.0 -> {
                    binding.tvPowerValue.setTextColor(resources.getColor(R.color.red))
                    transmittedPowerResponse = 2
                }
            }
        }

        // observe and observeEmptyEvent take the view's lifecycle owner as their receiver here, so
        // a new view does not add to the observers of an earlier one.
        with(viewLifecycleOwner) { viewModel.apply {
            observe(getNetworkInformation()) {
                // Expects the list to hold at least two entries. Only the WifiPlus type replaces
                // the band text; other types keep what the layout shows.
                if (it[1] == "WifiPlus") {
                    binding.tvBandValue.text = getString(R.string.detail_wifi_plus_band)
                }
            }

            observe(getWifiChannel()) { channel ->
                binding.tvChannelValue.text = getString(R.string.detail_wifi_channel_content, channel)
            }

            observeEmptyEvent(openRssiInformationEvent) {
                AnalyticsManager.sendSimpleClickEvent("PerformanceTestDetails", "RSSIFaq")
                navigateToInformationScreen("RSSI")
            }

            observeEmptyEvent(openBandInformationEvent) {
                AnalyticsManager.sendSimpleClickEvent("PerformanceTestDetails", "WiFiTypeFaq")
                navigateToInformationScreen("WiFiType")
            }

            observeEmptyEvent(openJitterInformationEvent) {
                AnalyticsManager.sendSimpleClickEvent("PerformanceTestDetails", "JitterFaq")
                navigateToInformationScreen("Jitter")
            }

            observeEmptyEvent(openPingInformationEvent) {
                AnalyticsManager.sendSimpleClickEvent("PerformanceTestDetails", "PingFaq")
                navigateToInformationScreen("Ping")
            }

            observeEmptyEvent(openChannelInformationEvent) {
                AnalyticsManager.sendSimpleClickEvent("PerformanceTestDetails", "ChannelFaq")
                navigateToInformationScreen("ChannelFaq")
            }

            // Finishing the host activity after starting a fresh test means that pressing back
            // does not return to these old results.
            observeEmptyEvent(restartPerformanceTestEvent) {
                AnalyticsManager.sendSimpleClickEvent("PerformanceTestDetails", "TryStartPerformanceTestAgain")
                Intent(context, WiFiPerformanceTest::class.java).also {
                    startActivity(it)
                    requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                    requireActivity().finish()
                }
            }

            // A new dialog is built on every event. Its text and contact button follow the level
            // saved above, and level 0 leaves the layout's own text.
            observeEmptyEvent(openTransmittedPowerDialogEvent) {
                val dialog = Dialog(requireContext(), R.style.customDialogStyle).apply {
                    setContentView(R.layout.power_transmitted_good_dialog)
                    val btnOk = findViewById<Button>(R.id.btnOk)
                    val btnContact = findViewById<Button>(R.id.btnContact)
                    val tvPerformanceResults = findViewById<TextViewMovistarRegular>(R.id.tvPerformanceTransmittedText)

                    when (transmittedPowerResponse) {
                        1 -> {
                            tvPerformanceResults.setText(R.string.performance_transmitted_power_medium)
                        }
                        2 -> {
                            tvPerformanceResults.setText(R.string.performance_transmitted_power_bad)
                            btnContact.visibility = View.VISIBLE
                        }
                    }
                    btnOk.setOnClickListener {
                        dismiss()
                    }
                    btnContact.setOnClickListener {
                        reportViaWhatsApp()
                    }
                }
                dialog.show()
            }
        } }
    }

    /**
     * Passes the topic under HEADER_EXTRA. Unlike the restart path, this leaves the current
     * activity running, so pressing back returns here.
     */
    private fun navigateToInformationScreen(infoTitle: String) {
        Intent(context, PerformanceInformationScreen::class.java).also {
            it.putExtra("HEADER_EXTRA", infoTitle)
            startActivity(it)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Opens the chat link with ACTION_VIEW, letting the system choose the app or browser that
     * handles the URL.
     */
    fun reportViaWhatsApp() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://api.whatsapp.com/send?phone=15550100000&text=Hola")
        startActivity(intent)
    }
}
