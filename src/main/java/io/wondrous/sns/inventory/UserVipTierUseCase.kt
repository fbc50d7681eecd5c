package io.wondrous.sns.inventory

import io.reactivex.Observable
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.model.SnsBadgeTier

/**
 * The user's VIP tier, taken from the inventory.
 */
class UserVipTierUseCase(private val inventoryRepository: InventoryRepository) {

    /**
     * The highest tier the inventory grants, or TIER_NONE when it grants none.
     */
    val userVipTier: Observable<SnsBadgeTier>
        get() = inventoryRepository.getUserInventory().map { it.vipTiers.maxOrNull() ?: SnsBadgeTier.TIER_NONE }
}
