package io.wondrous.sns.api.tmg.contests.model

/**
 * The contest positions that are highlighted, when [enabled].
 */
data class TmgSweetSpot(
    val enabled: Boolean?,
    val places: List<Place> = emptyList()
) {
    data class Place(val position: Int)
}
