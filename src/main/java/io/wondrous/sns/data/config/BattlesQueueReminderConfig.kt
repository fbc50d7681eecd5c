package io.wondrous.sns.data.config

/**
 * Whether a streamer waiting in the battles queue is reminded, every [interval] milliseconds.
 */
data class BattlesQueueReminderConfig(
    val isEnabled: Boolean,
    val interval: Long
)
