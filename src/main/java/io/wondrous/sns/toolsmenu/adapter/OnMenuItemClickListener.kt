package io.wondrous.sns.toolsmenu.adapter

import io.wondrous.sns.toolsmenu.ToolsMenuItem
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * Told of a click on a tools menu entry, with where it leads and the entry's position.
 */
fun interface OnMenuItemClickListener {

    fun onItemClicked(item: ToolsMenuItem, navigationRoute: NavigationRoute, position: Int)
}
