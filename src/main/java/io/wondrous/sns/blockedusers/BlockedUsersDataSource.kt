/*
 * Serves the blocked-users list to the Android paging library one page at a time, moving forward
 * only, with data from the relations repository. The Factory collects filter values and listeners,
 * and each create() builds a new source from them together with the shared page cache. loadInitial
 * answers from that cache when it reports itself valid and otherwise fetches the first page.
 * loadAfter fetches the page named by the previous key. Both write each result and its next key
 * back into the cache and report LOADING, SUCCESS or error states to their listener. A failed load
 * stores a retry lambda for retry(), and invalidate() disposes any request still running.
 */
package io.wondrous.sns.blockedusers

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.wondrous.sns.NetworkState
import io.wondrous.sns.PagesCache
import io.wondrous.sns.Retryable
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.model.SnsBlockFilterType
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.data.model.SnsBlockedUsersOrderBy
import io.wondrous.sns.data.model.SnsBlockedUsersPage
import io.wondrous.sns.data.model.SnsBlockedUsersPageParams
import sns.mixins.RxDisposables

class BlockedUsersDataSource
constructor(
    private val repository: RelationsRepository,
    private val blockedUsersPagesCache: PagesCache<String, SnsBlockedUser>,
    private val pageParams: SnsBlockedUsersPageParams,
    private val initialLoadListener: ((NetworkState) -> Unit)?,
    private val pageLoadListener: ((NetworkState) -> Unit)?
) : PageKeyedDataSource<String, SnsBlockedUser>(), RxDisposables by RxDisposables.Mixin(), Retryable {

    // The filter fields are read only inside create(), so changing them affects only sources
    // created afterwards, such as the one built after the current source is invalidated.
    class Factory(private val repository: RelationsRepository) : DataSource.Factory<String, SnsBlockedUser>() {
        var query: String? = null
        var createdBy: String? = null
        var blockType: SnsBlockFilterType? = null
        var orderBy: SnsBlockedUsersOrderBy? = null
        var blockedUserPagesCache: PagesCache<String, SnsBlockedUser> = PagesCache()

        override fun create(): DataSource<String, SnsBlockedUser> {
            // The filter values are copied into a new params object here, so a source keeps the
            // filters it was created with even if the factory's fields change later.
            return BlockedUsersDataSource(repository, blockedUserPagesCache, SnsBlockedUsersPageParams(
                query, createdBy, blockType, orderBy),
                initialLoadListener, pageLoadListener)
        }

        /**
         * Listeners set here are handed to every source created after the setter call, and a
         * source made before that keeps the earlier value.
         */
        private var initialLoadListener: ((NetworkState) -> Unit)? = null
        private var pageLoadListener: ((NetworkState) -> Unit)? = null

        fun setInitialLoadListener(listener: (NetworkState) -> Unit) {
            initialLoadListener = listener
        }

        fun setPageLoadListener(listener: (NetworkState) -> Unit) {
            pageLoadListener = listener
        }
    }

    // Holds the most recent failed load. Each load clears it first, so retry() only repeats the
    // failure of the latest request.
    private var retryCall: (() -> Unit)? = null

    // Pages that are empty but still have a next page are skipped
    private fun getBlockedUsers(params: SnsBlockedUsersPageParams, loadSize: Int, pageKey: String = "0"): Single<SnsBlockedUsersPage> {
        // Example: if page "0" comes back with no users and nextPage "20", page "20" is requested
        // with the same size, and the first page that has users or has no next key is emitted. The
        // result can therefore belong to a later key than the one requested.
        return repository.getBlockedUsersPage(params, loadSize, pageKey)
                .flatMap {
                    if (it.nextPage != null && it.users.isEmpty()) {
                        getBlockedUsers(params, loadSize, it.nextPage)
                    } else {
                        Single.just(it)
                    }
                }
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<String>,
        callback: PageKeyedDataSource.LoadInitialCallback<String, SnsBlockedUser>
    ) {
        retryCall = null

        val onSuccess = Consumer<SnsBlockedUsersPage> {
            // Each user is rebuilt with the same fields, with blockType and expiresAt passed by
            // name.
            val data = it.users.map { blockedUser ->
                SnsBlockedUser(
                    blockedUser.userId,
                    blockedUser.icon,
                    blockedUser.fullName,
                    blockedUser.blockedAt,
                    blockType = blockedUser.blockType,
                    expiresAt = blockedUser.expiresAt
                )
            }
            // The cache keeps the loaded users and the next key, so a later source can resume from
            // them through the cache branch below.
            blockedUsersPagesCache.put(data)
            blockedUsersPagesCache.lastPageKey = it.nextPage
            // The previous key is null because backward loading is not supported. A null nextPage
            // tells the paging library that the list has ended.
            callback.onResult(data, null, it.nextPage)
            initialLoadListener?.invoke(NetworkState.SUCCESS)
        }

        val onError = Consumer<Throwable> { e ->
            initialLoadListener?.invoke(NetworkState.error(e))
            // The retry lambda reuses the original params and callback, so the retried result
            // reaches the same paging request.
            retryCall = { loadInitial(params, callback) }
        }

        // While the cache reports itself valid, no network call is made. The cached users, or an
        // empty list if there are none, are returned with the stored key.
        if (blockedUsersPagesCache.isCacheValid()) {
            callback.onResult(blockedUsersPagesCache.get() ?: emptyList(), null, blockedUsersPagesCache.lastPageKey)
            initialLoadListener?.invoke(NetworkState.SUCCESS)
        } else {
            initialLoadListener?.invoke(NetworkState.LOADING)
            // The first request uses the default key "0". The subscription is added to disposables
            // so that invalidate() can cancel it.
            disposables += getBlockedUsers(pageParams, params.requestedLoadSize)
                    .doOnDispose { pageLoadListener?.invoke(NetworkState.CANCELED) }
                    .subscribe(onSuccess, onError)
        }
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, SnsBlockedUser>
    ) {
        // only forward paging is supported
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, SnsBlockedUser>
    ) {
        retryCall = null

        val onSuccess = Consumer<SnsBlockedUsersPage> {
            val data = it.users.map { blockedUser ->
                SnsBlockedUser(
                    blockedUser.userId,
                    blockedUser.icon,
                    blockedUser.fullName,
                    blockedUser.blockedAt,
                    blockType = blockedUser.blockType,
                    expiresAt = blockedUser.expiresAt
                )
            }
            blockedUsersPagesCache.put(data)
            blockedUsersPagesCache.lastPageKey = it.nextPage
            callback.onResult(data, it.nextPage)
            pageLoadListener?.invoke(NetworkState.SUCCESS)
        }

        val onError = Consumer<Throwable> { e ->
            pageLoadListener?.invoke(NetworkState.error(e))
            retryCall = { loadAfter(params, callback) }
        }

        pageLoadListener?.invoke(NetworkState.LOADING)
        // params.key is the nextPage value given to the previous onResult call.
        disposables += getBlockedUsers(pageParams, params.requestedLoadSize, params.key)
                .doOnDispose { pageLoadListener?.invoke(NetworkState.CANCELED) }
                .subscribe(onSuccess, onError)
    }

    override fun retry() {
        retryCall?.invoke()
    }

    override fun invalidate() {
        // clear subscriptions on invalidate
        clearDisposables()
        super.invalidate()
    }
}
