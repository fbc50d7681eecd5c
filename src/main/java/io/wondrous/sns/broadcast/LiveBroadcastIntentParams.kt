package io.wondrous.sns.broadcast

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.feed.SnsSearchFilters

/**
 * What opening a broadcast out of a list needs: the [broadcasts], the [position] of the chosen one,
 * the [source] it was opened from, the list's paging [score] and the [filters] in effect.
 */
data class LiveBroadcastIntentParams(
    val broadcasts: List<SnsVideo>,
    val position: Int,
    val source: String,
    val score: String?,
    val filters: SnsSearchFilters?
)
