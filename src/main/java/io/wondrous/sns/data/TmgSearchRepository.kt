/*
 * Live broadcast search runs one API call with the request and response passed through
 * TmgLiveSearchConverter. Reading, updating and watching the search filters is all handed to
 * filtersSource.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.search.TmgSearchApi
import io.wondrous.sns.data.common.SnsPagedCollection
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.model.search.SnsLiveBroadcastSearchRequest
import io.wondrous.sns.data.model.search.SnsLiveSearchBroadcastItem
import io.wondrous.sns.data.search.LiveFiltersSource
import io.wondrous.sns.data.tmg.converter.TmgLiveSearchConverter

/**
 * Live broadcast search on the TMG search api; the filters are kept by [filtersSource].
 */
class TmgSearchRepository(
    private val api: TmgSearchApi,
    private val converter: TmgLiveSearchConverter,
    private val filtersSource: LiveFiltersSource
) : SearchRepository {

    /**
     * cursor and a possibly null limit reach the API unchanged.
     */
    override fun getLiveBroadcasts(
        cursor: String,
        limit: Int?,
        request: SnsLiveBroadcastSearchRequest
    ): Single<SnsPagedCollection<SnsLiveSearchBroadcastItem>> =
        api.searchLiveBroadcasts(cursor, limit, converter.convertRequest(request)).map { converter.convertResponse(it) }

    override fun updateSearchFilters(searchFilters: SnsSearchFilters) = filtersSource.update(searchFilters)

    /**
     * Reads filtersSource.filters on each access instead of keeping its own copy.
     */
    override val searchFilters: Observable<SnsSearchFilters>
        get() = filtersSource.filters

    override fun onSearchFiltersUpdated(): Observable<Unit> = filtersSource.updates()
}
