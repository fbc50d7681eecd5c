package io.wondrous.sns.data.config

/**
 * Guest broadcasting settings; videoProfile is the encoder resolution code for a guest stream,
 * null for the engine's default.
 */
data class GuestStreamingConfig(
    val isEnabled: Boolean,
    val videoProfile: String?
)
