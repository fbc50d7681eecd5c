/*
 * Builds the SNS plugin and registers the injected photo navigator extension provider under that
 * extension's descriptor as soon as the plugin is constructed.
 */
package com.obbevio.sns.plugin

import io.wondrous.sns.photo.SnsPhotoNavigatorExtension

import javax.inject.Inject
import javax.inject.Provider

import sns.plugins.BaseSnsPlugin

class TaggedSnsPlugin @Inject constructor(
    photoNavigatorExtensionProvider: Provider<SnsPhotoNavigatorExtension>
) : BaseSnsPlugin() {

    init {
        registerExtensionProvider(SnsPhotoNavigatorExtension.Descriptor, photoNavigatorExtensionProvider)
    }
}
