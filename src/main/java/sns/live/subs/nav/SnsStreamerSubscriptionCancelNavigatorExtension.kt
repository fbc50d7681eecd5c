/*
 * Lets a plugin supply the streamer subscription cancel navigator. A subclass implements the
 * navigation and is registered under Descriptor. from() then looks it up in the plugin registry
 * that the context reaches.
 */
package sns.live.subs.nav

import android.content.Context
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor
import sns.plugins.requirePluginRegistry

/**
 * A plugin's [SnsStreamerSubscriptionCancelNavigator]; without one, cancelling is not offered.
 */
abstract class SnsStreamerSubscriptionCancelNavigatorExtension : SnsPluginExtension, SnsStreamerSubscriptionCancelNavigator {

    companion object {

        fun from(context: Context): SnsStreamerSubscriptionCancelNavigatorExtension? {
            // Takes the first registered extension, so with several registered only one is used;
            // null when none is.
            return requirePluginRegistry(context).getExtensions(Descriptor).firstOrNull()
        }
    }

    object Descriptor : SnsPluginExtensionDescriptor<SnsStreamerSubscriptionCancelNavigatorExtension>(
        SnsStreamerSubscriptionCancelNavigatorExtension::class.java
    )
}
