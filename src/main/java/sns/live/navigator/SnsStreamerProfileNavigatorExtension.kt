package sns.live.navigator

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * Offers the streamer profile navigator to the plugin registry.
 */
abstract class SnsStreamerProfileNavigatorExtension : SnsPluginExtension {

    abstract fun navigator(): SnsStreamerProfileNavigator

    object Descriptor : SnsPluginExtensionDescriptor<SnsStreamerProfileNavigatorExtension>(SnsStreamerProfileNavigatorExtension::class.java)
}
