/*
 * Runs the About screen. It binds the layout to a view model built from the current profile and
 * sends screen analytics. It then subscribes to the view model's one-off events, and each event
 * opens an in-app web view, an external page, an onboarding activity, or another app or its store
 * listing. `screenName` is set once in `onCreate` before any observer is registered, and every
 * click handler after that reads it. A current profile must exist in `MyWifiApplication` before
 * this activity is created.
 */
package com.lordalin.es.miwifi.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.webview.CustomWebView
import com.lordalin.es.miwifi.databinding.ActivityAboutMyAppBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel
import com.lordalin.es.miwifi.viewmodels.factory.AboutMyAppViewModelFactory

class AboutMyApp : WifiRequiredAppCompatActivity() {

    /**
     * Assigned in `onCreate` before any observer can fire; reading it earlier would throw because
     * it is `lateinit`.
     */
    private lateinit var screenName: String

    /**
     * Resolved on first use, which is the first line of `onCreate`; the `!!` throws a
     * NullPointerException if the application has no current profile at that moment.
     */
    private val currentProfile: Profile by lazy {
        MyWifiApplication.currentProfile!!
    }

    /**
     * Lazy, so the factory receives the profile only on first access. The `ViewModelProvider`
     * scoped to this activity hands back the same instance after a configuration change.
     */
    private val viewModel: AboutMyAppViewModel by lazy {
        val viewModelFactory = AboutMyAppViewModelFactory(currentProfile)
        ViewModelProvider(this, viewModelFactory).get(AboutMyAppViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile's mode decides both the analytics screen name and whether an extra event is
        // sent.
        val isModeWithoutHgu = currentProfile.isModeWithoutHgu()

        val binding = DataBindingUtil.setContentView<ActivityAboutMyAppBinding>(this, R.layout.activity_about_my_app)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // For example, a profile in mode without HGU reports "SW4UAcercaDe", and any other profile
        // reports "AcercaDe".
        screenName = if (isModeWithoutHgu) {
            "SW4UAcercaDe"
        } else {
            "AcercaDe"
        }
        AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)

        // Only in that mode is a plain event with the same screen name sent after the screen view.
        if (isModeWithoutHgu) {
            AnalyticsManager.sendEvent(screenName)
        }

        // Observers are tied to this activity's lifecycle, so events are delivered only while it
        // is active.
        viewModel.openTermsAndConditionsEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent(screenName, "T&C")
            val openTermsAndConditions = Intent(this, CustomWebView::class.java).putExtra("HEADER_EXTRA",
                    resources.getString(R.string.terms_conditions))
            // Flavors not listed here, such as CHILE or COLOMBIA, get no ABOUT_URL extra, so the
            // web view opens with only the header.
            when (Flavor.currentFlavor()) {
                Flavor.SPAIN -> openTermsAndConditions.putExtra("ABOUT_URL", "https://www.carrier-ar.example/smartwifi?utm_source=AppSW")
                Flavor.ARGENTINA -> openTermsAndConditions.putExtra("ABOUT_URL", "https://www.carrier-ar.example/legales/internet/smartwifi?utm_source=AppSW")
                Flavor.PERU -> openTermsAndConditions.putExtra("ABOUT_URL", "http://www.carrier-pe.example/proteccion-datos?utm_source=AppSW")
                Flavor.BRASIL -> openTermsAndConditions.putExtra("ABOUT_URL", "https://www.carrier-br.example/terms/tc-smartwifi.pdf?utm_source=smart-wi-fi")
                else -> {}
            }
            startActivity(openTermsAndConditions)
        })

        viewModel.openFaqsEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent(screenName, "Q&A")
            val openFaqs = Intent(this, CustomWebView::class.java).putExtra("HEADER_EXTRA",
                    resources.getString(R.string.faqs))
            // Unlike the terms handler, this list also covers CHILE and COLOMBIA; any other flavor
            // again leaves ABOUT_URL unset.
            when (Flavor.currentFlavor()) {
                Flavor.SPAIN -> openFaqs.putExtra("ABOUT_URL", "https://www.carrier-ar.example/smartwifi?utm_source=AppSW")
                Flavor.ARGENTINA -> openFaqs.putExtra("ABOUT_URL", "https://www.carrier-ar.example/smartwifi?utm_source=AppSW")
                Flavor.PERU -> openFaqs.putExtra("ABOUT_URL", "http://www.carrier-pe.example/hogar/internet/smart-wifi?utm_source=AppSW")
                Flavor.BRASIL -> openFaqs.putExtra("ABOUT_URL", "https://www.carrier-br.example/smart-wi-fi/?#duvidas?utm_source=smart-wi-fi")
                Flavor.CHILE -> openFaqs.putExtra("ABOUT_URL", "https://ww2.carrier-cl.example/smart-wifi/?utm_source=AppSW")
                Flavor.COLOMBIA -> openFaqs.putExtra("ABOUT_URL", "http://descubre.carrier-co.example/smart-wifi/?utm_source=AppSW")
                else -> {}
            }
            startActivity(openFaqs)
        })

        viewModel.openMiMovistarEvent.observe(this, Observer {
            downloadMiMovistar()
        })

        // Brasil opens `OnboardingBasePort`, Colombia opens `BasePortOnboarding`, and every other
        // flavor opens `NewBasePortOnboarding`.
        viewModel.openBp2Event.observe(this, Observer {
            if (Flavor.isBrasil()) {
                val openOnboardingBasePortIntent = Intent(this@AboutMyApp, OnboardingBasePort::class.java)
                startActivity(openOnboardingBasePortIntent)
            } else if (Flavor.isColombia()) {
                val openBasePortOnboarding = Intent(this@AboutMyApp, BasePortOnboarding::class.java)
                startActivity(openBasePortOnboarding)
            } else {
                val openBasePortOnboarding = Intent(this@AboutMyApp, NewBasePortOnboarding::class.java)
                startActivity(openBasePortOnboarding)
            }
        })

        viewModel.openChileHguTips.observe(this, Observer {
            val openChileHguTips = Intent(Intent.ACTION_VIEW, Uri.parse("https://ww2.carrier-cl.example/atencion-al-cliente/internet-hogar/tips-fibra/"))
            startActivity(openChileHguTips)
        })

        // Logs the click under the fixed name "AcercaDe" whatever the mode, records the
        // `BASE_PORT_BANNER` action, and then opens the URL stored in a string resource in
        // whatever app handles ACTION_VIEW.
        viewModel.tellMeMore.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("AcercaDe", "TellMeMoreAmpli")
            Logtrust.log(Logtrust.Action.BASE_PORT_BANNER, null)
            val basePortWebPage = Uri.parse(getString(R.string.repeater_offer_url))
            val openWebBrowser = Intent(Intent.ACTION_VIEW, basePortWebPage)
            startActivity(openWebBrowser)
        })

        // The click is logged before the normal back handling finishes the activity.
        viewModel.goBackEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent(screenName, "Back")
            onBackPressed()
        })
    }

    /**
     * Chooses a target by flavor. It first tries to launch the installed app, then falls back to a
     * market: link, and finally to an https store page if nothing can handle the earlier intent.
     */
    private fun downloadMiMovistar() {
        AnalyticsManager.sendSimpleClickEvent("AcercaDe", "DownloadMyMovistar")

        when (Flavor.currentFlavor()) {
            // These flavors deliberately do nothing, so a click here has no effect beyond the
            // analytics event above.
            Flavor.SPAIN, Flavor.ARGENTINA, Flavor.PERU, Flavor.BRASIL -> {
                /* Don't show */
            }
            Flavor.COLOMBIA -> {
                try {
                    // `getLaunchIntentForPackage` returns null when the package is not installed
                    // or has no launcher activity, which leads to the store link below.
                    val launchIntent = packageManager.getLaunchIntentForPackage("com.movistar.android.mimovistar.es")
                    if (launchIntent != null) {
                        startActivity(launchIntent)
                    } else {
                        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=movistar.android.app"))
                        startActivity(viewIntent)
                    }
                } catch (e: ActivityNotFoundException) {
                    val gpIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=movistar.android.app&referrer=utm_source%3DAppSW%26utm_medium%3DAppSW%26utm_term%3DAppSW%26utm_content%3D%26utm_campaign%3DAppSW"))
                    startActivity(gpIntent)
                }
            }
            // Same three-step fallback as COLOMBIA, here using one package name for both the
            // launch attempt and the store listing.
            Flavor.CHILE -> {
                try {
                    val launchIntent = packageManager.getLaunchIntentForPackage("cl.movistar.android")
                    if (launchIntent != null) {
                        startActivity(launchIntent)
                    } else {
                        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cl.movistar.android"))
                        startActivity(viewIntent)
                    }
                } catch (e: ActivityNotFoundException) {
                    val gpIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=cl.movistar.android&referrer=utm_source%3DAppSW%26utm_medium%3DAppSW%26utm_term%3DAppSW%26utm_content%3D%26utm_campaign%3DAppSW"))
                    startActivity(gpIntent)
                }
            }
            else -> {}
        }
    }
}
