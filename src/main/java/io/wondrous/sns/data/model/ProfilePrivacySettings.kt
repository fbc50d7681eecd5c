package io.wondrous.sns.data.model

/**
 * What a user lets others see of their profile; null where the server gave no choice.
 */
data class ProfilePrivacySettings(
    val showLocation: Boolean?,
    val showGDPRData: Boolean?
)
