/*
 * Shows the result of a WiFi performance test by binding the layout to a fragment-scoped view
 * model and observing its LiveData. It watches the tip list, the signal quality and several click
 * events. A quality change swaps the image, the title and which panels are shown. A click event
 * logs analytics and then opens an information screen, restarts the test or opens an upsell web
 * page.
 */
package com.lordalin.es.miwifi.fragments.performanceResults

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.PerformanceInformationScreen
import com.lordalin.es.miwifi.activities.WiFiPerformanceTest
import com.lordalin.es.miwifi.activities.webview.CustomWebView
import com.lordalin.es.miwifi.adapters.PerformanceResultTipsAdapter
import com.lordalin.es.miwifi.databinding.FragmentPerformanceResultsBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.util.RssiQuality
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel

class ResultsFragment : Fragment() {

    /**
     * Null outside the view's lifetime, and kept nullable so onDestroyView can release the
     * inflated views while the fragment object lives on.
     */
    private var _binding: FragmentPerformanceResultsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    /**
     * Created on first use and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    private val viewModel: PerformanceResultsViewModel by lazy {
        ViewModelProvider(this)[PerformanceResultsViewModel::class.java]
    }

    lateinit var recyclerView: RecyclerView
    lateinit var recyclerViewAdapter: PerformanceResultTipsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPerformanceResultsBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        // Lets the layout's LiveData expressions refresh on their own; without a lifecycle owner,
        // bound values would not update.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.results_recycler_view)

        with(viewModel) {
            // Each emitted list replaces the whole adapter and resets the layout manager and
            // animator, so the rows always match the latest list.
            getQualityTips().observe(viewLifecycleOwner) {
                recyclerViewAdapter = PerformanceResultTipsAdapter(it)
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.adapter = recyclerViewAdapter
            }

            getRssiQuality().observe(viewLifecycleOwner) {
                setQualityView(it)
            }

            // These event observers use viewLifecycleOwner, so none of them fires after the view
            // is destroyed.
            openSpeedInformationEvent.observe(viewLifecycleOwner) {
                AnalyticsManager.sendSimpleClickEvent(
                    "SpeedTestFaq",
                    "SpeedTestFaq"
                )
                navigateToInformationScreen("SpeedDown")
            }

            openSignalInformationEvent.observe(viewLifecycleOwner) {
                AnalyticsManager.sendSimpleClickEvent(
                    "CoverageFaq",
                    "CoverageFaq"
                )
                navigateToInformationScreen("Coverage")
            }

            restartPerformanceTestEvent.observe(viewLifecycleOwner) {
                AnalyticsManager.sendSimpleClickEvent(
                    "PerformanceTestResults",
                    "TryStartPerformanceTestAgain"
                )
                // Opens a fresh test and finishes this activity, so pressing back does not return
                // to the stale results.
                val intent = Intent(context, WiFiPerformanceTest::class.java)
                startActivity(intent)
                // Called right after startActivity so the slide applies to this switch, moving
                // opposite to the information-screen animation.
                requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                requireActivity().finish()
            }

            openPortUpsellEvent.observe(viewLifecycleOwner) {
                // The web view receives the performance title as its header and the upsell link as
                // ABOUT_URL.
                val intent = Intent(context, CustomWebView::class.java).putExtra(
                    "HEADER_EXTRA",
                    resources.getString(R.string.performance_title)
                )

                val webViewLink = getString(R.string.performance_bp_upsell_link)
                intent.putExtra("ABOUT_URL", webViewLink)

                startActivity(intent)
            }
        }
    }

    /**
     * Passes infoTitle, such as SpeedDown or Coverage, as HEADER_EXTRA and slides the new screen
     * in from the right.
     */
    private fun navigateToInformationScreen(infoTitle: String?) {
        val intent = Intent(context, PerformanceInformationScreen::class.java)
        intent.putExtra("HEADER_EXTRA", infoTitle)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Only MEDIUM_QUALITY and BAD_QUALITY change the layout, and any other value leaves the views
     * as inflated. Both of them show the upsell banner. Medium hides the content text, while bad
     * fills it in and also reveals the signal panel.
     */
    private fun setQualityView(quality: RssiQuality) {
        when (quality) {
            RssiQuality.MEDIUM_QUALITY -> {
                binding.ivPerformanceQuality.setImageResource(R.drawable.img_medium_quality)
                binding.tvQualityTitle.text = getString(R.string.medium_quality)
                binding.tvQualityContent.visibility = View.GONE
                binding.badSignalBpUpsell.visibility = View.VISIBLE
            }
            RssiQuality.BAD_QUALITY -> {
                binding.ivPerformanceQuality.setImageResource(R.drawable.img_bad_quality)
                binding.tvQualityTitle.text = getString(R.string.bad_quality)
                binding.tvQualityContent.text = getString(R.string.bad_quality_content)
                binding.performanceResultsSignalView.visibility = View.VISIBLE
                binding.badSignalBpUpsell.visibility = View.VISIBLE
            }
            else -> {
                // No action needed for other quality levels
            }
        }
    }

    /**
     * Drops the binding so the fragment holds no views once they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
