package io.wondrous.sns.api.tmg.nextguest.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"gameId":…, "streamClientId":…}.
 */
data class TmgJoinNextGuestRequest(
    @SerializedName("gameId") val gameId: String,
    @SerializedName("streamClientId") val streamClientId: String
)
