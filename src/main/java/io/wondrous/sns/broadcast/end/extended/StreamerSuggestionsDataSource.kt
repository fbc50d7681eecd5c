/*
 * Loads one page of suggested streamers. The current search filters are read and passed to the
 * video repository's suggestions call, along with a fixed starting score and page size. The
 * resulting cursor page goes to the cached pagination base class. No next key is ever produced, so
 * paging stops after that single page.
 */
package io.wondrous.sns.broadcast.end.extended

import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.VideoItem

class StreamerSuggestionsDataSource(
    private val repository: VideoRepository,
    private val searchRepository: SearchRepository,
    cache: PagesCache<String, VideoItem>
) : CachedPaginationDataSource<String, VideoItem, CursorPage<VideoItem>>(cache) {

    class Factory(
        private val repository: VideoRepository,
        private val searchRepository: SearchRepository
    ) : CachedPaginationDataSource.Factory<String, VideoItem>() {
        override fun newInstance(cache: PagesCache<String, VideoItem>): StreamerSuggestionsDataSource {
            return StreamerSuggestionsDataSource(repository, searchRepository, cache)
        }
    }

    /**
     * loadSize is not used, and the size is always PAGE_SIZE. singleOrError needs the combined
     * stream to complete after exactly one page; with none or more than one, the Single fails.
     */
    override fun getInitPageSingle(loadSize: Int): Single<CursorPage<VideoItem>> {
        return searchRepository.searchFilters
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { outputFilters ->
                repository.getStreamerSuggestions(INITIAL_SCORE, PAGE_SIZE, outputFilters)
            }
            .singleOrError()
    }

    /**
     * Any page key loads the same first page again.
     */
    override fun getPageSingle(loadSize: Int, pageKey: String): Single<CursorPage<VideoItem>> {
        return getInitPageSingle(loadSize)
    }

    override fun getNextPageKey(page: CursorPage<VideoItem>): String? {
        return null
    }

    override fun getPageResult(page: CursorPage<VideoItem>): List<VideoItem> {
        return page.items
    }

    companion object {
        private const val INITIAL_SCORE = "0"
        private const val PAGE_SIZE = 6
    }
}
