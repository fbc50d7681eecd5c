package io.wondrous.sns.toolsmenu

import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

import sns.common.ui.R

/**
 * "More" menu item that holds the remaining [items].
 */
internal data class Overflow(
    val items: List<ToolsMenuItemType>
) : GenericItem(R.string.sns_more, sns.core.R.drawable.sns_ic_tools_overflow_32dp, NavigationRoute.OVERFLOW)
