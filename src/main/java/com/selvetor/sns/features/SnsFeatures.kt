package com.selvetor.sns.features

/**
 * Tells which [SnsFeature]s are active.
 */
abstract class SnsFeatures {

    abstract fun isActive(feature: SnsFeature): Boolean

    /**
     * The features that are on whatever the host app chose; none by default.
     */
    protected open fun defaultFeatures(): Set<SnsFeature> = emptySet()
}
