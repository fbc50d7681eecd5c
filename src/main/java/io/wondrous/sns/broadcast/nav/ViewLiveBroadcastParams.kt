package io.wondrous.sns.broadcast.nav

import android.os.Bundle
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.model.feed.SnsSearchFilters

/**
 * What opening one broadcast needs: its [streamId], the [source] it was opened from, the feed's
 * paging [records] and [searchFilters], the view event to track and any [extras].
 */
data class ViewLiveBroadcastParams(
    val streamId: String,
    val source: String,
    val records: String?,
    val searchFilters: SnsSearchFilters?,
    val fromPushEvent: SnsEventLiveViewBroadcast?,
    val extras: Bundle = Bundle.EMPTY
)
