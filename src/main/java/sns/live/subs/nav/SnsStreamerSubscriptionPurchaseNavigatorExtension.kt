/*
 * Lets a plugin supply the streamer subscription purchase navigator. A subclass implements the
 * navigation and is registered under Descriptor. from() then looks it up in the plugin registry
 * that the context reaches.
 */
package sns.live.subs.nav

import android.content.Context
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor
import sns.plugins.requirePluginRegistry

/**
 * A plugin's [SnsStreamerSubscriptionPurchaseNavigator]; without one, subscriptions are not offered.
 */
abstract class SnsStreamerSubscriptionPurchaseNavigatorExtension : SnsPluginExtension, SnsStreamerSubscriptionPurchaseNavigator {

    companion object {

        fun from(context: Context): SnsStreamerSubscriptionPurchaseNavigatorExtension? {
            // Takes the first registered extension, so with several registered only one is used;
            // null when none is.
            return requirePluginRegistry(context).getExtensions(Descriptor).firstOrNull()
        }
    }

    object Descriptor : SnsPluginExtensionDescriptor<SnsStreamerSubscriptionPurchaseNavigatorExtension>(
        SnsStreamerSubscriptionPurchaseNavigatorExtension::class.java
    )
}
