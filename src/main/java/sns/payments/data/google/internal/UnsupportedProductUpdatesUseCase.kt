/*
 * Fallback subscriptions use case for payment types other than Google. Its product stream emits no
 * products and fails straight away with a NotImplementedError that names the type.
 */
package sns.payments.data.google.internal

import io.reactivex.Observable
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.rx.Resource

import sns.payments.data.SubscriptionsProductUpdatesUseCase

internal class UnsupportedProductUpdatesUseCase(
    private val paymentType: PaymentType
) : SubscriptionsProductUpdatesUseCase {

    override fun paymentProductUpdates(): Observable<Resource<List<PaymentProduct>>> {
        // Observable.error signals on subscribe, so callers see the failure in onError rather than
        // as an exception at call time.
        return Observable.error(NotImplementedError("Unsupported paymentType=$paymentType"))
    }

}
