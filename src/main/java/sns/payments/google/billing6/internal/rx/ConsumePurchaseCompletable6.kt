/*
 * Runs consumeAsync for one purchase token as a Completable. An OK response completes it, and any
 * other response fails it with BillingResultException. The callback's second argument is ignored,
 * and results that arrive after disposal are dropped.
 */
package sns.payments.google.billing6.internal.rx

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class ConsumePurchaseCompletable6 {

    companion object {
        fun create(client: BillingClient, token: String): Completable = Completable.create(
            ConsumePurchaseOnSubscribe(
                client,
                token
            )
        )
    }

    class ConsumePurchaseOnSubscribe(
        private val client: BillingClient,
        private val token: String
    ) : CompletableOnSubscribe {

        override fun subscribe(emitter: CompletableEmitter) {
            // build() rejects a missing token with IllegalArgumentException
            val params = ConsumeParams.newBuilder().setPurchaseToken(token).build()

            // Each subscription sends its own consume request, so resubscribing after an error
            // attempts the consumption again.
            client.consumeAsync(params) { result, _ ->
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
