/*
 * Adapts an Rx billing client to SnsGoogleBillingClient, converting product types, purchases and
 * product details between the Google and Sns models. Each operation routes its errors through
 * handleError. It turns a BillingResultException into the exception built by toTmgException, given
 * the params of the latest purchase flow, and passes other errors through unchanged.
 * startPurchaseFlow records those params before launching, so a later failure can be reported
 * against that purchase. Purchase updates form one shared stream.
 */
package sns.payments.google.billing6.internal

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.lang.ref.WeakReference
import javax.inject.Inject
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing.SnsProductDetails
import sns.payments.google.billing.SnsPurchase
import sns.payments.google.billing.SnsPurchaseUpdate
import sns.payments.google.billing.SnsSkuType
import sns.payments.google.billing.SnsStartPurchaseParams
import sns.payments.google.billing6.internal.converter.toGoogleProductType
import sns.payments.google.billing6.internal.converter.toTmgException
import sns.payments.google.billing6.internal.converter.toTmgProductDetails
import sns.payments.google.billing6.internal.converter.toTmgPurchase
import sns.payments.google.billing6.internal.rx.BillingResultException
import sns.payments.google.billing6.internal.rx.RxGoogleBillingClient6

class SnsRxGoogleBillingClient6 @Inject internal constructor(
    private val client: RxGoogleBillingClient6
) : SnsGoogleBillingClient {

    /**
     * Overwritten by each startPurchaseFlow call and cleared only by an empty purchase update. It
     * stays set after a non-empty update or a failed launch.
     */
    private var lastStartPurchaseParams: SnsStartPurchaseParams? = null

    // Built once and shared among all subscribers
    private val purchaseUpdates: Observable<SnsPurchaseUpdate> = client
        .purchaseUpdates
        .map { result ->
            if (result.purchasesList.isNotEmpty()) {
                val snsPurchasesList = result.purchasesList.map { it.toTmgPurchase() }
                // A non-empty result reports its converted purchases with no error.
                SnsPurchaseUpdate(snsPurchasesList)
            } else {
                // An empty purchase list is treated as a failure, reporting no purchases plus the
                // billing result converted against the last launch params.
                SnsPurchaseUpdate(
                    null,
                    BillingResultException(result.billingResult).toTmgException(lastStartPurchaseParams)
                ).also {
                    // Cleared after the update is built, so a later failure is not tied to this
                    // purchase.
                    lastStartPurchaseParams = null
                }
            }
        }
        .onErrorResumeNext(Function<Throwable, Observable<SnsPurchaseUpdate>> { Observable.error(handleError(it)) })
        .share()

    override fun purchaseUpdates(): Observable<SnsPurchaseUpdate> {
        // Always returns the same shared instance, so the mapping runs once per upstream emission
        // whatever the subscriber count. share() subscribes upstream on the first subscriber and
        // disconnects when all have disposed.
        return purchaseUpdates
    }

    override fun queryProductDetails(
        skuType: SnsSkuType,
        skus: List<String>
    ): Single<List<SnsProductDetails>> {
        // The sku list is passed through as given, and each returned item is converted.
        return client.queryProductDetails(skuType.toGoogleProductType(), skus)
            .map { result ->
                result.map { it.toTmgProductDetails() }
            }
            .onErrorResumeNext { Single.error(handleError(it)) }
    }

    override fun queryPurchases(skuType: SnsSkuType): Single<List<SnsPurchase>> {
        return client.queryPurchases(skuType.toGoogleProductType())
            .map { result ->
                result.map { it.toTmgPurchase() }
            }
            .onErrorResumeNext { Single.error(handleError(it)) }
    }

    override fun startPurchaseFlow(activity: Activity, params: SnsStartPurchaseParams): Completable {
        // Stored before the launch, so launch errors and later purchase updates see these params.
        // A second call replaces the first.
        lastStartPurchaseParams = params
        return client.launchBillingFlow(
            WeakReference(activity),
            params.sku,
            params.skuType.toGoogleProductType(),
            params.obfuscatedAccountId,
            params.selectedOfferIndex
        ).onErrorResumeNext { Completable.error(handleError(it)) }
    }

    override fun consumePurchase(token: String): Completable {
        // The token is passed unchanged, and only error mapping is added.
        return client.consumePurchase(token)
            .onErrorResumeNext { Completable.error(handleError(it)) }
    }

    override fun acknowledgePurchase(token: String): Completable {
        return client.acknowledgePurchase(token)
            .onErrorResumeNext { Completable.error(handleError(it)) }
    }

    /**
     * For example, a BillingResultException raised after startPurchaseFlow(A) is converted with
     * A's params, while an IOException is returned as is.
     */
    private fun handleError(th: Throwable): Throwable =
        when (th) {
            is BillingResultException -> th.toTmgException(lastStartPurchaseParams)
            else -> th
        }
}
