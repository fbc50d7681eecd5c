package io.wondrous.sns.api.tmg.streamhistory.response

import io.wondrous.sns.api.tmg.TmgMetadata

/**
 * One page of the current user's past broadcasts, with the cursor of the next page in [metadata].
 */
data class TmgStreamHistoryResponse(
    val broadcasts: List<Broadcast>,
    val metadata: TmgMetadata
) {
    data class Broadcast(val broadcastId: String)
}
