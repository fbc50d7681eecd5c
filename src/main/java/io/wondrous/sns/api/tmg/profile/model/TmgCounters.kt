/*
 * A user's diamond totals, lifetime and weekly, and follower count.
 */
package io.wondrous.sns.api.tmg.profile.model

data class TmgCounters(
    val lifeTimeDiamonds: Long,
    val weekDiamonds: Long,
    val totalFollowers: Int
)
