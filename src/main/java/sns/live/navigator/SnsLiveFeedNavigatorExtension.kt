package sns.live.navigator

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * Offers the live feed navigator to the plugin registry.
 */
abstract class SnsLiveFeedNavigatorExtension : SnsPluginExtension {

    abstract fun navigator(): SnsLiveFeedNavigator

    object Descriptor : SnsPluginExtensionDescriptor<SnsLiveFeedNavigatorExtension>(SnsLiveFeedNavigatorExtension::class.java)
}
