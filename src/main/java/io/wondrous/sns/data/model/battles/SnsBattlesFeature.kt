package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature

/**
 * The [battle] a broadcast is in.
 */
data class SnsBattlesFeature(
    val battle: SnsBattle,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
