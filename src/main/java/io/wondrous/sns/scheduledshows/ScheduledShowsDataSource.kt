/*
 * Loads scheduled shows page by page for a cached pagination base class. Each first-page or
 * next-page request zips the configured default show type with the language filter and passes
 * both, along with the load size and optional cursor, to the shows repository. The language filter
 * is derived from live config plus the user's search filters, falling back to the device locales.
 * Factory builds a fresh instance around a given pages cache, using whatever type it holds at that
 * moment.
 */
package io.wondrous.sns.scheduledshows

import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ScheduledShowsRepository
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import sns.option.Option
import sns.option.toOption

class ScheduledShowsDataSource(
        private val repository: ScheduledShowsRepository,
        configRepository: ConfigRepository,
        private val type: String?,
        private val deviceLocales: List<String>,
        private val searchRepository: SearchRepository,
        cache: PagesCache<String, ScheduledShow>
) : CachedPaginationDataSource<String, ScheduledShow, CursorPage<ScheduledShow>>(cache) {
    /**
     * Takes the first live config's default show type, or "all" if the config stream completes
     * without emitting; as a cold Single it is read again on every page request.
     */
    private val defaultType = configRepository.liveConfig.map(LiveConfig::getDefaultScheduledShowType).first("all")
            .subscribeOn(Schedulers.io())

    private val searchLanguages = searchRepository.searchFilters.map(SnsSearchFilters::languages)

    // If languageFilterEnabled = false then return null, if the SearchFilters don't have any languages
    // then return the device locales, else return the provided filteredLanguages
    private val localeLanguages = Observable.combineLatest(
            configRepository.liveConfig,
            searchLanguages,
            BiFunction { config: LiveConfig, filteredLanguages: List<String> ->
                val languages = if (!config.scheduledShowsConfig.languageFilterEnabled) {
                    null
                } else if (filteredLanguages.isEmpty()) {
                    deviceLocales
                } else {
                    filteredLanguages
                }
                // RxJava 2 streams cannot carry null, so the disabled-filter case travels as an
                // empty Option.
                languages.toOption()
            })
            .firstOrError()
            .subscribeOn(Schedulers.io())

    // "all" in either place means no type filter
    private fun getType(initialType: String): String? {
        // Worked cases: type "live" gives "live"; type null with default "news" gives "news"; type
        // null with default "all" gives null; type "all" always gives null.
        return if (type != "all" && (type != null || initialType != "all")) type ?: initialType else null
    }

    public override fun getInitPageSingle(loadSize: Int): Single<CursorPage<ScheduledShow>> {
        return Single.zip(
                defaultType,
                localeLanguages,
                BiFunction { initialType: String, languages: Option<List<String>> ->
                    initialType to languages
                })
                .flatMap { pair ->
                    repository.getShows(loadSize, getType(pair.first), pair.second.orNull())
                }
    }

    /**
     * The cursor reported by the page itself is the key for the following page.
     */
    override fun getNextPageKey(page: CursorPage<ScheduledShow>) = page.nextPageKey

    override fun getPageResult(page: CursorPage<ScheduledShow>): List<ScheduledShow> = page.items

    /**
     * Same as the first-page load except for the cursor, so type and languages are read afresh for
     * every page.
     */
    public override fun getPageSingle(loadSize: Int, pageKey: String): Single<CursorPage<ScheduledShow>> {
        return Single.zip(
                defaultType,
                localeLanguages,
                BiFunction { initialType: String, languages: Option<List<String>> ->
                    initialType to languages
                })
                .flatMap { pair ->
                    repository.getShows(loadSize, getType(pair.first), pair.second.orNull(), pageKey)
                }
    }

    /**
     * Because type is a var, a new value affects only data sources created after it is set;
     * existing instances keep theirs.
     */
    class Factory(
            private val repository: ScheduledShowsRepository,
            private val configRepository: ConfigRepository,
            var type: String? = null,
            private val deviceLocales: List<String>,
            private val searchRepository: SearchRepository
    ) : CachedPaginationDataSource.Factory<String, ScheduledShow>() {

        /**
         * The cache comes from the base factory, so the repositories and current type are shared
         * while each instance gets the cache it is handed.
         */
        override fun newInstance(cache: PagesCache<String, ScheduledShow>): ScheduledShowsDataSource {
            return ScheduledShowsDataSource(
                    repository,
                    configRepository,
                    type,
                    deviceLocales,
                    searchRepository,
                    cache
            )
        }
    }
}
