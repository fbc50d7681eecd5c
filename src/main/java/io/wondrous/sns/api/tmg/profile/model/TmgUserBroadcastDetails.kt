/*
 * A user's broadcast details: viewers, broadcast id, talents and latest broadcast.
 */
package io.wondrous.sns.api.tmg.profile.model

data class TmgUserBroadcastDetails(
    val viewers: Int?,
    val id: String?,
    val talents: List<String>?,
    val talentDetails: List<TmgBadge>?,
    val mostRecentBroadcast: TmgMostRecentBroadcast?
)
