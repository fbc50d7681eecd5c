/*
 * Carries one flag that tells whether streamer muting is enabled.
 */
package io.wondrous.sns.data.config

data class MuteConfig(
    val streamerEnabled: Boolean
)
