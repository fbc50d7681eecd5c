/*
 * A plugin contract for purchase flows. Descriptor is the key the plugin registry uses to find
 * these extensions.
 */
package sns.payments.purchase

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

interface PurchaseFlowExtension : SnsPluginExtension {
    fun purchaseFlowFragmentFactory(): PurchaseFlowFragmentFactory

    object Descriptor : SnsPluginExtensionDescriptor<PurchaseFlowExtension>(PurchaseFlowExtension::class.java)
}
