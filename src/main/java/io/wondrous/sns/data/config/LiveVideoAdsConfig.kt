package io.wondrous.sns.data.config

/**
 * Video ads during a live stream. A viewer gets them only when the inventory holds every
 * required key and none of the excluded ones. Times are in milliseconds.
 */
interface LiveVideoAdsConfig {

    val isEnabled: Boolean

    val requiredKeys: List<String>

    val excludedKeys: List<String>

    val adIntervalInMillis: Long

    val firstCheckDelayInMillis: Long

    val delayTimerInMillis: Long
}
