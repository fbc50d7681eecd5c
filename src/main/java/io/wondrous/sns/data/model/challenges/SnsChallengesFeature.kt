/*
 * Carries a Challenge as a broadcast feature, together with its feature type string and the action
 * to take when the feature is unsupported.
 */
package io.wondrous.sns.data.model.challenges

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature

data class SnsChallengesFeature(
    val challenge: Challenge,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
