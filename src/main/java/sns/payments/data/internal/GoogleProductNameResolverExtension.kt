/*
 * A plugin extension that hands out a GoogleProductNameResolver; Descriptor carries this
 * interface's class for the plugin system.
 */
package sns.payments.data.internal

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

interface GoogleProductNameResolverExtension : SnsPluginExtension {
    fun productNameResolver(): GoogleProductNameResolver

    object Descriptor : SnsPluginExtensionDescriptor<GoogleProductNameResolverExtension>(GoogleProductNameResolverExtension::class.java)
}
