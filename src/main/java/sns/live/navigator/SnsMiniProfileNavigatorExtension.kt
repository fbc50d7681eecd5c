package sns.live.navigator

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * Offers the mini profile navigator to the plugin registry.
 */
abstract class SnsMiniProfileNavigatorExtension : SnsPluginExtension {

    abstract fun navigator(): SnsMiniProfileNavigator

    object Descriptor : SnsPluginExtensionDescriptor<SnsMiniProfileNavigatorExtension>(SnsMiniProfileNavigatorExtension::class.java)
}
