package io.wondrous.sns.api.tmg.battles.model

/**
 * A streamer's run of battle wins: who holds it, how long it is, and who broke it.
 */
data class TmgBattlesStreakInfo(
    val userId: String,
    val count: Int,
    val milestoneReached: Boolean?,
    val busterUserId: String?
)
