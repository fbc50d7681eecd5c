package io.wondrous.sns.data.model.metadata

/**
 * A broadcast's metadata as the server reports it: the streamer's [userId] and the [features]
 * running in the broadcast.
 */
data class BroadcastMetadataResponse(
    val userId: String?,
    val features: List<SnsBroadcastFeature>
)
