package io.wondrous.sns.api.tmg.live.model

import io.wondrous.sns.api.tmg.TmgMetadata

/**
 * One page of a broadcast's viewers and its fans among them, with the next page's score in [metadata].
 */
data class TmgBroadcastViewersResponse(
    val viewers: List<TmgBroadcastViewer> = emptyList(),
    val fans: List<TmgBroadcastViewer> = emptyList(),
    val metadata: TmgMetadata = TmgMetadata()
)
