/*
 * Runs a click-driven, step-by-step install tutorial on one scrolling screen: nextStep reads
 * currentStep, reveals the views for that step, usually logs an analytics click and advances the
 * counter. After the first step, the branch shown depends on asRepeater, which the asRepeater
 * handler sets before advancing, and on build flavor checks for Spain and Colombia. onCreate must
 * run first, since it inflates the binding, fetches the WifiManager read at step 6 and scales the
 * tutorial GIFs to the screen density. Every step queues performScroll, which posts a delayed
 * fling so the page moves toward the new content. onboardingDone sends conversion analytics, sets
 * a preference flag and replaces this screen with ConnectedMapMainLanding.
 */
package com.lordalin.es.miwifi.activities

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityBasePortOnboardingBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage

class BasePortOnboarding: BaseActivity() {
    private lateinit var binding: ActivityBasePortOnboardingBinding

    /**
     * Index of the step nextStep will handle next, meaningful from 0 through 10; any value outside
     * that range makes nextStep only log.
     */
    var currentStep: Int = 0
    /**
     * Stays false unless the asRepeater handler runs, and nothing here sets it back, so once true
     * every later step takes the repeater branch; onboardingDone also reads it to pick its labels.
     */
    var asRepeater: Boolean = false
    /**
     * Label of the most recent click event; each step overwrites it before sending, so between
     * calls it only reflects the last step handled.
     */
    var clickLabel: String = ""
    /**
     * Screen name passed as the first argument of every analytics call in this activity.
     */
    private val pageName: String = "TutorialInstallAmplifier"

    /**
     * Assigned in onCreate from the application context, so reading it earlier throws
     * UninitializedPropertyAccessException; only step 6 of the smart WiFi path uses it.
     */
    lateinit var wm : WifiManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasePortOnboardingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Starts the tutorial at step 0 whenever the activity is created, so the first nextStep
        // call shows the initial choices.
        currentStep = 0
        AnalyticsManager.sendScreenViewEvent(pageName, javaClass.simpleName)

        // Choose GIF scale according to device's pixel density
        val displayMetrics = DisplayMetrics()
        // Fills displayMetrics for the default display; only densityDpi is read from it.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayDensity = displayMetrics.densityDpi
        val resizeFactor: Float

        // A density between buckets uses the scale of the bucket below it, so a device at 420 or
        // 560 dpi gets 0.70F or 1.10F.
        resizeFactor = when(displayDensity) {
             in 0 until DisplayMetrics.DENSITY_MEDIUM /* ldpi */ -> {
                Log.d("Device density", "LOW")
                 .2F
            }
            in DisplayMetrics.DENSITY_MEDIUM until DisplayMetrics.DENSITY_HIGH /* mdpi */ -> {
                // The ranges are half-open through until, so exactly 160 dpi (DENSITY_MEDIUM)
                // lands here with 0.34F rather than in the ldpi range.
                Log.d("Device density", "MEDIUM")
                 .34F
            }
            in DisplayMetrics.DENSITY_HIGH until DisplayMetrics.DENSITY_XHIGH /* hdpi */ -> {
                Log.d("Device density", "HIGH")
                .45F
            }
            in DisplayMetrics.DENSITY_XHIGH until DisplayMetrics.DENSITY_XXHIGH /* xhdpi */ -> {
                Log.d("Device density", "XTRA HIGH")
                .70F
            }
            in DisplayMetrics.DENSITY_XXHIGH until DisplayMetrics.DENSITY_XXXHIGH /* xxhdpi */ -> {
                Log.d("Device density", "XTRA XTRA HIGH")
                1.10F
            }
            in DisplayMetrics.DENSITY_XXXHIGH..Int.MAX_VALUE /* xxxhdpi */ -> {
                // This range runs up to Int.MAX_VALUE and the first one starts at 0, so the else
                // branch's 1F is reached only for a negative densityDpi.
                Log.d("Device density", "XTRA XTRA XTRA HIGH")
                1.3F
            }
            else -> 1F
        }

