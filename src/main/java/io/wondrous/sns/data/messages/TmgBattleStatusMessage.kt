package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.battles.model.TmgBattler
import io.wondrous.sns.api.tmg.battles.model.TmgBattlesSnipeInfo
import io.wondrous.sns.api.tmg.battles.model.TmgBattlesStreakInfo
import io.wondrous.sns.data.realtime.MessageType

/**
 * The battle's state: [battleEndTime] in server epoch seconds, [winnerId] null on a tie.
 */
data class TmgBattleStatusMessage(
    val tag: String,
    val battleId: String,
    val timeRemaining: Long,
    val battleEndTime: Long,
    val streamers: List<TmgBattler>,
    val winnerId: String?,
    val disqualifiedUserId: String?,
    val streak: TmgBattlesStreakInfo?,
    val snipe: TmgBattlesSnipeInfo?,
    override val type: MessageType = MessageType.BATTLE_STATUS_UPDATE
) : TmgBattlesMessage
