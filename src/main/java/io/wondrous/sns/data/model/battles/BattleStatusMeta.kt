package io.wondrous.sns.data.model.battles

/**
 * Where a battle stands when its status changes. [battleEndTime] is in epoch seconds on the
 * device clock, [timeRemaining] in seconds; [disqualifiedUserId] is null when nobody was
 * disqualified.
 */
data class BattleStatusMeta(
    val tag: String,
    val battleId: String,
    val timeRemaining: Long,
    val battleEndTime: Long,
    val leftBattler: Battler,
    val rightBattler: Battler,
    val disqualifiedUserId: String?,
    val streak: BattlesStreakInfo?,
    val snipe: BattlesSnipeInfo?
)
