/*
 * Walks the user through a tutorial for setting up a base port, either as a repeater or as a smart
 * Wi-Fi access point, by revealing instruction blocks one tap at a time. onCreate inflates the
 * layout and scales every tutorial GIF by a factor picked from the screen density. nextStep is a
 * state machine on currentStep: each tap reveals the next views, sends an analytics click event,
 * posts a delayed downward fling and advances the step. The repeater and smart Wi-Fi paths share
 * the same step numbers and differ only by asRepeater, so that flag must be set before step 1
 * runs. onboardingDone sends the closing events, sets a preference flag and moves on to
 * ConnectedMapMainLanding.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityOnboardingBasePortBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage

class OnboardingBasePort : BaseActivity() {
    /**
     * Screen name passed with every analytics event sent from this activity.
     */
    private val pageName = "TutorialInstallAmplifier"
    /**
     * Index of the step the next tap will run. nextStep advances it, sometimes by more than one
     * per tap.
     */
    var currentStep: Int = 0
    private lateinit var binding: ActivityOnboardingBasePortBinding

    /**
     * Read only in step 6, to check whether the device supports the 5 GHz band.
     */
    var wm: WifiManager? = null
    /**
     * Chooses between the repeater and the smart Wi-Fi path in every step from 1 on. Within this
     * class it is only ever set to true, by asRepeater(v).
     */
    var asRepeater: Boolean = false
    /**
     * Holds the label of the latest click event. Each step overwrites it just before sending, so a
     * step that sends no event leaves the previous label in place.
     */
    private var clickLabel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBasePortBinding.inflate(layoutInflater)
        setContentView(binding.root)

        wm = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        currentStep = 0
        AnalyticsManager.sendScreenViewEvent(
            pageName,
            javaClass.simpleName
        )
        // Clearing the transformation method shows each button label exactly as its string
        // resource spells it, with no case transform applied by the theme.
        findViewById<Button>(R.id.btnTutorialGetStarted).transformationMethod = null
        findViewById<Button>(R.id.btnSmartWifi).transformationMethod = null
        findViewById<Button>(R.id.btnRepeater).transformationMethod = null
        findViewById<Button>(R.id.btnConfirmed).transformationMethod = null
        findViewById<Button>(R.id.btnFinished).transformationMethod = null

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A density between buckets uses the scale of the bucket below it. For example, a 320 dpi
        // screen (DENSITY_XHIGH) scales the GIFs by 0.7, and so does a 420 dpi one.
        val deviceScaler = when (displayMetrics.densityDpi) {
            in 0 until DisplayMetrics.DENSITY_MEDIUM -> {
                0.2f.also {
                    Log.d("Device density", "LOW")
                }
            }
            in DisplayMetrics.DENSITY_MEDIUM until DisplayMetrics.DENSITY_HIGH -> {
                0.34f.also {
                    Log.d("Device density", "MEDIUM")
                }
            }
            in DisplayMetrics.DENSITY_HIGH until DisplayMetrics.DENSITY_XHIGH -> {
                0.45f.also {
                    Log.d("Device density", "HIGH")
                }
            }
            in DisplayMetrics.DENSITY_XHIGH until DisplayMetrics.DENSITY_XXHIGH -> {
                0.7f.also {
                    Log.d("Device density", "XTRA HIGH")
                }
            }
            in DisplayMetrics.DENSITY_XXHIGH until DisplayMetrics.DENSITY_XXXHIGH -> {
                1.1f.also {
                    Log.d("Device density", "XTRA XTRA HIGH")
                }
            }
            in DisplayMetrics.DENSITY_XXXHIGH..Int.MAX_VALUE -> {
                // Every density from DENSITY_XXXHIGH up scales by 1.3. Because the ranges cover 0
                // through Int.MAX_VALUE, only a negative densityDpi reaches the 1f default.
                1.3f.also {
                    Log.d("Device density", "XTRA XTRA XTRA HIGH")
                }
            }
            else -> 1f
        }

        binding.run {
            // The Brasil flavor loads three extra GIFs that only its layout variants display.
            if(Flavor.isBrasil()) {
                gifBpoInstruction2.setGifImageResourceAndScale(R.drawable.bpwifi, deviceScaler)
                gifBpoInstruction2b.setGifImageResourceAndScale(R.drawable.bpeth, deviceScaler)
                gifAllDoneRepeater.setGifImageResourceAndScale(R.drawable.bp2pegatina, deviceScaler)
            }
            gifBasePort.setGifImageResourceAndScale(R.drawable.gifbaseport2, deviceScaler)
            gifWifi.setGifImageResourceAndScale(R.drawable.gifwifi, deviceScaler)
            gifBasePortEth.setGifImageResourceAndScale(R.drawable.bp2a, deviceScaler)
            gifWifiRep.setGifImageResourceAndScale(R.drawable.bp2c, deviceScaler)
            gifWifiRep2.setGifImageResourceAndScale(R.drawable.bp2d, deviceScaler)
            gifWifiRep3.setGifImageResourceAndScale(R.drawable.bp2e, deviceScaler)
            gifBasePortAC.setGifImageResourceAndScale(R.drawable.bp2fcable, deviceScaler)
            gifBasePortAC2.setGifImageResourceAndScale(R.drawable.bp2f, deviceScaler)
            gifWifiRepFinal.setGifImageResourceAndScale(R.drawable.bp2pegatina, deviceScaler)
            gifOld2Ghz.setGifImageResourceAndScale(R.drawable.bp2b, deviceScaler)
            gifFinalTutorial.setGifImageResourceAndScale(R.drawable.bp2final, deviceScaler)
        }
    }

    /**
     * Runs the step held in currentStep. The View argument gives it the click-handler signature
     * and is never read. The when subject is read once, so a branch that changes currentStep or
     * calls nextStep again still finishes its own remaining lines afterwards.
     */
    @Suppress("UNUSED_PARAMETER")
    fun nextStep(v: View) {
        when (currentStep) {
            0 -> {
                AnalyticsManager.sendSimpleClickEvent(pageName, "OK")
                AnalyticsManager.sendEvent("ConvTutorialInstallAmplifier")
                // Moving to step 1 means the next tap, whether on the smart Wi-Fi or the repeater
                // option, runs the branch choice below.
                currentStep++
                findViewById<View>(R.id.btnTutorialGetStarted).visibility = View.GONE
                binding.run {
                    optionGetStartedTaken.visibility = View.VISIBLE
                    firstChoicesBlock.visibility = View.VISIBLE
                    blockFirstSelectionOptions.visibility = View.VISIBLE
                }
                performScroll(4800)
            }
        // Option One - Select Repeater or SmartWifi
            1 -> {
                binding.blockFirstSelectionOptions.visibility = View.GONE

                // Only Spain swaps in HTML-formatted instruction text. API 24 and above uses the
                // flag-taking fromHtml, and older devices fall back to the deprecated one-argument
                // form.
                if (Flavor.isSpain()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.BPOInstruction2.text = Html.fromHtml(
                            getString(R.string.base_port_onboarding_02_c),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        binding.BPOInstruction2.text = Html.fromHtml(getString(R.string.base_port_onboarding_02_c))
                    }
                }

                // From here on, taps come through the confirm button until step 9 or 10 swaps it
                // for the finish button.
                findViewById<View>(R.id.btnConfirmed).visibility = View.VISIBLE

                // asRepeater decides which branch is revealed. Every later step checks the same
                // flag, so changing it partway through would mix views from both paths.
                if (asRepeater) {
                    clickLabel = "TutorialInstallAmplifierRep"
                    binding.optionRepeaterTaken.visibility = View.VISIBLE
                    binding.repeaterBlock.visibility = View.VISIBLE
                    AnalyticsManager.sendEvent("ConvTutorialInstallAmplifierRep") //Send an analytics event
                } else {
                    clickLabel = "TutorialInstallAmplifierAP"
                    binding.optionSmartWifitaken.visibility = View.VISIBLE
                    binding.smartWifiBlock.visibility = View.VISIBLE
                    AnalyticsManager.sendEvent("ConvTutorialInstallAmplifierAP") //Send an analytics event
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(5200)
                currentStep++
            }
        // SmartWifi option Select Option 01
        // Repeater Option Select Option 01
            2 -> {
                if (asRepeater) {
                    binding.repeaterDone1.visibility = View.VISIBLE
                    findViewById<View>(R.id.RLrepeaterPicked2).visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep1"
                } else {
                    binding.smartWifiDone1.visibility = View.VISIBLE
                    binding.RLsmartWifiPicked2.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP1"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(5800)
                currentStep++
            }
        // SmartWifi option Select Option 02
        // Repeater Option Select Option 02
            3 -> {
                if (asRepeater) {
                    binding.repeaterDone2.visibility = View.VISIBLE
                    binding.RLrepeaterPicked4.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep2"
                } else {
                    binding.smartWifiDone2.visibility = View.VISIBLE
                    binding.RLsmartWifiPicked2b.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP2"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(6800)
                currentStep++
            }
        // SmartWifi option Select Option 03
        // Repeater Option Select Option 03
            4 -> {
                if (asRepeater) {
                    binding.repeaterDone3.visibility = View.VISIBLE
                    findViewById<View>(R.id.repeaterDone3c).visibility = View.VISIBLE
                    findViewById<View>(R.id.RLrepeaterPicked4).visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep3"
                } else {
                    binding.smartWifiDone3.visibility = View.VISIBLE
                    binding.smartWifiPicked4b.text = getString(R.string.base_port_onboarding_smart_wifi_tutorial_4b_AP)
                    binding.smartWifiPicked4b.visibility = View.VISIBLE
                    binding.RLsmartWifiPicked4.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP3"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(6800)
                currentStep++
            }
        // SmartWiFi option Select Option 04
        // Repeater Option Select Option 04
            5 -> {
                if (asRepeater) {
                    findViewById<View>(R.id.repeaterDone3b).visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep4"
                } else {
                    binding.smartWifiDone4.visibility = View.VISIBLE
                    binding.smartWifiPicked5.visibility = View.VISIBLE
                    clickLabel  = "TutorialInstallAmplifierAP4"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(6800)
                currentStep++
            }
        // SmartWiFi option Select Option 05
        // Repeater Option Select Option 05
            6 -> {
                if (asRepeater) {
                    binding.repeaterDone4.visibility = View.VISIBLE
                    findViewById<View>(R.id.RLrepeaterPicked5).visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep5"
                    performScroll(6800)
                } else {
                    binding.smartWifiDone5.visibility = View.VISIBLE
                    // On devices without 5 GHz support, the step-6 text is replaced with the
                    // unsupported variant before it is shown.
                    if (!(wm?.is5GHzBandSupported)!!) {
                        binding.smartWifiPicked6.setText(R.string.base_port_onboarding_smart_wifi_tutorial_6_unsupported )
                    }
                    binding.smartWifiPicked6.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP5"
                    performScroll(4200)
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                currentStep++
            }
        // SmartWiFi option Select Option 06
        // Repeater Option Select Option 06
            7 -> {
                if (asRepeater) {
                    if (Flavor.isSpain()) {
                        findViewById<View>(R.id.RLrepeaterPicked_6)
                            .visibility = View.VISIBLE
                    } else {
                        findViewById<View>(R.id.repeaterPicked_6)
                            .visibility = View.VISIBLE
                    }
                    clickLabel = "TutorialInstallAmplifierRep6"
                } else if (Flavor.isBrasil()) {
                    // Jumps to the finish block by running step 10 inside this same tap. When the
                    // nested call returns, the increment below still runs; the click event does not.
                    currentStep = 10
                    nextStep(binding.allDoneRepeater)
                }   else {
                    binding.smartWifiDone6.visibility = View.VISIBLE
                    binding.smartWifiPicked7.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP6"
                }
                // No event is sent on the Brasil smart Wi-Fi path, since this step set no
                // clickLabel there and the label would still read TutorialInstallAmplifierAP5.
                if (asRepeater || !Flavor.isBrasil()) AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                // On the Brasil jump, this fling is posted after step 10's own fling. currentStep
                // then goes from 11 to 12, which matches no branch, so later taps do nothing.
                performScroll(4200)
                currentStep++
            }
        // SmartWiFi option Select Option 07
        // Repeater Option Select Option 07
            8 -> {
                // For the repeater, one tap runs the rest of the tutorial. This branch goes 8 to 9
                // and calls step 9, which goes to 10 and calls step 10, which ends at 11. Step 9
                // then adds two more (13), and this branch adds one (14).
                if (asRepeater) {
                    binding.repeaterDone5.visibility = View.VISIBLE
                    // The increment must come before the nested call, or the call would run step 8
                    // again instead of step 9.
                    currentStep++
                    nextStep(binding.repeaterDone1) // Finish the pairing
                } else {
                    binding.smartWifiDone7.visibility = View.VISIBLE
                    binding.RLsmartWifiPicked8.visibility = View.VISIBLE
                    AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierAP7")
                }
                performScroll(4800)
                currentStep++
            }
        // SmartWiFi option Select Option 08
            9 -> {
                // For the repeater, this nested call runs step 10 first. The finishing lines below
                // then run as well, adding RLrepeaterPickedFinal.
                if (asRepeater) { // finish onboarding
                    currentStep++
                    nextStep(binding.repeaterDone1)
                } else { // SmartWiFi only
                    binding.smartWifiDone8.visibility = View.VISIBLE
                    binding.RLsmartWifiPicked9.visibility = View.VISIBLE
                    AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierAP8")
                }
                performScroll(4200)
                // This step increments twice, so a smart Wi-Fi tap here goes from 9 to 11. Step 10
                // is skipped, and the finish block is shown by the lines below in the same tap.
                currentStep++

                findViewById<View>(R.id.btnConfirmed).visibility = View.GONE
                findViewById<View>(R.id.btnFinished).visibility = View.VISIBLE
                if (!asRepeater) {
                    binding.allDoneRepeater.visibility = View.VISIBLE

                } else {
                    binding.allDoneSmartWifi2.visibility = View.VISIBLE
                    binding.RLrepeaterPickedFinal.visibility = View.VISIBLE
                }
                performScroll(4000)
                 currentStep++
            }
            // Within this class, this step runs only through the nested calls in steps 7 and 9,
            // because no step leaves currentStep at 10 when it returns.
            10 -> {
                findViewById<View>(R.id.btnConfirmed).visibility = View.GONE
                findViewById<View>(R.id.btnFinished).visibility = View.VISIBLE
                if (!asRepeater) {
                    findViewById<RelativeLayout>(R.id.allDoneRepeater).visibility = View.VISIBLE

                } else {
                    binding.allDoneSmartWifi2.visibility = View.VISIBLE
                    binding.allDoneSmartWifi2.visibility = View.VISIBLE
                    // This is the only place that sends TutorialInstallAmplifierRep7, and it is
                    // sent during the repeater chain that starts at step 8.
                    AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep7")
                }
                performScroll(4000)
                currentStep++
            }
        }
    }

    /**
     * Bound to the finish button. It sends the path-specific click and conversion events, then
     * records in preferences that the user came from this tutorial.
     */
    fun onboardingDone(@Suppress("UNUSED_PARAMETER") v: View) {
        clickLabel = if (asRepeater) "TutorialInstallAmplifierRep8" else "TutorialInstallAmplifierAP9"
        AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
        if(asRepeater) AnalyticsManager.sendEvent("ConvConfigAmplifierRepOK")
        else AnalyticsManager.sendEvent("ConvConfigAmplifierAPOK")

        PreferencesStorage.setComingFromBpTutorial(true)

        // Calling finish() after starting the landing screen removes this activity from the back
        // stack, so pressing back does not return to the tutorial.
        val intentNext = Intent(this, ConnectedMapMainLanding::class.java)
        startActivity(intentNext)
        finish()
    }

    /**
     * Posts a fling on the main looper 220 ms after the call, so it runs after the current tap
     * handler returns and the newly shown views can lay out. A positive velocity scrolls down.
     * Each call uses a new Handler and never cancels earlier flings, so one tap that runs several
     * steps queues several flings in call order.
     */
    fun performScroll(flingSpeed:Int) {
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).postDelayed({
            binding.onboardingScroll.fling(flingSpeed) // fling velocity
        },220)
    }

    /**
     * Bound to the repeater option. It sets the flag before calling nextStep, so when currentStep
     * is 1 the repeater branch is the one revealed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun asRepeater(v: View) {
        asRepeater = true
        nextStep(v)
    }
}
