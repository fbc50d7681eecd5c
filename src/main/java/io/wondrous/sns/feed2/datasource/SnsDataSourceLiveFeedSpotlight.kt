/*
 * Pages the spotlight broadcasts by cursor and maps each one to a user video item, with no
 * filtering. The request sits inside a switchMap on the search filters. A new filter value drops
 * any request in flight and emits a fresh page, which the base class takes as the signal to
 * invalidate and reload from the first page.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.paging.PaginationStatusDataSource.StatusCallback
import io.wondrous.sns.data.rx.RxSchedulers
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import javax.inject.Inject

/**
 * Live feed of the broadcasts in the spotlight, requested again whenever the search filters change.
 */
class SnsDataSourceLiveFeedSpotlight(
    videoRepo: VideoRepository,
    private val searchRepository: SearchRepository,
    rxTransformer: RxSchedulers,
    callback: StatusCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, rxTransformer, callback) {

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        return searchRepository.searchFilters
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters ->
                repo.getSpotlightBroadcasts(pageKey, pageSize, filters).map { page ->
                    CursorPage<LiveFeedItem>(page.items.map { UserVideoFeedItem(it.video, it.metadata) }, page.cursor)
                }
            }
    }

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val searchRepository: SearchRepository,
        private val rxTransformer: RxSchedulers
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        override fun create(callback: StatusCallback): DataSource<String, LiveFeedItem> {
            // Each call returns a new source bound to the status callback it is given.
            return SnsDataSourceLiveFeedSpotlight(videoRepo, searchRepository, rxTransformer, callback)
        }
    }
}
