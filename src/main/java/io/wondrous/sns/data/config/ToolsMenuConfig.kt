/*
 * A tools menu switch, plus its main and overflow item lists typed by ToolsMenuItemType.
 */
package io.wondrous.sns.data.config


interface ToolsMenuConfig {

    val enabled: Boolean

    fun getItems(): List<ToolsMenuItemType>

    fun getOverflowItems(): List<ToolsMenuItemType>
}
