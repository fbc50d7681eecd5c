/*
 * Exposes the shoutout product's image and the user's held quantity to the dialog, and gives the
 * base consumable-use view model its SKU and quantity.
 */
package io.wondrous.sns.consumables.shoutout

import com.meetme.utils.rxjava.defined
import io.reactivex.Observable
import io.wondrous.sns.consumables.ConsumablesUseViewModel
import io.wondrous.sns.consumables.shoutout.data.ConsumablesShoutoutArgs
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.consumables.ConsumablesShoutout
import javax.inject.Inject
import sns.option.toOption

class ConsumablesShoutoutViewModel @Inject constructor(
    configRepository: ConfigRepository,
    giftsRepository: GiftsRepository,
    inventoryRepository: InventoryRepository,
    paymentsRepository: PaymentsRepository,
    args: ConsumablesShoutoutArgs
) : ConsumablesUseViewModel(paymentsRepository, configRepository, args) {

    /**
     * Keeps only shoutout products; replay(1).refCount() lets imageUrl and availableCount share
     * one product lookup, replays the latest product to late subscribers, and drops the upstream
     * when nobody subscribes.
     */
    private val shoutout: Observable<ConsumablesShoutout> =
        giftsRepository.consumablesProductBySku(SHOUTOUT_LOCAL_SKU)
            .ofType(ConsumablesShoutout::class.java)
            .replay(1)
            .refCount()

    /**
     * Emits only when the product has an image URL; products without one are skipped instead of
     * being sent.
     */
    val imageUrl: Observable<String> =
        shoutout.map { it.productImageUrl.toOption() }
            .defined()

    val availableCount: Observable<Int> =
        inventoryRepository.getUserInventory()
            .switchMap { inventory ->
                shoutout.map {
                    inventory.getQuantity(it.purchaseValue.currencyCode)
                }
            }

    override val consumableQuantity: Observable<Int> =
        availableCount

    override val consumableSku: Observable<String> =
        Observable.just(args.consumableSku)

    companion object {
        private const val SHOUTOUT_LOCAL_SKU = "shoutout:local"
    }
}
