/*
 * Whether bottom navigation is enabled, and the item types it holds.
 */
package com.obbevio.home.navigation

import com.obbevio.model.HomeItem

data class HomeBottomNavigationConfig(
    val isEnabled: Boolean,
    val items: List<HomeItem.HomeItemType>
)
