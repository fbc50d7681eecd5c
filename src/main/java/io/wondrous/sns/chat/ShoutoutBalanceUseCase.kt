package io.wondrous.sns.chat

import io.reactivex.Observable
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.consumables.ConsumablesShoutout
import javax.inject.Inject

/**
 * The number of shoutouts the user holds: the inventory quantity of the shoutout product's
 * currency code, again on each inventory update.
 */
class ShoutoutBalanceUseCase @Inject constructor(
    giftsRepository: GiftsRepository,
    inventoryRepository: InventoryRepository
) {

    private val shoutout: Observable<ConsumablesShoutout> =
        giftsRepository.consumablesProductBySku(SHOUTOUT_LOCAL_SKU)
            .ofType(ConsumablesShoutout::class.java)

    val balance: Observable<Long> =
        inventoryRepository.getUserInventory()
            .switchMap { inventory ->
                shoutout.map { inventory.getQuantity(it.purchaseValue.currencyCode).toLong() }
            }

    companion object {
        private const val SHOUTOUT_LOCAL_SKU = "shoutout:local"
    }
}
