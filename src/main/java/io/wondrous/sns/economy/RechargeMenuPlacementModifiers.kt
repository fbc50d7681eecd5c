/*
 * Immutable placement settings for recharge menu labels, split into list-view and grid-view
 * positions.
 */
package io.wondrous.sns.economy

import io.wondrous.sns.data.config.HorizontalPosition
import io.wondrous.sns.data.config.VerticalPosition

/**
 * Every field has a default, so a no-argument instance gives the standard layout and copy() can
 * change single positions.
 */
data class RechargeMenuPlacementModifiers(
    // Used in list view
    val listPercentageOffPosition: VerticalPosition = VerticalPosition.BOTTOM,
    val listStrikethroughPosition: VerticalPosition = VerticalPosition.TOP,
    val listUpsellPosition: VerticalPosition = VerticalPosition.BOTTOM,

    // Used in grid view
    val gridUpsellPosition: VerticalPosition = VerticalPosition.BOTTOM,
    val gridValueAddPosition: HorizontalPosition = HorizontalPosition.RIGHT,
    val gridPricePosition: RechargeMenuGridPricePosition = RechargeMenuGridPricePosition.CENTER
)
