package sns.payments.purchase

import androidx.fragment.app.Fragment
import io.wondrous.sns.economy.RechargeMenuSource
import sns.plugins.SnsPluginRegistry

class PurchaseFlowPluginFactory(
    private val registry: SnsPluginRegistry
) : PurchaseFlowFragmentFactory {

    /**
     * The first registered extension makes the fragment; if none is registered, throws
     * IllegalArgumentException naming the source.
     */
    override fun <T> createPurchaseFlowFragment(source: RechargeMenuSource): T
        where T : Fragment,
              T : PurchaseFlowCallback =
        requireNotNull(
            registry.getExtensions(PurchaseFlowExtension.Descriptor).firstOrNull()
        ) { "Failed to find PurchaseFlowExtension and create purchase flow for $source" }
            .purchaseFlowFragmentFactory()
            .createPurchaseFlowFragment(source)
}
