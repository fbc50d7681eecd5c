/*
 * Pages a live feed of trending broadcasts and, on the first page only, can put a single marquee
 * card of spotlight broadcasts ahead of them. fetchPage reads the marquee config once and pairs it
 * with the search filters. It then switches to either the trending-only stream or the zipped
 * spotlight-plus-trending stream. Spotlights are gathered into one DiscoverFeedMarqueeItem, and
 * trending broadcasts become UserVideoFeedItem entries. The nested Factory builds a fresh source
 * on each create call from its injected repositories and context.
 */
package io.wondrous.sns.feed2.datasource

import android.content.Context
import androidx.paging.DataSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.TrendingSpotlightMarqueeConfig
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.discover.DiscoverViewAllVisibility
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.rx.RxSchedulers
import io.wondrous.sns.feed2.model.DiscoverFeedMarqueeItem
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem

import javax.inject.Inject

/**
 * Supplies pages to the base live-feed source through fetchPage. The context is used here to
 * resolve the marquee title string.
 */
class SnsDataSourceLiveFeedTrending constructor(
    videoRepo: VideoRepository,
    private val searchRepository: SearchRepository,
    rxTransformer: RxSchedulers,
    private val configRepository: ConfigRepository,
    private val context: Context,
    callback: PaginationStatusDataSource.StatusCallback,
) : AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, rxTransformer, callback) {

    private fun getSpotlights(
        videoRepository: VideoRepository,
        filters: SnsSearchFilters,
        config: TrendingSpotlightMarqueeConfig,
        pageKey: String,
        pageSize: Int
    ): Flowable<CursorPage<DiscoverFeedMarqueeItem>> {
        // Requests spotlights with the same page key and size as the trending request, then keeps
        // the first maxVisibleItemsCount of them. For example, with 10 returned and a maximum of
        // 6, the marquee holds 6 videos.
        return videoRepository.getSpotlightBroadcasts(pageKey, pageSize, filters)
            .map { data ->
                val items = data.items
                    .take(config.maxVisibleItemsCount)
                    .map { userVideo ->
                        DiscoverUserVideoFeedItem(
                            video = userVideo.video,
                            metadata = userVideo.metadata
                        )
                    }
                // The page always holds exactly one marquee item, even when no spotlights came
                // back, so the combining step must check the video count. Its cursor is the
                // spotlight cursor, which getTrendingWithSpotlights discards.
                CursorPage(
                    listOf(
                        DiscoverFeedMarqueeItem(
                            cardType = config.cardType,
                            fullscreenCardType = config.fullscreenCardType,
                            title = context.getString(sns.core.R.string.sns_in_the_spotlight),
                            showTitle = config.showTitle,
                            source = "spotlights",
                            viewAllVisibility = DiscoverViewAllVisibility(
                                headerVisible = config.viewAllHeaderVisible,
                                cardVisible = config.viewAllLastCardVisible
                            ),
                            videoItems = items
                        )
                    ),
                    data.cursor
                )
            }
    }

    internal fun getTrending(
        repo: VideoRepository,
        filters: SnsSearchFilters,
        pageKey: String,
        pageSize: Int
    ): Flowable<CursorPage<LiveFeedItem>> {
        // Converts each trending broadcast into a UserVideoFeedItem and keeps the repository
        // cursor. No total is carried into this page.
        return repo.getTrendingBroadcasts(pageKey, pageSize, null, filters)
            .map { data ->
                CursorPage(
                    data.items.map { videoItem ->
                        UserVideoFeedItem(
                            video = videoItem.video,
                            metadata = videoItem.metadata
                        )
                    },
                    data.cursor
                )
            }
    }

    internal fun getTrendingWithSpotlights(
        repo: VideoRepository,
        filters: SnsSearchFilters,
        marqueeConfig: TrendingSpotlightMarqueeConfig,
        pageKey: String,
        pageSize: Int
    ): Flowable<CursorPage<LiveFeedItem>> {
        // zipWith pairs emissions one to one, so a combined page appears only after both streams
        // have emitted. The result ends as soon as either stream completes.
        return getSpotlights(repo, filters, marqueeConfig, pageKey, pageSize)
            .zipWith(getTrending(repo, filters, pageKey, pageSize)) { spotlight, trending ->
                val items = ArrayList<LiveFeedItem>()
                val marqueeItems = spotlight.items
                // The marquee is kept only if its video list reaches minItemsCountToShowMarquee.
                // For example, with a minimum of 3 and only 2 spotlight videos, the marquee is
                // dropped and the page holds trending items alone.
                if (marqueeItems.isNotEmpty() && marqueeItems[0].videoItems.size >= marqueeConfig.minItemsCountToShowMarquee) {
                    items.addAll(marqueeItems)
                }
                items.addAll(trending.items)
                // Paging continues from the trending cursor and total, so later pages fetch
                // trending broadcasts only.
                CursorPage(items, trending.cursor, trending.total)
            }
    }

    override fun fetchPage(
        repo: VideoRepository,
        pageKey: String,
        pageSize: Int
    ): Flowable<CursorPage<LiveFeedItem>> {
        // take(1) keeps only the first config value. Because zip stops once either side completes,
        // only one config-filter pair reaches switchMap, so later filter changes do not refetch
        // this page.
        return configRepository.liveConfig
            .map { it.trendingSpotlightMarqueeConfig }
            .take(1)
            .zipWith(
                searchRepository.searchFilters,
                BiFunction { config: TrendingSpotlightMarqueeConfig, filters: SnsSearchFilters ->
                    config to filters
                }
            )
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { (marqueeConfig, filters) ->
                if (marqueeConfig.enabled && pageKey == "0") {
                    // The marquee is requested only for the first page, whose key is "0", and only
                    // when the config enables it.
                    getTrendingWithSpotlights(repo, filters, marqueeConfig, pageKey, pageSize)
                } else {
                    getTrending(repo, filters, pageKey, pageSize)
                }
            }
    }

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val searchRepository: SearchRepository,
        private val rxTransformer: RxSchedulers,
        private val configRepository: ConfigRepository,
        private val context: Context
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {

        /**
         * Each call returns a new source. The injected dependencies are shared across all sources,
         * while the status callback belongs to one source.
         */
        override fun create(callback: PaginationStatusDataSource.StatusCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedTrending(
                videoRepo = videoRepo,
                searchRepository = searchRepository,
                rxTransformer = rxTransformer,
                configRepository = configRepository,
                context = context,
                callback = callback
            )
        }
    }
}
