/*
 * Models how a battle ended; every derived property reads the shared meta, so Winner and Tie
 * differ only in whether a winner id exists.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType

/**
 * A battle's result: a [Winner] or a [Tie].
 */
sealed class BattleStatusMessage : BattlesMessage {

    abstract val meta: BattleStatusMeta

    override val type = MessageType.BATTLE_STATUS_UPDATE

    val disqualifiedUserId: String?
        get() = meta.disqualifiedUserId

    val battleEndTime: Long
        get() = meta.battleEndTime

    fun hasDisqualified(): Boolean = meta.disqualifiedUserId != null

    val isLeftDisqualified: Boolean
        get() = meta.disqualifiedUserId == meta.leftBattler.userId

    /**
     * Always false for a Tie, because only a Winner has a winnerId.
     */
    val isLeftWinner: Boolean
        get() = this is Winner && winnerId == meta.leftBattler.userId

    data class Winner(val winnerId: String, override val meta: BattleStatusMeta) : BattleStatusMessage()

    data class Tie(override val meta: BattleStatusMeta) : BattleStatusMessage()
}
