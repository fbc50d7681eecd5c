/*
 * Groups an enabled flag, a view history lifetime in days, and nested highlights settings.
 */
package io.wondrous.sns.data.config

data class StoriesMarqueeProfileConfig(
    val enabled: Boolean,
    val viewHistoryExpireInDays: Int,
    val highlights: StoriesMarqueeProfileHighlightsConfig
)
