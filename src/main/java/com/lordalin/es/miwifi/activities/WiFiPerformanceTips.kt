/*
 * Shows the performance-test tips screen, whose layout is bound to WiFiPerformanceTipsViewModel,
 * and reacts to two events from that view model. Starting the test logs a click and opens
 * WiFiPerformanceTest with a slide-left animation. Going back logs a click and runs onBackPressed,
 * which plays the reverse slide and finishes the activity.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityWifiPerformanceTipsBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.WiFiPerformanceTipsViewModel

class WiFiPerformanceTips : BaseActivity() {
    /**
     * Built on first access, in onCreate, so the activity is already attached when
     * ViewModelProvider uses it as the owner.
     */
    private val viewModel: WiFiPerformanceTipsViewModel by lazy {
        ViewModelProvider(this).get(WiFiPerformanceTipsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding gets the activity as lifecycle owner so LiveData in the layout updates, and
        // the view model so layout expressions can fire its events.
        with(DataBindingUtil.setContentView<ActivityWifiPerformanceTipsBinding>(this, R.layout.activity_wifi_performance_tips)) {
            lifecycleOwner = this@WiFiPerformanceTips
            viewModel = this@WiFiPerformanceTips.viewModel
        }

        val lifecycleOwner: LifecycleOwner = this
        AnalyticsManager.sendScreenViewEvent("PerformanceTest", javaClass.simpleName)

        with(viewModel){
            // Each emission of the start event logs the click and then pushes the test screen,
            // with an enter animation that matches the reverse one in onBackPressed.
            startPerformanceTestEvent.observe(lifecycleOwner) {
                AnalyticsManager.sendSimpleClickEvent("PerformanceTest", "StartPerformanceTest")
                startActivity(Intent(this@WiFiPerformanceTips, WiFiPerformanceTest::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            goBackEvent.observe(lifecycleOwner) {
                AnalyticsManager.sendSimpleClickEvent("MisHerramientas", "Back")
                onBackPressed()
            }
        }


    }

    /**
     * The slide-in-left and slide-out-right pair mirrors the transition used when the test screen
     * is opened.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }
}
