package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay

/**
 * Guest broadcasting settings; videoProfile is the encoder resolution code for a guest stream,
 * null for the engine's default; enabledDisplays are the guest view sizes a broadcast may use.
 */
data class GuestStreamingConfig(
    val isEnabled: Boolean,
    val videoProfile: String?,
    val enabledDisplays: List<GuestDisplay>
)
