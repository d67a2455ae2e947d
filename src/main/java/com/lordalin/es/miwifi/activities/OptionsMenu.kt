/*
 * A fragment menu that turns view-model navigation events into calls on the hosting activity,
 * which must implement MenuListener. onAttach captures the host, onCreate reads the arguments and
 * sends a screen-view event, and onCreateView builds the view model from the offline flag and
 * binds it to the layout. Each navigation event is observed for as long as the view exists. Each
 * one sends an analytics click named after the target and then calls the matching listener method.
 * Because the offline flag is handed to the view-model factory in onCreateView, it must be settled
 * before then.
 */
package com.lordalin.es.miwifi.activities

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityOptionsMenuBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel
import com.lordalin.es.miwifi.viewmodels.factory.OptionsMenuViewModelFactory

class OptionsMenu : Fragment() {

    lateinit var binding: ActivityOptionsMenuBinding
    private lateinit var viewModel: OptionsMenuViewModel
    /**
     * Null until onAttach runs. The observers force-unwrap it, so events are only expected while
     * the fragment is attached.
     */
    private var mCallback: MenuListener? = null
    private var bottomMenuPressed = false
    private var offlineMode = false
    /**
     * Used as the screen name for the screen-view event and for every click event sent from this
     * menu.
     */
    var pageName = "Menu2"

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(bottomMenuPressed: Boolean, offLineMode: Boolean? = null) = OptionsMenu().apply {
            arguments = Bundle().apply {
                putBoolean("BOTTOM_MENU_PRESSED", bottomMenuPressed)
                offLineMode?.let {
                    putBoolean("OFFLINE_MENU", offLineMode)
                }
            }
        }
    }

    /**
     * Fails fast with a RuntimeException if the host activity does not implement MenuListener.
     */
    override fun onAttach(context: Activity) {
        try {
            mCallback = context as MenuListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement MenuListener!")
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Both flags are read only when BOTTOM_MENU_PRESSED is present. When arguments exist,
            // this overwrites any value set earlier through setOffLineMode.
            if (it.containsKey("BOTTOM_MENU_PRESSED")) {
                bottomMenuPressed = it.getBoolean("BOTTOM_MENU_PRESSED", true)
                offlineMode = it.getBoolean("OFFLINE_MENU", false)
            }
        }
        AnalyticsManager.sendScreenViewEvent(pageName, javaClass.simpleName)
    }

    /**
     * Has an effect only if called before onCreateView, where the flag is passed to the view-model
     * factory.
     */
    fun setOffLineMode(offLineModeMenu: Boolean) {
        offlineMode = offLineModeMenu
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // ViewModelProvider uses the factory only when this fragment has no view model yet. Later
        // view recreations reuse the existing one, along with the offline flag it was built with.
        val factory = OptionsMenuViewModelFactory(offlineMode)
        viewModel = ViewModelProvider(this, factory).get(OptionsMenuViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_options_menu, container, false)
        binding.viewModel = viewModel

        //region Navigation Observables
        viewModel.navigateToMyNetworkEvent.observe(viewLifecycleOwner, Observer {
            // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
            // so a recreated view does not register duplicates.
            AnalyticsManager.sendSimpleClickEvent(pageName, "MiRed")
            mCallback!!.onOpenMyNetwork()
        })
        viewModel.navigateToMyDevicesEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "MisDispositivos")
            mCallback!!.onOpenDevices()
        })
        viewModel.navigateToMyToolsEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "MisHerramientas")
            mCallback!!.onOpenTools()
        })
        viewModel.navigateToMySecurityEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "MiSeguridad")
            mCallback!!.openMySecurity()
        })
        viewModel.navigateToMyAccountEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "AcercaDe")
            mCallback!!.openMyAccount()
        })
        viewModel.closeOptionsMenuEvent.observe(viewLifecycleOwner, Observer {
            AnalyticsManager.sendSimpleClickEvent(pageName, "CierreMenu")
            mCallback!!.onCloseOptionsMenu()
        })
        //endregion

        return binding.root
    }

    /**
     * One callback for each navigation event the menu can emit. The host activity performs the
     * actual navigation or closing.
     */
    interface MenuListener {
        fun onCloseOptionsMenu()
        fun onOpenMyNetwork()
        fun onOpenDevices()
        fun onOpenTools()
        fun openMySecurity()
        fun openMyAccount()
    }
}
