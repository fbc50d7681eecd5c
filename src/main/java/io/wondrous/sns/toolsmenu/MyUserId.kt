/*
 * Menu item that carries only a user id string.
 */
package io.wondrous.sns.toolsmenu

internal data class MyUserId(val id: String) : ToolsMenuItem()
