/*
 * Block list menu entry with fixed title, icon and route; its flag is not passed to GenericItem.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

import sns.core.R

internal data class BlockList(val isBlockedUsersListEnabled:Boolean) : GenericItem(
    titleStringResource = R.string.sns_live_tools_menu_block_list,
    iconDrawableResource = R.drawable.sns_ic_block_32dp,
    navigationRoute = NavigationRoute.BLOCK_LIST
)
