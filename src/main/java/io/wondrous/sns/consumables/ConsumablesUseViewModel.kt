/*
 * Decides whether a low-stock upsell for a consumable should be shown, and turns a tap on it into
 * purchase-screen arguments. Subclasses supply the quantity and SKU streams, and config plus
 * quantity yield a flag that is then checked against the payments catalog.
 */
package io.wondrous.sns.consumables

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.switchIfTrue
import subjects.EventSubject
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.consumables.purchase.PurchaseConsumablesArgs
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.config.ConsumableUseItemUpsellConfig
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.economy.ConsumablesInAppEntryPoint

abstract class ConsumablesUseViewModel(
    paymentsRepository: PaymentsRepository,
    configRepository: ConfigRepository,
    args: ConsumablesUseArgs
) : ViewModel() {

    /**
     * replay(1).autoConnect() fetches the catalog on first subscription and hands its latest list
     * to later subscribers.
     */
    private val paymentProductCatalog: Observable<List<PaymentProduct>> = paymentsRepository.getConsumablesCatalog(PaymentType.GOOGLE)
        .replay(1)
        .autoConnect()

    abstract val consumableQuantity: Observable<Int>

    abstract val consumableSku: Observable<String>

    private val lowStockUpsellSelected = EventSubject<Unit>()

    val navigateToPurchase: Observable<PurchaseConsumablesArgs>
    val showLowStockUpsell: Observable<Boolean>

    init {
        // Each selection becomes purchase arguments with the UPSELL entry point and the other
        // fields copied from args.
        navigateToPurchase = lowStockUpsellSelected
                .map {
                    PurchaseConsumablesArgs(
                    args.isBroadcaster,
                        args.themeStyleId,
                        args.trackingMenuSource,
                        ConsumablesInAppEntryPoint.UPSELL,
                        args.sessionId)
                }
        // The upsell is only offered while the consumable's SKU is part of the catalog
        showLowStockUpsell = Observable.defer { createLowStockUpsellSource(configRepository, this, args) }
            .switchIfTrue {
                // Collects each product's exchangeValue currency code and emits whether the
                // current consumableSku appears among them.
                paymentProductCatalog.map { catalog -> catalog.map { it.exchangeValue.currencyCode } }
                    .switchMap { catalog -> consumableSku.map { catalog.contains(it) } }
            }
    }

    /**
     * Feeds navigateToPurchase.
     */
    fun onLowStockUpsellSelected() = lowStockUpsellSelected.emit()

    companion object {

        private fun createLowStockUpsellSource(
            configRepository: ConfigRepository,
            model: ConsumablesUseViewModel,
            args: ConsumablesUseArgs
        ): Observable<Boolean> {
            val configSource: Observable<ConsumableUseItemUpsellConfig> =
                configRepository.consumablesConfig
                    .map { config -> config.consumablesMenuConfig.consumableUseItemUpsellConfig }

            val consumableQuantitySource: Observable<Int> = model.consumableQuantity
            // Emits nothing until both sources have emitted. With threshold 3, a viewer holding 2
            // gets true, while holding 3 or being the broadcaster gives false.
            return Observable.combineLatest(
                configSource,
                consumableQuantitySource,
                BiFunction { config: ConsumableUseItemUpsellConfig, consumableQuantity: Int ->
                    (!args.isBroadcaster && config.isEnabled
                        && config.lowStockThreshold > consumableQuantity)
                })
        }
    }

}
