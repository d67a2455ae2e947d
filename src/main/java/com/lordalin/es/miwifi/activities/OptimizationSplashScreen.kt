/*
 * Shows the optimization splash screen, records the current time as the optimization diagnosis
 * date for the current profile, and then starts the diagnosis in onPostCreate. onCreate inflates
 * the layout, sends the screen-view event, colours the status bar by flavor and swaps the splash
 * image by router manufacturer. Starting the task in onPostCreate means it begins only after
 * onCreate has set up the view. A back press closes this screen.
 */
package com.lordalin.es.miwifi.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityOptimizationSplashScreenBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.task.ProgressDiagnosisTask
import org.joda.time.DateTime

class OptimizationSplashScreen : BaseActivity() {

    private lateinit var binding: ActivityOptimizationSplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOptimizationSplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsManager.sendScreenViewEvent("Optimizar", javaClass.simpleName)
        // Saves the time in milliseconds under the "OPTIMIZATION:" key for the current profile,
        // before any diagnosis has run.
        RouterDates.persistDiagnosisDateForCurrentProfile("OPTIMIZATION:", DateTime().millis)

        val window = window
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // finally change the color
        if (Flavor.isBrasil()) {
            // The Brasil flavor uses colorPrimaryDark. Every other flavor uses colorAccent.
            window.statusBarColor = ContextCompat.getColor(baseContext, R.color.colorPrimaryDark)
        } else {
            window.statusBarColor = ContextCompat.getColor(baseContext, R.color.colorAccent)
        }

        //Cambiar imagen de inicio de optimizar
        val profile = MyWifiApplication.getCurrentProfile()!!
        // The profile above is force-unwrapped, so this screen needs a current profile or it
        // throws. The listed manufacturers keep the layout's default image. Any other manufacturer
        // gets the VDSL splash image.
        when (profile.routerManufacturer) {
            RouterManufacturer.HGU_ASKEY,
            RouterManufacturer.HGU_MITRASTAR,
            RouterManufacturer.MITRASTAR_HPNA,
            RouterManufacturer.HGU_MITRA_ECONET,
            RouterManufacturer.HGU_ASKEY_N23,
            RouterManufacturer.HGU_ASKEY_ECONET,
            RouterManufacturer.HGU_MITRA_FAKE_VDSL -> {}
            else -> binding.imageOptimization.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.img_optimization_splash_vdsl
                )
            )
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so the content view and the chosen image are already in place when
        // the task starts.
        ProgressDiagnosisTask(this).execute()
    }

    /**
     * Back simply finishes this activity, leaving any diagnosis screen it opened in place.
     */
    override fun onBackPressed() {
        finish()
    }

}
