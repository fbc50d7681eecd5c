package io.wondrous.sns.data.model.metadata

import io.wondrous.sns.data.model.UnsupportedFeatureAction

/**
 * A feature running in a broadcast, known by its [type]; [unsupportedAction] says what a client
 * that can't show it does.
 */
interface SnsBroadcastFeature {
    val type: String
    val unsupportedAction: UnsupportedFeatureAction
}
