package io.wondrous.sns.data.model.spotlight

import io.wondrous.sns.data.model.SnsBadgeTier

/**
 * One streamer in the spotlights list: who they are, their top-streamer and top-gifter standing,
 * and the image of their spotlight score with the time it runs out.
 */
data class SpotlightDetailsItem(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val profilePicture: String?,
    val isTopStreamer: Boolean,
    val isTopTipper: Boolean,
    val topTipperLevel: SnsBadgeTier,
    val scoreImagePath: String?,
    val scoreExpirationTs: Long
)
