package io.wondrous.sns.api.tmg.events.request

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** A batch of client events. */
data class TmgClientEventsRequest(
    @SerializedName("events") val events: List<TmgClientEvent>
)

/** One tracked event: its schema name and version, its id, when it happened (ms) and its body. */
data class TmgClientEvent(
    @SerializedName("name") val name: String,
    @SerializedName("version") val version: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("body") val body: JsonElement
)
