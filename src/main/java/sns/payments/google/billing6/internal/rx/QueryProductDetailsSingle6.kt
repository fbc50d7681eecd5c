/*
 * Wraps a Billing Library product-details query in an RxJava Single. The create method builds a
 * Single that runs the query when it is subscribed to. The query is built from the product IDs and
 * one product type, and the asynchronous call's callback becomes exactly one success with the
 * details or one error carrying the BillingResult. Each subscription issues a fresh query.
 */
package sns.payments.google.billing6.internal.rx

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class QueryProductDetailsSingle6 {

    internal class QueryProductDetailsOnSubscribe(
        private val client: BillingClient,
        private val type: String,
        private val productIds: List<String>,
    ) : SingleOnSubscribe<List<ProductDetails>> {
        override fun subscribe(emitter: SingleEmitter<List<ProductDetails>>) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(type)
                        .build()
                })
                .build()
            client.queryProductDetailsAsync(params) { result, details ->
                emitter.onDetailsResult(result, details)
            }
        }

        private fun SingleEmitter<List<ProductDetails>>.onDetailsResult(
            result: BillingResult,
            details: List<ProductDetails>,
        ) {
            // The callback can arrive after the subscriber has disposed, so returning here drops
            // the result instead of emitting to a disposed emitter.
            if (isDisposed) return
            // Only OK counts as success; every other code becomes an error, so any retry is up to
            // the subscriber.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                onSuccess(details)
            } else {
                onError(BillingResultException(result))
            }
        }
    }

    companion object {
        fun create(
            client: BillingClient,
            type: String,
            productIds: List<String>
        ): Single<List<ProductDetails>> {
            // Single.create defers the work to subscribe, so building the Single does not touch
            // the client.
            return Single.create(QueryProductDetailsOnSubscribe(client, type, productIds))
        }
    }
}
