/*
 * Pages streamer suggestions for the favorites tab. Each page first reads the live config once.
 * When suggested users are off it emits a single empty page, which the base class reports as Empty
 * on the first load. Otherwise the suggestions follow the search filters.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.paging.PaginationStatusDataSource.StatusCallback
import io.wondrous.sns.data.rx.RxSchedulers
import io.wondrous.sns.feed2.model.FavoritesEmptySuggestionHeaderFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import javax.inject.Inject

/**
 * Streamers suggested to follow, shown in the favorites tab while it is empty. The first page
 * starts with the suggestions header; nothing is loaded while suggested users are disabled.
 */
class SnsDataSourceLiveFeedSuggested(
    videoRepo: VideoRepository,
    private val searchRepository: SearchRepository,
    private val configRepository: ConfigRepository,
    rxTransformer: RxSchedulers,
    callback: StatusCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, rxTransformer, callback) {

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        return configRepository.liveConfig
            .take(1)
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { config ->
                if (!config.isSuggestedUsersEnabled) {
                    // take(1) on the config means a later config change does not replace this
                    // empty page.
                    Flowable.just(CursorPage<LiveFeedItem>())
                } else {
                    searchRepository.searchFilters
                        .toFlowable(BackpressureStrategy.LATEST)
                        .switchMap { filters -> repo.getStreamerSuggestions(pageKey, pageSize, filters) }
                        .map { page ->
                            val items = ArrayList<LiveFeedItem>()
                            // Only the first page, keyed "0", gets the header, and only if it has
                            // suggestions, so an empty result stays empty instead of showing a
                            // lone header. Example: 5 suggestions on the first page give 6 items,
                            // header first; a later page of 5 gives 5.
                            if (pageKey == "0" && page.items.isNotEmpty()) {
                                items.add(FavoritesEmptySuggestionHeaderFeedItem)
                            }
                            // mapTo appends to the same list, so the suggestions come after the
                            // header.
                            page.items.mapTo(items) { SuggestedUserVideoFeedItem(it.video, it.metadata) }
                            CursorPage(items, page.cursor)
                        }
                }
            }
    }

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val searchRepository: SearchRepository,
        private val configRepository: ConfigRepository,
        private val rxTransformer: RxSchedulers
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        override fun create(callback: StatusCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedSuggested(videoRepo, searchRepository, configRepository, rxTransformer, callback)
        }
    }
}
