package io.wondrous.sns.data.payment

import io.reactivex.u_2
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderResponse
import ss.f_2

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance, so subscribers of purchaseCompleteUpdates see every purchaseComplete
 * call.
 */
@Singleton
class TmgPaymentSaleUpdates @Inject constructor() {

    private val purchaseCompleteSubject = f_2<TmgSaleOrderResponse>()

    fun purchaseComplete(purchase: TmgSaleOrderResponse) = purchaseCompleteSubject.onNext(purchase)

    fun purchaseCompleteUpdates(): u_2<TmgSaleOrderResponse> =
        purchaseCompleteSubject.hide()
}
