/*
 * A user's latest broadcast, its update time and whether it's active.
 */
package io.wondrous.sns.api.tmg.profile.model

data class TmgMostRecentBroadcast(
    val broadcastId: String?,
    val updatedAt: Long,
    val isActive: Boolean
)
