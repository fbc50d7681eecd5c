package io.wondrous.sns.api.tmg.shoutouts.response

/**
 * The id of a shoutout the server accepted.
 */
data class ShoutoutSendResponse(
    val shoutoutId: String?
)
