package io.wondrous.sns.broadcast.nav

import android.os.Bundle
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.model.feed.SnsSearchFilters

/**
 * Opens the broadcast at [position] of [streamIds], keeping the rest of the list to swipe
 * through.
 */
data class ViewLiveBroadcastInListParams(
    val streamIds: List<String>,
    val position: Int,
    val source: String,
    val records: String?,
    val searchFilters: SnsSearchFilters?,
    val fromPushEvent: SnsEventLiveViewBroadcast?,
    val extras: Bundle = Bundle.EMPTY
)
