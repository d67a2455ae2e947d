/*
 * Shows one Wi-Fi help tip, chosen by the string id passed in the HEADER_EXTRA intent extra, and
 * fills a fixed layout with that tip's image, title and text plus a list of items supplied by the
 * view model. The id goes to the view model factory, into every analytics label as "WiFiFaq" plus
 * the id, and into setScreenContent, which picks the static resources. User actions arrive as
 * LiveData events on the view model. Each observer logs a click event first, then navigates,
 * updates the feedback views or goes back. The overridden back handling reopens WiFiHelp with a
 * slide transition and finishes this screen.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.webview.CustomWebView
import com.lordalin.es.miwifi.adapters.WifiTipsAdapter
import com.lordalin.es.miwifi.databinding.ActivityWifiTipScreenBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel
import com.lordalin.es.miwifi.viewmodels.factory.WiFiTipScreenViewModelFactory

class WiFiTipScreen : BaseActivity() {

    private lateinit var viewModel: WiFiTipScreenViewModel
    private lateinit var binding: ActivityWifiTipScreenBinding
    lateinit var rvAdapter: WifiTipsAdapter
    lateinit var recyclerView: RecyclerView
    /**
     * Set once in onCreate and reused for the view model key, the analytics labels and the layout
     * choice.
     */
    private lateinit var tipId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the extra is missing, so every caller must put a string under
        // HEADER_EXTRA.
        tipId = intent.getStringExtra("HEADER_EXTRA")!!
        // The factory passes the tip id into the view model. ViewModelProvider returns the same
        // instance across configuration changes, so the tip's data is not rebuilt on rotation.
        viewModel =
            ViewModelProvider(this, WiFiTipScreenViewModelFactory(tipId))
                .get(WiFiTipScreenViewModel::class.java)
        // The lifecycleOwner and viewModel variables let expressions in the data-binding layout
        // read and observe the view model's LiveData.
        binding = ActivityWifiTipScreenBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@WiFiTipScreen
            viewModel = this@WiFiTipScreen.viewModel
        }
        setContentView(binding.root)

        // For example, tip id "3" is logged as screen "WiFiFaq3", with the class simple name as
        // the second argument.
        AnalyticsManager.sendScreenViewEvent(
            "WiFiFaq" + tipId,
            javaClass.simpleName
        )

        // This lookup must come after setContentView, because findViewById searches the content
        // view that was just set.
        recyclerView = findViewById(R.id.rv_tip_content)
        with(viewModel) {
            // Each emission builds a new adapter and reassigns the layout manager, animator and
            // adapter, so the latest list replaces the previous one.
            getContentTips().observe(this@WiFiTipScreen, {
                rvAdapter = WifiTipsAdapter(it)
                with(recyclerView) {
                    layoutManager = LinearLayoutManager(this@WiFiTipScreen)
                    itemAnimator = DefaultItemAnimator()
                    adapter = rvAdapter
                }
            })
            // Opens the diagnosis screen after logging the "WiFiOptimization" click for this tip.
            navigateToDiagnosticEvent.observe(this@WiFiTipScreen, {
                AnalyticsManager.sendSimpleClickEvent(
                    "WiFiFaq" + tipId,
                    "WiFiOptimization"
                )
                startActivity(
                    Intent(this@WiFiTipScreen, FailureDiagnosis::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
            })
            // Opens the web view with the help title as its header and the repeater offer URL
            // under ABOUT_URL.
            navigateToUpsellEvent.observe(this@WiFiTipScreen, {
                AnalyticsManager.sendSimpleClickEvent(
                    "WiFiFaq" + tipId,
                    "TellMeMoreAmplify"
                )
                startActivity(
                    Intent(this@WiFiTipScreen, CustomWebView::class.java).apply {
                        putExtra(
                            "HEADER_EXTRA", resources.getString(R.string.activity_wifi_help_title)
                        )
                        putExtra("ABOUT_URL", getString(R.string.repeater_offer_url))
                    })
            })
            // After a positive rating, both dislike controls are hidden and the positive label's
            // text is replaced with the thank-you message.
            positiveFeedbackEvent.observe(this@WiFiTipScreen, {
                AnalyticsManager.sendSimpleClickEvent(
                    "WiFiFaq" + tipId,
                    "WiFiFaqRatingOk"
                )
                binding.imgDislike.visibility = View.GONE
                binding.tvNegativeFeedback.visibility = View.GONE
                binding.tvPositiveFeedback.text = resources.getText(R.string.positive_feedback_message)
            })
            // A negative rating only logs the event and shows a short toast. The feedback views
            // are not changed.
            negativeFeedbackEvent.observe(this@WiFiTipScreen, {
                AnalyticsManager.sendSimpleClickEvent(
                    "WiFiFaq" + tipId,
                    "WiFiFaqRatingKo"
                )
                Toast.makeText(this@WiFiTipScreen,"I didn't like this thing",Toast.LENGTH_SHORT).show()
            })
            // The close action logs "Close" and then goes through the same onBackPressed override
            // as the system back key.
            goBackEvent.observe(this@WiFiTipScreen, {
                AnalyticsManager.sendSimpleClickEvent(
                    "WiFiFaq" + tipId,
                    "Close"
                )
                onBackPressed()
            })
        }

        // This runs after the binding is set as the content view, because it writes directly to
        // the binding's views.
        setScreenContent(tipId)
    }

    /**
     * Each branch sets the image, title and text for one id from "1" to "11". An id outside that
     * range matches no branch and leaves the layout's default contents and visibility. Only ids 1,
     * 2, 3, 4 and 9 make the item list visible. Id 5 reveals the upsell block and id 8 reveals the
     * diagnosis button. The other branches leave those views' visibility unchanged.
     */
    private fun setScreenContent(content: String) {
        when(content){
            "1" ->{
                // Tip 1 has no image. It hides the image view, shows a text header and relies on
                // the list below it.
                binding.imgWifiTip.visibility = View.GONE
                binding.tvTipTitle.text = resources.getText(R.string.wifi_interference_cause_tip1_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_interference_cause_tip1_content_header)
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "2" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_wifi_router_best_place_tip2))
                binding.tvTipTitle.text = resources.getText(R.string.wifi_router_best_place_tip2_title)
                // Tip 2, like tip 9, has no body text, so the text view is hidden and the list
                // holds all the content.
                binding.tvTipContent.visibility = View.GONE
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "3" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_wifi_interference_tip3))
                binding.tvTipTitle.text = resources.getText(R.string.wifi_interference_tip3_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_interference_tip3_content_header)
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "4" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_wifi_devices_tip4))
                binding.tvTipTitle.text = resources.getText(R.string.wifi_devices_tip4_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_devices_tip4_content_header)
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "5" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_wifi_repeater_tip5))
                binding.tvTipTitle.text = resources.getText(R.string.wifi_repeater_tip5_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_repeater_tip5_content)
                // This block holds the control that fires navigateToUpsellEvent, so only tip 5
                // exposes that path.
                binding.linearBpUpsell.visibility = View.VISIBLE
            }
            "6" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_wifi_many_devices_tip6))
                binding.tvTipTitle.text = resources.getText(R.string.wifi_many_devices_tip6_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_many_devices_tip6_content)
            }
            "7" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_wifi_differences_tip7))
                binding.tvTipTitle.text = resources.getText(R.string.wifi_differences_tip7_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_differences_tip7_content)
            }
            "8" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_wifi_optimization_tip8))
                binding.tvTipTitle.text = resources.getText(R.string.wifi_optimization_tip8_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_optimization_tip8_content)
                // This block holds the control that fires navigateToDiagnosticEvent, so only tip 8
                // exposes that path.
                binding.doDiagnosis.visibility = View.VISIBLE
            }
            "9" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_router_care_wire_tip1))
                binding.tvTipTitle.text = resources.getText(R.string.router_care_wire_tip1_title)
                binding.tvTipContent.visibility = View.GONE
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "10" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_router_care_tip2))
                binding.tvTipTitle.text = resources.getText(R.string.router_care_tip2_title)
                binding.tvTipContent.text = resources.getText(R.string.router_care_tip2_content)
            }
            "11" ->{
                binding.imgWifiTip.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.img_router_plug_wire_tip3))
                binding.tvTipTitle.text = resources.getText(R.string.router_plug_wire_tip3_title)
                binding.tvTipContent.text = resources.getText(R.string.router_plug_wire_tip3_content)
            }
        }
    }

    override fun onBackPressed() {
        // The inherited handling runs first. The lines below then open WiFiHelp explicitly, so
        // leaving any tip always lands on the help list.
        super.onBackPressed()
        startActivity(Intent(this, WiFiHelp::class.java))
        // Slides WiFiHelp in from the left and this screen out to the right. This must be called
        // right after startActivity to apply to that transition.
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        finish()
    }

}
