/*
 * Gives layouts an isVisible attribute: true shows the view, while false sets it GONE so it takes
 * no space.
 */
package com.lordalin.es.miwifi.adapters

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("isVisible")
fun setVisibility(view: View, isVisible: Boolean) {
    if (isVisible) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}
