/*
 * Wraps the asynchronous acknowledgePurchase call in a Completable. It completes on an OK response
 * and otherwise fails with a BillingResultException that carries the client's result. The request
 * is sent again on every subscription, and a result that arrives after the subscriber has disposed
 * is ignored.
 */
package sns.payments.google.billing6.internal.rx

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class AcknowledgePurchaseCompletable6 {

    companion object {
        fun create(client: BillingClient, token: String): Completable = Completable.create(
            AcknowledgePurchaseOnSubscribe(
                client,
                token
            )
        )
    }

    class AcknowledgePurchaseOnSubscribe(
        private val client: BillingClient,
        private val token: String
    ) : CompletableOnSubscribe {

        override fun subscribe(emitter: CompletableEmitter) {
            // build() rejects a missing token with IllegalArgumentException
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token)
                .build()

            // Disposal does not cancel the request. The isDisposed check only stops a late result
            // from reaching a subscriber that has already gone.
            client.acknowledgePurchase(params) { result ->
                if (!emitter.isDisposed) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(BillingResultException(result))
                    }
                }
            }
        }
    }
}
