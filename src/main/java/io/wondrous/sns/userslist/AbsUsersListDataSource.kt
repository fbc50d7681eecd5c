/*
 * Pages a user list from the network for the Paging library, keyed by string page tokens that only
 * move forward. loadInitial serves the PagesCache when it is valid and otherwise fetches through
 * the subclass's getUsers. Each successful page is added to that cache with its next-page key, so
 * a later source given the same cache can resume from it. Listeners receive LOADING, SUCCESS,
 * error or CANCELED states, and a failed load stores a closure that retry replays.
 */
package io.wondrous.sns.userslist

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import io.reactivex.Single
import io.wondrous.sns.NetworkState
import io.wondrous.sns.PagesCache
import io.wondrous.sns.Retryable
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import io.wondrous.sns.data.model.userslist.SnsUsersListPage
import sns.mixins.RxDisposables

abstract class AbsUsersListDataSource<U : AbsUserListItem>(
        private val usersPagesCache: PagesCache<String, U>,
        private val query: String?,
        private val initialLoadListener: ((NetworkState) -> Unit)?,
        private val pageLoadListener: ((NetworkState, List<U>?) -> Unit)?
) : PageKeyedDataSource<String, U>(),
        RxDisposables by RxDisposables.Mixin(),
        Retryable {

    abstract class Factory<U : AbsUserListItem> : DataSource.Factory<String, U>() {
        var query: String? = null
        var initialLoadListener: ((NetworkState) -> Unit)? = null
        var pageLoadListener: ((NetworkState, List<U>?) -> Unit)? = null
        var usersPagesCache: PagesCache<String, U> = PagesCache()
    }

    /**
     * Set only when a load fails and cleared when any load starts, so retry does nothing unless
     * the latest attempt failed.
     */
    private var retryCall: (() -> Unit)? = null

    override fun retry() {
        retryCall?.invoke()
    }

    /**
     * Disposing first cancels in-flight requests, which fires the doOnDispose CANCELED report
     * before the source is invalidated.
     */
    override fun invalidate() {
        clearDisposables()
        super.invalidate()
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, U>) {
        // no-op
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, U>) {
        retryCall = null
        if (usersPagesCache.isCacheValid()) {
            // Returns every cached item as a single page with no previous key, plus the stored
            // lastPageKey so that loadAfter continues from where the cache ended.
            callback.onResult(usersPagesCache.get() ?: emptyList(), null, usersPagesCache.lastPageKey)
            initialLoadListener?.invoke(NetworkState.SUCCESS)
        } else {
            initialLoadListener?.invoke(NetworkState.LOADING)
            // No key is passed here, so getUsers uses its default first-page key; a cancel is
            // reported to pageLoadListener, not initialLoadListener.
            disposables += getUsers(query, params.requestedLoadSize)
                    .doOnDispose { pageLoadListener?.invoke(NetworkState.CANCELED, null) }
                    .subscribe(
                            { onInitialSuccess(callback, it) },
                            { onInitialError(it, params, callback) }
                    )
        }
    }

    private fun onInitialSuccess(callback: LoadInitialCallback<String, U>, data: SnsUsersListPage<U>) {
        usersPagesCache.put(data.users)
        usersPagesCache.lastPageKey = data.nextPage
        callback.onResult(data.users, null, data.nextPage)

        initialLoadListener?.invoke(NetworkState.SUCCESS)
    }

    private fun onInitialError(
            it: Throwable,
            params: LoadInitialParams<String>,
            callback: LoadInitialCallback<String, U>
    ) {
        initialLoadListener?.invoke(NetworkState.error(it))
        // The closure keeps the original params and callback, so a retried load answers the same
        // Paging request.
        retryCall = { loadInitial(params, callback) }
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, U>) {
        retryCall = null
        pageLoadListener?.invoke(NetworkState.LOADING, null)
        disposables += getUsers(query, params.requestedLoadSize, params.key)
                .doOnDispose { pageLoadListener?.invoke(NetworkState.CANCELED, null) }
                .subscribe(
                        { onPageLoadSuccess(callback, it) },
                        { onPageError(it, params, callback) }
                )

    }

    private fun onPageLoadSuccess(callback: LoadCallback<String, U>, data: SnsUsersListPage<U>) {
        usersPagesCache.put(data.users)
        usersPagesCache.lastPageKey = data.nextPage
        // A null nextPage tells Paging the list has ended, so loadAfter is not called again.
        callback.onResult(data.users, data.nextPage)

        pageLoadListener?.invoke(NetworkState.SUCCESS, data.users)
    }

    private fun onPageError(
            it: Throwable,
            params: LoadParams<String>,
            callback: LoadCallback<String, U>
    ) {
        pageLoadListener?.invoke(NetworkState.error(it), null)
        retryCall = { loadAfter(params, callback) }
    }

    /**
     * Implementations return one page of users and the key of the page after it.
     */
    abstract fun getUsers(query: String?, loadSize: Int, pageKey: String = "0"): Single<SnsUsersListPage<U>>
}
