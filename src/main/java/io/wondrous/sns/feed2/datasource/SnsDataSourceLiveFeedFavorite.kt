/*
 * Builds paged live-feed pages from the broadcasts returned by getFollowingBroadcasts by
 * overriding fetchPage of AbsSnsDataSourceLiveFeed. Each repository page is wrapped as
 * UserVideoFeedItems, and its cursor is kept unchanged. The nested Factory holds one injected
 * VideoRepository and builds a new data source for each StatusCallback it receives.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import io.reactivex.Flowable
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.paging.PaginationStatusDataSource.StatusCallback
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import javax.inject.Inject

class SnsDataSourceLiveFeedFavorite(
    videoRepo: VideoRepository,
    callback: StatusCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, callback = callback) {

    /**
     * The pageKey goes straight to the repository as the cursor. Unlike the Fresh, Nearby and
     * ForYou sources, this one reads no search filters.
     */
    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        // The third argument is always null here, so only the key and the size vary between
        // requests.
        return repo.getFollowingBroadcasts(pageKey, pageSize, null)
            .map {
                // Each page becomes one CursorPage of feed items with the same cursor.
                CursorPage(it.items.map { item -> UserVideoFeedItem(item.video, item.metadata) }, it.cursor)
            }
    }

    class Factory @Inject constructor(private val videoRepo: VideoRepository) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        /**
         * Each call returns a new instance, and all of them share the factory's single repository.
         */
        override fun create(callback: StatusCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedFavorite(videoRepo, callback)
        }
    }
}
