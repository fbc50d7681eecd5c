/*
 * Declares a live broadcast search with cursor paging and an optional limit, together with the
 * current search filters. updateSearchFilters takes new filters and returns nothing. The
 * searchFilters property exposes the filters as an Observable, and onSearchFiltersUpdated emits a
 * bare signal when they change.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.common.SnsPagedCollection
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.model.search.SnsLiveBroadcastSearchRequest
import io.wondrous.sns.data.model.search.SnsLiveSearchBroadcastItem
import kotlin.Unit

interface SearchRepository {
    fun getLiveBroadcasts(cursor: String, limit: Int?, request: SnsLiveBroadcastSearchRequest): Single<SnsPagedCollection<SnsLiveSearchBroadcastItem>>
    fun updateSearchFilters(searchFilters: SnsSearchFilters)
    val searchFilters: Observable<SnsSearchFilters>
    /**
     * Emits Unit as a signal only; read the filters themselves through searchFilters.
     */
    fun onSearchFiltersUpdated(): Observable<Unit>
}
