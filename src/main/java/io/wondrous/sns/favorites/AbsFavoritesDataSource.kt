/*
 * Loads a user list forward only, page by page, and stores each fetched page in a pages cache so
 * that a later load can replay the cached list at once. Subclasses supply the fetch in getUsers.
 * loadInitial either serves the cache or blocks on the first fetch, while loadAfter fetches later
 * pages asynchronously under the mixin's disposables. Success handlers store the items and the
 * next page key. Error handlers report the failure to listeners and keep a closure that retry runs
 * again.
 */
package io.wondrous.sns.favorites

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.reactivex.Single
import io.wondrous.sns.NetworkState
import io.wondrous.sns.PagesCache
import io.wondrous.sns.Retryable
import io.wondrous.sns.data.model.ObjectCollection
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import sns.mixins.RxDisposables

abstract class AbsFavoritesDataSource<U : SnsFollowersUserListItem>(
    private val usersPagesCache: PagesCache<String, U>,
    private val query: String?,
    private val initialLoadListeners: List<(NetworkState, Boolean) -> Unit>,
    private val pageLoadListener: ((NetworkState, List<U>?) -> Unit)?
) : PageKeyedDataSource<String, U>(), RxDisposables by RxDisposables.Mixin(), Retryable {

    /**
     * Set only after a failed load and cleared at the start of every load, so retry repeats just
     * the most recent failure.
     */
    private var retryCall: (() -> Unit)? = null

    /**
     * The first fetch relies on the "0" default, and later fetches pass the key returned with the
     * previous page.
     */
    abstract fun getUsers(query: String?, loadSize: Int, pageKey: String = "0"): Single<ObjectCollection<U>>

    /**
     * Paging only moves forward, so earlier pages are never requested.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, U>) = Unit

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, U>) {
        retryCall = null
        pageLoadListener?.invoke(NetworkState.LOADING, null)

        disposables.plusAssign(
            getUsers(query, params.requestedLoadSize, params.key)
                .doOnDispose { pageLoadListener?.invoke(NetworkState.CANCELED, null) }
                .subscribe(
                    { onPageLoadSuccess(callback, it) },
                    { onPageError(it, params, callback) }
                )
        )
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, U>) {
        retryCall = null
        // A valid cache is replayed as one initial result with lastPageKey, so paging continues
        // after the cached pages instead of refetching them.
        if (usersPagesCache.isCacheValid()) {
            val cachedList = usersPagesCache.get() ?: emptyList()
            callback.onResult(cachedList, null, usersPagesCache.lastPageKey)
            initialLoadListeners.forEach { it.invoke(NetworkState.SUCCESS, cachedList.isEmpty()) }
        } else {
            // While loading, listeners get true for the empty flag, the same value they get on
            // error.
            initialLoadListeners.forEach { it.invoke(NetworkState.LOADING, true) }
            // The first page is loaded synchronously
            getUsers(query, params.requestedLoadSize)
                .doOnDispose { pageLoadListener?.invoke(NetworkState.CANCELED, null) }
                .toObservable()
                .blockingSubscribe(
                    { onInitialSuccess(callback, it) },
                    { onInitialError(it, params, callback) }
                )
        }
    }

    private fun onInitialSuccess(callback: LoadInitialCallback<String, U>, data: ObjectCollection<U>) {
        usersPagesCache.put(data.items)
        usersPagesCache.lastPageKey = data.nextPageKey
        callback.onResult(data.items, null, data.nextPageKey)
        initialLoadListeners.forEach { listener ->
            listener.invoke(NetworkState.SUCCESS, data.items.isEmpty())
        }
    }

    private fun onInitialError(throwable: Throwable, params: LoadInitialParams<String>, callback: LoadInitialCallback<String, U>) {
        initialLoadListeners.forEach { listener ->
            listener.invoke(NetworkState.error(throwable), true)
        }
        retryCall = { loadInitial(params, callback) }
    }

    private fun onPageLoadSuccess(callback: LoadCallback<String, U>, data: ObjectCollection<U>) {
        usersPagesCache.put(data.items)
        usersPagesCache.lastPageKey = data.nextPageKey
        callback.onResult(data.items, data.nextPageKey)
        pageLoadListener?.invoke(NetworkState.SUCCESS, data.items)
    }

    private fun onPageError(throwable: Throwable, params: LoadParams<String>, callback: LoadCallback<String, U>) {
        pageLoadListener?.invoke(NetworkState.error(throwable), null)
        // The closure keeps the original callback, so a retried page is delivered to the same
        // paged list.
        retryCall = { loadAfter(params, callback) }
    }

    override fun invalidate() {
        // Disposing in-flight requests first stops a late success from refilling the cache after
        // it is cleared, and it fires CANCELED through doOnDispose.
        clearDisposables()
        usersPagesCache.clear()
        super.invalidate()

    }

    override fun retry() {
        retryCall?.invoke()
    }

    abstract class Factory<U : SnsFollowersUserListItem> : DataSource.Factory<String, U>() {
        var query: String? = null

        /**
         * Each listener gets the initial-load state and whether the first result was empty.
         */
        val initialLoadListeners: MutableList<(NetworkState, Boolean) -> Unit> = ArrayList()
        var pageLoadListener: ((NetworkState, List<U>?) -> Unit)? = null
        var usersPagesCache: PagesCache<String, U> = PagesCache()

        fun addInitialLoadListener(listener: (NetworkState, Boolean) -> Unit) {
            initialLoadListeners.add(listener)
        }
    }
}
