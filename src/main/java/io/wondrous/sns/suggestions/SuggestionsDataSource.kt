/*
 * Loads pages of streamer suggestions from the video repository for a cached pagination source,
 * where each page is keyed by a string cursor. The first page is requested with key "0". Each
 * later page uses the key that the previous collection returned.
 */
package io.wondrous.sns.suggestions

import io.reactivex.Single
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.VideoItem

class SuggestionsDataSource(
    private val repository: VideoRepository,
    pagesCache: PagesCache<String, VideoItem>
) : CachedPaginationDataSource<String, VideoItem, ScoredCollection<VideoItem>>(pagesCache) {

    class Factory(private val repository: VideoRepository): CachedPaginationDataSource.Factory<String, VideoItem>() {

        /**
         * Each instance is built around the cache handed in by the base factory and shares the
         * factory's repository.
         */
        override fun newInstance(cache: PagesCache<String, VideoItem>): SuggestionsDataSource =
            SuggestionsDataSource(repository, cache)
    }

    /**
     * firstOrError keeps only the first emission of the repository stream and fails if the stream
     * completes without one, so each load yields exactly one page.
     */
    override fun getInitPageSingle(loadSize: Int): Single<ScoredCollection<VideoItem>>
        = repository.getStreamerSuggestions("0", loadSize).firstOrError()

    override fun getPageSingle(loadSize: Int, pageKey: String): Single<ScoredCollection<VideoItem>>
        = repository.getStreamerSuggestions(pageKey, loadSize).firstOrError()

    override fun getPageResult(page: ScoredCollection<VideoItem>): List<VideoItem>
        = page.items

    override fun getNextPageKey(page: ScoredCollection<VideoItem>): String?
        = page.nextPageKey
}
