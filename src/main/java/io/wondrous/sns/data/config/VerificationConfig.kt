/*
 * Verification settings. The keys, the license text and the base URL may be null, the photo badge
 * settings are nested, and the reward amount is a plain Int.
 */
package io.wondrous.sns.data.config


interface VerificationConfig {

    val ageEstimationEnabled: Boolean

    val enrollEnbled: Boolean

    val faceMapEncryptionKey: String?

    val licenseKey: String?

    val licenseText: String?

    val photoBadgeConfig: PhotoVerificationBadgeConfig

    val rewardAmount: Int

    val sendConsentViaEmail: Boolean

    val shouldUseAlternate: Boolean

    val termsUrl: String

    val tmgVerificationBaseUrl: String?
}
