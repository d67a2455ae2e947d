/*
 * Shows a finished performance test as two swipeable tabs, results and technical details, and
 * reports analytics and Logtrust events. onCreate stamps the diagnosis date, binds the layout to
 * PerformanceResultsViewModel, connects the ViewPager2 to PerformanceResultsPagerAdapter through a
 * TabLayoutMediator, and subscribes to the view model's streams. The screenName field is shared by
 * the page callback and onBackPressed, so Back is tagged with the last selected tab.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityPerformanceResultsBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel
import org.joda.time.DateTime

/**
 * Tab positions shared with PerformanceResultsPagerAdapter, which keys its fragments by these same
 * values.
 */
const val PERFORMANCE_RESULTS_INDEX = 0
const val TECHNICAL_DETAILS_INDEX = 1

class PerformanceResults : BaseActivity() {

    private val viewModel: PerformanceResultsViewModel by lazy {
        ViewModelProvider(this).get(PerformanceResultsViewModel::class.java)
    }

    private lateinit var binding: ActivityPerformanceResultsBinding
    /**
     * Starts as the results tab name because the pager opens on position 0 unless the intent extra
     * asks otherwise; it is rewritten on every page change.
     */
    private var screenName = "PerformanceTestResults"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Saving diagnosis date
        RouterDates.persistDiagnosisDateForCurrentProfile("COMP_PERF", DateTime().millis)

        // Analytics Event
        AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)

        // Setting lifecycleOwner lets LiveData expressions in the layout refresh while the
        // activity is active.
        binding = ActivityPerformanceResultsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@PerformanceResults
            this.viewModel = this@PerformanceResults.viewModel
        }

        setContentView(binding.root)

        binding.apply {
            viewPager.adapter = PerformanceResultsPagerAdapter(this@PerformanceResults)
            // Labels come from getTabTitle, so the mediator may only ask for the two positions the
            // adapter reports.
            TabLayoutMediator(performanceTabs, viewPager) { tab, position ->
                tab.text = getTabTitle(position)
            }.attach()
        }

        //Brazil UI
        if (Flavor.isBrasil()) {
            binding.apply {
                backButton.setImageResource(R.drawable.ic_action_back_purple)
                toolbarTitle.setTextColor(resources.getColor(R.color.black))
            }
        }

        // goBackEvent goes through onBackPressed, so the toolbar back button and system Back share
        // the same logging and navigation.
        viewModel.apply {
            goBackEvent.observe(this@PerformanceResults ) { onBackPressed() }

            getConversionTestOkValues().observe(this@PerformanceResults) { values ->
                AnalyticsManager.sendPerformanceConversionEvent("ConvPerformanceTestOK", values)
            }

            getLogtrustTestValues().observe(this@PerformanceResults) { values ->
                Logtrust.log(Logtrust.Action.PERFORMANCE_TEST_RESULTS, values)
            }

        }
        //Analytics matching with tabs
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Any position other than 0 counts as the details tab; screenName is updated
                // before sending, so a later Back is attributed to the visible tab.
                if (position == PERFORMANCE_RESULTS_INDEX) {
                    screenName = "PerformanceTestResults"
                    AnalyticsManager.sendScreenViewEvent(screenName, this@PerformanceResults.javaClass.simpleName)
                    AnalyticsManager.sendSimpleClickEvent(screenName, "PerformanceTestDetails")
                } else {
                    screenName = "PerformanceTestDetails"
                    AnalyticsManager.sendScreenViewEvent(screenName, this@PerformanceResults.javaClass.simpleName)
                    AnalyticsManager.sendSimpleClickEvent(screenName, "PerformanceTestResult")
                }
            }
        })

        //Initial tab taken from the intent extra
        binding.viewPager.setCurrentItem(intent.getIntExtra("PerformaneTab", PERFORMANCE_RESULTS_INDEX))
    }

    /**
     * Throws IndexOutOfBoundsException for any position other than 0 or 1, matching the adapter's
     * two fragments.
     */
    private fun getTabTitle(position: Int): String {
        return when (position) {
            PERFORMANCE_RESULTS_INDEX -> getString(R.string.results_title)
            TECHNICAL_DETAILS_INDEX -> getString(R.string.technical_detail_title)
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * Runs the default back handling, logs Back under the current screenName, then opens
     * MyToolsBrazil with a left slide and finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsManager.sendSimpleClickEvent(screenName, "Back")
        startActivity(Intent(this, MyToolsBrazil::class.java))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        this.finish()
    }
}
