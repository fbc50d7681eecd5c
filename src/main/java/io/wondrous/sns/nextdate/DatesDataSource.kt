package io.wondrous.sns.nextdate

import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.model.SnsNextDateDatesPage

/**
 * The user's past dates, a page at a time. The first page is requested with no cursor, and each
 * later page passes the nextCursor of the page before it.
 */
class DatesDataSource(
    private val repository: NextDateRepository,
    cache: PagesCache<String, SnsDateData>
) : CachedPaginationDataSource<String, SnsDateData, SnsNextDateDatesPage>(cache) {

    class Factory(
        private val repository: NextDateRepository
    ) : CachedPaginationDataSource.Factory<String, SnsDateData>() {
        override fun newInstance(cache: PagesCache<String, SnsDateData>): DatesDataSource {
            return DatesDataSource(repository, cache)
        }
    }

    override fun getInitPageSingle(loadSize: Int) = repository.getDates(loadSize)

    override fun getPageSingle(loadSize: Int, pageKey: String) = repository.getDates(loadSize, pageKey)

    override fun getNextPageKey(page: SnsNextDateDatesPage) = page.nextCursor

    override fun getPageResult(page: SnsNextDateDatesPage): List<SnsDateData> = page.dates
}
