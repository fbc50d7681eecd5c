/*
 * Pages Date Night date entries from `NextDateRepository` into a cached paging source. The parent
 * class drives the loading. It calls `getInitPageSingle` first, then `getPageSingle` with the key
 * that `getNextPageKey` pulled from the previous page. `Factory` builds a fresh source around a
 * shared `PagesCache` each time one is needed.
 */
package io.wondrous.sns.nextdate.datenight

import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateNightDatesPage

class DateNightDataSource(
    private val repository: NextDateRepository,
    cache: PagesCache<String, SnsDateNightData>
) : CachedPaginationDataSource<String, SnsDateNightData, SnsDateNightDatesPage>(cache) {

    class Factory(
        private val repository: NextDateRepository
    ): CachedPaginationDataSource.Factory<String, SnsDateNightData>() {
        override fun newInstance(cache: PagesCache<String, SnsDateNightData>): DateNightDataSource {
            return DateNightDataSource(repository, cache)
        }
    }

    /**
     * The first request sends no cursor, so the repository starts from the beginning.
     */
    override fun getInitPageSingle(loadSize: Int) = repository.getDateNightDates(
        loadSize = loadSize
    )

    /**
     * Later pages pass the previous page's `nextPage` value back as the cursor.
     */
    override fun getPageSingle(loadSize: Int, pageKey: String) = repository.getDateNightDates(
        loadSize = loadSize,
        cursor = pageKey
    )

    override fun getNextPageKey(page: SnsDateNightDatesPage) = page.nextPage

    override fun getPageResult(page: SnsDateNightDatesPage): List<SnsDateNightData> = page.list
}
