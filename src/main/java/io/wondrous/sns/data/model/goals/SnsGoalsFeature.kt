package io.wondrous.sns.data.model.goals

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature

/**
 * The broadcast's running goal as a broadcast feature.
 */
data class SnsGoalsFeature(
    val goal: Goal,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
