package io.wondrous.sns.feed2.datasource.usecase

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.feed2.model.DiscoverBattleUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.toBattleVideoFeedItems

/**
 * Pairs the broadcasts of a battles page into one battle card each, keeping the page's cursor.
 */
object SnsDataSourceLiveFeedBattleFetchPageMapper : Function<CursorPage<VideoItem>, CursorPage<LiveFeedItem>> {
    override fun apply(page: CursorPage<VideoItem>): CursorPage<LiveFeedItem> =
        CursorPage(page.items.toBattleVideoFeedItems().map { DiscoverBattleUserVideoFeedItem(it) }, page.cursor)
}
