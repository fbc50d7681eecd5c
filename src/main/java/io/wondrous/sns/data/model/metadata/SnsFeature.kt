/*
 * Requires each feature to expose its UnsupportedFeatureAction.
 */
package io.wondrous.sns.data.model.metadata

import io.wondrous.sns.data.model.UnsupportedFeatureAction

interface SnsFeature {
    val unsupportedFeatureAction: UnsupportedFeatureAction
}
