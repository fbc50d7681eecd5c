/*
 * Base class for Paging-library sources in which subclasses fetch a Page and say how to extract
 * its items and the next key. loadInitial blocks on the first page, while loadAfter subscribes on
 * io and adds its subscription to the mixin's disposables, which invalidate clears. Both loads
 * report progress through the listeners. A failed next-page load stores retryCall so that retry
 * can repeat it, and each new load clears it.
 */
package io.wondrous.sns

import androidx.annotation.CallSuper
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.rx.Result
import sns.mixins.RxDisposables

abstract class PaginationDataSource<Key : Any, Data : Any, Page : Any>
    : PageKeyedDataSource<Key, Data>(), RxDisposables by RxDisposables.Mixin(), Retryable {

    var initialLoadListener: ((NetworkState) -> Unit)? = null
    var pageLoadListener: ((NetworkState) -> Unit)? = null
    var retryCall: (() -> Unit)? = null

    abstract fun getPageSingle(loadSize: Int, pageKey: Key): Single<Page>

    abstract fun getInitPageSingle(loadSize: Int): Single<Page>

    abstract fun getPageResult(page: Page): List<Data>

    abstract fun getNextPageKey(page: Page): Key?

    @CallSuper
    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Key>,
        callback: PageKeyedDataSource.LoadInitialCallback<Key, Data>
    ) {
        retryCall = null
        initialLoadListener?.invoke(NetworkState.LOADING)

        // Blocks the calling thread until the first page or an error arrives, and turns errors
        // into Result.fail, so nothing is thrown from here.
        val result = getInitPageSingle(params.requestedLoadSize)
            .map { Result.success(it) }
            .onErrorReturn { Result.fail(it) }
            .blockingGet()

        if (result.isSuccess) {
            // A null previous key tells Paging that there is nothing before the first page.
            callback.onResult(getPageResult(result.data!!), null, getNextPageKey(result.data!!))
            initialLoadListener?.invoke(NetworkState.SUCCESS)
        } else {
            // On failure the callback is never called and retryCall stays null, so retry does
            // nothing after a failed initial load.
            initialLoadListener?.invoke(NetworkState.error(result.error))
        }
    }

    @CallSuper
    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Key>,
        callback: PageKeyedDataSource.LoadCallback<Key, Data>
    ) {
        // Loading backwards does nothing, and the callback is never invoked.
        retryCall = null
    }

    @CallSuper
    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Key>,
        callback: PageKeyedDataSource.LoadCallback<Key, Data>
    ) {
        retryCall = null
        pageLoadListener?.invoke(NetworkState.LOADING)
        disposables += getPageSingle(params.requestedLoadSize, params.key)
            .subscribeOn(Schedulers.io())
            .doOnDispose { pageLoadListener?.invoke(NetworkState.CANCELED) }
            .subscribe(
                {
                    callback.onResult(getPageResult(it), getNextPageKey(it))
                    pageLoadListener?.invoke(NetworkState.SUCCESS)
                },
                {
                    pageLoadListener?.invoke(NetworkState.error(it))
                    // The retry reuses the same params and callback, so it asks for the same key
                    // again.
                    retryCall = { loadAfter(params, callback) }
                }
            )
    }

    /**
     * Disposing first cancels any loadAfter still running before the source is marked invalid.
     */
    override fun invalidate() {
        clearDisposables()
        super.invalidate()
    }

    override fun retry() {
        retryCall?.invoke()
    }

    abstract class Factory<T : Any, R : Any> : DataSource.Factory<T, R>() {

        var initialLoadListener: ((NetworkState) -> Unit)? = null
        var pageLoadListener: ((NetworkState) -> Unit)? = null

        abstract fun newInstance(): PaginationDataSource<T, R, *>

        /**
         * Each new source copies the listeners set at that moment, so listeners assigned later
         * reach only sources created after that.
         */
        public override fun create(): DataSource<T, R> =
            newInstance().apply {
                initialLoadListener = this@Factory.initialLoadListener
                pageLoadListener = this@Factory.pageLoadListener
            }
    }
}
