/*
 * Holds recharge-menu settings: an enabled flag plus badge placements for list and grid layouts;
 * every field has a default, so a call with no arguments yields a disabled menu.
 */
package io.wondrous.sns.data.config

data class RechargeMenuItems(
        val enabled: Boolean = false,
        val listPercentageOffPosition: VerticalPosition = VerticalPosition.BOTTOM,
        val listStrikethroughPosition: VerticalPosition = VerticalPosition.TOP,
        val listUpsellPosition: VerticalPosition = VerticalPosition.BOTTOM,
        val gridUpsellPosition: VerticalPosition = VerticalPosition.BOTTOM,
        val gridValueAddPosition: HorizontalPosition = HorizontalPosition.RIGHT
)
