/*
 * Open tools-menu entry holding a title string resource, an icon drawable resource, the route it
 * opens, and a quantity that defaults to zero.
 */
package io.wondrous.sns.toolsmenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

open class GenericItem constructor(
    @StringRes val titleStringResource: Int,
    @DrawableRes val iconDrawableResource: Int,
    val navigationRoute: NavigationRoute,
    val quantity: Int = 0
) : ToolsMenuItem()
