package io.wondrous.sns.api.tmg.battles.model

/**
 * A battle between streamers; the times are server epoch seconds.
 */
open class TmgSnsBattle(
    val battleId: String,
    val tag: String,
    val state: String?,
    val roundDurationSeconds: Long,
    val timeRemainingPillDurationSeconds: Long,
    val cooldownSeconds: Long,
    val roundStartTime: Long?,
    val roundEndTime: Long?,
    val streamers: List<TmgBattleStreamer>,
    val streak: TmgBattlesStreakInfo?
)
