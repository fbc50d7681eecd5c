package io.wondrous.sns.api.tmg.treasuredrop.model

import com.google.gson.annotations.SerializedName

/**
 * The treasure drop running on a broadcast, as the broadcast metadata's treasure drop feature
 * carries it; the amount and the winner slots may be absent.
 */
data class TmgSnsTreasureDrop(
    @SerializedName("broadcastId")
    val broadcastId: String,
    @SerializedName("treasureDropId")
    val treasureDropId: String,
    @SerializedName("owner")
    val owner: String,
    @SerializedName("totalRewardAmount")
    val totalRewardAmount: Int?,
    @SerializedName("winnerSlots")
    val winnerSlots: Int?
)
