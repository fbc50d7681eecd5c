/*
 * Wraps a Google Play BillingClient in RxJava streams. One shared client observable feeds every
 * operation, and each operation switch-maps the current client into a one-shot Single or
 * Completable and keeps only its first result. The client's purchase listener pushes into a
 * subject, which is exposed only while the client stream is subscribed. The product-based
 * launchBillingFlow queries product details first, builds flow params from them, then delegates to
 * the params-based overload.
 */
package sns.payments.google.billing6.internal.rx

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.lang.ref.Reference

import javax.inject.Inject
import javax.inject.Named

import io.reactivex.subjects.PublishSubject

import sns.rxjava.log.logOnEach

internal class RxGoogleBillingClient6 @Inject constructor(
    private val context: Context,
    @param:Named("pendingPurchases") private val enablePendingPurchases: Boolean
) {

    /**
     * defer builds nothing until the first subscription. replay(1).refCount() then shares one
     * client among concurrent callers and releases it once all of them unsubscribe, so a later
     * call builds a fresh client.
     */
    private val client = Observable.defer { BillingClientObservable6.create(createClientBuilder()) }
        .logOnEach("sns-google-billing-v6", "Billing client")
        .replay(1)
        .refCount()

    private val purchaseUpdatesSubject = PublishSubject.create<PurchasesResult>()

    /**
     * Subscribing here also keeps the client connected. PublishSubject does not buffer, so updates
     * emitted before a subscriber attaches are not delivered to it.
     */
    val purchaseUpdates: Observable<PurchasesResult> = client
        .switchMap { purchaseUpdatesSubject.hide() }

    private fun createClientBuilder(): BillingClient.Builder {
        val builder = BillingClient
            .newBuilder(context.applicationContext)
            .setListener(listener)

        if (enablePendingPurchases) {
            builder.enablePendingPurchases()
        }

        return builder
    }

    /**
     * Although declared after client, this is read only inside the deferred builder, which runs
     * after construction. A null purchase list from the library becomes an empty list.
     */
    private val listener = PurchasesUpdatedListener { result, purchases ->
        purchaseUpdatesSubject.onNext(PurchasesResult(result, purchases ?: emptyList()))
    }

    fun launchBillingFlow(
        activity: Reference<Activity>,
        params: BillingFlowParams
    ): Completable {
        return client
            .switchMapSingleCompletable { client ->
                LaunchBillingFlowCompletable6.create(client, activity, params)
            }
    }

    fun acknowledgePurchase(token: String): Completable {
        return client
            .switchMapSingleCompletable { client ->
                AcknowledgePurchaseCompletable6.create(client, token)
            }
    }

    fun consumePurchase(token: String): Completable {
        return client
            .switchMapSingleCompletable { client ->
                ConsumePurchaseCompletable6.create(client, token)
            }
    }

    fun queryProductDetails(type: String, productIds: List<String>): Single<List<ProductDetails>> {
        return client
            .switchMapSingle { client ->
                QueryProductDetailsSingle6.create(client, type, productIds)
            }
            .firstOrError()
    }

    fun queryPurchases(productType: String): Single<List<Purchase>> {
        return client
            .switchMapSingle { client ->
                QueryPurchasesSingle6.create(client, productType)
            }
            .firstOrError()
    }

    fun launchBillingFlow(
        activity: Reference<Activity>,
        productId: String,
        productType: String,
        obfuscatedAccountId: String,
        selectedOfferIndex: Int? = null
    ): Completable {
        return queryProductDetails(productType, listOf(productId))
            .flatMapCompletable { details ->
                val productDetails: ProductDetails = details.first { it.productId == productId }

                // Offer token of the selected subscription offer, if an offer was chosen
                val offerToken: String? = selectedOfferIndex?.let { index ->
                    productDetails.subscriptionOfferDetails?.get(index)?.offerToken
                }

                val params = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .apply {
                            // With no offer chosen, no offer token is set and the flow uses the
                            // product details alone.
                            offerToken?.let { setOfferToken(it) }
                        }
                        .build()
                )

                val params2: BillingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(params)
                    .setObfuscatedAccountId(obfuscatedAccountId)
                    .build()

                launchBillingFlow(activity, params2)
            }
    }
}

// Maps each emitted value to a Completable and completes with the first of them.
private inline fun <T> Observable<T>.switchMapSingleCompletable(
    crossinline mapper: (T) -> Completable
): Completable {
    // toSingleDefault(Unit) turns completion into a value so switchMapSingle can be used.
    // firstOrError then disposes the client subscription after that first completion.
    return switchMapSingle { mapper(it).toSingleDefault(Unit) }
        .firstOrError()
        .ignoreElement()
}
