package io.wondrous.sns.data.economy

import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.InventoryProductRequirement
import io.wondrous.sns.data.model.gifts.SubscriptionProductRequirement
import javax.inject.Inject

/**
 * Orders a gift catalog as the gifts config asks: with [showUnlockedGiftsFirst] the gifts that the
 * user's inventory unlocks come before the others, each group in catalog order.
 */
class TmgGiftsSortHelper @Inject constructor(
    private val configRepository: ConfigRepository,
    private val inventoryRepository: InventoryRepository
) {

    fun sort(gifts: List<VideoGiftProduct>): Observable<List<VideoGiftProduct>> =
        configRepository.giftsConfig.take(1).flatMap { config ->
            if (!config.showUnlockedGiftsFirst) {
                Observable.just(gifts)
            } else {
                inventoryRepository.getUserInventory().take(1)
                    .map { inventory -> gifts.sortedByDescending { isUnlocked(it, inventory) } }
            }
        }

    /**
     * Whether [gift] asks the sender to hold an inventory or subscription product and [inventory]
     * holds all it asks; a gift that asks for none is not an unlocked one.
     */
    private fun isUnlocked(gift: VideoGiftProduct, inventory: UserInventory): Boolean {
        val skus = gift.requirements?.self?.all.orEmpty().mapNotNull {
            when (it) {
                is InventoryProductRequirement -> it.sku
                is SubscriptionProductRequirement -> it.sku
                else -> null
            }
        }
        return skus.isNotEmpty() && skus.all { inventory.hasPurchased(it) }
    }
}
