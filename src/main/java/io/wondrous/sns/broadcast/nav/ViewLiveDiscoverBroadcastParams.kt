package io.wondrous.sns.broadcast.nav

import android.os.Bundle
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.model.feed.SnsSearchFilters

/**
 * Opens a broadcast picked from the discover feed, with the feed page and the place on it that
 * the broadcast came from.
 */
data class ViewLiveDiscoverBroadcastParams(
    val streamId: String,
    val source: String,
    val pageNumber: Int,
    val pagePosition: Int,
    val records: String?,
    val searchFilters: SnsSearchFilters?,
    val fromPushEvent: SnsEventLiveViewBroadcast?,
    val extras: Bundle = Bundle.EMPTY
)
