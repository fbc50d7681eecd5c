/*
 * Unlockables settings: categories for each tab (the tab id may be null), the live tabs, and which
 * source unlocks items.
 */
package io.wondrous.sns.data.config


interface UnlockablesConfig {

    fun categoriesFor(tabId: String?): List<String>

    val liveTabs: List<String>

    val unlockedBy: UnlockSource

    enum class UnlockSource {
        INVENTORY_ONLY,
        VIP_ONLY,
        DUAL_READ
    }
}