        // All eleven GIF views get the same resizeFactor, each paired with the drawable named on
        // its own line.
        binding.gifBasePort.setGifImageResourceAndScale(R.drawable.gifbaseport2, resizeFactor)
        binding.gifWifi.setGifImageResourceAndScale(R.drawable.gifwifi, resizeFactor)
        binding.gifBasePortEth.setGifImageResourceAndScale(R.drawable.bp2a, resizeFactor)
        binding.gifWifiRep.setGifImageResourceAndScale(R.drawable.bp2c, resizeFactor)
        binding.gifWifiRep2.setGifImageResourceAndScale(R.drawable.bp2d, resizeFactor)
        binding.gifWifiRep3.setGifImageResourceAndScale(R.drawable.bp2e, resizeFactor)
        binding.gifBasePortAC.setGifImageResourceAndScale(R.drawable.bp2fcable, resizeFactor)
        binding.gifBasePortAC2.setGifImageResourceAndScale(R.drawable.bp2f, resizeFactor)
        binding.gifWifiRepFinal.setGifImageResourceAndScale(R.drawable.bp2pegatina, resizeFactor)
        binding.gifOld2Ghz.setGifImageResourceAndScale(R.drawable.bp2b, resizeFactor)
        binding.gifFinalTutorial.setGifImageResourceAndScale(R.drawable.bp2final, resizeFactor)
    }

    /**
     * The view argument is ignored, which lets layout click handlers and the recursive calls below
     * pass any view; the order is always reveal views, send the click, queue a scroll, then
     * increment currentStep.
     */
    fun nextStep(view: View) {
        Log.d("BP-Onboarding", "Step number: ${currentStep}")
        when (currentStep) {
            0-> {
                AnalyticsManager.sendSimpleClickEvent(pageName, "OK")
                AnalyticsManager.sendEvent("ConvTutorialInstallAmplifier")

                // Incrementing before the scroll is fine here because performScroll only posts
                // work and never reenters nextStep.
                currentStep++
                binding.btnTutorialGetStarted.visibility = GONE
                binding.optionGetStartedTaken.visibility = VISIBLE
                binding.firstChoicesBlock.visibility = VISIBLE
                binding.blockFirstSelectionOptions.visibility = VISIBLE
                // Higher fling speeds carry the page further, matched to how much content the step
                // just revealed.
                performScroll(4800)
            }
            1-> {
                binding.blockFirstSelectionOptions.visibility = GONE

                // Only the Spain flavor replaces the second instruction with HTML-formatted text;
                // other flavors keep the text from the layout.
                if(Flavor.isSpain()) {
                    // The two-argument fromHtml exists from API 24 (N); older devices use the
                    // deprecated one-argument form, which the annotation below silences.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.BPOInstruction2.text =
                            Html.fromHtml(
                                getString(R.string.base_port_onboarding_02_c),
                                FROM_HTML_MODE_COMPACT
                            )
                    } else {
                        @Suppress("DEPRECATION")
                        binding.BPOInstruction2.text =
                            Html.fromHtml(getString(R.string.base_port_onboarding_02_c)) }
                }

                // The confirm button stays visible until step 10, or step 8 on the Colombia smart
                // WiFi path, swaps it for the finish button.
                binding.btnConfirmed.visibility = VISIBLE

                // asRepeater is first read here, so the choice must already be made; the repeater
                // handler sets the flag, while a plain nextStep call leaves it false and takes the
                // smart WiFi branch.
                if(asRepeater) {
                    clickLabel = "TutorialInstallAmplifierRep"
                    binding.optionRepeaterTaken.visibility = VISIBLE
                    binding.repeaterBlock.visibility = VISIBLE
                    AnalyticsManager.sendEvent("ConvTutorialInstallAmplifierRep")
                } else {
                    clickLabel = "TutorialInstallAmplifierAP"
                    binding.optionSmartWifitaken.visibility = VISIBLE
                    binding.smartWifiBlock.visibility = VISIBLE
                    AnalyticsManager.sendEvent("ConvTutorialInstallAmplifierAP")
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)

                performScroll(5200)
                currentStep++
            }
            2-> {
                if(asRepeater) {
                    binding.repeaterDone1.visibility = VISIBLE
                    binding.RLrepeaterPicked2.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep1"
                } else {
                    binding.smartWifiDone1.visibility = VISIBLE
                    binding.RLsmartWifiPicked2.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP1"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)

                performScroll(5800)
                currentStep++
            }
            3-> {
                if(asRepeater) {
                    binding.repeaterDone2.visibility = VISIBLE
                    binding.RLrepeaterPicked4.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep2"
                } else {
                    binding.smartWifiDone2.visibility = VISIBLE
                    binding.RLsmartWifiPicked2b.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP2"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)

                performScroll(6800)
                currentStep++
            }
            4-> {
                if(asRepeater) {
                    binding.repeaterDone3.visibility = VISIBLE
                    binding.repeaterDone3c.visibility = VISIBLE
                    binding.RLrepeaterPicked4.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep3"
                } else {
                    binding.smartWifiDone3.visibility = VISIBLE
                    binding.RLsmartWifiPicked4.visibility = VISIBLE
                    binding.smartWifiPicked4b.text =
                        getString(R.string.base_port_onboarding_smart_wifi_tutorial_4b_AP)
                    binding.smartWifiPicked4b.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP3"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName,clickLabel)

                performScroll(6800)
                currentStep++
            }
            5-> {
                if(asRepeater) {
                    binding.repeaterDone3b.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep4"
                } else {
                    binding.smartWifiDone4.visibility = VISIBLE
                    binding.smartWifiPicked5.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP4"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName,clickLabel)

                performScroll(6800)
                currentStep++
            }
            6-> {
                if(asRepeater) {
                    binding.repeaterDone4.visibility = VISIBLE
                    binding.RLrepeaterPicked5.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep5"
                    performScroll(6800)
                } else {
                    binding.smartWifiDone5.visibility = VISIBLE
                    // When the device reports no 5 GHz support, this step shows an alternative
                    // text; otherwise the text from the layout stays.
                    if (!wm.is5GHzBandSupported)
                        binding.smartWifiPicked6.text =
                            getString(R.string.base_port_onboarding_smart_wifi_tutorial_6_unsupported)
                    binding.smartWifiPicked6.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP5"
                    performScroll(4200)
                }
                AnalyticsManager.sendSimpleClickEvent(pageName,clickLabel)
                currentStep++
            }
            7-> {
                if(asRepeater) {
                    binding.repeaterPicked6.visibility = VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep6"
                } else {
                    // On Colombia the smart WiFi path skips the step 6 content and shows the step
                    // 8 views and label now, so the next call goes straight to the finish views.
                    if(Flavor.isColombia()) {
                        binding.smartWifiDone8.visibility = VISIBLE
                        binding.RLsmartWifiPicked9.visibility = VISIBLE
                        clickLabel = "TutorialInstallAmplifierAP8"
                    } else {
                        binding.smartWifiDone6.visibility = VISIBLE
                        binding.smartWifiPicked7.visibility = VISIBLE
                        clickLabel = "TutorialInstallAmplifierAP6"
                    }
                }
                AnalyticsManager.sendSimpleClickEvent(pageName,clickLabel)

                performScroll(5200)
                currentStep++
            }
            8-> {
                // The repeater path increments and calls nextStep again, so one click here runs
                // steps 9 and 10 as well. When those nested calls return, step 9 and this call
                // still scroll and increment, leaving currentStep at 13 and queueing three flings
                // in the order 4000, 4200, 4800; the only click event comes from step 10.
                if(asRepeater) {
                    binding.repeaterDone5.visibility = VISIBLE
                    currentStep++
                    nextStep(binding.repeaterDone1)
                } else {
                    // Colombia's smart WiFi path shows the finish views here already; if step 9 is
                    // reached, it repeats the same visibility changes.
                    if(Flavor.isColombia()) {
                        binding.btnConfirmed.visibility = GONE
                        binding.btnFinished.visibility = VISIBLE
                        binding.allDoneRepeater.visibility = VISIBLE
                    } else {
                        binding.smartWifiDone7.visibility = VISIBLE
                        binding.RLsmartWifiPicked8.visibility = VISIBLE
                        // Only the non-Colombia smart WiFi branch sends a click event at this
                        // step.
                        AnalyticsManager.sendSimpleClickEvent(pageName,"TutorialInstallAmplifierAP7")
                    }
                }
                performScroll(4800)
                currentStep++
            }
            9-> {
                if (asRepeater) {
                    currentStep++
                    nextStep(binding.repeaterDone1)
                } else {
                    if(Flavor.isColombia()) {
                        binding.btnConfirmed.visibility = GONE
                        binding.btnFinished.visibility = VISIBLE
                        binding.allDoneRepeater.visibility = VISIBLE
                    } else {
                        binding.smartWifiDone8.visibility = VISIBLE
                        binding.RLsmartWifiPicked9.visibility = VISIBLE
                        AnalyticsManager.sendSimpleClickEvent(pageName,"TutorialInstallAmplifierAP8")
                    }
                }
                performScroll(4200)
                currentStep++
            }
            10-> {
                // From here the finish button replaces the confirm button.
                binding.btnConfirmed.visibility = GONE
                binding.btnFinished.visibility = VISIBLE
                if (asRepeater) {
                    binding.allDoneSmartWifi2.visibility = VISIBLE
                    binding.RLrepeaterPickedFinal.visibility = VISIBLE
                    AnalyticsManager.sendSimpleClickEvent(pageName,"TutorialInstallAmplifierRep7")
                } else {
                    // The smart WiFi path sends no click event at this step.
                    binding.allDoneRepeater.visibility = VISIBLE
                }
                performScroll(4000)
                currentStep++
            }
            else -> {
                // Reached for any currentStep above 10, including the value left after the
                // repeater path's recursive steps; nothing changes.
                Log.d("BP-Onboarding", "Funny, out of steps")
            }
        }
    }

    /**
     * The view argument is ignored. finish removes this activity after ConnectedMapMainLanding
     * starts, so Back does not return to the tutorial, and the preference flag records that the
     * user arrived from it.
     */
    fun onboardingDone(view: View) {
        clickLabel = if(asRepeater) "TutorialInstallAmplifierRep8" else "TutorialInstallAmplifierAP9"
        AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)

        AnalyticsManager.sendEvent(
            if(asRepeater) "ConvConfigAmplifierRepOK" else "ConvConfigAmplifierAPOK")

        PreferencesStorage.setComingFromBpTutorial(true)
        startActivity(Intent(this, ConnectedMapMainLanding::class.java))
        finish()
    }

    /**
     * Sets the flag and advances in one call; since nextStep first reads the flag at step 1,
     * calling this then routes the rest of the tutorial through the repeater branches.
     */
    fun asRepeater(view: View) {
        asRepeater = true
        nextStep(view)
    }

    /**
     * Function to scroll down the page automatically once a new onboarding step is selected
     */
    private fun performScroll(flingSpeed: Int) {
        // Posting to the main looper with a 220 ms delay lets the layout pass from the visibility
        // changes run first, so the scroll range includes the newly shown views; flingSpeed is the
        // initial vertical velocity handed to fling.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.onboardingScroll.fling(flingSpeed)
        }, 220)
    }
}
