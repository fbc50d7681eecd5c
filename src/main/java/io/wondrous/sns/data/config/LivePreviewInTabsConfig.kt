package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.feed.LiveFeedTab

/**
 * Whether the feed cards of [tab] play live previews.
 */
data class LivePreviewInTabsConfig(
    val tab: LiveFeedTab,
    val enabled: Boolean
)
