package sns.payments.data.google

import io.reactivex.Observable
import io.wondrous.sns.data.model.payments.AuthorizeOrderStatus

/**
 * Stream of authorize-order statuses for Google purchases.
 */
interface GoogleAuthorizeOrderUpdates {

    fun authorizeOrderStatus(): Observable<AuthorizeOrderStatus>
}
