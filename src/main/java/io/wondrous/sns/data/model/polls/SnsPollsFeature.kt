/*
 * Wraps a Poll as a broadcast feature and supplies the type and unsupported-feature action that
 * SnsBroadcastFeature requires its implementers to override.
 */
package io.wondrous.sns.data.model.polls

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.UnsupportedFeatureAction

data class SnsPollsFeature(
    val poll: Poll,
    override val type: String,
    override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
