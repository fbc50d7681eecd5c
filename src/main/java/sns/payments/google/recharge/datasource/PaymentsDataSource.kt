/*
 * Loads payment products as a single page for a Paging list and reports progress to observers. The
 * factory builds a new data source on each create call. It hands each one a listener that pushes
 * loading states into one shared subject, which is exposed read-only as loadingState. loadInitial
 * emits Loading, blocks for the first product update, passes the mapped products to the paging
 * callback on success, then emits Loaded with Content, Empty or Error.
 */
package sns.payments.google.recharge.datasource

import androidx.annotation.StringRes
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.deResource
import io.wondrous.sns.recharge.model.CurrencyPaymentProduct
import javax.inject.Inject
import javax.inject.Named
import sns.payments.data.PaymentProductUpdatesUseCase
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class PaymentsDataSource(
        @StringRes private val currencyNameResource: Int,
        private val productUpdatesUseCase: PaymentProductUpdatesUseCase,
        private val loadingStateListener: LoadingStateListener
) : PageKeyedDataSource<Any, CurrencyPaymentProduct>() {

    sealed class ContentState {

        data class Content(val items: List<PaymentProduct>) : ContentState()

        object Empty : ContentState()

        data class Error(val error: Throwable) : ContentState()
    }

    sealed class LoadingState {

        data class Loaded(val contentState: ContentState) : LoadingState()

        object Loading : LoadingState()
    }

    fun interface LoadingStateListener {

        fun onLoadingState(state: LoadingState)
    }

    class Factory @Inject constructor(
            @Named("currency-name-resource") @StringRes private val currencyNameResource: Int,
            private val productUpdatesUseCase: PaymentProductUpdatesUseCase
    ) : DataSource.Factory<Any, CurrencyPaymentProduct>() {

        /**
         * A PublishSubject replays nothing, so a subscriber added after a load has begun misses
         * the Loading state already sent.
         */
        private val loadingStateSubject: Subject<LoadingState> = PublishSubject.create()

        val loadingState: Observable<LoadingState>
            get() = loadingStateSubject.hide()

        override fun create(): DataSource<Any, CurrencyPaymentProduct> = PaymentsDataSource(
                currencyNameResource,
                productUpdatesUseCase,
                LoadingStateListener { loadingStateSubject.onNext(it) }
        )
    }

    /**
     * Failure is checked first, so result.data is never read for a failed result. A success with
     * zero products maps to Empty rather than Content.
     */
    private fun contentState(result: Result<List<PaymentProduct>>) = when {
        result.isFailure -> ContentState.Error(result.error!!)
        result.data.isEmpty() -> ContentState.Empty
        else -> ContentState.Content(result.data)
    }

    private fun loadingState(result: Result<List<PaymentProduct>>) = LoadingState.Loaded(contentState(result))

    private fun mapWith(products: List<PaymentProduct>, @StringRes currencyNameResource: Int) =
            products.map { CurrencyPaymentProduct(currencyNameResource, it) }

    /**
     * Waits on the calling thread for the first emitted update only. Any later updates from the
     * stream are not read here.
     */
    private fun request() = productUpdatesUseCase.paymentProductUpdates().deResource().toResult().blockingFirst()

    /**
     * The whole list arrives in loadInitial, so no pages are loaded before or after it.
     */
    override fun loadAfter(params: LoadParams<Any>, callback: LoadCallback<Any, CurrencyPaymentProduct>) {
        // NA
    }

    override fun loadBefore(params: LoadParams<Any>, callback: LoadCallback<Any, CurrencyPaymentProduct>) {
        // NA
    }

    override fun loadInitial(params: LoadInitialParams<Any>, callback: LoadInitialCallback<Any, CurrencyPaymentProduct>) {
        loadingStateListener.onLoadingState(LoadingState.Loading)
        val result = request()
        if (result.isSuccess) {
            // Null previous and next keys tell Paging there are no further pages. On failure the
            // callback is never called.
            callback.onResult(result.data.run { mapWith(result.data, currencyNameResource) }, null, null)
        }
        // Loaded is emitted after any callback result, on failure as well as success.
        loadingStateListener.onLoadingState(loadingState(result))
    }
}
