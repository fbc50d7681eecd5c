/*
 * Supplies a user's Google subscription products by requesting the repository's subscription
 * catalog for the Google payment type and the given SubsType.
 */
package sns.payments.data.google.internal

import io.reactivex.Observable
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.model.payments.GoogleSubscriptionProduct
import io.wondrous.sns.data.model.payments.PaymentType

import javax.inject.Inject

import sns.live.subs.data.SubsType
import sns.payments.data.google.GoogleSubscriptionsSource

class GoogleSubscriptionsDefaultSource @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) : GoogleSubscriptionsSource {

    override fun subscriptions(userId: String, subsType: SubsType): Observable<List<GoogleSubscriptionProduct>> {
        // Each emitted catalog keeps only GoogleSubscriptionProduct entries, so other product
        // types are dropped and an empty list is emitted when none match.
        return paymentsRepository.getSubscriptionCatalog(userId, PaymentType.GOOGLE, subsType)
            .map { it.filterIsInstance<GoogleSubscriptionProduct>() }
    }
}
