package io.wondrous.sns.data.model.videofeatures

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.UnsupportedFeatureAction

/**
 * A video effect of a broadcast; [actionByNetwork] tells per network what to do where the effect
 * is not supported, beside the overall [unsupportedAction].
 */
data class SnsVideoFeature(
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction,
    val actionByNetwork: Map<String, UnsupportedFeatureAction>
) : SnsBroadcastFeature
