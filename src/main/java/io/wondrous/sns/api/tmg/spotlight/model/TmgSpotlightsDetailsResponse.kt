package io.wondrous.sns.api.tmg.spotlight.model

/**
 * The user's spotlight standing and a page of the spotlighted streamers, continued from
 * [nextCursor].
 */
data class TmgSpotlightsDetailsResponse(
    val rank: Int,
    val pointsTilNextRank: Long,
    val pointsTilFirstRank: Long,
    val score: Long,
    val items: List<TmgSpotlightDetails> = emptyList(),
    val nextCursor: String?
)
