/*
 * Singleton inventory that owns nothing: it has no entries or SKUs, zero of any SKU, and false for
 * every hasAny check.
 */
package io.wondrous.sns.data.model

class EmptyUserInventory private constructor() : UserInventory {

    override fun entries(): Set<InventoryEntry> = emptySet()

    override val skus: Set<String>
        get() = emptySet()

    /**
     * Unlike the other members this is not empty, since it holds one TIER_NONE entry.
     */
    override val vipTiers: List<SnsBadgeTier>
        get() = listOf(SnsBadgeTier.TIER_NONE)

    override fun getQuantity(sku: String): Int {
        return 0
    }

    override fun hasAny(requires: Set<String>): Boolean {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE: UserInventory = EmptyUserInventory()
    }
}
