package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.topfans.TmgTopFan
import io.wondrous.sns.data.realtime.MessageType

/**
 * The top fans of one broadcast in a battle, in server order.
 */
data class TmgBattleTopFansListMessage(
    val battleId: String,
    val broadcastId: String,
    val topFans: List<TmgTopFan>,
    override val type: MessageType = MessageType.BATTLE_TOP_FANS
) : TmgBattlesMessage
