/*
 * Serves cursor-paged streamer suggestions to a cached pagination base class. Each page request
 * waits on a shared enabled flag, switches to the latest search filters, asks the video repository
 * for that page, and keeps only the first emitted page as a Single. The base class reads the next
 * cursor and the items from each page. The nested Factory builds a fresh instance around a given
 * cache.
 */
package io.wondrous.sns.broadcast.end.viewer.datasource

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.VideoItem
import io.reactivex.schedulers.Schedulers

/**
 * Type arguments are the cursor string key, the item type, and the raw page that the base class
 * unpacks.
 */
class SuggestionsDataSource(
    private val repository: VideoRepository,
    private val searchRepository: SearchRepository,
    configRepository: ConfigRepository,
    cache: PagesCache<String, VideoItem>,
) : CachedPaginationDataSource<String, VideoItem, CursorPage<VideoItem>>(cache) {

    /**
     * Built from liveConfig with LATEST backpressure, so a slow consumer only sees the newest
     * config. The flag is read from each config's suggestionsConfig.
     */
    private val isSuggestionsEnabled: Flowable<Boolean> = configRepository.liveConfig
        .toFlowable(BackpressureStrategy.LATEST)
        .subscribeOn(Schedulers.io())
        .map(io.reactivex.functions.Function { it.suggestionsConfig.enabled })
        .onErrorReturnItem(false)
        .share()

    // Suggestions are only loaded once the feature is enabled; the first page starts at key "0".
    override fun getInitPageSingle(loadSize: Int): Single<CursorPage<VideoItem>> =
        isSuggestionsEnabled
            .filter { it }
            .switchMap { searchRepository.searchFilters.toFlowable(BackpressureStrategy.LATEST) }
            .switchMap { filters -> repository.getStreamerSuggestions("0", loadSize, filters) }
            .firstOrError()

    /**
     * Uses the same chain as the initial load, but starts from the given cursor. If the config
     * stream fails, the flag becomes false and the stream ends, so firstOrError fails with no
     * element.
     */
    override fun getPageSingle(loadSize: Int, pageKey: String): Single<CursorPage<VideoItem>> =
        isSuggestionsEnabled
            .filter { it }
            .switchMap { searchRepository.searchFilters.toFlowable(BackpressureStrategy.LATEST) }
            .switchMap { filters -> repository.getStreamerSuggestions(pageKey, loadSize, filters) }
            .firstOrError()

    /**
     * Returns the page's own cursor, which may be null.
     */
    override fun getNextPageKey(page: CursorPage<VideoItem>): String? = page.nextPageKey

    /**
     * Only the items reach the list; the cursor stays inside the page.
     */
    override fun getPageResult(page: CursorPage<VideoItem>): List<VideoItem> = page.items

    /**
     * Keeps the repositories so each new instance can be built from just a cache.
     */
    class Factory(
        private val repository: VideoRepository,
        private val searchRepository: SearchRepository,
        private val configRepository: ConfigRepository,
    ) : CachedPaginationDataSource.Factory<String, VideoItem>() {
        /**
         * Each instance builds and shares its own config flow, so instances do not share one
         * subscription.
         */
        override fun newInstance(cache: PagesCache<String, VideoItem>): SuggestionsDataSource {
            return SuggestionsDataSource(repository, searchRepository, configRepository, cache)
        }
    }
}
