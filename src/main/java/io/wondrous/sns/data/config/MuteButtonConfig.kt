/*
 * Carries a single enabled flag for the mute button, with value equality.
 */
package io.wondrous.sns.data.config

data class MuteButtonConfig(
    val enabled: Boolean
)
