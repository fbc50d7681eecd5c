package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamerInfo
import io.wondrous.sns.data.realtime.MessageType

/**
 * The broadcasts of a battle and its times in server epoch seconds; the round and battle end
 * times may be missing.
 */
data class TmgBattleBroadcastMessage(
    val battleId: String,
    val streamIds: List<TmgBattleStreamerInfo>,
    val roundStartTimeEpochInSeconds: Long,
    val roundEndTimeEpochInSeconds: Long?,
    val battleEndTimeEpochInSeconds: Long?,
    @SerializedName("isRematch")
    val isRematch: Boolean,
    override val type: MessageType = MessageType.BATTLE_BROADCAST_UPDATE
) : TmgBattlesMessage
