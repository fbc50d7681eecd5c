/*
 * Holds the use-item upsell on/off flag and its low-stock threshold.
 */
package io.wondrous.sns.data.config

data class ConsumableUseItemUpsellConfig(
    val isEnabled: Boolean,
    val lowStockThreshold: Int
)
