/*
 * Pages getFreshBroadcasts results under whatever search filters are current. fetchPage follows
 * searchFilters, keeps only the latest value under backpressure, and for each filter set switches
 * to a request for the same page key. Each result is mapped to UserVideoFeedItems, keeping the
 * repository's cursor. The constructor's errorCallback becomes the base class's StatusCallback,
 * and the Factory supplies it from create.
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
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import javax.inject.Inject

class SnsDataSourceLiveFeedFresh(
    videoRepo: VideoRepository,
    private val searchRepository: SearchRepository,
    rxTransformer: RxTransformer,
    errorCallback: StatusCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, rxTransformer, errorCallback) {

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val searchRepository: SearchRepository,
        private val rxTransformer: RxTransformer
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        override fun create(callback: StatusCallback): DataSource<String, LiveFeedItem> {
            // Each paging refresh calls create, so every new data source gets the callback
            // supplied for that refresh.
            return SnsDataSourceLiveFeedFresh(videoRepo, searchRepository, rxTransformer, callback)
        }
    }

    /**
     * The mapping sits inside switchMap, so only converted pages leave it. A filter change cancels
     * any in-flight request and fetches this same pageKey again with the new filters, so one page
     * subscription can emit several pages over time.
     */
    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        return searchRepository.searchFilters
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters ->
                repo.getFreshBroadcasts(pageKey, pageSize, filters).map { videoItemWrapper ->
                    CursorPage(videoItemWrapper.items.map { UserVideoFeedItem(it.video, it.metadata) }, videoItemWrapper.cursor)
                }
            }
    }
}
