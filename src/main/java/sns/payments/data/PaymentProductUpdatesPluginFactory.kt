/*
 * Builds a PaymentProductUpdatesUseCase from the plugin extensions found in the registry.
 */
package sns.payments.data

import io.wondrous.sns.economy.RechargeMenuSource
import sns.plugins.SnsPluginRegistry

class PaymentProductUpdatesPluginFactory(
    private val registry: SnsPluginRegistry
) : PaymentProductUpdatesUseCase.Factory {

    /**
     * Tries each registered extension in order and returns the first non-null use case. If none
     * yields one, requireNotNull throws IllegalArgumentException naming the source.
     */
    override fun create(source: RechargeMenuSource): PaymentProductUpdatesUseCase =
        requireNotNull(
            registry.getExtensions(PaymentProductUpdatesExtension.Descriptor)
                .firstNotNullOfOrNull { extension ->
                    extension.updatesUseCaseFactory().create(source)
                }
        ) { "Failed to find PaymentProductUpdatesExtension and create PaymentProductUpdatesUseCase for $source" }
}
