package io.wondrous.sns.data.consumables.spotlight

/**
 * What a spotlight gives: how long it lasts once used ([duration]).
 */
data class SpotlightDetails(
    val duration: Long
)
