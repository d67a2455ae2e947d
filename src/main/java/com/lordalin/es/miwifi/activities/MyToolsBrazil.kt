package com.lordalin.es.miwifi.activities

import android.view.ViewGroup
import com.lordalin.es.miwifi.databinding.MyToolsWifiHelpBinding

/** Brazil's tools menu: the same tools plus the WiFi help row (WiFiHelp returns here). */
class MyToolsBrazil : MyTools() {
    override fun addTools(toolList: ViewGroup) {
        super.addTools(toolList)
        MyToolsWifiHelpBinding.inflate(layoutInflater, toolList, true).viewModel = viewModel
    }
}
