package sns.payments.google.recharge

import sns.payments.data.PaymentProductUpdatesExtension
import sns.payments.data.PaymentProductUpdatesUseCase

/**
 * Offers the Google product updates of [component] to the plugin registry.
 */
internal class PaymentProductUpdatesExtensionImpl(
    private val component: GoogleRechargeComponent
) : PaymentProductUpdatesExtension {

    override fun updatesUseCaseFactory(): PaymentProductUpdatesUseCase.Factory =
        component.paymentProductUpdatesUseCaseFactory()
}
