package io.wondrous.sns.api.tmg.metadata.response

import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBroadcastFeature

/**
 * A broadcast's metadata: its streamer and the features it carries.
 */
data class TmgBroadcastMetadataResponse(
    val userId: String?,
    val features: List<TmgSnsBroadcastFeature>
)
