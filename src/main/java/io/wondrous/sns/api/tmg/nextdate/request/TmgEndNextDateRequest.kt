package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"broadcastId":…}.
 */
data class TmgEndNextDateRequest(
    @SerializedName("broadcastId") val broadcastId: String
)
