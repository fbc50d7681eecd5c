package io.wondrous.sns.data.model

/**
 * An inventory made of its entries, with the VIP tiers ([badges]) they give.
 */
data class UserInventoryData(
    private val entryList: List<InventoryEntry>,
    private val badges: List<SnsBadgeTier>
) : UserInventory {

    override fun entries(): Set<InventoryEntry> = entryList.toSet()

    override val skus: Set<String>
        get() = entryList.mapTo(HashSet()) { it.sku }

    override val vipTiers: List<SnsBadgeTier>
        get() = badges

    override fun getQuantity(sku: String): Int = entryList.filter { it.sku == sku }.sumOf { it.quantity }

    override fun hasAny(requires: Set<String>): Boolean = requires.any { skus.contains(it) }
}
