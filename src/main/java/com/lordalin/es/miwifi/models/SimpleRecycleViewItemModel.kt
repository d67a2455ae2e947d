package com.lordalin.es.miwifi.models

/**
 * This data class represent simple recycle view item model.
 * Has just only one text field.
 *
 * @see WiFiTipViewItemModel
 */
data class SimpleRecycleViewItemModel(val itemContent: String)
