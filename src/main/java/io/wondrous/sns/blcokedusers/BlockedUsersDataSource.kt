/*
 * Feeds a list of blocked users, optionally filtered by a query, from RelationsRepository into the
 * Android Paging library, with string cursors as page keys. loadInitial either replays the users
 * held in the shared BlockedUsersPagesCache or, while the cache's cursor is still at its cleared
 * value, fetches the first page. loadAfter fetches the page at the given cursor, and both loads
 * append their users and the new cursor to the cache. Listeners receive loading, loaded, idle and
 * error states, and a failed load stores a closure that retry() runs.
 */
package io.wondrous.sns.blcokedusers

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.meetme.utils.rxjava.plusAssign
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.NetworkState
import io.wondrous.sns.Retryable
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.data.model.SnsBlockedUsersPage

class BlockedUsersDataSource(
    private val repository: RelationsRepository,
    private val pagesCache: BlockedUsersPagesCache,
    private val query: String?,
    private val initialLoadListener: ((NetworkState) -> Unit)?,
    private val pageLoadListener: ((NetworkState) -> Unit)?
) : PageKeyedDataSource<String, SnsBlockedUser>(), Retryable {

    private val disposables = CompositeDisposable()
    /**
     * The error handlers set this to re-run the failed load with its original params and callback.
     * Each load clears it first, so retry only repeats the latest failure.
     */
    private var retryAction: (() -> Unit)? = null

    override fun retry() {
        retryAction?.invoke()
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, SnsBlockedUser>) {
        retryAction = null
        // This is true once any cursor has been stored, including a null cursor after the last
        // page. In that case a new source replays the cached users instead of fetching, and with a
        // null next key Paging stops loading.
        if (pagesCache.hasNextPage()) {
            // The cache's get returns a copy, so later inserts or removals in the cache do not
            // change the list already handed to Paging.
            val users = pagesCache.get() ?: emptyList()
            val nextCursor = pagesCache.getNextCursor()
            callback.onResult(users, null, nextCursor)
            initialLoadListener?.invoke(NetworkState.loaded())
        } else {
            initialLoadListener?.invoke(NetworkState.loading())
            // requestedLoadSize is passed as the offset argument, and the cursor is left at its
            // default of "0" for the first page.
            val disposable = getBlockedUsers(query, params.requestedLoadSize)
                .c { pageLoadListener?.invoke(NetworkState.idle()) }
                .subscribe({ page -> handleInitialPage(callback, page) },
                    { error -> handleInitialError(error, params, callback) }
                )
            disposables.plusAssign(disposable)
        }
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, SnsBlockedUser>) {
        retryAction = null
        pageLoadListener?.invoke(NetworkState.loading())
        // params.key is the next cursor that the previous onResult handed to Paging.
        val disposable = getBlockedUsers(query, params.requestedLoadSize, params.key)
            .c { pageLoadListener?.invoke(NetworkState.idle()) }
            .subscribe({ page -> handlePage(callback, page) },
                { error -> handlePageError(error, params, callback) }
            )
        disposables.plusAssign(disposable)
    }

    /**
     * Paging has no earlier pages to ask for, because loadInitial always reports a null previous
     * key.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, SnsBlockedUser>) {
        // no-op
    }

    override fun invalidate() {
        disposables.a()
        // The pages cache is not touched here, so the next source created by the Factory can
        // replay it.
        super.invalidate()
    }

    /**
     * The fetch walks past empty pages that still have a next cursor, keeping the same offset. For
     * example, if the page at "0" is empty with next cursor "c1" and the page at "c1" has users,
     * the result is the page at "c1". A page that is empty and has a null cursor is returned as it
     * is.
     */
    private fun getBlockedUsers(
        query: String?,
        offset: Int,
        cursor: String? = "0"
    ): Single<SnsBlockedUsersPage> {
        return repository.getBlockedUsers(query,offset, cursor)
            .a { page ->
                // An empty page that still has a next cursor is skipped by loading the following one
                if (page.nextCursor != null && page.users.isEmpty()) {
                    getBlockedUsers(query, offset, page.nextCursor)
                } else {
                    Single.just(page)
                }
            }
    }

    private fun handleInitialPage(
        callback: LoadInitialCallback<String, SnsBlockedUser>,
        page: SnsBlockedUsersPage
    ) {
        // Each user is rebuilt into a new SnsBlockedUser from its four fields, so the cache and
        // Paging hold these objects rather than the repository's.
        val distinctList = page.users.map {
            SnsBlockedUser(
                it.userId,
                it.firstName,
                it.lastName,
                it.profilePicture
            )
        }
        pagesCache.put(distinctList)
        // The cursor stored here decides whether the next loadInitial replays the cache or fetches
        // again.
        pagesCache.setNextCursor(page.nextCursor)
        // A null next cursor tells Paging there are no further pages.
        callback.onResult(distinctList, null, page.nextCursor)
        initialLoadListener?.invoke(NetworkState.loaded())
    }

    private fun handleInitialError(
        error: Throwable,
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, SnsBlockedUser>
    ) {
        initialLoadListener?.invoke(NetworkState.error(error))
        // A retry re-enters loadInitial, which checks the cache again before fetching.
        retryAction = { loadInitial(params, callback) }
    }

    private fun handlePage(
        callback: LoadCallback<String, SnsBlockedUser>,
        page: SnsBlockedUsersPage
    ) {
        val distinctList = page.users.map {
            SnsBlockedUser(
                it.userId,
                it.firstName,
                it.lastName,
                it.profilePicture
            )
        }
        pagesCache.put(distinctList)
        pagesCache.setNextCursor(page.nextCursor)
        // The second argument is the key that Paging will pass to the next loadAfter.
        callback.onResult(
            distinctList,
            page.nextCursor
        )
        pageLoadListener?.invoke(NetworkState.loaded())
    }

    private fun handlePageError(
        error: Throwable,
        params: LoadParams<String>,
        callback: LoadCallback<String, SnsBlockedUser>
    ) {
        pageLoadListener?.invoke(NetworkState.error(error))
        // A retry repeats the same cursor with the same callback.
        retryAction = { loadAfter(params, callback) }
    }

    /**
     * create reads the query and listeners at call time, so setter changes apply only to sources
     * created afterwards. Every source created gets the one pagesCache instance.
     */
    class Factory(
        private val repository: RelationsRepository
    ) : DataSource.Factory<String, SnsBlockedUser>() {
        private var query: String? = null
        private var initialLoadListener: ((NetworkState) -> Unit)? = null
        private var pageLoadListener: ((NetworkState) -> Unit)? = null
        private var pagesCache = BlockedUsersPagesCache()

        fun setInitialLoadListener(initialLoadListener: ((NetworkState) -> Unit)?) {
            this.initialLoadListener = initialLoadListener
        }

        fun setPageLoadListener(pageLoadListener: ((NetworkState) -> Unit)?) {
            this.pageLoadListener = pageLoadListener
        }

        fun setQuery(query: String?) {
            this.query = query
        }

        /**
         * The shared cache is exposed so callers can edit or clear it. Clearing resets the cursor,
         * so the next source fetches from the first page.
         */
        fun getPagesCache() = pagesCache

        override fun create(): DataSource<String, SnsBlockedUser> {
            return BlockedUsersDataSource(repository, pagesCache, query, initialLoadListener,pageLoadListener)
        }
    }
}
