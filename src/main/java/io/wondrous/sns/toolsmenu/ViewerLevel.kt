/*
 * Tools-menu item carrying the viewer's UserLevel, compared by value as a data class.
 */
package io.wondrous.sns.toolsmenu

import io.wondrous.sns.data.model.levels.UserLevel

data class ViewerLevel constructor(
    val userLevel: UserLevel
) : ToolsMenuItem()
