package io.wondrous.sns.data.config

/**
 * Which joining users are announced in the stream chat.
 */
data class JoinNotificationsConfig(
    val topGifterEnabled: Boolean,
    val bouncerEnabled: Boolean,
    val viewerEnabled: Boolean
)
