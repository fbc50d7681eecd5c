/*
 * Puts a cache in front of a paging data source: each page loaded from the network is handed to a
 * PagesCache together with the key that follows it. An initial load is answered from that cache
 * while the cache reports itself valid. loadInitial and loadAfter wrap the caller's callback in
 * inner classes that write to the cache before they forward the result. Sources built through
 * Factory.newInstance() all get the factory's current cache, so a recreated source can replay
 * pages loaded earlier.
 */
package io.wondrous.sns

abstract class CachedPaginationDataSource<Key : Any, Data : Any, Page : Any>(
    private val cache: PagesCache<Key, Data>
) : PaginationDataSource<Key, Data, Page>() {

    override fun loadAfter(
        params: LoadParams<Key>,
        callback: LoadCallback<Key, Data>
    ) {
        super.loadAfter(params, CachedLoadCallback(callback))
    }

    override fun loadInitial(
        params: LoadInitialParams<Key>,
        callback: LoadInitialCallback<Key, Data>
    ) {
        // A valid cache skips the network: the cached list (empty if get() returns null) goes out
        // with no previous key and the stored last key as next, so paging resumes after the last
        // cached page.
        if (cache.isCacheValid()) {
            retryCall = null
            callback.onResult(cache.get().orEmpty(), null, cache.lastPageKey)
            initialLoadListener?.invoke(NetworkState.SUCCESS)
        } else {
            super.loadInitial(params, CachedLoadInitialCallback(callback))
        }
    }
    /**
     * Every later page is stored and its following key kept, so lastPageKey always points past the
     * newest cached page.
     */
    inner class CachedLoadCallback(
        private val callback: LoadCallback<Key, Data>
    ) : LoadCallback<Key, Data>() {

        override fun onResult(data: List<Data>, adjacentPageKey: Key?) {
            cache.put(data)
            cache.lastPageKey = adjacentPageKey
            callback.onResult(data, adjacentPageKey)
        }
    }

    inner class CachedLoadInitialCallback(
        private val callback: LoadInitialCallback<Key, Data>
    ) : LoadInitialCallback<Key, Data>() {

        override fun onResult(data: List<Data>, previousPageKey: Key?, nextPageKey: Key?) {
            cache.put(data)
            // Keeping nextPageKey lets a later cached initial load continue from here.
            cache.lastPageKey = nextPageKey

            callback.onResult(data, previousPageKey, nextPageKey)
        }

        override fun onResult(data: List<Data>, position: Int, totalCount: Int, previousPageKey: Key?, nextPageKey: Key?) {
            cache.put(data)
            cache.lastPageKey = nextPageKey

            callback.onResult(data, position, totalCount, previousPageKey, nextPageKey)
        }
    }

    abstract class Factory<Key : Any, Data : Any> : PaginationDataSource.Factory<Key, Data>() {
        // we keep cache here for lifetime of Factory
        var cache = PagesCache<Key, Data>()

        override fun newInstance(): CachedPaginationDataSource<Key, Data, *> = newInstance(cache)

        abstract fun newInstance(cache: PagesCache<Key, Data>): CachedPaginationDataSource<Key, Data, *>
    }
}
