/*
 * Pairs the drop-rate entries with the number of fraction digits used when formatting them.
 */
package io.wondrous.sns.droprate

data class DropRateItems(
    val items: List<DropRateItem>,
    val formatterFractionDigits: Int,
)
