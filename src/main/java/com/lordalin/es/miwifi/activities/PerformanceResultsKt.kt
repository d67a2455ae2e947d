package com.lordalin.es.miwifi.activities

/**
 * These tab positions are shared by the tab titles and the pager adapter's map. They must stay 0
 * and 1 with no gap, because the item count is the map size.
 */
const val PERFORMANCE_RESULTS_INDEX = 0
const val TECHNICAL_DETAILS_INDEX = 1
