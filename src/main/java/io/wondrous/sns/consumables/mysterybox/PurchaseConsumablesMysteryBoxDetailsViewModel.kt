/*
 * View model for the mystery box purchase details screen that adds a way to open the box's
 * drop-rate screen. Each infoClicked call pushes a Unit into a private subject, and openDropRate
 * turns each of those taps into drop-rate arguments for the box currently in the inherited product
 * stream.
 */
package io.wondrous.sns.consumables.mysterybox

import com.meetme.utils.rxjava.emit
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.consumables.purchase.details.PurchaseConsumablesDetailsViewModel
import io.wondrous.sns.consumables.purchase.details.PurchaseConsumablesMysteryBoxDetailsArgs
import io.wondrous.sns.data.model.ConsumablePaymentProduct
import io.wondrous.sns.droprate.mysterybox.MysteryBoxDropRateArgs
import io.wondrous.sns.economy.RechargeMenuSource
import javax.inject.Inject
import sns.payments.data.PaymentProductUpdatesUseCase

class PurchaseConsumablesMysteryBoxDetailsViewModel @Inject constructor(
    args: PurchaseConsumablesMysteryBoxDetailsArgs,
    productUpdatesFactory: PaymentProductUpdatesUseCase.Factory,
    rechargeMenuSource: RechargeMenuSource
) : PurchaseConsumablesDetailsViewModel(args, productUpdatesFactory, rechargeMenuSource) {

    private val infoClickedSubject = PublishSubject.create<Unit>()
    /**
     * withLatestFrom ignores taps made before product has emitted anything. Each later tap yields
     * args built from the consumableId and name of the most recently emitted box.
     */
    val openDropRate: Observable<MysteryBoxDropRateArgs> =
        infoClickedSubject.withLatestFrom(product, BiFunction<Unit, ConsumablePaymentProduct, MysteryBoxDropRateArgs> { _, box ->
            MysteryBoxDropRateArgs(box.consumableId, box.name)
        })

    fun infoClicked() = infoClickedSubject.emit()
}
