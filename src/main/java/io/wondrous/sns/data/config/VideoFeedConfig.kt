/*
 * Feed settings where only feedbackConfig has no default, so callers must always supply a
 * VideoFeedbackConfig; every flag defaults to off.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.feed.LiveFeedTab

data class VideoFeedConfig(
    val isAdvancedFiltersEnabled: Boolean = false,
    val feedbackConfig: VideoFeedbackConfig,
    val isStreamerSearchEnabled: Boolean = false,
    val streamerAgeEnabledForTabs: List<LiveFeedTab> = emptyList(),
    val isDistanceDisplayEnabled: Boolean = false,
)
