/*
 * Pages the getForYouBroadcasts results using the current search filters and an optional Location.
 * The searchFilters stream is turned into a Flowable that keeps only its latest value, and each
 * filter set switches to a new repository request for the same page. fetchPage then maps the raw
 * VideoItem pages into LiveFeedItems. The Factory resolves its Lazy<Location> only inside create,
 * so each data source reads the location once, when it is built.
 */
package io.wondrous.sns.feed2.datasource

import android.location.Location
import androidx.paging.DataSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.paging.PaginationStatusDataSource.StatusCallback
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import dagger.Lazy
import javax.inject.Inject

class SnsDataSourceLiveFeedForYou(
    videoRepo: VideoRepository,
    private val searchRepository: SearchRepository,
    rxTransformer: RxTransformer,
    callback: StatusCallback,
    val location: Location?
) : AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, rxTransformer, callback) {

    /**
     * Returns raw VideoItem pages. Because of switchMap, if the filters change while a page is
     * loading, that response is dropped and the page for the new filters is emitted instead.
     */
    private fun getScoredCollectionVideoItemsByLiveFilter(
        repo: VideoRepository,
        pageKey: String,
        pageSize: Int
    ): Flowable<CursorPage<VideoItem>> {
        // Every new filter emission requests the same pageKey again, so one page subscription can
        // emit more than once.
        return searchRepository.searchFilters
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters ->
                repo.getForYouBroadcasts(
                    pageKey,
                    pageSize,
                    location,
                    filters
                )
            }
    }

    /**
     * The stream passes through Observable for the mapping and goes back to Flowable with LATEST.
     * If the consumer falls behind, only the newest page is kept. The explicit
     * CursorPage<LiveFeedItem> type widens the item list from UserVideoFeedItem.
     */
    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        return getScoredCollectionVideoItemsByLiveFilter(repo, pageKey, pageSize)
            .toObservable()
            .map { videoItemWrapper -> CursorPage<LiveFeedItem>(videoItemWrapper.items.map { UserVideoFeedItem(it.video, it.metadata) }, videoItemWrapper.cursor) }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val searchRepository: SearchRepository,
        private val rxTransformer: RxTransformer,
        private val location: Lazy<Location>
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        override fun create(callback: StatusCallback): DataSource<String, LiveFeedItem> {
            // location.get() runs here, so the Lazy is resolved at the first create call rather
            // than when the factory is injected.
            return SnsDataSourceLiveFeedForYou(
                videoRepo,
                searchRepository,
                rxTransformer,
                callback,
                location.get()
            )
        }
    }
}
