/*
 * Pages streamer search results for one fixed query and wraps each result in a UserFeedItem. The
 * singleton Factory copies its mutable query into each source when create is called. Setting a new
 * query therefore affects only sources created afterwards, and an empty query makes loadInitial do
 * nothing.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource

import io.reactivex.Flowable
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserFeedItem

import javax.inject.Inject
import javax.inject.Singleton

class SnsDataSourceStreamerSearch(
    private val query: String,
    videoRepo: VideoRepository,
    statusCallback: PaginationStatusDataSource.StatusCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, callback = statusCallback) {

    /**
     * Nothing is loaded while the search query is empty.
     */
    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, LiveFeedItem>) {
        // With an empty query the initial callback is never invoked, so no request reaches the
        // repository.
        if (query.isNotEmpty()) {
            super.loadInitial(params, callback)
        }
    }

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>> {
        // Passes the page key and size straight to the repository. The result keeps the repository
        // cursor but carries no total.
        return repo.searchStreamers(query, pageKey, pageSize)
            .map { page ->
                val feedItems = page.items.map {
                    UserFeedItem(it)
                }
                CursorPage(feedItems, page.cursor)
            }
    }

    @Singleton
    class Factory @Inject constructor(
        private val mVideoRepo: VideoRepository
    ) : PaginationStatusDataSource.Factory<String, LiveFeedItem>() {

        /**
         * Read only inside create, so changing it leaves existing sources untouched. Its default
         * empty value yields sources that load nothing.
         */
        var query: String = ""

        override fun create(callback: PaginationStatusDataSource.StatusCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceStreamerSearch(
                query = query,
                videoRepo = mVideoRepo,
                statusCallback = callback
            )
        }
    }
}
