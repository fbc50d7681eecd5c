package io.wondrous.sns.data.model.treasuredrop

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.metadata.SnsFeature

/**
 * Carries a treasure drop as an SnsFeature, with unsupportedFeatureAction required by that interface.
 */
data class SnsTreasureDropFeature(
    val treasureDrop: SnsTreasureDrop,
    override val unsupportedFeatureAction: UnsupportedFeatureAction
) : SnsFeature
