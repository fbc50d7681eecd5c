package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"participantId":…}.
 */
data class TmgAcceptDateNextDateRequest(
    @SerializedName("participantId") val participantId: String
)
