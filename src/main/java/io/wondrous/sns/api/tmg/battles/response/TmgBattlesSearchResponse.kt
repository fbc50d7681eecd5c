/*
 * Gson reads battles and metadata; to get the next page, pass metadata.nextCursor to
 * getActiveBattles while hasMore is true.
 */
package io.wondrous.sns.api.tmg.battles.response

import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamer

/**
 * A page of active battles and whether more follow.
 */
data class TmgBattlesSearchResponse(
    val battles: List<Battle>,
    val metadata: Metadata
) {
    data class Battle(
        val battleId: String,
        val tag: String,
        val streamers: List<TmgBattleStreamer>
    )

    data class Metadata(
        val hasMore: Boolean,
        val nextCursor: String?
    )
}
