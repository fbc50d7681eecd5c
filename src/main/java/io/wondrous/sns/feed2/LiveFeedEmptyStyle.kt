package io.wondrous.sns.feed2

import io.wondrous.sns.data.model.feed.LiveFeedTab

/**
 * What the empty state of a feed tab depends on: the tab, whether advanced filters are on and
 * whether the search filters are the most open ones.
 */
data class LiveFeedEmptyStyle(
    val tab: LiveFeedTab,
    val isAdvancedFiltersEnabled: Boolean,
    val areFiltersMostOpened: Boolean
)
