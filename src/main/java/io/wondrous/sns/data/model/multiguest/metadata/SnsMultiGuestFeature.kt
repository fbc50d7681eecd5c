package io.wondrous.sns.data.model.multiguest.metadata

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature

/**
 * Marks a broadcast that runs with several guests.
 */
data class SnsMultiGuestFeature(
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
