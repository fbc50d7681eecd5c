/*
 * Builds the discover tab's pages. For each page it reads the live config once for the tab order,
 * then follows the search filters and asks the use case for discover items at that cursor. Each
 * item becomes feed rows by its layout type. Because the filter stream drives switchMap, a new
 * filter value emits a new page, and the base class answers that by invalidating the whole source.
 */
package io.wondrous.sns.feed2.datasource

import android.location.Location
import androidx.paging.DataSource
import dagger.Lazy
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.discover.DiscoverItem
import io.wondrous.sns.data.model.discover.DiscoverLayoutType
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.paging.PaginationStatusDataSource.StatusCallback
import io.wondrous.sns.data.rx.RxSchedulers
import io.wondrous.sns.feed2.datasource.usecase.DiscoverFeedDataSourceUseCase
import io.wondrous.sns.feed2.model.DiscoverFeedHeaderFeedItem
import io.wondrous.sns.feed2.model.DiscoverFeedMarqueeItem
import io.wondrous.sns.feed2.model.DiscoverFeedMultiRowItem
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import javax.inject.Inject
import javax.inject.Provider

/**
 * Discover tab: categories as marquee or multi-row cards, then one category as a feed (its title
 * as a header, then its videos), paged through [DiscoverFeedDataSourceUseCase].
 */
class SnsDataSourceLiveFeedDiscover(
    videoRepo: VideoRepository,
    private val configRepository: ConfigRepository,
    private val searchRepository: SearchRepository,
    rxTransformer: RxSchedulers,
    private val useCase: DiscoverFeedDataSourceUseCase,
    callback: StatusCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, searchRepository, rxTransformer, callback) {

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        // take(1) keeps only the first config, so a config change does not restart a page; only
        // filter changes do.
        return configRepository.liveConfig
            .take(1)
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { config ->
                searchRepository.searchFilters
                    .toFlowable(BackpressureStrategy.LATEST)
                    .switchMap { filters -> useCase.getDiscoverBroadcasts(config.feedTabOrder, pageKey, filters) }
            }
            .map { page -> CursorPage(page.items.flatMap { toFeedItems(it) }, page.cursor) }
    }

    private fun toFeedItems(item: DiscoverItem): List<LiveFeedItem> {
        // Every video is tagged with its category's source, layout type and card type, even when
        // it ends up inside a marquee or multi-row item.
        val videos = item.collection.items.map {
            DiscoverUserVideoFeedItem(it.video, it.metadata, item.source, item.layoutType, item.cardType)
        }
        // This is a when expression with no else, so it must cover every layout type; a new type
        // needs its own branch here.
        return when (item.layoutType) {
            DiscoverLayoutType.FEED -> {
                // Example: a feed category with showTitle and 3 videos gives 4 rows, header first.
                // With showTitle false it gives just the 3 video rows.
                val header = if (item.showTitle) listOf(DiscoverFeedHeaderFeedItem(item.title, item.source)) else emptyList()
                header + videos
            }
            // Marquee and multi-row categories collapse to one row that holds all their videos.
            // For example, 3 videos give 1 row.
            DiscoverLayoutType.MARQUEE -> listOf(
                DiscoverFeedMarqueeItem(item.cardType, item.fullscreenCardType, item.title, item.showTitle, item.source,
                    item.viewAllVisibility, videos)
            )
            DiscoverLayoutType.MULTI_ROW -> listOf(
                DiscoverFeedMultiRowItem(item.cardType, item.fullscreenCardType, item.title, item.showTitle, item.source,
                    item.viewAllVisibility, videos)
            )
        }
    }

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val configRepository: ConfigRepository,
        location: Lazy<Location>,
        private val searchRepository: SearchRepository,
        private val rxTransformer: RxSchedulers,
        private val useCase: Provider<DiscoverFeedDataSourceUseCase>
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        override fun create(callback: StatusCallback): DataSource<String, LiveFeedItem> {
            // The Provider is asked for the use case at each create, and each call returns a new
            // source tied to the given status callback.
            return SnsDataSourceLiveFeedDiscover(videoRepo, configRepository, searchRepository, rxTransformer, useCase.get(), callback)
        }
    }
}
