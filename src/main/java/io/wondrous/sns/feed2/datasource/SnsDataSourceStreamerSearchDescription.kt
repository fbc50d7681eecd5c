/*
 * Pages live-feed items from a streamer search by description, using the query held when the data
 * source was built. fetchPage maps each repository page through
 * SnsDataSourceStreamerSearchDescriptionPageMapper, and loadInitial skips loading when the query
 * is empty. The injected singleton Factory passes its current query into every new data source.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import io.reactivex.Flowable
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.feed2.model.LiveFeedItem
import javax.inject.Inject
import javax.inject.Singleton

class SnsDataSourceStreamerSearchDescription(
    private val query: String,
    videoRepo: VideoRepository,
    statusCallback: PaginationStatusDataSource.StatusCallback,
) : AbsSnsDataSourceLiveFeed(videoRepo, callback = statusCallback) {

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> =
            repo.searchStreamersDescription(query, pageKey, pageSize)
                    .map(SnsDataSourceStreamerSearchDescriptionPageMapper)

    // Nothing is loaded until a search query has been entered
    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, LiveFeedItem>) {
        // With an empty query the callback is never called, so no initial page and no next key are
        // delivered.
        if (query.isNotEmpty()) {
            super.loadInitial(params, callback)
        }
    }

    @Singleton
    class Factory @Inject constructor(
        private val mVideoRepo: VideoRepository,
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {

        /**
         * Only read when create runs, so set it before the data source is created or invalidated;
         * an existing data source keeps the query it was built with, and the singleton factory
         * shares this value with every caller.
         */
        var query = ""

        override fun create(callback: PaginationStatusDataSource.StatusCallback): DataSource<String, LiveFeedItem> =
                SnsDataSourceStreamerSearchDescription(query, mVideoRepo, callback)
    }
}
