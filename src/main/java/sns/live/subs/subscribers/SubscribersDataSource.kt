/*
 * Loads a sort-ordered subscriber list page by page for the Android Paging library, going forward
 * only. Both loadInitial and loadAfter call loadData, which blocks on fetchPage until the
 * repository returns a page. A failure is returned as a failed Result rather than thrown, except
 * for runtime exceptions whose cause is not an interruption. handleResult then either runs the
 * success step or passes the error to the error callback, except for interruptions and cancelled
 * streams, which it drops. loadedItems is shared across all pages to filter repeats and is emptied
 * on invalidate. The nested factories create a new instance for each invalidation, with the same
 * repository and callbacks.
 */
package sns.live.subs.subscribers

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.ErrorHandlingPageKeyedDataSource
import io.wondrous.sns.data.rx.Result

import java.io.InterruptedIOException
import java.util.LinkedHashSet

import javax.inject.Inject

import okhttp3.internal.http2.StreamResetException

import sns.live.subs.data.SortOrder
import sns.live.subs.data.SubscriberPublicUser
import sns.live.subs.data.SubscriptionsRepository

class SubscribersDataSource(
    private val repo: SubscriptionsRepository,
    private val sortOrder: SortOrder,
    private val onNewPage: () -> Unit,
    private val getTotalItems: (Int) -> Unit,
    errorCallback: ErrorHandlingPageKeyedDataSource.ErrorCallback
) : ErrorHandlingPageKeyedDataSource<String, SubscriberPublicUser>(errorCallback) {
    /**
     * Cursor of the most recent page that mapped successfully; fetchPage writes it but reads its
     * own lastScore parameter, which shadows this field.
     */
    private var lastScore: String? = null

    /**
     * Insertion-ordered record of every item handed to the paging callbacks since creation or
     * invalidate; repeats are found through SubscriberPublicUser's equals and hashCode.
     */
    internal val loadedItems: MutableSet<SubscriberPublicUser> = LinkedHashSet()

    /**
     * Null subscribers become an empty list and a null hasMore counts as no more pages; a stream
     * error becomes Result.fail instead of an exception.
     */
    private fun fetchPage(
        repo: SubscriptionsRepository,
        lastScore: String?,
        loadSize: Int,
        sortOrder: SortOrder
    ): Result<CursorPage<SubscriberPublicUser>> {
        val pageKey = lastScore
        return repo.getSubscribers(loadSize, sortOrder, pageKey)
            .map { subscriberPage ->
                CursorPage<SubscriberPublicUser>(
                    items = subscriberPage.subscribers ?: emptyList(),
                    cursor = subscriberPage.cursor,
                    isLoadMoreNeeded = subscriberPage.hasMore == true,
                    totalCount = subscriberPage.cardinality?.toInt()
                )
            }
            .map { page ->
                this.lastScore = page.cursor
                Result.success(page)
            }
            .onErrorReturn { t: Throwable ->
                Result.fail(t)
            }
            .blockingFirst()
    }

    /**
     * A null pageKey requests the first page; onNewPage and getTotalItems fire only on success,
     * and getTotalItems only when the server sent a count.
     */
    private fun loadData(
        repo: SubscriptionsRepository,
        pageKey: String? = null,
        loadSize: Int,
        sortOrder: SortOrder
    ): Result<CursorPage<SubscriberPublicUser>> {
        return try {
            fetchPage(
                repo = repo,
                lastScore = pageKey,
                loadSize = loadSize,
                sortOrder = sortOrder
            ).also { result ->
                if (result.isSuccess) {
                    onNewPage()
                    result.data.totalCount?.let { getTotalItems(it) }
                }
            }
        } catch (e: RuntimeException) {
            val cause = e.cause
            // Only an interruption becomes a failed Result; any other runtime exception, such as a
            // stream that completes without a value, is rethrown to the paging library.
            if (cause is InterruptedException) {
                Result.fail(cause)
            } else {
                throw e
            }
        }
    }

    /**
     * Reports a failure through onError unless it is an interruption or a reset HTTP/2 stream.
     */
    private fun Result<*>.handleResult(onSuccess: () -> Unit) {
        if (isSuccess) {
            onSuccess()
        } else {
            when (error) {
                is InterruptedException, is InterruptedIOException, is StreamResetException -> {
                    // interrupted or cancelled requests are not reported
                }
                else -> onError(error)
            }
        }
    }

    override fun invalidate() {
        loadedItems.clear()
        super.invalidate()
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, SubscriberPublicUser>
    ) {
        val result = loadData(
            repo = repo,
            pageKey = params.key,
            loadSize = params.requestedLoadSize,
            sortOrder = sortOrder
        )

        result.handleResult {
            // Drops items that earlier pages already delivered. For example, if one user appears
            // in both page 1 and page 2, only the first copy is kept. If the page ends up empty
            // while more pages are available, the next page is loaded in its place.
            val items = result.data.items.filter { !loadedItems.contains(it) }
            loadedItems.addAll(items)
            val cursor = result.data.cursor
            // Example: if all 20 items are repeats, more pages are available and the cursor is
            // "c2", the method calls itself with key "c2" and size 20; otherwise, even an empty
            // list is delivered, and a null cursor ends paging.
            if (items.isEmpty() && result.data.isLoadMoreNeeded && cursor != null) {
                loadAfter(PageKeyedDataSource.LoadParams(cursor, params.requestedLoadSize), callback)
            } else {
                callback.onResult(items, cursor)
            }
        }
    }

    /**
     * loadInitial passes null as the previous key, so the paging library has no key to load
     * before.
     */
    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, SubscriberPublicUser>
    ) {
        // pages are only appended
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<String>,
        callback: PageKeyedDataSource.LoadInitialCallback<String, SubscriberPublicUser>
    ) {
        val result = loadData(
            repo = repo,
            loadSize = params.requestedLoadSize,
            sortOrder = sortOrder
        )
        result.handleResult {
            // The set is empty at this point, so the whole first page is recorded without
            // filtering.
            loadedItems.addAll(result.data.items)
            callback.onResult(result.data.items, null, result.data.cursor)
        }
    }

    /**
     * The paging library calls create after each invalidate; this wraps the error lambda into the
     * callback type that the base class expects.
     */
    class Factory(
        private val repo: SubscriptionsRepository,
        private val sortOrder: SortOrder,
        private val onNewPage: () -> Unit,
        private val getTotalItems: (Int) -> Unit,
        private val errorCallback: (Throwable) -> Unit
    ) : DataSource.Factory<String, SubscriberPublicUser>() {
        override fun create(): DataSource<String, SubscriberPublicUser> =
            SubscribersDataSource(
                repo,
                sortOrder,
                onNewPage,
                getTotalItems,
                ErrorHandlingPageKeyedDataSource.ErrorCallback { e -> errorCallback(e) }
            )
    }

    /**
     * Injected holder of the repository that builds a Factory with the sort order and callbacks
     * given on each call.
     */
    class FactoryForFactory @Inject constructor(
        private val repo: SubscriptionsRepository
    ) {
        fun create(
            sortOrder: SortOrder,
            onNewPage: () -> Unit,
            getTotalItems: (Int) -> Unit,
            errorCallback: (Throwable) -> Unit
        ): DataSource.Factory<String, SubscriberPublicUser> =
            Factory(repo, sortOrder, onNewPage, getTotalItems, errorCallback)

    }
}
