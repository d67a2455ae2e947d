package com.lordalin.es.miwifi.models

/**
 * This data class represent item text model for Wi-Fi tips.
 *
 * @property id - string id of the Wi-Fi tip text.
 * @property tipTitle - the string content of the Wi-Fi tip.
 *
 * @see SimpleRecycleViewItemModel
 * @see com.lordalin.es.miwifi.util.PerformanceMessagesUtils.getWiFiHelpTips
 */
data class WiFiTipViewItemModel(val id: String, val tipTitle: String)
