package io.wondrous.sns.data.model.broadcast.guest

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature

/**
 * The broadcast's guest settings as a broadcast feature.
 */
data class SnsGuestFeature(
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction,
    val settings: GuestSettings
) : SnsBroadcastFeature
