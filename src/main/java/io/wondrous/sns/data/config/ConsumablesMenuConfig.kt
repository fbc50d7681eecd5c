/*
 * Groups the consumables menu's buy-button and use-item upsell settings into one value.
 */
package io.wondrous.sns.data.config

data class ConsumablesMenuConfig(
    val consumablesMenuBuyButtonConfig: ConsumablesMenuBuyButtonConfig,
    val consumableUseItemUpsellConfig: ConsumableUseItemUpsellConfig,
)
