/*
 * Plugin extension through which the recharge menu passes a URL to be opened by the registered
 * implementation.
 */
package io.wondrous.sns.economy

import androidx.fragment.app.Fragment
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor
import sns.plugins.internal.SnsPluginBuilder
import sns.plugins.registerPlugin

interface RechargeMenuOpenUrlExtension : SnsPluginExtension {
    fun openUrl(url: String)

    object Descriptor : SnsPluginExtensionDescriptor<RechargeMenuOpenUrlExtension>(RechargeMenuOpenUrlExtension::class.java)

    companion object {
        // Wraps the extension in a plugin that holds only it, keyed by Descriptor, and registers
        // that plugin with the fragment as token; requireContext throws if the fragment is not
        // attached.
        fun registerExtension(extension: RechargeMenuOpenUrlExtension, fragment: Fragment) {
            registerPlugin(
                context = fragment.requireContext(),
                plugin = SnsPluginBuilder()
                    .addExtension(Descriptor, extension)
                    .build(),
                token = fragment
            )
        }
    }
}
