/*
 * Plugins add features through this extension; SnsPluginFeatures finds every one registered under
 * its Descriptor.
 */
package com.selvetor.sns.features

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * Lets a plugin switch features on.
 */
interface SnsFeaturesExtension : SnsPluginExtension {
    fun features(): SnsFeatures

    object Descriptor : SnsPluginExtensionDescriptor<SnsFeaturesExtension>(SnsFeaturesExtension::class.java)
}
