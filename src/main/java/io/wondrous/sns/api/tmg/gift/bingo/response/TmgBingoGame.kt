/*
 * A bingo game as returned by the game endpoints: its id, the card it uses and its gift entries.
 */
package io.wondrous.sns.api.tmg.gift.bingo.response

import com.google.gson.annotations.SerializedName

data class TmgBingoGame(
    @SerializedName("id")
    val id: String,

    @SerializedName("card")
    val card: TmgBingoCard,

    @SerializedName("items")
    val items: List<TmgBingoGiftData>,
)
