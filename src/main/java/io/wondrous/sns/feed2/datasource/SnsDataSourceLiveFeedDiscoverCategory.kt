/*
 * Pages the broadcasts of a single discover category, chosen by its source name. The page is
 * requested again whenever the search filters emit. Each broadcast becomes a discover video item
 * tagged with the source, the feed layout type and the card type the factory was given. The base
 * class gets no scheduler transformer, so the page stream is subscribed to without
 * composeSchedulers.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverLayoutType
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.paging.PaginationStatusDataSource.StatusCallback
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem

/**
 * The broadcasts of one discover category ([source]) for its "view all" screen, each as a card of
 * [cardType].
 */
class SnsDataSourceLiveFeedDiscoverCategory(
    videoRepo: VideoRepository,
    private val source: String,
    private val searchRepository: SearchRepository,
    private val cardType: DiscoverCardType,
    callback: StatusCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, null, callback) {

    /**
     * pageKey is the cursor: "0" for the first page, then the cursor the previous page returned,
     * as the base class passes it on.
     */
    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        return searchRepository.searchFilters
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters ->
                repo.getDiscoverBroadcastsBySource(pageKey, pageSize, source, filters).map { page ->
                    CursorPage<LiveFeedItem>(
                        page.items.map { DiscoverUserVideoFeedItem(it.video, it.metadata, source, DiscoverLayoutType.FEED, cardType) },
                        page.cursor
                    )
                }
            }
    }

    /**
     * [connectionProvider] is taken as the module gives it; a category's broadcasts are not asked
     * for by location.
     */
    class Factory(
        private val videoRepo: VideoRepository,
        private val source: String,
        private val connectionProvider: Any?,
        private val searchRepository: SearchRepository,
        private val cardType: DiscoverCardType
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        override fun create(callback: StatusCallback): DataSource<String, LiveFeedItem> {
            // A new source is built on each call, because the paging library does not reuse a
            // source once it has been invalidated.
            return SnsDataSourceLiveFeedDiscoverCategory(videoRepo, source, searchRepository, cardType, callback)
        }
    }
}
