/*
 * Builds the tools menu from a data-bound layout plus the extra rows added by addTools, and turns
 * the view model's events into dialogs and navigation. Every row binds to MyToolsViewModel. The
 * activity observes its events, showing the diagnosis warning and restart dialogs, opening tool
 * screens with a slide transition, and reacting to how the restart ends. The three dialog fields
 * hold the dialog currently shown for each step so that a later event can dismiss it.
 */
package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityMyToolsBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisPreWarningDialogBinding
import com.lordalin.es.miwifi.databinding.MyRouterResetDialogBinding
import com.lordalin.es.miwifi.databinding.MyToolsWifipowerViewBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel

/**
 * The tools menu: complete diagnosis (after a warning dialog), WiFi diagnosis (the WiFi power row,
 * which only Peru shows), speed test, WiFi performance test and router restart (after a
 * confirmation dialog). The rows call MyToolsViewModel, whose events open the screens.
 */
open class MyTools : WifiRequiredAppCompatActivity() {

    /**
     * ViewModelProvider keyed on this activity returns the same instance across configuration
     * changes, and lazy delays the lookup until onCreate first uses it.
     */
    protected val viewModel: MyToolsViewModel by lazy {
        ViewModelProvider(this).get(MyToolsViewModel::class.java)
    }

    /**
     * Null until its dialog is first shown; the safe calls below make a dismiss event with no
     * dialog do nothing.
     */
    private var diagnosticDialog: Dialog? = null
    private var restartRouterDialog: Dialog? = null
    private var restartingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityMyToolsBinding>(this, R.layout.activity_my_tools)
        // Setting the lifecycle owner lets the LiveData used by the layout's bindings update the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        AnalyticsManager.sendScreenViewEvent("MisHerramientas", javaClass.simpleName)

        // The rows that activity_my_tools does not include go into the same list as its rows.
        addTools(binding.root.findViewById<View>(R.id.myToolsDiagnostic)!!.parent as ViewGroup)

        with(viewModel) {
            // Each observer is tied to this activity's lifecycle, so events reach it only while
            // the activity is at least started.
            goBackEvent.observe(this@MyTools) {
                AnalyticsManager.sendSimpleClickEvent("MisHerramientas", "Back")
                onBackPressed()
            }
            showDiagnosticDialogEvent.observe(this@MyTools) {
                val dialogBinding = FailureDiagnosisPreWarningDialogBinding.inflate(layoutInflater)
                dialogBinding.viewModel = viewModel
                diagnosticDialog = showDialog(dialogBinding.root, R.style.customDialogStyle)
            }
            runCompleteDiagnosticEvent.observe(this@MyTools) {
                // The warning dialog closes before the diagnosis screen opens, so it is not left
                // showing when the user comes back.
                diagnosticDialog?.dismiss()
                open(FailureDiagnosis::class.java)
            }
            measureWifiPowerEvent.observe(this@MyTools) { open(FailureDiagnosisWifiOnly::class.java) }
            runSpeedTestEvent.observe(this@MyTools) { open(SpeedTestWarning::class.java) }
            goToPerformanceTipsEvent.observe(this@MyTools) { open(WiFiPerformanceTips::class.java) }
            goToWiFiHelpEvent.observe(this@MyTools) { open(WiFiHelp::class.java) }
            showRestartRouterDialogEvent.observe(this@MyTools) {
                val dialogBinding = MyRouterResetDialogBinding.inflate(layoutInflater)
                dialogBinding.viewModel = viewModel
                restartRouterDialog = showDialog(dialogBinding.root, R.style.customDialogStyle)
            }
            dismissRestartRouterDialogEvent.observe(this@MyTools) { restartRouterDialog?.dismiss() }
            restartRouterEvent.observe(this@MyTools) {
                AnalyticsManager.sendSimpleClickEvent("MisHerramientas", "Reiniciar")
                // The confirmation closes first and the full-screen progress dialog replaces it;
                // restartFinished later closes that one.
                restartRouterDialog?.dismiss()
                // Inflating with a null parent works here because showDialog makes the Dialog the
                // view's parent.
                restartingDialog = showDialog(layoutInflater.inflate(R.layout.my_router_router_reset_executing_dialog, null), R.style.customDialogFullScreen)
            }
            restartFinished.observe(this@MyTools) { restartingDialog?.dismiss() }
            openPinkGenericErrorScreen.observe(this@MyTools) {
                AnalyticsManager.sendErrorEvent("genericError", "MisHerramientas")
                startActivity(Intent(this@MyTools, PinkGenericErrorScreen::class.java))
            }
            openSplashActivityEvent.observe(this@MyTools) {
                // No WiFi after the restart: start again from the splash screen.
                startActivity(Intent(this@MyTools, SplashActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                // finishAffinity closes the activities left in this task, so back cannot return to
                // the menu after the splash opens.
                finishAffinity()
            }
        }
    }

    /** Adds the rows of this flavour's menu that activity_my_tools lacks, bound to the view model. */
    protected open fun addTools(toolList: ViewGroup) {
        // Open so a subclass can add rows, and overrides call super to keep this one. Each row is
        // appended to the given list and bound to the same view model as the layout.
        MyToolsWifipowerViewBinding.inflate(layoutInflater, toolList, true).viewModel = viewModel
    }

    private fun showDialog(content: View, style: Int): Dialog {
        val dialog = Dialog(this, style)
        dialog.setContentView(content)
        dialog.show()
        return dialog
    }

    /**
     * startActivity here is the base class override, so the opened screen inherits the offline
     * flag; the transition call must follow startActivity to apply to that launch.
     */
    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
