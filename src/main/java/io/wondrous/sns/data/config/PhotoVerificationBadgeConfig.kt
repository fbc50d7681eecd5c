package io.wondrous.sns.data.config

/**
 * The photo verification badge: whether it is on, where it is shown, and the product that buys it.
 */
interface PhotoVerificationBadgeConfig {

    val isEnabled: Boolean

    val sku: String

    val loginInterstitial: PhotoVerificationBadgeLoginInterstitialConfig

    val confirmationDialog: PhotoVerificationBadgeConfirmationDialogConfig

    fun isPlacementEnabled(placement: String): Boolean

    fun getPlacementConfig(placement: String): PlacementConfig

    /**
     * The settings of the badge in one placement.
     */
    class PlacementConfig
}
