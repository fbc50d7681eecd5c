/*
 * App Startup initializer that registers the Google Play purchase-flow plugin, which carries four
 * extensions. Each extension is created on first request from one GoogleRechargeComponent that is
 * itself resolved lazily. The initializer also publishes billing and the purchase flow component
 * as separate services, but only once a GoogleRechargeComponent service is added to the locator.
 * It runs after the plugin registry initializer, so the registry exists before registration.
 */
package sns.payments.google.recharge

import android.content.Context
import androidx.startup.Initializer
import io.wondrous.sns.services.AndroidServiceLocator
import sns.payments.data.PaymentProductUpdatesExtension
import sns.payments.data.SubscriptionsProductUpdatesExtension
import sns.payments.data.internal.GoogleProductNameResolverExtension
import sns.payments.google.billing.SnsGoogleBilling
import sns.payments.purchase.PurchaseFlowExtension
import sns.payments.purchase.flow.google.GooglePurchaseFlowComponent
import sns.plugins.internal.SnsPluginBuilder
import sns.plugins.registerPluginLazy

/**
 * The [Initializer] that constructs all Extensions related to [PurchaseFlowExtension] integration for Google Play.
 */
class GooglePurchaseFlowInitializer : Initializer<Unit> {

    /**
     * Declares the plugin registry initializer as a dependency so App Startup runs it before this
     * create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(sns.plugins.SnsPluginRegistryInitializer::class.java)

    override fun create(context: Context) {
        val serviceLocator = AndroidServiceLocator.requireSnsLocator(context)

        // Billing and the purchase flow (asked for by its fragments and the recovery worker) are
        // registered as their own services when a GoogleRechargeComponent is added, rather than by
        // resolving the component here.
        serviceLocator.whenServiceAdded(GoogleRechargeComponent::class.java) { component ->
            serviceLocator.registerServiceLazy(SnsGoogleBilling::class.java) { component.get().billing() }
            // Each lambda calls component.get() only when its service is first requested, so
            // adding the component does not build billing or the purchase flow by itself.
            serviceLocator.registerServiceLazy(GooglePurchaseFlowComponent::class.java) { component.get().googlePurchaseFlowComponent() }
        }

        // Resolved only once an extension is first requested
        val lazyComponent by lazy { requireComponent(context) }

        // Because of by lazy, the first extension requested resolves the component and the other
        // three reuse that same instance.
        registerPluginLazy(context) {
            SnsPluginBuilder()
                .addExtensionLazy(PurchaseFlowExtension.Descriptor) {
                    createExtension(lazyComponent)
                }
                .addExtensionLazy(PaymentProductUpdatesExtension.Descriptor) {
                    createProductUpdatesExtension(lazyComponent)
                }
                .addExtensionLazy(SubscriptionsProductUpdatesExtension.Descriptor) {
                    createSubscriptionUpdatesExtension(lazyComponent)
                }
                .addExtensionLazy(GoogleProductNameResolverExtension.Descriptor) {
                    createSubscriptionGoogleNameResolver(lazyComponent)
                }
                .build()
        }
    }

    /**
     * Each of these factories wraps the shared component in its matching implementation and does
     * no other work.
     */
    private fun createExtension(
        component: GoogleRechargeComponent
    ): PurchaseFlowExtension = PurchaseFlowExtensionImpl(component)

    private fun createProductUpdatesExtension(
        component: GoogleRechargeComponent
    ): PaymentProductUpdatesExtension = PaymentProductUpdatesExtensionImpl(component)

    private fun createSubscriptionUpdatesExtension(
        component: GoogleRechargeComponent
    ): SubscriptionsProductUpdatesExtension = SubscriptionsProductUpdatesExtensionImpl(component)

    private fun createSubscriptionGoogleNameResolver(
        component: GoogleRechargeComponent
    ): GoogleProductNameResolverExtension = GoogleProductNameResolverExtensionImpl(component)
}
