package io.wondrous.sns.streamerprofile.stats

import io.wondrous.sns.data.model.SnsCounters
import io.wondrous.sns.data.model.metadata.StreamerProfile

/**
 * The counts shown on a streamer's profile, and whether its diamonds may be shown.
 */
data class StreamerProfileStats(
    val counts: SnsCounters?,
    val isGiftsEnabled: Boolean
) {

    constructor(profile: StreamerProfile, isGiftsEnabled: Boolean) : this(profile.counts, isGiftsEnabled)
}
