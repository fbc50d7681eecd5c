/*
 * Pages through getFavoriteBroadcasts, which takes only a page key and a size, and converts each
 * emitted wrapper into a CursorPage of UserVideoFeedItems. The repository's cursor is copied
 * unchanged, so it supplies the key for the next page. The nested Factory creates one instance per
 * StatusCallback from a single injected repository.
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

class SnsDataSourceLiveFeedFavorite2(
    videoRepo: VideoRepository,
    callback: StatusCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, callback = callback) {

    /**
     * No search filters or location are involved, so each request depends only on pageKey and
     * pageSize.
     */
    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        return repo.getFavoriteBroadcasts(pageKey, pageSize)
            .map { videoItemWrapper -> CursorPage(videoItemWrapper.items.map { UserVideoFeedItem(it.video, it.metadata) }, videoItemWrapper.cursor) }
    }

    class Factory @Inject constructor(private val videoRepo: VideoRepository) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {
        /**
         * The callback is handed to the base class and is not kept by the factory.
         */
        override fun create(callback: StatusCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedFavorite2(videoRepo, callback)
        }
    }
}
