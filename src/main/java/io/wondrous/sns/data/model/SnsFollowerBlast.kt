package io.wondrous.sns.data.model

/**
 * Whether the streamer may send a message to all their followers now.
 */
data class SnsFollowerBlast(
    val canSend: Boolean
)
