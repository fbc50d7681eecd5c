package io.wondrous.sns.data.model.spotlight

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature

/**
 * The broadcast's spotlight [rank] as a broadcast feature.
 */
data class SnsSpotlightFeature(
    val rank: Int,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
