package io.wondrous.sns.api.tmg.live.request

import com.google.gson.annotations.SerializedName

/**
 * The body of the calls made on one broadcast (join, guest request, heartbeat, hide, report,
 * fan message, guest replace); each call sets the fields it needs and the rest are left out.
 */
data class TmgBroadcastActionRequest(
    @SerializedName("source") val source: String? = null,
    @SerializedName("guestId") val guestId: String? = null,
    @SerializedName("guestBroadcastId") val guestBroadcastId: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("userIds") val userIds: List<String>? = null,
    @SerializedName("increment") val increment: Int? = null,
    @SerializedName("hidden") val hidden: Boolean? = null,
    @SerializedName("message") val message: String? = null
)
