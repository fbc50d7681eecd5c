package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"gameId":…}.
 */
data class TmgLeaveNextDateRequest(
    @SerializedName("gameId") val gameId: String
)
