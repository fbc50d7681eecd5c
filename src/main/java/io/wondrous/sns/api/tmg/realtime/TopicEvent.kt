package io.wondrous.sns.api.tmg.realtime

import com.google.gson.JsonElement

/**
 * One message the realtime service delivered on [topic]; [message] is its JSON payload.
 */
data class TopicEvent(
    val message: JsonElement,
    val topic: String
)
