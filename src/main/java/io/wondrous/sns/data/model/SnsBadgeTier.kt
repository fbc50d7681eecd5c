package io.wondrous.sns.data.model

/**
 * The VIP badge tiers, from none up to 4, each with the inventory key that grants it.
 */
enum class SnsBadgeTier(val tier: Int, val inventoryKey: String?) {
    TIER_NONE(0, null),
    TIER_1(1, "key:vip_tier_1"),
    TIER_2(2, "key:vip_tier_2"),
    TIER_3(3, "key:vip_tier_3"),
    TIER_4(4, "key:vip_tier_4");

    companion object {

        /**
         * The tier that the inventory key grants; TIER_NONE for a key that grants none.
         */
        @JvmStatic
        fun findByInventoryKey(key: String?): SnsBadgeTier =
            values().firstOrNull { it.inventoryKey != null && it.inventoryKey == key } ?: TIER_NONE
    }
}
