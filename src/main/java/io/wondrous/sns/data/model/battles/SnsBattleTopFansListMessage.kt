package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.realtime.MessageType

/**
 * The top fans of the broadcast [broadcastId] in a battle, the biggest first as the server orders
 * them.
 */
data class SnsBattleTopFansListMessage(
    val battleId: String,
    val broadcastId: String,
    val fansInDescendingOrder: List<SnsTopFan>
) : BattlesMessage {
    override val type = MessageType.BATTLE_TOP_FANS
}
