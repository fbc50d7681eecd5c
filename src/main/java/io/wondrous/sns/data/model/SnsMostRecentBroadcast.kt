package io.wondrous.sns.data.model

/**
 * A user's most recent broadcast: its id, when it was last updated (epoch milliseconds), and
 * whether it is still on.
 */
data class SnsMostRecentBroadcast(
    val broadcastId: String?,
    val updatedAt: Long,
    val isActive: Boolean
)
