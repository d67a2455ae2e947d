/*
 * Runs a web speed test inside a WebView, reads jitter, ping, download and upload figures from the
 * page, then measures Wi-Fi signal strength and opens the results screen. startPerformanceTest
 * loads the test page, and each finished page load starts a countdown timer that ticks once a
 * second. Until a server is chosen, each tick clicks the page's start button through injected
 * JavaScript. After that, each tick calls clickButtonAndRunSpeedTest, which fills testResult and
 * moves the screen from the download stage to the upload stage. When the page shows a result link,
 * a coroutine measures RSSI (and fiber power on the Colombia flavor), stores everything in
 * PreferencesStorage and navigates on. setStartingStatus resets the shared flags before each run,
 * and showPerformanceTestDialog handles timeouts and pages that never answer.
 */
package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.databinding.ActivityWifiPerformanceTestBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.types.FiberStatus
import com.lordalin.es.miwifi.service.NetworkServicesAccess

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class WiFiPerformanceTest : WifiRequiredAppCompatActivity() {
    /**
     * Set the first time a download figure is scraped, so the download-stage UI setup runs once
     * per run; setStartingStatus clears it.
     */
    private var downloadAnimStarted = false
    private var uploadAnimStarted = false
    internal lateinit var binding: ActivityWifiPerformanceTestBinding
    internal lateinit var webView: WebView
    internal val LOG = "PerformanceTest"

    private val performanceDialog by lazy { Dialog(this) }

    internal val routerAccess: RouterWebAccess by lazy { RouterAccess.getInstance().getInnerAccess() }

    // jitter, ping, download, upload and RSSI
    internal var testResult: ArrayList<String> = ArrayList(Collections.nCopies(5, "NaN"))

    /**
     * Turns true as soon as any result span is scraped; at tick 60 a false value here triggers the
     * failure dialog.
     */
    internal var isUrlAnswering = false

    /**
     * Recreated on every finished page load, and cancelled on completion, on failure and on
     * teardown, so at most one tick loop drives the scraping.
     */
    private var timer: CountDownTimer? = null

    /**
     * Coroutines launched here run on the main thread; removeActiveHandlers cancels the scope,
     * which also stops a pending RSSI or fiber measurement.
     */
    private val scope = MainScope()

    /**
     * False while the page still shows its server list; once true, timer ticks scrape results
     * instead of trying to press the start button.
     */
    var optimalServerFound = false

    /**
     * Set true when a navigation is taken over and cleared at each page start.
     */
    private var isRedirected = false

    private lateinit var handler: Handler

    /**
     * Test page chosen by build flavor; the result-link check in clickButtonAndRunSpeedTest
     * accepts either host.
     */
    private var url: String = if(Flavor.isColombia()) "http://speedtest-alt.example/" else "https://speedtest-main.example/?utm_source=AppSW"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiPerformanceTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Brasil flavor gets a purple back icon and a black title bar.
        if (Flavor.isBrasil()) {
            binding.backButton.setImageResource(R.drawable.ic_action_back_purple)
            binding.toolbarTitle.setBackgroundColor(resources.getColor(R.color.black))
        }

        AnalyticsManager.sendScreenViewEvent("StartPerformanceTest", this::class.java.simpleName)

        // Main-thread handler; clickButtonAndRunSpeedTest posts its work here, and the dialog and
        // teardown clear its queue.
        handler = Handler(Looper.getMainLooper())

        webView = findViewById(R.id.uiWebView)
        // Needed because the server click, the HTML reads and the result scraping all run injected
        // JavaScript.
        webView.settings.javaScriptEnabled = true
        startPerformanceTest()
    }

    /**
     * Resets the UI, installs a client that starts the tick loop after each page load, then loads
     * the test URL. Retry calls this again.
     */
    private fun startPerformanceTest() {
        AnalyticsManager.sendEvent("ConvPerformanceTestStart")
        setStartingStatus()
        // Tick counter captured by the timer below; each call to this method starts it again at
        // zero, and a later page load in the same run keeps counting.
        var i = 0
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                isRedirected = false
            }

            // Loads every requested navigation in this same WebView and returns true, so the test
            // never opens in an external browser.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                Log.d(LOG, "Redirection")
                view?.loadUrl(url!!)
                isRedirected = true
                return true
            }

            // The old timer is cancelled first so a redirect or reload never leaves two timers
            // running. 180000 ms at a 1000 ms interval gives about 180 ticks before onFinish.
            override fun onPageFinished(view: WebView?, url: String?) {
                timer?.cancel()
                timer = object : CountDownTimer(180000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        Log.d(LOG, "$i seconds passed")
                        // After about five seconds, swap in the second loading tip.
                        if (i == 5) {
                            binding.tvTestLoadingTips.text = resources.getString(R.string.loading_test_tip_2)
                        }
                        // Gives up after about a minute if no result span has been read yet; the
                        // dialog also cancels this timer.
                        if (i == 60 && !isUrlAnswering) {
                            Log.d(LOG, "Url is not answering as expected")
                            showPerformanceTestDialog()
                        }
                        if (!optimalServerFound) {
                            webView.evaluateJavascript(
                                "(function() {return document.getElementsByTagName('html')[0].innerHTML})();"
                            ) { html ->
                                if (html.contains("\\u003Cdiv class=\\\"host-list-single monochrome-primary\\\">")) {
                                    Log.d(LOG, "OPTIMAL SERVER NOT FOUND")
                                } else {
                                    Log.d(LOG, "SERVER FOUND - Click Start Test Button")
                                    optimalServerFound = true
                                    webView.loadUrl("javascript: (function(){l=document.getElementsByClassName(\"button\")[0];e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()")
                                }
                            }
                        } else {
                            // With the server chosen, every remaining tick scrapes the current
                            // figures.
                            Log.d(LOG, "SERVER FOUND - Start Parsing")
                            clickButtonAndRunSpeedTest()
                        }
                        i++
                    }

                    // Reached only if the whole 180 s pass without completion cancelling the
                    // timer.
                    override fun onFinish() {
                        Log.d(LOG, "Timer finished, show dialog")
                        showPerformanceTestDialog()
                    }
                }
                timer?.start()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Log.d(LOG, "WebView error:\n${error!!.errorCode}\n${error.description}")
            }
        }
        webView.loadUrl(url)
    }

    /**
     * Reads the page in two JavaScript steps on the main thread. The first step flags completion.
     * The second concatenates the innerHTML of the first four result-value elements, which Jsoup
     * then parses into testResult. Stage changes are driven by which slots are no longer "NaN".
     */
    internal fun clickButtonAndRunSpeedTest() {
        handler.post {
            webView.evaluateJavascript(
                "(function() {return document.getElementsByTagName('html')[0].innerHTML})();"
            ) { html ->
                var connectionFinished = false
                // A result link for either test host means the test is over.
                if (html.contains("//speedtest-main.example/result/") || html.contains("//speedtest-alt.example/result/")) {
                    connectionFinished = true
                    Log.d(LOG, "Test Finished")
                }

                webView.evaluateJavascript(
                    "(function() {var jitter = document.getElementsByClassName('result-value')[0].innerHTML;var ping = document.getElementsByClassName('result-value')[1].innerHTML;var downloadSpeed = document.getElementsByClassName('result-value')[2].innerHTML;var uploadSpeed = document.getElementsByClassName('result-value')[3].innerHTML;return jitter + ping + downloadSpeed + uploadSpeed;})();"
                ) { thisSpans ->
                    var spanList = thisSpans.replace("\\u003C", "<").replace("\\", "")
                    Log.d("testing-before", spanList)
                    if (spanList.contains("u003C")) {
                        spanList = thisSpans.replace("\\u003C", "<").replace("\\", "")
                        Log.d("testing-in", spanList)
                    }
                    // Drops the quote characters that wrap the JSON string result; for example
                    // "<span>3</span>" (with quotes) becomes <span>3</span>.
                    spanList = spanList.substring(1, spanList.length - 1)
                    Log.d(LOG, "The result is \n $spanList")
                    val document: Document = Jsoup.parse(spanList)
                    var j = 0
                    // Unit spans are skipped, so value spans fill slots in page order: 0 jitter, 1
                    // ping, 2 download, 3 upload. Slot 4 is left for RSSI.
                    for (element in document.getElementsByTag("span")) {
                        if (!isUrlAnswering) {
                            isUrlAnswering = true
                        }
                        if (!element.toString().contains("unit monochrome-secondary")) {
                            testResult[j] = element.text()
                            j++
                        }
                    }
                    Log.d(LOG, "Results array: $testResult")

                    // The first download value means jitter and ping are final, so they are saved
                    // now and the download stage UI is shown once.
                    if (testResult[2] != "NaN" && !downloadAnimStarted) {
                        PreferencesStorage.setPerformanceTestResult("Jitter", testResult[0])
                        PreferencesStorage.setPerformanceTestResult("Ping", testResult[1])
                        AnalyticsManager.sendEvent("ConvPerformanceTestDown")
                        binding.tvTestLoadingTips.visibility = View.GONE
                        binding.tvSpeedTitle.visibility = View.VISIBLE
                        binding.tvTestSteps.visibility = View.VISIBLE
                        binding.testArrow.visibility = View.VISIBLE
                        binding.speedMbps.visibility = View.VISIBLE
                        binding.animationView.setAnimation(R.raw.animacion_bajada)
                        binding.animationView.playAnimation()
                        downloadAnimStarted = true
                    }

                    // Once an upload value appears, the download figure is final and saved. The
                    // arrow turns 180 degrees over 2000 ms to mark the upload stage.
                    if (testResult[3] != "NaN" && !uploadAnimStarted) {
                        PreferencesStorage.setPerformanceTestResult("SpeedDown", testResult[2])
                        AnalyticsManager.sendEvent("ConvPerformanceTestUp")
                        binding.tvSpeedTitle.text = resources.getString(R.string.upload_speed)
                        binding.tvTestSteps.text = resources.getString(R.string.measuring_upload_speed)
                        binding.testArrow.animate().rotation(180.0f).setDuration(2000).start()
                        binding.animationView.setAnimation(R.raw.animacion_subida)
                        binding.animationView.playAnimation()
                        uploadAnimStarted = true
                    }

                    // The live number shows download during the download stage and upload
                    // afterwards, until completion.
                    if (downloadAnimStarted && !uploadAnimStarted) {
                        binding.speedNumber.visibility = View.VISIBLE
                        binding.speedNumber.text = testResult[2]
                    } else if (uploadAnimStarted && !connectionFinished) {
                        binding.speedNumber.text = testResult[3]
                    }

                    // On completion the upload figure is saved, the animation is frozen on its
                    // last frame and the timer is stopped, so no more ticks scrape. RSSI and the
                    // optional fiber readings are taken before navigating.
                    if (connectionFinished) {
                        PreferencesStorage.setPerformanceTestResult("SpeedUp", testResult[3])
                        binding.animationView.progress = 1F
                        binding.animationView.pauseAnimation()
                        timer?.cancel()
                        scope.launch {
                            binding.animationView.setAnimation(R.raw.animacion_cobertura)
                            binding.animationView.playAnimation()
                            binding.tvSpeedTitle.visibility = View.GONE
                            binding.testArrow.visibility = View.GONE
                            binding.speedNumber.visibility = View.GONE
                            binding.speedMbps.visibility = View.GONE
                            binding.tvTestSteps.text = resources.getString(R.string.measuring_rssi)
                            // async followed straight by await runs the measurement in sequence;
                            // measureRssi itself moves to the IO dispatcher.
                            val rssiValueJob = async { measureRssi() }
                            testResult[4] = rssiValueJob.await().toString()
                            Log.d(LOG, "Results array: $testResult")
                            PreferencesStorage.setPerformanceTestResult("RSSI", testResult[4])
                            // The fiber status is only logged here. The stored received and
                            // transmitted power strings are read from routerAccess after it
                            // returns.
                            if (Flavor.isColombia()) {
                                val fiberStatusJob = async { refreshPrimaryDiagnosys() }
                                val fiberStatus = fiberStatusJob.await()
                                Log.d(LOG, "Received power:${fiberStatus}")
                                PreferencesStorage.setPerformanceTestResult(
                                    "ReceivedPower",
                                    routerAccess.getReadableFiberPower()
                                )
                                val transmittedPower = routerAccess.getReadableTransmittedFiberPower()
                                Log.d(LOG, "Transmitted power:${transmittedPower}")
                                PreferencesStorage.setPerformanceTestResult(
                                    "TransmittedPower",
                                    transmittedPower
                                )
                                navigateToResults()
                            } else {
                                navigateToResults()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects readings on the IO dispatcher and returns their sum divided by five using integer
     * division. For CLI routers, it first adds the RSSI of any 2.4G or 5G station whose MAC
     * matches this device, as long as the device map is not empty. Then it polls WifiManager once
     * a second until five readings exist. Example: one CLI reading of -60 plus -50, -52, -48 and
     * -51 sums to -261, which returns -52.
     */
    internal suspend fun measureRssi(): Int = withContext(Dispatchers.IO) {
        var rssiSum = 0
        var rssiCount = 0
        if (routerAccess.isCliRouter()) {
            // join makes the count check below wait until the router readings are in.
            launch {
                val devices = refreshDevices()
                if (devices.isNotEmpty()) {
                    val bands =
                        routerAccess.getAuthenticatedWirelessStations() + routerAccess.getAuthenticatedWirelessStations5G()
                    bands.forEach { s ->
                        if (s.getMac() == NetworkServicesAccess.getThisDeviceMac()) {
                            s.getRssi()?.let {
                                if (it != null) {
                                    Log.d(LOG,"CLI RSSI ${it.toInt()}")
                                    rssiSum += it.toInt()
                                    rssiCount++
                                }
                            }
                        }
                    }
                }
            }.join()

        }
        // Enough router readings already, so no WifiManager polling is needed.
        if (rssiCount >= 5) {
            return@withContext rssiSum / 5
        }
        while (true) {
            delay(1000)
            val wifiManager =
                applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo = wifiManager.connectionInfo
            Log.d(LOG,"WiFiManager RSSI: ${wifiInfo.rssi}")
            rssiSum += wifiInfo.rssi
            rssiCount++
            if (rssiCount >= 5) {
                return@withContext (rssiSum / 5)
            }
        }
        rssiSum / 5
    }

    /**
     * Device-map fetch moved to IO; measureRssi only checks whether the returned list is empty.
     */
    internal suspend fun refreshDevices(): List<MapDevice> = withContext(Dispatchers.IO) {
        return@withContext routerAccess.getNetworkDevicesFromMap()
    }

    /**
     * Fiber status query moved to IO for the Colombia branch of completion.
     */
    internal suspend fun refreshPrimaryDiagnosys(): FiberStatus = withContext(Dispatchers.IO) {
        return@withContext routerAccess.isFiberOn()
    }

    /**
     * Stops the timer and any queued scrape, pauses the animation and shows a non-cancelable
     * dialog. Cancel leaves through onBackPressed. Retry resets state and restarts only if
     * checkWifiAndProfile returns true. The isShowing guard keeps a repeated call from showing it
     * twice.
     */
    internal fun showPerformanceTestDialog() {
        AnalyticsManager.sendEvent("ConvPerformanceTestKO")
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
        binding.animationView.pauseAnimation()
        performanceDialog.setContentView(R.layout.performance_test_dialog)
        performanceDialog.setCancelable(false)
        val btnCancel = performanceDialog.findViewById<View>(R.id.btn_cancel_performance_test) as Button
        val btnRetry = performanceDialog.findViewById<View>(R.id.btn_retry_performance_test) as Button
        btnCancel.setOnClickListener {
            performanceDialog.dismiss()
            onBackPressed()
        }
        btnRetry.setOnClickListener {
            if (checkWifiAndProfile()) {
                setStartingStatus()
                startPerformanceTest()
            }
        }
        if (!performanceDialog.isShowing) {
            performanceDialog.show()
        }
    }

    /**
     * This activity is not finished here; when it is hidden, onStop runs removeActiveHandlers.
     */
    internal fun navigateToResults() {
        startActivity(Intent(this, PerformanceResults::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun goBack(view: View) {
        AnalyticsManager.sendSimpleClickEvent("StartPerformanceTest", "Cancel")
        onBackPressed()
    }

    /**
     * Tears down the timer, coroutines and WebView, opens MyToolsBrazil with a reverse slide and
     * finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        removeActiveHandlers()
        startActivity(Intent(this, MyToolsBrazil::class.java))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    /**
     * Returns the shared state to its first-load values: all five result slots back to "NaN",
     * every stage flag false, and the UI back to the opening animation with the first tip. Without
     * this, a retry would skip stages that an earlier run already reached.
     */
    private fun setStartingStatus() {
        if (performanceDialog.isShowing) {
            performanceDialog.dismiss()
        }
        binding.animationView.setAnimation(R.raw.animacion_previa)
        binding.animationView.playAnimation()
        testResult = ArrayList(Collections.nCopies(5, "NaN"))
        downloadAnimStarted = false
        uploadAnimStarted = false
        isUrlAnswering = false
        optimalServerFound = false
        binding.tvTestLoadingTips.text = resources.getString(R.string.loading_test_tip_1)
        binding.tvTestLoadingTips.visibility = View.VISIBLE
        binding.tvSpeedTitle.text = resources.getString(R.string.download_speed)
        binding.tvSpeedTitle.visibility = View.GONE
        binding.tvTestSteps.text = resources.getString(R.string.measuring_download_speed)
        binding.tvTestSteps.visibility = View.GONE
        binding.testArrow.visibility = View.GONE
        binding.speedNumber.visibility = View.GONE
        binding.speedNumber.text = resources.getString(R.string.empty)
        binding.speedMbps.visibility = View.GONE
    }

    /**
     * The timer, scope and handler queue are cleared before the WebView is destroyed, so no queued
     * callback touches a destroyed WebView. The container's views are removed before destroy.
     */
    private fun removeActiveHandlers() {
        timer?.cancel()
        scope.cancel()
        handler.removeCallbacksAndMessages(null)
        binding.performanceContainer.removeAllViews()
        webView.clearHistory()
        webView.clearCache(true)
        webView.removeAllViews()
        webView.destroy()
    }

    /**
     * Any time the screen leaves view, the test stops and its WebView is destroyed.
     */
    override fun onStop() {
        super.onStop()
        removeActiveHandlers()
    }

    /**
     * The WebView and scope were destroyed in onStop, so coming back rebuilds the activity with
     * new ones and a fresh test.
     */
    override fun onRestart() {
        super.onRestart()
        recreate()
    }

}
