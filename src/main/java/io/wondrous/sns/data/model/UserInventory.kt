package io.wondrous.sns.data.model

/**
 * The products a user holds.
 */
interface UserInventory {

    fun entries(): Set<InventoryEntry>

    val skus: Set<String>

    /**
     * The VIP tiers the held products give; empty for a user who is not VIP.
     */
    val vipTiers: List<SnsBadgeTier>

    /**
     * The total quantity held of [sku], 0 when none.
     */
    fun getQuantity(sku: String): Int

    /**
     * Whether any of [requires] is held.
     */
    fun hasAny(requires: Set<String>): Boolean

    fun hasPurchased(sku: String): Boolean = skus.contains(sku)
}
