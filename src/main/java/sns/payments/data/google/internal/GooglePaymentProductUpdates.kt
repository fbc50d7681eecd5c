/*
 * Google product updates that expose the consumable and payment product lists from
 * LoadProductsUseCase. Each list is turned into a Resource stream by toLocalResource. The class is
 * bound to GooglePaymentsDataScope, so one instance serves the whole component.
 */
package sns.payments.data.google.internal

import io.reactivex.Observable
import io.wondrous.sns.data.model.ConsumablePaymentProduct
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.rx.toLocalResource

import javax.inject.Inject

import sns.payments.data.PaymentProductUpdatesUseCase

@GooglePaymentsDataScope
internal class GooglePaymentProductUpdates @Inject constructor(
    private val loadProductsUseCase: LoadProductsUseCase
) : PaymentProductUpdatesUseCase {

    override fun consumableProductUpdates(): Observable<Resource<List<ConsumablePaymentProduct>>> {
        return loadProductsUseCase.consumableProducts.toLocalResource()
    }

    override fun paymentProductUpdates(): Observable<Resource<List<PaymentProduct>>> {
        return loadProductsUseCase.paymentProducts.toLocalResource()
    }

}
