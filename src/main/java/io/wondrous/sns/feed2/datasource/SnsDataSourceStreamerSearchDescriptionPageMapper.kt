package io.wondrous.sns.feed2.datasource

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserFeedItem

/**
 * Wraps each streamer of a description search page as a [UserFeedItem], keeping the page's cursor.
 */
object SnsDataSourceStreamerSearchDescriptionPageMapper : Function<CursorPage<VideoItem>, CursorPage<LiveFeedItem>> {
    override fun apply(page: CursorPage<VideoItem>): CursorPage<LiveFeedItem> =
        CursorPage(page.items.map { UserFeedItem(it) }, page.cursor)
}
