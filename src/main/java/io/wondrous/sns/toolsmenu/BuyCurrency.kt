/*
 * Currency item holding its own title, icon and balance text.
 */
package io.wondrous.sns.toolsmenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class BuyCurrency(
    @StringRes val name: Int,
    @DrawableRes val icon: Int,
    val balance: String
) : ToolsMenuItem()
