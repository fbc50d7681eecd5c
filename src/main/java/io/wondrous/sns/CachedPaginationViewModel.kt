package io.wondrous.sns

/**
 * A paged list whose pages stay in the factory's cache, so a new data source (after the list is
 * invalidated) serves the pages already loaded; a refresh drops them and loads from the server.
 */
abstract class CachedPaginationViewModel<Data : Any, Factory : CachedPaginationDataSource.Factory<String, Data>>(
    sourceFactory: Factory,
    pageSize: Int = 10
) : PaginationViewModel<Data, Factory>(sourceFactory, pageSize) {

    override fun refresh() {
        sourceFactory.cache.clear()
        super.refresh()
    }
}
