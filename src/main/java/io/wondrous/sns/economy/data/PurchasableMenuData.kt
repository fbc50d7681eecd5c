package io.wondrous.sns.economy.data

import io.wondrous.sns.economy.PurchasableMenuTab

/**
 * One tab of a purchasable menu: its products, the state to show and the saved scroll position.
 */
data class PurchasableMenuData<T>(
    val tab: PurchasableMenuTab,
    val state: ProductCatalogState,
    val products: List<T>,
    val innerIndex: Int
)
