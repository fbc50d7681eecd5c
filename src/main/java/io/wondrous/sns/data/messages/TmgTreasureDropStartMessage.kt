/*
 * Gson-mapped realtime event that starts a treasure drop on a broadcast, with its owner, total
 * reward and winner slot count, exposed through TreasureDropStartMessage.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.model.treasuredrop.TreasureDropStartMessage

/**
 * Both totalRewardAmount and winnerSlots default to 0 when a constructor call omits them.
 */
data class TmgTreasureDropStartMessage(
    @SerializedName("treasureDropId")
    override val treasureDropId: String,

    @SerializedName("broadcastId")
    override val broadcastId: String,

    @SerializedName("owner")
    override val owner: String,

    @SerializedName("totalRewardAmount")
    override val totalRewardAmount: Int = 0,

    @SerializedName("winnerSlots")
    override val winnerSlots: Int = 0
) : TmgTreasureDropRealtimeMessage(), TreasureDropStartMessage
