package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"gameId":…, "streamClientId":…, "blindModeActivated":…}.
 */
data class TmgJoinNextDateRequest(
    @SerializedName("gameId") val gameId: String,
    @SerializedName("streamClientId") val streamClientId: String,
    @SerializedName("blindModeActivated") val blindModeActivated: Boolean?
)
