/*
 * Shows the security status of the current profile's router and offers links to more information.
 * On creation it sends a screen-view event tagged ON or OFF from the stored status. Then
 * checkStatus picks the visible layout blocks by manufacturer, status and flavor, and records the
 * status in tag. The View-taking methods are click handlers that open CustomWebView with a
 * SECURITY_URL extra or show a dialog.
 */
package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.webview.CustomWebView
import com.lordalin.es.miwifi.databinding.ActivityMySecurityBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.util.Logtrust

class MySecurity : WifiRequiredAppCompatActivity() {
    private lateinit var binding: ActivityMySecurityBinding
    /**
     * Read once, from the current profile; the !! throws if no profile is set, and checkStatus
     * reaches this during onCreate.
     */
    private val routerManufacturer: RouterManufacturer by lazy { MyWifiApplication.getCurrentProfile()!!.routerManufacturer }
    /**
     * Compared only against the literal ON; any other stored value is treated as off.
     */
    private val securityStatus: String by lazy { PreferencesStorage.getSecurityStatusForCurrentProfile() }
    /**
     * Passed to the Logtrust call in keepMeUpdated; checkStatus fills SECURITY during onCreate, so
     * it is set before any click.
     */
    var tag = HashMap<String, String>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // For example, status ON gives MiSeguridadON and any other value gives MiSeguridadOFF.
        val screenTag = "MiSeguridad" + if (securityStatus == "ON") "ON" else "OFF"
        AnalyticsManager.sendScreenViewEvent(
            screenTag,
            this.javaClass.simpleName
        )

        checkStatus()
    }

    fun tellMeMore(view: View) {
        AnalyticsManager.sendSimpleClickEvent("MiSeguridad", "SecurityTellMeMore")
        // Flavors other than these three reach the empty branch, so the click only sends the
        // analytics event.
        when(Flavor.currentFlavor()) {
            Flavor.CHILE -> startActivity(Intent(this, CustomWebView::class.java)
                .putExtra("SECURITY_URL", "https://www.provider-cl.example/seguridad-total/?utm_source=AppSW"))
            Flavor.ARGENTINA, Flavor.SPAIN -> startActivity(Intent(this, CustomWebView::class.java)
                .putExtra("SECURITY_URL", "https://seguridad.provider-ar.example/?utm_source=AppSW"))
            else -> {}
        }
    }

    fun tellMeMoreSecuredCL(view: View) {
        startActivity(Intent(this, CustomWebView::class.java)
            .putExtra("SECURITY_URL", "https://www.provider-cl.example/hogar/mas-servicios/conexion-segura-hogar/"))
    }

    fun keepMeUpdated(view: View) {
        AnalyticsManager.sendSimpleClickEvent("MiSeguridad", "SecurityLead")
        AnalyticsManager.sendPopUpEvent("MiSeguridad", "SecurityLead")
        Logtrust.log(Logtrust.Action.KEEP_ME_UPDATED, tag)
        // Argentina opens a web page; every other flavor shows a dialog whose accept button logs
        // Ok and dismisses it.
        if (Flavor.isArgentina()) {
            startActivity(Intent(this, CustomWebView::class.java)
                .putExtra("SECURITY_URL", "https://seguridad.provider-ar.example/conexion-segura-para-tu-hogar/?utm_source=AppSW"))
        } else {
            val dialog = Dialog(this, R.style.customDialogStyle)
            dialog.setContentView(R.layout.security_warning_dialog)

            val btnOk = dialog.findViewById<Button>(R.id.btnAccept)
            btnOk.setOnClickListener {
                AnalyticsManager.sendSimpleClickEvent("MiSeguridad", "Ok")
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    private fun checkStatus() {
        val askey = routerManufacturer == RouterManufacturer.HGU_ASKEY
        val mitrastar = routerManufacturer == RouterManufacturer.HGU_MITRASTAR
        val activeSecurity = securityStatus == "ON"
        tag["SECURITY"] = securityStatus
        // Only an HGU router from one of these two manufacturers with status ON shows the status
        // block. An HGU with status off and any other router get the same not-available layout.
        if ((askey || mitrastar) && !activeSecurity) {

            // On Chile the status block is only hidden. Elsewhere the protection block is hidden,
            // and the title, body and keep-me-updated button switch to the not-available state.
            if (Flavor.isChile()) {
                binding.securityStatus.visibility = View.GONE
            } else {
                binding.protectionBlock.visibility = View.GONE
                binding.tvSecuritySpaced.text = resources.getText(R.string.security_wifi_title_nok)
                binding.tvSecurityContent.text = resources.getString(R.string.security_soon)
                binding.btnKeepMeUpdated.visibility = View.VISIBLE
            }


        } else if (askey || mitrastar) {
            binding.securityStatus.visibility = View.VISIBLE

        } else {

            if (Flavor.isChile()) {
                binding.securityStatus.visibility = View.GONE
            } else {
                binding.protectionBlock.visibility = View.GONE
                binding.tvSecuritySpaced.text = resources.getText(R.string.security_wifi_title_nok)
                binding.tvSecurityContent.text = resources.getString(R.string.security_soon)
                binding.btnKeepMeUpdated.visibility = View.VISIBLE
            }
        }
    }

    fun goBack(view: View?) {
        AnalyticsManager.sendSimpleClickEvent("MiSeguridad", "Back")
        this.onBackPressed()
    }
}
