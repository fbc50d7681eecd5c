/*
 * Pages battle broadcasts for the live feed and refetches the requested page each time the search
 * filters emit. fetchPage turns the filter stream into a Flowable, fetches with the current
 * filters and maps the results through SnsDataSourceLiveFeedBattleFetchPageMapper. Factory builds
 * a fresh data source for each status callback.
 */
package io.wondrous.sns.feed2.datasource.usecase

import androidx.paging.DataSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.rx.RxSchedulers
import io.wondrous.sns.feed2.datasource.AbsSnsDataSourceLiveFeed
import io.wondrous.sns.feed2.model.LiveFeedItem
import javax.inject.Inject

class SnsDataSourceLiveFeedBattle(
    videoRepo: VideoRepository,
    private val searchRepository: SearchRepository,
    rxTransformer: RxSchedulers,
    callback: PaginationStatusDataSource.StatusCallback
): AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, rxTransformer, callback) {

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        // Each new filter value starts another fetch, and switchMap cancels the earlier fetch
        // in favour of it.
        return searchRepository.searchFilters
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap { filters ->
                    repo.getBattlesBroadcasts(pageKey, pageSize, null, filters)
                            .map(SnsDataSourceLiveFeedBattleFetchPageMapper)
                }
    }

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val searchRepository: SearchRepository,
        private val rxTransformer: RxSchedulers
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        /**
         * Each call returns a new data source that shares the injected repositories and
         * schedulers; only the status callback differs.
         */
        override fun create(callback: PaginationStatusDataSource.StatusCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedBattle(videoRepo, searchRepository, rxTransformer, callback)
        }
    }
}
