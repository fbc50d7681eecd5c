package com.obbevio.home.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.obbevio.api.v1.model.AlertType
import com.obbevio.model.HomeItem

/**
 * One item of the home bottom menu. The aliases are the item types that select this item too.
 */
data class HomeBottomItem(
    val itemType: HomeItem.HomeItemType,
    @IdRes val menuId: Int,
    val alertType: AlertType,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val aliases: List<HomeItem.HomeItemType> = emptyList()
)
