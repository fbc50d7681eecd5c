/*
 * A plugin extension that hands out the factory for subscription product update use cases;
 * Descriptor carries this interface's class.
 */
package sns.payments.data

import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

interface SubscriptionsProductUpdatesExtension : SnsPluginExtension {
    fun updatesUseCaseFactory(): SubscriptionsProductUpdatesUseCase.Factory

    object Descriptor : SnsPluginExtensionDescriptor<SubscriptionsProductUpdatesExtension>(SubscriptionsProductUpdatesExtension::class.java)
}
