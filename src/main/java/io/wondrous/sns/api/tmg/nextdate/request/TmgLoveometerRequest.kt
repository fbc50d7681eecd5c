package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"votes":…, "broadcastId":…, "broadcasterId":…}.
 */
data class TmgLoveometerRequest(
    @SerializedName("votes") val votes: Int,
    @SerializedName("broadcastId") val broadcastId: String,
    @SerializedName("broadcasterId") val broadcasterId: String
)
