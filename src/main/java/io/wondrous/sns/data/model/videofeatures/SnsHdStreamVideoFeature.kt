/*
 * Carries a broadcast feature's type string and its unsupported-feature action, both fixed at
 * construction.
 */
package io.wondrous.sns.data.model.videofeatures

import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.UnsupportedFeatureAction

class SnsHdStreamVideoFeature(
        override val type: String,
        override val unsupportedAction: UnsupportedFeatureAction
) : SnsBroadcastFeature
