package io.wondrous.sns.push.extension

import io.wondrous.sns.push.SnsPushHandler
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * A plugin's push handler, which the router tries beside the handlers registered on it.
 */
interface SnsPushHandlerExtension : SnsPluginExtension {

    val pushHandler: SnsPushHandler

    object Descriptor : SnsPluginExtensionDescriptor<SnsPushHandlerExtension>(SnsPushHandlerExtension::class.java)
}
