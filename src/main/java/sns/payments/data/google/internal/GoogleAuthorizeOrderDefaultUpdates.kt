/*
 * Default authorize-order status source, which hands back the PaymentsRepository stream unchanged.
 * GooglePaymentsDataModule uses it whenever the builder was given no GoogleAuthorizeOrderUpdates.
 */
package sns.payments.data.google.internal

import io.reactivex.Observable
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.model.payments.AuthorizeOrderStatus

import javax.inject.Inject

import sns.payments.data.google.GoogleAuthorizeOrderUpdates

internal class GoogleAuthorizeOrderDefaultUpdates @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) : GoogleAuthorizeOrderUpdates {

    override fun authorizeOrderStatus(): Observable<AuthorizeOrderStatus> {
        return paymentsRepository.authorizeOrderStatus()
    }
}
