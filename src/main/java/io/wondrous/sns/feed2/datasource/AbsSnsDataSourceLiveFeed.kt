package io.wondrous.sns.feed2.datasource

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.ErrorState
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.exception.SnsBannedException
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.paging.PaginationStatus
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem

/**
 * Live feed paged by cursor: "0" loads the first page and each page's cursor is the next key.
 * A page stream that emits again (its search filters changed) invalidates this source, so the feed
 * reloads from the first page.
 */
abstract class AbsSnsDataSourceLiveFeed(
    private val videoRepo: VideoRepository,
    searchRepository: SearchRepository? = null,
    private val rxTransformer: RxTransformer? = null,
    callback: PaginationStatusDataSource.StatusCallback
) : PaginationStatusDataSource<String, LiveFeedItem>(callback) {

    private val disposables = CompositeDisposable()

    /** The cursor of the last page loaded, null before the first. */
    var lastScore: String? = null
        private set

    init {
        addInvalidatedCallback { disposables.clear() }
    }

    abstract fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<CursorPage<LiveFeedItem>>

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, LiveFeedItem>) {
        updateStatus(PaginationStatus.Loading)
        load("0", params.requestedLoadSize) { page ->
            updateStatus(if (page.items.isEmpty()) PaginationStatus.Empty else PaginationStatus.Loaded)
            callback.onResult(page.items, null, page.cursor)
        }
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, LiveFeedItem>) {
        load(params.key, params.requestedLoadSize) { page -> callback.onResult(page.items, page.cursor) }
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, LiveFeedItem>) {
        // Ignored: pages are only appended
    }

    private fun load(pageKey: String, pageSize: Int, onPage: (CursorPage<LiveFeedItem>) -> Unit) {
        var delivered = false
        val pages = fetchPage(videoRepo, pageKey, pageSize)
        disposables.add(
            (if (rxTransformer != null) pages.compose(rxTransformer.composeSchedulers()) else pages)
                .subscribe({ page ->
                    if (delivered) {
                        // A later emission means the filters changed: start the feed again
                        invalidate()
                    } else {
                        delivered = true
                        lastScore = page.cursor
                        onPage(page)
                    }
                }, { error -> onError(error) })
        )
    }

    private fun onError(error: Throwable) {
        updateStatus(
            when (error) {
                is SnsBannedException -> PaginationStatus.Banned(null)
                is ConnectionFailedException -> PaginationStatus.Error(ErrorState(ErrorState.REASON_NETWORK))
                else -> PaginationStatus.Error(ErrorState(ErrorState.REASON_UNKNOWN))
            }
        )
    }
}
