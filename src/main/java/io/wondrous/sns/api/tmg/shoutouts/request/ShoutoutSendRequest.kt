package io.wondrous.sns.api.tmg.shoutouts.request

/**
 * A shoutout's message and the broadcast it is shown in.
 */
data class ShoutoutSendRequest(
    val message: String,
    val broadcastId: String
)
