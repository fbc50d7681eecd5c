/*
 * A single switch for the top fans section in a streamer's profile.
 */
package io.wondrous.sns.data.config

data class TopFansConfig(
    val isTopFanSectionInStreamerProfileEnabled: Boolean
)
