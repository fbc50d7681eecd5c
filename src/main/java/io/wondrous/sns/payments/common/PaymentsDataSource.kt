package io.wondrous.sns.payments.common

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject

class PaymentsDataSource(
    private val paymentsRepository: PaymentsRepository,
    private val paymentType: PaymentType,
    errorCallback: ErrorDataSource.ErrorCallback?
) : ErrorDataSource<String, PaymentProduct>(errorCallback) {

    /**
     * Products already handed to the list by this source, so later pages can drop repeats. This
     * relies on Product equality and hashing.
     */
    private val seenProducts = HashSet<Product>()

    /**
     * Fetches a single page of products of the given [paymentType], starting from [cursor].
     *
     * @param cursor The next page cursor we should use to fetch.
     * @return Returns a Result wrapping the fetched page
     */
    private fun fetchProducts(paymentType: PaymentType, cursor: String): Result<ScoredCollection<PaymentProduct>> =
        paymentsRepository.getPaymentProducts(paymentType, 20, cursor)
            .map { Result.success(it) }
            .onErrorReturn { Result.fail(it) }
            .blockingFirst()

    public override fun clear() {
        // Resetting the seen set means a fresh load does not filter out products from the previous
        // one.
        super.clear()
        seenProducts.clear()
    }

    /**
     * Loads the first page of products.
     */
    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<String>,
        callback: PageKeyedDataSource.LoadInitialCallback<String, PaymentProduct>
    ) {
        // "0" is the cursor for the first page.
        var result = fetchProducts(paymentType, "0")

        if (result.isSuccessful) {
            // A next cursor of "0" would point back at the first page and could loop, so it is
            // reported as an error and no items are delivered.
            if ("0" == result.data.score) {
                onError(IllegalStateException("ScoredCollection returned score=0 after loadInitial"))
            } else {
                seenProducts.addAll(result.data.items)
                // No previous key, because backward paging is not supported. The returned score
                // becomes the key for loadAfter.
                callback.onResult(result.data.items, null, result.data.score)
            }
        } else {
            result.error
                .apply(::onError)
        }
    }

    /**
     * Backward paging is not supported, so nothing is loaded here.
     */
    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, PaymentProduct>
    ) {
    }

    /**
     * Loads the page following [params]'s key, skipping products that were already delivered.
     */
    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, PaymentProduct>
    ) {
        // The first page is only loaded by loadInitial; this key here would repeat it.
        if ("0" == params.key) {
            onError(IllegalArgumentException("Trying to fetch the initial page from loadAfter()"))
            return
        }

        val result = fetchProducts(paymentType, params.key)

        if (result.isSuccessful) {
            val newProducts = ArrayList<PaymentProduct>()

            // A page may end up empty after filtering. It is still delivered with its score so
            // paging moves on.
            for (product in result.data.items) {
                if (!seenProducts.contains(product)) newProducts.add(product)
            }

            seenProducts.addAll(newProducts)
            callback.onResult(newProducts, result.data.score)
        } else {
            result.error
                .apply(::onError)
        }
    }

    /**
     * Each factory fixes the payment type its data sources fetch.
     */
    class PaypalFactory @Inject constructor(
        private val paymentsRepository: PaymentsRepository
    ) : ErrorDataSource.Factory<String, PaymentProduct>() {

        public override fun create(errorCallback: ErrorDataSource.ErrorCallback?): DataSource<String, PaymentProduct> =
            PaymentsDataSource(paymentsRepository, PaymentType.PAYPAL, errorCallback)
    }

    class CreditCardFactory @Inject constructor(
        private val paymentsRepository: PaymentsRepository
    ) : ErrorDataSource.Factory<String, PaymentProduct>() {

        public override fun create(errorCallback: ErrorDataSource.ErrorCallback?): DataSource<String, PaymentProduct> =
            PaymentsDataSource(paymentsRepository, PaymentType.CREDIT_CARD, errorCallback)
    }
}
