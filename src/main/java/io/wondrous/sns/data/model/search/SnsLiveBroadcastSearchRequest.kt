package io.wondrous.sns.data.model.search

import io.wondrous.sns.data.model.feed.SnsSearchFilters

/**
 * A search for live broadcasts by the given filters.
 */
data class SnsLiveBroadcastSearchRequest(
    val filters: SnsSearchFilters
)
