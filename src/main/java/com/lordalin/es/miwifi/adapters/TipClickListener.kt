/*
 * Wraps a callback so a bound layout can hand over a whole tip while only its id is passed on.
 */
package com.lordalin.es.miwifi.adapters

import com.lordalin.es.miwifi.models.WiFiTipViewItemModel

class TipClickListener(val clickListener: (id: String) -> Unit) {
    fun onClick(tip: WiFiTipViewItemModel) = clickListener(tip.id)
}
