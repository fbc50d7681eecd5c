/*
 * Whether the join tooltip shows, and its interval in minutes.
 */
package io.wondrous.sns.data.config

data class JoinTooltipConfig(
        val enabled: Boolean,
        val intervalInMin: Int
)
