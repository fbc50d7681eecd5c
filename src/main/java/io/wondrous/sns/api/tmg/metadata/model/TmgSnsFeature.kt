/*
 * Common contract for feature metadata models, each carrying an incompatibleAction.
 */
package io.wondrous.sns.api.tmg.metadata.model

interface TmgSnsFeature {
    val incompatibleAction: String
}
