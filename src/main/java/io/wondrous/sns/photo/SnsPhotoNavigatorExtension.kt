package io.wondrous.sns.photo

import android.content.Context
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor
import sns.plugins.requirePluginRegistry

/**
 * Offers the host app's photo navigator to the plugin registry.
 */
abstract class SnsPhotoNavigatorExtension : SnsPluginExtension {

    abstract fun navigator(): SnsPhotoNavigator

    companion object {

        /**
         * The navigator of the first registered extension; throws NoSuchElementException when no
         * plugin registered one.
         */
        fun from(context: Context): SnsPhotoNavigator {
            return requirePluginRegistry(context).getExtensions(Descriptor).first().navigator()
        }
    }

    object Descriptor : SnsPluginExtensionDescriptor<SnsPhotoNavigatorExtension>(SnsPhotoNavigatorExtension::class.java)
}
