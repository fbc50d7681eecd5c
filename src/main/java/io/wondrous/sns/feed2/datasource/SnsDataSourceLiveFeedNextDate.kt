/*
 * Pages trending broadcasts with the current search filters and keeps only those whose metadata
 * marks a next date game, each as a user video item. The filter runs on each page after it is
 * fetched, so a page can hold fewer items than requested, or none, while its cursor still moves
 * paging forward. Example: a page of 20 trending broadcasts with 3 next date games yields 3 items.
 * If the first page keeps none, the base class sets the Empty status from that page alone.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.rx.RxSchedulers
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import javax.inject.Inject

/**
 * Next date live feed: the trending broadcasts, with the current search filters, that are playing
 * a next date game.
 */
class SnsDataSourceLiveFeedNextDate(
    videoRepo: VideoRepository,
    private val searchRepository: SearchRepository,
    rxTransformer: RxSchedulers,
    callback: PaginationStatusDataSource.StatusCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, rxTransformer, callback) {

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> =
        searchRepository.searchFilters
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters -> repo.getTrendingBroadcasts(pageKey, pageSize, null, filters) }
            .map { page ->
                CursorPage<LiveFeedItem>(
                    page.items
                        .filter { it.metadata.isNextDateGame }
                        .map { UserVideoFeedItem(video = it.video, metadata = it.metadata) },
                    page.cursor
                )
            }

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val searchRepository: SearchRepository,
        private val rxTransformer: RxSchedulers
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {

        override fun create(callback: PaginationStatusDataSource.StatusCallback): DataSource<String, LiveFeedItem> =
            SnsDataSourceLiveFeedNextDate(videoRepo, searchRepository, rxTransformer, callback)
    }
}
