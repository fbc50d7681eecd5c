package io.wondrous.sns.data.model

/**
 * A user's broadcasting: viewers, talent status and badges, and the most recent broadcast.
 */
data class SnsUserBroadcastDetails(
    val viewerCount: Int?,
    val id: String?,
    val isTalent: Boolean?,
    val talentDetails: List<SnsBadge>,
    val mostRecentBroadcast: SnsMostRecentBroadcast?
)
