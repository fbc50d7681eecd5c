package com.selvetor.sns.features

import com.selvetor.sns.features.internal.CompositeSnsFeatures
import com.selvetor.sns.features.internal.StaticSnsFeatures

/**
 * Tells which [SnsFeature]s are active.
 */
abstract class SnsFeatures {

    abstract fun isActive(feature: SnsFeature): Boolean

    /**
     * The features that are on whatever the host app chose; none by default.
     */
    protected open fun defaultFeatures(): Set<SnsFeature> = emptySet()

    companion object {

        /** Active when any of [features] says so. */
        @JvmStatic
        fun compose(features: List<SnsFeatures>): SnsFeatures = CompositeSnsFeatures(features)

        /** The features on whatever the host app chose: none. */
        @JvmStatic
        fun defaults(): SnsFeatures = StaticSnsFeatures(emptyList())
    }
}
