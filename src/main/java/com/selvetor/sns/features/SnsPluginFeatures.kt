package com.selvetor.sns.features

import sns.plugins.SnsPluginRegistry

/**
 * The features that the registered plugins switch on: a feature is active when any
 * [SnsFeaturesExtension] says so.
 */
class SnsPluginFeatures(private val registry: SnsPluginRegistry) : SnsFeatures() {

    override fun isActive(feature: SnsFeature): Boolean =
        registry.getExtensions(SnsFeaturesExtension.Descriptor).any { it.features().isActive(feature) }
}
