/*
 * Holds a list of tools menu item types, always passing true to ToolsMenuVisibility.
 */
package io.wondrous.sns.feed2

import io.wondrous.sns.data.config.ToolsMenuItemType

data class ToolsMenu(
    val items: List<ToolsMenuItemType>
) : ToolsMenuVisibility(true)
