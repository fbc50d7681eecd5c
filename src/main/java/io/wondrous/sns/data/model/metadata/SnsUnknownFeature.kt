package io.wondrous.sns.data.model.metadata

import io.wondrous.sns.data.model.UnsupportedFeatureAction

/**
 * A broadcast feature this app has no model for: only its [type] and what to do about it.
 */
data class SnsUnknownFeature(
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
