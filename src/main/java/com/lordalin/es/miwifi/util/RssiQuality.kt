package com.lordalin.es.miwifi.util

/**
 * List of [RssiQuality] for different signal quality.
 *
 * @see PerformanceMessagesUtils.getRssiQuality
 */
enum class RssiQuality {
    /**
     * Declared from best to worst signal, so the ordinal grows as quality drops.
     */
    OPTIMAL_QUALITY,
    MEDIUM_QUALITY,
    BAD_QUALITY
}
