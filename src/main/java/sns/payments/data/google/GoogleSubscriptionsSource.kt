package sns.payments.data.google

import io.reactivex.Observable
import io.wondrous.sns.data.model.payments.GoogleSubscriptionProduct
import sns.live.subs.data.SubsType

/**
 * Catalog of Google subscription products for a user and subscription type.
 */
interface GoogleSubscriptionsSource {

    fun subscriptions(userId: String, subsType: SubsType): Observable<List<GoogleSubscriptionProduct>>

    /**
     * Wraps the default source; the module uses the result in its place.
     */
    interface Factory {
        fun create(source: GoogleSubscriptionsSource): GoogleSubscriptionsSource
    }
}
