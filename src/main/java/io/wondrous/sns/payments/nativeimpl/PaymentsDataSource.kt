/*
 * Supplies a paging data source that loads the whole payment catalog for one payment type as a
 * single page. Each nested factory builds a source bound to one fixed PaymentType. The paging
 * library drives loadInitial, which blocks on the repository call and then either hands the full
 * list to the callback or reports the error through onError. Loaded products are kept in a set
 * until invalidate clears it.
 */
package io.wondrous.sns.payments.nativeimpl

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.meetme.utils.rxjava.toResult
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.paging.PagedDataSource
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject

class PaymentsDataSource(
    private val paymentsRepository: PaymentsRepository,
    private val paymentType: PaymentType,
    callback: PagedDataSource.Callback
) : PagedDataSource<String, PaymentProduct>(callback) {

    /**
     * Collects the products handed out by loadInitial; invalidate empties it, so a rebuilt source
     * starts with nothing.
     */
    private val loadedItems = HashSet<Product>()

    /**
     * Waits for the first emission of the catalog stream, wrapped as a Result, and blocks the
     * calling thread until it arrives, so loadInitial must not run on the main thread.
     */
    private fun request(paymentType: PaymentType): Result<List<PaymentProduct>> {
        return paymentsRepository.getPaymentCatalog(paymentType)
            .toResult()
            .blockingFirst()
    }

    class IapFactory @Inject constructor(private val paymentsRepository: PaymentsRepository) :
        PagedDataSource.Factory<String, PaymentProduct>() {
        override fun create(callback: PagedDataSource.Callback): DataSource<String, PaymentProduct> {
            return PaymentsDataSource(
                paymentsRepository, PaymentType.IAP, callback
            )
        }
    }

    class CreditCardFactory @Inject constructor(private val paymentsRepository: PaymentsRepository) :
        PagedDataSource.Factory<String, PaymentProduct>() {
        override fun create(callback: PagedDataSource.Callback): DataSource<String, PaymentProduct> {
            return PaymentsDataSource(
                paymentsRepository, PaymentType.CREDIT_CARD, callback
            )
        }
    }

    class PaypalFactory @Inject constructor(private val paymentsRepository: PaymentsRepository) :
        PagedDataSource.Factory<String, PaymentProduct>() {
        override fun create(callback: PagedDataSource.Callback): DataSource<String, PaymentProduct> {
            return PaymentsDataSource(
                paymentsRepository, PaymentType.PAYPAL, callback
            )
        }
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, PaymentProduct>
    ) {
        // not implemented
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, PaymentProduct>
    ) {
        // not implemented
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<String>,
        callback: PageKeyedDataSource.LoadInitialCallback<String, PaymentProduct>
    ) {
        val result = request(paymentType)
        if (result.isSuccess) {
            loadedItems += result.data
            // Both page keys are null, so the catalog is one page and no further pages are
            // requested.
            callback.onResult(result.data, null, null)
        } else {
            onError(result.error)
        }
    }

    override fun invalidate() {
        super.invalidate()
        loadedItems.clear()
    }
}
