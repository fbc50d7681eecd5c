/*
 * Builds discover feed pages in one of two modes, chosen by the cursor: a load of categories from
 * the repository, or a page of broadcasts from one source. When a category page contains a
 * FEED-layout item, its cursor is rewritten to "source:cursor" and that item is stored in
 * lastSeenFeedCategory. The next call then pages that source and takes the title for its single
 * DiscoverItem from the stored category. Because this state is shared, the category page must be
 * mapped before the source page for the title to carry over.
 */
package io.wondrous.sns.feed2.datasource.usecase

import io.reactivex.Flowable
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverContentType
import io.wondrous.sns.data.model.discover.DiscoverItem
import io.wondrous.sns.data.model.discover.DiscoverLayoutType
import io.wondrous.sns.data.model.discover.DiscoverViewAllVisibility
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class DiscoverFeedDataSourceUseCase @Inject constructor(
    private val repo: VideoRepository
) {
    private val lastSeenFeedCategory = AtomicReference<DiscoverItem>()
    private val discoverBroadcastsForYou = AtomicReference<CursorPage<VideoItem>>()

    fun getDiscoverBroadcasts(liveFeedTabs: List<LiveFeedTab>, cursor: String, filters: SnsSearchFilters?)
            : Flowable<CursorPage<DiscoverItem>> {
        return Flowable.defer {
            // A "source:cursor" value pages through one source, anything else loads the categories
            val parts = cursor.split(":")
            // For example, "music:40" yields source "music" and depth "40". An empty cursor, or
            // one with two colons, splits into one or three parts and loads categories instead.
            if (parts.size == 2) {
                val (source: String, depth: String) = parts

                repo.getDiscoverBroadcastsBySource(depth, PAGE_SIZE, source, filters)
                    .map { discoverCardBroadcasts ->
                        val lastSeenCategory = lastSeenFeedCategory.getAndSet(null)
                        val title = lastSeenCategory?.title ?: ""
                        val showTitle = lastSeenCategory?.showTitle ?: true
                        val discoverItem = DiscoverItem(DiscoverCardType.LARGE_SQUARE, DiscoverCardType.LARGE_SQUARE, title, showTitle,
                            source = source, layoutType = DiscoverLayoutType.FEED,
                            collection = discoverCardBroadcasts, viewAllVisibility = DiscoverViewAllVisibility(),
                            contentType = DiscoverContentType.BROADCAST)
                        // The stored page's items are removed in place only when all of them are
                        // present; a null stored page gives an empty list, which removes nothing.
                        if (discoverCardBroadcasts.items.containsAll(discoverBroadcastsForYou.get()?.items.orEmpty())) {
                            (discoverCardBroadcasts.items as MutableList<VideoItem>).removeAll(discoverBroadcastsForYou.get()?.items.orEmpty())
                        }
                        CursorPage(listOf(discoverItem), "$source:${discoverCardBroadcasts.cursor}")
                    }
            } else {
                repo.getDiscoverCategories(liveFeedTabs, cursor, filters)
                    .map { categories ->
                        val feedItem = categories.items.lastOrNull { it.layoutType == DiscoverLayoutType.FEED }
                        if (feedItem == null) {
                            categories
                        } else {
                            lastSeenFeedCategory.set(feedItem)
                            CursorPage(categories.items, encodeDiscoverScore(categories.items, feedItem))
                        }
                    }
            }
        }
    }

    // Builds "source:cursor" from the non-feed item of the same source, starting at "0"
    private fun encodeDiscoverScore(items: List<DiscoverItem>, feedItem: DiscoverItem): String {
        // For example, feed source "new" with a non-feed item of source "new" whose collection
        // cursor is "20" gives "new:20".
        val broadcastSource = items.find { it.source == feedItem.source && it.layoutType != DiscoverLayoutType.FEED }
        return "${feedItem.source}:${broadcastSource?.collection?.cursor ?: "0"}"
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
