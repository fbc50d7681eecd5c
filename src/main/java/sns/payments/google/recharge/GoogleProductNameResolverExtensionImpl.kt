package sns.payments.google.recharge

import sns.payments.data.internal.GoogleProductNameResolver
import sns.payments.data.internal.GoogleProductNameResolverExtension

/**
 * Offers the Google product name resolver of [component] to the plugin registry.
 */
internal class GoogleProductNameResolverExtensionImpl(
    private val component: GoogleRechargeComponent
) : GoogleProductNameResolverExtension {

    override fun productNameResolver(): GoogleProductNameResolver =
        component.googleProductNameResolver()
}
