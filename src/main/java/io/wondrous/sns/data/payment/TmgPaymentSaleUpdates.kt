/*
 * Broadcasts completed sale orders from purchaseComplete callers to every purchaseCompleteUpdates
 * subscriber through one subject held by a singleton.
 */
package io.wondrous.sns.data.payment

import io.reactivex.Observable
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderResponse
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgPaymentSaleUpdates @Inject constructor() {

    /**
     * A PublishSubject replays nothing, so subscribers see only purchases pushed after they
     * subscribe.
     */
    private val purchaseCompleteSubject = PublishSubject.create<TmgSaleOrderResponse>()

    fun purchaseComplete(purchase: TmgSaleOrderResponse) = purchaseCompleteSubject.onNext(purchase)

    fun purchaseCompleteUpdates(): Observable<TmgSaleOrderResponse> =
        purchaseCompleteSubject.hide()
}
