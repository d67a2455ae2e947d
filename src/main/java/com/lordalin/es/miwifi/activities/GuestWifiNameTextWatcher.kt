package com.lordalin.es.miwifi.activities

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

/**
 * Keeps the Accept button of the guest WiFi name dialog enabled only while the name is non-empty.
 */
class GuestWifiNameTextWatcher(private val btnAccept: Button) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        btnAccept.isEnabled = !s.isNullOrEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
