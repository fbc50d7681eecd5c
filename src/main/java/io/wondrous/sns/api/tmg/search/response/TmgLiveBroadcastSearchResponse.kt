package io.wondrous.sns.api.tmg.search.response

import io.wondrous.sns.api.tmg.TmgMetadata
import io.wondrous.sns.api.tmg.profile.model.TmgProfile

/**
 * One page of live broadcasts a search found, with the cursor of the next page in [metadata].
 */
data class TmgLiveBroadcastSearchResponse(
    val broadcasts: List<Broadcast>,
    val metadata: TmgMetadata
) {
    data class Broadcast(
        val broadcastId: String,
        val streamDescription: String?,
        val totalViewers: Int?,
        val distanceInKm: Float?,
        val user: TmgProfile?
    )
}
