/*
 * Pages a streamer's bonus history for the Paging library, keyed by a page token string that comes
 * back with each page. loadInitial fetches the first page synchronously with a null key, and
 * loadAfter subscribes asynchronously with the token from the previous page. Both rebuild each
 * entry as SnsStreamerBonusMonthData and report progress through optional listeners. Pending page
 * requests share one CompositeDisposable, which invalidate clears. Factory passes its current
 * listeners to each new source.
 */
package io.wondrous.sns.streamerbonus

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.meetme.utils.rxjava.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.NetworkState
import io.wondrous.sns.data.StreamerBonusRepository
import io.wondrous.sns.data.model.SnsStreamerBonusHistoryPage
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import io.wondrous.sns.data.rx.Result

class BonusHistoryDataSource(
    private val repository: StreamerBonusRepository,
    private val initialLoadListener: ((NetworkState) -> Unit)?,
    private val pageLoadListener: ((NetworkState) -> Unit)?
) : PageKeyedDataSource<String, SnsStreamerBonusMonthData>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Disposing first cancels in-flight page loads, which fires their doOnDispose and reports
     * CANCELED to the page listener before the source is marked invalid.
     */
    override fun invalidate() {
        compositeDisposable.dispose()
        super.invalidate()
    }

    override fun loadBefore(
        params: LoadParams<String>, callback: LoadCallback<String, SnsStreamerBonusMonthData>
    ) {
        // pages are only loaded forward
    }

    override fun loadAfter(
        params: LoadParams<String>, callback: LoadCallback<String, SnsStreamerBonusMonthData>
    ) {
        pageLoadListener?.invoke(NetworkState.LOADING)
        // The subscription is kept so invalidate can cancel it. On error, only the listener is
        // notified and callback.onResult is not called.
        compositeDisposable +=
            repository.getStreamerBonusHistory(params.requestedLoadSize, params.key)
                .doOnDispose { pageLoadListener?.invoke(NetworkState.CANCELED) }
                .subscribe(
                    { page -> onPageLoadSuccess(callback, page) },
                    { e -> onPageError(e) }
                )
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, SnsStreamerBonusMonthData>
    ) {
        initialLoadListener?.invoke(NetworkState.LOADING)
        // blockingGet makes the first page finish loading before loadInitial returns.
        // onErrorReturn turns a failure into a Result, so the failure is reported rather than
        // thrown out of the data source.
        val result = repository.getStreamerBonusHistory(params.requestedLoadSize, null)
            .map { page -> Result.success(page) }
            .onErrorReturn { e -> Result.fail(e) }
            .blockingGet()

        if (result.isSuccess) {
            onInitialSuccess(callback, result.data!!)
        } else {
            // On failure the callback is not invoked, so no initial page is delivered and only the
            // listener learns of the error.
            onInitialError(result.error!!)
        }
    }

    private fun onInitialSuccess(
        callback: LoadInitialCallback<String, SnsStreamerBonusMonthData>,
        data: SnsStreamerBonusHistoryPage
    ) {
        val list = data.list.map {
            SnsStreamerBonusMonthData(
                awardMonth = it.awardMonth,
                awardDiamonds = it.awardDiamonds,
                bonusPercent = it.bonusPercent,
                streamedTimeInMinutes = it.streamedTimeInMinutes,
                awardBonusDiamonds = it.awardBonusDiamonds
            )
        }
        // Null as the previous key means no page can come before the first one. A null nextPage
        // likewise ends forward loading.
        callback.onResult(list, null, data.nextPage)

        initialLoadListener?.invoke(NetworkState.SUCCESS)
    }

    private fun onInitialError(throwable: Throwable) {
        initialLoadListener?.invoke(NetworkState.error(throwable))
    }

    private fun onPageLoadSuccess(
        callback: LoadCallback<String, SnsStreamerBonusMonthData>,
        data: SnsStreamerBonusHistoryPage
    ) {
        val list = data.list.map {
            SnsStreamerBonusMonthData(
                awardMonth = it.awardMonth,
                awardDiamonds = it.awardDiamonds,
                bonusPercent = it.bonusPercent,
                streamedTimeInMinutes = it.streamedTimeInMinutes,
                awardBonusDiamonds = it.awardBonusDiamonds
            )
        }
        callback.onResult(list, data.nextPage)
        pageLoadListener?.invoke(NetworkState.SUCCESS)
    }

    private fun onPageError(throwable: Throwable) {
        pageLoadListener?.invoke(NetworkState.error(throwable))
    }

    /**
     * Listeners are read when create runs, so assigning them afterwards affects only data sources
     * created later, for example after an invalidate.
     */
    class Factory(private val repository: StreamerBonusRepository) :
        DataSource.Factory<String, SnsStreamerBonusMonthData>() {

        var initialLoadListener: ((NetworkState) -> Unit)? = null
        var pageLoadListener: ((NetworkState) -> Unit)? = null

        override fun create(): DataSource<String, SnsStreamerBonusMonthData> =
            BonusHistoryDataSource(repository, initialLoadListener, pageLoadListener)

    }
}
