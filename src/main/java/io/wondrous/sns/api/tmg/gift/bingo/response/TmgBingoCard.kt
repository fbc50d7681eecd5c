/*
 * One bingo card as returned by the server; the dateStart and dateEnd JSON keys map onto Long
 * fields whose names add an Ms suffix.
 */
package io.wondrous.sns.api.tmg.gift.bingo.response

import com.google.gson.annotations.SerializedName

data class TmgBingoCard(
    @SerializedName("cardId")
    val cardId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("dateStart")
    val dateStartMs: Long,

    @SerializedName("dateEnd")
    val dateEndMs: Long,
)
