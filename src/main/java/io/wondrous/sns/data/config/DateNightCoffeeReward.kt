/*
 * Pairs a coffee reward card's name with its list of places.
 */
package io.wondrous.sns.data.config

data class DateNightCoffeeReward(
    val cardName: String,
    val placesToVisit: List<String>
)
