package io.wondrous.sns.data.consumables.spotlight

/**
 * How long a spotlight lasts once used.
 */
data class SpotlightDetails(
    val duration: Long
)
