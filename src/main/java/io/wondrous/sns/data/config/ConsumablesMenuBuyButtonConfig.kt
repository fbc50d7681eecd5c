/*
 * Carries one flag for whether the consumables menu buy button is enabled.
 */
package io.wondrous.sns.data.config

data class ConsumablesMenuBuyButtonConfig(
    val isEnabled: Boolean
)
