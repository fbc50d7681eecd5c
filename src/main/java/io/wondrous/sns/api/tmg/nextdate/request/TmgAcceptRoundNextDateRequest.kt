package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"broadcastId":…, "gameId":…}.
 */
data class TmgAcceptRoundNextDateRequest(
    @SerializedName("broadcastId") val broadcastId: String,
    @SerializedName("gameId") val gameId: String
)
