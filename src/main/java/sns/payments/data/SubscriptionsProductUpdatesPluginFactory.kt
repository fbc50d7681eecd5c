/*
 * Creates a SubscriptionsProductUpdatesUseCase from the first plugin extension able to build one
 * for the given user, payment type, subscription type and source.
 */
package sns.payments.data

import io.wondrous.sns.data.model.payments.PaymentType
import sns.live.subs.data.SubsType
import sns.plugins.SnsPluginRegistry

class SubscriptionsProductUpdatesPluginFactory(
    private val registry: SnsPluginRegistry
) : SubscriptionsProductUpdatesUseCase.Factory {

    /**
     * Extensions are tried in registry order and the first non-null result is used. The nullable
     * source is passed on as it is. If no extension yields a use case, IllegalArgumentException is
     * thrown with userId, paymentType and source in the message.
     */
    override fun create(userId: String, paymentType: PaymentType, subsType: SubsType, source: String?): SubscriptionsProductUpdatesUseCase =
        requireNotNull(
            registry.getExtensions(SubscriptionsProductUpdatesExtension.Descriptor)
                .firstNotNullOfOrNull { extension ->
                    extension.updatesUseCaseFactory().create(userId, paymentType, subsType, source)
                }
        ) { "Failed to find SubscriptionsProductUpdatesExtension and create SubscriptionsProductUpdatesUseCase for userId=$userId, paymentType=$paymentType, source=$source" }
}
