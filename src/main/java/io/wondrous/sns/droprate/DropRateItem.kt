/*
 * Holds one row: a display name, the percent as a fraction of 1, and a reward amount that defaults
 * to 1.
 */
package io.wondrous.sns.droprate

data class DropRateItem(
    val name: String?,
    val percent: Float,
    val amount: Int = 1
)
