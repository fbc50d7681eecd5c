package io.wondrous.sns.api.tmg.metadata.model

/**
 * A feature a broadcast's metadata carries; what an app that can't show it should do.
 */
interface TmgSnsBroadcastFeature {
    val incompatibleAction: String
}
