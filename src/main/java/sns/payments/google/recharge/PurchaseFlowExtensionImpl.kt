package sns.payments.google.recharge

import sns.payments.purchase.PurchaseFlowExtension
import sns.payments.purchase.PurchaseFlowFragmentFactory

/**
 * Offers the Google purchase flow of [component] to the plugin registry.
 */
internal class PurchaseFlowExtensionImpl(
    private val component: GoogleRechargeComponent
) : PurchaseFlowExtension {

    override fun purchaseFlowFragmentFactory(): PurchaseFlowFragmentFactory =
        component.googlePurchaseFlowComponent().purchaseFlowFragmentFactory()
}
