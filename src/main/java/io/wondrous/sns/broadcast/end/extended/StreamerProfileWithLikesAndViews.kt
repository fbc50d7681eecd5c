/*
 * Pairs a streamer profile with broadcast like and viewer totals, both defaulting to zero.
 */
package io.wondrous.sns.broadcast.end.extended

import io.wondrous.sns.data.model.metadata.StreamerProfile

internal data class StreamerProfileWithLikesAndViews(
        val streamerProfile: StreamerProfile,
        val likes: Int = 0,
        val views: Int = 0
)
