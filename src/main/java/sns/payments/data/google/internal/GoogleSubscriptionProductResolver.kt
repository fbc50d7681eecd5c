/*
 * Resolves a store SKU to its product name by querying subscription product details.
 */
package sns.payments.data.google.internal

import io.reactivex.Single

import javax.inject.Inject

import sns.payments.data.internal.GoogleProductNameResolver
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing.SnsSkuType

@GooglePaymentsDataScope
class GoogleSubscriptionProductResolver @Inject constructor(
    private val billing: SnsGoogleBillingClient
) : GoogleProductNameResolver {

    override fun queryProductName(storeSku: String): Single<String> {
        // first() throws on an empty result, so the Single fails with NoSuchElementException.
        return billing.queryProductDetails(SnsSkuType.SUBS, listOf(storeSku))
            .map { it.first().name }
    }
}
