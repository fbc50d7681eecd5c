package io.wondrous.sns.data.model.scheduledshows

import io.wondrous.sns.data.model.SnsBadgeTier

/**
 * A show a streamer scheduled: what and when, who streams it, whether they are live now, their
 * badges, and whether the current user follows the streamer and subscribed to the show.
 */
data class ScheduledShow(
    val id: String,
    val title: String,
    val description: String,
    val startTimestamp: Long,
    val streamerId: String,
    val streamerFirstName: String?,
    val streamerLastName: String?,
    val streamerProfilePhotoUrl: String?,
    val streamerNetworkUserId: String,
    val streamerNetwork: String?,
    val streamerTmgUserId: String,
    val broadcastId: String?,
    val isLive: Boolean,
    val isTopStreamer: Boolean,
    val isTopGifter: Boolean,
    val topGifterBadgeTier: SnsBadgeTier,
    val isStreamerFavorite: Boolean,
    val isSubscribed: Boolean,
    val category: Category?
)
