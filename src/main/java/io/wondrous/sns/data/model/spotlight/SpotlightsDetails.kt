package io.wondrous.sns.data.model.spotlight

import io.wondrous.sns.data.model.CursorPage

/**
 * The user's spotlight standing: [rank], the points to the next and to the first rank, the
 * [score], and a page of the spotlighted streamers.
 */
data class SpotlightsDetails(
    val rank: Int,
    val pointsTilNextRank: Long,
    val pointsTilFirstRank: Long,
    val score: Long,
    val items: CursorPage<SpotlightDetailsItem>
)
