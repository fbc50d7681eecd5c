/*
 * Supplies one fixed verification configuration as a singleton. Every getter returns a constant:
 * no license key, encryption key, base URL or license text, and no reward. All switches are off
 * except sending consent by email.
 */
package com.selvetor.verification

import io.wondrous.sns.data.config.PhotoVerificationBadgeConfig
import io.wondrous.sns.data.config.PhotoVerificationBadgeConfirmationDialogConfig
import io.wondrous.sns.data.config.PhotoVerificationBadgeLoginInterstitialConfig
import io.wondrous.sns.data.config.VerificationConfig

object VerificationConfigImpl : VerificationConfig {
    override val termsUrl: String
        get() = ""

    override val licenseKey: String?
        get() = null

    override val faceMapEncryptionKey: String?
        get() = null

    override val tmgVerificationBaseUrl: String?
        get() = null

    override val licenseText: String?
        get() = null

    override val ageEstimationEnabled: Boolean
        get() = false

    override val enrollEnbled: Boolean
        get() = false

    override val rewardAmount: Int
        get() = 0

    /**
     * This is the only top-level Boolean here that reads true; age estimation, enrollment and the
     * alternate path all read false.
     */
    override val sendConsentViaEmail: Boolean
        get() = true

    override val shouldUseAlternate: Boolean
        get() = false

    /**
     * The object is built once when the singleton initialises, so every reader shares this one
     * badge config. It reports the badge as disabled and every placement as off, whatever
     * placement string is passed.
     */
    override val photoBadgeConfig: PhotoVerificationBadgeConfig =
        object: PhotoVerificationBadgeConfig {
            override val isEnabled: Boolean
                get() = false

            override fun isPlacementEnabled(placement: String): Boolean = false

            override val sku: String
                get() = "unknown"

            // Returns a fresh default PlacementConfig on each call rather than a shared instance.
            override fun getPlacementConfig(placement: String): PhotoVerificationBadgeConfig.PlacementConfig = PhotoVerificationBadgeConfig.PlacementConfig()

            override val loginInterstitial: PhotoVerificationBadgeLoginInterstitialConfig =
                PhotoVerificationBadgeLoginInterstitialConfig(false, 0)

            override val confirmationDialog: PhotoVerificationBadgeConfirmationDialogConfig =
                PhotoVerificationBadgeConfirmationDialogConfig(false)
        }
}
