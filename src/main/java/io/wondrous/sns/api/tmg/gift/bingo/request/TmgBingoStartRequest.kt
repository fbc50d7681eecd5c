/*
 * Request body for starting a bingo game, serialised by Gson with the single JSON field cardId.
 */
package io.wondrous.sns.api.tmg.gift.bingo.request

import com.google.gson.annotations.SerializedName

data class TmgBingoStartRequest(
    @SerializedName("cardId")
    val cardId: String,
)
