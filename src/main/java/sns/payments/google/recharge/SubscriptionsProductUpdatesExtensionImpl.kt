package sns.payments.google.recharge

import sns.payments.data.SubscriptionsProductUpdatesExtension
import sns.payments.data.SubscriptionsProductUpdatesUseCase

/**
 * Offers the Google subscription product updates of [component] to the plugin registry.
 */
internal class SubscriptionsProductUpdatesExtensionImpl(
    private val component: GoogleRechargeComponent
) : SubscriptionsProductUpdatesExtension {

    override fun updatesUseCaseFactory(): SubscriptionsProductUpdatesUseCase.Factory =
        component.subscriptionsProductUpdatesUseCaseFactory()
}
