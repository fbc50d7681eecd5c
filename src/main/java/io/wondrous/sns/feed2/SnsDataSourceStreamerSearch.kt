/*
 * Paged source of streamer search results built on the live-feed base class. It feeds its fixed
 * query into the base class's fetch hook and skips the initial load when the query is empty. The
 * nested Factory holds a mutable query and copies its current value into each source it creates,
 * so the query must be set before the next source is created.
 */
package io.wondrous.sns.feed2

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import io.reactivex.Flowable
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.paging.ErrorDataSource

import javax.inject.Inject
import javax.inject.Singleton

class SnsDataSourceStreamerSearch(
    private val query: String,
    videoRepo: VideoRepository,
    errorCallback: ErrorDataSource.ErrorCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, errorCallback) {

    override fun fetchFeed(
        videoRepo: VideoRepository,
        pageKey: String,
        pageSize: Int
    ): Flowable<ScoredCollection<VideoItem>> =
        videoRepo.searchStreamer(query, pageKey, pageSize)

    override fun loadInitial2(
        params: PageKeyedDataSource.LoadInitialParams<String>,
        callback: PageKeyedDataSource.LoadInitialCallback<String, VideoItem>
    ) {
        // With an empty query the callback is never invoked, so neither a first page nor an error
        // reaches the list.
        if (query.isNotEmpty()) {
            super.loadInitial2(params, callback)
        }
    }

    @Singleton
    class Factory @Inject constructor(
        private val videoRepo: VideoRepository
    ) : ErrorDataSource.Factory<String, VideoItem>() {

        /**
         * This is read only inside create, so changing it does not affect sources that already
         * exist.
         */
        var query: String = ""

        override fun create(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, VideoItem> =
            SnsDataSourceStreamerSearch(query, videoRepo, errorCallback)
    }
}
