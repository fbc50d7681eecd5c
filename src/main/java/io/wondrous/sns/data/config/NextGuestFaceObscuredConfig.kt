package io.wondrous.sns.data.config

/**
 * Whether a next-guest game obscures faces, and at which level.
 */
data class NextGuestFaceObscuredConfig(
    val enabled: Boolean = false,
    val level: Int = 0
)
