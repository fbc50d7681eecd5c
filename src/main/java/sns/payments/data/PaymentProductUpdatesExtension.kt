/*
 * A plugin extension that hands out the factory for payment product update use cases; Descriptor
 * carries this interface's class.
 */
package sns.payments.data

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

interface PaymentProductUpdatesExtension : SnsPluginExtension {
    fun updatesUseCaseFactory(): PaymentProductUpdatesUseCase.Factory

    object Descriptor : SnsPluginExtensionDescriptor<PaymentProductUpdatesExtension>(PaymentProductUpdatesExtension::class.java)
}
