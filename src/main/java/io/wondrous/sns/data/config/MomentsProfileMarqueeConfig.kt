/*
 * A plain class rather than a data class, so instances compare by reference and have no copy
 * method.
 */
package io.wondrous.sns.data.config

class MomentsProfileMarqueeConfig(
    val enabled: Boolean,
    val viewHistoryExpireInDays: Int,
    val moments: MomentsMarqueeProfileMomentsConfig,
    val highlights: MomentsMarqueeProfileHighlightsConfig
)
