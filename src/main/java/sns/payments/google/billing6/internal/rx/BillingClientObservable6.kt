/*
 * Ties one BillingClient's lifetime to an Observable subscription. Observable.using builds a fresh
 * client for each subscriber, starts its connection, and calls endConnection when the stream is
 * disposed or terminates. A successful setup emits the connected client once. The stream never
 * completes by itself, so the connection stays open until the subscriber disposes or an error
 * arrives. Setup failures and later service disconnects both end the stream with
 * BillingResultException.
 */
package sns.payments.google.billing6.internal.rx

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class BillingClientObservable6 {

    internal companion object {
        fun create(builder: BillingClient.Builder): Observable<BillingClient> {
            return Observable.using(
                { builder.build() },
                { client -> Observable.create(StartConnectionOnSubscribe(client)) },
                { client -> client.endConnection() }
            )
        }
    }

    class StartConnectionOnSubscribe(
        private val client: BillingClient
    ) : ObservableOnSubscribe<BillingClient> {

        override fun subscribe(emitter: ObservableEmitter<BillingClient>) {
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    if (!emitter.isDisposed) {
                        // The disconnect callback carries no result, so one is built with response
                        // code -1 and a fixed message. Downstream code that reads
                        // result.responseCode then handles a disconnect like any other failure.
                        val disconnected = BillingResult.newBuilder()
                            .setResponseCode(-1)
                            .setDebugMessage("Billing client disconnected")
                            .build()

                        emitter.onError(BillingResultException(disconnected))
                    }
                }

                override fun onBillingSetupFinished(result: BillingResult) {
                    if (!emitter.isDisposed) {
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            emitter.onNext(client)
                        } else {
                            emitter.onError(BillingResultException(result))
                        }
                    }
                }
            })
        }
    }
}
