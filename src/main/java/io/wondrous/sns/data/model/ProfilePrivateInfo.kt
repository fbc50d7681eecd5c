package io.wondrous.sns.data.model

/**
 * The parts of a profile that only its owner gets.
 */
data class ProfilePrivateInfo(
    val privacySettings: ProfilePrivacySettings
)
