package com.selvetor.sns.features.internal

import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures

/**
 * [SnsFeatures] implementation which merges a list of other [SnsFeatures].
 */
class CompositeSnsFeatures(
    private val features: Iterable<SnsFeatures>
) : SnsFeatures() {

    constructor(vararg features : SnsFeatures) : this(features.asList())

    /**
     * A feature counts as active if any delegate reports it; with no delegates, nothing is active.
     */
    override fun isActive(feature: SnsFeature) = features.any { it.isActive(feature) }
}
