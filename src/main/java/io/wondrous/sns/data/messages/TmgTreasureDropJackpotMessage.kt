/*
 * Gson-mapped realtime jackpot event for a treasure drop, exposing its id, amount and winner
 * through TreasureDropJackpot.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.model.treasuredrop.TreasureDropJackpot

/**
 * The amount defaults to 0 when a caller builds this without it.
 */
data class TmgTreasureDropJackpotMessage(
    @SerializedName("treasureDropId")
    override val treasureDropId: String,

    @SerializedName("amount")
    override val amount: Int = 0,

    @SerializedName("winner")
    override val winner: String
) : TmgTreasureDropRealtimeMessage(), TreasureDropJackpot
