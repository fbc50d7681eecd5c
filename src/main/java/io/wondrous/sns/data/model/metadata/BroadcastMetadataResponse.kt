package io.wondrous.sns.data.model.metadata

/**
 * A broadcast's metadata as the server reports it. No caller reads a part of it yet.
 */
class BroadcastMetadataResponse
