package com.lordalin.es.miwifi.activities

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView
import customViews.TextViewMovistarBold

/**
 * Repaints the strength label and icon of the WiFi password dialog as the password is typed, and
 * keeps Accept enabled only while the password is non-empty.
 */
class WifiPasswordTextWatcher(
    private val btnAccept: Button,
    private val activity: MyNewNetwork,
    private val strengthText: TextViewMovistarBold,
    private val strengthImage: ImageView
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        activity.setPasswordDialogImage(s?.toString().orEmpty(), strengthText, strengthImage)
        btnAccept.isEnabled = !s.isNullOrEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
