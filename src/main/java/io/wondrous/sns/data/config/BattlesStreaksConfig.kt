package io.wondrous.sns.data.config

/**
 * Whether battles count a streamer's winning streak.
 */
data class BattlesStreaksConfig(val isEnabled: Boolean)
