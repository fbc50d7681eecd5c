/*
 * One drop-rate row: a gift name and its weight as a fraction of the total weight.
 */
package io.wondrous.sns.mysterywheel

data class MysteryWheelDropRateItem(val name: String, val percent: Float)
