/*
 * Reports a feature as active exactly when the given collection contains it, using the
 * collection's own contains check.
 */
package com.selvetor.sns.features.internal

import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures

/**
 * static [SnsFeatures] implementation.
 */
open class StaticSnsFeatures(private val features: Iterable<SnsFeature>) : SnsFeatures() {
    override fun isActive(feature: SnsFeature) = features.contains(feature)
}
