package io.wondrous.sns.data.config

/**
 * The interstitial shown at login that offers the photo verification badge.
 */
data class PhotoVerificationBadgeLoginInterstitialConfig(
    val isEnabled: Boolean,
    val interval: Int
)
