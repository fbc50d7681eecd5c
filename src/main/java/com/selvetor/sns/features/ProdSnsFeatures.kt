/*
 * Treats a feature as active when it is in the injected set or in the base class's default set.
 */
package com.selvetor.sns.features

class ProdSnsFeatures(
    private val features: Set<SnsFeature>
) : SnsFeatures() {
    /**
     * Evaluated once during construction, so each isActive call checks a fixed set.
     */
    private val defaultFeatures: Set<SnsFeature> = defaultFeatures()

    override fun isActive(feature: SnsFeature): Boolean {
        return features.contains(feature) || defaultFeatures.contains(feature)
    }
}
