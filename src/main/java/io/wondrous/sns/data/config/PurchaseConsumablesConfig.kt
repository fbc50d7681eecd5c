package io.wondrous.sns.data.config

/**
 * Whether consumables can be bought from their menu.
 */
data class PurchaseConsumablesConfig(private val menuEnabled: Boolean) {
    val isEnabled: Boolean
        get() = menuEnabled
}
