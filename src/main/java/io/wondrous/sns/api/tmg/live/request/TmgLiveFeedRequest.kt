package io.wondrous.sns.api.tmg.live.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.search.request.TmgLiveBroadcastSearchRequest

/**
 * What narrows a feed page: the search filters, where the user is, the tags, tabs or discover
 * source asked for, or the users whose broadcasts are wanted; a null field is left out.
 */
data class TmgLiveFeedRequest(
    @SerializedName("filters") val filters: TmgLiveBroadcastSearchRequest? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("userIds") val userIds: List<String>? = null,
    @SerializedName("tabs") val tabs: List<String>? = null,
    @SerializedName("source") val source: String? = null
)
