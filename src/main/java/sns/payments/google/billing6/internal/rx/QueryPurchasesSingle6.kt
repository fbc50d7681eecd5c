/*
 * Wraps a Billing Library purchase query for one product type in an RxJava Single. Each
 * subscription starts queryPurchasesAsync and maps its callback to one success with the purchase
 * list, or one error carrying the BillingResult.
 */
package sns.payments.google.billing6.internal.rx

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class QueryPurchasesSingle6 {

    internal class QueryProductDetailsOnSubscribe(
        private val client: BillingClient,
        private val type: String,
    ) : SingleOnSubscribe<List<Purchase>> {
        override fun subscribe(emitter: SingleEmitter<List<Purchase>>) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(type)
                .build()
            // The only filter is the product type, so the result lists whatever purchases the
            // client reports for that type.
            client.queryPurchasesAsync(params) { result, list ->
                emitter.onPurchasesResult(result, list)
            }
        }

        private fun SingleEmitter<List<Purchase>>.onPurchasesResult(
            result: BillingResult,
            list: List<Purchase>,
        ) {
            // A result that arrives after disposal is dropped, the same way the product-details
            // query does it.
            if (isDisposed) return
            // Any code other than OK becomes a BillingResultException, so an empty list with OK is
            // a success, not an error.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                onSuccess(list)
            } else {
                onError(BillingResultException(result))
            }
        }
    }

    companion object {
        fun create(
            client: BillingClient,
            type: String
        ): Single<List<Purchase>> =
            Single.create(QueryProductDetailsOnSubscribe(client, type))
    }
}
