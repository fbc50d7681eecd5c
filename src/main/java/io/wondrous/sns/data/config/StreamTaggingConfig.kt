/*
 * Holds a tag selection limit plus a redisplay switch, an interval in seconds and a message count.
 */
package io.wondrous.sns.data.config

data class StreamTaggingConfig(
    val enabled: Boolean,
    val maxSelectableTags: Int,
    val redisplayEnabled: Boolean,
    val redisplayIntervalSeconds: Long,
    val redisplayMessageCount: Int
)
