package sns.payments.google.billing

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Google Play billing as the payments code sees it: products, purchases and the purchase flow.
 */
interface SnsGoogleBillingClient {
    fun purchaseUpdates(): Observable<SnsPurchaseUpdate>

    fun queryProductDetails(type: SnsSkuType, skuList: List<String>): Single<List<SnsProductDetails>>

    /**
     * The first product found for the given skus, or [SnsProductDetails.Unknown] when none is found.
     */
    fun productDetails(type: SnsSkuType, skuList: List<String>): Single<SnsProductDetails> =
        queryProductDetails(type, skuList)
            .map { it.firstOrNull() ?: SnsProductDetails.Unknown }

    fun queryPurchases(skuType: SnsSkuType): Single<List<SnsPurchase>>

    fun startPurchaseFlow(activity: Activity, params: SnsStartPurchaseParams): Completable

    fun consumePurchase(token: String): Completable

    fun acknowledgePurchase(token: String): Completable
}
