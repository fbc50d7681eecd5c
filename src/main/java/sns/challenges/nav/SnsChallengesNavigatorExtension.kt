/*
 * Finds a challenges navigator through the plugin registry, using the nested Descriptor to look up
 * extensions of this type.
 */
package sns.challenges.nav

import android.content.Context
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor
import sns.plugins.requirePluginRegistry

abstract class SnsChallengesNavigatorExtension : SnsPluginExtension {

    abstract fun navigator(): SnsChallengesNavigator

    companion object {

        fun from(context: Context): SnsChallengesNavigator? {
            // Uses only the first matching extension and returns null when none is registered.
            return requirePluginRegistry(context).getExtensions(Descriptor).firstOrNull()?.navigator()
        }
    }

    object Descriptor : SnsPluginExtensionDescriptor<SnsChallengesNavigatorExtension>(SnsChallengesNavigatorExtension::class.java)
}
